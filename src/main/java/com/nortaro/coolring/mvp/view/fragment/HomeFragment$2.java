/*
 * When a heart record arrives, the heart-rate card reloads the day that contains the record's
 * start time. Nothing happens if the card has not been created.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.room.table.HeartDataTb;

class HomeFragment$2 implements Observer<HeartDataTb> {
    public final HomeFragment fragment;

    public HomeFragment$2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HeartDataTb heartDataTb) {
        HomeFragment fragment = this.fragment;
        if (HomeFragment.getHrCardView(fragment) != null) {
            HomeFragment.getHrCardView(fragment).loadDayHeart(heartDataTb.getStartTime());
        }
    }
}
