/*
 * Drives a ring firmware upgrade screen. It asks the model for upgrade info about the connected
 * device, keeps the returned OtaModel, and later hands it to the model to start the upgrade. Calls
 * must go in order: reqOtaUpdateInfo has to succeed before startOtaUpdate, because startOtaUpdate
 * passes the stored mOtaUpdateModel, which stays null until then. Bluetooth messages arrive
 * through OnDataReceived, where status and progress codes are relayed to the view. Reaching 100
 * percent progress shows a success toast. Three seconds later it disconnects the ring, clears the
 * upgrade flags and closes both the ring and upgrade screens.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.OtaUpgradeModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseOtaUpgradeModel;
import com.nortaro.coolring.mvp.view.activity.MyRingActivity;
import com.nortaro.coolring.mvp.view.activity.OtaUpgradeActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IOtaUpgradeView;
import com.nortaro.coolring.network.config.BaseEntity;

public class OtaUpgradePresenter<T extends IOtaUpgradeView> extends BaseBlueTooth<T> {
    /**
     * Upgrade info from the last successful reqOtaUpdateInfo; it is null before that, or when the
     * server returns no newer version.
     */
    private OtaModel mOtaUpdateModel;
    private IBaseOtaUpgradeModel otaUpgradeModel;
    /**
     * Flag forwarded unchanged to the model's startOtaUpdate, so setUpdateUi must be called before
     * starting.
     */
    private boolean isUpdateUi;

    public OtaUpgradePresenter(T view) {
        super(view);
        // The model comes from a ViewModelProvider scoped to the view's activity, so presenters on
        // the same activity share one OtaUpgradeModel instance.
        otaUpgradeModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(OtaUpgradeModel.class);
    }

    public OtaModel getOtaUpdateModel() {
        return mOtaUpdateModel;
    }

    public void reqOtaUpdateInfo(K6_DevInfoStruct devInfoStruct) {
        otaUpgradeModel.reqOtaUpdateInfo(viewRef.get().getSelfContext(), devInfoStruct, new OnLoadDataListener<OtaModel>() {
            @Override
            public void onSuccess(OtaModel otaModel) {
                if (viewRef == null) return;
                // The result is stored even when null, so a later startOtaUpdate would then pass
                // null.
                mOtaUpdateModel = otaModel;
                if (otaModel != null) {
                    viewRef.get().showOtaUpdateInfo(mOtaUpdateModel, otaModel.getVersion());
                } else {
                    ToastUtil.show(R.string.CE_latest_version);
                    ActivityManager.getAppManager().finishActivity(OtaUpgradeActivity.class);
                }
            }

            @Override
            public void onCodeError(BaseEntity<OtaModel> baseEntity) {
                // Server error codes and transport failures both report error type 1 to the view.
                if (isBaseView()) viewRef.get().showOtaUpdateError(1);
            }

            @Override
            public void onFailure() {
                if (isBaseView()) viewRef.get().showOtaUpdateError(1);
            }
        });
    }

    public void startOtaUpdate() {
        otaUpgradeModel.startOtaUpdate(viewRef.get().getSelfContext(), isUpdateUi, mOtaUpdateModel);
    }

    public void setUpdateUi(boolean updateUi) {
        isUpdateUi = updateUi;
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        switch (msg.what){
            // OTA status
            case -362897480:
                // Only status 1 reaches the view; 0 and any other status are ignored.
                int status = msg.arg1;
                switch (status) {
                    case 0:
                        break;
                    case 1:
                        if (isBaseView()) viewRef.get().restStart();
                        break;
                    default:
                        break;
                }
                break;
            // OTA progress
            case 908292122:
                int progress = msg.arg1;
                // Values below 100 are forwarded as they are; 100 or more counts as completion,
                // and the view is pinned at 100.
                if (progress < 100) {
                    if (isBaseView())
                        viewRef.get().updateProgress(progress);
                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.ota_upgrade_successful));
                    if (isBaseView())
                        viewRef.get().updateProgress(100);

                    // The teardown is posted to the application's handler rather than through the
                    // view, so it does not depend on the view still being attached.
                    MyApplication.getInstance().getHandler()
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    K6BlueTools.disConnectDev("ota Progress 100");
                                    // Clearing these shared flags after the disconnect marks that
                                    // no upgrade is pending or forced.
                                    Constants.isNeedOta = false;
                                    Constants.isForcedUpdate = false;
                                    ActivityManager.getAppManager().finishActivity(MyRingActivity.class);
                                    ActivityManager.getAppManager().finishActivity(OtaUpgradeActivity.class);
                                }
                            }, 3 * 1000);

                }
                break;
        }
    }
}
