package com.nortaro.coolring.mvp.view.activity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.widget.CalenderSelectorView;

class MenstrualCycleCalendarActivity$2 implements CalenderSelectorView.OnValueChangeListener {
    public final MenstrualCycleCalendarActivity activity;
    public final int[] currentYmd;

    public MenstrualCycleCalendarActivity$2(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity, int[] currentYmd) {
        this.activity = menstrualCycleCalendarActivity;
        this.currentYmd = currentYmd;
    }

    @Override
    public void onChange(int direction, long currentStartTime, long currentEndTime) {
        // The first day of the month three past currentYmd[1] is the last page, matching the
        // selector's max time. The arrow is hidden (4) only on an exact match and shown (0)
        // otherwise.
        long maxTime = TimeUtil.ymd2Date(this.currentYmd[0], this.currentYmd[1] + 3, 1).getTime();
        MenstrualCycleCalendarActivity.getCsvCalender(this.activity).setNextVisibility(currentStartTime == maxTime ? 4 : 0);
        if (direction == -1) {
            MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.scrollToPre();
        } else {
            MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.scrollToNext();
        }
    }
}
