// Stand-in for MPAndroidChart's LineChart (library not served): keeps the line data it is given and draws lines, fills and circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path line = new Path();
            float[] first = null, prev = null;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                if (prev == null) {
                    line.moveTo(p[0], p[1]);
                    first = p;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points keep each end's own height, and cubic intensity is not used,
                    // unlike MPAndroidChart's cubic mode.
                    float dx = (p[0] - prev[0]) / 3f;
                    line.cubicTo(prev[0] + dx, prev[1], p[0] - dx, p[1], p[0], p[1]);
                } else {
                    // STEPPED and HORIZONTAL_BEZIER sets are drawn with straight segments here.
                    line.lineTo(p[0], p[1]);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(line);
                fill.lineTo(prev[0], mContent.bottom);
                fill.lineTo(first[0], mContent.bottom);
                fill.close();
                if (set.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    set.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (!isVisibleX(e.getX())) continue;
                    float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleRadius() > 2f) {
                        // The hole always has a 2 dp radius and is white; MPAndroidChart uses the
                        // set's hole radius and colour.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], dp(2f), mPaint);
                    }
                }
            }
            drawValues(canvas, set, set.isDrawCirclesEnabled() ? set.getCircleRadius() + 4 : 4);
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        ILineDataSet line = (ILineDataSet) set;
        float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(line.getHighlightLineWidth()));
        if (line.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
        if (line.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
    }
}
