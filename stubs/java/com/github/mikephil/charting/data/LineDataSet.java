// Stand-in for MPAndroidChart's LineDataSet (library not served): points joined by a straight or cubic line, with circles and fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * Only two modes here; the library's Mode also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode {LINEAR, CUBIC_BEZIER}

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float circleRadius = 4f;
    private List<Integer> circleColors = new ArrayList<>();
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha = 85;
    private float highlightLineWidth = 0.5f;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored as given; the library clamps it to 0.2–10 dp and converts it to pixels.
     */
    public void setLineWidth(float widthDp) {
        lineWidth = widthDp;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Stored as given; the library converts radii of at least 1 to pixels and ignores smaller
     * ones.
     */
    public void setCircleRadius(float radiusDp) {
        circleRadius = radiusDp;
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(index % circleColors.size());
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    public void setCircleColors(int... colors) {
        circleColors.clear();
        for (int c : colors) circleColors.add(c);
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /**
     * Stored in dp here; the library converts it to pixels.
     */
    public void setHighlightLineWidth(float widthDp) {
        highlightLineWidth = widthDp;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlight;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }
}
