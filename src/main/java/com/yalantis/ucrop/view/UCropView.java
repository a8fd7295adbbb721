package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image to crop, fitted in the view, with its crop frame: the centred area of the target
 * aspect ratio. The image outside the frame is dimmed.
 */
public class UCropView extends AppCompatImageView {
    private final Paint mDimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mTargetAspectRatio;
    private boolean mCircleDimmedLayer;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mDimmedPaint.setColor(0x8C000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2);
        // The path holds the view's bounds and the frame, so filling it even-odd dims only the
        // part outside the frame.
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Width divided by height of the crop area; 0 keeps the whole image.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public void setDimmedLayer(int color, boolean circle) {
        mDimmedPaint.setColor(color);
        mCircleDimmedLayer = circle;
        invalidate();
    }

    public void setCropFrame(int color, int strokeWidth) {
        mFramePaint.setColor(color);
        mFramePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * The largest area of the aspect ratio that fits in an image of this size, centred. For
     * example 1:1 in 400x300 gives 50,0-350,300.
     */
    public static Rect cropBounds(int width, int height, float aspectRatio) {
        int cropWidth = width;
        int cropHeight = height;
        if (aspectRatio > 0) {
            if (width > height * aspectRatio) {
                cropWidth = Math.round(height * aspectRatio);
            } else {
                cropHeight = Math.round(width / aspectRatio);
            }
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The frame is found in the image's own size, then placed where the image is drawn.
        RectF frame = new RectF(cropBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), mTargetAspectRatio));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        mPath.reset();
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCircleDimmedLayer) {
            mPath.addOval(frame, Path.Direction.CW);
        } else {
            mPath.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(mPath, mDimmedPaint);
        if (mFramePaint.getStrokeWidth() > 0) {
            canvas.drawRect(frame, mFramePaint);
        }
    }
}
