package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Full-circle ring for the activity score on the home page: a grey track and a gradient arc
 * from 12 o'clock, clockwise, for the score out of 100.
 */
public class ProgressActivityScoreCircleView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private final RectF rectF = new RectF();
    private int progress = 0;

    public ProgressActivityScoreCircleView(Context context) {
        super(context);
        init();
    }

    public ProgressActivityScoreCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressActivityScoreCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#333435"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(20);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(20);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring is the largest centred square, inset by half the stroke so it is not cut off.
        float size = Math.min(w, h);
        float inset = progressPaint.getStrokeWidth() / 2f;
        float left = (w - size) / 2f + inset;
        float top = (h - size) / 2f + inset;
        rectF.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // The sweep gradient is rotated with the canvas in onDraw, so it starts at the arc's start.
        progressPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.parseColor("#00B7FF"), Color.parseColor("#EBFF6D")}, new float[]{0f, 1f}));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, 0, 360, false, backgroundPaint);
        canvas.save();
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawArc(rectF, 0, progress / 100f * 360f, false, progressPaint);
        canvas.restore();
    }

    /**
     * Score out of 100; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }
}
