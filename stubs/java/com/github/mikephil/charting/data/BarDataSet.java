// Stand-in for MPAndroidChart's BarDataSet (library not served): bars with per-bar (or per-stack) colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    /** Entries carry no icons in this stand-in, so there is nothing to switch off. */
    public void setDrawIcons(boolean enabled) {
    }
}
