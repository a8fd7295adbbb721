/*
 * Draws eight dots on a ring, with a bright head dot moving clockwise and the dots behind it
 * progressively fainter. A repeating ValueAnimator only updates the head index and invalidates;
 * onDraw derives every dot's alpha from that index.
 */
package com.nortaro.commonlib.utils;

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
 * 加载动画：一圈渐隐的圆点持续旋转，start() 开始，离开窗口时自动停止
 */
public class LoadingView extends View {

    private static final int DOT_COUNT = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int head;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // Repeated calls while running keep the existing animator instead of stacking a second
        // one.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator runs from 0 to 8 over 800ms, so each dot leads for about 100ms, and
                // the modulo maps the final value 8 back to 0. The view redraws only when the
                // index changes.
                int value = (int) animation.getAnimatedValue() % DOT_COUNT;
                if (value != head) {
                    head = value;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // Cleared so that a later start builds a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureUtils.dp2px(40);
        // Asks for 40dp but respects exact or at-most limits from the parent.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float dot = radius / 6f;
        // The ring sits one dot radius inside the edge so the dots are not clipped. For a 120px
        // square: radius 60, dot 10, ring 50.
        float ring = radius - dot;
        for (int i = 0; i < DOT_COUNT; i++) {
            int age = (head - i + DOT_COUNT) % DOT_COUNT;
            // Alpha drops by 25 per step behind the head: the head gets 255 and the dot seven
            // steps back gets 80.
            paint.setAlpha(255 - age * (200 / DOT_COUNT));
            // Dot 0 is at the top, and angles grow clockwise because the canvas y axis points
            // down.
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dot, paint);
        }
    }
}
