/*
 * Backs the home ViewPager2 with a list of fragments that only grows through addFragment; the page
 * count and each page are read straight from that list.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页ViewPager2的适配器。createFragment返回已加入的同一个实例，主页切换Tab时也用它取当前页。
 */
public class MainFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(List<Fragment> fragments) {
        // A null list is ignored, and new fragments are appended after any added earlier.
        if (fragments != null) {
            fragmentList.addAll(fragments);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
