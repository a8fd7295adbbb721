// Stand-in for the QQ open SDK's Tencent entry class (SDK not served): keeps the app id and token; QQ sign-in itself is not available here,
// so a login reports an error to its listener instead of opening QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** Request code of the QQ sign-in screen's result. */
    public static final int REQUEST_LOGIN = 11101;
    public static final int ERROR_NOT_AVAILABLE = -6;
    public static final int ERROR_NOT_LOGGED_IN = -7;

    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** The user agreed to the privacy terms that cover the QQ SDK. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE,
                    permissionGranted ? "QQ sign-in is not available" : "QQ SDK use not agreed", null));
        }
        return ERROR_NOT_AVAILABLE;
    }

    /** Hands a QQ sign-in result to its listener; no sign-in screen is ever opened here, so one that comes back counts as cancelled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (listener != null) listener.onCancel();
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
