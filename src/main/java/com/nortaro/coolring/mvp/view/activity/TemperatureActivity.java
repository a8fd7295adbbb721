/*
 * Shows the earlier temperature screen. The date passed in, or the current time, goes to the
 * presenter, which builds the pages and hands them back through loadFragment. Page setup is shared
 * with TemperatureActivityV2.showPages, so both screens lay out pager and tabs the same way.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityTemperatureBinding;
import com.nortaro.coolring.mvp.presenter.TemperaturePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ITemperatureView;

import java.util.List;

/**
 * 体温（旧版）：日/周/月三页，显示测得的体温
 */
public class TemperatureActivity extends MultipleActivity<TemperaturePresenter<ITemperatureView>, ITemperatureView> implements ITemperatureView {

    private ActivityTemperatureBinding binding;
    /**
     * Time in milliseconds from the "CHENCK_TIME_VIEW" argument; 0 means none was given.
     */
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
        // getLong returns 0 for a missing key, which initView treats as the current time.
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
        // 0 picks the current time; any other value, such as a day chosen on another screen, is
        // passed as is.
        presenter.initFragment(timeView == 0 ? System.currentTimeMillis() : timeView);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles) {
        // A null or empty page list is ignored by showPages, leaving the pager unchanged.
        TemperatureActivityV2.showPages(this, binding.viewPager, binding.itemTitle.tbLayout, fragments, titles);
    }
}
