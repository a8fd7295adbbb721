/*
 * Builds the day, week and month tabs of the second temperature screen. initFragment adds three
 * localized titles to titleList, and getFragment creates the V2 day, week and month fragments in
 * that order. Both lists go to the view's loadFragment, so titles and fragments pair up by index.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.TemperatureDayFragmentV2;
import com.nortaro.coolring.mvp.view.fragment.TemperatureMonthFragmentV2;
import com.nortaro.coolring.mvp.view.fragment.TemperatureWeekFragmentV2;
import com.nortaro.coolring.mvp.view.viewInterface.ITemperatureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 体温V2
 */
public class TemperaturePresenterV2<T extends ITemperatureView> extends BaseBlueTooth<T> {


    /**
     * Public so the view can read the tab titles. initFragment fills it in day, week, month order.
     */
    public List<String> titleList = new ArrayList<>();

    public TemperaturePresenterV2(T iView) {
        super(iView);
    }


    /**
     * The three V2 fragments share one Bundle that holds checkTime under "CHENCK_TIME_VIEW", so
     * each starts from the same time. The returned order must match the title order.
     */
    private List<Fragment> getFragment(long checkTime) {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putLong("CHENCK_TIME_VIEW", checkTime);
        Fragment dayFragment = new TemperatureDayFragmentV2();
        Fragment weekFragment = new TemperatureWeekFragmentV2();
        Fragment monthFragment = new TemperatureMonthFragmentV2();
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
