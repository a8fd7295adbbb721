/*
 * Shows the GPS sport settings screen. Three switches mirror persisted boolean flags read through
 * SPUtils, and each change is written straight back. On Android 10 and later, an extra row calls
 * SystemUtils.gotoAppDetailIntent. createContentView builds the view binding that initView,
 * onClick and initSetting all read, so it has to exist before they run.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityGpsportsettingBinding;
import com.nortaro.coolring.mvp.presenter.GpsSportSettingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportSettingView;

public class GpsSportSettingActivity extends MultipleActivity<GpsSportSettingPresenter<IGpsSportSettingView>, IGpsSportSettingView> implements IGpsSportSettingView {

    private ActivityGpsportsettingBinding binding;


    @Override
    public final BasePresenter createPresenter() {
        return new GpsSportSettingPresenter<>(this);
    }


    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }


    /**
     * Returns 0 because the screen's layout comes from the view binding built in
     * createContentView, not from a layout id.
     */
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
        binding = ActivityGpsportsettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.gps_sport_setting));
        initSetting();
        // Build.VERSION_CODES.Q is API 29; below that, the background-location row is hidden
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.backgroundLocationPermission.setVisibility(View.VISIBLE);
        } else {
            binding.backgroundLocationPermission.setVisibility(View.GONE);
        }
        // Hides the row's divider line whatever the API level.
        binding.backgroundLocationPermission.setLineVisibility(View.GONE);
        binding.backgroundLocationPermission.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the background-location row is handled
        // here.
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.background_location_permission) {
            SystemUtils.gotoAppDetailIntent();
        }
    }

    /**
     * Each switch's stored state is set before any listener is attached, and each listener
     * persists the new value under the same key it was read from. On first launch the defaults
     * apply: auto-pause off, voice prompts on, screen-always-on off.
     */
    private void initSetting() {
        binding.pauseAuto.setOpen(SPUtils.getBoolean("getGPSSettingAUTOpause", false));
        binding.toSpeech.setOpen(SPUtils.getBoolean("getGPSSettingSpeech", true));
        binding.creenAlwaysOn.setOpen(SPUtils.getBoolean("getGPSSettingScreenOn", false));
        binding.pauseAuto.setOnSwitchButtonChangedListener((value) -> SPUtils.putBoolean("getGPSSettingAUTOpause", value));
        binding.toSpeech.setOnSwitchButtonChangedListener((value) -> SPUtils.putBoolean("getGPSSettingSpeech", value));
        binding.creenAlwaysOn.setOnSwitchButtonChangedListener((value) -> SPUtils.putBoolean("getGPSSettingScreenOn", value));
    }
}
