/*
 * Feeds a ViewPager with fragments and optional tab titles from lists the caller supplies, both
 * indexed by page position.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器，页面和标题都由调用方给出。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> titleList;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        this(fm, fragmentList, null);
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        // Null lists become empty ones; lists that are given are kept by reference, not copied.
        this.fragmentList = fragmentList == null ? new ArrayList<>() : fragmentList;
        this.titleList = titleList == null ? new ArrayList<>() : titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * 没有对应标题时返回null
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages: with three fragments and two titles, position 2
        // gets null.
        return position < titleList.size() ? titleList.get(position) : null;
    }
}
