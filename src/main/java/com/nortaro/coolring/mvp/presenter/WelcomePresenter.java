/*
 * Signs the user in from the welcome screen as a tourist, with Facebook or with Google, through a
 * LoginModel. Each success handler tags the UserInfo with a login type and stores it in the local
 * database and in SPUtils under "userId", "token" and "USERINFO". It then opens
 * PersonalInfoActivity on a first login, or MainActivity otherwise, and sets "ISLOGIN". The
 * first-login flag is kept per user id, with a different key prefix for each login path. Errors
 * show a toast; the Google path also stops the loading view.
 */
package com.nortaro.coolring.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.LoginModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseLoginModel;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IWelcomeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.utils.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class WelcomePresenter<T extends IWelcomeView> extends BaseBlueTooth<T> {

    private IBaseLoginModel loginModel;

    public WelcomePresenter(T iView) {
        super(iView);
        // The LoginModel is an AndroidViewModel built with the application instance and scoped to
        // the view's activity, so the view must be attached when the presenter is created.
        loginModel = new ViewModelProvider(viewRef.get().getSelfActivity(),
                new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(LoginModel.class);
    }


    /**
     * 游客登录
     */
    public void skipLogin() {
        try {
            // The device unique id is made only when none is stored in SPNeverUtils, and is reused
            // after that. It is the MD5 hex of the stored "STARTNEVERTIME" text followed by the
            // current millis.
            if (TextUtils.isEmpty(SPNeverUtils.getString("UNIQUEID", ""))) {
                SPNeverUtils.putString("UNIQUEID", PasswordUtils.md5Hex(SPNeverUtils.getString("STARTNEVERTIME", "") + System.currentTimeMillis()));
            }
        } catch (Exception e) {
            // A failure while making the id is only logged, so the tourist login below still runs.
            e.printStackTrace();
        }
        loginModel.touristLogin(viewRef.get().getSelfActivity(), new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Type 0 marks a tourist; the Facebook and Google paths use 2 and 8.
                userInfo.setUserType(0);
                //保存本地数据
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                AppUtils.isLogin();
                // The id is stored as a string, which the appended "" produces.
                SPUtils.putString("userId", userInfo.getUserId() + "");
                SPUtils.putString("token", userInfo.getToken());
                SPUtils.saveObject("USERINFO", userInfo);
                //保存设备用户信息
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userId", userInfo.getUserId());
                hashMap.put("userSex", userInfo.getSex());
                hashMap.put("userAge", userInfo.getUserAge());
                hashMap.put("userHeight", userInfo.getHeight());
                hashMap.put("userWeight", userInfo.getWeight());
                CEBlueSharedPreference.setAppDeviceUserInfo(new JSONObject(hashMap).toString());
                // This reads "first_login_" plus the user id, defaulting to true. When nothing is
                // stored, the user goes to PersonalInfoActivity with IS_FORM_REGISTER set. This
                // path reads the key but never writes it.
                boolean first = SPUtils.getBoolean("first_login_" + userInfo.getUserId(), true);
                if (first) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else
                    readyGo(MainActivity.class);
                // The login flag is set only after navigation has been started.
                SPUtils.putBoolean("ISLOGIN", true);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                ToastUtil.show(entity.getMsg());
            }

            @Override
            public void onFailure() {
                ToastUtil.show("tourists login error");
            }
        });
    }

    /**
     * fb登录
     */
    public void fbLogin(Context context, String id, String accessToken, String fbName, String fbPicPath) {
        loginModel.fbLogin(context, id, accessToken, fbName, fbPicPath, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Type 2 marks a Facebook login.
                userInfo.setUserType(2);
                //保存本地数据
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                AppUtils.isLogin();
                SPUtils.putString("userId", userInfo.getUserId() + "");
                SPUtils.putString("token", userInfo.getToken());
                SPUtils.saveObject("USERINFO", userInfo);
                // Example: for user id 42 the key is "first_login_fb_42". With nothing stored it
                // reads true and opens PersonalInfoActivity. The write below then stores false, so
                // the next Facebook login for 42 opens MainActivity with IS_WX_FB_LOGIN.
                boolean first = SPUtils.getBoolean("first_login_fb_" + userInfo.getUserId(), true);
                Bundle bundle = new Bundle();
                if (first) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_fb_" + userInfo.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                // The current activity is finished only when isBaseView() is true. WelcomeActivity
                // is then finished through the ActivityManager in every case.
                if (isBaseView())
                    viewRef.get().getSelfActivity().finish();
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                ToastUtil.show(entity.getMsg());
            }

            @Override
            public void onFailure() {
                ToastUtil.show("fb login error");
            }
        });
    }

    public void googleLogin(String googleId, String googleIdToken, String fbName) {
        // The context comes from the view's getSelfContext rather than from the caller, unlike
        // fbLogin.
        loginModel.googleLogin(viewRef.get().getSelfContext(), googleId, googleIdToken, fbName, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setUserType(8);
                //保存本地数据
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                AppUtils.isLogin();
                SPUtils.putString("userId", userInfo.getUserId() + "");
                SPUtils.putString("token", userInfo.getToken());
                SPUtils.saveObject("USERINFO", userInfo);
                // Google logins keep their first-login flag under the "first_login_qq_" prefix,
                // separate from the tourist and Facebook keys. It is set to false after the first
                // read, as on the Facebook path.
                boolean first = SPUtils.getBoolean("first_login_qq_" + userInfo.getUserId(), true);
                Bundle bundle = new Bundle();
                if (first) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(MainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_qq_" + userInfo.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                // Unlike fbLogin, this finishes the activity with no isBaseView check.
                viewRef.get().getSelfActivity().finish();
                ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                // The loading indicator tied to the view's context is stopped before the server
                // message is shown.
                FitLoader.stopLoading(viewRef.get().getSelfContext());
                ToastUtil.show(entity.getMsg());
            }

            @Override
            public void onFailure() {
                // The loading indicator is stopped here as well, so it does not stay up after a
                // network failure.
                FitLoader.stopLoading(viewRef.get().getSelfContext());
                ToastUtil.show("qq login error");
            }
        });
    }
}
