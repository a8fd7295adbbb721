/*
 * Gives the view a page list holding a single PressureFragment.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.PressureFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

public class PressurePresenter<T extends IHeartRateView> extends BaseBlueTooth<T> {


    public PressurePresenter(T view) {
        super(view);
    }

    /**
     * A fresh list and fragment are built on every call, so repeated initFragment calls hand the
     * view new instances.
     */
    private List<Fragment> getFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        PressureFragment pressureFragment = new PressureFragment();
        fragmentList.add(pressureFragment);
        return fragmentList;
    }

    public void initFragment() {
        viewRef.get().loadFragment(getFragment());
    }
}
