/*
 * Turns sign-in input into a logged-in session. It validates an email and password, or takes
 * third-party account data, and asks a shared login model to authenticate. On success it saves the
 * returned user to the local database and to preferences, opens the next screen and closes the
 * sign-in screens. All five success handlers tag the user type, store the user, write userId,
 * token and the user object, start the next activity and set ISLOGIN before finishing activities.
 * Failures show a toast, stop a loading indicator in some paths, or hand the error to a caller's
 * listener.
 */
package com.nortaro.coolring.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.LoginModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseLoginModel;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ILoginView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.utils.AppUtils;

/**
 * Bound to an ILoginView; viewRef, readyGo and isBaseView are inherited from BaseBlueTooth and are
 * used by every login callback below.
 */
public class LoginPresenter <T extends ILoginView> extends BaseBlueTooth<T> {

    /**
     * Backed by the LoginModel ViewModel of the view's activity, so presenters created on the same
     * activity share one model instance.
     */
    private IBaseLoginModel loginModel;

    public LoginPresenter(T view) {
        super(view);
        // The view must still be referenced here, because its activity is the ViewModel owner; the
        // application instance supplies the factory.
        loginModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(LoginModel.class);
    }

    /**
     * Checks run in a fixed order and the resource id of the first failure is returned; -1 means
     * the request was started. For example, an empty account returns pro_login_email_tip even when
     * the password is empty too, and a valid email with a 7-character password returns
     * CE_input6_16PassWord.
     */
    public int checkLogin(int type, final String account, final String passwd, final OnLoadDataListener mListener) {
        if (TextUtils.isEmpty(account)) {
            return R.string.pro_login_email_tip;
        }
        if (TextUtils.isEmpty(passwd)) {
            return R.string.CE_inputPassWord;
        }

        if (!AppUtils.checkEmail(account)) {
            return R.string.CE_inputEmail_format_error;
        }

        if (passwd.length() < 8) {
            return R.string.CE_input6_16PassWord;
        }
        // Only the MD5 hex digest of the password leaves this method; it is both sent and later
        // stored.
        emailLogin(account, PasswordUtils.md5Hex(passwd), mListener);
        return -1;
    }

    /**
     * Results go to the inner listener; the caller's listener only ever sees server code errors,
     * never success or network failure.
     */
    private void emailLogin(final String account, final String passwd, final OnLoadDataListener mListener) {
        loginModel.login(viewRef.get().getSelfContext(), account, passwd, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // Email logins are tagged 1; the other paths use 2, 8, 4 and 5.
                data.setUserType(1);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                // The account and the hashed password are kept in preferences; the "password" key
                // holds the digest, not the typed text.
                SPUtils.putString("usercount", account);
                SPUtils.putString("password", passwd);
                readyGo(MainActivity.class);
                // ISLOGIN is written after MainActivity has been requested, so it is not yet set
                // when readyGo runs.
                SPUtils.putBoolean("ISLOGIN", true);

                // Both the login and welcome screens are finished so that MainActivity does not
                // sit above them.
                ActivityManager.getAppManager().finishActivity(LoginActivity.class);
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> data) {
                // The listener is optional; with null, a code error is dropped silently.
                if (mListener != null) {
                    mListener.onCodeError(data);
                }
            }

            @Override
            public void onFailure() {
                // Network failure only toasts; no listener is told and nothing is stored.
                ToastUtil.show("email login error");
            }
        });
    }

    /**
     * Applies the same four checks, in the same order and with the same 8-character minimum, as
     * checkLogin, but returns a boolean and starts no login.
     */
    public boolean checkRules(String account , String passwd) {
        if (TextUtils.isEmpty(account)) {
            return false;
        } else if (TextUtils.isEmpty(passwd)) {
            return false;
        } else if (!AppUtils.checkEmail(account)) {
            return false;
        } else {
            return passwd.length() >= 8;
        }
    }

    /**
     * The caller supplies the context used for the request; the view's context is not used here.
     */
    public void fbLogin(Context mContext, String id, String name, String headPath, String type) {
        loginModel.fbLogin(mContext, id, name, headPath, type, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                data.setUserType(2);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                // The first-login flag is stored per user id and reads true when absent, so the
                // first successful login for an id opens PersonalInfoActivity and later logins
                // open MainActivity.
                boolean aBoolean = SPUtils.getBoolean("first_login_fb_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (aBoolean) {//isFristLogin
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                // The flag is cleared after either branch, so only the first success for that id
                // takes the registration route.
                SPUtils.putBoolean("first_login_fb_" + data.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                // The current activity is finished only when isBaseView() holds.
                if (isBaseView()) {
                    viewRef.get().getSelfActivity().finish();
                }
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> data) {
                // Shows the server message; nothing else is reset.
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure() {
                ToastUtil.show("fb login error");
            }
        });
    }

    /**
     * Uses the view's own context, so the view must still be attached when this is called.
     */
    public void googleLogin(String id, String name, String headPath) {
        loginModel.googleLogin(viewRef.get().getSelfContext(), id, name, headPath, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                data.setUserType(8);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                // Reads and clears the same first_login_qq_ key as qqLogin, so a user id that
                // completed either path counts as returning in both.
                boolean aBoolean = SPUtils.getBoolean("first_login_qq_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (aBoolean) {//isFristLogin
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_qq_" + data.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                if (isBaseView()) {
                    viewRef.get().getSelfActivity().finish();
                }
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> data) {
                // Stops the loading indicator before showing the server message.
                FitLoader.stopLoading(viewRef.get().getSelfContext());
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure() {
                FitLoader.stopLoading(viewRef.get().getSelfContext());
                ToastUtil.show("qq login error");
            }
        });
    }

    /**
     * Same success flow as googleLogin, with the QQ token passed through to the model and the user
     * tagged 4.
     */
    public void qqLogin(Context mContext, String id, String name, String headPath, String token) {
        loginModel.qqLogin(mContext, id, name, headPath, token, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                data.setUserType(4);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                boolean aBoolean = SPUtils.getBoolean("first_login_qq_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (aBoolean) {//isFristLogin
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_qq_" + data.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                if (isBaseView()) {
                    viewRef.get().getSelfActivity().finish();
                }
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> data) {
                FitLoader.stopLoading(viewRef.get().getSelfContext());
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure() {
                // Stops the loader only while the view is still attached; the toast is shown
                // either way.
                if (isBaseView()) {
                    FitLoader.stopLoading(viewRef.get().getSelfContext());
                }
                ToastUtil.show("qq login error");
            }
        });
    }

    /**
     * mContext must be an Activity, because on success it is cast and finished; it also drives the
     * loader in both error callbacks.
     */
    public void wbLogin(Context mContext, String id, String name) {
        loginModel.wbLogin(mContext, id, name, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                data.setUserType(5);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                // The first-login flag for this path uses its own first_login_wb_ key per user id.
                boolean aBoolean = SPUtils.getBoolean("first_login_wb_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (aBoolean) {//isFristLogin
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_wb_" + data.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                ((Activity) mContext).finish();
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> data) {
                // Uses the caller's context, not the view's, to stop the loader.
                FitLoader.stopLoading(mContext);
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure() {
                FitLoader.stopLoading(mContext);
                ToastUtil.show("qq login error");
            }
        });
    }

}
