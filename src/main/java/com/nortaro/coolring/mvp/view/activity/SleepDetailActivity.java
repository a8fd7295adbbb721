/*
 * Shows the sleep overview screen as swipeable pages with a tab strip above them. initView sets
 * the title and a calendar button, then asks SleepDetailPresenter to build pages for the current
 * time. loadFragment is the ISleepDetailView callback that receives the fragments and titles and
 * binds them to the ViewPager and TabLayout. The calendar button opens SleepCalendarActivity. On
 * destroy the current time is posted to the shared sleep-day LiveData.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivitySleepDetailBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.SleepDetailPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepDetailView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailActivity extends MultipleActivity<SleepDetailPresenter<ISleepDetailView>, ISleepDetailView> implements ISleepDetailView {

    /**
     * Assigned only in inflateContentView, so getTitleBarView, initView and loadFragment all
     * depend on that method having run first.
     */
    private ActivitySleepDetailBinding binding;

    /**
     * Replaced as a whole by loadFragment, so it can become null if a null list is passed in.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Filled by readArguments from the long extra under the key CHENCK_TIME_VIEW; Bundle.getLong
     * yields 0 when that key is absent.
     */
    private long sleepTimeView;

    @Override
    public final BasePresenter createPresenter() {
        return new SleepDetailPresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle extras) {
        // extras is dereferenced directly, so this needs a non-null Bundle.
        sleepTimeView = extras.getLong("CHENCK_TIME_VIEW");
    }

    @Override
    public final View getTitleBarView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Supplies no layout resource id; the content view is the binding root that
        // inflateContentView returns.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public final View inflateContentView() {
        binding = ActivitySleepDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.sleep_overview));
        // Tablets get the large calendar icon. The other two arguments are passed as 0 and an
        // empty string.
        setRightButton(AppUtils.isTabletDevice(context)?R.mipmap.icon_canlendar_large:R.mipmap.icon_canlendar, 0, "");
        // Builds the pages anchored at the current clock time in milliseconds, not at the time
        // read from the extras.
        presenter.initFragment(System.currentTimeMillis());

    }

    @Override
    public final void onRightClick(View v) {
        // Runs the right-click handling before the screen navigates to the calendar.
        handleRightClick(v);
        readyGo(SleepCalendarActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titleList) {
        this.fragmentList = fragments;
        // With a null or empty list nothing is rebound, and any adapter already on the pager stays
        // in place.
        if (fragmentList!=null&&fragmentList.size()>0) {
            // Stops the ViewPager from saving and restoring its own state, so a recreated activity
            // does not restore an old page position against the newly built adapter.
            binding.viewPager.setSaveEnabled(false);
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
            // The limit equals the page count, so every page stays alive. For example, with 3
            // pages the limit is 3, and swiping never destroys and recreates a fragment.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size());
            binding.viewPager.setAdapter(fragmentAdapter);
            binding.viewPager.setCurrentItem(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = MobileDataUtil.getDeviceWidth(context) / 3;
            // Creates one tab per adapter page, labelled with the adapter's page titles. The
            // tablet loop below therefore has to run after this call.
            binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);

            // On tablets each tab label is rewrapped at 1.8 times its size; a 14sp label, for
            // example, draws at about 25.2sp.
            if (AppUtils.isTabletDevice(activity)) {
                for (int i = 0; i < binding.itemTitle.tbLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.itemTitle.tbLayout.getTabAt(i);
                    if (tab != null) {
                        CharSequence originalText = tab.getText();
                        SpannableString spannableString = new SpannableString(originalText.toString());
                        spannableString.setSpan(new RelativeSizeSpan(1.8f), 0, spannableString.length(), 0);
                        tab.setText(spannableString);
                    }
                }
            }


        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // postValue hands the value to the main thread, so observers of sleepDayLiveData get the
        // close time after this screen is gone.
        MyLiveData.getInstance().sleepDayLiveData.postValue(System.currentTimeMillis());
    }
}
