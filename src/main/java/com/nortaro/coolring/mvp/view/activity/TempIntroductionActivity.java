/*
 * Shows the static temperature introduction page with a transparent title bar. Unlike the other
 * screens, it builds its view in inflateView, sets its title in initData and returns selfActivity
 * and selfContext to the view interface.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityTempIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

/**
 * 体温介绍页（静态内容）
 */
public class TempIntroductionActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    private ActivityTempIntroductionBinding binding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public final View inflateView() {
        // Keeps the binding so getTitleView can reach llHeartRoot.
        binding = ActivityTempIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new DefaultPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        // 根布局作为标题栏，标题栏透明
        return binding.llHeartRoot;
    }

    @Override
    public final void initData(Bundle bundle) {
        // super.initData runs first, then the title text and the transparent bar color are
        // applied.
        super.initData(bundle);
        setTitleText(WordUtil.getString(R.string.temp_intro_v2));
        setTitleBarColor(R.color.transparent);
    }
}
