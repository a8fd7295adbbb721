/*
 * Shows the sleeping-music screen as tabbed pages of music categories, with a text button that
 * opens MusicCollectActivity. initView styles the title, then asks SleepingMusicPresenter to set
 * up the fragments and to load the music tag types. Results arrive through loadFragment, which
 * chooses among three states. With a null list and an error it shows the no-network panel. With a
 * null list and no error it shows the empty text. With a list it binds the pager and tabs. The
 * refresh button in the no-network panel repeats the tag-type request.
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
import com.nortaro.coolring.databinding.ActivitySleepingMusicBinding;
import com.nortaro.coolring.mvp.presenter.SleepingMusicPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepingMusicView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepingMusicActivity extends MultipleActivity<SleepingMusicPresenter<ISleepingMusicView>,ISleepingMusicView> implements ISleepingMusicView {

    private ActivitySleepingMusicBinding binding;

    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new SleepingMusicPresenter<>(this);
    }

    /**
     * This screen reads no launch extras.
     */
    @Override
    public final void readArguments(Bundle extras) {
    }

    @Override
    public final View getTitleBarView() {
        // The title bar lives in the included layout, whose root is llMyTitle.
        return binding.include.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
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
        binding = ActivitySleepingMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.sleeping_music));
        // The right button is text only: no icon and no second resource, labelled with the
        // collection string.
        setRightButton(0,0,WordUtil.getString(R.string.collection));
        // titleView comes from the base class and is null-checked before each use.
        if (titleView != null) {
            titleView.setTextColor(this.getResources().getColor(R.color.C138));
        }
        // Tablets get double the phone size. setTextSize with one argument treats the value as sp,
        // so it is 28sp against 14sp.
        float titleTextSize = isTablet?28:14;
        if (titleView != null) {
            titleView.setTextSize(titleTextSize);
        }
        // Fragment setup is requested before the tag list, in the same order as below.
        presenter.initFragment();
        presenter.getMusicTagTypeList();
        // The activity is the listener, and onClick tells the refresh button apart by its id.
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
    }

    @Override
    public final void onRightClick(View v) {
        readyGo(MusicCollectActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titleList, boolean isError) {
        this.fragmentList = fragments;
        // A null list means there are no pages to show, and isError decides which of the two
        // placeholders becomes visible.
        if (fragmentList==null){
            if (isError){
                binding.tvEmptyView.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            } else {
                binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                binding.tvEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Once a list arrives, both placeholders are hidden, even when the list is empty. In
            // that case the pager is left as it was.
            binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
            binding.tvEmptyView.setVisibility(View.GONE);

            if (fragmentList.size() > 0) {
                fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
                // Keeps all category pages alive. For example, with 4 categories the limit is 4.
                binding.viewPager.setOffscreenPageLimit(fragmentList.size());
                binding.viewPager.setAdapter(fragmentAdapter);
                binding.viewPager.setCurrentItem(0);
                // Tabs take their titles from the adapter, so the tablet enlargement must come
                // after this call.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                // Tablet tab labels are enlarged to 1.8 times their size, for example 14sp to
                // about 25.2sp.
                if (AppUtils.isTabletDevice(activity)) {
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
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
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first, and then this screen checks for its own refresh
        // button.
        super.onClick(view);
        // The fully qualified R is needed because the imported R belongs to commonlib, while
        // bt_refresh is an id in this app's resources.
        if (view.getId() == com.nortaro.coolring.R.id.bt_refresh) {
            // Repeats the tag-type request that initView makes.
            presenter.getMusicTagTypeList();
        }
    }
}
