/*
 * Draws a full circular progress ring: a track circle in the ring color, plus an arc that starts
 * at the bottom and sweeps clockwise by progress out of max. The data type chooses the arc's
 * color. Styling comes from XML attributes read once in the constructor. setProgress and
 * setMaxProgress store values and post a redraw, while setDataType only stores its value and waits
 * for the next draw.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class CircleView extends View {

    /**
     * One paint is reused for the track, the text settings and the progress arc, so onDraw resets
     * its shader, color and stroke before each use.
     */
    private Paint mPaint = new Paint();
    private Paint mBackgroundPaint = new Paint();
    // 圆环宽度
    private float roundWidth;
    // 圆环颜色
    private int roundColor;
    //圆环进度颜色
    private int roundProgressColor;
    //文字颜色
    private int textColor;
    //文字大小
    private float textSize;
    /**
     * Kept within 0..max by setProgress.
     */
    private int progress;
    //最大值
    private int max;
    //是否显示文字
    private boolean textShow;


    public static final int STROKE = 0;
    public static final int FILL = 1;

    /**
     * These pick the arc color in onDraw; any other value, including the default 0, uses the C123
     * color.
     */
    public static final int DATATYPE_STEP = 1;
    public static final int DATATYPE_DISTANCE = 2;
    public static final int DATATYPE_CALORIES = 3;
    public static final int DATATYPE_RECOVER = 4;

    private int dataType;


    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Fallbacks are max 100, text size 55 and ring width 25; the fallback dimensions are
        // returned as raw pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        max = typedArray.getInteger(R.styleable.CustomProgressBar_max, 100);

        roundColor = typedArray.getColor(R.styleable.CustomProgressBar_roundColor, Color.RED);
        roundProgressColor = typedArray.getColor(R.styleable.CustomProgressBar_progressColor, Color.BLUE);
        textColor = typedArray.getColor(R.styleable.CustomProgressBar_textColor, Color.GREEN);

        textSize = typedArray.getDimension(R.styleable.CustomProgressBar_textSize, 55);
        roundWidth = typedArray.getDimension(R.styleable.CustomProgressBar_roundWidth, 25);

        textShow = typedArray.getBoolean(R.styleable.CustomProgressBar_textShow, true);
        typedArray.recycle();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = getWidth() / 2; //获取圆心的x坐标
        // Example: width 300 and roundWidth 25 give center 150 and radius 137.5, so the stroke's
        // outer edge reaches the view edge; the y center also comes from the width.
        float radius = center - roundWidth / 2;//圆环的半径
        //当前圆为背景
        mBackgroundPaint.setColor(roundColor); //设置圆环的颜色
        mBackgroundPaint.setStyle(Paint.Style.STROKE); //设置空心
        mBackgroundPaint.setStrokeWidth(roundWidth); //设置圆环的宽度
        mBackgroundPaint.setAntiAlias(true);  //消除锯齿
        //当前圆为数据展示圆
        mPaint.setShader(null);
        mPaint.setColor(roundColor);//设置圆环的颜色
        mPaint.setStyle(Paint.Style.STROKE); //设置空心
        mPaint.setStrokeWidth(roundWidth); //设置圆环的宽度
        mPaint.setAntiAlias(true);  //消除锯齿

        canvas.drawCircle(center, center, radius, mPaint); //画出圆环
        mPaint.setColor(textColor);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.DEFAULT); //设置字体样式
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER); //文字居中


        /**
         * 画出进度
         */
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius);  //用于定义的圆弧的形状和大小的界限
        if (dataType == DATATYPE_STEP){
            mPaint.setColor(getResources().getColor(R.color.C34));
        } else if (dataType == DATATYPE_DISTANCE){
            mPaint.setColor(getResources().getColor(R.color.C39));
        } else if (dataType == DATATYPE_CALORIES){
            mPaint.setColor(getResources().getColor(R.color.C40));
        } else if (dataType == DATATYPE_RECOVER){
            int[] colors = {Color.parseColor("#EBFF6D"), Color.parseColor("#00B7FF")};
            float[] pos = {0f, 1f};
            // The gradient runs diagonally across the measured box and mirrors beyond it.
            LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), colors, pos, Shader.TileMode.MIRROR);
            mPaint.setShader(linearGradient);
        } else {
            mPaint.setColor(getResources().getColor(R.color.C123));
        }
        // Restores the stroke settings, because the text setup set the stroke width to 0.
        mPaint.setStrokeWidth(roundWidth); //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE); //设置空心
        mPaint.setStrokeCap(Paint.Cap.ROUND); //圆弧的起点和终点

        canvas.drawCircle(center, center, radius, mBackgroundPaint);
        // Sweep = 360 * progress / max, multiplied first so 1 of 3 gives 120 rather than 0; 25 of
        // 100 gives 90 degrees, from the bottom to the left side. max must not be 0, as integer
        // division by zero throws ArithmeticException.
        canvas.drawArc(oval, 90, 360 * progress / max, false, mPaint);  //根据进度画圆弧

    }

    /**
     * 设置当前数据类型，不同的数据类型展现的进度圈的颜色不一样
     * @param dataType
     */
    public void setDataType(int dataType){
        // No redraw is requested; the new color shows on the next draw.
        this.dataType = dataType;
    }

    public void setMaxProgress(int maxProgress){
        this.max = maxProgress;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public void setProgress(int progress){
        // Negative values throw; values above max are clamped, so with max 100 an input of 150
        // stores 100.
        if (progress < 0){
            throw new IllegalArgumentException("进度progress不能小于0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }
}
