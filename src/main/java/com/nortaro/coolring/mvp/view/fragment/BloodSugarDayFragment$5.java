package com.nortaro.coolring.mvp.view.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class BloodSugarDayFragment$5 implements IAxisValueFormatter {
  
  /**
   * X is minutes of the day. Values at or below 0 show 00:00 and at or above 1440 show 23:59.
   */
  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    if (value <= 0.0D || value >= 1440.0F) {
      String str;
      if (value <= 0.0D) {
        str = "00:00";
      } else {
        str = "23:59";
      } 
      return str;
    } 
    // Only minutes 0, 300, 700, 1100 and 1400 get a label; all others stay blank.
    int i = (int)value;
    if (i == 0)
      return "00:00"; 
    if (i == 300)
      return "05:00"; 
    if (i == 700)
      return "11:40"; 
    if (i == 1100)
      return "18:20"; 
    if (i == 1400)
      return "23:59"; 
    return "";
  }
}
