/*
 * A single asynchronous check of the app's published version, reported as an AppInfoBean through
 * the listener; VersionInfoModel implements it.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseVersionInfoModel {

    void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> listener);

}
