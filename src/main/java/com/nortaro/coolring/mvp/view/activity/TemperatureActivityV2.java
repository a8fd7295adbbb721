/*
 * Shows the temperature screen as day, week and month pages. The chosen date or the current time
 * goes to the presenter, which returns the pages through loadFragment. The static showPages puts
 * those pages into a ViewPager with a TabLayout and is also called by TemperatureActivity, so
 * changes to it affect both screens.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityTemperatureV2Binding;
import com.nortaro.coolring.mvp.presenter.TemperaturePresenterV2;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

/**
 * 体温V2：日/周/月三页，显示相对基线的偏差
 */
public class TemperatureActivityV2 extends MultipleActivity<TemperaturePresenterV2<ITemperatureView>, ITemperatureView> implements ITemperatureView {

    private ActivityTemperatureV2Binding binding;
    /**
     * Milliseconds from "CHENCK_TIME_VIEW"; 0 when the argument is missing, which initView turns
     * into the current time.
     */
    private long timeView;

    @Override
    public final BasePresenter createPresenter() {
        return new TemperaturePresenterV2<>(this);
    }

    /**
     * 可选：要显示的日期，缺省为今天
     */
    @Override
    public final void readBundle(Bundle bundle) {
        timeView = bundle.getLong("CHENCK_TIME_VIEW");
    }

    @Override
    public final View createContentView() {
        binding = ActivityTemperatureV2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleLayout() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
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
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.temperature_v2));
        presenter.initFragment(timeView == 0 ? System.currentTimeMillis() : timeView);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles) {
        showPages(this, binding.viewPager, binding.itemTitle.tbLayout, fragments, titles);
    }

    /**
     * Puts the day/week/month pages into the pager and its tabs; TemperatureActivity (V1) shows its
     * pages the same way.
     */
    static void showPages(AppCompatActivity activity, ViewPager viewPager, TabLayout tabLayout, List<Fragment> fragments, List<String> titles) {
        // A null or empty page list leaves the pager and tabs untouched.
        if (fragments == null || fragments.isEmpty()) return;
        // The adapter gets the titles alongside the pages; the tab labels come from it once
        // setupWithViewPager runs.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, titles);
        // 三页都保留，切换时不重建
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Always opens on the first page.
        viewPager.setCurrentItem(0);
        // The pager neither saves nor restores its own state, so after recreation it starts from
        // the new adapter at page 0.
        viewPager.setSaveEnabled(false);
        // Must follow setAdapter: the tabs are built from the adapter's pages and titles, so the
        // loop below only finds tabs after this call.
        tabLayout.setupWithViewPager(viewPager);
        // On tablets each tab label is enlarged 1.8 times by a span over its whole text; for
        // example, a 4-letter title gets the span from 0 to 4.
        if (AppUtils.isTabletDevice(activity)) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Tabs without text are skipped rather than wrapped.
                if (tab != null && tab.getText() != null) {
                    SpannableString text = new SpannableString(tab.getText().toString());
                    text.setSpan(new RelativeSizeSpan(1.8f), 0, text.length(), 0);
                    tab.setText(text);
                }
            }
        }
    }
}
