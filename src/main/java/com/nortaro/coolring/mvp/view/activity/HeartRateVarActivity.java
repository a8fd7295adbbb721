/*
 * Hosts the heart-rate variability screen: it inflates its layout by view binding, sets a
 * transparent title, then asks HeartRateVarPresenter to build the pages. The presenter is expected
 * to send them back through loadFragment, which puts them into a ViewPager. createView must run
 * before getTitleView, initViews and loadFragment, since all three read the binding it assigns.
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
import com.nortaro.coolring.mvp.presenter.HeartRateVarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率变异
 */
public class HeartRateVarActivity extends MultipleActivity<HeartRateVarPresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {
    private ActivityHeartRateBinding heartRateBinding;
    /**
     * Replaced by whatever list loadFragment receives, even null or empty.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRateVarPresenter(this);//关联心率变异Presenter和Activity
    }

    @Override
    public final View getTitleView() {
        return heartRateBinding.llHeartRoot;
    }

    @Override
    public final View createView() {
        heartRateBinding = ActivityHeartRateBinding.inflate(getLayoutInflater());
        return heartRateBinding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.heart_rate_v));
        setTitleBarColor(R.color.transparent);
        ((HeartRateVarPresenter) presenter).initFragment();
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
    public void loadFragment(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        // The field is updated before this check; a null or empty list leaves the pager without
        // any adapter.
        if (fragmentList == null || fragmentList.size() <= 0) return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this.fragmentList);
        // The offscreen limit equals the page count, so every page stays loaded; with three
        // fragments, all three are kept alive.
        heartRateBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        heartRateBinding.viewPager.setAdapter(fragmentAdapter);
        heartRateBinding.viewPager.setCurrentItem(0);
        // The pager does not save its own instance state, so after recreation it starts from the
        // page set above instead of a restored one.
        heartRateBinding.viewPager.setSaveEnabled(false);
    }
}
