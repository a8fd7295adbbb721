/*
 * Shows the static gesture-control description page and sets its title. Like the config screen, it
 * builds a GestureConfigPresenter, but the shown code never calls it. The layout is inflated
 * through view binding in createContentView, and getTitleView reads the title bar from the
 * included title layout in that binding, so it relies on the binding having been created first.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityGestureDescriptionBinding;
import com.nortaro.coolring.mvp.presenter.GestureConfigPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.mvp.view.viewInterface.IGestureConfigView;

public class GestureControlDesActivity extends MultipleActivity<GestureConfigPresenter<IGestureConfigView>, IAutomaticHeartMonitoringView> implements IGestureConfigView {

    private ActivityGestureDescriptionBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because the view comes from createContentView.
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
        binding = ActivityGestureDescriptionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.gesture_description));
    }
}
