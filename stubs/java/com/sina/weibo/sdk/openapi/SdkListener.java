// Stand-in for the Weibo SDK's registration listener (SDK replaced, see auth/AuthInfo).
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
