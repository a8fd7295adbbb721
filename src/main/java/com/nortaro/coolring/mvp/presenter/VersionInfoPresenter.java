/*
 * Checks for a newer app version. The constructor gets a VersionInfoModel from a ViewModelProvider
 * scoped to the view's activity. checkAppVersion asks that model to run the check and reports the
 * result through the view's checkAppVersionInfo, where null stands for any error.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.VersionInfoModel;
import com.nortaro.coolring.mvp.view.viewInterface.IVersionInfoView;
import com.nortaro.coolring.network.config.BaseEntity;

/**
 * 版本信息presenter
 */
public class VersionInfoPresenter<T extends IVersionInfoView> extends BaseBlueTooth<T> {

    private VersionInfoModel versionInfoModel;
    public VersionInfoPresenter(T iView) {
        super(iView);
        // The view must be attached when the presenter is built, because its activity scopes the
        // model. Presenters built for the same activity get the same model.
        versionInfoModel = new ViewModelProvider(viewRef.get().getSelfActivity()).get(VersionInfoModel.class);
    }



    public void checkAppVersion() {
        versionInfoModel.checkAppVersion(viewRef.get().getSelfActivity(), new OnLoadDataListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean bean) {
                // The callback can arrive after the view is gone, so viewRef is checked before
                // use.
                if (viewRef != null) {
                    viewRef.get().checkAppVersionInfo(bean);
                }
            }
            @Override
            public void onCodeError(BaseEntity<AppInfoBean> entity) {
                if (viewRef != null) {
                    // A server error code and a network failure both reach the view as null, so it
                    // handles a single "no info" case.
                    viewRef.get().checkAppVersionInfo(null);
                }
            }
            @Override
            public void onFailure() {
                if (viewRef != null) {
                    viewRef.get().checkAppVersionInfo(null);
                }
            }
        });

    }

}
