/*
 * Acts only on a non-empty string (null counts as empty): rebuilds the card views and rechecks the
 * top style. It then posts null to unbindHidLiveData, clears the AI request flag and the stored AI
 * result, and reruns getRecoveryScore_yd and getRecoveryScore_td with MainActivity's nap total.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.utils.SleepScoringRules;

class HomeFragment$16 implements Observer<String> {
    public final HomeFragment fragment;

    public HomeFragment$16(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String str) {
        if (!TextUtils.isEmpty(str)) {
            HomeFragment fragment = this.fragment;
            HomeFragment.invokeAddCardView(fragment);
            HomeFragment.invokeCheckPageTopStyle(fragment);
            MyLiveData.getInstance().unbindHidLiveData.postValue(null);
            HomeFragment.clearRequestAi(fragment);
            HomeFragment.setAiAnalyzeResBean(fragment, null);
            SleepScoringRules.getRecoveryScore_yd(((MainActivity) fragment.mActivity).getNapAllTime(), fragment);
            SleepScoringRules.getRecoveryScore_td(((MainActivity) fragment.mActivity).getNapAllTime());
        }
    }
}
