package com.nortaro.coolring.mvp.view.activity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.SystemUtils;

class MenstrualCycleCalendarActivity$3 implements CalendarView.OnMonthChangeListener {
    public final MenstrualCycleCalendarActivity activity;

    public MenstrualCycleCalendarActivity$3(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
        this.activity = menstrualCycleCalendarActivity;
    }

    @Override
    public void onMonthChange(int year, int month) {
        SystemUtils.getSystemLanguage().contains("it");
        // CalendarView reports the month 1-based, so month - 1 moves the selector to day 1 of that
        // same month.
        MenstrualCycleCalendarActivity.getCsvCalender(this.activity).setTime(TimeUtil.ymd2Date(year, month - 1, 1).getTime());
    }
}
