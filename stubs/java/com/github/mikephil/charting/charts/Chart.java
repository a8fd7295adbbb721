// Stand-in for MPAndroidChart's Chart (library not served): a view that keeps its data, draws it (or a no-data text) and turns touches into highlighted values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /** Selects the paint of the no-data text in getPaint. */
    public static final int PAINT_INFO = 7;

    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener mGestureListener;
    private float downX, lastX;
    private boolean moved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and any highlight; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after the entries of the data changed, so the bounds are computed again. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public Paint getPaint(int which) {
        // Only the no-data paint is returned; MPAndroidChart also returns the description paint
        // for PAINT_DESCRIPTION, which gives null here.
        return which == PAINT_INFO ? infoPaint : null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** There is no zoom gesture here, so a double tap never zooms. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    /** Extra space (dp) around the drawing area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left);
        mExtraTop = dp(top);
        mExtraRight = dp(right);
        mExtraBottom = dp(bottom);
    }

    /** Highlights the entry the highlight points at (none for null), telling the listener when asked to. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (callListener && selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    /** Sets the highlights without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** The highlight for the value nearest to a touch point (pixels), or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        // The description is kept but never drawn in this stub, unlike MPAndroidChart, which
        // writes its enabled text near a corner.
        drawChart(canvas);
        drawLegend(canvas);
    }

    /** Fills the legend labels, colours and form sizes (dp): one per labelled data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors, List<Float> formSizes) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor());
            formSizes.add(set.getFormSize());
        }
    }

    /** Height the legend takes below the drawing area. */
    protected float legendHeight() {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || mData == null
                || legend.getVerticalAlignment() != Legend.LegendVerticalAlignment.BOTTOM) return 0;
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<>(), new ArrayList<>());
        return labels.isEmpty() ? 0 : dp(legend.getTextSize()) + dp(8);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Float> formSizes = new ArrayList<>();
        collectLegend(labels, colors, formSizes);
        if (labels.isEmpty()) return;
        mTextPaint.setTextSize(dp(legend.getTextSize()));
        mTextPaint.setColor(legend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        boolean forms = legend.getForm() != Legend.LegendForm.EMPTY;
        float gap = dp(5);
        float total = 0;
        for (int i = 0; i < labels.size(); i++)
            total += (forms ? dp(formSizes.get(i)) + gap : 0) + mTextPaint.measureText(labels.get(i)) + gap * 2;
        // The legend is always one unwrapped row, and CENTER is placed like LEFT; MPAndroidChart
        // centres the row and can wrap it or stack it vertically.
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - total - gap : gap;
        // TOP is placed like BOTTOM here, unlike MPAndroidChart, which puts the legend at the top.
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER ? getHeight() / 2f : getHeight() - dp(4);
        for (int i = 0; i < labels.size(); i++) {
            if (forms) {
                float form = dp(formSizes.get(i));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                // Every form is drawn as a square; MPAndroidChart draws circles and lines for
                // those forms.
                canvas.drawRect(x, y - form, x + form, y, mPaint);
                x += form + gap;
            }
            canvas.drawText(labels.get(i), x, y, mTextPaint);
            x += mTextPaint.measureText(labels.get(i)) + gap * 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return super.onTouchEvent(event);
        // Long press, double tap, fling and pinch never reach the gesture listener here, unlike
        // MPAndroidChart.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                moved = false;
                if (mGestureListener != null)
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    break;
                moved = true;
                onDrag(event, event.getX() - lastX);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    if (highlightPerTap) highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    performClick();
                }
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, moved
                        ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null)
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                break;
            default:
                break;
        }
        return true;
    }

    /** A finger moved sideways by dx pixels: by default the highlight follows it. */
    protected void onDrag(MotionEvent event, float dx) {
        if (highlightPerDrag) highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
    }
}
