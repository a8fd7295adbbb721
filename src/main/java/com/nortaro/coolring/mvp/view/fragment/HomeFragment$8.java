/*
 * Ignores the Integer value and reloads the temperature card for the current time, but only when
 * that card exists.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

class HomeFragment$8 implements Observer<Integer> {
    public final HomeFragment fragment;

    public HomeFragment$8(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer num) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getTempCardView(fragment) != null) {
            HomeFragment.getTempCardView(fragment).loadDayTempDate(System.currentTimeMillis());
        }
    }
}
