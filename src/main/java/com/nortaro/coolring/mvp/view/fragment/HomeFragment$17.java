/*
 * When run, hides the advice text and recomputes the tip, but only if the presenter's totalScore
 * is still 0 at that moment. A nonzero score leaves the views unchanged.
 */
package com.nortaro.coolring.mvp.view.fragment;

import com.nortaro.coolring.mvp.presenter.fgPresenter.HomePresenter;

class HomeFragment$17 implements Runnable {
    public final HomeFragment fragment;

    public HomeFragment$17(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeFragment homeFragment = this.fragment;
        if (((HomePresenter) homeFragment.mPresenter).totalScore == 0) {
            HomeFragment.getHomeBinding(homeFragment).tvTotalScoreAdvice.setVisibility(8);
            HomeFragment.invokeSetAdviceTip(homeFragment);
        }
    }
}
