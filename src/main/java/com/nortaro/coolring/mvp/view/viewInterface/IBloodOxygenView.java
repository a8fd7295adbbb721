/*
 * Adds loadFragment, which hands the implementer a List of AndroidX Fragment objects, with no
 * titles.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IBloodOxygenView extends IBaseView {
    void loadFragment(List<Fragment> mFragmentList);
}
