/*
 * Main screen model contract: app version check, watch binding status, firmware update lookup for
 * a device, and user config loading, along with shared LiveData for state.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bean.ConnectStatusBean;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseMainModel {


    /**
     * Interface fields are implicitly public static final, so these three LiveData objects are
     * single instances shared by all implementers and observers.
     */
    MutableLiveData<Boolean> showEquipUpdateDot = new MutableLiveData<>();
    MutableLiveData<ConnectStatusBean> connectStatusLastData = new MutableLiveData<>();
    MutableLiveData<Integer> batteryLiveData = new MutableLiveData<>();

    void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> listener);

    void bindWatchStatus(int watchStatus);

    void reqOtaUpdateInfo(Context context, K6_DevInfoStruct devInfoStruct);

    void getUserConfig();
}
