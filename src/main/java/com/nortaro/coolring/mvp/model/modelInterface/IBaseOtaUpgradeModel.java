/*
 * Two-step firmware update contract: fetch an OtaModel for the device described by
 * K6_DevInfoStruct, then pass it to startOtaUpdate, with the option to force the update.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseOtaUpgradeModel {

    void reqOtaUpdateInfo(Context context,K6_DevInfoStruct devInfoStruct,OnLoadDataListener<OtaModel> listener);

    void startOtaUpdate(Context context,boolean forceOta,OtaModel otaModel);
}
