/*
 * Sends each login variant to the server through Retrofit and reports the outcome to an
 * OnLoadDataListener. Every variant builds its request from HttpInterface, applies BaseModel's
 * setThread, and subscribes a GeneralObserver whose code-error callback runs the base handling
 * before it notifies the listener. After a success the listener gets the UserInfo first, and then
 * uploadLoginData sends app and device details in a separate request whose result is ignored. The
 * listener may be null, and every callback checks it before use.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseLoginModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

public class LoginModel extends BaseModel implements IBaseLoginModel {

    public LoginModel(@NonNull Application application) {
        super(application);
    }

    /**
     * description ：用户登录
     **/
    @Override
    public void login(Context context, String account, String pwd, final OnLoadDataListener<UserInfo> dataListener) {
        // Passes account and pwd directly to appLogin; the observer is built with the caller's
        // context and true.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .appLogin(account, pwd)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    // super runs first, so the base observer's own handling of the error is done
                    // before the caller's listener hears about it.
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    // A request failure is forwarded to the listener, so a caller waiting on
                    // dataListener hears about network errors as well as code errors or success.
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        if (dataListener != null) {
                            dataListener.onFailure();
                        }
                    }

                    // The listener is called before uploadLoginData, so the second request never
                    // delays the caller; the upload is sent even when dataListener is null.
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        //上传用户登录信息
                        uploadLoginData();
                    }
                });
    }

    @Override
    public void touristLogin(Context context, final OnLoadDataListener<UserInfo> dataListener) {
        // Identifies the device by the UNIQUEID value from SPNeverUtils; when that key was never
        // stored, the empty default is sent.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .touristLogin(SPNeverUtils.getString("UNIQUEID", ""))
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Like account login, tourist login forwards request failures to the
                        // listener.
                        if (dataListener != null) {
                            dataListener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        // Same order as account login: the caller first, then the device upload.
                        uploadLoginData();
                    }


                });
    }

    @Override
    public void wxLogin(Context context, String code, final OnLoadDataListener<UserInfo> dataListener) {
        // Sends only the authorization code received by the caller.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .wxLogin(code)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    // A failed request ends here without reaching dataListener, so for this
                    // variant the caller hears only code errors or success.
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        uploadLoginData();
                    }


                });
    }

    @Override
    public void googleLogin(Context context, String client_id, String openid, String nickname, final OnLoadDataListener<UserInfo> dataListener) {
        // Sends client_id, openid and nickname; the callbacks follow the same pattern as wxLogin,
        // including the silent failure callback.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .googleLogin(client_id, openid, nickname)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        uploadLoginData();
                    }


                });
    }

    @Override
    public void fbLogin(Context context, String client_id, String openid, String nickname, String avatar, final OnLoadDataListener<UserInfo> dataListener) {
        // Same as googleLogin with avatar added as a fourth field.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .fbLogin(client_id, openid, nickname, avatar)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        uploadLoginData();
                    }


                });
    }

    @Override
    public void qqLogin(Context context, String client_id, String access_token, String openid, String nickname, final OnLoadDataListener<UserInfo> dataListener) {
        // Sends access_token along with client_id, openid and nickname.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .qqLogin(client_id, access_token, openid, nickname)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        uploadLoginData();
                    }


                });
    }

    @Override
    public void wbLogin(Context context, String wb_uid, String wb_token, final OnLoadDataListener<UserInfo> dataListener) {
        // Sends wb_uid and wb_token; a failed request is not passed to dataListener.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .wbLogin(wb_uid, wb_token)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (dataListener != null) {
                            dataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (dataListener != null) {
                            dataListener.onSuccess(userInfo);
                        }
                        uploadLoginData();
                    }

                });
    }

    /**
     * description ：上传登录之后客户服务器后台信息
     **/
    public void uploadLoginData() {
        // Called after every successful login, and public so it can also be called on its own. It
        // sends a fixed first string, the app's package name, the device as brand-model-release,
        // and the screen size as width*height, e.g. 1080*2400.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadByLogin("10.5.7.2",
                        SystemUtils.getPackageName(MyApplication.getInstance()),
                        Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE,
                        MobileDataUtil.getDeviceWidth(MyApplication.getInstance().getApplicationContext()) + "*" + MobileDataUtil.getDeviceHeight(MyApplication.getInstance().getApplicationContext()))
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {

                    }
                });
    }

}
