package com.nortaro.coolring.mvp.view.fragment;

import android.view.View;

import com.nortaro.coolring.mvp.view.activity.BSIntroductionActivity;

class BloodSugarDayFragment$2 implements View.OnClickListener {
  public final BloodSugarDayFragment fragment;
  
  public BloodSugarDayFragment$2(BloodSugarDayFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Opens the blood sugar introduction screen when its row is tapped.
   */
  @Override
  public void onClick(View view) {
    this.fragment.openActivity(BSIntroductionActivity.class);
  }
}
