/*
 * Shows the network error text stored under the SPUtils key "net_error_info" under a fixed title,
 * and closes itself when that text is tapped. It reads no arguments, and it creates a
 * DefaultPresenter only to satisfy the MultipleActivity contract.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivityErrorTipBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

public class ErrorTipActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements IDefaultView {
    private ActivityErrorTipBinding binding;

    @Override
    public final void readArguments(Bundle bundle) {

    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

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
        return this.context;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new DefaultPresenter(this);
    }

    @Override
    public final View createContentView() {
        // The binding is assigned here and then dereferenced by getTitleView and initViews.
        binding = ActivityErrorTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("System error message");
        // Falls back to an empty string when nothing is stored under "net_error_info".
        binding.tvErrorInfo.setText(SPUtils.getString("net_error_info",""));
        binding.tvErrorInfo.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only a tap on the error text closes the screen; other clicks go to super.onClick alone.
        if(id== R.id.tv_error_info){
            finish();
        }
    }
}
