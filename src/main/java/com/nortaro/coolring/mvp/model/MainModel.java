/*
 * Talks to the server for the main screen: it reports the ring's bind status, checks for a newer
 * app version, loads the user's upload settings and asks whether the ring firmware has an update.
 * It can also upload a user config file. Each request comes from RetrofitFactory's HttpInterface,
 * is moved onto worker and main threads, and is consumed by a GeneralObserver whose failure
 * handlers mostly do nothing. Results reach the rest of the app through an OnLoadDataListener
 * callback, static flags in Constants, or the showEquipUpdateDot live data.
 */
package com.nortaro.coolring.mvp.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bean.BindStatusBean;
import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseMainModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.MarketUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel extends BaseModel implements IBaseMainModel {
    private final String TAG = "MainModel";
    private UserInfo userInfo;
    private int userType;

    public MutableLiveData<HeartDataTb> heartLastData = new MutableLiveData<>();
    public MutableLiveData<K6_DevInfoStruct> devInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> gotoBackgroundPersmission = new MutableLiveData<>();

    public MainModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Sends the bind or unbind status to the server. The customer id, MAC address and software
     * version come from the device info cached under "SOFT_WARE_DEVINFO". When nothing is cached,
     * those fields keep whatever BindStatusBean's constructor left in them, and the request is
     * still sent.
     */
    @Override
    public void bindWatchStatus(int bindStatus) {
        BindStatusBean bindStatusBean = new BindStatusBean(bindStatus);

        // readObject returns a plain Object, so the cached entry must have been stored as a
        // K6_DevInfoStruct for this cast to work.
        K6_DevInfoStruct devInfo = (K6_DevInfoStruct) SPUtils.readObject("SOFT_WARE_DEVINFO");
        if (devInfo != null) {
            bindStatusBean.setCustomerId(devInfo.getCustomer_id());
            // mac地址
            bindStatusBean.setMacAddress(CEBlueSharedPreference.getDevAddress());
            // 设备软件版本
            bindStatusBean.setSoftVersion(devInfo.getSoftwareVer());
        }

        // The user type is read from AppUtils.getUserInfo() at call time. The call is
        // fire-and-forget: both observer handlers are empty, so the caller never learns whether
        // the server accepted it.
        RetrofitFactory.getInstence().API(HttpInterface.class).bindWatch(bindStatusBean.getCustomerId(), bindStatusBean.getMacAddress(), bindStatusBean.getSoftVersion(), bindStatusBean.getSoftVersion(), bindStatusBean.getStatus(), AppUtils.getUserInfo().getUserType())
                .compose(setThread())
                .subscribe(new GeneralObserver<Object>(null, false) {
                    @Override
                    protected void onSuccess(Object obj) {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Requests version info for the "Android" platform, this package name, the fixed version
     * string and the market brand code. The listener is called only when the server returns a
     * non-null AppInfoBean. On failure nothing is reported, so the caller gets no callback at all.
     */
    @Override
    public void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> onLoadDataListener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).getAppVersionData("Android", context.getPackageName(), "10.5.7.2", MarketUtils.getBrandNameToCode())
                .compose(setThread())
                .subscribe(new GeneralObserver<AppInfoBean>(null, false) {
                    @Override
                    protected void onSuccess(AppInfoBean appInfoBean) {
                        if (appInfoBean != null) {
                            if (onLoadDataListener != null) {
                                onLoadDataListener.onSuccess(appInfoBean);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Uses explicit io and main-thread schedulers instead of setThread(). The result goes into
     * global flags rather than to a caller.
     */
    @Override
    public void getUserConfig() {
        RetrofitFactory.getInstence().API(HttpInterface.class).getUserConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserConfigBean>(null, false) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    protected void onSuccess(UserConfigBean userConfigBean) {
                        // A flag is true only when the server value is exactly 1, so 0, 2 or any
                        // other number turn uploads off. A failed request leaves both flags as
                        // they were.
                        Constants.UPLOAD_SLEEP_DATA = (userConfigBean.getSleepData() == 1);
                        Constants.UPLOAD_HR_DATA = (userConfigBean.getHrData() == 1);
                    }
                });
    }


    /**
     * Returns without a request when the software version is null or empty. Otherwise the result
     * sets Constants.isNeedOta and the equipment update dot.
     */
    @SuppressLint("CheckResult")
    @Override
    public void reqOtaUpdateInfo(Context context, K6_DevInfoStruct devInfoStruct) {
        if (devInfoStruct == null || devInfoStruct.getSoftwareVer() == null)
            return;
        if (devInfoStruct.getSoftwareVer().length() <= 0)
            return;

        boolean isZh = Locale.getDefault().getLanguage().contains("zh");

        String baseUrl = "https://ring-ota.example:9000/api/";
        RetrofitFactory.getInstence(baseUrl).API(HttpInterface.class)
                .getOtaInfo(CEBlueSharedPreference.getDevAddress(), devInfoStruct.getCustomer_id(), SPUtils.getString("userId", ""), devInfoStruct.getSoftwareVer())
                .compose(setThread())
                .subscribe(new GeneralObserver<OtaModel>(context, false) {
                    @Override
                    protected void onSuccess(OtaModel otaModel) {
                        // Only an update flag of the string "1" means an update is available. A
                        // null body or any other value clears the flag and hides the dot, and so
                        // do network failures and server error codes below. postValue is used so
                        // the dot can be updated from whatever thread delivers the result.
                        if (otaModel != null && "1".equals(otaModel.getUpdateFlag())) {
                            Constants.isNeedOta = true;
                            showEquipUpdateDot.postValue(true);
                        } else {
                            Constants.isNeedOta = false;
                            showEquipUpdateDot.postValue(false);
                        }
                        // isForcedUpdate changes only when a body was returned; a null result
                        // keeps the previous value.
                        if (otaModel != null) {
                            // 是否强制升级
                            Constants.isForcedUpdate = (otaModel.getIsForce() == 1);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        Constants.isNeedOta = false;
                        showEquipUpdateDot.postValue(false);
                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) {
                        // The base class's error-code handling runs first, then the update state
                        // is cleared.
                        super.onCodeError(baseEntity);
                        Constants.isNeedOta = false;
                        showEquipUpdateDot.postValue(false);
                    }
                });
    }


    /**
     * Uploads one config file as a multipart part. It returns without any request when the file is
     * null or does not exist, because the part map is then empty.
     */
    public void upLoadData(Context context, File configFile) {
        Map<String, RequestBody> params = new HashMap<>();
        if (configFile != null && configFile.exists()) {
            RequestBody configBody = RequestBody.create(MediaType.parse("multipart/form-data"), configFile);
            // The map key carries the file name inside it. With a file named a.cfg, the part
            // header becomes form-data; name="configFile";filename="a.cfg", so the server receives
            // it as a file upload rather than a plain field.
            params.put("configFile\";filename=\"" + configFile.getName(), configBody);
        }
        if (params.isEmpty()) {
            return;
        }
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadUserConfigData(params)
                .compose(setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    protected void onSuccess(UserInfo obj) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }


}
