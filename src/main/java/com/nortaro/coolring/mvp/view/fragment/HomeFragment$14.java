/*
 * Reruns getRecoveryScore_yd, with the fragment as an argument, and getRecoveryScore_td, using
 * MainActivity's nap total. The Integer value is ignored, and the cast requires the host activity
 * to be MainActivity.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.utils.SleepScoringRules;

class HomeFragment$14 implements Observer<Integer> {
    public final HomeFragment fragment;

    public HomeFragment$14(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer num) {
        HomeFragment homeFragment = this.fragment;
        SleepScoringRules.getRecoveryScore_yd(((MainActivity) homeFragment.mActivity).getNapAllTime(), homeFragment);
        SleepScoringRules.getRecoveryScore_td(((MainActivity) homeFragment.mActivity).getNapAllTime());
    }
}
