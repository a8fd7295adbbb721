// Stand-in for MPAndroidChart's ScatterChart (library not served): keeps the scatter data it is given and draws a shape per point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    /**
     * Only square and circle exist here; MPAndroidChart's ScatterShape also has triangle, cross, X
     * and chevron shapes.
     */
    public enum ScatterShape {SQUARE, CIRCLE}

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (ScatterDataSet set : mData.getDataSets()) {
            float half = dp(set.getScatterShapeSize()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX())) continue;
                float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                mPaint.setColor(set.getColor(i));
                if (set.getScatterShape() == ScatterShape.CIRCLE) canvas.drawCircle(p[0], p[1], half, mPaint);
                else canvas.drawRect(p[0] - half, p[1] - half, p[0] + half, p[1] + half, mPaint);
            }
            drawValues(canvas, set, set.getScatterShapeSize() / 2 + 4);
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(((ScatterDataSet) set).getHighlightLineWidth()));
        canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
    }
}
