/*
 * Extends IBaseView with three callbacks: a Fragment list for loadFragment, an AppInfoBean for
 * updateApp and a String message for showEquipmentUpgradeDialog.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IMainView extends IBaseView {
    void loadFragment(List<Fragment> mFragmentList);
    void updateApp(AppInfoBean appInfo);
    void showEquipmentUpgradeDialog(String message);
}
