/*
 * Runs the ring's over-the-air update in two steps. First it asks the server for update info on
 * the connected device and hands the raw result to a listener. Then startOtaUpdate takes an
 * OtaModel such as that result, downloads either the UI image or the firmware image into
 * app-specific external storage, and passes the file to K6BlueTools to flash. The download runs
 * inside RXJavaUtils.backProcessor. The instance fields are written by startOtaUpdate and its
 * background job, so overlapping calls on one instance share and overwrite them.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.commonlib.listeners.OnDownLoadListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DownloadFileUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.FirmwareBean;
import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseOtaUpgradeModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.Locale;

public class OtaUpgradeModel extends BaseModel implements IBaseOtaUpgradeModel {
    /**
     * Directory and file path of the downloaded image, filled in on the background thread for each
     * update.
     */
    private File talsaroDir;
    private String otaFilePathBase;
    private String otaFilePath;
    /**
     * Download URL, server version and current device version for the update in progress, all set
     * at the start of startOtaUpdate.
     */
    private String tOtaFileUrl, tNetVer, devVer;

    public OtaUpgradeModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the same update query as the main screen does, but leaves interpreting the result to
     * the caller. A returned body goes to onSuccess even when it is null. Transport failures go to
     * onFailure, and server error codes go to onCodeError after the base handling. When the
     * version is null or empty, no listener method is called.
     */
    @Override
    public void reqOtaUpdateInfo(Context context, K6_DevInfoStruct devInfoStruct, OnLoadDataListener<OtaModel> onLoadDataListener) {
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
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(otaModel);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onCodeError(baseEntity);
                        }
                    }
                });
    }

    @Override
    public void startOtaUpdate(Context context, boolean isUi_OTA, OtaModel model) {
        // The current device version is read from the cached device info before anything is
        // downloaded. It is passed to the flasher alongside the server version.
        devVer = ((K6_DevInfoStruct) SPUtils.readObject("SOFT_WARE_DEVINFO")).getSoftwareVer();
        tNetVer = model.getVersionValue();
        // isUi_OTA picks the download source, the resource URL for a UI update or the image URL
        // for firmware. It also picks the file name below.
        if (isUi_OTA) {
            tOtaFileUrl = model.getResUrl();
        } else {
            tOtaFileUrl = model.getImageUrl();
        }
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                // Images are kept in a "talsaro" folder under the app's external files directory.
                // mkdir creates only that one level.
                otaFilePathBase = MyApplication.getInstance().getExternalFilesDir("talsaro").getAbsolutePath();
                talsaroDir = new File(otaFilePathBase);
                if (!talsaroDir.exists()) {
                    talsaroDir.mkdir();
                }
                if (isUi_OTA) {
                    // With server version 1.4.2, a UI update is saved as
                    // talsaro/YD_deviceUi(V1.4.2).img and firmware as
                    // talsaro/YD_device(V1.4.2).img. Downloading the same version again targets
                    // the same path.
                    otaFilePath = otaFilePathBase + "/YD_deviceUi(V" + tNetVer + ").img";
                } else {
                    otaFilePath = otaFilePathBase + "/YD_device(V" + tNetVer + ").img";
                }
                try {
                    // Flashing starts only after the download has finished successfully. The path,
                    // server version and device version are passed on as a FirmwareBean, and 1 is
                    // emitted afterwards. Download errors are forwarded to the emitter.
                    DownloadFileUtil.execute(tOtaFileUrl, otaFilePath, new OnDownLoadListener() {
                        @Override
                        public void onSuccess(File response) {
                            K6BlueTools.startOTA(new FirmwareBean(otaFilePath, model.getVersionValue(), devVer));
                            emitter.onNext(1);
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isDownloading) {

                        }

                        @Override
                        public void onError(Throwable e, boolean isFailure) {
                            emitter.onError(e);
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions thrown synchronously while starting the download and
                    // routes them to the emitter like download errors.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

            // Both stream handlers are empty, so neither success nor failure of the download and
            // flash reaches the caller through this method.
            @Override
            public void onNext(Integer i) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
