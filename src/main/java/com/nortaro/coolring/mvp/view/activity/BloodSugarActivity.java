/*
 * Shows blood sugar data as titled tabs over a view pager. The time value from the launch extras
 * goes to the presenter, which returns pages and titles through loadFragment. The calendar icon
 * opens BSCalendarActivity, whose tapped day is posted on MyLiveData.bsSwitchDateLiveData for
 * observers. Tablets get a larger icon and tab titles enlarged by 1.8 times.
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
import com.nortaro.coolring.databinding.ActivityBloodSugarBinding;
import com.nortaro.coolring.mvp.presenter.BloodSugarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureView;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodSugarView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The second type argument of the base is the blood pressure view interface, while the class
 * itself implements the blood sugar view interface.
 */
public class BloodSugarActivity extends MultipleActivity<BloodSugarPresenter<IBloodSugarView>, IBloodPressureView> implements IBloodSugarView {

    private List<Fragment> fragmentList = new ArrayList<>();
    private ActivityBloodSugarBinding binding;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * It is 0 when the launch bundle lacks the key, since getLong defaults to 0, and it is passed
     * unchanged to initFragment.
     */
    private long timeView;

    @Override
    public final BasePresenter createPresenter() {
        return new BloodSugarPresenter<IBloodSugarView>(this);
    }

    @Override
    public final void readBundle(Bundle bundle) {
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
        binding = ActivityBloodSugarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.blood_sugar));
        // On tablets the large calendar icon is used; no text is shown beside the icon.
        setRightIcon(AppUtils.isTabletDevice(getSelfContext()) ?R.mipmap.icon_canlendar_large: R.mipmap.icon_canlendar, 0, "");
        presenter.initFragment(timeView);
    }

    @Override
    public final void onRightClick(View v) {
        // Runs the shared title-click handling, then opens the day picker, which closes itself
        // once a day is tapped.
        onTitleClick(v);
        readyGo(BSCalendarActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> listFragment, List<String> strList) {
        this.fragmentList = listFragment;
        // A null or empty list returns early, leaving both the pager and the tab strip empty.
        if (fragmentList == null || fragmentList.size() <= 0) return;
        // strList gives each page's title, matched by index to fragmentList.
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, strList);
        // The limit equals the page count, so no page is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setCurrentItem(0);
        // Pager state is not saved, so a recreated screen restarts at page 0.
        binding.viewPager.setSaveEnabled(false);
        // Tabs are generated from the adapter, one per fragment.
        binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);
        if(AppUtils.isTabletDevice(getSelfActivity())){
            for(int i=0;i<binding.itemTitle.tbLayout.getTabCount();i++){
                TabLayout.Tab tab=binding.itemTitle.tbLayout.getTabAt(i);
                if(tab!=null){
                    // Each tab must already carry text from strList for this rewrite to work.
                    SpannableString text=new SpannableString(tab.getText().toString());
                    // Enlarges the entire title to 1.8 times its size, only on tablets.
                    text.setSpan(new RelativeSizeSpan(1.8f),0,text.length(), 0);
                    tab.setText(text);
                }
            }
        }
    }
}
