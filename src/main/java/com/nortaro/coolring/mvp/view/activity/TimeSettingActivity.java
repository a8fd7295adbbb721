/*
 * Shows a screen for choosing between the 12-hour and 24-hour time formats. initViews checks the
 * option saved in CEBlueSharedPreference. onClick saves the new choice, writes it into the
 * presenter's k6_ceSyncTime and then calls sysTimeDateFormat. A stored 0 stands for the 12-hour
 * option and 1 for the 24-hour option, and the two check marks are kept so that no more than one
 * is set.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityTimeFormatSettingBinding;
import com.nortaro.coolring.mvp.presenter.TimeFormatPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

public class TimeSettingActivity extends MultipleActivity<TimeFormatPresenter<IDefaultView>, IDefaultView> implements IDefaultView {

    private ActivityTimeFormatSettingBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new TimeFormatPresenter<>(this);
    }

    /**
     * binding is assigned only in createContentView, so calling this earlier throws a
     * NullPointerException.
     */
    @Override
    public final View getTopView() {
        return binding.llRoot;
    }


    /**
     * Returns 0; the content view is supplied by createContentView through view binding instead of
     * a layout resource id.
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
        binding = ActivityTimeFormatSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTopTitle(WordUtil.getString(R.string.time_settings));
        // A stored 0 checks the 12-hour icon and 1 checks the 24-hour icon; any other stored value
        // leaves both unchecked.
        int appTimeDisplay = CEBlueSharedPreference.getAppTimeDisplay();
        binding.iv12Format.setChecked(appTimeDisplay == 0);
        binding.iv24Format.setChecked(appTimeDisplay == 1);

        // The label and the icon of each row share this activity's onClick, so tapping either one
        // selects the same format.
        binding.tv12Format.setOnClickListener(this);
        binding.iv12Format.setOnClickListener(this);
        binding.tv24Format.setOnClickListener(this);
        binding.iv24Format.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();

        if (viewId == com.nortaro.coolring.R.id.tv_12_format || viewId == com.nortaro.coolring.R.id.iv_12_format) {
            // The format is set on the presenter's object and saved before sysTimeDateFormat runs.
            // The preference is written as the string "0" here, while initViews reads it back with
            // getAppTimeDisplay as an int.
            presenter.k6_ceSyncTime.setFormat(0);
            CEBlueSharedPreference.setAppTimeDisplay("0");
            presenter.sysTimeDateFormat();
            binding.iv12Format.setChecked(true);
            binding.iv24Format.setChecked(false);

        } else if (viewId == com.nortaro.coolring.R.id.tv_24_format || viewId == com.nortaro.coolring.R.id.iv_24_format) {
            // Same steps as the 12-hour branch but with the value 1. Clicks on any other view only
            // reach super.onClick.
            presenter.k6_ceSyncTime.setFormat(1);
            CEBlueSharedPreference.setAppTimeDisplay("1");
            presenter.sysTimeDateFormat();
            binding.iv12Format.setChecked(false);
            binding.iv24Format.setChecked(true);
        }
    }
}
