/*
 * Fetches the latest published app version record from the server and passes it to a
 * caller-supplied listener. checkAppVersion builds the request through RetrofitFactory, applies
 * BaseModel's setThread transformer, and subscribes a GeneralObserver whose two callbacks forward
 * to the OnLoadDataListener.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseVersionInfoModel;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.utils.MarketUtils;

public class VersionInfoModel extends BaseModel implements IBaseVersionInfoModel {
    private final String TAG = "MainModel";
    private UserInfo userInfo;
    private int userType;

    public VersionInfoModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> 
listener) {
        // The query sends the platform label "Android", the package name read from the given
        // Context, a fixed version string, and the brand code that MarketUtils derives.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getAppVersionData("Android", context.getPackageName(), "10.5.7.2", MarketUtils.getBrandNameToCode())
                .compose(setThread())
                .subscribe(new GeneralObserver<AppInfoBean>(null, false) {
                    @Override
                    public final void onSuccess(AppInfoBean appInfoBean) {
                        // A null body is dropped here, so in that case the listener gets neither
                        // onSuccess nor onFailure.
                        if (null != appInfoBean) {
                            if (null != listener) listener.onSuccess(appInfoBean);
                        }
                    }

                    @Override
                    public final void onFailure(Throwable msg, boolean netWorkError) {
                        // The Throwable and the network-error flag are both discarded, so callers
                        // only learn that the check failed.
                        if (null != listener) listener.onFailure();
                    }
                });
    }
}
