/*
 * Adds switchFragment, which takes a Fragment and, unlike the other view callbacks, returns a
 * FragmentTransaction rather than void.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IGpsSportView  extends IBaseView {
    FragmentTransaction switchFragment(Fragment mFragment);
}
