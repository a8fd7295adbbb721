/*
 * Shows a static stress introduction page: it inflates its binding, sets the title and makes the
 * title bar transparent. It builds a HeartRatePresenter to satisfy the MVP base, but makes no
 * presenter calls in this file, and its loadFragment ignores any list it is given.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityPressureIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

/**
 * 压力
 */

public class PressureIntroductionVActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {
    /**
     * Created in createContentView; getTitleView depends on it.
     */
    private ActivityPressureIntroductionBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    /**
     * 获取title
     */
    @Override
    public final View getTitleView() {
        // Returns the binding's root layout as the title view.
        return binding.llHeartRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * 创建内容
     */
    @Override
    public final View createContentView() {
        binding = ActivityPressureIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化view
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.pressure));
        // A transparent bar lets the page background show behind the title.
        setTitleBarColor(R.color.transparent);
    }

    /**
     * 加载Fragment
     */
    @Override
    public void loadFragment(List<Fragment> fragmentList) {

    }
}
