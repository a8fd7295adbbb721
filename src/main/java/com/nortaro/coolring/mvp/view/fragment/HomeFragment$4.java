/*
 * Converts a real-time oxygen reading's seconds to milliseconds, so 60 gives 60000; the 1000L
 * literal makes the product a long. It then reloads the oxygen card's day and sets its value, but
 * only if the card exists.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

class HomeFragment$4 implements Observer<K6_DATA_TYPE_REAL_O2> {
    public final HomeFragment fragment;

    public HomeFragment$4(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(K6_DATA_TYPE_REAL_O2 realO2) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getBoCardView(fragment) != null) {
            HomeFragment.getBoCardView(fragment).loadDayBoDate(realO2.getTime() * 1000L);
            HomeFragment.getBoCardView(fragment).setBoValue(realO2.getValue());
        }
    }
}
