/*
 * Converts a real-time blood sugar reading's time from seconds to milliseconds (multiplied as a
 * long) and reloads the blood sugar card's day. Unlike the oxygen observer, it sets no value.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;

class HomeFragment$6 implements Observer<K6_DATA_TYPE_REAL_BS> {
    public final HomeFragment fragment;

    public HomeFragment$6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(K6_DATA_TYPE_REAL_BS realBs) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getBsCardView(fragment) != null) {
            HomeFragment.getBsCardView(fragment).loadDayBsDate(realBs.getTime() * 1000L);
        }
    }
}
