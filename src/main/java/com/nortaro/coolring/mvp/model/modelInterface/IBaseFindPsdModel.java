/*
 * Declares an email password-reset sequence: request a verification code, check that code, then
 * reset the password with email, code and new password. Only the last step reports a typed
 * UserInfo; the first two use raw listeners.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseFindPsdModel {

    void getEmailVerify(Context context,String email,OnLoadDataListener listener);

    void verifyCode(Context context,String email,String code,OnLoadDataListener listener);

    void resetPassword(Context context,String email,String code,String pwd,OnLoadDataListener<UserInfo> listener);
}
