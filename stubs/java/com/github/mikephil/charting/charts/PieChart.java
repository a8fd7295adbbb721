// Stand-in for MPAndroidChart's PieChart (library not served): keeps the pie data it is given and draws slices, hole, centre text and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private String centerText;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawSliceText = true;
    private boolean usePercentValues;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Whether the entry labels are written on the slices. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    /** Whether slice values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    private PieDataSet set() {
        return mData.getDataSetByIndex(0);
    }

    private float total() {
        float sum = 0;
        for (int i = 0; i < set().getEntryCount(); i++) sum += Math.abs(set().getEntryForIndex(i).getY());
        return sum;
    }

    private float radius() {
        return Math.max(0, Math.min(getWidth() - mExtraLeft - mExtraRight, getHeight() - mExtraTop - mExtraBottom - legendHeight()) / 2f
                - dp(set().getSelectionShift()));
    }

    private float centerX() {
        return mExtraLeft + (getWidth() - mExtraLeft - mExtraRight) / 2f;
    }

    private float centerY() {
        return mExtraTop + (getHeight() - mExtraTop - mExtraBottom - legendHeight()) / 2f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = set();
        float total = total(), r = radius(), cx = centerX(), cy = centerY();
        if (total <= 0 || r <= 0) return;
        int highlighted = mIndicesToHighlight == null ? -1 : (int) mIndicesToHighlight[0].getX();
        float angle = rotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float shift = i == highlighted && set.isHighlightEnabled() ? dp(set.getSelectionShift()) : 0;
            float sx = cx + (float) Math.cos(mid) * shift, sy = cy + (float) Math.sin(mid) * shift;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(sx - r, sy - r, sx + r, sy + r), angle, sweep, true, mPaint);
            angle += sweep;
        }
        mPaint.setColor(holeColor);
        mPaint.setAlpha(100);
        canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, mPaint);
        mPaint.setAlpha(255);
        mPaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, mPaint);
        drawSliceTexts(canvas, set, total, r, cx, cy);
        if (centerText != null && !centerText.isEmpty()) {
            mTextPaint.setTextSize(dp(centerTextSize));
            mTextPaint.setColor(centerTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.split("\n");
            float lh = mTextPaint.getFontSpacing();
            float y = cy - lh * (lines.length - 1) / 2f + mTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lh;
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float r, float cx, float cy) {
        if (!set.isDrawValuesEnabled() && !drawSliceText) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = r * (1 + holeRadius / 100f) / 2f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius, y = cy + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled())
                canvas.drawText(mData.formatValue(usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY()), x, y, mTextPaint);
            // Entry labels here use the data set's value text colour and size, one line below the
            // value; MPAndroidChart draws them with the chart's own entry label colour and size.
            if (drawSliceText && e.getLabel() != null)
                canvas.drawText(e.getLabel(), x, y + mTextPaint.getFontSpacing(), mTextPaint);
            angle += sweep;
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors, List<Float> formSizes) {
        PieDataSet set = set();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor(i));
            formSizes.add(set.getFormSize());
        }
    }

    /** The slice under a touch point; x of the highlight is the slice index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || !set().isHighlightEnabled()) return null;
        float dx = x - centerX(), dy = y - centerY();
        float total = total();
        if (Math.hypot(dx, dy) > radius() || total <= 0) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        float acc = 0;
        for (int i = 0; i < set().getEntryCount(); i++) {
            acc += Math.abs(set().getEntryForIndex(i).getY()) / total * 360f;
            if (rel <= acc) return new Highlight(i, set().getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    /** Dragging over a pie does nothing; slices are picked by tapping. */
    @Override
    protected void onDrag(MotionEvent event, float dx) {
    }
}
