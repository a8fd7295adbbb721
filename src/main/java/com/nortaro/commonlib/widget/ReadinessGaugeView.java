/*
 * Draws a half-ring score gauge: tick marks, a grey-blue track and a three-colour gradient arc
 * whose length is score divided by maxScore. onMeasure picks a width and derives the height at
 * 0.72 of it, onSizeChanged fits the square arcRect into the padded area and builds the gradient
 * across it, and onDraw reads arcRect, strokeWidth and score on each draw. Score changes go
 * through setScore, setMaxScore or an animator from setScoreWithAnim, each ending in invalidate.
 */
package com.nortaro.commonlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ReadinessGaugeView extends View {

    // 画笔
    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paints are configured once in init; only progressArcPaint changes later, when
     * onSizeChanged gives it a shader.
     */
    private final Paint progressArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 尺寸（将随布局实时计算）
    private final RectF arcRect = new RectF();
    private float strokeWidth;  // 弧线进度条宽度
    private float gaugeSize;    // 绘制整体尺寸（正方形）
    private float tickWidth;    // 刻度线宽度
    private float tickLength;   // 刻度线长度

    // 数据
    private int score = 0;          // 当前分数
    private int maxScore = 100;     // 最大值
    private String statusText = "良好";

    // 角度属性：上半环，从 180° 开始，总跨度 180°
    private float arcStartAngle = 180f;
    /**
     * 180 degrees is 9 o'clock and canvas angles grow clockwise, so these draw the upper half of
     * the circle from left to right.
     */
    private float arcSweepAngle = 180f;

    // ================== 构造 ==================
    public ReadinessGaugeView(Context context) {
        super(context);
        init();
    }

    public ReadinessGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadinessGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // ================== 初始化 ==================
    private void init() {
        // 默认参数（px 基于密度）
        strokeWidth = dp(18);       // 外框进度条宽度
        tickWidth   = dp(3);        // 刻度线宽度
        tickLength  = dp(12);       // 刻度线长度

        // 背景圆弧画笔
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bgArcPaint.setStrokeWidth(strokeWidth);
        bgArcPaint.setColor(Color.parseColor("#5A6E8C")); // 背景灰蓝

        // 进度圆弧画笔（使用渐变 Shader）
        progressArcPaint.setStyle(Paint.Style.STROKE);
        progressArcPaint.setStrokeCap(Paint.Cap.ROUND);
        progressArcPaint.setStrokeWidth(strokeWidth);

        // 刻度线
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(tickWidth);
        tickPaint.setColor(Color.parseColor("#A9B9CF"));
        // setAlpha after setColor replaces the colour's own opaque alpha, leaving the ticks at 90
        // of 255.
        tickPaint.setAlpha(90);

        // 分数文字
        scorePaint.setColor(Color.WHITE);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setTextSize(sp(36));

        // 状态文字
        statusPaint.setColor(Color.WHITE);
        statusPaint.setTextAlign(Paint.Align.CENTER);
        statusPaint.setTextSize(sp(14));
        statusPaint.setAlpha(220);
    }

    // ================== 布局 ==================
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpec = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpec = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // 宽高比例 1:0.72
        int desiredW = wMode == MeasureSpec.UNSPECIFIED ? (int) dp(320) : wSpec;
        // Example: an EXACTLY width of 400 px with height AT_MOST 250 gives 288 from the ratio,
        // capped to 250; an EXACTLY height replaces the ratio result outright.
        int desiredH = (int) (desiredW * 0.72f);

        if (hMode == MeasureSpec.EXACTLY) {
            desiredH = hSpec;
        } else if (hMode == MeasureSpec.AT_MOST) {
            desiredH = Math.min(desiredH, hSpec);
        }
        setMeasuredDimension(desiredW, desiredH);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example at density 1 with no padding on 400x288: size is min(400, 338) - 36 = 302, left
        // 49 and top 12, so arcRect spans x 49..351 and y 12..314, centred at y 163 where the
        // half-ring's ends lie.
        float availW = w - getPaddingLeft() - getPaddingRight();
        float availH = h - getPaddingTop() - getPaddingBottom();

        // 外接正方形边长：高度方向可多占 50dp，再整体缩小 36dp
        float size = Math.min(availW, availH + dp(50)) - dp(36);

        // 横向居中，顶部留 12dp
        float left   = getPaddingLeft() + (availW - size) / 2f;
        float top    = getPaddingTop() + dp(12);

        gaugeSize = size;

        arcRect.set(left, top, left + size, top + size);

        // 渐变色：清蓝 -> 青绿 -> 柠檬黄
        Shader shader = new LinearGradient(
                arcRect.left, arcRect.centerY(), arcRect.right, arcRect.centerY(),
                new int[]{
                        Color.parseColor("#22C9FF"), // 清蓝
                        Color.parseColor("#7DE58C"), // 青绿
                        Color.parseColor("#DDFE59")  // 柠檬黄
                },
                null, Shader.TileMode.CLAMP
        );
        // Positions are null so the three colours spread evenly from arcRect's left to right edge,
        // and CLAMP holds the end colours beyond it; the shader is rebuilt whenever the size
        // changes.
        progressArcPaint.setShader(shader);
    }

    // ================== 绘制 ==================
    @Override
    public final void onDraw(Canvas canvas) {
        // The call order sets the layering: ticks first, then the track, then the progress arc
        // over the track.
        super.onDraw(canvas);
        drawTicks(canvas);
        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
    }

    private void drawTicks(Canvas canvas) {
        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        float radius = arcRect.width() / 2f;

        int ticks = 10; // 刻度数量（0,10,...,100）
        for (int i = 0; i <= ticks; i++) {
            // With 10 steps of 18 degrees the ticks sit at 180, 198 and so on up to 360, 11 in
            // all, matching the arc's two ends.
            float angle = arcStartAngle + (arcSweepAngle / ticks) * i;
            double rad = Math.toRadians(angle);

            // 起止点（外圈进度条内侧一点）
            float rOuter = radius - strokeWidth / 2f - dp(18);
            // Ticks lie inside the ring: in the example above, radius 151, strokeWidth 18 and 18dp
            // give rOuter 124 and rInner 112.
            float rInner = rOuter - tickLength;

            float xOuter = (float) (cx + rOuter * Math.cos(rad));
            float yOuter = (float) (cy + rOuter * Math.sin(rad));
            float xInner = (float) (cx + rInner * Math.cos(rad));
            float yInner = (float) (cy + rInner * Math.sin(rad));

            canvas.drawLine(xOuter, yOuter, xInner, yInner, tickPaint);
        }
    }

    private void drawBackgroundArc(Canvas canvas) {
        // 绘制背景圆弧
        canvas.drawArc(arcRect, arcStartAngle, arcSweepAngle, false, bgArcPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        // 进度比例
        float prog = maxScore <= 0 ? 0 : (score * 1f / maxScore);
        // prog is held to 0..1 as a guard; e.g. 75 of 100 gives a 135-degree sweep ending at 315
        // degrees.
        prog = Math.max(0f, Math.min(1f, prog));

        float sweep = arcSweepAngle * prog;
        canvas.drawArc(arcRect, arcStartAngle, sweep, false, progressArcPaint);
    }

    private void drawCenterText(Canvas canvas) {
        float cx = arcRect.centerX();
        float cy = arcRect.centerY() + dp(18);

        // 分数
        String scoreText = String.valueOf(score);
        // 垂直居中微调
        Paint.FontMetrics fm = scorePaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from cy puts the
        // text's vertical centre at cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(scoreText, cx, baseline, scorePaint);

        // 状态文字（可为空）
        if (!TextUtils.isEmpty(statusText)) {
            fm = statusPaint.getFontMetrics();
            // The status line sits 40dp below the score baseline, shifted by its own font metrics
            // the same way.
            float ty = baseline + dp(40) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(statusText, cx, ty, statusPaint);
        }
    }

    // ================== 对外接口 ==================

    /**
     * 设置分数（自动夹紧到 [0, maxScore]）
     */

    public void setScore(int value) {
        // Clamps to 0..maxScore, so when both change maxScore must be set first or the score is
        // cut to the old maximum.
        score = Math.max(0, Math.min(value, maxScore));
        invalidate();
    }

    /**
     * 设置最大分数（默认 100）
     */
    public void setMaxScore(int max) {
        // maxScore is at least 1, which keeps drawProgressArc from dividing by zero, and an
        // existing score above the new maximum is lowered to it.
        maxScore = Math.max(1, max);
        if (score > maxScore) {
            score = maxScore;
        }
        invalidate();
    }

    public void setScoreWithAnim(int target) {
        final int start = 0;
        // Each call animates from 0 to the clamped target over 1200 ms whatever the current score
        // is; the listener writes each intermediate value straight into score through the static
        // helper.
        final int end = Math.max(0, Math.min(target, maxScore));
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.setDuration(1200);
        va.addUpdateListener(anim -> updateScoreFromAnimation(ReadinessGaugeView.this, anim));
        va.start();
    }

    private void applyAnimatedScore(ValueAnimator anim) {
        score = (Integer) anim.getAnimatedValue();
        invalidate();
    }

    public static void updateScoreFromAnimation(ReadinessGaugeView view, ValueAnimator anim) {
        view.applyAnimatedScore(anim); // 调用私有方法
    }

    /**
     * 设置状态文字（“良好/优秀/尚可/不佳…”）
     */
    public void setStatusText(String text) {
        // Null or empty text is accepted; drawCenterText skips the status line for either.
        statusText = text;
        invalidate();
    }

    /**
     * dp 转 px
     */
    private float dp(float v) {
        // Converts using this view's display metrics, so results scale with screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * sp 转 px
     */
    private float sp(float v) {
        // Unlike dp, this also follows the user's font scale setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
