package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.depository.MyLiveData;

class BloodSugarWeekFragment$3 implements Observer<Long> {
    public final BloodSugarWeekFragment fragment;

    @Override
    public void onChanged(Long maturity) {
        // A value of 0 means no pending switch. Posting 0 afterwards clears the request, so
        // redelivering the latest value cannot jump dates again.
        if (maturity == 0L) return;
        long time = maturity;
        BloodSugarWeekFragment.setCurrentSelectTs(fragment, time);
        fragment.mPresenter.loadDayBs(time);
        fragment.mPresenter.load7DayData(time);
        BloodSugarWeekFragment.getBinding(fragment).includeCalender.csvCalender.setTime(time);
        //重置时间
        MyLiveData.getInstance().bsSwitchDateLiveData.postValue(0L);

    }

    public BloodSugarWeekFragment$3(BloodSugarWeekFragment fragment) {
        this.fragment = fragment;
    }
}
