package com.nortaro.coolring.mvp.view.fragment;

import com.nortaro.commonlib.widget.CalenderSelectorView;

class BloodSugarWeekFragment$1 implements CalenderSelectorView.OnValueChangeListener {
    public final BloodSugarWeekFragment fragment;

    public BloodSugarWeekFragment$1(BloodSugarWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange(int type, long timestamp, long timestamp2) {
        BloodSugarWeekFragment.setCurrentSelectTs(fragment, timestamp);
        fragment.mPresenter.load7DayData(timestamp);
        fragment.mPresenter.loadDayBs(System.currentTimeMillis());
    }
}
