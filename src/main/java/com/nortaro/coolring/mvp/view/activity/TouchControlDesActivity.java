/*
 * Shows a fixed description of the touch controls. The layout is inflated with view binding, the
 * title is set to touch_instructions, and this class registers no listeners of its own. Its
 * presenter is a GestureConfigPresenter, created in createPresenter.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityGestureTouchDescriptionBinding;
import com.nortaro.coolring.mvp.presenter.GestureConfigPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.mvp.view.viewInterface.IGestureConfigView;

/**
 * 触摸控制说明
 */
public class TouchControlDesActivity extends MultipleActivity<GestureConfigPresenter<IGestureConfigView>, IAutomaticHeartMonitoringView> implements IGestureConfigView {


    private ActivityGestureTouchDescriptionBinding binding;


    @Override
    public final BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    /**
     * The top view is llMyTitle inside the included title layout, so binding must already be set
     * by createContentView.
     */
    @Override
    public final View getTopView() {
        return binding.includeTitle.llMyTitle;
    }


    /**
     * Returns 0; the content comes from createContentView instead of a layout id.
     */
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
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityGestureTouchDescriptionBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    /**
     * After the base initialisation only the title is set here; the description itself is whatever
     * the inflated layout contains.
     */
    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTopTitle(WordUtil.getString(R.string.touch_instructions));
    }
}
