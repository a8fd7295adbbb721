/*
 * A square custom view that shows an image and, while pressed, draws a ring that fills clockwise
 * from the top over a configured number of seconds. A touch down sets the pressed flag and starts
 * an animator set whose angle updates drive redraws; lifting or cancelling the touch clears the
 * flag and cancels the set. The listener hears onStart when a run begins, onCancle when it is
 * cancelled, and onFinish only when the fill completes without a cancel. onMeasure sets the sizes,
 * image rectangles and stroke widths that onDraw uses.
 */
package com.nortaro.commonlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class RoundProgressBtn extends View {
	private Paint outRoundPaint = new Paint();
	private Paint mCPaint = new Paint();
	private Paint mCPaintbg = new Paint();
	private Paint innerRoundPaint = new Paint();
	private Paint bitmapPaint = new Paint();

	private float height;
	private float width;
	private float circleWidth;

	/**
	 * Android measures angles clockwise from three o'clock, so -90 starts the arc at twelve
	 * o'clock.
	 */
	private float startAngle = -90;
	private float mSweepAngle;
	/**
	 * The sweep animates from 0 to 360 degrees, one full turn per run.
	 */
	private float mmSweepAngleStart = 0;
	private float mmSweepAngleEnd = 360;
	public int bitmapHeight;
	public int bitmapWidth;

	private Rect imgRect = new Rect();
	private RectF imgRectF = new RectF();
	public RectF arcBounds = new RectF();
	public final PaintFlagsDrawFilter paintFilter = new PaintFlagsDrawFilter(0,
            Paint.FILTER_BITMAP_FLAG);
	private int progressColorbg;
	private int progressColor;
	private int mLoadingTime;
	private boolean isLongClick;
	private OnProgressTouchListener listener;
	public Bitmap bitmap = null;

	public RoundProgressBtn(Context context) {
		this(context, null);
	}

	public RoundProgressBtn(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBtn(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// init runs before the paints are set up because the colors they take below are read from
		// the attributes here.
		init(context, attrs);

		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setStyle(Paint.Style.FILL);
		bitmapPaint.setARGB(255, 255, 255, 255);

		mCPaint.setAntiAlias(true);// 抗锯齿
		mCPaint.setColor(progressColor);// 进度条前景色
		mCPaint.setStyle(Paint.Style.STROKE);// 设置空心

		mCPaintbg.setAntiAlias(true);// 抗锯齿
		mCPaintbg.setColor(progressColorbg);// 进度条背景色
		mCPaintbg.setStyle(Paint.Style.STROKE);// 设置空心
	}

	/**
	 * A BitmapDrawable gives its own bitmap; a nine-patch is rendered at its intrinsic size into a
	 * new bitmap, ARGB_8888 unless the drawable is opaque, then RGB_565; any other drawable, or
	 * none, yields null.
	 */
	private Bitmap drawable2Bitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();

		} else if (drawable instanceof NinePatchDrawable) {
			Bitmap bitmap2 = Bitmap
					.createBitmap(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(),
							drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
									: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap2);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap2;
		} else {
			return bitmap;
		}
	}


	public float padding = 0;

	/**
	 * Without an imgsrc that resolves to a bitmap or nine-patch drawable the button draws only its
	 * ring.
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBtn);
		Drawable bitmapDrawable = a.getDrawable(R.styleable.RoundProgressBtn_imgsrc);
		//进度条背景色
		progressColorbg = a.getColor(R.styleable.RoundProgressBtn_readColorbg,Color.parseColor("#535353"));
		//进度条前景色
		progressColor = a.getColor(R.styleable.RoundProgressBtn_readColor,getResources().getColor(R.color.C168));
		//进度时长（秒）
		mLoadingTime = a.getInteger(R.styleable.RoundProgressBtn_maxSeconds,1);
		a.recycle();
		bitmap = drawable2Bitmap(bitmapDrawable);
		// With no bitmap the sizes stay 0, so the source rectangle built in onMeasure is empty.
		if (bitmap != null) {
			bitmapHeight = bitmap.getHeight();
			bitmapWidth = bitmap.getWidth();
		}
		Log.d("zhou", "imgHeight=" + bitmapHeight + "imgWidth=" + bitmapWidth);
	}

	private void resetParams() {
		// For a 200 px side the ring inset is 4 px, the stroke 2 px, and the image fills the
		// square from 10 to 190 px.
		circleWidth = width * 0.02f;
		padding = 10f;
		float side = Math.min(width, height);
		imgRectF.left = padding;
		imgRectF.top = padding;
		imgRectF.bottom = side - padding;
		imgRectF.right = side - padding;
		arcBounds = new RectF(0 + circleWidth, 0 + circleWidth, width - circleWidth,height - circleWidth);
		mCPaint.setStrokeWidth(circleWidth / 2);
		mCPaintbg.setStrokeWidth(circleWidth / 2);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG));
		// While pressed, the full background ring is drawn first, the progress arc over it, and
		// the image on top; otherwise only the image.
		if (isLongClick){
			canvas.setDrawFilter(paintFilter);
			canvas.drawArc(arcBounds, 0, 360, false, mCPaintbg);
			canvas.drawArc(arcBounds, startAngle, mSweepAngle, false, mCPaint);
			if (bitmap != null) canvas.drawBitmap(bitmap, imgRect, imgRectF, bitmapPaint);
		}else if (bitmap != null) {
			canvas.drawBitmap(bitmap, imgRect, imgRectF, bitmapPaint);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The view is forced square at the smaller side: 300 by 200 becomes 200 by 200, and both
		// stored sizes take that side.
		if (width > height) {
			setMeasuredDimension(height, height);
			width = height;
		} else {
			setMeasuredDimension(width, width);
		}
		imgRect.top = 0;
		imgRect.left = 0;
		imgRect.bottom = bitmapHeight;
		imgRect.right = bitmapWidth;
		Log.d("zhou", "width=" + width + "height=" + width);
		this.width = width;
		this.height = width;
		resetParams();

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("zhou", "event = " + event.getAction());
		// Returning true for every event keeps the rest of the gesture, including UP and CANCEL,
		// coming to this view.
		switch (event.getAction()) {
		// 主点按下
		case MotionEvent.ACTION_DOWN:
			isLongClick = true;
			postInvalidate();
			start();
			break;
		// 主点抬起
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isLongClick) {
				isLongClick = false;
				postInvalidate();
				// Cancelling fires onAnimationCancel and then onAnimationEnd on the listener added
				// in start.
				if (animatorSet!=null&& animatorSet.isRunning()) {
					animatorSet.cancel();
				}
			}
			break;
		}
		return true;
	}

	public void setOnProgressTouchListener(OnProgressTouchListener listener) {
		this.listener = listener;
	}

    public AnimatorSet animatorSet;

	public void start() {
		if (listener != null) {
			listener.onStart(this);
		}
		// Both animators share the set's duration; with 3 seconds the sweep grows 120 degrees per
		// second, and each update stores the angle and redraws.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(mmSweepAngleStart,mmSweepAngleEnd);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float angle = (Float) animation.getAnimatedValue();
				mSweepAngle = angle;
				invalidate();
			}
		});
		// This counts down from mLoadingTime to 0 and only logs the value.
		ValueAnimator valueAnimatortime = ValueAnimator.ofInt(mLoadingTime, 0);
		valueAnimatortime.setInterpolator(new LinearInterpolator());
		valueAnimatortime.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer time = (Integer) animation.getAnimatedValue();
				Log.d("zhou", "time: " + time);
			}
		});
		// Each press builds a new set, so animatorSet always refers to the latest run.
		animatorSet = new AnimatorSet();
		animatorSet.playTogether(valueAnimator, valueAnimatortime);
		animatorSet.setDuration(mLoadingTime * 1000);
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.start();
		animatorSet.addListener(new AnimatorListenerAdapter() {
			// Set on cancel so that onAnimationEnd, which also runs after a cancel, skips
			// onFinish; it is reset at the end for the next run.
			public boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				if (listener != null) {
					cancelled = true;
					listener.onCancle(RoundProgressBtn.this);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Clearing the pressed flag hides the ring once the fill completes even while the
				// finger is still down; a later ACTION_UP then finds the flag false and does
				// nothing.
				clearAnimation();
				isLongClick = false;
				postInvalidate();
				if (listener != null&&!cancelled) {
					listener.onFinish(RoundProgressBtn.this);
				}
				cancelled = false;
			}
		});

	}

	/**
	 * Callbacks receive the button itself, so one listener can serve several buttons.
	 */
	public interface OnProgressTouchListener {
		void onStart(RoundProgressBtn btn);

		void onCancle(RoundProgressBtn btn);

		void onFinish(RoundProgressBtn btn);
	}

}
