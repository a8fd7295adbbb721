/*
 * Builds the day, week and month temperature tabs. initFragment adds three localized titles to
 * titleList, and getFragment creates three fragments in the same order. Both lists go to the
 * view's loadFragment, so the title at each index labels the fragment at that index.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.TemperatureDayFragment;
import com.nortaro.coolring.mvp.view.fragment.TemperatureMonthFragment;
import com.nortaro.coolring.mvp.view.fragment.TemperatureWeekFragment;
import com.nortaro.coolring.mvp.view.viewInterface.ITemperatureView;

import java.util.ArrayList;
import java.util.List;

public class TemperaturePresenter<T extends ITemperatureView> extends BaseBlueTooth<T> {


    /**
     * Public so the view can read the tab titles. initFragment fills it in day, week, month order.
     */
    public List<String> titleList = new ArrayList<>();

    public TemperaturePresenter(T iView) {
        super(iView);
    }


    /**
     * All three fragments share one Bundle that holds checkTime under "CHENCK_TIME_VIEW", so each
     * starts from the same time. The returned order (day, week, month) must match the title order
     * in initFragment.
     */
    private List<Fragment> getFragment(long checkTime) {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putLong("CHENCK_TIME_VIEW", checkTime);
        Fragment dayFragment = new TemperatureDayFragment();
        Fragment weekFragment = new TemperatureWeekFragment();
        Fragment monthFragment = new TemperatureMonthFragment();
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        return fragments;
    }

    //初始化tab和Fragment
    public void initFragment(long cmdCheckTime) {
        titleList.add(WordUtil.getString(R.string.Day));
        titleList.add(WordUtil.getString(R.string.Week));
        titleList.add(WordUtil.getString(R.string.Month));
        // viewRef.get() is used with no null check, so call initFragment only while the view is
        // attached.
        viewRef.get().loadFragment(getFragment(cmdCheckTime), titleList);
    }



}
