/*
 * Dialog whose view binding is built in the constructor, so the binding fields exist before
 * onCreate sets the content and wires the cancel, get-code and confirm buttons to
 * PhoneVerifyClickListener with codes 0, 1 and 2. Public static handlers receive the dialog and
 * work on its binding, listener and code timer. The countdown state lives on the button itself
 * (enabled flag and label), and dismiss resets it.
 */
package com.nortaro.coolring.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.DialogPhoneVerifyBinding;

/**
 * Asks for a phone number and the SMS code sent to it. The get-code button hands the number to
 * the listener and then waits 60 s before it can be pressed again; confirm hands over number and
 * code. The listener decides when to dismiss.
 */
public class PhoneVerifyDialog extends Dialog {
    private static final long CODE_WAIT_MS = 60_000L;

    public interface OnPhoneVerifyListener {
        void onConfirm(String phone, String code);

        void onSendCode(String phone);
    }

    private final DialogPhoneVerifyBinding binding;
    private OnPhoneVerifyListener listener;
    private CountDownTimer codeTimer;
    private CharSequence getCodeText;

    public PhoneVerifyDialog(@NonNull Context context) {
        super(context);
        binding = DialogPhoneVerifyBinding.inflate(getLayoutInflater());
    }

    public void setOnPhoneVerifyListener(OnPhoneVerifyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Keeps the button's label from the layout so it can be put back after the countdown or on
        // dismiss.
        getCodeText = binding.tvGetCode.getText();
        binding.tvCancel.setOnClickListener(new PhoneVerifyClickListener(this, 0));
        binding.tvGetCode.setOnClickListener(new PhoneVerifyClickListener(this, 1));
        binding.tvConfirm.setOnClickListener(new PhoneVerifyClickListener(this, 2));
    }

    @Override
    public void dismiss() {
        // Resets the button only while a countdown runs, so a dialog shown again starts with a
        // usable get-code button.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText(getCodeText);
        }
        super.dismiss();
    }

    /**
     * Trimmed, so a number made only of spaces counts as empty.
     */
    private String phone() {
        return binding.etPhone.getText().toString().trim();
    }

    public static void onCancelClick(PhoneVerifyDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Needs a number; while the 60 s wait runs the button is disabled and shows the seconds left.
     */
    public static void onSendCodeClick(PhoneVerifyDialog dialog, View view) {
        String phone = dialog.phone();
        if (TextUtils.isEmpty(phone)) {
            dialog.binding.etPhone.requestFocus();
            return;
        }
        // The listener is optional, and the countdown starts either way, whether or not a code was
        // actually sent.
        if (dialog.listener != null) {
            dialog.listener.onSendCode(phone);
        }
        dialog.binding.tvGetCode.setEnabled(false);
        // The button stays disabled until onFinish, so a second timer cannot be started while one
        // runs.
        dialog.codeTimer = new CountDownTimer(CODE_WAIT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 42,700 ms left shows "42s".
                dialog.binding.tvGetCode.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                dialog.binding.tvGetCode.setEnabled(true);
                dialog.binding.tvGetCode.setText(dialog.getCodeText);
            }
        }.start();
    }

    public static void onConfirmClick(PhoneVerifyDialog dialog, View view) {
        String phone = dialog.phone();
        // The code is trimmed like the number; the number is checked first and gets the focus, and
        // only an empty code shows the toast.
        String code = dialog.binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            dialog.binding.etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(R.string.CE_input_verify_code);
            return;
        }
        // The dialog stays open here; the listener decides whether to dismiss it after checking
        // the code.
        if (dialog.listener != null) {
            dialog.listener.onConfirm(phone, code);
        }
    }
}
