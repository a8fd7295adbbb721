package com.nortaro.coolring.mvp.view.fragment;

import android.view.View;

import com.nortaro.coolring.mvp.view.activity.TempIntroductionActivity;

/**
 * Opens the temperature introduction screen when the explanation row is tapped.
 */
class TemperatureWeekFragmentV2$2 implements View.OnClickListener {

    public final TemperatureWeekFragmentV2 fragment;

    public TemperatureWeekFragmentV2$2(TemperatureWeekFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.launchActivity(TempIntroductionActivity.class);
    }
}
