/*
 * Draws a horizontal bar in three rounded stroke segments, each in its own color, across the top
 * of the view: a left quarter, a middle part and a right quarter, with gaps between them.
 * onMeasure records the width and height that onDraw uses to place the segments.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class HeartRateProgressView extends View {
    /**
     * Stroke width in pixels; it is also the inset from each edge and twice the height of the
     * line, since the line sits at y = paintWidth / 2.
     */
    private int paintWidth = 30;
    private int mHeight, mWidth;

    private Paint paint = new Paint();

    public HeartRateProgressView(Context context) {
        this(context, null);
    }

    public HeartRateProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartRateProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setStrokeWidth(paintWidth);
        paint.setAntiAlias(true);  //去除锯齿
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each segment by half the stroke width past its end points, so the
        // 30-pixel inset leaves a 15-pixel margin.
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getResources().getColor(R.color.C51));
        // With a width of 800 the three segments run from 30 to 200, from 240 to 560, and from 600
        // to 770.
        canvas.drawLine(paintWidth, paintWidth / 2, mWidth / 4, paintWidth / 2, paint);
        paint.setColor(getResources().getColor(R.color.C52));
        canvas.drawLine(mWidth / 4 + paintWidth + 10, paintWidth / 2, mWidth - (mWidth / 4 + paintWidth) - 10, paintWidth / 2, paint);
        paint.setColor(getResources().getColor(R.color.C53));
        canvas.drawLine(mWidth - mWidth / 4, paintWidth / 2, mWidth - paintWidth, paintWidth / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Only an exact width is used as given; wrap_content or an unspecified width gives a fixed
        // 800 pixels.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                mWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            default:
                mWidth = 800;
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Likewise any height that is not exact becomes 50 pixels, enough for the 30-pixel stroke
        // drawn at y = 15.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                mHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            default:
                mHeight = 50;
                break;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
