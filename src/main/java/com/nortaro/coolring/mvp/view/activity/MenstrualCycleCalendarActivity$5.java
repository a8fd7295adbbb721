package com.nortaro.coolring.mvp.view.activity;

import com.nortaro.coolring.mvp.presenter.MenstrualCalendarPresenter;
import com.nortaro.coolring.widget.IosSwitchButton;

class MenstrualCycleCalendarActivity$5 implements IosSwitchButton.OnSwitchButtonChangedListener {
    public final MenstrualCycleCalendarActivity activity;

    public MenstrualCycleCalendarActivity$5(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
        this.activity = menstrualCycleCalendarActivity;
    }

    @Override
    public void onCheckedChanged(boolean isOpen) {
        // The toggled date is the view's selected day. isOpen is not passed on, so only the
        // timestamp reaches the presenter.
        MenstrualCycleCalendarActivity.setClickCalendar(this.activity, MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.getSelectedCalendar());
        ((MenstrualCalendarPresenter) this.activity.presenter).operateWomanCycleData(MenstrualCycleCalendarActivity.getClickCalendar(this.activity).getTimeInMillis());
    }
}
