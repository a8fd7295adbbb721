package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;

class BloodSugarWeekFragment$4 implements Observer<K6_DATA_TYPE_REAL_BS> {
    public final BloodSugarWeekFragment fragment;

    @Override
    public void onChanged(K6_DATA_TYPE_REAL_BS bsSourceData) {
        BloodSugarWeekFragment.setCurrentSelectTs(fragment, System.currentTimeMillis());
        fragment.mPresenter.load24HoursData(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
        fragment.mPresenter.loadDayBs(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
        BloodSugarWeekFragment.getBinding(fragment).includeCalender.csvCalender.setTime(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
    }

    public BloodSugarWeekFragment$4(BloodSugarWeekFragment fragment) {
        this.fragment = fragment;
    }
}
