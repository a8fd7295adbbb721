/*
 * Shows the heart-rate detail screen as a ViewPager of fragments under a transparent title bar.
 * initView calls presenter.initFragment. loadFragment, the IHeartRateView callback, installs
 * whatever fragment list it receives into the pager. Opening the screen is also logged through
 * PointLog.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityHeartRateBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.coolring.utils.PointLog;

import java.util.ArrayList;
import java.util.List;

public class HeartRateActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {

    private ActivityHeartRateBinding heartRateBinding;
    /**
     * Starts empty; loadFragment replaces it with the list it receives, which may be null.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }


    @Override
    public final View getTitleView() {
        return heartRateBinding.llHeartRoot;
    }


    @Override
    public final int getLayoutId() {
        // Returns 0 because the layout comes from the view binding in createContentView.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        heartRateBinding = ActivityHeartRateBinding.inflate(getLayoutInflater());
        return heartRateBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.heart_rate));
        setTitleBarColor(R.color.transparent);
        presenter.initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> fragments) {
        fragmentList = fragments;
        // A null or empty list returns early, leaving the pager without an adapter.
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The offscreen limit equals the page count. With three fragments the limit is 3, so every
        // page stays alive while the user swipes.
        heartRateBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        heartRateBinding.viewPager.setAdapter(fragmentAdapter);
        heartRateBinding.viewPager.setCurrentItem(0);
        // Turns off the pager's own saved-state handling, so its state is not restored from
        // savedInstanceState.
        heartRateBinding.viewPager.setSaveEnabled(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records that the heart-rate detail page was opened.
        PointLog.logPoint("打开心率详情页---->");
    }
}
