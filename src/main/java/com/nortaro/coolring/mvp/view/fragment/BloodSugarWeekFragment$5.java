package com.nortaro.coolring.mvp.view.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

// X axis labels: weekday names, index 0 is Sunday
class BloodSugarWeekFragment$5 implements IAxisValueFormatter {
    /**
     * Comparisons are exact float equality, so 1.5 or 7 returns an empty label. Granularity 1
     * keeps the axis on whole values.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0) {
            return WordUtil.getString(R.string.CE_Sun);
        } else if (value == 1) {
            return WordUtil.getString(R.string.CE_Mon);
        } else if (value == 2) {
            return WordUtil.getString(R.string.CE_Tues);
        } else if (value == 3) {
            return WordUtil.getString(R.string.CE_Wed);
        } else if (value == 4) {
            return WordUtil.getString(R.string.CE_Thu);
        } else if (value == 5) {
            return WordUtil.getString(R.string.CE_Fri);
        } else if (value == 6) {
            return WordUtil.getString(R.string.CE_Sat);
        }
        // Anything outside 0..6 gets no label.
        return "";
    }

    public BloodSugarWeekFragment$5() {
    }
}
