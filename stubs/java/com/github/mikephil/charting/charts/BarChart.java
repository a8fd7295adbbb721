// Stand-in for MPAndroidChart's BarChart (library not served): keeps the bar data it is given and draws plain (or stacked) bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** When on, the x range widens by half a bar on both ends so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xRangePadding() {
        return fitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean yRangeIncludesZero() {
        return true;
    }

    @Override
    protected boolean isBarChart() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX() - half) && !isVisibleX(e.getX() + half)) continue;
                if (drawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(valueRect(e.getX() - half, mAxisLeft.mAxisMinimum, e.getX() + half, mAxisLeft.mAxisMaximum, set.getAxisDependency()), mPaint);
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(valueRect(e.getX() - half, 0, e.getX() + half, e.getY(), set.getAxisDependency()), mPaint);
                    continue;
                }
                float base = 0;
                for (int k = 0; k < stack.length; k++) {
                    mPaint.setColor(set.getColor(k));
                    canvas.drawRect(valueRect(e.getX() - half, base, e.getX() + half, base + stack[k], set.getAxisDependency()), mPaint);
                    // Each segment stacks on the running total, so a negative value continues on
                    // from the previous top. The library stacks positive values upward and
                    // negative values downward from zero.
                    base += stack[k];
                }
            }
            drawValues(canvas, set, drawValueAboveBar ? 4 : -set.getValueTextSize() - 4);
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        float half = mData.getBarWidth() / 2f;
        // A stacked bar is highlighted whole here, from zero to its total; the library can
        // highlight just the touched segment.
        RectF r = valueRect(e.getX() - half, 0, e.getX() + half, e.getY(), set.getAxisDependency());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setAlpha(((IBarDataSet) set).getHighLightAlpha());
        canvas.drawRect(r, mPaint);
        mPaint.setAlpha(255);
    }
}
