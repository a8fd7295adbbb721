package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;

/**
 * Seconds are scaled to milliseconds as a long, then the systolic and diastolic values are passed
 * to setBpValue.
 */
class HomeFragment$5 implements Observer<K6_DATA_TYPE_REAL_BP> {
    public final HomeFragment fragment;

    public HomeFragment$5(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(K6_DATA_TYPE_REAL_BP realBp) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getBpCardView(fragment) != null) {
            HomeFragment.getBpCardView(fragment).loadDayBpDate(realBp.getTime() * 1000L);
            HomeFragment.getBpCardView(fragment).setBpValue(realBp.getBp_sbp(), realBp.getBp_dbp());
        }
    }
}
