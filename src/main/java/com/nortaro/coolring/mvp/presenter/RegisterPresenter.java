/*
 * Handles account sign-up. getEmailVerify checks the email format before asking the register model
 * to send a code. register validates every form field before sending the registration. It reports
 * the first failing check as a map from field key to string resource id; an empty map means the
 * request was sent and the outcome arrives through callbacks. On success, the user and credentials
 * are saved to preferences and the local database, the personal info screen opens with
 * IS_FORM_REGISTER set, and the welcome, login and register screens close.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.RegisterModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseRegisterModel;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterLoginActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IRegisterView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter<T extends IRegisterView> extends BaseBlueTooth<T> {

    private IBaseRegisterModel registerModel;

    public RegisterPresenter(T view) {
        super(view);
        registerModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(RegisterModel.class);
    }


    public void getEmailVerify(String email, OnLoadDataListener onLoadDataListener) {
        // A null or empty email and one rejected by AppUtils.checkEmail both get the same
        // format-error toast, and no request is made.
        if (!TextUtils.isEmpty(email) && AppUtils.checkEmail(email)) {
            registerModel.getEmailVerify(viewRef.get().getSelfContext(), email, new OnLoadDataListener<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if (onLoadDataListener != null) onLoadDataListener.onSuccess(o);
                }

                @Override
                public void onCodeError(BaseEntity<Object> baseEntity) {
                    // Server error codes show the server's message instead of reaching the
                    // caller's listener; transport failures are ignored.
                    ToastUtil.show(baseEntity.getMsg());
                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            ToastUtil.show(R.string.CE_inputEmail_format_error);
        }
    }

    /**
     * Holds the result of the latest register call. Each call replaces it with a new map, so a map
     * returned earlier is not changed by later calls.
     */
    private Map<String, Integer> resultCodeMap = new HashMap<>();

    public Map<String, Integer> register(
            String email,
            String verifyCode,
            String password,
            String confirmPassword,
            OnLoadDataListener onLoadDataListener) {
        resultCodeMap = new HashMap<>();

        // Checks run in a fixed order and stop at the first failure, so the map holds at most one
        // entry. For example, an empty email with a short password yields only email_check.
        if (TextUtils.isEmpty(email)) {
            resultCodeMap.put("email_check", R.string.pro_login_email_tip);
            return resultCodeMap;
        }

        if (!AppUtils.checkEmail(email)) {
            resultCodeMap.put("email_check", R.string.CE_inputEmail_format_error);
            return resultCodeMap;
        }

        if (TextUtils.isEmpty(password)) {
            resultCodeMap.put("passWord_check", R.string.CE_inputPassWord);
            return resultCodeMap;
        }

        // Length must be 8 to 16 characters inclusive: a 7-character password fails here, and a
        // 16-character one passes.
        if (password.length() < 8 || password.length() > 16) {
            resultCodeMap.put("passWord_check", R.string.CE_input6_16PassWord);
            return resultCodeMap;
        }

        if (!password.equals(confirmPassword)) {
            resultCodeMap.put("passWord_check", R.string.password_inconsistency);
            return resultCodeMap;
        }

        // The code must be at least six characters long; a longer one passes this check.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 6) {
            resultCodeMap.put("vCode_check", R.string.CE_input_verify_code);
            return resultCodeMap;
        }

        // The password is sent as its MD5 hex digest, the same form that is saved to preferences
        // on success.
        registerModel.register(viewRef.get().getSelfContext(), email, PasswordUtils.md5Hex(password), verifyCode, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The user is marked as type 1 before being written to the database and saved to
                // preferences.
                userInfo.setUserType(1);
                DataManagerFactory
                        .getInstance()
                        .getUserInfoDataManager()
                        .handleUserinfo(userInfo);
                AppUtils.isLogin();
                SPUtils.putString("userId", userInfo.getUserId() + "");
                SPUtils.putString("token", userInfo.getToken());
                SPUtils.saveObject("USERINFO", userInfo);
                SPUtils.putString("usercount", email);
                SPUtils.putString("password", PasswordUtils.md5Hex(password));
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FORM_REGISTER", true);
                readyGo(PersonalInfoActivity.class,bundle);
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
                ActivityManager.getAppManager().finishActivity(RegisterLoginActivity.class);
                ActivityManager.getAppManager().finishActivity(RegisterActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> baseEntity) {
                // Server error codes are passed to the caller's listener; transport failures are
                // only logged.
                if (onLoadDataListener != null) onLoadDataListener.onCodeError(baseEntity);
            }

            @Override
            public void onFailure() {
                Logger.i("onFailure");
            }
        });

        // Reached only when every check passed, so the map returned here is empty.
        return resultCodeMap;
    }
}
