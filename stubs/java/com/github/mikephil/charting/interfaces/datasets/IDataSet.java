// Stand-in for MPAndroidChart's IDataSet (library not served): what the charts read from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    /** Index of the entry whose x is nearest to the given x, or -1 when the set is empty. */
    int getEntryIndexNearX(float x);

    String getLabel();

    int getColor();

    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    float getXMin();

    float getXMax();

    void calcMinMax();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float sizeDp);

    boolean isHighlightEnabled();

    int getHighLightColor();

    float getFormSize();
}
