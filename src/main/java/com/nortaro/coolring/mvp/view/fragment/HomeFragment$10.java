/*
 * Registers the sport live link on every emission, whether the Boolean is true or false.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

class HomeFragment$10 implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HomeFragment$10(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        HomeFragment.invokeRegisterSportLive(this.fragment);
    }
}
