package com.nortaro.coolring.mvp.view.fragment;

import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodSugarDayPresenter;

class BloodSugarDayFragment$1 implements CalenderSelectorView.OnValueChangeListener {
  public final BloodSugarDayFragment fragment;
  
  public BloodSugarDayFragment$1(BloodSugarDayFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Stores the start of the chosen range as the current day, then reloads all three data sets with
   * it.
   */
  @Override
  public void onChange(int selectType, long startTime, long endTime) {
    BloodSugarDayFragment.setCurrentSelectTs(this.fragment, startTime);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(startTime);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(startTime);
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(startTime);
  }
}
