/*
 * Builds the day, week and month tabs of the blood pressure screen. initFragment appends three
 * localized titles to titleList. It passes the view a matching list of three fragments, all
 * carrying checkTiem under the key "CHENCK_TIME_VIEW".
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.BloodPressureDayFragment;
import com.nortaro.coolring.mvp.view.fragment.BloodPressureMonthFragment;
import com.nortaro.coolring.mvp.view.fragment.BloodPressureWeekFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压主页面
 */
public class BloodPressurePresenter<T extends IBloodPressureView> extends BaseBlueTooth<T> {
    //页卡标题集合
    public List<String> titleList = new ArrayList<>();

    public BloodPressurePresenter(T mView) {
        super(mView);
    }

    private List<Fragment> getFragment(long checkTiem) {
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The key is spelled as it stands here; each fragment receives checkTiem through it.
        bundle.putLong("CHENCK_TIME_VIEW", checkTiem);
        //实例化fragment
        Fragment bsDayFragment = new BloodPressureDayFragment();
        Fragment bsWeekFragment = new BloodPressureWeekFragment();
        Fragment bsMonthFragment = new BloodPressureMonthFragment();
        //设置参数
        bsDayFragment.setArguments(bundle);
        // One Bundle instance is shared as the arguments of all three fragments.
        bsWeekFragment.setArguments(bundle);
        bsMonthFragment.setArguments(bundle);
        // Order is day, week, month, matching the title order added in initFragment.
        list.add(bsDayFragment);
        list.add(bsWeekFragment);
        list.add(bsMonthFragment);
        return list;
    }


    //初始化魔板适配器
    public void initFragment(long checkTiem) {
        // titleList is a field and is appended to on each call, so a second call leaves six titles
        // beside three new fragments.
        titleList.add(WordUtil.getString(R.string.Day));
        titleList.add(WordUtil.getString(R.string.Week));
        titleList.add(WordUtil.getString(R.string.Month));
        viewRef.get().loadFragment(getFragment(checkTiem), titleList);
    }

}
