/*
 * Pages through a list of fragments supplied by the caller, using the list's size as the page
 * count and its entries as the pages. setFragments swaps in a new list and notifies the pager.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ShiMiGameFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so changes made to the caller's list show up here.
     */
    private List<Fragment>  fragmentList;
    public ShiMiGameFragmentAdapter(@NonNull FragmentManager fm,List<Fragment>  fragmentList) {
        super(fm);
        this.fragmentList=fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public void setFragments(List<Fragment> fragmentList){
        this.fragmentList=fragmentList;
        notifyDataSetChanged();
    }
}
