/*
 * Ignores the Integer value and reloads the blood sugar card for the current time, skipping the
 * reload when that card is null.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

class HomeFragment$9 implements Observer<Integer> {
    public final HomeFragment fragment;

    public HomeFragment$9(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer num) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getBsCardView(fragment) != null) {
            HomeFragment.getBsCardView(fragment).loadDayBsDate(System.currentTimeMillis());
        }
    }
}
