/*
 * Runs a two-step password reset. In step 1 the user enters an email and a verification code; in
 * step 2 the new password twice. The step field decides which rows showStep shows and which call
 * the complete button makes, and it starts from the "STEP" argument (default 1). A successful code
 * request starts a 60-second countdown. Failed local checks in resetPassword send the user back to
 * step 1 when the email or the code is at fault.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityForgotPasswordBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.ForgotPasswordViewPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IForgotPasswordView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.Map;

import static com.nortaro.coolring.mvp.view.activity.RegisterActivity.showError;
import static com.nortaro.coolring.mvp.view.activity.RegisterActivity.text;
import static com.nortaro.coolring.mvp.view.activity.RegisterActivity.togglePassword;

/**
 * 找回密码，两步：
 * 1. 邮箱 + 验证码，服务端校验通过后进入第2步；
 * 2. 输入两次新密码，重置成功后presenter关闭本页并通知登录页。
 */
public class ForgotPasswordActivity extends MultipleActivity<ForgotPasswordViewPresenter<IForgotPasswordView>, IForgotPasswordView> implements IForgotPasswordView {

    private ActivityForgotPasswordBinding binding;
    /**
     * Set only after a successful code request; cancelled in onDestroy.
     */
    private CountDownTimer codeTimer;
    /**
     * Comes from the "EMAIL" argument, then is replaced by the field text in checkCode;
     * resetPassword sends this stored value, not the field.
     */
    private String email;
    /**
     * 1 = verify email and code, 2 = enter the new password; the complete button reads it to
     * choose checkCode or resetPassword.
     */
    private int step = 1;

    @Override
    public final BasePresenter createPresenter() {
        return new ForgotPasswordViewPresenter<>(this);
    }

    @Override
    public final View createContentView() {
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // Either key may be missing: email then stays null and initView leaves the field empty,
        // and step falls back to 1.
        email = bundle.getString("EMAIL");
        step = bundle.getInt("STEP", 1);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.reset));
        if (!TextUtils.isEmpty(email)) {
            binding.etLoginEmail.setText(email);
        }
        binding.etLoginEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etLoginPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Applies the step from the arguments, so a screen opened with STEP 2 starts with the
        // password rows and a locked email field.
        showStep(step);

        binding.tvSmsverify.setOnClickListener(this);
        binding.btComplete.setOnClickListener(this);
        binding.btOpenclosepwd.setOnClickListener(this);
        binding.btOpenclosepwdagain.setOnClickListener(this);
    }

    /**
     * Stores the step and clears all errors, so any error must be shown after calling it, as
     * resetPassword does. Step 1 shows the verify row with an editable email and hides both
     * password rows; step 2 does the reverse.
     */
    private void showStep(int step) {
        this.step = step;
        hideErrors();
        boolean verify = step == 1;
        binding.llVerify.setVisibility(verify ? View.VISIBLE : View.GONE);
        binding.etLoginEmail.setEnabled(verify);
        binding.rlPassword.setVisibility(verify ? View.GONE : View.VISIBLE);
        binding.rlPasswordAgain.setVisibility(verify ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_smsverify) {
            // The countdown starts only in onSuccess, so a failed request leaves the button
            // enabled for another try.
            hideErrors();
            presenter.getEmailVerify(text(binding.etLoginEmail), new OnLoadDataListener() {
                @Override
                public void onSuccess(Object data) {
                    startCodeTimer();
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onCodeError(BaseEntity entity) {
                }
            });
        } else if (id == com.nortaro.coolring.R.id.bt_complete) {
            SystemUtils.hideKeyBoard(activity);
            // One button serves both steps, so step must match the visible rows; after the
            // arguments are read, only showStep changes it.
            if (step == 1) {
                checkCode();
            } else {
                resetPassword();
            }
        } else if (id == com.nortaro.coolring.R.id.bt_openclosepwd) {
            togglePassword(binding.btOpenclosepwd, binding.etLoginPwd);
        } else if (id == com.nortaro.coolring.R.id.bt_openclosepwdagain) {
            togglePassword(binding.btOpenclosepwdagain, binding.etLoginPwdAgain);
        }
    }

    private void checkCode() {
        hideErrors();
        // Saved here so step 2 still has the address after showStep(2) disables the field.
        email = text(binding.etLoginEmail);
        if (TextUtils.isEmpty(email)) {
            showError(binding.tvEmailErrorTip, binding.viewEmailError, WordUtil.getString(R.string.pro_login_email_tip));
            return;
        }
        // Only an empty email is caught locally; the presenter checks the code, and the view moves
        // to step 2 only on onSuccess.
        presenter.checkCodeAndEmail(text(binding.etSmsverify), email, new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                showStep(2);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCodeError(BaseEntity entity) {
            }
        });
    }

    private void resetPassword() {
        hideErrors();
        // The presenter returns a map of local check failures, keyed by field, with string
        // resource ids as values. Server errors arrive later through onCodeError and appear under
        // the password field.
        Map<String, Integer> result = presenter.checkRestPassword(email, text(binding.etLoginPwd),
                text(binding.etLoginPwdAgain), text(binding.etSmsverify), new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        showError(binding.tvPwdErrorTip, binding.viewPwdError, entity.getMsg());
                    }
                });
        // Only one error is shown, checked in the order email, password, code; an empty map shows
        // nothing here.
        if (result.containsKey("email_check")) {
            // showStep(1) runs before showError because showStep clears errors; the email error is
            // shown on step 1, where the field is editable again.
            showStep(1);
            showError(binding.tvEmailErrorTip, binding.viewEmailError, WordUtil.getString(result.get("email_check")));
        } else if (result.containsKey("passWord_check")) {
            showError(binding.tvPwdErrorTip, binding.viewPwdError, WordUtil.getString(result.get("passWord_check")));
            binding.viewPwdError2.setVisibility(View.VISIBLE);
        } else if (result.containsKey("vCode_check")) {
            // Same order as above: back to step 1 first, then the code error, so the clear inside
            // showStep does not hide it.
            showStep(1);
            showError(binding.tvVCodeErrorTip, binding.viewCodeError, WordUtil.getString(result.get("vCode_check")));
        }
    }

    private void hideErrors() {
        binding.tvEmailErrorTip.setVisibility(View.GONE);
        binding.tvPwdErrorTip.setVisibility(View.GONE);
        binding.tvVCodeErrorTip.setVisibility(View.GONE);
        binding.viewEmailError.setVisibility(View.GONE);
        binding.viewPwdError.setVisibility(View.GONE);
        binding.viewPwdError2.setVisibility(View.GONE);
        binding.viewCodeError.setVisibility(View.GONE);
    }

    /**
     * 验证码发送成功后60秒内不能再次获取
     */
    private void startCodeTimer() {
        // Disabling the button blocks a second request while the countdown runs; onFinish
        // re-enables it and restores the label.
        binding.tvSmsverify.setEnabled(false);
        codeTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left by integer division; for example, 42500 ms shows "42s".
                binding.tvSmsverify.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.tvSmsverify.setEnabled(true);
                binding.tvSmsverify.setText(R.string.CE_Code);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops ticks from touching the views
        // after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
