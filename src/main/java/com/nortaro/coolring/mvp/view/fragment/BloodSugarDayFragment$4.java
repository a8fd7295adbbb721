package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;

import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodSugarDayPresenter;

class BloodSugarDayFragment$4 implements Observer<K6_DATA_TYPE_REAL_BS> {
  public final BloodSugarDayFragment fragment;
  
  public BloodSugarDayFragment$4(BloodSugarDayFragment fragment) {
    this.fragment = fragment;
  }
  
  /**
   * Any live reading jumps back to now, whatever day was selected, and the reading's payload is
   * not read. The calendar is moved to match.
   */
  @Override
  public void onChanged(K6_DATA_TYPE_REAL_BS realBs) {
    BloodSugarDayFragment.setCurrentSelectTs(this.fragment, System.currentTimeMillis());
    ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
    ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
    BloodSugarDayFragment.getBinding(this.fragment).includeCalender.csvCalender.setTime(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
  }
}
