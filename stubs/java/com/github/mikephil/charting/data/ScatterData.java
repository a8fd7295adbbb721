// Stand-in for MPAndroidChart's ScatterData (library not served): the data set of a scatter chart.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData(ScatterDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
