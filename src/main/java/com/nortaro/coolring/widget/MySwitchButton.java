/*
 * A custom on/off switch drawn entirely on the canvas. onTouchEvent writes the shared state (open,
 * isTouching and the finger x in mWidth), then calls invalidate, and onDraw reads that state to
 * paint either an outlined gray track or a filled track, with a round knob. A tap, meaning less
 * than 5 px of horizontal travel between down and up, flips the state. A drag of more than 5 px
 * sets it by which half of the view the finger is over. The listener is told the current state on
 * every up and cancel, while setOpen changes the state without telling it.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nortaro.commonlib.R;

public class MySwitchButton extends View {

    /**
     * Current on/off state; onDraw uses it to choose between the outlined track and the filled
     * track.
     */
    private boolean open = false;
    /**
     * True from down or move until up or cancel; while true the knob follows the finger instead of
     * sitting at the end of the track.
     */
    private boolean isTouching = false;
    private Paint mPaint;
    private RectF oval1;
    private RectF oval2;
    private int mRadius;
    /**
     * Holds the latest touch x. onDraw clamps it to [height/2, width - height/2] so the knob stays
     * between the track's round ends; for a 120x60 view that is [30, 90].
     */
    private float mWidth;
    private float mHeight;
    /**
     * The x at ACTION_DOWN, the reference point for measuring horizontal travel.
     */
    private float mfPos;
    /**
     * A no-op default, so callbacks have a target before a listener is set; the setter accepts
     * null, so calls on it are guarded.
     */
    private OnSwithButonChangedListener mOnSwithButonChangedListener = new OnSwithButonChangedListener() {
        @Override
        public void onCheckedChanged(boolean isOpen) {

        }
    };
    private int mStroke;

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once whichever way the view is created.
     */
    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Allocates the shared paint and rectangles once, so onDraw reuses them on every frame.
     */
    public void init() {
        mPaint = new Paint();
        oval1 = new RectF();
        oval2 = new RectF();
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //设置这个Canvas变的更加清晰
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (!open) {
            mPaint.setStrokeWidth(3);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(getResources().getColor(R.color.switchGray));
            //防抖动
            mPaint.setDither(true);
            //提高清晰度
            mPaint.setAntiAlias(true);
            // Squares of side height-24, inset 12 px at the left and right ends; the arc from 90
            // degrees draws the left half of one, and the arc from 270 degrees the right half of
            // the other.
            oval1.set(12, 12, this.getHeight() - 12, this.getHeight() - 12);
            oval2.set(this.getWidth() - this.getHeight() + 12, 12, this.getWidth() - 12, this.getHeight() - 12);
            canvas.drawArc(oval1, 90, 180, false, mPaint);
            canvas.drawArc(oval2, 270, 180, false, mPaint);
            // The two lines join the tops and bottoms of the arcs, closing the pill outline at
            // y=12 and y=height-12.
            canvas.drawLine(this.getHeight() / 2, 12, this.getWidth() - this.getHeight() / 2, 12, mPaint);
            canvas.drawLine(this.getHeight() / 2, this.getHeight() - 12, this.getWidth() - this.getHeight() / 2, this.getHeight() - 12, mPaint);

            if (isTouching) {
                if (mWidth < this.getHeight() / 2) {
                    mWidth = this.getHeight() / 2;
                }
                if (mWidth > this.getWidth() - this.getHeight() / 2) {
                    mWidth = this.getWidth() - this.getHeight() / 2;
                }
                mPaint.setColor(getResources().getColor(R.color.white));
                // The stroke width of 3 set above still applies. Knob radius is (height-10)/2-1,
                // so 24 for a height of 60.
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(mWidth, this.getHeight() / 2, (this.getHeight() - 10) / 2 - 1, mPaint);
            } else {
                // The knob at rest on the left: the centre x is height/2+6 and the radius
                // height/2-5, so 36 and 25 for a height of 60.
                Paint paint1 = new Paint();
                paint1.setStrokeWidth(3);
                paint1.setStyle(Paint.Style.FILL_AND_STROKE);
                paint1.setColor(getResources().getColor(R.color.switchGray));
                paint1.setDither(true);
                paint1.setAntiAlias(true);

                canvas.drawCircle(this.getHeight() / 2 + 6, this.getHeight() / 2, this.getHeight() / 2 - 5, paint1);
            }
        } else {
            // A line with a stroke of height-24 and round caps, run from height/2 to
            // width-height/2, paints a filled pill. For 120x60 it covers x 12..108 and y 12..48,
            // the same box as the off outline.
            mPaint.setStrokeWidth(this.getHeight() - 24);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(R.color.C67));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setAntiAlias(true);
            canvas.drawLine(this.getHeight() / 2, this.getHeight() / 2, this.getWidth() - this.getHeight() / 2, this.getHeight() / 2, mPaint);

            if (isTouching) {
                if (mWidth < this.getHeight() / 2) {
                    mWidth = this.getHeight() / 2;
                }
                if (mWidth > this.getWidth() - this.getHeight() / 2) {
                    mWidth = this.getWidth() - this.getHeight() / 2;
                }
                // reset clears the wide stroke and round cap set above; the knob is then drawn as
                // a fill plus a 3 px outline in the same color.
                mPaint.reset();
                mPaint.setColor(getResources().getColor(R.color.C67));
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                canvas.drawCircle(mWidth, this.getHeight() / 2, (this.getHeight() - 10) / 2 - 1, mPaint);

                mPaint.reset();
                mPaint.setColor(getResources().getColor(R.color.C67));
                mPaint.setStrokeWidth(3);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(mWidth, this.getHeight() / 2, (this.getHeight() - 10) / 2 - 1, mPaint);
            } else {
                // The knob at rest on the right end, centred at width-height/2. The second pass
                // repeats the circle with the resource color and a 3 px stroke, so its edge
                // reaches 1.5 px past the first fill.
                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                canvas.drawCircle(this.getWidth() - this.getHeight() / 2, this.getHeight() / 2, this.getHeight() / 2 - 5, mPaint);

                mPaint.reset();
                mPaint.setColor(getResources().getColor(R.color.white));
                mPaint.setStrokeWidth(3);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(this.getWidth() - this.getHeight() / 2, this.getHeight() / 2, this.getHeight() / 2 - 5, mPaint);
            }
        }
    }

    /**
     * Always returns true, so after a down this view receives the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("rd9511", "ACTION_DOWN");
                isTouching = true;
                mWidth = event.getX();
                mHeight = event.getY();
                mfPos = mWidth;
                // 禁止外层容器拦截触摸事件
                if (getParent().getParent() != null) {
                    Log.d("rd95", getParent().getParent().toString());
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.d("rd9511", "ACTION_UP");
                isTouching = false;
                mWidth = event.getX();
                mHeight = event.getY();
                // Absolute horizontal travel since down. Down at 40 and up at 43 gives 3, which
                // counts as a tap and flips the state; a longer drag already set the state during
                // move.
                float minPos = mWidth > mfPos ? mWidth - mfPos : mfPos - mWidth;
                if (minPos < 5) {
                    open = !open;
                }
                invalidate();
                // Fires on every up, whether or not the state changed.
                if (mOnSwithButonChangedListener != null) {
                    mOnSwithButonChangedListener.onCheckedChanged(isOpen());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d("rd9511", "ACTION_CANCEL");
                // Cancel leaves open as it is, stops the knob following the finger and reports the
                // current state.
                isTouching = false;
                invalidate();
                if (mOnSwithButonChangedListener != null) {
                    mOnSwithButonChangedListener.onCheckedChanged(isOpen());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("rd9511", "ACTION_MOVE");
                isTouching = true;
                mWidth = event.getX();
                mHeight = event.getY();
                // Once travel passes 5 px, the state follows the finger's half: in a 120-wide
                // view, x=70 opens and x=50 closes. A travel of exactly 5 px changes nothing, here
                // or on up.
                minPos = mWidth > mfPos ? mWidth - mfPos : mfPos - mWidth;
                if (minPos > 5) {
                    if (mWidth > this.getWidth() / 2) {
                        open = true;
                    } else {
                        open = false;
                    }

                }
                invalidate();
                break;
        }

        return true;
    }

    /**
     * Redraws but does not call the listener.
     */
    public void setOpen(boolean open) {
        this.open = open;
        invalidate();
    }

    public interface OnSwithButonChangedListener {
        void onCheckedChanged(boolean isOpen);
    }

    /**
     * Replaces the default listener; null is accepted.
     */
    public void setmOnSwithButonChangedListener(OnSwithButonChangedListener listener) {
        mOnSwithButonChangedListener = listener;
    }
}
