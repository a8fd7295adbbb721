// Stand-in for the QQ open SDK's IUiListener (SDK not served): the outcome of a QQ sign-in or profile request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
