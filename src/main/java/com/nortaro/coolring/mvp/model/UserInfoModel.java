/*
 * Keeps the user's profile in step with the server and with the local user table. modifyUserInfo
 * turns a UserInfoTb into request fields and picks one of two upload methods depending on whether
 * a head image file exists. Both upload methods publish the returned UserInfo through
 * userDataLiveData. getUserInfo fetches the profile, stores it through the user info data manager
 * and answers from the local row, falling back to that row when the network fails. removeAccount
 * and uploadLogout send account-level requests, and removeAccount also clears stored login data
 * and returns to the login screen.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseUserInfoModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoModel extends BaseModel implements IBaseUserInfoModel {

    /**
     * Receives the profile returned after a successful save from either upload method. postValue
     * is used, so it can be set from any thread.
     */
    public MutableLiveData<UserInfo> userDataLiveData = new MutableLiveData<>();

    public UserInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * app端提交用户信息
     */
    public void appSetUserInfo(Context mContext, Map<String, String> map, String token, String userId) {
        // Sends the fields as plain strings. A transport failure is ignored, while a server error
        // code shows the server's message as a toast after the base handling.
        RetrofitFactory.getInstence().API(HttpInterface.class).appSetUserInfo(map)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(mContext, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        userDataLiveData.postValue(userInfo);
                        ToastUtil.show(R.string.CE_SaveSuccess);
                    }

                    @Override
                    public void onFailure(Throwable t, boolean netCode) {

                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        super.onCodeError(entity);
                        ToastUtil.show(entity.getMsg());
                    }
                });
    }


    /**
     * app端提交用户信息
     */
    public void appSetUserInfoWithHeadImage(Context mContext, Map<String, RequestBody> map, String token, String userId) {
        // Same flow as appSetUserInfo, but the map carries multipart RequestBody parts, so the
        // head image file can travel with the text fields.
        RetrofitFactory.getInstence().API(HttpInterface.class).appSetUserInfoWithHeadImage(map)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(mContext, true) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        userDataLiveData.postValue(userInfo);
                        ToastUtil.show(R.string.CE_SaveSuccess);

                    }

                    @Override
                    public void onFailure(Throwable t, boolean netCode) {

                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        super.onCodeError(entity);
                        ToastUtil.show(entity.getMsg());
                    }
                });
    }

    /**
     * 从网络上请求用户信息
     */
    @Override
    public void getUserInfo(String userId, OnLoadDataListener<UserInfoTb> listener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).getUserInfo()
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The fetched profile is stored only when a listener is given, so a call
                        // with a null listener neither saves nor reports anything.
                        if (listener != null) {
                            DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                            // The listener receives the locally stored row for userId after
                            // handleUserinfo has run, not the UserInfo from the response.
                            listener.onSuccess(DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean netCode) {
                        // A transport failure is reported as success with whatever row is already
                        // stored for userId, so callers cannot tell fresh data from stored data
                        // here.
                        UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
                        if (listener != null) {
                            listener.onSuccess(userInfoTb);
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // A server error code only shows a toast; the listener is not called in
                        // this case.
                        super.onCodeError(entity);
                        ToastUtil.show(entity.getMsg());
                    }
                });
    }

    @Override
    public void modifyUserInfo(Context mContext, File headImageFile, UserInfoTb userInfoTb) {
        // Two maps with the same six keys are built: params holds text/plain parts for the
        // multipart request, and body holds plain strings for the request without an image.
        Map<String, RequestBody> params = new HashMap<>();
        Map<String, String> body = new HashMap<>();
        RequestBody sex = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getSex() + "");
        RequestBody birthYear = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getBirthYear() + "");
        RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getWeight() + "");
        RequestBody height = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getHeight() + "");
        RequestBody nickName = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getNickName());
        // userAge is computed by AppUtils.getMyAge from birthYear cast to int, and is sent
        // alongside birthYear.
        RequestBody userAge = RequestBody.create(MediaType.parse("text/plain"), AppUtils.getMyAge((int) userInfoTb.getBirthYear()) + "");
        params.put("sex", sex);
        params.put("birthYear", birthYear);
        params.put("weight", weight);
        params.put("height", height);
        params.put("nickName", nickName);
        params.put("userAge", userAge);

        body.put("sex", userInfoTb.getSex() + "");
        body.put("birthYear", userInfoTb.getBirthYear() + "");
        body.put("weight", userInfoTb.getWeight() + "");
        body.put("height", userInfoTb.getHeight() + "");
        body.put("nickName", userInfoTb.getNickName());
        body.put("userAge", +AppUtils.getMyAge((int) userInfoTb.getBirthYear()) + "");

        String token;
        String userId;
        if (TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            token = userInfoTb.getToken();
            userId = userInfoTb.getUserId() + "";
        } else {
            token = SPUtils.getString("token", "");
            userId = CEBlueSharedPreference.getUserId();
        }
        if (headImageFile != null && headImageFile.exists()) {
            Log.d("headImageFile", "headImage = true" + headImageFile.getAbsolutePath());
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), headImageFile);
            params.put("headIcon\";filename=\"" + headImageFile.getName(), photo);
            appSetUserInfoWithHeadImage(mContext, params, token, userId);
        } else {
            //直接修改;
            appSetUserInfo(mContext, body, token, userId);
        }
    }

    @Override
    public void removeAccount(Context mContext) {
        // The account to cancel is identified by the userId in SPUtils. Failures are ignored, so
        // nothing is cleared and no message is shown.
        RetrofitFactory.getInstence().API(HttpInterface.class).accountCancellation(SPUtils.getString("userId", "")).compose(setThread()).subscribe(new GeneralObserver(mContext, true) {
            @Override
            public void onSuccess(Object t) {
                // The first-login flags for the five login kinds are set for the current userId
                // before anything is cleared. SPUtils' userId is read each time and is not among
                // the values cleared below.
                SPUtils.putBoolean("first_login_" + SPUtils.getString("userId", ""), true);
                SPUtils.putBoolean("first_login_wx_" + SPUtils.getString("userId", ""), true);
                SPUtils.putBoolean("first_login_fb_" + SPUtils.getString("userId", ""), true);
                SPUtils.putBoolean("first_login_qq_" + SPUtils.getString("userId", ""), true);
                SPUtils.putBoolean("first_login_wb_" + SPUtils.getString("userId", ""), true);
                SPNeverUtils.putString("token", "");
                SPNeverUtils.putString("userId", "");
                SPNeverUtils.putString("password", "");
                SPNeverUtils.putString("UNIQUEID", "");
                // ISLOGIN is set to false only after the stored token, user id, password and
                // UNIQUEID have been emptied, and the login screen is opened last.
                SPUtils.putBoolean("ISLOGIN", false);
                AppUtils.toLoginActivity();

            }

            @Override
            public void onFailure(Throwable t, boolean netCode) {

            }
        });
    }

    @Override
    public void uploadLogout(OnLoadDataListener<UserInfo> listener) {
        // The logout report carries the user id from CEBlueSharedPreference, a fixed string, the
        // package name, the device as BRAND-MODEL-RELEASE and the screen as width*height, for
        // example 1080*2340. Only success reaches the listener.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadByLogout(CEBlueSharedPreference.getUserId(), "10.5.7.2", SystemUtils.getPackageName(MyApplication.getInstance()), Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE, MobileDataUtil.getDeviceWidth(MyApplication.getInstance().getApplicationContext()) + "*" + MobileDataUtil.getDeviceHeight(MyApplication.getInstance().getApplicationContext())).compose(setThread()).subscribe(new GeneralObserver<UserInfo>(null, false) {
            @Override
            public void onSuccess(UserInfo t) {
                if (listener != null) {
                    listener.onSuccess(t);
                }
            }

            @Override
            public void onFailure(Throwable t, boolean netCode) {

            }

            @Override
            public void onCodeError(BaseEntity entity) {
                super.onCodeError(entity);
                ToastUtil.show(entity.getMsg());
            }
        });
    }

}
