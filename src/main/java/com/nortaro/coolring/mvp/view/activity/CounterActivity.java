/*
 * Shows a counter kept on the connected device and lets the user reset it. initView first shows
 * the last value cached in SPUtils for the current device address, then asks the device through
 * K6BlueTools for a fresh value. The presenter later passes values to showCounter, which replaces
 * the text.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityCounterBinding;
import com.nortaro.coolring.mvp.presenter.CounterPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICounterView;

public class CounterActivity extends MultipleActivity<CounterPresenter<ICounterView>, ICounterView> implements ICounterView {
    private ActivityCounterBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new CounterPresenter<>(this);
    }

    @Override
    public final View getRootView() {
        // Reads binding, so createView has to have run first.
        return binding.llRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public final View createView() {
        binding = ActivityCounterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.counter));
        // The cache key includes the device address, so each device keeps its own count; 0 shows
        // when none is stored.
        int counter = SPUtils.getInt("COUNTER_COUNT_" + CEBlueSharedPreference.getDevAddress(), 0);
        binding.tvCount.setText(counter + "");
        binding.btZeroingOut.setOnClickListener(this);
        K6BlueTools.requestCounterSYNC();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_zeroing_out) {
            // Only sends the clear command; the shown number is not reset here and changes only
            // through showCounter.
            K6BlueTools.clearCounter();
        }
    }

    @Override
    public void showCounter(int counter) {
        binding.tvCount.setText(counter + "");
    }
}
