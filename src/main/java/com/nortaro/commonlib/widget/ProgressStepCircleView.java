/*
 * Draws the same counterclockwise ring gauge, a track plus a gradient progress arc, with a 56 px
 * stroke. init builds the paints and picks the start angle from the layout direction, onMeasure
 * records the measured size, enlarges the reported size by 10 px and then rebuilds the gradient
 * from that enlarged size, and onDraw draws both arcs from the recorded size and the value set
 * through setProgress.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressStepCircleView extends View {
    private Paint backgroundPaint,progressPaint;
    private int startAngle = -190;
    private int progress = 0;
    public int viewWidth;
    public int viewHeight;

    public ProgressStepCircleView(Context context) {
        super(context);
        init();

    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }
    private void init() {
        Configuration conf = getResources().getConfiguration();
        // The RTL expression is -190. With clockwise canvas angles from 3 o'clock and the -340
        // sweep in onDraw, -10 leaves a 20-degree gap centred on the right and -190 centres it on
        // the left.
        startAngle=conf.getLayoutDirection()==View.LAYOUT_DIRECTION_RTL ?-190-15+15:-10;//RTL 时从 -190 度开始，否则从 -10 度开始
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#33FFF142"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(56.0f);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        int[] gradientColors = {Color.parseColor("#EFE133"), Color.parseColor("#FF8F42")};
        float[] gradientPositions = {0.0f, 1.0f};
        // getMeasuredWidth and getMeasuredHeight are zero before the first measure, so the
        // gradient actually sized to the view comes from onMeasure.
        Shader gradientShader = new LinearGradient(340.0f, 340.0f, getMeasuredWidth()*2, getMeasuredHeight()*2, gradientColors, gradientPositions, Shader.TileMode.MIRROR);
        progressPaint.setShader(gradientShader);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(56.0f);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取视图的高度
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        // 获取视图的宽度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The reported size is 10 px larger than the recorded one, and the shader on the next line
        // reads it after this call, so a 300x300 measurement gives 310x310 and a gradient from
        // (340,340) to (620,620).
        setMeasuredDimension(viewWidth+10, viewHeight+10);
        progressPaint.setShader(new LinearGradient(340.0f, 340.0f, getMeasuredWidth()*2, getMeasuredHeight()*2, new int[]{Color.parseColor("#EFE133"), Color.parseColor("#FF8F42")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR));
    }
    public void setProgress(int progress) {
        // Caps at 100 only; invalidate redraws with the new value.
        this.progress = Math.min(progress, 100);
        invalidate();
    }
    private void drawTicks(Canvas canvas, int width) {
        Paint tickMarkPaint = new Paint(); // 创建画笔
        tickMarkPaint.setColor(Color.parseColor("#420DACAA")); // 设置画笔颜色
        tickMarkPaint.setStrokeWidth(5); // 设置刻度线的宽度
        // 起点和终点的坐标
        int start = 40;
        int end = 60;
        float angle = 180.0f / 11; // 每等份的角度
        canvas.save(); // 保存当前的画布状态
        // 移动画布坐标系到中心点
        canvas.translate(getWidth() / 2, getHeight() / 2);
        for (int i = 0; i <= 11; i++) { // 循环绘制刻度线
            canvas.drawLine(-width + start, 0, -width + end, 0, tickMarkPaint); // 绘制刻度线
            canvas.rotate(angle); // 旋转画布坐标系，准备绘制下一等份的刻度线
        }
        canvas.restore(); // 恢复画布状态
    }


    /**
     * Arcs use the recorded size inset by 40 px, so the 56 px stroke reaches 12 px from those
     * edges; the progress sweep is progress/100 of -340, e.g. 50 gives -170 degrees.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = Math.min(viewWidth, viewHeight); // 圆弧的宽度
        // 绘制底部弧
        canvas.drawArc(new RectF(40, 40, viewWidth - 40, viewHeight - 40), startAngle, -340, false, backgroundPaint);


        // 绘制进度弧
        canvas.drawArc(new RectF(40, 40, viewWidth - 40, viewHeight - 40), startAngle, -((float) progress / 100) * 340, false, progressPaint);


    }
}
