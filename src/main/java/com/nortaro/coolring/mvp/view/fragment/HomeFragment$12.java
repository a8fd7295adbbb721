/*
 * Acts only on true values: the fragment refreshes its data first, and then the presenter runs
 * syncAllData_to_hg. False values do nothing.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import com.nortaro.coolring.mvp.presenter.fgPresenter.HomePresenter;

class HomeFragment$12 implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HomeFragment$12(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        if (bool.booleanValue()) {
            HomeFragment.invokeRefreshData(this.fragment);
            ((HomePresenter) this.fragment.mPresenter).syncAllData_to_hg();
        }
    }
}
