/*
 * Presenter for the sleep detail screen. It builds day, week and month fragments that all receive
 * the chosen time, then hands them to the view together with the localized tab titles in the same
 * order.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.SleepDetailFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepMonthDetailFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepWeekDetailFragment;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepDetailView;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailPresenter<T extends ISleepDetailView> extends BaseBlueTooth<T> {
    public SleepDetailPresenter(T viewRef) {
        super(viewRef);
    }

    /**
     * Titles are appended on each initFragment call and never cleared here, so a second call
     * leaves six titles for three fragments.
     */
    public List<String> titleList = new ArrayList<>();

    private List<Fragment> getFragment(long checkTimeView) {
        List<Fragment> fragments = new ArrayList<>();
        // One Bundle is shared by all three fragments. Readers must use the key exactly as
        // spelled, "CHENCK_TIME_VIEW".
        Bundle bundle = new Bundle();
        bundle.putLong("CHENCK_TIME_VIEW", checkTimeView);
        Fragment dayFragment = new SleepDetailFragment();
        Fragment weekFragment = new SleepWeekDetailFragment();
        Fragment monthFragment = new SleepMonthDetailFragment();
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);
        // The order day, week, month must match the title order in initFragment.
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        return fragments;
    }

    private long sleepTimeView;

    public void initFragment(long checkTimeView) {
        titleList.add(WordUtil.getString(R.string.Day));
        titleList.add(WordUtil.getString(R.string.Week));
        titleList.add(WordUtil.getString(R.string.Month));
        // Needs a live view; viewRef.get() is used without a check.
        viewRef.get().loadFragment(getFragment(checkTimeView), titleList);
    }
}
