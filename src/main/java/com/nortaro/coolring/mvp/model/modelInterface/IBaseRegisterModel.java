/*
 * Email sign-up contract: request a verification code, then register with email, code and password
 * to get a UserInfo. uploadLoginData takes no inputs and has no callback.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseRegisterModel {

    void getEmailVerify(Context context,String email,OnLoadDataListener listener);

    void register(Context context,String email,String code,String pwd,OnLoadDataListener<UserInfo> listener);

    void uploadLoginData();
}
