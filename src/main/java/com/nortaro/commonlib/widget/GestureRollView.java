/*
 * Draws a horizontal line with a smooth hump that follows the finger, a filled band beneath it, an
 * optional vertical cursor image and a row of labels, and can drive the highlight of a linked
 * chart. onMeasure fixes the view size, the hump's starting x and five label anchors. onDraw then
 * rebuilds the paths from circleCenterX and circleCenterY on every frame. onTouchEvent moves
 * circleCenterX and calls invalidate; while dragging, it forwards the touch point to the linked
 * LineChart or BarChart and decides whether the parent may take over scrolling. Labels come from
 * setDrawTextData or setSleepDate and are drawn only after setDrawText(true).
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
 * 类描述：手势滑动控件
 */
public class GestureRollView extends View {
    /**
     * Stroke width of the curve in pixels, and also the gap by which the filled band sits below
     * the curve in drawBottomLine.
     */
    private int lineWidth;
    private int lineColor;
    private int bottomLineColor;
    private int highLineColor;
    private int circleColor;
    private int textColor;

    /**
     * Used in two ways: converted with MeasureUtils.dp2px for the hump size and label lifts, and
     * multiplied by 6 as plain pixels for the hump's flat shoulders and its initial inset from the
     * right edge.
     */
    private int circleRadius=10;

    private int viewWidth;
    private int viewHigh;
    private float circleCenterX;//小圆圆心
    private float circleCenterY;//小圆圆心
    public float bottomLineY;//底线Y坐标
    /**
     * Label anchors computed in onMeasure: the outer two sit three scaled radii in from each edge,
     * the third is the centre, and the second and fourth are the midpoints between those.
     */
    private float timeTextX1;//x第一个坐标
    private float timeTextX2;//x第二个坐标
    private float timeTextX3;//x第三个坐标
    private float timeTextX4;//x第四个坐标
    private float timeTextX5;//x第五个坐标
    private Paint cruveLinePaint;//底部的曲线
    private Paint bottomLinePaint;
    private Paint circlePaint;//小圆
    private Paint textPaint;//文本
    private Paint highLinePaint;//高度线

    private int showHigh;//0：显示高度线；1：不显示高度线

    private Path linePath = new Path();
    private Path bottomLine = new Path();
    private boolean isDrawText;//是否显示文本，默认不显示
    /**
     * Starts as an empty mutable list; setDrawTextData replaces it with the caller's own list
     * object.
     */
    private List<String> textList = new ArrayList<>();

    /**
     * Scaled in the constructor to 1 dp by 200 dp, then drawn by drawHighLine with its left edge
     * at the hump centre.
     */
    private Bitmap cursorBitmap;

    //手指按下和移动时的点
    private float downX, moveX;
    //手指按下和移动时的点
    private float downY, moveY;
    public GestureRollView(Context context) {
        this(context,null);
    }

    public GestureRollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GestureRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化属性配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureRollView);
        // Defaults to 1 px when the attribute is absent.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GestureRollView_line_width, 1);
        // The line and band colours default to transparent, so neither shows unless the layout
        // sets them.
        lineColor = typedArray.getColor(R.styleable.GestureRollView_line_color, Color.TRANSPARENT);
        bottomLineColor = typedArray.getColor(R.styleable.GestureRollView_bottom_line_color, Color.TRANSPARENT);
        highLineColor = typedArray.getColor(R.styleable.GestureRollView_height_line_color,Color.parseColor("#FFFF8900"));
        circleColor = typedArray.getColor(R.styleable.GestureRollView_circle_color, Color.parseColor("#FFFF8900"));
        textColor = typedArray.getColor(R.styleable.GestureRollView_text_color, Color.BLACK);
        showHigh = typedArray.getInteger(R.styleable.GestureRollView_show_high,1);
        typedArray.recycle();
        cursorBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_cursor);
        cursorBitmap = Bitmap.createScaledBitmap(cursorBitmap, DensityUtil.dip2px(context,1),DensityUtil.dip2px(context,200),true);

        // init must run after the attribute reads because the paints take lineWidth and the
        // colours from these fields.
        init();
    }

    private void init(){

        //高度线画笔
        highLinePaint = new Paint();
        highLinePaint.setStyle(Paint.Style.FILL);
        highLinePaint.setAntiAlias(true);
        highLinePaint.setStrokeWidth(1);
        highLinePaint.setColor(Color.parseColor("#dd5555"));

        //底部线画笔
        bottomLinePaint = new Paint();
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setColor(bottomLineColor);


        //底部曲线画笔
        cruveLinePaint = new Paint();
        cruveLinePaint.setStyle(Paint.Style.STROKE);
        cruveLinePaint.setAntiAlias(true);
        //设置画笔的宽度
        cruveLinePaint.setStrokeWidth(lineWidth);
        cruveLinePaint.setColor(lineColor);

        //小圆画笔
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setColor(circleColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        //设置画笔的字体大小
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, getResources().getDisplayMetrics()));
        // Centre alignment makes each x anchor the middle of its label, which the distance test in
        // doDrawText relies on.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }


    /**
     * 重写OnMeasure方法，获取自定义View的尺寸数据
     * @param widthMeasureSpec  是该自定义View在布局时对应的宽，其实是宽的测量规格的封装类
     * @param heightMeasureSpec 同理该自定义View在布局时对应的高
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHigh = MeasureSpec.getSize(heightMeasureSpec);

        //初始化小圆的位置
        circleCenterX = MeasureSpec.getSize(widthMeasureSpec) - circleRadius * 6;
        // The line sits two scaled radii above the bottom, leaving room for the band.
        // circleCenterX is also reset here, so a later measure pass moves the hump back to 60 px
        // from the right edge, wherever touches left it.
        circleCenterY = viewHigh - MeasureUtils.dp2px(circleRadius) * 2;

        // With a 1080 px width and dp2px(circleRadius) of 30, the anchors come out at 90, 315,
        // 540, 765 and 990; the integer divisions drop any half pixel.
        timeTextX1 = MeasureUtils.dp2px(circleRadius) * 3;
        timeTextX2 = (MeasureUtils.dp2px(circleRadius) * 3 + viewWidth / 2) / 2;
        timeTextX3 = viewWidth / 2;
        timeTextX4 = (viewWidth / 2 + viewWidth - MeasureUtils.dp2px(circleRadius) * 3) / 2;
        timeTextX5 = viewWidth - MeasureUtils.dp2px(circleRadius) * 3;
    }

    /**
     * 重写OnDraw方法，将对应数据绘图出来
     * @param canvas
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The band is drawn first so the curve, cursor and labels paint over it.
        drawBottomLine(canvas);
        drawLine2(canvas);
        if (showHigh == 0){
            drawHighLine(canvas);
        }

        drawText(canvas);
    }


    /**
     * 绘制高度线
     */
    private void drawHighLine(Canvas canvas){
        // The image's top is fixed at 15 dp; only its x follows the hump.
        canvas.drawBitmap(cursorBitmap,circleCenterX,MeasureUtils.dp2px(15),highLinePaint);
    }

    //底部线
    private void drawBottomLine(Canvas canvas) {
        // Recomputed every frame from circleCenterY, so the public bottomLineY matches the last
        // band drawn, lineWidth below the curve.
        bottomLineY = circleCenterY + lineWidth;
        bottomLine.reset();
        bottomLine.moveTo(0,bottomLineY);

        // Shape shared with drawLine2: flat until 60 px plus one scaled radius left of the centre,
        // a cubic rising to a peak one scaled radius plus 10 px above the line, a mirrored cubic
        // back down, then flat to the right edge.
        bottomLine.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - circleRadius * 6, bottomLineY);

        bottomLine.cubicTo(
                circleCenterX - MeasureUtils.dp2px(circleRadius), bottomLineY,
                circleCenterX - MeasureUtils.dp2px(circleRadius) - 5,
                bottomLineY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX,
                bottomLineY - MeasureUtils.dp2px(circleRadius) - 10
        );

        bottomLine.cubicTo(
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 5,
                bottomLineY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius),
                bottomLineY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + circleRadius * 6,
                bottomLineY
        );

        bottomLine.lineTo(viewWidth,bottomLineY);
        // Dropping to the bottom corners turns the outline into a region; a FILL paint closes the
        // path implicitly, so everything under the hump is filled.
        bottomLine.lineTo(viewWidth, viewHigh);
        bottomLine.lineTo(0, viewHigh);

        canvas.drawPath(bottomLine,bottomLinePaint);

    }

    /**
     * 绘制曲线
     */
    private void drawLine(Canvas canvas) {
        linePath.reset();

        linePath.moveTo(0,circleCenterY);

        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - circleRadius * 6, circleCenterY);

        linePath.cubicTo(
                circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY,
                circleCenterX - MeasureUtils.dp2px(circleRadius) - 5,
                circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX,
                circleCenterY - MeasureUtils.dp2px(circleRadius) - 10
        );

        linePath.cubicTo(
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 5,
                circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius),
                circleCenterY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + circleRadius * 6,
                circleCenterY
        );

        linePath.lineTo(viewWidth, circleCenterY);
        linePath.lineTo(viewWidth, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);
        linePath.lineTo(0, viewHigh - MeasureUtils.dp2px(circleRadius) * 6);
        linePath.close();
        canvas.drawPath(linePath,cruveLinePaint);
    }

    /**
     * 绘制曲线
     */
    private void drawLine2(Canvas canvas) {
        linePath.reset();

        linePath.moveTo(0,circleCenterY); //起点

        linePath.lineTo(circleCenterX - MeasureUtils.dp2px(circleRadius) - circleRadius * 6, circleCenterY);

        linePath.cubicTo(
               circleCenterX - MeasureUtils.dp2px(circleRadius), circleCenterY,
                 circleCenterX - MeasureUtils.dp2px(circleRadius) - 5,
                 circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX,
                 circleCenterY - MeasureUtils.dp2px(circleRadius) - 10
        );

        linePath.cubicTo(
                circleCenterX + MeasureUtils.dp2px(circleRadius) + 5,
                circleCenterY - MeasureUtils.dp2px(circleRadius) - 10,
                circleCenterX + MeasureUtils.dp2px(circleRadius),
                circleCenterY,
                circleCenterX + MeasureUtils.dp2px(circleRadius) + circleRadius * 6,
                circleCenterY
        );

        linePath.lineTo(viewWidth, circleCenterY);

        // Unlike the band, this path stays open and is stroked, so only the humped line itself
        // shows.
        canvas.drawPath(linePath,cruveLinePaint);
    }


    /**
     * 绘制文本
     */
    private void drawText(Canvas canvas) {

        //未开启文本显示时不绘制
        if (!isDrawText){
            return;
        }

        //默认刻度，用作预览
        if (textList == null || textList.size() <= 0){
            doDefaultText(canvas);
        } else {
            // Two, three and four labels use subsets of the five fixed anchors. Five labels, or
            // more than twelve, go through doFiveText. Twelve and the remaining counts are spaced
            // evenly from the left.
            if (textList.size() == 5){
                doFiveText(canvas);
            } else if (textList.size() == 2){
                doDrawText(canvas,null,textList.get(0),timeTextX1);
                doDrawText(canvas,null,textList.get(1),timeTextX5);
            } else if (textList.size() == 3){
                doDrawText(canvas,null,textList.get(0),timeTextX1);
                doDrawText(canvas,null,textList.get(1),timeTextX3);
                doDrawText(canvas,null,textList.get(2),timeTextX5);
            } else if (textList.size() == 4){
                doDrawText(canvas,null,textList.get(0),timeTextX1);
                doDrawText(canvas,null,textList.get(1),timeTextX2);
                doDrawText(canvas,null,textList.get(2),timeTextX4);
                doDrawText(canvas,null,textList.get(3),timeTextX5);
            } else if (textList.size() > 12){
                // More than twelve labels are thinned to five samples rather than crowded along
                // the width.
                doFiveText(canvas);
            } else if (textList.size() == 12){
                //12个文本之间的x间距
                int xSpace = viewWidth / textList.size();
                //左侧起始x坐标，为3个小圆半径
                int xMin = MeasureUtils.dp2px(circleRadius) * 3;
                for (int i = 0; i < 12 ; i ++){
                    int x = xMin + xSpace * i;
                    doDrawText(canvas,null,textList.get(i),x);
                }
            } else {
                // Counts of one and six to eleven land here. With seven labels on 1080 px the step
                // is 154 - 3 = 151, so the labels sit at xMin, xMin + 151, and so on.
                int xSpace = viewWidth/ (textList.size()) - 3;//文本之间的x间距
                int xMin = MeasureUtils.dp2px(circleRadius) * 3;

                for (int i = 0; i < textList.size() ; i ++){
                    int x = xMin + xSpace * i;
                    doDrawText(canvas,null,textList.get(i),x);
                }
            }

        }
    }

    private void doDefaultText(Canvas canvas){
        doDrawText(canvas,null,"00:00",timeTextX1);
        doDrawText(canvas,null,"06:00",timeTextX2);
        doDrawText(canvas,null,"12:00",timeTextX3);
        doDrawText(canvas,null,"18:00",timeTextX4);
        doDrawText(canvas,null,"24:00",timeTextX5);
    }
    private void doFiveText(Canvas canvas){
        // Picks the first, quarter, half, three-quarter and last entries. For 24 labels, half is
        // 12 and quarter is 6, giving indices 0, 6, 12, 18 and 23; for exactly five it takes every
        // entry in order.
        int half = textList.size() / 2;
        int quarter = half / 2;

        doDrawText(canvas,null,textList.get(0),timeTextX1);
        doDrawText(canvas,null,textList.get(quarter),timeTextX2);
        doDrawText(canvas,null,textList.get(half),timeTextX3);
        doDrawText(canvas,null, textList.get(half+quarter),timeTextX4);
        doDrawText(canvas,null,textList.get(textList.size() - 1),timeTextX5);
    }

    /**
     * Lifts a label over the hump when its anchor is near the hump centre. Within 50 px it sits
     * above the peak; beyond 110 px it sits just above the flat line; in between, the lift shrinks
     * linearly. The optional text1 is always drawn 28 px above text2.
     */
    private void doDrawText(Canvas canvas,String text1,String text2,float timeTextX){
        if (Math.abs((circleCenterX) - timeTextX ) < 50){
            canvas.drawText(text2, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25, textPaint);

            if (text1 != null){
                canvas.drawText(text1, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53, textPaint);
            }
        } else if (Math.abs((circleCenterX) - timeTextX ) > 110) {
            canvas.drawText(text2, timeTextX, circleCenterY - 10, textPaint);

            if (text1 != null){
                canvas.drawText(text1, timeTextX, circleCenterY - 38, textPaint);
            }
        }else {
            // At a 110 px gap, y reaches distance, so the baseline becomes circleCenterY - 10,
            // matching the far case with no jump.
            int distance = MeasureUtils.dp2px(circleRadius) + 15;
            // Example with dp2px(circleRadius) of 30 and an 80 px gap: distance is 45 and y is 45
            // × 30 / 60 = 22.5, so text2's baseline is circleCenterY - 30 - 25 + 22.5 =
            // circleCenterY - 32.5.
            float y = distance * (Math.abs((circleCenterX) - timeTextX ) - 50) / 60;

            canvas.drawText(text2, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 25 + y, textPaint);

            if (text1 != null){
                y = distance * (Math.abs((circleCenterX) - timeTextX ) - 50) / 60;
                canvas.drawText(text1, timeTextX, circleCenterY - MeasureUtils.dp2px(circleRadius) - 53 + y, textPaint);
            }

        }
    }


    /**
     * 设置是否显示文本
     */
    public void setDrawText(boolean drawText) {
        // No invalidate here, so the change shows at the next redraw.
        isDrawText = drawText;
    }

    /**
     * 重写onTouchEvent，根据点击、抬起、移动等不同状态来进行对应的绘图
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The raw action is switched on, so multi-touch pointer actions fall to default and still
        // return true.
        switch (event.getAction()) {
            // 触摸屏幕时刻
            case MotionEvent.ACTION_DOWN:
                // Presses within one scaled radius of either edge go to View's default handling,
                // and its result is returned; if that is false, the rest of the gesture isn't
                // delivered here.
                if (event.getX() < MeasureUtils.dp2px(circleRadius) ||
                        event.getX() > viewWidth - MeasureUtils.dp2px(circleRadius)){
                    return super.onTouchEvent(event);
                }

                circleCenterX = event.getX();

                // The press point is the origin for the direction test on later moves.
                downX = event.getX();
                downY = event.getY();

                //手指按下后刷新
                invalidate();
                break;
            // 触摸并移动时刻
            case MotionEvent.ACTION_MOVE:

                if (event.getX() < viewWidth){
                    // The lower bound works out to zero, so any x inside the view's width moves
                    // the hump.
                    if (event.getX() > MeasureUtils.dp2px(circleRadius)- MeasureUtils.dp2px(circleRadius)){
                        // 移动时候刷新
                        circleCenterX = event.getX();

                        // A linked LineChart takes precedence; the BarChart is used only when no
                        // LineChart is set. Passing true to highlightValue also notifies the
                        // chart's selection listener.
                        if (lineChart != null){
                            Highlight hl = lineChart.getHighlightByTouchPoint(event.getX(), event.getY());

                            // 将选中的点设置为最新的高亮点
                            lineChart.highlightValue(hl, true);
                        } else if (barChart != null){
                            Highlight hl = barChart.getHighlightByTouchPoint(event.getX(), event.getY());

                            // 将选中的点设置为最新的高亮点
                            barChart.highlightValue(hl, true);
                        }

                        moveX = event.getX();
                        moveY = event.getY();

                        // Compares the total displacement since the press, not the last step: a
                        // drag of 40 px across and 10 px down keeps the parent from intercepting.
                        if (Math.abs(downX - moveX) > Math.abs(downY - moveY)) {
                            //水平滑动 - 拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            //垂直滑动 - 不拦截，让外层ScrollView处理
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }

                        invalidate();
                    }
                }


                break;
            // 离开屏幕时刻
            case MotionEvent.ACTION_UP:
                // The release point moves the hump only inside the view's width, and without
                // invalidate, so the change appears at the next redraw.
                if (event.getX() > 0 && event.getX() < viewWidth){
                    circleCenterX = event.getX();
                }
                //手指抬起后不再禁用父布局滑动
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event is consumed on every path except the edge press, so this view keeps receiving
        // the rest of the gesture.
        return true;
    }

    public int getShowHigh() {
        return showHigh;
    }

    /**
     * The list is kept as given, not copied, so later changes to it show at the next redraw.
     */
    public void setDrawTextData(List<String> data){
        this.textList = data;
        invalidate();
    }

    public void setShowHigh(int showHigh) {
        this.showHigh = showHigh;
        // Redraws at once so the cursor appears or disappears immediately.
        invalidate();
    }



    private LineChart lineChart;

    /**
     * Only the reference is stored; ACTION_MOVE uses it to highlight the entry under the finger.
     */
    public void setLineChart(LineChart lineChart){
        this.lineChart = lineChart;
    }

    private BarChart barChart;

    public void setBarChart(BarChart barChart){
        this.barChart = barChart;
    }


    /**
     * Two entries make drawText pin the start time to the left anchor and the end time to the
     * right one. The current textList is changed in place, and it may be the list passed to
     * setDrawTextData.
     */
    public void setSleepDate(String startTime, String endTime) {

        textList.clear();
        textList.add(startTime);
        textList.add(endTime);

        invalidate();
    }
}
