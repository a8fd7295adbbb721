/*
 * Runs email sign-up. The address is a name field plus a selectable suffix, and a code request
 * locks resending for 60 seconds. register then passes email, code and both passwords to the
 * presenter. The presenter's map of local check failures is shown as a single field error, while
 * server errors come back through the listener. The static helpers text, showError and
 * togglePassword are also used by ForgotPasswordActivity, so changes to them affect both screens.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityRegisterBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.RegisterPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IRegisterView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.widget.PopWindowEmailAddress;

import java.util.Map;

/**
 * 邮箱注册：邮箱（用户名 + 可选的邮箱后缀）、验证码、两次密码。成功后由presenter进入个人信息页。
 */
public class RegisterActivity extends MultipleActivity<RegisterPresenter<IRegisterView>, IRegisterView> implements IRegisterView {

    private ActivityRegisterBinding binding;
    /**
     * Created on first use in showEmailPopWindow and reused afterwards.
     */
    private PopWindowEmailAddress emailPopWindow;
    private CountDownTimer codeTimer;
    private String email;
    private String password;

    @Override
    public final BasePresenter createPresenter() {
        return new RegisterPresenter<>(this);
    }

    @Override
    public final View createContentView() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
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

    /**
     * 从登录页带来的邮箱和密码（账号不存在时跳转过来）
     */
    @Override
    public final void readArguments(Bundle bundle) {
        // Missing keys give null, which initView skips.
        email = bundle.getString("EMAIL");
        password = bundle.getString("PWS");
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.register_login));
        if (!TextUtils.isEmpty(email)) {
            binding.etLoginEmail.setText(email);
        }
        if (!TextUtils.isEmpty(password)) {
            // Only the first password field is pre-filled; the repeat field stays empty.
            binding.etLoginPwd.setText(password);
        }
        // The suffix last picked in the pop-up is remembered under "CHECK_EMAIL_TYPE"; with none
        // saved, "@gmail.com" is shown.
        binding.etLoginEmailAddress.setText(SPUtils.getString("CHECK_EMAIL_TYPE", "@gmail.com"));
        binding.etLoginEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etLoginPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        binding.tvSmsverify.setOnClickListener(this);
        binding.btRegister.setOnClickListener(this);
        binding.btOpenclosepwd.setOnClickListener(this);
        binding.btOpenclosepwdagain.setOnClickListener(this);
        binding.ivUpDown.setOnClickListener(this);
    }

    /**
     * 输入里已有 "@" 时按完整邮箱处理，否则拼上选中的后缀
     */
    private String getEmail() {
        String name = binding.etLoginEmail.getText() == null ? "" : binding.etLoginEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.contains("@")) {
            return name;
        }
        String suffix = binding.etLoginEmailAddress.getText() == null ? "" : binding.etLoginEmailAddress.getText().toString().trim();
        return name + suffix;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_smsverify) {
            hideErrors();
            // Uses the combined address from getEmail, the same string register submits if the
            // fields are not changed in between.
            presenter.getEmailVerify(getEmail(), new OnLoadDataListener() {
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
        } else if (id == com.nortaro.coolring.R.id.bt_register) {
            register();
        } else if (id == com.nortaro.coolring.R.id.bt_openclosepwd) {
            togglePassword(binding.btOpenclosepwd, binding.etLoginPwd);
        } else if (id == com.nortaro.coolring.R.id.bt_openclosepwdagain) {
            togglePassword(binding.btOpenclosepwdagain, binding.etLoginPwdAgain);
        } else if (id == com.nortaro.coolring.R.id.iv_up_down) {
            showEmailPopWindow();
        }
    }

    /**
     * Hides the keyboard and clears old errors before any check, so each tap shows only the
     * current result.
     */
    private void register() {
        SystemUtils.hideKeyBoard(activity);
        hideErrors();
        // Without the terms box ticked, nothing is sent and no field error appears, only a toast.
        if (!binding.cbAgree.isChecked()) {
            ToastUtil.show(WordUtil.getString(R.string.agree_read_terms));
            return;
        }
        // Argument order is email, code, password, repeat password. The returned map holds local
        // failures keyed by field, with string resource ids as values; server errors appear under
        // the code field via onCodeError.
        Map<String, Integer> result = presenter.register(getEmail(),
                text(binding.etSmsverify), text(binding.etLoginPwd), text(binding.etLoginPwdAgain),
                new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        showError(binding.tvVCodeErrorTip, binding.viewCodeError, entity.getMsg());
                    }
                });
        // At most one error is shown, in the order email, password, code.
        if (result.containsKey("email_check")) {
            showError(binding.tvEmailErrorTip, binding.viewEmailError, WordUtil.getString(result.get("email_check")));
        } else if (result.containsKey("passWord_check")) {
            showError(binding.tvPwdErrorTip, binding.viewPwdError, WordUtil.getString(result.get("passWord_check")));
            binding.viewPwdError2.setVisibility(View.VISIBLE);
        } else if (result.containsKey("vCode_check")) {
            showError(binding.tvVCodeErrorTip, binding.viewCodeError, WordUtil.getString(result.get("vCode_check")));
        }
    }

    /** The trimmed text of a field (also used by ForgotPasswordActivity). */
    static String text(EditText editText) {
        // A null Editable becomes "", so callers never get null.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Sets the message, then shows both the tip and its underline view; hiding them again is left
     * to each screen's hideErrors.
     */
    static void showError(TextView tip, View line, String msg) {
        tip.setText(msg);
        tip.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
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

    static void togglePassword(ImageView eye, EditText editText) {
        // The eye's selected state is the only record of visibility: selected shows the password
        // as plain text, unselected masks it.
        eye.setSelected(!eye.isSelected());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (eye.isSelected()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor at the end of the text after the input type changes; a null text gives
        // position 0.
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }

    private void showEmailPopWindow() {
        if (emailPopWindow == null) {
            emailPopWindow = new PopWindowEmailAddress(context);
            // The pick is both saved and shown, so it becomes the default suffix the next time
            // initView runs.
            emailPopWindow.setOnItemListener(new PopWindowEmailAddress.OnPopWindowListener() {
                @Override
                public void onItemClick(String suffix) {
                    SPUtils.putString("CHECK_EMAIL_TYPE", suffix);
                    binding.etLoginEmailAddress.setText(suffix);
                }
            });
        }
        emailPopWindow.showPopupWindow(binding.etLoginEmailAddress);
    }

    /**
     * 验证码发送成功后60秒内不能再次获取
     */
    private void startCodeTimer() {
        // Blocks another request until onFinish restores the button and its label.
        binding.tvSmsverify.setEnabled(false);
        codeTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 42500 ms left shows "42s".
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
        // Null if no code was requested; cancelling stops the timer from updating the button after
        // the screen is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
