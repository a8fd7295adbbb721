/*
 * Draws a 24-hour blood oxygen bar chart. onMeasure fixes the size and derives the guide and
 * column spacing. loadData stores the records and requests a redraw. onDraw paints four dashed
 * guide lines, then 24 default columns, then one filled column per record in its hour slot. Column
 * height is the record value taken as a percentage of the view height, so onDraw relies on the
 * fields that onMeasure computes.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.List;

/**
 * 血氧图
 */
public class BloodOxygenView extends View {

    private Paint dashedLinePaint;
    private Paint colPaint;
    private Paint colDefPaint;
    private int mWidth;
    private int mHeight;
    //柱状图的宽度
    private int columnWidth = 18;
    // 虚线之间的间距
    private int lineSpacing;
    // 柱子之间的间距
    private int columnSpacing;
    private List<BloodOxygenTb> boDatas;
    private Path cirPain;
    private Path defCirPain;
    private Context context;

    public BloodOxygenView(Context context) {
        this(context, null);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dashedLinePaint = new Paint();
        dashedLinePaint.setColor(getResources().getColor(R.color.C27));
        // 设置线宽
        dashedLinePaint.setStrokeWidth(2);
        // 设置实心样式 两种  FILL和STROKE    填充和描边
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        // 设置画笔样虚线横线（实线宽度，和虚线宽度）
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        colDefPaint = new Paint();
        colDefPaint.setColor(getResources().getColor(R.color.C28));
        colDefPaint.setStyle(Paint.Style.FILL);
        // 设置线宽
        colDefPaint.setStrokeWidth(columnWidth);
        // Round caps extend each column by half the stroke width, 9 px, past both ends, so the
        // lower cap falls outside the bottom edge and the top end is rounded.
        colDefPaint.setStrokeCap(Paint.Cap.ROUND);

        colPaint = new Paint();
        colPaint.setColor(getResources().getColor(R.color.C29));
        colPaint.setStyle(Paint.Style.FILL);
        colPaint.setStrokeWidth(columnWidth);
        colPaint.setStrokeCap(Paint.Cap.ROUND);

        defCirPain = new Path();
    }

    /**
     * 刷新数据
     */
    public void loadData(List<BloodOxygenTb> boDatas) {
        // The list is held as given, not copied, so later changes to it show up on the next
        // redraw.
        this.boDatas = boDatas;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画虚线
        canvas.drawLine(0, mHeight, mWidth, mHeight, dashedLinePaint);
        canvas.drawLine(0, mHeight - lineSpacing, mWidth, mHeight - lineSpacing, dashedLinePaint);
        canvas.drawLine(0, mHeight - lineSpacing * 2, mWidth, mHeight - lineSpacing * 2, dashedLinePaint);
        canvas.drawLine(0, mHeight - lineSpacing * 3, mWidth, mHeight - lineSpacing * 3, dashedLinePaint);


        // Column i is centered at columnWidth / 2 + (columnSpacing + columnWidth) * i. At width
        // 800 the spacing is 16, so column 23 is centered at 9 + 34 * 23 = 791 and its right edge
        // reaches 800. Each default column runs from the bottom up to mHeight / 10, which is 30 px
        // at height 300.
        for (int i = 0; i < 24; i++) {
            //画默认柱子
            canvas.drawLine(columnWidth / 2 + (columnSpacing + columnWidth) * i, mHeight, columnWidth / 2 + (columnSpacing + columnWidth) * i, mHeight / 10, colDefPaint);
        }
        if (boDatas != null && boDatas.size() > 0) {
            // Each record is matched against hours 0 to 23, so a record whose hour is outside that
            // range draws nothing. Several records for one hour overlap in the same slot, and the
            // tallest stays visible because they all use colPaint.
            for (int i = 0; i < boDatas.size(); i++) {
                for (int hour = 0; hour < 24; hour++) {
                    if (boDatas.get(i).getBoHour() == hour) {
                        // mHeight / 100f is the height of one percent. At height 300 each percent is 3 px,
                        // so a value of 95 reaches y = 15.
                        canvas.drawLine(columnWidth / 2 + (columnSpacing + columnWidth) * hour, mHeight, columnWidth / 2 + (columnSpacing + columnWidth) * hour, mHeight - mHeight / 100f * boDatas.get(i).getBoValue(), colPaint);
                    }
                }
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, uses the fixed 800 x 300 defaults
        // instead of the offered size.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 800;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = 300;
        }
        lineSpacing = mHeight / 4;

        // The 24 columns take 18 * 24 = 432 px, and the rest is shared by the 23 gaps using
        // integer division. Below 432 px the spacing turns negative and the columns overlap.
        int heightAdd = columnWidth * 24;
        columnSpacing = (mWidth - heightAdd) / 23;

        setMeasuredDimension(mWidth, mHeight);
    }
}
