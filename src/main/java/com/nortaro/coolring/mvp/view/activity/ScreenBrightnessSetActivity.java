/*
 * Lets the user choose one of three screen brightness levels for the connected device. Tapping a
 * row marks its icon and sends the level through K6BlueTools. The level is also saved under
 * "BRIGHTNESS_LEVEL", so initPageData can restore the selection when the screen opens again.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityScreenBrightnessSetBinding;
import com.nortaro.coolring.mvp.presenter.ScreenNightModePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

public class ScreenBrightnessSetActivity extends
        MultipleActivity<ScreenNightModePresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    private ActivityScreenBrightnessSetBinding binding;

    private int start_h;
    private int start_m;
    private int end_h;
    private int end_m;

    @Override
    public final View createContentView() {
        binding = ActivityScreenBrightnessSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.screen_brightness));
        // Each row calls setLevel with a fixed level, so one tap updates the icons, the device and
        // the saved value together.
        binding.llBrightnessLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel(3);
            }
        });
        binding.llBrightnessMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel(2);
            }
        });
        binding.llBrightnessHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel(1);
            }
        });
        initPageData();
    }

    /**
     * 设置亮度等级
     * @param level 1高 2中 3低
     */
    private void setLevel(int level) {
        // For levels 1 to 3 exactly one icon ends up selected; any other value would leave none
        // selected.
        binding.ivLow.setSelected(level == 3);
        binding.ivMiddle.setSelected(level == 2);
        binding.ivHigh.setSelected(level == 1);
        K6BlueTools.setBrightnessLevel(level);
        // Saved under the same key that initPageData reads, which keeps the shown selection in
        // step with the last level sent.
        SPUtils.putInt("BRIGHTNESS_LEVEL", level);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    private void initPageData() {
        // With nothing saved yet this defaults to 1, so a first visit shows the high option
        // selected. Nothing is sent to the device here; only the icons reflect the stored value.
        int level = SPUtils.getInt("BRIGHTNESS_LEVEL", 1);
        binding.ivLow.setSelected(level == 3);
        binding.ivMiddle.setSelected(level == 2);
        binding.ivHigh.setSelected(level == 1);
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
    public final BasePresenter createPresenter() {
        return new ScreenNightModePresenter(this);
    }

    @Override
    public final View getTitleBar() {
        // Supplies the included title layout's root as the title bar for the base activity.
        return binding.titleLayout.llMyTitle;
    }
}
