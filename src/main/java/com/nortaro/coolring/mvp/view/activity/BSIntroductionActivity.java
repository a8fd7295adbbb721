/*
 * Shows a fixed blood sugar screen under a transparent title bar. It is wired to the heart-rate
 * presenter and view interface, but initView never calls the presenter. loadFragment does nothing,
 * so any fragments delivered to it are dropped.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBsIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

public class BSIntroductionActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {
    private ActivityBsIntroductionBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter<IHeartRateView>(this);
    }

    @Override
    public final View getTitleLayout() {
        // The root layout serves as the title container.
        return binding.llHeartRoot;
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
        binding = ActivityBsIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.blood_sugar));
        // Transparent, so the layout behind shows through the title bar.
        setTitleBarColor(R.color.transparent);
    }

    @Override
    public void loadFragment(List<Fragment> listFragment) {

    }
}
