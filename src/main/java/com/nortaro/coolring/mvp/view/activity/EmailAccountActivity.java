/*
 * Shows the signed-in user's email address and offers two actions. Switch account opens
 * LoginActivity in a new task. Reset password opens ForgotPasswordActivity with the email and a
 * STEP of 1. The UserInfo is read from AppUtils in initViews and kept for the reset-password
 * click, so that click depends on initViews having run.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityEmailAccountBinding;
import com.nortaro.coolring.mvp.presenter.AccountManagePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAccountManageView;
import com.nortaro.coolring.utils.AppUtils;

public class EmailAccountActivity extends MultipleActivity<AccountManagePresenter<IAccountManageView>, IAccountManageView> implements IAccountManageView {
    private UserInfo userInfo;
    private ActivityEmailAccountBinding binding;

    @Override
    public final View getTitleView() {
        return binding.llRoot;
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
        return new AccountManagePresenter(this);
    }

    @Override
    public final View createContentView() {
        // The binding is assigned here and later dereferenced by getTitleView and initViews.
        binding = ActivityEmailAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(WordUtil.getString(R.string.email_account));
        userInfo = AppUtils.getUserInfo();

        // The email is read from the UserInfo fetched just above.
        binding.tvEmailAccount.setText(userInfo.getEmail());
        binding.btResetPassword.setOnClickListener(this);
        binding.btSwitchAccount.setOnClickListener(this);
    }

    /**
     * Does not call super.onClick, so the back button (tv_left) is routed to onLeftClick here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_left) {
            onLeftClick();
        } else if (id == com.nortaro.coolring.R.id.bt_switch_account) {
            Intent intent = new Intent();
            // The activity is started from the application context rather than an Activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(MyApplication.getInstance(), LoginActivity.class);
            MyApplication.getInstance().startActivity(intent);
        } else if (id == com.nortaro.coolring.R.id.bt_reset_password) {
            Bundle bundle = new Bundle();
            bundle.putString("EMAIL", userInfo.getEmail());
            // STEP 1 and the known email are handed to ForgotPasswordActivity together.
            bundle.putInt("STEP", 1);
            readyGo(ForgotPasswordActivity.class,bundle);
        }
    }
}
