/*
 * Rebuilds the home card views on every list change. The list itself is never read here; only the
 * fact that it changed matters.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.bean.HomeItemBean;

import java.util.List;

class HomeFragment$7 implements Observer<List<HomeItemBean>> {
    public final HomeFragment fragment;

    public HomeFragment$7(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<HomeItemBean> list) {
        HomeFragment.invokeAddCardView(this.fragment);
    }
}
