package com.nortaro.coolring.mvp.view.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nortaro.commonlib.utils.UnitUtil;

class BloodSugarDayFragment$6 implements IAxisValueFormatter {
  
  /**
   * Label 1 is blank. mmol/L shows the value as an integer; otherwise it is multiplied by 18, e.g.
   * 6 becomes 108.
   */
  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    int i = (int)value;
    return (i == 1) ? "" : (UnitUtil.isMmol_L() ? ((i + "")) : ((i * 18) + ""));
  }
}
