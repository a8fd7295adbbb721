package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.depository.MyLiveData;

class TemperatureWeekFragmentV2$3 implements Observer<Long> {

    public final TemperatureWeekFragmentV2 fragment;

    @Override
    public void onChanged(Long time) {
        // 0 means there is no pending request. It is also the value this observer posts back after
        // handling one.
        if (time == 0) return;
        TemperatureWeekFragmentV2.getWeekBinding(fragment).includeCalender.csvCalender.setTime(time);
        TemperatureWeekFragmentV2.getWeekBarChart(fragment).getTempBase(time);
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvStartTime.setText("");
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempValue.setText("");
        TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempUnit.setText("");
        // Resetting to 0 stops the same time from being handled again when the LiveData redelivers
        // its last value, for example after the fragment restarts.
        MyLiveData.getInstance().tempDayLiveData.postValue(0L);
    }

    public TemperatureWeekFragmentV2$3(TemperatureWeekFragmentV2 fragment) {
        this.fragment = fragment;
    }
}
