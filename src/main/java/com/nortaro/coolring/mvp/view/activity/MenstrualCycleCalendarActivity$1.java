package com.nortaro.coolring.mvp.view.activity;

import androidx.lifecycle.Observer;

import com.nortaro.commonlib.utils.DateUtils;

import java.util.Map;

class MenstrualCycleCalendarActivity$1 implements Observer<Map<String, com.haibin.calendarview.Calendar>> {
    public final MenstrualCycleCalendarActivity activity;

    @Override
    public void onChanged(Map<String, com.haibin.calendarview.Calendar> stringCalendarMap) {
        // Redraws the markers whenever the model's map changes. refreshData also sets the scheme
        // map on the view directly.
        MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.setSchemeDate(stringCalendarMap);
        stringCalendarMap.get(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyyMMdd"));
    }

    public MenstrualCycleCalendarActivity$1(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
        this.activity = menstrualCycleCalendarActivity;
    }
}
