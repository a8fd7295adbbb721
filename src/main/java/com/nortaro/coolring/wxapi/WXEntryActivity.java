/*
 * Receives the WeChat SDK's callbacks for a login authorization and turns a granted code into an
 * app session. loginWeixin sends the auth request, and the reply comes back through the SDK rather
 * than as a return value. initData, or onNewIntent for a reused instance, hands the incoming
 * intent to the shared API object, which calls onResp. A granted response passes its code to
 * login, which asks LoginModel for the user, stores the session, and opens either the profile
 * screen or the main screen. Denial or cancel shows an error loader and closes the activity after
 * a delay.
 */
package com.nortaro.coolring.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityWxEntryBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.LoginModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseLoginModel;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterLoginActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.utils.AppUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends MultipleActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private ActivityWxEntryBinding wxEntryBinding;

    /**
     * Shows a toast and sends nothing when the WeChat app is not installed; otherwise the result
     * arrives later through onResp.
     */
    public static void loginWeixin(Context context, IWXAPI iwxapi) {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.show(context.getResources().getString(R.string.not_installed_wx));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        iwxapi.sendReq(req);
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final View createLoadingView() {
        return null;
    }

    /**
     * No layout id is given; the content view is built from the view binding in createContentView.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View createContentView() {
        wxEntryBinding = ActivityWxEntryBinding.inflate(getLayoutInflater());
        return wxEntryBinding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Uses the application-wide API instance, so MyApplication.mWxApi must be set before this
        // activity starts; onNewIntent reuses this field.
        api = MyApplication.mWxApi;
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new callback, then
        // dispatches it to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only denial, cancel and success are handled; any other error code is ignored here.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                FitLoader.showErrorLoading(mContext, "", true);
                // Closes the activity 3000 ms later so the error loader stays visible for that
                // long.
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A success response is cast to SendAuth.Resp to read the authorization code that
                // login sends to the server.
                String code = ((SendAuth.Resp) baseResp).code;
                login(code);
                break;
            default:
                break;
        }
    }

    private void login(String code) {
        // Gets LoginModel from a ViewModelProvider scoped to this activity, using the
        // application-level factory built from the Application instance.
        IBaseLoginModel baseLoginModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(LoginModel.class);
        baseLoginModel.wxLogin(this, code, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Sets user type 3 before the record is passed to the user info data manager and
                // saved to preferences.
                userInfo.setUserType(3);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                AppUtils.isLogin();
                SPUtils.putString("userId", "" + userInfo.getUserId());
                SPUtils.putString("token", userInfo.getToken());
                SPUtils.saveObject("USERINFO", userInfo);
                // The flag is keyed by user id, and a missing key defaults to true. For example,
                // user 42 reads first_login_wx_42; with no stored value, that user goes to
                // PersonalInfoActivity with IS_FORM_REGISTER set.
                boolean isFirstLogin = SPUtils.getBoolean("first_login_wx_" + userInfo.getUserId(), true);
                if (isFirstLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(PersonalInfoActivity.class, bundle);
                } else {
                    Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Cleared only after the next screen is started, so every later WeChat login for
                // this user goes to MainActivity.
                SPUtils.putBoolean("first_login_wx_" + userInfo.getUserId(), false);
                SPUtils.putBoolean("ISLOGIN", true);
                // Closes RegisterLoginActivity through the app's activity manager, then this
                // activity, leaving only the destination screen.
                ActivityManager.getAppManager().finishActivity(RegisterLoginActivity.class);
                finish();
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> baseEntity) {
                // A server-side error shows the returned message and closes the activity without
                // storing anything.
                ToastUtil.show(baseEntity.getMsg());
                finish();
            }

            @Override
            public void onFailure() {
                // Network or other failure closes the activity and shows a fixed text.
                finish();
                ToastUtil.show("wx login error");
            }
        });
    }
}
