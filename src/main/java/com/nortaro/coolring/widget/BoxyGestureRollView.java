/*
 * Overlay that tracks a horizontal touch cursor over an attached MPAndroidChart LineChart or
 * BarChart and draws a vertical highlight bitmap at that cursor. onMeasure resets the cursor x
 * (circleCenterX) and its resting value defaultCenterX to 60 px from the right edge, and it
 * precomputes five label anchors. onTouchEvent moves circleCenterX with the finger, highlights the
 * chart entry under it and redraws. onDraw shows the highlight only when showHigh equals
 * SHOW_BOTTOM and the cursor has left its resting position. The path helpers build a curve with a
 * bump centered on the cursor, and the text helpers place time labels that lift over that bump.
 */
package com.nortaro.coolring.widget;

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

/**
 * @Desc 手势滚动View
 */
public class BoxyGestureRollView extends View {
    private int viewWidth;
    private int viewHigh;
    /**
     * 是否需要画文字
     */
    private boolean isDrawText;
    /**
     * Radius in dp. Every use goes through MeasureUtils.dp2px, and the scaled value, called r
     * below, sets the bump size, label offsets and touch margins.
     */
    private int circleRadius = 10;
    private Path linePath = new Path();
    private Path bottomLine = new Path();
    /**
     * Y of the filled band's top edge, which drawBottomLine sets to lineWidth below circleCenterY.
     */
    float bottomY;
    /**
     * Cursor x right after measuring. onDraw compares circleCenterX against it to tell whether the
     * user has moved the cursor yet.
     */
    private float defaultCenterX;
    private float circleCenterX;
    private float circleCenterY;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    private int circleColor;
    private int textColor;
    private int lineColor;
    private int lineWidth;
    private int highLineColor;

    /**
     * 为此值时绘制高亮线条
     */
    private static final int SHOW_BOTTOM = 0;
    /**
     * Read from the show_high attribute and changed by setShowHigh. Any value other than
     * SHOW_BOTTOM hides the highlight line.
     */
    private int showHigh;

    private Paint circlePaint;
    private Paint cruveLinePaint;
    private Paint textPaint;
    private Paint bottomLinePaint;
    private List<String> textList = new ArrayList<>();

    /**
     * Built on the first highlight draw and then kept, so its height matches the chart height at
     * that moment only.
     */
    private Bitmap cursorBitmap;
    private Paint highLinePaint;

    private int bottomLineColor;

    private LineChart lineChart;

    private BarChart barChart;
    private Context mContext;

    /**
     * Label x anchors set in onMeasure: the two ends inset by 3r, the center, and the midpoints
     * between them.
     */
    private float timeTextX1;
    private float timeTextX2;
    private float timeTextX3;
    private float timeTextX4;
    private float timeTextX5;

    public BoxyGestureRollView(Context context) {
        this(context, null);
    }

    public BoxyGestureRollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxyGestureRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        // The curve and band colors default to 0, which is fully transparent ARGB, so they stay
        // invisible unless the layout sets them. lineWidth defaults to 1 px.
        lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, 0);
        bottomLineColor = typedArray.getColor(R.styleable.GestureRollView_bottom_line_color, 0);
        highLineColor = typedArray.getColor(R.styleable.GestureRollView_height_line_color, 0xffff8900);
        circleColor = typedArray.getColor(R.styleable.GestureRollView_circle_color, 0xffff8900);
        textColor = typedArray.getColor(R.styleable.GestureRollView_text_color, 0xff000000);
        // show_high defaults to SHOW_BOTTOM, so the highlight line is drawn unless the layout sets
        // another value.
        showHigh = typedArray.getInteger(R.styleable.GestureRollView_show_high, SHOW_BOTTOM);
        typedArray.recycle();

        // init must run after the attributes are read, because each paint copies a color or width
        // field when it is created. Later changes to those fields do not reach the paints.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //高亮线条画笔
        highLinePaint = new Paint();
        highLinePaint.setStyle(Paint.Style.FILL);
        highLinePaint.setAntiAlias(true);
        highLinePaint.setStrokeWidth(1f);
        highLinePaint.setColor(highLineColor);

        //底线填充画笔
        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setColor(bottomLineColor);

        //曲线画笔
        cruveLinePaint = new Paint();
        cruveLinePaint.setStyle(Paint.Style.STROKE);
        cruveLinePaint.setAntiAlias(true);
        cruveLinePaint.setStrokeWidth(lineWidth);
        cruveLinePaint.setColor(lineColor);

        //圆圈填充画笔
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setColor(circleColor);

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(10));
        // Text is centered on the x passed to drawText, which is what lets the anchors act as
        // label centers.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    /**
     * dp转px
     */
    public int dp2px(int dp) {
        // The cast truncates toward zero, so fractional pixels are dropped. sp2px works the same
        // way.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }

    /**
     * sp转px
     */
    public int sp2px(int sp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        return px;
    }

    public void setLineChart(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onMeasure sets both values equal, so the line stays hidden after each measure pass until
        // a touch moves the cursor.
        if (showHigh == SHOW_BOTTOM && defaultCenterX != circleCenterX) {
            drawHighLine(canvas);
        }

    }

    /**
     * 绘制柱状图高亮线条
     */
    private void drawHighLine(Canvas canvas) {
        // The height comes from whichever chart is attached, the line chart first, as on touch.
        int height = (lineChart != null ? lineChart : barChart).getHeight();
        // The bitmap is 1 dp wide and height - 110 px tall. One of the charts must be attached by
        // this point, and the bitmap is not rebuilt if the chart later resizes.
        if (cursorBitmap == null) {
            Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_hight_line_white);
            cursorBitmap = Bitmap.createScaledBitmap(temp, DensityUtil.dip2px(mContext, 1), height - 110, true);
        }
        // The top y is two thirds of the space the chart leaves in this view. With viewHigh 600
        // and chart height 450 it is 150 * 2 / 3 = 100.
        canvas.drawBitmap(cursorBitmap, circleCenterX, (viewHigh - height) * 2 / 3, highLinePaint);
    }

    /**
     * 绘制底部填充
     */
    private void drawBottomLine(Canvas canvas) {
        // The band traces the same bump as drawLine, but lineWidth lower, then runs down the right
        // side and along the bottom edge. The FILL style closes the path implicitly, so everything
        // under the curve is painted.
        bottomY = circleCenterY + lineWidth;
        bottomLine.reset();
        bottomLine.moveTo(0, bottomY);
        bottomLine.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, bottomY);
        bottomLine.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), bottomY,
                circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, bottomY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX, bottomY - MeasureUtils.dp2px(circleRadius) - 10);
        bottomLine.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, bottomY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius), bottomY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, bottomY);
        bottomLine.lineTo(viewWidth, bottomY);
        bottomLine.lineTo(viewWidth, viewHigh);
        bottomLine.lineTo(0, viewHigh);
        //填充底部
        canvas.drawPath(bottomLine, bottomLinePaint);
    }

    public void setBarChart(BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * 绘制曲线
     */
    private void drawLine(Canvas canvas) {
        // The flat line runs to cx - r - 60. Two mirrored cubic curves then rise to a peak r + 10
        // px above circleCenterY at cx and return at cx + r + 60. The outline then drops to
        // viewHigh - 6r and closes back along the left side. With r = 30 the bump spans 90 px on
        // each side of the cursor and peaks 40 px up.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY,
                circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);
        linePath.lineTo(viewWidth, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);
        linePath.lineTo(0, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);

        linePath.close();
        canvas.drawPath(linePath, cruveLinePaint);
    }

    /**
     * 绘制曲线
     */
    private void drawLine2(Canvas canvas) {
        // Same curve as drawLine without the lower outline, so only the top line with its bump is
        // stroked.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY,
                circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);

        canvas.drawPath(linePath, cruveLinePaint);
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // isDrawText starts false, and setDrawText does not invalidate, so a change only shows on
        // the next redraw.
        if (isDrawText) {
            // Branches by label count. 2, 3 and 4 labels use subsets of the five anchors, 5 labels
            // or more than 12 go through doFiveText, and exactly 12 are spread evenly. Every other
            // count (1, or 6 to 11) uses a step 3 px tighter.
            if (textList == null || textList.size() <= 0) {
                //默认显示00:00  06:00  12:00  18:00   24:00
                doDefaultText(canvas);
            } else {
                //显示手环返回时间   5段显示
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
                } else if (textList.size() > 12) {
                    doFiveText(canvas);
                } else if (textList.size() == 12) {
                    // With width 1080 and r = 30 the step is 90, so the labels land at 90, 180 and
                    // so on, up to 90 + 90 * 11 = 1080 on the right edge.
                    int textNum = viewWidth / textList.size();
                    int num = MeasureUtils.dp2px(circleRadius) * 3;
                    for (int i = 0; i < 12; i++) {
                        doDrawText(canvas, null, textList.get(i), textNum * i + num);
                    }
                } else {
                    // For 8 labels at width 1080 the step is 135 - 3 = 132, giving x = 90, 222 and
                    // so on, up to 90 + 132 * 7 = 1014.
                    int textNum = viewWidth / textList.size() - 3;
                    int num = MeasureUtils.dp2px(circleRadius) * 3;
                    //其他  文本
                    for (int i = 0; i < textList.size(); i++) {
                        doDrawText(canvas, null, textList.get(i), textNum * i + num);
                    }
                }
            }
        }
    }

    /**
     * 处理默认图表
     */
    private void doDefaultText(Canvas canvas) {
        doDrawText(canvas, null, "00:00", timeTextX1);
        doDrawText(canvas, null, "06:00", timeTextX2);
        doDrawText(canvas, null, "12:00", timeTextX3);
        doDrawText(canvas, null, "18:00", timeTextX4);
        doDrawText(canvas, null, "24:00", timeTextX5);
    }

    /**
     * 处理五个文本值
     */
    private void doFiveText(Canvas canvas) {
        // Picks the first, quarter, middle, three-quarter and last labels by index. 24 labels give
        // indices 0, 6, 12, 18 and 23, and 5 labels give 0 to 4 in order.
        int size = textList.size();
        int middle = size / 2;
        int num = middle / 2;

        doDrawText(canvas, null, textList.get(0), timeTextX1);
        doDrawText(canvas, null, textList.get(num), timeTextX2);
        doDrawText(canvas, null, textList.get(middle), timeTextX3);
        doDrawText(canvas, null, textList.get(middle + num), timeTextX4);
        doDrawText(canvas, null, textList.get(textList.size() - 1), timeTextX5);
    }

    /**
     * 设置绘制文本值
     */
    public void setDrawTextData(List<String> textList) {
        // The list is held as given, so setSleepDate later clears and refills this same object.
        this.textList = textList;
        invalidate();
    }

    public void setSleepDate(String date1, String date2) {
        // Replaces the held list's contents with two labels, which drawText places at the two end
        // anchors.
        textList.clear();
        textList.add(date1);
        textList.add(date2);
        invalidate();
    }

    /**
     * 绘制中间文本
     */
    private void doDrawText(Canvas canvas, String textName, String time, float timeNum) {
        // The label height follows its horizontal distance d from the cursor. Within 50 px it sits
        // above the bump peak, beyond 110 px it sits just over the flat line, and in between it
        // slides linearly.
        if (Math.abs(circleCenterX - timeNum) < 50) {
            canvas.drawText(time, timeNum, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25, textPaint);
            if (textName != null) {
                canvas.drawText(textName, timeNum, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53, textPaint);
            }
        } else if (Math.abs(circleCenterX - timeNum) > 110) {
            canvas.drawText(time, timeNum, circleCenterY - 10, textPaint);
            if (textName != null) {
                canvas.drawText(textName, timeNum, circleCenterY - 38, textPaint);
            }
        } else {
            float speedText = MeasureUtils.dp2px(circleRadius) + 15;
            float distanceFromCenter = Math.abs(circleCenterX - timeNum);
            // The offset grows from 0 at d = 50 to r + 15 at d = 110. At that point y equals
            // circleCenterY - 10 and matches the far branch. With r = 30 and d = 80 the offset is
            // 30 * 45 / 60 = 22.5.
            float textOffset = (distanceFromCenter - 50) * speedText / 60;
            canvas.drawText(time, timeNum, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25 + textOffset, textPaint);
            if (textName != null) {
                canvas.drawText(textName, timeNum, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53 + textOffset, textPaint);
            }
        }
    }

    public void setShowHigh(int showHigh) {
        this.showHigh = showHigh;
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        isDrawText = drawText;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Every measure pass puts the cursor back at its resting spot 60 px from the right edge,
        // so a re-measure hides the highlight until the next touch.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHigh = MeasureSpec.getSize(heightMeasureSpec);
        //中间传入的距离
        defaultCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        circleCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        // The flat part of the curve sits 2r above the bottom edge.
        circleCenterY = viewHigh - MeasureUtils.dp2px(circleRadius) * 2;

        // With width 1080 and r = 30 the anchors are 90, 315, 540, 765 and 990. Integer division
        // truncates the halves.
        timeTextX1 = MeasureUtils.dp2px(circleRadius) * 3;
        timeTextX2 = ((viewWidth / 2) + MeasureUtils.dp2px(circleRadius) * 3) / 2;
        timeTextX3 = viewWidth / 2;
        timeTextX4 = ((viewWidth / 2) + (viewWidth - MeasureUtils.dp2px(circleRadius) * 3)) / 2;
        timeTextX5 = viewWidth - MeasureUtils.dp2px(circleRadius) * 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is taken only when it is at least r from both side edges. Anywhere else,
                // the default View handling decides the result.
                if (event.getX() >= MeasureUtils.dp2px(circleRadius) && event.getX() <= viewWidth - MeasureUtils.dp2px(circleRadius)) {
                    circleCenterX = event.getX();
                    downX = event.getX();
                    downY = event.getY();
                    invalidate();
                    //通知父控件不要拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The lower bound reduces to x > 0, so a move is followed across the full width,
                // even outside the press margins.
                if (event.getX() < viewWidth && event.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius)) {
                    circleCenterX = event.getX();
                    if (lineChart != null) {
                        // The touch coordinates are this view's own, so they pick the right chart
                        // entry only when this view overlays the chart with the same origin. The
                        // line chart is used when both charts are attached.
                        Highlight highlightByTouchPoint = lineChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        lineChart.highlightValue(highlightByTouchPoint, true);
                    } else if (barChart != null) {
                        Highlight highlightByTouchPoint = barChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        barChart.highlightValue(highlightByTouchPoint, true);
                    }
                    moveX = event.getX();
                    moveY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (event.getX() < viewWidth && event.getX() > MeasureUtils.dp2px(circleRadius) - MeasureUtils.dp2px(circleRadius)) {
                    circleCenterX = event.getX();
                }
                // Lets the parent intercept again, for example to scroll, once the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning true for each action that reaches here keeps the later events of an accepted
        // gesture coming to this view.
        return true;
    }
}
