/*
 * Draws a vertical cursor over an attached MPAndroidChart LineChart or BarChart and lets the user
 * drag it across. Touch events move circleCenterX, ask the chart to highlight the entry under the
 * finger and invalidate the view, so onDraw redraws the cursor at the new x. The constructor reads
 * XML attributes and then builds the paints in init(). onMeasure derives the cursor's starting x
 * and y and five label x positions from the measured size. The label, curve and bottom-path
 * helpers share circleCenterX and circleCenterY, so shapes and labels near the cursor bend or lift
 * around it. When showHigh is 0, a chart must be set before the first draw, because drawHighLine
 * reads that chart's height.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.luck.picture.libs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BsGestureRollView extends View
{

    /**
     * Where the current gesture went down; ACTION_MOVE compares the travel from here on each axis
     * to decide whether the parent may take the gesture.
     */
    private float downY, downX;
    /**
     * 画笔
     */
    private Paint circlePaint;
    private Paint textPaint;
    private Paint bottomLinePaint;//底部线条画笔
    private Paint cruveLinePaint;//曲线画笔
    private Paint highLinePaint;//高度线条画笔
    private Context mContext;
    private Bitmap cursorBitmap;
    /**
     * 圆的半径
     */
    private int circleRadius = 10;//定义圆的半径为10dp
    /**
     * Cursor x in pixels: onMeasure places it 60 px in from the right edge on every measure pass,
     * and touch events move it.
     */
    private float circleCenterX;//圆的中心点坐标x
    private float circleCenterY;//圆的中心点坐标y


    /**
     * view的宽度
     */
    private int viewWidth;
    /**
     * view的高度
     */
    private int viewHigh;
    private float moveX;
    private float moveY;
    /**
     * 从xml中定义的属性
     */
    private int lineColor;
    private int circleColor;
    private int lineWidth;
    private int bottomLineColor;
    private int highLineColor;
    private int textColor;
    /**
     * 0 makes onDraw draw the cursor, and any other value leaves the view blank. It comes from the
     * show_high attribute or from setShowHigh.
     */
    private int showHigh;

    //画五个坐标
    private float timeTextX1;
    private float timeTextX2;
    private float timeTextX3;
    private float timeTextX4;
    private float timeTextX5;

    /**
     * 画线的路径
     */
    private Path linePath = new Path();
    private Path bottomLine = new Path();
    /**
     * 底部框的y坐标
     */
    public float bottomLineY;
    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Axis labels; drawText picks their positions from the list size.
     */
    private List<String> textList = new ArrayList<>();//时间的数据
    /**
     * Set by setDrawText, which does not invalidate, so a change appears only on the next redraw.
     */
    private boolean isDrawText;//是否绘制坐标数据

    public BsGestureRollView(Context context)
    {
        this(context, null);
    }

    public BsGestureRollView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BsGestureRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        // Defaults: 1 px line width, colour 0 (fully transparent) for the curve and the bottom
        // fill, orange for the cursor line and circle, and black for text.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, 0);
        bottomLineColor = typedArray.getColor(R.styleable.GestureRollView_bottom_line_color, 0);
        highLineColor = typedArray.getColor(R.styleable.GestureRollView_height_line_color, 0xFFFF8900);
        circleColor = typedArray.getColor(R.styleable.GestureRollView_circle_color, 0xFFFF8900);
        textColor = typedArray.getColor(R.styleable.GestureRollView_text_color, 0xff000000);
        showHigh = typedArray.getInteger(R.styleable.GestureRollView_show_high, 0);
        typedArray.recycle();
        // init() must run after the attributes are read, because each Paint copies its colour and
        // width when it is built; later changes to these fields do not reach the paints.
        init();
    }

    private void init()
    {
        //高度线条
        highLinePaint = new Paint();
        highLinePaint.setStyle(Paint.Style.FILL);
        highLinePaint.setAntiAlias(true);
        highLinePaint.setStrokeWidth(1);
        highLinePaint.setColor(highLineColor);
        //底部阴影
        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setColor(bottomLineColor);
        //曲线
        cruveLinePaint = new Paint();
        cruveLinePaint.setStyle(Paint.Style.STROKE);
        cruveLinePaint.setAntiAlias(true);
        cruveLinePaint.setStrokeWidth(lineWidth);
        cruveLinePaint.setColor(lineColor);
        //圆点
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setColor(circleColor);
        //坐标系文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // 10 sp converted to pixels for the current display and truncated to whole pixels.
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    /**
     * onMeasure是实际算高度和宽度的方法
     *
     * @param widthMeasureSpec  父元素期望的宽度
     * @param heightMeasureSpec 父元素期望的高度
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.getSize(widthMeasureSpec);
        //宽度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);//宽
        viewHigh = MeasureSpec.getSize(heightMeasureSpec);
        //圆中心
        circleCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        circleCenterY = com.google.android.gms.internal.play_billing.AppHelpers.sizeLessRadii(circleRadius, 2, viewHigh);
        //坐标系文字的x
        timeTextX1 = MeasureUtils.dp2px(circleRadius)*3 ;
        timeTextX2 = (MeasureUtils.dp2px(circleRadius)*3+viewWidth / 2) / 2;
        timeTextX3 = viewWidth / 2;
        timeTextX4 = (viewWidth / 2+ com.google.android.gms.internal.play_billing.AppHelpers.sizeLessRadii(circleRadius, 3, viewWidth)) / 2;
        timeTextX5 = com.google.android.gms.internal.play_billing.AppHelpers.sizeLessRadii(circleRadius, 3, viewWidth);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        //绘制高度线
        if (showHigh == 0)
        {
            drawHighLine(canvas);
        }
    }

    /**
     * 判断是否画文字
     *
     * @param canvas
     */
    private void drawText(Canvas canvas)
    {
        // Picks x positions by label count: 2 labels go at the ends, 3 at the ends and centre, 4
        // at the ends and the quarter points. Exactly 5 labels, or more than 12, are sampled by
        // doFiveText, and any other count is laid out from left to right.
        if (isDrawText)
        {
            if (textList != null && textList.size() > 0)
            {
                if (textList.size() == 5)
                {
                    doFiveText(canvas);
                    return;
                }else if (textList.size() == 2)
                {
                    doDrawText(canvas, null, textList.get(0), timeTextX1);
                    doDrawText(canvas, null, textList.get(1), timeTextX5);
                    return;
                } else if (textList.size() == 3)
                {
                    doDrawText(canvas, null, textList.get(0), timeTextX1);
                    doDrawText(canvas, null, textList.get(1), timeTextX3);
                    doDrawText(canvas, null, textList.get(2), timeTextX5);
                    return;
                } else if (textList.size() == 4)
                {
                    doDrawText(canvas, null, textList.get(0), timeTextX1);
                    doDrawText(canvas, null, textList.get(1), timeTextX2);
                    doDrawText(canvas, null, textList.get(2), timeTextX4);
                    doDrawText(canvas, null, textList.get(3), timeTextX5);
                    return;
                }else if (textList.size() > 12)
                {
                    doFiveText(canvas);
                    return;
                }
                // The remaining counts (1 and 6 to 12) start three radii in and step by width /
                // count, less 3 px unless the count is 12. With a width of 1080, a 90 px start and
                // 8 labels, the step is 132 and the last label sits at 1014.
                int mLeft = MeasureUtils.dp2px(circleRadius) * 3;
                if (textList.size() == 12)
                {
                    int mSpace = viewWidth / textList.size();
                    for (int i = 0; i < 12; i++)
                    {
                        doDrawText(canvas, null, textList.get(i), i * mSpace + mLeft);
                    }
                } else
                {
                    int mSpace = viewWidth / textList.size() - 3;
                    for (int i = 0; i < textList.size(); i++)
                    {
                        doDrawText(canvas, null, textList.get(i), i * mSpace + mLeft);
                    }
                }
            } else
            {
                // A null or empty list falls back to fixed 24-hour labels.
                doDefaultText(canvas);
            }
        }
    }

    /**
     * 画默认时间
     *
     * @param canvas
     */
    private void doDefaultText(Canvas canvas)
    {
        // 时间固定如下 00:00,06:00,12:00,18:00,24:00
        doDrawText(canvas, null, "00:00", timeTextX1);
        doDrawText(canvas, null, "06:00", timeTextX2);
        doDrawText(canvas, null, "12:00", timeTextX3);
        doDrawText(canvas, null, "18:00", timeTextX4);
        doDrawText(canvas, null, "24:00", timeTextX5);
    }

    /**
     * 画五个坐标
     *
     * @param canvas
     */
    private void doFiveText(Canvas canvas)
    {
        // Shows the first label, one near a quarter, the middle one, one near three quarters and a
        // fifth from ListHelper.getFromEnd(1, textList). 24 labels use indices 0, 6, 12 and 18 for
        // the first four, and 5 labels use 0, 1, 2 and 3.
        int mCenter = textList.size() / 2;
        int mQuarter = mCenter / 2;
        doDrawText(canvas, null, textList.get(0), timeTextX1);
        doDrawText(canvas, null, textList.get(mQuarter), timeTextX2);
        doDrawText(canvas, null, textList.get(mCenter), timeTextX3);
        doDrawText(canvas, null, textList.get(mCenter + mQuarter), timeTextX4);
        doDrawText(canvas, null, helper.ListHelper.getFromEnd(1, textList), timeTextX5);
    }

    /**
     * 画文字
     *
     * @param canvas
     * @param timeHour
     * @param time
     * @param timeTextX
     */
    private void doDrawText(Canvas canvas, String timeHour, String time, float timeTextX)
    {
        //绘制文字
        if (Math.abs(circleCenterX - timeTextX) < 50)
        {
            canvas.drawText(time, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25, textPaint);
            // The optional second line sits 28 px above the first; every caller in this class
            // passes null for it.
            if (timeHour != null)
            {
                canvas.drawText(timeHour, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53, textPaint);
            }
        } else if (Math.abs(circleCenterX - timeTextX) > 110)
        {
            canvas.drawText(time, timeTextX, circleCenterY - 10, textPaint);
            if (timeHour != null)
            {
                canvas.drawText(timeHour, timeTextX, circleCenterY - 38, textPaint);
            }
        } else
        {
            float offsetY = ((Math.abs(circleCenterX - timeTextX) - 50) * (MeasureUtils.dp2px(circleRadius) + 15) / 60);
            canvas.drawText(time, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25 + offsetY, textPaint);
            if (timeHour != null)
            {
                canvas.drawText(timeHour, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53 + offsetY, textPaint);
            }
        }
    }

    /**
     * 绘制高度线
     *
     * @param canvas
     */
    private void drawHighLine(Canvas canvas)
    {
        // The height comes from whichever chart is attached, the line chart first, as on touch.
        int height = (lineChart != null ? lineChart : barChart).getHeight();

        // Scaled only on the first draw and then cached, so a later change in chart height keeps
        // the first size.
        if (cursorBitmap == null)
        {
            // 缩放游标图片：宽1dp，高为图表高度减40
            Bitmap tempBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_hight_line_red);
            cursorBitmap = Bitmap.createScaledBitmap(tempBitmap, DensityUtil.dip2px(mContext, 1), height - 40, true);
        }
        // The x is held at 80 px or more. The top is two thirds of the gap between this view's
        // height and the chart's, so a 600 px view over a 540 px chart starts the image at 40.
        canvas.drawBitmap(cursorBitmap, circleCenterX < 80 ? 80 : circleCenterX, (viewHigh - height) * 2 / 3, highLinePaint);
    }

    /**
     * 绘制底部框
     *
     * @param canvas
     */
    private void drawBottomLine(Canvas canvas)
    {
        // The outline runs flat along bottomLineY, rises in two cubic curves to radius + 10 px
        // above it at the cursor x, and comes back down 60 px beyond the radius. It then traces
        // the bottom corners, and the FILL style closes it back to the start.
        bottomLineY = circleCenterY + lineWidth;
        bottomLine.reset();
        bottomLine.moveTo(0, bottomLineY);
        bottomLine.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, bottomLineY);
        bottomLine.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), bottomLineY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, bottomLineY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, bottomLineY - MeasureUtils.dp2px(circleRadius) - 10);
        bottomLine.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), bottomLineY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, bottomLineY);
        bottomLine.lineTo(viewWidth, bottomLineY);
        bottomLine.lineTo(viewWidth, viewHigh);
        bottomLine.lineTo(0, viewHigh);

        canvas.drawPath(bottomLine, bottomLinePaint);

    }

    /**
     * 绘制曲线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas)
    {
        // Builds the same bump on circleCenterY, then closes it down to a lower y, so the stroke
        // paint outlines a shape with a raised top edge.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);
        linePath.lineTo(viewWidth, com.google.android.gms.internal.play_billing.AppHelpers.sizeLessRadii(circleRadius, 6, viewHigh));
        linePath.lineTo(0, com.google.android.gms.internal.play_billing.AppHelpers.sizeLessRadii(circleRadius, 6, viewHigh));
        linePath.close();

        canvas.drawPath(linePath, cruveLinePaint);

    }

    private void drawLine2(Canvas canvas)
    {
        // Only the bumped top edge, left open and stroked with the curve paint.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);

        canvas.drawPath(linePath, cruveLinePaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A press within one radius of either edge goes to View's default handling; if
                // that returns false, the rest of the gesture does not reach this view.
                if (event.getX() < MeasureUtils.dp2px(circleRadius) || event.getX() > viewWidth - MeasureUtils.dp2px(circleRadius))
                {
                    return super.onTouchEvent(event);
                }
                // The cursor jumps to the finger at once, but the chart is highlighted only when
                // the finger moves.
                circleCenterX = event.getX();
                downX = event.getX();
                downY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // The two dp2px terms cancel, so a move is accepted for any x strictly between 0
                // and the view width.
                if (event.getX() < viewWidth && event.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius))
                {
                    circleCenterX = event.getX();
                    // The line chart takes precedence when both charts are set; with neither set,
                    // only the cursor moves.
                    if (lineChart != null)
                    {
                        Highlight highByTouchPoint = lineChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        lineChart.highlightValue(highByTouchPoint, true);
                    } else if (barChart != null)
                    {
                        Highlight highByTouchPoint = barChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        barChart.highlightValue(highByTouchPoint, true);
                    }
                    moveX = event.getX();
                    moveY = event.getY();

                    //判断滑动方向
                    if (Math.abs(downX - moveX) > Math.abs(downY - moveY))
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else
                    {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (event.getX() < viewWidth && event.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius))
                {
                    circleCenterX = event.getX();
                }
                // The parent is released on every lift, even when the lift is outside the accepted
                // range.
                getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Consuming the event keeps the gesture here, so later moves and the lift arrive at this
        // view.
        return true;
    }

    public void setLineChart(LineChart lineChart)
    {
        // Neither chart setter redraws the view; drawHighLine reads the chart height on the next
        // draw.
        this.lineChart = lineChart;
    }

    public void setBarChart(BarChart chart)
    {
        this.barChart = chart;
    }

    public void setSleepDate(String yestDayBedTime, String yestDaySleepTime)
    {
        // Clears whichever list is current, which after setDrawTextData is the caller's own list,
        // then stores the two times as the first and second labels.
        this.textList.clear();
        this.textList.add(yestDayBedTime);
        this.textList.add(yestDaySleepTime);
        invalidate();
    }

    public void setDrawTextData(List<String> textList)
    {
        this.textList = textList;
        invalidate();
    }

    public void setShowHigh(int showHigh)
    {
        this.showHigh = showHigh;
        invalidate();
    }

    public void setDrawText(boolean drawText)
    {
        isDrawText = drawText;
    }
}
