// Stand-in for MPAndroidChart's BarLineChartBase (library not served): x/y axes, grid, labels, a draggable x window and value<->pixel mapping.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /** The drawing area in pixels. */
    protected final RectF mContent = new RectF();
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private boolean autoScaleMinMax;
    private int maxVisibleCount = 100;
    private float maxHighlightDistance = 500f;
    private float viewStartX = -Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether dragging moves the visible x window (when zoomed in); otherwise dragging moves the highlight. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Zoom follows setScaleMinima only; there is no pinch zoom, so these switches have nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The switch is ignored here; in MPAndroidChart, pinch zoom lets one two-finger gesture scale
     * both axes at once.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** When on, the y range fits the values inside the visible x window. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /** Values are written next to points only while fewer than this many entries are visible. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** Farthest distance (dp) from a value at which a touch still highlights it. */
    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    /** Zooms in so that at most 1/scaleX of the x range is visible. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored in this stub, so the y axis never zooms; MPAndroidChart applies both
        // minimum scales.
        if (mViewPortHandler.getScaleX() < scaleX) mViewPortHandler.setScaleX(scaleX);
        invalidate();
    }

    /** Moves the visible x window so that it starts at the given x value. */
    public void moveViewToX(float xValue) {
        viewStartX = xValue;
        invalidate();
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        prepare();
        float[] p = toPixel(e.getX(), e.getY(), axis);
        return new MPPointF(p[0], p[1]);
    }

    /** Half the padding added on both ends of the x range (bars need room for their width). */
    protected float xRangePadding() {
        return 0f;
    }

    /** Whether the y range must contain zero (bars grow from zero). */
    protected boolean yRangeIncludesZero() {
        return false;
    }

    /** Whether x runs vertically (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    protected float visibleXRange() {
        return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mViewPortHandler.getScaleX();
    }

    protected float visibleXStart() {
        return viewStartX;
    }

    protected boolean isVisibleX(float x) {
        return x >= viewStartX - 1e-3f && x <= viewStartX + visibleXRange() + 1e-3f;
    }

    /** Computes the axis ranges and the drawing area for the current data and size. */
    protected void prepare() {
        if (isEmpty()) return;
        float pad = xRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad, 0f, 0f);
        viewStartX = Math.max(mXAxis.mAxisMinimum, Math.min(viewStartX, mXAxis.mAxisMaximum - visibleXRange()));
        calcYAxis(mAxisLeft);
        calcYAxis(mAxisRight);
        boolean h = isHorizontal();
        AxisBase sideAxis = h ? mXAxis : mAxisLeft;
        float left = mExtraLeft + dp(4) + labelWidth(sideAxis);
        float right = mExtraRight + dp(4) + (h ? 0 : labelWidth(mAxisRight));
        AxisBase bottomAxis = h ? mAxisLeft : mXAxis;
        float bottom = mExtraBottom + dp(4) + legendHeight()
                + (bottomAxis.isEnabled() && bottomAxis.isDrawLabelsEnabled() ? dp(bottomAxis.getTextSize()) + dp(4) : 0);
        mContent.set(left, mExtraTop + dp(8), getWidth() - right, getHeight() - bottom);
    }

    private void calcYAxis(YAxis axis) {
        float[] range = yRange(axis.getAxisDependency());
        // an axis no set depends on shows the range of all sets
        if (range[0] > range[1]) range = yRange(null);
        if (range[0] > range[1]) range[0] = range[1] = 0;
        float spaceBottom = axis.getSpaceBottom() / 100f, spaceTop = axis.getSpaceTop() / 100f;
        if (yRangeIncludesZero()) {
            // bars stand on zero: no space is added beyond it
            if (range[0] >= 0) spaceBottom = 0;
            if (range[1] <= 0) spaceTop = 0;
            range[0] = Math.min(range[0], 0);
            range[1] = Math.max(range[1], 0);
        }
        axis.calculate(range[0], range[1], spaceBottom, spaceTop);
    }

    private float[] yRange(YAxis.AxisDependency dependency) {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (dependency != null && set.getAxisDependency() != dependency) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (autoScaleMinMax && !isVisibleX(e.getX())) continue;
                range[0] = Math.min(range[0], e.getY());
                range[1] = Math.max(range[1], e.getY());
            }
        }
        return range;
    }

    private float labelWidth(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : axis.computeLabelValues()) w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return w + dp(4);
    }

    /** Pixel position of a value pair, against the left or right y axis. */
    protected float[] toPixel(float x, float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT && mAxisRight.isEnabled() ? mAxisRight : mAxisLeft;
        float fx = (x - viewStartX) / visibleXRange();
        float fy = (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        if (isHorizontal())
            return new float[]{mContent.left + fy * mContent.width(), mContent.bottom - fx * mContent.height()};
        return new float[]{mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height()};
    }

    /** The x value under a pixel position. */
    protected float xValueAt(float px, float py) {
        float f = isHorizontal() ? (mContent.bottom - py) / mContent.height() : (px - mContent.left) / mContent.width();
        return viewStartX + f * visibleXRange();
    }

    /** Rectangle in pixels spanning two value pairs. */
    protected RectF valueRect(float x1, float y1, float x2, float y2, YAxis.AxisDependency dependency) {
        float[] a = toPixel(x1, y1, dependency);
        float[] b = toPixel(x2, y2, dependency);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty()) return null;
        prepare();
        float xValue = xValueAt(x, y);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE, bestAcross = Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            int index = set.getEntryIndexNearX(xValue);
            if (index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
            float along = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
            float across = isHorizontal() ? Math.abs(p[0] - x) : Math.abs(p[1] - y);
            if (along < bestAlong || (along == bestAlong && across < bestAcross)) {
                bestAlong = along;
                bestAcross = across;
                best = (float) Math.hypot(along, across) <= dp(maxHighlightDistance) || isBarChart()
                        ? new Highlight(e.getX(), e.getY(), i) : null;
            }
        }
        return best;
    }

    /** Bars are picked by their column, whatever the distance to their top. */
    protected boolean isBarChart() {
        return false;
    }

    @Override
    protected void onDrag(MotionEvent event, float dx) {
        if (dragEnabled && mViewPortHandler.getScaleX() > 1f && !isEmpty()) {
            // A horizontal chart gets a shift of zero, so dragging never pans it here, and
            // vertical finger movement is never used; MPAndroidChart pans horizontal bar charts
            // along the screen's vertical and can pan y as well.
            float shift = (isHorizontal() ? 0 : dx) / mContent.width() * visibleXRange();
            viewStartX -= shift;
            if (mGestureListener != null) mGestureListener.onChartTranslate(event, dx, 0);
            invalidate();
        } else {
            super.onDrag(event, dx);
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawAxes(canvas);
        canvas.save();
        canvas.clipRect(mContent.left, mContent.top - dp(8), mContent.right, mContent.bottom);
        drawData(canvas);
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = mData.getEntryForHighlight(h);
                if (set != null && e != null && set.isHighlightEnabled()) drawHighlight(canvas, set, e);
            }
        }
        canvas.restore();
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(borderColor);
            canvas.drawRect(mContent, mPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e);

    /** Writes the values of a set next to their points, when the set asks for it and few enough are visible. */
    protected void drawValues(Canvas canvas, IDataSet<? extends Entry> set, float offsetDp) {
        // The limit is checked against this one set's entry count; MPAndroidChart compares the
        // entry count of all the chart data.
        if (!set.isDrawValuesEnabled() || set.getEntryCount() >= maxVisibleCount * mViewPortHandler.getScaleX()) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (!isVisibleX(e.getX())) continue;
            float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
            canvas.drawText(mData.formatValue(e.getY()), p[0], p[1] - dp(offsetDp), mTextPaint);
        }
    }

    private void drawAxes(Canvas canvas) {
        boolean h = isHorizontal();
        YAxis.AxisDependency left = YAxis.AxisDependency.LEFT;
        if (mXAxis.isEnabled()) {
            setupText(mXAxis, h ? Paint.Align.RIGHT : Paint.Align.CENTER);
            for (float v : mXAxis.computeLabelValues()) {
                if (!isVisibleX(v)) continue;
                float[] p = toPixel(v, mAxisLeft.mAxisMinimum, left);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    setupGrid(mXAxis);
                    if (h) canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
                    else canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                }
                if (!mXAxis.isDrawLabelsEnabled()) continue;
                String label = mXAxis.getFormattedLabel(v);
                if (h) {
                    canvas.drawText(label, mContent.left - dp(4), p[1] + mTextPaint.getTextSize() / 3, mTextPaint);
                } else {
                    float lx = p[0];
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = mTextPaint.measureText(label) / 2;
                        lx = Math.max(half, Math.min(getWidth() - half, lx));
                    }
                    // X labels always go below the drawing area in this stub; MPAndroidChart
                    // places them by the XAxis position, which defaults to the top.
                    canvas.drawText(label, lx, mContent.bottom + dp(4) + mTextPaint.getTextSize(), mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                setupLine(mXAxis);
                if (h) canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
                else canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft);
        // With horizontal bars the right axis is never drawn here; MPAndroidChart's horizontal bar
        // chart draws it along the top.
        if (!h) drawYAxis(canvas, mAxisRight);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean h = isHorizontal();
        boolean rightSide = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        setupText(axis, h ? Paint.Align.CENTER : rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (float v : axis.computeLabelValues()) {
            float[] p = toPixel(visibleXStart(), v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                setupGrid(axis);
                if (h) canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                else canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
            }
            if (!axis.isDrawLabelsEnabled()) continue;
            String label = axis.getFormattedLabel(v);
            if (h) canvas.drawText(label, p[0], mContent.bottom + dp(4) + mTextPaint.getTextSize(), mTextPaint);
            else canvas.drawText(label, rightSide ? mContent.right + dp(4) : mContent.left - dp(4),
                    p[1] + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
            float[] p = toPixel(visibleXStart(), 0, axis.getAxisDependency());
            mPaint.setPathEffect(null);
            mPaint.setColor(axis.getZeroLineColor());
            mPaint.setStrokeWidth(dp(1));
            if (h) canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
            else canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            setupLine(axis);
            float x = rightSide ? mContent.right : mContent.left;
            if (h) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            else canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void setupText(AxisBase axis, Paint.Align align) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
    }

    private void setupGrid(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(1));
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
    }

    private void setupLine(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
    }
}
