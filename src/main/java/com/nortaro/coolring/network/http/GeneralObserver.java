/*
 * Supplies BaseObserver's reLogin: nothing happens while WelcomeActivity is in front, and
 * otherwise AppUtils opens the login screen. Subclasses still provide onSuccess and onFailure, and
 * progress display is chosen at construction.
 */
package com.nortaro.coolring.network.http;

import android.content.Context;

import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.utils.AppUtils;

/**
 * @des 通用的观察者基类，认证失效时跳转登录页。
 */

public abstract class GeneralObserver<T> extends BaseObserver<T> {

    public GeneralObserver(Context context, boolean isShowProgress) {
        super(context, isShowProgress);
    }

    public void getAppVersion(Context context) {

    }

    @Override
    public void reLogin(Context context) {
        if (ActivityManager.getAppManager().getCurrentActivity() instanceof WelcomeActivity) {
            //欢迎页闪屏
            return;
        }
        AppUtils.toLoginActivity();
    }

}
