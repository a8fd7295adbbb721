/*
 * Shows blood pressure data as titled tabs over a view pager. readBundle takes a time value from
 * the launch extras. initView passes that time to the presenter, and the presenter returns pages
 * and tab titles through loadFragment. The calendar icon on the right opens BPCalendarActivity. On
 * tablets the icon is larger and tab titles are enlarged.
 */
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
import com.nortaro.coolring.databinding.ActivityBloodPressureBinding;
import com.nortaro.coolring.mvp.presenter.BloodPressurePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureActivity extends MultipleActivity<BloodPressurePresenter<IBloodPressureView>, IBloodPressureView> implements IBloodPressureView {

    private ActivityBloodPressureBinding binding;
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Time handed to the presenter in initView; it is 0 when the launch bundle lacks the key,
     * because getLong defaults to 0.
     */
    private long timeView;

    @Override
    public final BasePresenter createPresenter() {
        return new BloodPressurePresenter<IBloodPressureView>(this);
    }

    @Override
    public final void readBundle(Bundle bundle) {
        // The key is spelled exactly as callers must pass it, including its unusual spelling.
        timeView = bundle.getLong("CHENCK_TIME_VIEW");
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
    public final View createContentView() {
        binding = ActivityBloodPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.bp));
        // Tablets get the large calendar icon; no title text is set beside it.
        setRightIcon(AppUtils.isTabletDevice(getSelfContext()) ?R.mipmap.icon_canlendar_large: R.mipmap.icon_canlendar, 0, "");
        presenter.initFragment(timeView);
    }

    @Override
    public final void onRightClick(View v) {
        // Runs the shared title-click handling first, then opens the blood pressure calendar.
        onTitleClick(v);
        readyGo(BPCalendarActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> listFragment, List<String> strList) {
        this.fragmentList = listFragment;
        // A null or empty list returns early, with no adapter and no tabs.
        if (fragmentList == null || fragmentList.size() <= 0) return;
        // strList supplies the page titles that the tab layout reads from this adapter.
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, strList);
        // Keeps every page in memory, for example 2 pages give a limit of 2.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setSaveEnabled(false);
        // Builds one tab per adapter page, so the tab count matches fragmentList.size().
        binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);
        if(AppUtils.isTabletDevice(getSelfActivity())){
            for(int i=0;i<binding.itemTitle.tbLayout.getTabCount();i++){
                TabLayout.Tab tab=binding.itemTitle.tbLayout.getTabAt(i);
                if(tab!=null){
                    // Expects each tab to have text, which here comes from strList.
                    SpannableString text=new SpannableString(tab.getText().toString());
                    // Scales the whole title to 1.8 times its size, from index 0 to the end, so
                    // tabs stay readable on tablets.
                    text.setSpan(new RelativeSizeSpan(1.8f),0,text.length(), 0);
                    tab.setText(text);
                }
            }
        }
    }
}
