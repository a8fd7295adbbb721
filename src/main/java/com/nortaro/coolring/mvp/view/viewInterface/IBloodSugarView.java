/*
 * Adds loadFragment, which takes both a List of Fragment objects and a List of String titles.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IBloodSugarView extends IBaseView {
    void loadFragment(List<Fragment> mFragmentList, List<String> titles);
}
