/*
 * Gives the heart rate variability view its pages: initFragment builds a list with one
 * HeartRateVarDayFragment and passes it to loadFragment on the shared IHeartRateView interface.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.HeartRateVarDayFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

public class HeartRateVarPresenter<T extends IHeartRateView> extends BaseBlueTooth<T> {
    public HeartRateVarPresenter(T view) {
        super(view);
    }

    /**
     * Each call creates a new list and fragment, so repeated initFragment calls never reuse
     * instances.
     */
    private List<Fragment> getFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HeartRateVarDayFragment());
        return fragments;
    }

    public void initFragment() {
        viewRef.get().loadFragment(getFragment());
    }
}
