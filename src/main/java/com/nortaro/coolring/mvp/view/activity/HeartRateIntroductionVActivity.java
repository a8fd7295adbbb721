/*
 * Shows a scrolling heart-rate introduction screen, built by view binding, with a transparent
 * title bar and ten tappable rows that each jump the scroll view to a fixed offset. getTitleView,
 * initViews and onClick all read the binding that createView assigns, so createView must run
 * before any of them. The screen hosts no fragments, so the fragment callback from the view
 * interface does nothing here.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityHeartRateIntroductionVBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;
import com.luck.picture.libs.utils.DensityUtil;

import java.util.List;

/**
 * 心率
 */
public class HeartRateIntroductionVActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {
    /**
     * Assigned only in createView and null before it runs.
     */
    private ActivityHeartRateIntroductionVBinding heartRateBinding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter(this);
    }

    @Override
    public final View getTitleView() {
        // The binding's root container is also handed out as the title view; calling this before
        // createView throws NullPointerException.
        return heartRateBinding.llHeartRoot;
    }

    @Override
    public final View createView() {
        heartRateBinding = ActivityHeartRateIntroductionVBinding.inflate(getLayoutInflater());
        return heartRateBinding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.heart_rate_v));
        setTitleBarColor(R.color.transparent);
        // Every row routes to this activity's onClick, which picks the scroll target from the
        // clicked view's id.
        heartRateBinding.rl1.setOnClickListener(this);
        heartRateBinding.rl2.setOnClickListener(this);
        heartRateBinding.rl3.setOnClickListener(this);
        heartRateBinding.rl4.setOnClickListener(this);
        heartRateBinding.rl5.setOnClickListener(this);
        heartRateBinding.rl6.setOnClickListener(this);
        heartRateBinding.rl7.setOnClickListener(this);
        heartRateBinding.rl8.setOnClickListener(this);
        heartRateBinding.rl9.setOnClickListener(this);
        heartRateBinding.rl10.setOnClickListener(this);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    /**
     * Left empty: any fragment list offered to this screen is ignored.
     */
    @Override
    public void loadFragment(List<Fragment> fragmentList) {

    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the scroll logic below.
        super.onClick(v);
        // Offsets are pixels derived from screen height; on a 2400 px screen rows 1 to 3 scroll to
        // y=1200.
        int screenHeight = DensityUtil.getScreenHeight(context);
        if (v.getId() == com.nortaro.coolring.R.id.rl1 || v.getId() == com.nortaro.coolring.R.id.rl2 || v.getId() == com.nortaro.coolring.R.id.rl3) {
            heartRateBinding.scrollview.scrollTo(0, screenHeight / 2);
        } else if (v.getId() == com.nortaro.coolring.R.id.rl4 || v.getId() == com.nortaro.coolring.R.id.rl5 || v.getId() == com.nortaro.coolring.R.id.rl6) {
            // Rows 4 to 9, and any other id including row 10, all scroll to one full screen
            // height, e.g. y=2400 on a 2400 px screen.
            heartRateBinding.scrollview.scrollTo(0, screenHeight);
        } else if (v.getId() == com.nortaro.coolring.R.id.rl7 || v.getId() == com.nortaro.coolring.R.id.rl8 || v.getId() == com.nortaro.coolring.R.id.rl9) {
            heartRateBinding.scrollview.scrollTo(0, screenHeight);
        } else {
            heartRateBinding.scrollview.scrollTo(0, screenHeight);
        }
    }
}
