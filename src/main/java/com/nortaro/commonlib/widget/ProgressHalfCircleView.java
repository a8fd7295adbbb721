/*
 * Draws a half-circle gauge: a flat-coloured 180-degree track over the top, a gradient arc from
 * its left end sized by a progress percentage, and 12 tick marks inside the curve. init builds the
 * 50-pixel round-capped paints once from every constructor. onMeasure keeps the default measured
 * size for drawing and reports 10 pixels more. onDraw draws the track, then the fill, then the
 * ticks at a radius derived from the smaller side. setProgress stores the value and invalidates.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Half-circle progress bar with a gradient fill and tick marks.
 */
public class ProgressHalfCircleView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Default measured size before the 10-pixel enlargement; onDraw derives the arc rectangle and
     * tick radius from these, and they are 0 until measured.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * On the Android scale, where 0 is three o'clock and positive is clockwise, 181 is just past
     * nine o'clock, so a 180-degree clockwise sweep runs over the top to three o'clock.
     */
    private int startAngle = 181;
    /**
     * Fill percentage, where 100 covers the 180-degree track.
     */
    private int progress = 0;

    public ProgressHalfCircleView(Context context) {
        super(context);
        init();
    }

    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Background paint
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#556E90"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, so 25 of these 50 pixels lie outside the rectangle,
        // matching its 25-pixel top and left inset.
        backgroundPaint.setStrokeWidth(50);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Progress paint with gradient
        progressPaint = new Paint();
        int[] colors = {Color.parseColor("#08B9F9"), Color.parseColor("#E4FD6F")};
        float[] positions = {0f, 1f};

        // Runs before measurement, so the size is 0 and the gradient axis runs from (270,270) to
        // the origin, with MIRROR reflecting colours beyond it; onDraw uses this shader.
        Shader shader = new LinearGradient(
                270,
                270,
                getMeasuredWidth() * 2,
                getMeasuredHeight() * 2,
                colors,
                positions,
                Shader.TileMode.MIRROR
        );

        progressPaint.setShader(shader);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(50);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Reports 10 extra pixels per side; a 300x300 default becomes 310x310 while drawing uses
        // 300x300.
        setMeasuredDimension(viewWidth + 10, viewHeight + 10);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = Math.min(viewWidth, viewHeight);
        // Half the smaller side; drawTicks receives this minus 35.
        int radius = size / 2;

        // For 300x300 this spans 25..280 on both axes.
        RectF rectF = new RectF(25, 25, viewWidth - 20, viewHeight - 20);
        canvas.drawArc(rectF, startAngle, 180f, false, backgroundPaint);
        // Positive, so the fill runs clockwise like the track. Progress 50 gives 90 degrees,
        // ending at the top, and 100 gives 180; the value is not clamped, so the sweep is always
        // progress times 1.8.
        float sweepAngle = progress / 100f * 180f;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);

        // Drawn last so the ticks sit above both arcs. For 300x300, radius 150 passes 115, placing
        // the marks 55 to 75 pixels from the centre.
        drawTicks(canvas, radius - 35);
    }

    /**
     * Draws 12 marks, as i runs 0..11, spaced 180/11 ≈ 16.4 degrees, so they cover the half turn
     * from nine o'clock clockwise over the top. Each is a 20-pixel line on the negative x axis
     * about the view centre, from radius-40 to radius-60 from it. save/restore undo the
     * translation and the accumulated rotation.
     */
    private void drawTicks(Canvas canvas, int radius) {
        Paint tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#556E90"));
        tickPaint.setStrokeWidth(5);
        int numTicks = 11;
        float tickAngleStep = 180f / numTicks;

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);

        for (int i = 0; i <= numTicks; i++) {
            canvas.drawLine(-radius + 40, 0, -radius + 60, 0, tickPaint);
            canvas.rotate(tickAngleStep);
        }
        canvas.restore();
    }

    public void setProgress(int progress) {
        // Stored as given, with no limit; invalidate schedules onDraw with the new sweep.
        this.progress = progress;
        invalidate();
    }
}
