package com.nortaro.coolring.mvp.view.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nortaro.commonlib.utils.UnitUtil;

// Y axis labels: mmol/L values as they are, otherwise multiplied by 18
class BloodSugarWeekFragment$6 implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncates to an int, e.g. 6.9 becomes 6. If the unit is not mmol/L, 6 becomes "108".
        int i = (int) value;
        // The value 1 always gets an empty label, in either unit.
        if (i == 1) return "";
        if (UnitUtil.isMmol_L()) {
            return i + "";
        } else {
            return i * 18 + "";
        }
    }

    public BloodSugarWeekFragment$6() {
    }
}
