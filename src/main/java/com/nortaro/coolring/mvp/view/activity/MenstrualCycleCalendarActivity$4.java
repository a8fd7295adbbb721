package com.nortaro.coolring.mvp.view.activity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

class MenstrualCycleCalendarActivity$4 implements CalendarView.OnCalendarSelectListener {
    public final MenstrualCycleCalendarActivity activity;

    public MenstrualCycleCalendarActivity$4(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
        this.activity = menstrualCycleCalendarActivity;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A null selection is ignored. Otherwise the tapped day is stored and checkOn refreshes
        // the switch and tip for it.
        if (calendar == null) {
            return;
        }
        MenstrualCycleCalendarActivity.setClickCalendar(this.activity, calendar);
        MenstrualCycleCalendarActivity.invokeCheckOn(this.activity);
    }
}
