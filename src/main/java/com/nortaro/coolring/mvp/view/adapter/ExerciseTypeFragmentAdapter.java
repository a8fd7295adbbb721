/*
 * Pages a caller-supplied list of fragments through a FragmentStatePagerAdapter, keeping the list
 * reference as it is passed in.
 */
package com.nortaro.coolring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ExerciseTypeFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public ExerciseTypeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments no longer in the list report POSITION_NONE, so after setFragments the pager
        // removes them, while fragments still present move to their new index.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void setFragments(List<Fragment> fragments) {
        this.mFragments = fragments;
        // The list is replaced before notifying, so the pager reads the new getCount and
        // getItemPosition values.
        notifyDataSetChanged();
    }
}
