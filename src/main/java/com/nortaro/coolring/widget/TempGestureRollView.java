/*
 * Draws a horizontal curve with a raised bump that follows the finger, a filled band under it, an
 * optional vertical cursor bitmap and a row of time labels, and turns drags into highlights on an
 * attached chart. onMeasure fixes the view size, the bump's starting position near the right edge
 * and five label anchor x positions. onTouchEvent moves circleCenterX and calls invalidate, and
 * onDraw rebuilds every path from circleCenterX and circleCenterY on each frame. Labels come from
 * textList, whose length picks the layout in drawText, and each label is lifted when the bump
 * comes near it.
 */
package com.nortaro.coolring.widget;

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
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.luck.picture.libs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TempGestureRollView extends View {

    private Context mContext;

    private int lineWidth;
    private int lineColor;
    private int bottomLineColor;

    private int highLineColor;

    /**
     * circleRadius is not used as pixels directly; every path and label offset converts it with
     * MeasureUtils.dp2px, and that result (r below) is the bump's horizontal half-width unit.
     */
    private int circleRadius = 10;
    private int circleColor;

    private int textColor;

    //view宽度
    private int viewWidth;
    //view高度
    private int viewHigh;
    //下阴影的Y轴坐标
    float bottomY;

    //圆心x轴坐标
    private float circleCenterX;
    //圆心Y轴坐标
    private float circleCenterY;
    //时间线控件X轴方向第一个时间点
    private float timeTextX1;
    //时间线控件X轴方向第二个时间点
    private float timeTextX2;
    //时间线控件X轴方向第三个时间点
    private float timeTextX3;
    //时间线控件X轴方向第四个时间点
    private float timeTextX4;
    //时间线控件X轴方向第五个时间点
    private float timeTextX5;

    private Path linePath = new Path();
    private Path bottomLine = new Path();

    private Paint textPaint;
    private Paint cruveLinePaint;
    private Paint bottomLinePaint;
    private Paint highLinePaint;
    private Paint circlePaint;

    //垂直线条bitmap
    private Bitmap cursorBitmap;

    //点击开始位置
    private float downX;
    /**
     * 滑动位置
     */
    private float moveX;
    //点击开始位置
    private float downY;
    /**
     * 滑动位置
     */
    private float moveY;

    /**
     * 是否显示竖线
     * 0,显示
     * 其他 不显示
     */
    private int showHigh;

    /**
     * Its size decides how drawText spreads the labels; setDrawTextData stores the caller's list
     * itself, so a later setSleepDate clears and refills that same list.
     */
    private List<String> textList = new ArrayList<>();

    /**
     * Starts false, so no labels are drawn until setDrawText(true) is called; that setter does not
     * invalidate, so the labels show at the next redraw.
     */
    private boolean isDrawText;

    //对应的折线图和柱状图，滑动时高亮对应的值
    private LineChart lineChart;
    /**
     * When both charts are set, drags highlight only lineChart; drawHighLine reads barChart's
     * height, so barChart must be set before drawing while showHigh is 0.
     */
    private BarChart barChart;

    public TempGestureRollView(Context context) {
        this(context,null);
    }

    public TempGestureRollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the GestureRollView attributes and recycles the TypedArray before init, which must run
     * after the reads because it copies the colours and line width into the paints.
     */
    public TempGestureRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray attr = mContext.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        // The stroke width and drawBottomLine both use this value as pixels.
        lineWidth = attr.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        lineColor = attr.getColor(R.styleable.GestureRollView_line_color, Color.TRANSPARENT);
        bottomLineColor = attr.getColor(R.styleable.GestureRollView_bottom_line_color, Color.TRANSPARENT);

        highLineColor = attr.getColor(R.styleable.GestureRollView_height_line_color, -30464);

        circleColor = attr.getColor(R.styleable.GestureRollView_circle_color,-30464);
        textColor = attr.getColor(R.styleable.GestureRollView_text_color, Color.BLACK);

        showHigh = attr.getInteger(R.styleable.GestureRollView_show_high,0);
        attr.recycle();
        init();
    }

    private void init() {
        highLinePaint = new Paint();
        // 填充
        highLinePaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        highLinePaint.setAntiAlias(true);
        // 为画笔设置宽度、画笔显示的效果也不同
        highLinePaint.setStrokeWidth(1);
        highLinePaint.setColor(Color.parseColor("#84EAD1"));

        bottomLinePaint = new Paint();
        // 填充
        bottomLinePaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setColor(bottomLineColor);

        // 绘制路径的画笔
        cruveLinePaint = new Paint();
        // 空心
        cruveLinePaint.setStyle(Paint.Style.STROKE);
        // 抗锯齿
        cruveLinePaint.setAntiAlias(true);
        // 为画笔设置宽度、画笔显示的效果也不同
        cruveLinePaint.setStrokeWidth(lineWidth);
        cruveLinePaint.setColor(lineColor);

        circlePaint = new Paint();
        // 填充
        circlePaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        circlePaint.setAntiAlias(true);
        // 为画笔设置宽度、画笔显示的效果也不同
        circlePaint.setStrokeWidth(1);
        circlePaint.setColor(circleColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // 10sp is converted through the display metrics, so the label size follows the user's font
        // scale.
        textPaint.setTextSize(sp2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    /**
     * The cast truncates toward zero, e.g. 1.5 px becomes 1.
     */
    public int dp2px(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }

    //sp转px
    public int sp2px(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The fill is drawn first so the stroked curve lies on its upper edge; the cursor comes
        // next and the labels last, on top of everything.
        super.onDraw(canvas);
        //画横线
        drawBottomLine(canvas);
        drawLine2(canvas);
        if (showHigh == 0) {
            drawHighLine(canvas);
        }
        //画文字
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // The spec sizes are taken as the view size in every mode, and the bump is reset to
        // viewWidth - 60, so a dragged position is lost whenever the view is measured again.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHigh = MeasureSpec.getSize(heightMeasureSpec);

        circleCenterX = MeasureSpec.getSize(widthMeasureSpec) - 60;
        circleCenterY = AppHelpers.sizeLessRadii(circleRadius, 2, viewHigh);

        // The first anchor is 3 r from the left, the third is the centre, the fifth uses the same
        // helper as circleCenterY, and the second and fourth are midpoints of their neighbours;
        // e.g. viewWidth 1080 puts the third at 540.
        timeTextX1 = MeasureUtils.dp2px(circleRadius) * 3;
        timeTextX2 = (MeasureUtils.dp2px(circleRadius) * 3 + viewWidth / 2) / 2;
        timeTextX3 = viewWidth / 2;
        timeTextX4 = (viewWidth / 2 + AppHelpers.sizeLessRadii(circleRadius, 3, viewWidth)) / 2;
        timeTextX5 = AppHelpers.sizeLessRadii(circleRadius, 3, viewWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A down within r of either edge goes to View's default handling instead of moving
                // the bump.
                if (event.getX()<MeasureUtils.dp2px(circleRadius)||event.getX()>viewWidth-MeasureUtils.dp2px(circleRadius))
                    return super.onTouchEvent(event);
                // A valid down jumps the bump to the finger and records the start point that the
                // move branch uses to judge drag direction.
                circleCenterX=event.getX();
                downX=event.getX();
                downY =event.getY();
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // The left bound works out to zero, so moves with 0 < x < viewWidth are followed.
                if (event.getX()<viewWidth&&event.getX() > MeasureUtils.dp2px(circleRadius)-MeasureUtils.dp2px(circleRadius)){
                    circleCenterX=event.getX();

                    // The touch coordinates are passed unchanged to the chart, so the highlighted
                    // entry lines up with the finger only when the chart and this view share the
                    // same horizontal layout.
                    if (lineChart != null) {
                        Highlight highlightByTouchPoint = lineChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        lineChart.highlightValue(highlightByTouchPoint, true);
                    } else if (barChart != null) {
                        Highlight highlightByTouchPoint = barChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        barChart.highlightValue(highlightByTouchPoint, true);
                    }


                    moveX=event.getX();
                    moveY=event.getY();

                    // Compares total travel since the down: down at (100, 200) and move at (160,
                    // 220) give 60 > 20, so the parent may not intercept and the drag stays here;
                    // a mostly vertical drag lets a scrolling parent take over.
                    if (Math.abs(downX-moveX)>Math.abs(downY-moveY)){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
                // The bump keeps a lift position inside the view, but nothing is redrawn here and
                // the chart highlight stays.
                if (event.getX()<viewWidth&&event.getX() > MeasureUtils.dp2px(circleRadius)-MeasureUtils.dp2px(circleRadius)){
                    circleCenterX=event.getX();
                }
                // Interception is allowed again on lift so the parent can handle later gestures.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning true claims the gesture, so the moves and the up keep arriving here.
        return true;
    }

    private void doDefaultText(Canvas canvas) {
        doDrawText(canvas, null, "00:00", timeTextX1);
        doDrawText(canvas, null, "06:00", timeTextX2);
        doDrawText(canvas, null, "12:00", timeTextX3);
        doDrawText(canvas, null, "18:00", timeTextX4);
        doDrawText(canvas, null, "24:00", timeTextX5);
    }

    /**
     * A null or empty list uses the fixed 00:00 to 24:00 labels; 2, 3 and 4 entries use the end
     * anchors plus middle ones; 5 or more than 12 are sampled down to five; exactly 12 are spaced
     * viewWidth / 12 apart; 1 and 6 to 11 are spaced viewWidth / size - 3 apart.
     */
    private void drawText(Canvas canvas) {
        if (isDrawText) {
            if(textList == null || textList.size() <=0) {
                doDefaultText(canvas);
            } else if (textList.size() == 5) {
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
                // E.g. viewWidth 1080 gives width 90, so entry i sits at start + 90 i.
                int width = viewWidth / textList.size();
                int start = MeasureUtils.dp2px(circleRadius) * 3;
                for (int i = 0; i < 12; i++) {
                    doDrawText(canvas, null, textList.get(i), start + i * width);
                }
            } else {
                // Integer division comes before the subtraction: 8 entries with viewWidth 1080
                // give 135 - 3 = 132.
                int width = viewWidth / textList.size() - 3;
                int start = MeasureUtils.dp2px(circleRadius) * 3;
                for (int i = 0; i < textList.size(); i++) {
                    doDrawText(canvas, null, textList.get(i), start + i * width);
                }
            }
        }
    }

    /**
     * Picks the first and last entries plus the quarter, half and three-quarter indices by integer
     * halving: 13 entries give dex1 6, dex2 3, dex3 9 and last 12; exactly 5 entries give 0 to 4
     * in order.
     */
    private void doFiveText(Canvas canvas) {
        int dex1=textList.size()/2;
        int dex2=dex1/2;
        int dex3=dex1+dex2;
        doDrawText(canvas, null, textList.get(0), timeTextX1);
        doDrawText(canvas, null, textList.get(dex2), timeTextX2);
        doDrawText(canvas, null, textList.get(dex1), timeTextX3);
        doDrawText(canvas, null, textList.get(dex3),timeTextX4);
        doDrawText(canvas, null, textList.get(textList.size()-1), timeTextX5);
    }

    /**
     * 绘制平滑的路径
     */
    private void drawLine(Canvas canvas) {
        // Same bump as drawLine2, but the path runs down to a lower edge and closes, so the stroke
        // outlines a band.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, circleCenterY);
        linePath.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10);
        linePath.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, circleCenterY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), circleCenterY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);
        linePath.lineTo(viewWidth, AppHelpers.sizeLessRadii(circleRadius, 6, viewHigh));
        linePath.lineTo(0, AppHelpers.sizeLessRadii(circleRadius, 6, viewHigh));
        linePath.close();
        canvas.drawPath(linePath, cruveLinePaint);
    }

    private void drawLine2(Canvas canvas) {
        // linePath is shared with drawLine and is reset so no segments from the previous frame
        // remain.
        linePath.reset();
        linePath.moveTo(0, circleCenterY);
        // Flat at the baseline up to circleCenterX - r - 60, then two mirrored cubics rise to the
        // peak (circleCenterX, circleCenterY - r - 10) and drop back at circleCenterX + r + 60;
        // with circleCenterX 500 and r 30 the bump spans x 410 to 590.
        linePath.lineTo(circleCenterX-MeasureUtils.dp2px(circleRadius)-60,circleCenterY);
        linePath.cubicTo(circleCenterX-MeasureUtils.dp2px(circleRadius),circleCenterY,circleCenterX-MeasureUtils.dp2px(circleRadius)-5,circleCenterY-MeasureUtils.dp2px(circleRadius)-10,circleCenterX,circleCenterY-MeasureUtils.dp2px(circleRadius)-10);
        linePath.cubicTo(circleCenterX+MeasureUtils.dp2px(circleRadius)+5,circleCenterY-MeasureUtils.dp2px(circleRadius)-10,circleCenterX+MeasureUtils.dp2px(circleRadius),circleCenterY,circleCenterX+MeasureUtils.dp2px(circleRadius)+60,circleCenterY);
        linePath.lineTo(viewWidth, circleCenterY);

        canvas.drawPath(linePath, cruveLinePaint);
    }

    private void drawBottomLine(Canvas canvas) {
        // The same bump shifted down by lineWidth keeps the band just under the stroked curve; the
        // path then runs down to viewHigh and the fill style closes it, so the whole area below
        // the curve is painted.
        bottomY = circleCenterY + lineWidth;
        bottomLine.reset();
        bottomLine.moveTo(0, bottomY);
        bottomLine.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - 60, bottomY);
        bottomLine.cubicTo(circleCenterX - MeasureUtils.dp2px(circleRadius), bottomY, circleCenterX - MeasureUtils.dp2px(circleRadius) - 5, bottomY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX, bottomY - MeasureUtils.dp2px(circleRadius) - 10);
        bottomLine.cubicTo(circleCenterX + MeasureUtils.dp2px(circleRadius) + 5, bottomY - MeasureUtils.dp2px(circleRadius) - 10, circleCenterX + MeasureUtils.dp2px(circleRadius), bottomY, circleCenterX + MeasureUtils.dp2px(circleRadius) + 60, bottomY);
        bottomLine.lineTo(viewWidth, bottomY);
        bottomLine.lineTo(viewWidth, viewHigh);
        bottomLine.lineTo(0, viewHigh);
        canvas.drawPath(bottomLine, bottomLinePaint);
    }

    private void drawHighLine(Canvas canvas) {
        int height = barChart.getHeight();
        // Decoded and scaled once to 1dp wide and barChart height minus 80 tall, then cached, so
        // later chart height changes do not resize it; createScaledBitmap rejects a non-positive
        // size, so the chart must be taller than 80 px at the first draw.
        if (cursorBitmap == null) {
            Bitmap cursorBitmapBefore = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_temp_cursor);
            cursorBitmap = Bitmap.createScaledBitmap(cursorBitmapBefore,
                    DensityUtil.dip2px(mContext, 1), height - 80, true);
        }
        // The bitmap's left edge sits at the bump centre and its top at (viewHigh - chart height)
        // * 3 / 2 in integer arithmetic, e.g. viewHigh 300 and height 200 give 150.
        canvas.drawBitmap(cursorBitmap,  circleCenterX,(viewHigh - height) * 3 / 2, highLinePaint);
    }

    /**
     * Leaves exactly two entries, which drawText places at the first and last anchors.
     */
    public void setSleepDate(String earTime,String lastTime){
        textList.clear();
        textList.add(earTime);
        textList.add(lastTime);
        this.invalidate();
    }

    /**
     * A null list is accepted; drawText then falls back to the default labels.
     */
    public void setDrawTextData(List<String> text){
        textList = text;
        invalidate();
    }

    public void setDrawText(boolean flag) {
        isDrawText = flag;
    }

    public void setLineChart(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void setBarChart(BarChart barChart) {
        this.barChart = barChart;
    }
    /**
     * Lifts the label with the bump: within 50 px of circleCenterX it sits r + 25 above the
     * baseline, beyond 110 px it sits 10 above, and in between calc grows linearly from 0 to r +
     * 15, so both formulas meet at 110 px; r 30 at distance 80 gives calc 22.5 and y =
     * circleCenterY - 32.5.
     */
    private void doDrawText(Canvas canvas, String text,String max, float x) {
        if (Math.abs(circleCenterX-x)<50){
            canvas.drawText(max, x, circleCenterY-MeasureUtils.dp2px(circleRadius)-25, textPaint);
            if (text != null){
                canvas.drawText(text, x, circleCenterY-MeasureUtils.dp2px(circleRadius)-53, textPaint);
            }
        }else if(Math.abs(circleCenterX-x)>110){
            canvas.drawText(max, x, circleCenterY-10, textPaint);
            if (text != null){
                canvas.drawText(text, x, circleCenterY-38, textPaint);
            }
        }else {
            float calc = (MeasureUtils.dp2px(circleRadius) + 15) * (Math.abs(circleCenterX - x) - 50) / 60;
            canvas.drawText(max, x, circleCenterY-MeasureUtils.dp2px(circleRadius)-25+calc, textPaint);
            if (text != null){
                float calc2 = (MeasureUtils.dp2px(circleRadius) + 15) * (Math.abs(circleCenterX - x) - 50) / 60;
                canvas.drawText(text, x, circleCenterY-MeasureUtils.dp2px(circleRadius)-53 + calc2, textPaint);
            }
        }
    }

    /**
     * 0 shows the cursor bitmap; any other value hides it from the next draw on.
     */
    public void setShowHigh(int showHigh){
        this.showHigh = showHigh;
        invalidate();
    }

}
