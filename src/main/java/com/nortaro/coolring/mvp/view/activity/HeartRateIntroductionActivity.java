/*
 * Shows a static heart-rate introduction screen with the heart-rate title and a transparent title
 * bar. It uses the same presenter type as the heart-rate detail screen. Unlike that screen,
 * initView never asks the presenter for fragments, and loadFragment, required by IHeartRateView,
 * does nothing here.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityHeartRateIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

public class HeartRateIntroductionActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {

    private ActivityHeartRateIntroductionBinding heartRateBinding;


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
        // Returns 0 because the layout is the view binding inflated in createContentView.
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
        // getTitleView returns a view from this binding, so it is only valid after this inflation.
        heartRateBinding = ActivityHeartRateIntroductionBinding.inflate(getLayoutInflater());
        return heartRateBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.heart_rate));
        // Same title and transparent title bar as the heart-rate detail screen.
        setTitleBarColor(R.color.transparent);

    }


    @Override
    public void loadFragment(List<Fragment> fragments) {

    }

}
