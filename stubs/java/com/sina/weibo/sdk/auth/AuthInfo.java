// Stand-in for the Weibo SDK's AuthInfo (the served SDK loads a native library the host JVM cannot load): the app key,
// redirect URL and scope of a sign-in, which no sign-in here uses.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
