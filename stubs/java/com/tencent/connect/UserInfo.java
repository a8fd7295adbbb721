// Stand-in for the QQ open SDK's UserInfo (SDK not served): the QQ profile request. No QQ service runs here, so it reports the request as not available.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) return;
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(Tencent.ERROR_NOT_LOGGED_IN, "not signed in to QQ", null));
        } else {
            listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "QQ profile service is not available", null));
        }
    }
}
