package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodSugarDayPresenter;

class BloodSugarDayFragment$3 implements Observer<Long> {
  public final BloodSugarDayFragment fragment;
  
  public BloodSugarDayFragment$3(BloodSugarDayFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * 0 means no pending date switch. After a switch is applied, 0 is posted back so a
   * re-subscribing observer doesn't apply the old date again.
   */
  @Override
  public void onChanged(Long aLong) {

    if(aLong == 0){
      return;
    }
    BloodSugarDayFragment.setCurrentSelectTs(this.fragment, aLong);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(aLong);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(aLong);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(aLong);
    // Keeps the calendar widget in step with the date switched to here.
    BloodSugarDayFragment.getBinding(this.fragment).includeCalender.csvCalender.setTime(aLong);
    MyLiveData.getInstance().bsSwitchDateLiveData.postValue(0L);
  }
}
