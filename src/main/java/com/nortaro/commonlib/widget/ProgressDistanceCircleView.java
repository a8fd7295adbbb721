/*
 * Draws a 310-degree ring gauge with a 56-pixel stroke: a translucent blue track arc and, over it,
 * a gradient arc sized by a progress percentage. init, called from every constructor, creates the
 * paints and sets the start angle from the layout direction. onMeasure stores the default measured
 * size, rebuilds the gradient from it, and reports 10 pixels more. onDraw then draws the track and
 * the fill inside a rectangle inset 40 pixels. setProgress stores the value and invalidates.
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
 * Arc-shaped progress bar with a gradient fill, sweeping 310 degrees.
 */
public class ProgressDistanceCircleView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Default measured size before the extra 10 pixels; both the gradient and the arc rectangle
     * derive from these, and they are 0 until measured.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Angle in degrees, 0 at three o'clock and clockwise positive; init assigns the value used in
     * every constructor.
     */
    private int startAngle = -200;
    /**
     * Fill percentage, limited to 100 in setProgress.
     */
    private int progress = 0;

    public ProgressDistanceCircleView(Context context) {
        super(context);
        init();
    }

    public ProgressDistanceCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressDistanceCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs at the end of each constructor, so the paints exist before onMeasure and onDraw use
     * them.
     */
    private void init() {
        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        // LTR starts at -20 and sweeps 310 degrees counterclockwise to +30, leaving a 50-degree
        // gap on the right; RTL starts at -200, placing the gap on the left.
        startAngle = layoutDirection == View.LAYOUT_DIRECTION_RTL ? -200 : -20;

        // Background paint
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#331B8BFF"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Half of the 56-pixel stroke, 28 pixels, lies outside the arc rectangle and stays within
        // its 40-pixel inset.
        backgroundPaint.setStrokeWidth(56);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Progress paint with gradient
        progressPaint = new Paint();
        int[] colors = {Color.parseColor("#07AAFF"), Color.parseColor("#1B8BFF")};
        float[] positions = {0f, 1f};

        // No measurement has happened yet, so the size is 0 and the axis runs from (310,310) to
        // the origin. onMeasure replaces this shader on every measure pass.
        Shader shader = new LinearGradient(
                310,
                310,
                getMeasuredWidth() * 2,
                getMeasuredHeight() * 2,
                colors,
                positions,
                Shader.TileMode.MIRROR
        );

        progressPaint.setShader(shader);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(56);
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
        int[] colors = {Color.parseColor("#07AAFF"), Color.parseColor("#1B8BFF")};
        // Uses the size before the 10-pixel enlargement, so a 300x300 default ends the gradient at
        // (600,600). MIRROR reflects the colours beyond that span.
        progressPaint.setShader(new LinearGradient(310, 310, viewWidth * 2, viewHeight * 2,
                colors, new float[]{0f, 1f}, Shader.TileMode.MIRROR));
        // Reports 10 extra pixels per side, e.g. 310x310, while the stored size and drawing stay
        // at 300x300.
        setMeasuredDimension(viewWidth + 10, viewHeight + 10);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = Math.min(viewWidth, viewHeight);
        // For 300x300 this spans 40..260 on both axes; if width and height differ, the arc is
        // elliptical.
        RectF rectF = new RectF(40, 40, viewWidth - 40, viewHeight - 40);
        canvas.drawArc(rectF, startAngle, -310f, false, backgroundPaint);
        // Negative so the fill grows along the counterclockwise track. Progress 20 gives -62
        // degrees and 100 gives -310.
        float sweepAngle = -(float) progress / 100f * 310f;
        // Second draw, so the fill overlays the track.
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);
    }

    /**
     * Draws 12 marks (i 0..11), 180/11 ≈ 16.4 degrees apart across a half turn. Each is a 20-pixel
     * line on the negative x axis about the view centre, from radius-40 to radius-60 from the
     * centre, and the canvas rotates clockwise after each. restore drops both transforms.
     */
    private void drawTicks(Canvas canvas, int radius) {
        Paint tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#420DACAA"));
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
        // Values over 100 become 100, and the rest are kept; invalidate requests the redraw.
        this.progress = Math.min(progress, 100);
        invalidate();
    }
}
