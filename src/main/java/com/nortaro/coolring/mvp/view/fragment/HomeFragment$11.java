/*
 * Calls the fragment's syncDataFinish on each emission and ignores the Boolean value.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

class HomeFragment$11 implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HomeFragment$11(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        this.fragment.syncDataFinish();
    }
}
