// Stand-in for MPAndroidChart's PieDataSet (library not served): the slices of a pie with their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {INSIDE_SLICE}

    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** How far (dp) a highlighted slice moves out of the pie. */
    public void setSelectionShift(float shiftDp) {
        selectionShift = shiftDp;
    }

    /** Values are always drawn inside their slice here, so no value lines are drawn. */
    public void setYValuePosition(ValuePosition position) {
    }

    public void setValueLineColor(int color) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart2Length(float length) {
    }
}
