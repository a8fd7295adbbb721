package com.nortaro.commonlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Ring behind the live value on the measuring screen: a thin circle in the measurement's colour
 * with a ripple that keeps spreading out from it while the view is shown.
 */
public class CheckDataValueView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.parseColor("#FF4A5E");
    private float phase;
    private ValueAnimator animator;

    public CheckDataValueView(Context context) {
        super(context);
        init();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeWidth(4);
        applyColor();
    }

    /**
     * @param colorRes colour resource of the measurement, e.g. heart rate or blood oxygen
     */
    public void setColor(int colorRes) {
        this.color = getResources().getColor(colorRes);
        applyColor();
        invalidate();
    }

    private void applyColor() {
        ringPaint.setColor(color);
        ripplePaint.setColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - ripplePaint.getStrokeWidth();
        float inner = outer * 0.75f;
        canvas.drawCircle(cx, cy, inner, ringPaint);
        // The ripple grows from the ring to the edge and fades as it goes.
        ripplePaint.setAlpha((int) (255 * (1f - phase)));
        canvas.drawCircle(cx, cy, inner + (outer - inner) * phase, ripplePaint);
    }
}
