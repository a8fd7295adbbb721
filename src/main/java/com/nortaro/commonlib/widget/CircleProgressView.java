/*
 * Draws a half-ring progress gauge over the top half of a square area, in two layers. The first is
 * a fan of short radial tick lines, one every 6 degrees: ticks up to the current progress use a
 * gradient, and later ticks use a faint background color. The second is a stroked arc track with a
 * filled part that sweeps in proportion to progress. onMeasure fixes the size, center and tick
 * radii, onSizeChanged builds gradients for the current bounds, and onDraw paints ticks and then
 * arcs. setStepMax sets the goal, and setCurrentStep sets the value and triggers the redraw.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

/**
 * 自定义圆形半圆
 */
public class CircleProgressView extends View {

  /**
   * Bounds of the whole view, rebuilt on each size change; only its right edge is read, to size
   * the tick paint's first gradient.
   */
  private RectF mRectF;
  /**
   * Paint for the tick lines; drawCircle switches its shader and color per tick.
   */
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Tick line thickness in pixels, also part of the gap between innerRadius and outRadius.
   */
  private int strokeWidth = 3;
  private int lineLength = 40;
  private int maxLineLength = 0;
  private int txtMargin = 10;
  /**
   * Ticks run from innerRadius to outRadius, both set in onMeasure.
   */
  private int innerRadius,  outRadius;

  private String leftText = "";
  private String rightText = "";
  private int textSize = 25;
  private int colorBackground = Color.parseColor("#0FD4DEFA");
  private int colorProgress =  Color.parseColor("#18C8C7");
  private int colorText = Color.parseColor("#999999");

  private int centerY, centerX;
  private Paint mInnerPaint, mOuterPaint;
  /**
   * Stroke width of both arc paints, in pixels once initAttrs reads it as a dimension; 14 is the
   * fallback.
   */
  private int mBorderWidth = 14;
  private int mCurrentStep = 0;
  /**
   * Stays 0 until setStepMax is called; drawOut skips the progress arc while it is 0.
   */
  private int mMaxStep = 0;
  //默认内部颜色为蓝色
  private int mInterColor = Color.BLUE;
  //默认外部颜色为灰色
  private int mOuterColor = Color.GRAY;

  private static final String TAG = CircleProgressView.class.getSimpleName();
  /**
   * Upper bound of the tick sweep, and the divisor that turns degrees into radians as angle / 180
   * * PI.
   */
  public final float maxAngle = 180f;//固定180度弧线
  /**
   * Ticks below this angle are placed left of center, the rest right of it.
   */
  public final float midAngle = 180f/2;//固定90度弧线
  /**
   * Degrees between ticks, so a sweep from 0 to 180 draws 31 ticks.
   */
  private static final int perAngle = 6;
  /**
   * First tick angle; the loop ends at 180 minus this value, and its sine also feeds the
   * wrap_content height.
   */
  private int startAngle = 0;//固定起始角度


  private int foreStartColor, foreEndColcor;//线条渐变，默认起始颜色是红色，终点颜色是蓝色
  /**
   * Diagonal gradient from the view's top-left to bottom-right, built in onSizeChanged and shared
   * by the inner arc paint and the ticks up to progress.
   */
  public LinearGradient arcGradient;//渐变色
  private boolean useGradient = true;//用于判断是否使用渐变色


  /**
   * No attribute set is passed, so initAttrs reads no layout values.
   */
  public CircleProgressView(Context context) {
    super(context);
    initPaint(context, null);
    initAttrs(context, null);
    initVariable();
  }

  /**
   * initAttrs must run before initVariable, which builds the ring paints from the colors and width
   * it reads. Every constructor creates mInnerPaint and mOuterPaint.
   */
  public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint(context, attrs);
    initAttrs(context, attrs);
    initVariable();
  }

  /**
   * defStyleAttr reaches only super; initAttrs calls obtainStyledAttributes without it.
   */
  public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context, attrs);
    initAttrs(context, attrs);
    initVariable();
  }

  /**
   * Reads ring colors, border width and gradient colors; the TypedArray is recycled once every
   * read is done and must not be used afterwards.
   */
  private void initAttrs(Context context, AttributeSet attrs) {
    //自定义属性
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
    //外层圆环颜色
    mOuterColor = typedArray.getColor(R.styleable.CircleProgressView_outerColor, mOuterColor);
    //内层圆环颜色
    mInterColor = typedArray.getColor(R.styleable.CircleProgressView_innerColor, mInterColor);
    //圆环宽度
    mBorderWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_borderWidth, mBorderWidth);

    foreStartColor = typedArray.getColor(R.styleable.CircleProgressView_foreStartColor, Color.RED);//前景图起始点颜色
    foreEndColcor = typedArray.getColor(R.styleable.CircleProgressView_foreEndColor, Color.BLUE);//前景图终点颜色

    typedArray.recycle();//注销

  }



  //初始化画笔
  private void initPaint(Context context, AttributeSet attrs) {
    // Round caps give each tick line rounded ends.
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setTextSize(textSize);
    paint.setStrokeWidth(strokeWidth);
    paint.setTextAlign(Paint.Align.CENTER);
  }

  //初始化矩形
  private void initRect(int w, int h) {
    mRectF = new RectF(0,0,w,h);
    // drawCircle sets this paint's shader on every tick it draws, so this green-to-red gradient is
    // replaced as soon as the first tick is drawn.
    paint.setShader(new LinearGradient(0, 0, mRectF.right, 0, 0xff00ff00, 0xffff0000, Shader.TileMode.CLAMP));
  }

  //初始化变量
  private void initVariable() {
    //初始化外层画笔
    mOuterPaint = new Paint();
    // Outer paint draws the full half-ring track with round stroke ends.
    mOuterPaint.setAntiAlias(true);
    mOuterPaint.setColor(mOuterColor);
    mOuterPaint.setStrokeWidth(mBorderWidth);
    mOuterPaint.setStyle(Paint.Style.STROKE);
    mOuterPaint.setStrokeCap(Paint.Cap.ROUND);

    //内层画笔初始化
    mInnerPaint = new Paint();
    // Inner paint draws the progress arc; once onSizeChanged sets its shader, the gradient shows
    // instead of this color.
    mInnerPaint.setAntiAlias(true);
    mInnerPaint.setColor(mInterColor);
    mInnerPaint.setStrokeWidth(mBorderWidth);
    mInnerPaint.setStyle(Paint.Style.STROKE);
    mInnerPaint.setStrokeCap(Paint.Cap.ROUND); //线形为圆点
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    initRect(w,h);

    // The gradient is rebuilt on every size change so that it spans the current bounds.
    if (useGradient) {
      arcGradient = new LinearGradient(0, 0, w, h, foreStartColor,
              foreEndColcor, Shader.TileMode.CLAMP);
      mInnerPaint.setShader(arcGradient);
    } else {
      mInnerPaint.setColor(mInterColor);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Both sides become the smaller spec size, so a 400 x 300 spec gives a 300 x 300 view.
    int mWidth = MeasureSpec.getSize(widthMeasureSpec);
    int mHeight = MeasureSpec.getSize(heightMeasureSpec);
    int sizeWidth = mWidth > mHeight ? mHeight : mWidth;
    int sizeHeight = mWidth > mHeight ? mHeight : mWidth;
    setMeasuredDimension(sizeWidth, sizeHeight);



    //弧半径
    innerRadius = (getMeasuredWidth() - lineLength * 2) / 2;
    outRadius = innerRadius + strokeWidth + 8;
    Log.i(TAG, "内圈半径:" + innerRadius + ",外圈半径:" + outRadius);
    //中心点
    centerX = getMeasuredWidth() / 2;
    centerY = getMeasuredWidth() / 2;
    Log.i(TAG, "中心坐标:(x=" + centerX + ",y=" + centerY + ")");
    //获取控件的测量模式
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    // With wrap_content height, height = radius * (1 + sin(|startAngle| / 180 * PI)); with
    // startAngle 0 the sine is 0, so height is outRadius + maxLineLength, 171 in the example.
    if (mode == MeasureSpec.AT_MOST) {
      //如果控件的测量模式是wrap_content,动态的设置控件高度
      double sin = Math.sin(Math.abs(startAngle) / maxAngle * Math.PI);
      double radius = outRadius + maxLineLength;
      int height = (int) (sin * radius + radius);
      //设置控件的大小
      setMeasuredDimension(sizeWidth, height);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Progress as degrees of the 180 sweep, so 30 of 60 gives 90; the float cast keeps any step
    // below the max from dividing to 0.
    float endAngle = mCurrentStep / (float)mMaxStep * 180f;
    Log.i(TAG, "mCurrentStep" + mCurrentStep + "mMaxStep" + mMaxStep + "endAngle" + endAngle);
    //绘制圆形
    drawCircle(startAngle, endAngle, canvas, paint);
    //绘制外圆
    drawOut(canvas);
  }

  /**
   * 用于绘制圆形
   *
   * @param currentAngle 当前角度，同时循环的初始值
   * @param endAngle 结束角度，设定好后就不会发生变化，主要用于判断是否画其他颜色
   * @param canvas 画布
   * @param mPaint 画笔
   */
  private void drawCircle(float currentAngle, float endAngle, Canvas canvas, Paint mPaint) {
    // With startAngle 0, i takes the values 0, 6, ..., 180.
    for (float i = currentAngle; i <= maxAngle - currentAngle; i += perAngle) {
      int startPaintRadius = this.innerRadius;
      int endPaintRadius = this.outRadius;
      Log.i(TAG, "currentAngle: " + i + " startPaintRadius: " + startPaintRadius + " endPaintRadius: " + endPaintRadius + " i: " + i);
      // Angles below 0 or above 180 are folded back into 0..180 before the sine is taken.
      float mapAngle = i;
      if (i <= 0) {//角度映射，满足圆心角正弦函数，左右坐标轴对称
        mapAngle = Math.abs(i);
      } else if (i > maxAngle) {
        mapAngle = i - maxAngle;
      }
      if (i == endAngle) {//用于判断，开始是否画其他颜色
        startPaintRadius = this.innerRadius;
        endPaintRadius = this.outRadius;
      }

      //圆心角正弦函数，这里映射了横坐标，y = sin(i)
      double sin = Math.sin(Math.abs(mapAngle) / maxAngle * Math.PI);

      //diffY、diffX为差值
      int diffHeightI = (int) (startPaintRadius * sin);
      // The horizontal offset comes from the radius and the vertical offset by Pythagoras: for i =
      // 30 at radius 160, sin is 0.5, so height 80 and width 138; at radius 171 they are 85 and
      // 148.
      int diffWidthI = (int) Math.sqrt(Math.pow(startPaintRadius, 2) - Math.pow(diffHeightI, 2));
      int diffHeightO = (int) (endPaintRadius * sin);
      int diffWidthO = (int) Math.sqrt(Math.pow(endPaintRadius, 2) - Math.pow(diffHeightO, 2));

      int startX, endX;//线条的起始坐标、终点坐标
      int startY, endY;
      // 0 degrees is the left end, 90 is straight up and 180 is the right end, and every branch
      // here places points above the center; i = 30 gives a line from (cx-138, cy-80) to (cx-148,
      // cy-85).
      if (i < 0) {
        startX = centerX - diffWidthI;
        endX = centerX - diffWidthO;
        startY = centerY + diffHeightI;
        endY = centerY + diffHeightO;
        Log.i(TAG, "startX3 " + startX + " endX3: " + endX + " startY3: " + startY + "endY3: " + endY);
      } else if (i > maxAngle) {
        startX = centerX + diffWidthI;
        endX = centerX + diffWidthO;
        startY = centerY + diffHeightI;
        endY = centerY + diffHeightO;
        Log.i(TAG, "startX2 " + startX + " endX2: " + endX + " startY2: " + startY + "endY2: " + endY);
      } else if (i < midAngle) {
        startX = centerX - diffWidthI;
        endX = centerX - diffWidthO;
        startY = centerY - diffHeightI;
        endY = centerY - diffHeightO;
        Log.i(TAG, "startX4 " + startX + " endX4: " + endX + " startY4: " + startY + "endY4: " + endY);
      } else {
        startX = centerX + diffWidthI;
        endX = centerX + diffWidthO;
        startY = centerY - diffHeightI;
        endY = centerY - diffHeightO;
        Log.i(TAG, "startX1 " + startX + " endX1: " + endX + " startY1: " + startY + "endY1: " + endY);
      }

      // With endAngle 90, the 16 ticks 0..90 get the gradient and the 15 ticks 96..180 get the
      // background; the shader is cleared to null because a shader overrides the color.
      if (i <= endAngle) {
        mPaint.setShader(arcGradient);//设置渐变色
      } else {
        mPaint.setShader(null);
        mPaint.setColor(colorBackground);
      }
      canvas.drawLine(startX, startY, endX, endY, mPaint);
    }
  }

  /**
   * 绘制外层圆环
   * @param canvas 画布
   */
  private void drawOut(Canvas canvas){
    // Subtracting half the stroke keeps the stroke inside the view: width 400 and border 14 give
    // radius 193, and the stroke then reaches 200.
    int center = getWidth() / 2; //获取圆心的x坐标
    int radius = getWidth() / 2 - mBorderWidth / 2;//圆环的半径
    //用于定义的圆弧的形状和大小的界限
    RectF rectF = new RectF(center - radius, center - radius, center
            + radius, center + radius);

    //绘制外部圆环
    canvas.drawArc(rectF, 180f, 180f, false, mOuterPaint);

    // Both arcs start at 180 degrees, the left end in Android's clockwise angles, and sweep over
    // the top; the return avoids dividing by a zero max.
    if (mMaxStep == 0) {
      return;
    }
    //绘制角度
    float angle = (float) mCurrentStep / mMaxStep * 180f;
    // Example: 30 of 60 gives a 90-degree arc ending at top center.
    canvas.drawArc(rectF, 180f, angle, false, mInnerPaint); //根据步数，绘制圆环
  }



  /**
   * 设置计步目标
   *
   * @param max 步数
   */
  public synchronized void setStepMax(int max) {
    // Requests no redraw, so the new max appears on the next draw, such as the one from
    // setCurrentStep.
    this.mMaxStep = max;
  }

  /**
   * 设置当前数值
   *
   * @param step 当前步数
   */
  public synchronized void setCurrentStep(int step) {
    // invalidate schedules onDraw with the new value.
    this.mCurrentStep = step;
    invalidate();
  }
}
