/*
 * Builds the day, week and month tabs of the blood sugar screen. initFragment adds three localized
 * titles to titleList and gives the view three matching fragments. Each fragment's arguments hold
 * checkTiem under the key "CHENCK_TIME_VIEW".
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.fragment.BloodSugarDayFragment;
import com.nortaro.coolring.mvp.view.fragment.BloodSugarMonthFragment;
import com.nortaro.coolring.mvp.view.fragment.BloodSugarWeekFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodSugarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖
 */
public class  BloodSugarPresenter<T extends IBloodSugarView> extends BaseBlueTooth<T> {
    //页卡标题集合
    public List<String> titleList = new ArrayList<>();

    public BloodSugarPresenter(T mView) {
        super(mView);
    }

    private List<Fragment> getFragment(long checkTiem) {
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The key is used exactly as spelled; the fragments receive checkTiem through it.
        bundle.putLong("CHENCK_TIME_VIEW", checkTiem);
        //实例化fragment
        Fragment bsDayFragment = new BloodSugarDayFragment();
        Fragment bsWeekFragment = new BloodSugarWeekFragment();
        Fragment bsMonthFragment = new BloodSugarMonthFragment();
        //设置参数
        bsDayFragment.setArguments(bundle);
        // All three fragments share the same Bundle instance as their arguments.
        bsWeekFragment.setArguments(bundle);
        bsMonthFragment.setArguments(bundle);
        // List order day, week, month lines up with the title order in initFragment.
        list.add(bsDayFragment);
        list.add(bsWeekFragment);
        list.add(bsMonthFragment);
        return list;
    }


    //初始化魔板适配器
    public void initFragment(long checkTiem) {
        // Appends to the field on every call, so calling twice gives six titles for three fresh
        // fragments.
        titleList.add(WordUtil.getString(R.string.Day));
        titleList.add(WordUtil.getString(R.string.Week));
        titleList.add(WordUtil.getString(R.string.Month));
        viewRef.get().loadFragment(getFragment(checkTiem), titleList);
    }

}
