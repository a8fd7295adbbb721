/*
 * Draws a draggable time-axis strip for an MPAndroidChart LineChart or BarChart: a line with a
 * bump that follows the finger, a filled area below it, optional labels that lift over the bump,
 * and a vertical cursor bitmap. onMeasure fixes the size, the bump's resting x and five label
 * anchors; onTouchEvent moves circleCenterX and highlights the bound chart at the touch point;
 * onDraw rebuilds every path from circleCenterX and circleCenterY on each frame. Labels come from
 * textList, set by setDrawTextData or setSleepDate, with fixed 00:00 to 24:00 labels when the list
 * is empty.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * 根据传入的TextList来显示底部的标题
 */
public class DefaultGestureRollView extends View {


    private Context mContext;
    //滑动圆圈半径
    private int circleRadius = 10;
    //视图宽度
    private int viewWidth;
    //视图高度
    private int viewHigh;
    //线宽度
    private int lineWidth;

    //圆心x坐标
    private float circleCenterX;
    //圆心y坐标
    private float circleCenterY;
    //起始x坐标
    private float downX;
    //起始y坐标
    private float downY;


    //是否绘制文本
    private boolean isDrawText;

    //滑动结束x坐标
    private float moveX;
    //滑动结束y坐标
    private float moveY;

    //线画笔
    private Paint cruveLinePaint;
    //高数线的画笔
    private Paint highLinePaint;
    /**
     * Fill paint for the area under the curve, colored by bottom_line_color.
     */
    private Paint bottomLinePaint;
    /**
     * Scaled vertical cursor image, created on the first drawHighLine call and reused on every
     * later frame, so its height reflects the chart height at that first call.
     */
    private Bitmap cursorBitmap;
    //折线颜色
    private int lineColor;
    //底部文字颜色
    private int textColor;

    private int highLineColor;

    private int bottomLineColor;

    //填充圆画笔
    private Paint circlePaint;
    //圆颜色
    private int circleColor;
    //折线PATH
    private Path linePath = new Path();

    private Path bottomLine = new Path();
    //文字画笔
    private Paint textPaint;
    //圆心X坐标默认位置
    private float defaultCenterX;
    //绑定时间轴的LineChart
    private LineChart lineChart;

    /**
     * 0 draws the vertical cursor once the bump has moved; any other value suppresses it. Read
     * from show_high and changeable through setShowHigh.
     */
    private int showHigh;

    /**
     * Top edge of the filled area, recomputed on each draw as circleCenterY plus lineWidth.
     */
    public float bottomLineY;

    public DefaultGestureRollView(Context context) {
        this(context, null);
    }

    public DefaultGestureRollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultGestureRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        // Line width falls back to 1 px, and the line and fill colors fall back to transparent, so
        // the line and fill stay invisible unless their colors are set.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, Color.TRANSPARENT);
        bottomLineColor = typedArray.getColor(R.styleable.GestureRollView_bottom_line_color, Color.TRANSPARENT);
        highLineColor = typedArray.getColor(R.styleable.GestureRollView_height_line_color, 0xFFFF8900);
        circleColor = typedArray.getColor(R.styleable.GestureRollView_circle_color, 0xFFFF8900);
        textColor = typedArray.getColor(R.styleable.GestureRollView_text_color, Color.BLACK);
        showHigh = typedArray.getInteger(R.styleable.GestureRollView_show_high, 0);
        typedArray.recycle();
        // init runs after the attributes are read because each paint copies its color or width
        // from these fields when it is created.
        init();
    }


    //默认时间文本
    private void doDefaultText(Canvas canvas) {
        doDrawText(canvas, null, "00:00", timeTextX1);
        doDrawText(canvas, null, "06:00", timeTextX2);

        doDrawText(canvas, null, "12:00", timeTextX3);

        doDrawText(canvas, null, "18:00", timeTextX4);

        doDrawText(canvas, null, "24:00", timeTextX5);
    }

    /**
     * Places a label at x = dx and raises it when the bump is near, so text rides over the curve.
     * Within 50 px of circleCenterX it sits R + 25 px above circleCenterY (R being
     * MeasureUtils.dp2px(circleRadius)); beyond 110 px it sits 10 px above; in between, dis
     * interpolates linearly over the 60 px gap. With R = 30 and a distance of 80, dis = 30 * 45 /
     * 60 = 22.5 and the label lands at circleCenterY - 32.5; at 110 the formula gives
     * circleCenterY - 10, meeting the far case. bTime, when present, goes 28 px higher.
     */
    private void doDrawText(Canvas canvas, String bTime, String eTime, float dx) {
        if (Math.abs((circleCenterX) - (dx)) < 50) {
            canvas.drawText(eTime, dx, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25, textPaint);
            if (bTime != null)
                canvas.drawText(bTime, dx, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53, textPaint);
        } else if (Math.abs((circleCenterX) - (dx)) > 110) {
            canvas.drawText(eTime, dx, circleCenterY - (10), textPaint);
            if (bTime != null)
                canvas.drawText(bTime, dx, circleCenterY - (38), textPaint);
        } else {
            float dis = (Math.abs((circleCenterX) - (dx)) - 50) * (MeasureUtils.dp2px(circleRadius) + 15) / (60);
            canvas.drawText(eTime, dx, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25 + dis, textPaint);
            if (bTime != null) {
                canvas.drawText(bTime, dx, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53 + dis, textPaint);
            }
        }
    }


    /**
     * Samples five labels at the start, quarter, half, three-quarter and end of the list by
     * integer halving. For 24 entries size is 12 and size2 is 6, giving indices 0, 6, 12, 18 and
     * 23; for 13 entries they are 0, 3, 6, 9 and 12.
     */
    private void doFiveText(Canvas canvas) {
        int size = textList.size() / 2;
        int size2 = size / 2;
        doDrawText(canvas, null, textList.get(0), timeTextX1);

        doDrawText(canvas, null, textList.get(size2), timeTextX2);

        doDrawText(canvas, null, textList.get(size), timeTextX3);

        doDrawText(canvas, null, textList.get(size + size2), timeTextX4);

        doDrawText(canvas, null, textList.get(textList.size() - 1), timeTextX5);
    }


    //绘制底部填充
    private void drawBottomLine(Canvas canvas) {
        // Offset from circleCenterY by lineWidth, so the fill's top edge sits that many pixels
        // below the stroked curve from drawLine2.
        bottomLineY = circleCenterY + lineWidth;
        bottomLine.reset();

        bottomLine.moveTo(0, bottomLineY);
        // Flat until R + 60 px left of the bump center, then two cubic curves rise to a peak R +
        // 10 px above the baseline at circleCenterX and fall back to the baseline R + 60 px to the
        // right.
        bottomLine.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, bottomLineY);
        bottomLine.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), bottomLineY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, bottomLineY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, bottomLineY - MeasureUtils.dp2px(circleRadius) - 10);
        bottomLine.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, bottomLineY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), bottomLineY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, bottomLineY);
        bottomLine.lineTo(viewWidth, bottomLineY);
        //画坐标轴底部
        bottomLine.lineTo(viewWidth, viewHigh);
        bottomLine.lineTo(0, viewHigh);
        // drawPath with a FILL paint closes the open outline implicitly, so everything from the
        // curve down to the view's bottom edge is filled.
        canvas.drawPath(bottomLine, bottomLinePaint);
    }

    private void drawHighLine(Canvas canvas) {
        // Requires setBarChart or setLineChart before the first draw that reaches here. The scaled
        // height is the chart height minus 110 px and must be positive for createScaledBitmap.
        int mChartHeight = barChart != null ? barChart.getHeight() : lineChart.getHeight();
        // 复用bitmap,避免重新加载
        if (cursorBitmap == null) {
            Bitmap cursor = BitmapFactory.decodeResource(mContext
                    .getResources(), R.mipmap.ic_hight_line_white);
            // Width is 1 dp and the height is the chart height minus 110 px; the chart height is
            // read only here, so a later chart resize keeps the first height.
            cursorBitmap = Bitmap.createScaledBitmap(cursor,
                    DensityUtil.dip2px(mContext, 1), mChartHeight - 110, true);
        }
        // The cursor's left edge is at circleCenterX and its top at two thirds of the space above
        // the chart; with viewHigh 600 and a chart height of 450 the top is at 100.
        canvas.drawBitmap(cursorBitmap, circleCenterX, (viewHigh - mChartHeight) * 2 / 3, highLinePaint);
    }

    //绘制滑动线
    private void drawLine(Canvas canvas) {
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);

        linePath.lineTo(viewWidth, circleCenterY);
        //画坐标轴底部
        linePath.lineTo(viewWidth, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);
        linePath.lineTo(0, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);

        linePath.close();
        canvas.drawPath(linePath, cruveLinePaint);
    }

    /**
     * Strokes the same bump outline as drawBottomLine but at circleCenterY and left open; this is
     * the line onDraw shows, and it resets the shared linePath on each call.
     */
    private void drawLine2(Canvas canvas) {
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);
        canvas.drawPath(linePath, cruveLinePaint);
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // Nothing is drawn until setDrawText(true) is called, since isDrawText starts false.
        if (!isDrawText) {
            return;
        }
        if (textList == null || textList.size() <= 0) {
            doDefaultText(canvas);
        } else {
            // Counts of 2 to 4 use the fixed anchors (2: both ends, 3: ends and center, 4: all but
            // the center); 5 and anything over 12 are sampled down to five labels by doFiveText;
            // 12 and all other counts are spaced from the left anchor.
            if (textList.size() == 5) {
                doFiveText(canvas);
            } else if (textList.size() == 2) {
                doDrawText(canvas, null, textList.get(0), timeTextX1);
                doDrawText(canvas, null, textList.get(1), timeTextX5);
            } else if (textList.size() == 3) {
                doDrawText(canvas, null, textList.get(0), timeTextX1);
                doDrawText(canvas, null, textList.get(1), timeTextX3);
                doDrawText(canvas, null, textList.get(2), timeTextX5);
            } else if (textList.size() == 4) {
                doDrawText(canvas, null, textList.get(0), timeTextX1);
                doDrawText(canvas, null, textList.get(1), timeTextX2);
                doDrawText(canvas, null, textList.get(2), timeTextX4);
                doDrawText(canvas, null, textList.get(3), timeTextX5);
            }else if (textList.size() > 12) {
                doFiveText(canvas);
            }else if (textList.size() == 12) {
                // Twelve labels step viewWidth / 12 px starting at 3R; with viewWidth 1080 and R =
                // 30 they sit at 90, 180, and so on up to 1080.
                int size = viewWidth / (textList.size());
                int leftOffset = MeasureUtils.dp2px(circleRadius) * 3;
                for (int i = 0; i < 12; ++i) {
                    doDrawText(canvas, null, textList.get(i), size * (i) + leftOffset);
                }
            } else {
                // Other counts use the step reduced by 3 px; a single label lands at the left
                // anchor alone.
                int size = (viewWidth / (textList.size())) - 3;
                int leftOffset = MeasureUtils.dp2px(circleRadius) * 3;
                for (int i = 0; i < textList.size(); ++i) {
                    doDrawText(canvas, null, textList.get(i), size * (i) + leftOffset);
                }
            }
        }
    }

    /**
     * Five label anchors set in onMeasure: left inset, quarter, center, three-quarter and right
     * inset.
     */
    private float timeTextX1;
    private float timeTextX2;
    private float timeTextX3;
    private float timeTextX4;
    private float timeTextX5;

    /**
     * 1.初始化画笔
     */
    private void init() {
        highLinePaint = new Paint();
        highLinePaint.setStyle(Paint.Style.FILL);
        highLinePaint.setAntiAlias(true);
        //滑动画的线条粗细
        highLinePaint.setStrokeWidth(1f);
        //滑动画的线的颜色
        highLinePaint.setColor(highLineColor);

        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setColor(bottomLineColor);

        //滑动画的线条画笔
        cruveLinePaint = new Paint();
        cruveLinePaint.setStyle(Paint.Style.STROKE);
        cruveLinePaint.setAntiAlias(true);
        //滑动画的线条粗细
        cruveLinePaint.setStrokeWidth(lineWidth);
        //滑动画的线的颜色
        cruveLinePaint.setColor(lineColor);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        //圆画笔线宽
        circlePaint.setStrokeWidth(1f);
        //圆颜色
        circlePaint.setColor(circleColor);


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        //文字大小
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        //文字颜色
        textPaint.setColor(textColor);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill first, then the line over it, then labels, and the cursor last so it sits on top.
        drawBottomLine(canvas);
        drawLine2(canvas);
        drawText(canvas);
        // The cursor appears only when showHigh is 0 and the bump has left its resting x, which
        // onMeasure restores on every measure pass.
        if (showHigh == 0 && defaultCenterX != circleCenterX) {
            drawHighLine(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHigh = MeasureSpec.getSize(heightMeasureSpec);
        //默认圆心位置靠右
        defaultCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        circleCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        circleCenterY = (viewHigh - MeasureUtils.dp2px(circleRadius) * 2);
        {   //计算文字绘制的开始坐标位置 以及间距
            // Example for viewWidth 1080 and R = 30: 90, 315, 540, 765 and 990, with X2 and X4 the
            // midpoints of their neighboring anchors.
            timeTextX1 = MeasureUtils.dp2px(circleRadius) * 3;
            timeTextX2 = (MeasureUtils.dp2px(circleRadius) * 3 + viewWidth / 2) / 2;
            timeTextX3 = viewWidth / 2;
            timeTextX4 = (viewWidth / 2 + (viewWidth - MeasureUtils.dp2px(circleRadius) * 3)) / 2;
            timeTextX5 = (viewWidth - MeasureUtils.dp2px(circleRadius) * 3);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press within R px of either edge goes to the default handling without moving
                // the bump; otherwise the bump jumps to the finger and the parent is told not to
                // intercept, so a scrolling container does not take over the drag.
                if (ev.getX() < MeasureUtils.dp2px(circleRadius) || ev.getX() > viewWidth - MeasureUtils.dp2px(circleRadius)) {
                    return super.onTouchEvent(ev);
                }
                circleCenterX = ev.getX();
                downX = ev.getX();
                downY = ev.getY();
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The lower bound subtracts R from itself, so any x with 0 < x < viewWidth is
                // accepted. The raw x and y go to the chart's getHighlightByTouchPoint, which
                // treats them as chart coordinates; lineChart is used when both charts are set,
                // and the true argument makes highlightValue notify the chart's selection
                // listener.
                if (ev.getX() < viewWidth && ev.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius)) {
                    circleCenterX = ev.getX();
                    if (lineChart != null) {
                        Highlight h = lineChart.getHighlightByTouchPoint(ev.getX(), ev.getY());
                        lineChart.highlightValue(h, true);
                    } else if (barChart != null) {
                        Highlight h = barChart.getHighlightByTouchPoint(ev.getX(), ev.getY());
                        barChart.highlightValue(h, true);
                    }
                    moveX = ev.getX();
                    moveY = ev.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (ev.getX() < viewWidth && ev.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius)) {
                    circleCenterX = ev.getX();
                    if (lineChart != null) {
                        Highlight h = lineChart.getHighlightByTouchPoint(ev.getX(), ev.getY());
                        lineChart.highlightValue(h, true);
                    } else if (barChart != null) {
                        Highlight h = barChart.getHighlightByTouchPoint(ev.getX(), ev.getY());
                        barChart.highlightValue(h, true);
                    }
                    moveX = ev.getX();
                    moveY = ev.getY();
                    invalidate();
                }
                // Interception is re-enabled on every release, whether or not the final x was in
                // range.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Apart from the edge press returned above, every event is reported as consumed, including
        // moves outside the accepted range, so the view keeps receiving the gesture.
        return true;
    }

    private BarChart barChart;

    public void setBarChart(BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * 是否绘制文本
     */
    public void setDrawText(boolean isDrawText) {
        this.isDrawText = isDrawText;
    }

    private List<String> textList = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, without copying, and redraws; drawText picks its
     * branch from the list size on each frame.
     */
    public void setDrawTextData(List<String> textList) {
        this.textList = textList;
        invalidate();
    }


    public void setLineChart(LineChart mLineChart) {
        this.lineChart = mLineChart;
    }

    public void setShowHigh(int showHigh) {
        this.showHigh = showHigh;
        invalidate();
    }

    /**
     * Clears and refills the current textList in place with two entries, so drawText takes its
     * two-label branch, putting bT at the left anchor and eT at the right; after setDrawTextData
     * this changes the list that was passed in.
     */
    public void setSleepDate(String bT, String eT) {
        textList.clear();
        textList.add(bT);
        textList.add(eT);
        invalidate();
    }
}
