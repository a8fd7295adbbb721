/*
 * Adds loadFragment with Fragment and title lists plus an isFirstInit flag, unlike the
 * two-argument variants in the other views.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface ISleepingMusicView extends IBaseView {
    void loadFragment(List<Fragment> mFragmentList,List<String> titles,boolean isFirstInit);
}
