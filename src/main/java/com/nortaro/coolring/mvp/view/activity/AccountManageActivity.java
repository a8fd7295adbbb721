/*
 * Account-management screen that shows the signed-in user's email account and an icon for their
 * third-party login type. It reads the stored UserInfo once in initView, and getRes and the click
 * handler branch on its user type code. Email users (type 1) who are not tourists open
 * EmailAccountActivity. Tourists, and any account that does not qualify for the tapped row, are
 * sent to LoginActivity. Third-party users tapping the login row get a confirmation dialog that
 * leads to AppUtils.toLoginActivity.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityAccountManageBinding;
import com.nortaro.coolring.mvp.presenter.AccountManagePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAccountManageView;
import com.nortaro.coolring.utils.AppUtils;
import com.xuexiang.xui.utils.DensityUtils;

public class AccountManageActivity extends MultipleActivity<AccountManagePresenter<IAccountManageView>, IAccountManageView> implements IAccountManageView {

    private ActivityAccountManageBinding binding;
    /**
     * Read once in initView and not refreshed afterwards; getRes and onClick both rely on it being
     * set there first.
     */
    private UserInfo userInfo;

    @Override
    public final BasePresenter createPresenter() {
        return new AccountManagePresenter<>(this);
    }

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
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityAccountManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.account_management));

        userInfo = AppUtils.getUserInfo();

        // The email is only shown for user type 1; every other type shows an empty field.
        binding.civEmailAccount.setDefaultContent(userInfo.getUserType() == 1 ? userInfo.getEmail() : "");
        binding.civThirdPartyLogin.setRightIcon(getRes());

        binding.civEmailAccount.setOnClickListener(this);
        binding.civThirdPartyLogin.setOnClickListener(this);
    }

    /**
     * Maps user type codes to icons: 4 gives ic_account_qq, 3 gives ic_account_wx, 5 gives
     * ic_account_wb, 2 gives ic_account_fb and 8 gives ic_account_google. Any other type,
     * including the email type 1, returns 0.
     */
    private int getRes() {
        if (4 == userInfo.getUserType()) {
            return R.mipmap.ic_account_qq;
        } else if (3 == userInfo.getUserType()) {
            return R.mipmap.ic_account_wx;
        } else if (5 == userInfo.getUserType()) {
            return R.mipmap.ic_account_wb;
        } else if (2 == userInfo.getUserType()) {
            return R.mipmap.ic_account_fb;
        } else if (8 == userInfo.getUserType()) {
            return R.mipmap.ic_account_google;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Handles the back control itself instead of calling super.onClick.
        if (v.getId() == com.nortaro.coolring.R.id.tv_left) {
            goBack();
        } else {
            if (v.getId() == com.nortaro.coolring.R.id.civ_email_account) {
                // For example, a non-tourist with type 1 opens EmailAccountActivity, while a
                // tourist or a type-3 user is sent to LoginActivity.
                if (!AppUtils.isTourist() && 1 == userInfo.getUserType()) {
                    readyGo(EmailAccountActivity.class);
                } else {
                    Intent intent = new Intent();
                    // The activity is started from the application context, not an Activity, so
                    // Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                    MyApplication.getInstance().startActivity(intent);
                }
            } else if (v.getId() == com.nortaro.coolring.R.id.civ_third_party_login) {
                // Tourists and email users have no third-party login to cancel, so they go to
                // login; every other type sees the confirmation dialog.
                if (AppUtils.isTourist() || 1 == userInfo.getUserType()) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                    MyApplication.getInstance().startActivity(intent);
                } else {
                    showCancelledDialog();
                }
            }
        }
    }


    /**
     * A two-button dialog: the left button only dismisses it, and the right button calls
     * AppUtils.toLoginActivity and then dismisses it.
     */
    private void showCancelledDialog() {
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", WordUtil.getString(R.string.cancel_login));
        dialog.getRightTv().setTextColor(context.getResources().getColor(R.color.C111));
        dialog.getRightTv().setText(WordUtil.getString(R.string.Comment_sure));
        dialog.getLeftTv().setText(WordUtil.getString(R.string.CE_Cancel));
        dialog.getTvContent().setTextColor(context.getResources().getColor(R.color.white));
        //更改布局参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (dialog.getLl_content().getLayoutParams());
        params.height = getSelfContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        dialog.getLl_content().setLayoutParams(params);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.toLoginActivity();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
