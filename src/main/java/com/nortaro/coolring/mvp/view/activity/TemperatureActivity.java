package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityTemperatureBinding;
import com.nortaro.coolring.mvp.presenter.TemperaturePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

/**
 * 体温（旧版）：日/周/月三页，显示测得的体温
 */
public class TemperatureActivity extends MultipleActivity<TemperaturePresenter<ITemperatureView>, ITemperatureView> implements ITemperatureView {

    private ActivityTemperatureBinding binding;
    private long timeView;

    @Override
    public final BasePresenter createPresenter() {
        return new TemperaturePresenter<>(this);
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
        binding = ActivityTemperatureBinding.inflate(getLayoutInflater());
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
        if (fragments == null || fragments.isEmpty()) return;
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // 三页都保留，切换时不重建
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setSaveEnabled(false);
        binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);
        if (AppUtils.isTabletDevice(getSelfActivity())) {
            for (int i = 0; i < binding.itemTitle.tbLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.itemTitle.tbLayout.getTabAt(i);
                if (tab != null && tab.getText() != null) {
                    SpannableString text = new SpannableString(tab.getText().toString());
                    text.setSpan(new RelativeSizeSpan(1.8f), 0, text.length(), 0);
                    tab.setText(text);
                }
            }
        }
    }
}
