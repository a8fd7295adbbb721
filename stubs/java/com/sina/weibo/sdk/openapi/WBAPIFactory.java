// Stand-in for the Weibo SDK's factory (SDK replaced, see auth/AuthInfo): registration keeps the app's key; Weibo
// sign-in itself is not available here, so a sign-in reports an error to its listener instead of opening Weibo.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;

            @Override
            public void registerApp(Context context, AuthInfo info, SdkListener listener) {
                authInfo = info;
                if (listener != null) listener.onInitSuccess();
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                listener.onError(new UiError(-1, authInfo == null ? "Weibo SDK not registered" : "Weibo sign-in is not available", null));
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
