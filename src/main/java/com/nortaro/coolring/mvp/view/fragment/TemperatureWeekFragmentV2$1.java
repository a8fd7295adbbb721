package com.nortaro.coolring.mvp.view.fragment;

import com.nortaro.commonlib.widget.CalenderSelectorView;

/**
 * Handles a new week picked in the calendar view.
 */
class TemperatureWeekFragmentV2$1 implements CalenderSelectorView.OnValueChangeListener {

    public final TemperatureWeekFragmentV2 fragment;

    public TemperatureWeekFragmentV2$1(TemperatureWeekFragmentV2 fragment) {
        this.fragment = fragment;
    }

    /**
     * time becomes the chart's week start and time2 goes to getTempBase. The header text is
     * cleared so the previous selection's reading is not left on screen.
     */
    @Override
    public void onChange(int t, long time, long time2) {
        TemperatureWeekFragmentV2.applyWeekDate(fragment, time);
        TemperatureWeekFragmentV2.getWeekBarChart(fragment).getTempBase(time2);
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvStartTime.setText("");
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempValue.setText("");
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempUnit.setText("");
    }
}
