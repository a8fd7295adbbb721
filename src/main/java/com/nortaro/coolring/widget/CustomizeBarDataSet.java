/*
 * Bar data set that colors each bar by the band its Y value falls in, not by its index.
 */
package com.nortaro.coolring.widget;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * @Description 自定义图表属性
 */
public class CustomizeBarDataSet extends BarDataSet {
    public CustomizeBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * 按索引处的Y值所在区间返回对应的颜色。
     */
    @Override
    public int getColor(int index) {
        // Below 30 uses color 0, 30 up to 60 uses color 1, 60 up to 80 uses color 2, and 80 or
        // more, or NaN, uses color 3. For example, 59.9 gives color 1. mColors needs at least four
        // colors.
        float val = getEntryForIndex(index).getY();
        if (val < 30) {
            return mColors.get(0);
        } else if (val >= 30 && val < 60) {
            return mColors.get(1);
        } else if (val >= 60 && val < 80) {
            return mColors.get(2);
        } else {
            return mColors.get(3);
        }
    }
}
