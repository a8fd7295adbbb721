// Stand-in for MPAndroidChart's ViewPortHandler (library not served): how far the chart is zoomed in along x.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float scaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public float getScaleX() {
        return scaleX;
    }

    /** Zooms to the given factor, kept between 1 and the maximum. */
    public void setScaleX(float scale) {
        scaleX = Math.max(1f, Math.min(scale, maxScaleX));
    }

    public void setMaximumScaleX(float max) {
        maxScaleX = Math.max(1f, max);
        setScaleX(scaleX);
    }
}
