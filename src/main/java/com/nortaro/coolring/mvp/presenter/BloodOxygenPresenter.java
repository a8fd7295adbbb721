/*
 * Supplies the blood oxygen screen with its pages: initFragment builds a list holding one new
 * BloodOxygenDayFragment and passes it to the view's loadFragment.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.BloodOxygenDayFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodOxygenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧主页面
 */
public class BloodOxygenPresenter<T extends IBloodOxygenView> extends BaseBlueTooth<T> {

    public BloodOxygenPresenter(T mView) {
        super(mView);
    }

    private List<Fragment> getFragment() {
        List<Fragment> list = new ArrayList<>();
        //实例化fragment
        Fragment oxygenDayFragment = new BloodOxygenDayFragment();
        list.add(oxygenDayFragment);
        return list;
    }


    //初始化魔板适配器
    public void initFragment() {
        // Creates a fresh fragment on each call and dereferences the view reference directly, so a
        // view must be attached.
        viewRef.get().loadFragment(getFragment());
    }

}
