/*
 * Hosts the stress screens as fragments in a ViewPager under a transparent title bar. initView
 * asks the PressurePresenter to build the fragments, and loadFragment, the IHeartRateView
 * callback, installs any non-empty list it receives into a BaseFragmentAdapter. The pager stays
 * empty until such a list arrives.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityPressureBinding;
import com.nortaro.coolring.mvp.presenter.PressurePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 压力
 */

public class PressureActivity extends MultipleActivity<PressurePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {
    private ActivityPressureBinding pressureBinding;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Starts empty in the constructor; loadFragment later replaces it with whatever list it is
     * given, including null.
     */
    private List<Fragment> fragmentList;


    public PressureActivity() {
        this.fragmentList = new ArrayList<>();

    }

    @Override
    public final BasePresenter createPresenter() {
        return new PressurePresenter<>(this);
    }

    /**
     * 获取title
     */
    @Override
    public final View getTitleView() {
        // The title view is the root layout of the binding, so createContentView must have run
        // first.
        return pressureBinding.llHeartRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * 创建内容
     */
    @Override
    public final View createContentView() {
        pressureBinding = ActivityPressureBinding.inflate(getLayoutInflater());
        return pressureBinding.getRoot();
    }

    /**
     * 初始化view
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.pressure));
        // A transparent bar lets the page background show behind the title.
        setTitleBarColor(R.color.transparent);
        ((PressurePresenter) mPresenter).initFragment();
    }

    /**
     * 加载Fragment
     */
    @Override
    public void loadFragment(List<Fragment> fragmentList) {
        // The field is overwritten even when the argument is null or empty, but the pager is only
        // set up for at least one fragment.
        this.fragmentList = fragmentList;
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this.fragmentList);
            // Setting the limit to the page count keeps every page alive, e.g. 3 fragments give a
            // limit of 3, so swiping never recreates them.
            pressureBinding.viewPager.setOffscreenPageLimit(this.fragmentList.size());
            pressureBinding.viewPager.setAdapter(fragmentAdapter);
            // Always opens on the first fragment.
            pressureBinding.viewPager.setCurrentItem(0);
            // Turning off state saving stops the pager from restoring its previous page and state
            // after recreation.
            pressureBinding.viewPager.setSaveEnabled(false);
        }
    }
}
