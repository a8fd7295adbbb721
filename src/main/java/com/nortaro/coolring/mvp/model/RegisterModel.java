/*
 * Sends the two sign-up requests to the server, one for an email verification code and one for the
 * registration itself, and passes each outcome to an OnLoadDataListener. Both requests go through
 * RetrofitFactory's HttpInterface and setThread(). A GeneralObserver consumes each one, and its
 * three callbacks map one to one onto the listener's onSuccess, onFailure and onCodeError. A null
 * listener is allowed, and results are then dropped.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseRegisterModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

public class RegisterModel extends BaseModel implements IBaseRegisterModel {

    public RegisterModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests a verification code for the given email. The observer is a raw GeneralObserver, so
     * the success payload reaches the listener untyped, as a plain Object.
     */
    @Override
    public void getEmailVerify(Context mContext,String email,OnLoadDataListener listener) {
        // On a transport failure this request writes a log line and notifies the listener.
        RetrofitFactory.getInstence().API(HttpInterface.class).getEmailCode(email).compose(setThread()).subscribe(new GeneralObserver(mContext, true) {
            @Override
            public void onSuccess(Object t) {
                if(listener!=null){
                    listener.onSuccess(t);
                }
            }

            @Override
            public void onFailure(Throwable t, boolean netCode) {
                Logger.i("onFailure");
                if(listener!=null){
                    listener.onFailure();
                }
            }

            @Override
            public void onCodeError(BaseEntity entity) {
                // super.onCodeError runs before the listener is told, so the base observer's
                // handling of the error entity comes first.
                super.onCodeError(entity);
                if(listener!=null){
                    listener.onCodeError(entity);
                }
            }
        });
    }

    @Override
    public void register(Context mContext,String email,String pass,String code,OnLoadDataListener<UserInfo> listener) {
        // Registration sends the email, password and code together with the UNIQUEID value kept in
        // SPNeverUtils, or an empty string when none is stored. The typed observer hands the
        // listener a UserInfo.
        RetrofitFactory.getInstence().API(HttpInterface.class).appRegister(email, pass, code, SPNeverUtils.getString("UNIQUEID", "")).compose(setThread()).
                subscribe(new GeneralObserver<UserInfo>(mContext, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if(listener!=null){
                            listener.onSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean netCode) {
                        // As with the email-code request, a transport failure here reaches the
                        // listener, through the no-argument onFailure.
                        if(listener!=null){
                            listener.onFailure();
                        }
                    }
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        super.onCodeError(entity);
                        if(listener!=null){
                            listener.onCodeError(entity);
                        }
                    }
                });
    }

    @Override
    public void uploadLoginData() {

    }
}
