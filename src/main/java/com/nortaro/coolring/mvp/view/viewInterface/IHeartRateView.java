/*
 * Adds loadFragment with a single Fragment list parameter and no titles list.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IHeartRateView extends IBaseView {
    void loadFragment(List<Fragment> mFragmentList);
}
