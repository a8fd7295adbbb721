/*
 * Reloads both the HRV card and the pressure card using one heart record's start time. Each card
 * is checked for null on its own, so a missing card does not stop the other from updating.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.room.table.HeartDataTb;

class HomeFragment$3 implements Observer<HeartDataTb> {
    public final HomeFragment fragment;

    public HomeFragment$3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HeartDataTb heartDataTb) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getHrvCardView(fragment) != null) {
            HomeFragment.getHrvCardView(fragment).loadDayHeartRv(heartDataTb.getStartTime());
        }
        if (HomeFragment.getPreCardView(fragment) != null) {
            HomeFragment.getPreCardView(fragment).loadDayPressure(heartDataTb.getStartTime());
        }
    }
}
