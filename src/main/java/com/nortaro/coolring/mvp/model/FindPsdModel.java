/*
 * Drives the password recovery requests: asking the server to send a code to an email address,
 * checking that code, and setting a new password. Each method calls one HttpInterface endpoint,
 * composes it with BaseModel's setThread and passes results to an optional OnLoadDataListener from
 * inside a GeneralObserver. Error codes reported by the server go through GeneralObserver's own
 * onCodeError first and are then forwarded, so the caller can react to them.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseFindPsdModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

public class FindPsdModel extends BaseModel implements IBaseFindPsdModel {
    public FindPsdModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getEmailVerify(Context context, String email, OnLoadDataListener loadDataListener) {
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .findPwdEmail(email)
                .compose(this.<String>setThread()).subscribe(new GeneralObserver<String>(context, true) {
            @Override
            public void onSuccess(String email) {
                if (null != loadDataListener) loadDataListener.onSuccess(email);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                Logger.i("onFailure");
                if (null != loadDataListener) loadDataListener.onFailure();
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                // Calling super keeps whatever default handling GeneralObserver applies to error
                // codes before the listener sees the entity.
                super.onCodeError(baseEntity);
                if (null != loadDataListener) loadDataListener.onCodeError(baseEntity);
            }
        });
    }

    @Override
    public void resetPassword(Context context, String email, String password, String code, OnLoadDataListener<UserInfo> loadDataListener) {
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .resetPwd(email, password, code).compose(this.<UserInfo>setThread()).subscribe(new GeneralObserver<UserInfo>(context,true) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (null != loadDataListener) loadDataListener.onSuccess(userInfo);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {

            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                if (null != loadDataListener) loadDataListener.onCodeError(baseEntity);
            }
        });
    }

    @Override
    public void verifyCode(Context context, String email, String code, OnLoadDataListener loadDataListener) {
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .verifyCode(code, email).compose(this.<Object>setThread()).subscribe(new GeneralObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object o) {
                // The payload type is Object, so the listener gets whatever body the endpoint
                // returns, untyped.
                if (null != loadDataListener) loadDataListener.onSuccess(o);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                Logger.i("onFailure");
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                if (null != loadDataListener) loadDataListener.onCodeError(baseEntity);
            }
        });
    }


}
