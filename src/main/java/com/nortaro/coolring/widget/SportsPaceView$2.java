/*
 * Formats chart axis values as plain integer text, truncating the float first and returning an
 * empty label whenever the integer part is 0, so values such as 0.7 also come out blank.
 */
package com.nortaro.coolring.widget;

import androidx.core.content.StringConcat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class SportsPaceView$2 implements IAxisValueFormatter {
    final SportsPaceView sportsPaceView;

    public SportsPaceView$2(SportsPaceView view) {
        this.sportsPaceView = view;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String format;
        if ((int) value == 0) {
            format = "";
        } else {
            format = StringConcat.concat((int) value, "");
        }
        return format;
    }
}
