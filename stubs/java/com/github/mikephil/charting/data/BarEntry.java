// Stand-in for MPAndroidChart's BarEntry (library not served): a bar, plain or stacked from several y values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar: its y is the sum of the stack values, drawn bottom to top. */
    public BarEntry(float x, float[] vals) {
        this(x, vals, null);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    /** The stack values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }
}
