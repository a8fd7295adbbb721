// Stand-in for MPAndroidChart's ScatterDataSet (library not served): loose points drawn as shapes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float shapeSize = 15f;
    private float highlightLineWidth = 0.5f;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }

    public void setScatterShapeSize(float sizeDp) {
        shapeSize = sizeDp;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /**
     * Stored in dp here; the library converts it to pixels.
     */
    public void setHighlightLineWidth(float widthDp) {
        highlightLineWidth = widthDp;
    }
}
