/*
 * Drives the home screen on top of the Bluetooth base presenter. It reacts to device messages and
 * asks a config service for per-customer feature switches, storing each answer in a static
 * Constants flag. It also builds AI-analysis and warning requests from local Room tables, uploads
 * today's summaries, and pushes incremental health records to a separate sync endpoint. Heavy
 * reads run on a worker thread through RXJavaUtils.backProcessor, and each Retrofit call delivers
 * its result on the main thread. Results reach the screen through viewRef or a caller-supplied
 * OnLoadDataListener. Shared state is small: totalScore feeds dataSync, syncCallTime throttles
 * syncAllData_to_hg, and several SharedPreferences keys carry timestamps and baselines from one
 * request to the next.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.bluetooth.BluetoothAdapter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AiAnalyzeReqBean;
import com.nortaro.coolring.bean.AiAnalyzeResBean;
import com.nortaro.coolring.bean.AiRemindBean;
import com.nortaro.coolring.bean.AppConfigData;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.bean.UpLoadSynBoxyModel;
import com.nortaro.coolring.bean.UpLoadSynHrModel;
import com.nortaro.coolring.bean.UpLoadSynSleepModel;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHomeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.request.model.ReqBoxyModel;
import com.nortaro.coolring.request.model.ReqBpModel;
import com.nortaro.coolring.request.model.ReqBsModel;
import com.nortaro.coolring.request.model.ReqDevInfoModel;
import com.nortaro.coolring.request.model.ReqHeartRateModel;
import com.nortaro.coolring.request.model.ReqHeartRateVarModel;
import com.nortaro.coolring.request.model.ReqPressureModel;
import com.nortaro.coolring.request.model.ReqSleepModel;
import com.nortaro.coolring.request.model.ReqSportsModel;
import com.nortaro.coolring.request.model.ReqTempModel;
import com.nortaro.coolring.request.model.ReqUserInfoModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.room.table.BloodSugarTb;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.DevTrainSportTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.SleepScoringRules;
import com.nortaro.coolring.widget.SleepDataView;
import com.nortaro.coolring.widget.SleepDataViewNew;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The view type parameter lets the inherited viewRef hand back an IHomeView. Every view call goes
 * through viewRef.get(), so a detached view is checked first, either with isBaseView() or with a
 * null test on viewRef.get().
 */
public class HomePresenter<T extends IHomeView> extends BaseFmBlueTooth<T> {
    /**
     * Set to true when the device-info message arrives and back to false when the pairing-finished
     * message arrives.
     */
    private boolean isReceivedDevInfo;
    /**
     * Wall-clock milliseconds at which dataSync was last started. It is public so callers can
     * compare it against the current time.
     */
    public long dayaSyncTime;
    private CustomDialogV2 belErrorDialog;
    public int totalScoreAi;
    /**
     * When this is non-zero, dataSync sends it as a string through uploadRestoreData before the
     * other uploads. A value of 0 means nothing is sent. The field is public, so callers set it.
     */
    public int totalScore;
    /**
     * Cached from the stored user row when the presenter is built. It is not refreshed afterwards.
     */
    public int userType;
    /**
     * Time in milliseconds of the last syncAllData_to_hg call that got past the 30-second
     * throttle. It starts at 0, so the first call always passes.
     */
    private long syncCallTime;

    /**
     * Looks the user up by the "userId" preference, which defaults to an empty string. getUserType
     * is called directly on the result, so a stored row for that id must exist before the
     * presenter is built.
     */
    public HomePresenter(T view) {
        super(view);
        String userId = SPUtils.getString("userId", "");
        UserInfoTb userInfo =
                DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        userType=userInfo.getUserType();
    }

    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first. Only the three codes below get extra handling
        // here, and any other code falls through with nothing more done.
        super.OnDataReceived(msg);
        switch (msg.what) {
            // device info received
            case -166844377:
                Logger.i("aaa", "RCVD_DEVINFO");
                isReceivedDevInfo = true;
                // A successful device-info message clears the application's connection error
                // counter to zero.
                MyApplication.getInstance().setConnectErrorCount(0);
                break;
            // pairing finished
            case -2051982863:
                isReceivedDevInfo = false;
                Logger.i("aaa", "RCVD_PAIR_FINISH");

                break;
            // function control data received
            case -1817426170:
                // The function-control payload is read as a Serializable stored under the bundle
                // key "data" and cast to the SDK type. It is handed to the view only when one is
                // attached.
                K6_DATA_TYPE_FUNCTION_CONTROL data = (K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data");
                if (isBaseView()) {
                    viewRef.get().functionControl(data);
                }
                // Heartbeat sending is enabled and started only after the function-control data
                // arrives. The heartbeat manager may not exist yet, so it is null-checked.
                if (MyApplication.getInstance().heartbeatManage != null) {
                    MyApplication.getInstance().heartbeatManage.setHeartbeatEnabling(true);
                    MyApplication.getInstance().heartbeatManage.startHeartbeat();
                }
                break;
        }


    }

    private void showRestartBluetooth() {
        if (belErrorDialog == null && isBaseView()) {
            belErrorDialog = DialogHelper.showDoubleDialogV2(viewRef.get().getSelfContext(), "", WordUtil.getString(R.string.restart_bluetooth_tip));
            belErrorDialog.getLeftTv().setText(R.string.CE_Cancel);
            belErrorDialog.getRightTv().setText(R.string.Comment_sure);
            belErrorDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (belErrorDialog != null) {
                        belErrorDialog.dismiss();
                        MyApplication.getInstance().setConnectErrorCount(0);
                        belErrorDialog = null;
                    }
                }
            });
            belErrorDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                    }
                    if (belErrorDialog != null) {
                        belErrorDialog.dismiss();
                    }
                    MyApplication.getInstance().setConnectErrorCount(0);
                    belErrorDialog = null;
                }
            });
            belErrorDialog.show();

        }
    }

    private void clearData() {
        try {
            BluetoothAdapter bluetoothAdapter = null; // Local Bluetooth adapter
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Class bluetoothAdapterClass = Class.forName("android.bluetooth.BluetoothAdapter");
            Class aiClass = Class.forName("android.bluetooth.IBluetooth");
            Method method = aiClass.getMethod("getService");
            Object obj = method.invoke(bluetoothAdapter);
            try {
                Method clear = obj.getClass().getDeclaredMethod("clearData");
                clear.setAccessible(true);
                clear.invoke(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检测有无血压服务
     */
    public void checkHasBloodPressure(OnLoadDataListener onLoadDataListener) {
        // Without a saved device address the method returns at once, and the listener is never
        // called in that case.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            return;
        }
        // Asks the config service for the "BloodPressureSwitch" setting of the current customer
        // id. The request runs on the io scheduler and the result is handled on the main thread.
        RetrofitFactory.getInstence("http://config.example:9000/coolring/").API(HttpInterface.class)
                .selectCutomerld("BloodPressureSwitch", CEBlueSharedPreference.getCustomerId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserConfigBean>(null, false) {

                               @Override
                               public void onSuccess(UserConfigBean userConfigBeans) {
                                   if (userConfigBeans != null) {
                                       if (userConfigBeans.getList() != null
                                               && !userConfigBeans.getList().isEmpty()) {
                                           AppConfigData configData = null;
                                           // Takes the first list entry whose key matches. Later
                                           // duplicates of the same key are ignored.
                                           for (int i = 0; i < userConfigBeans.getList().size(); i++) {
                                               AppConfigData item = userConfigBeans.getList().get(i);
                                               if ("BloodPressureSwitch".equals(item.getConfigKey())) {
                                                   configData = item;
                                                   break;
                                               }
                                           }
                                           // Blood pressure counts as supported only when the
                                           // matching entry's value is exactly "0". For example,
                                           // "0" gives true, while "1", any other value or a
                                           // missing entry gives false.
                                           Constants.hasBPSupported = configData != null && "0".equals(configData.getConfigValue());
                                       } else {
                                           Constants.hasBPSupported = false;
                                       }
                                   } else {
                                       Constants.hasBPSupported = false;
                                   }
                                   // The listener receives the raw bean, which may be null, after
                                   // the static flag has been updated.
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onSuccess(userConfigBeans);
                                   }
                               }


                               // A failed request changes nothing: Constants.hasBPSupported keeps
                               // its previous value and the listener is not called.
                               @Override
                               public void onFailure(Throwable e, boolean isNetWorkError) {

                               }
                           }
                );
    }

    /**
     * 检测有无血糖服务
     */
    public void checkHasBloodSugar(OnLoadDataListener onLoadDataListener) {
        // Same early return as the blood-pressure check: with no saved device address, the
        // listener is not called.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            return;
        }
        // Same request shape as the blood-pressure check, using the config key
        // "BloodPlucoseSwitch" exactly as spelled. Lookup and comparison must use the same
        // spelling.
        RetrofitFactory.getInstence("http://config.example:9000/coolring/").API(HttpInterface.class)
                .selectCutomerld("BloodPlucoseSwitch", CEBlueSharedPreference.getCustomerId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserConfigBean>(null, false) {

                               @Override
                               public void onSuccess(UserConfigBean userConfigBeans) {
                                   if (userConfigBeans != null) {
                                       if (userConfigBeans.getList() != null
                                               && !userConfigBeans.getList().isEmpty()) {
                                           AppConfigData configData = null;
                                           for (int i = 0; i < userConfigBeans.getList().size(); i++) {
                                               AppConfigData item = userConfigBeans.getList().get(i);
                                               if ("BloodPlucoseSwitch".equals(item.getConfigKey())) {
                                                   configData = item;
                                                   break;
                                               }
                                           }
                                           // As with blood pressure, support is true only for a
                                           // matching entry whose value is "0". A null bean, an
                                           // empty list or no matching key all give false.
                                           Constants.hasBSSupported = configData != null && "0".equals(configData.getConfigValue());
                                       } else {
                                           Constants.hasBSSupported = false;
                                       }
                                   } else {
                                       Constants.hasBSSupported = false;
                                   }
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onSuccess(userConfigBeans);
                                   }
                               }


                               // On failure Constants.hasBSSupported is left unchanged and the
                               // listener is not told.
                               @Override
                               public void onFailure(Throwable e, boolean isNetWorkError) {

                               }
                           }
                );
    }

    /**
     * The menstrual-cycle switch uses the opposite convention from the blood checks. The feature
     * is turned off only when the entry's value is "1", so a missing entry, a code error or a
     * network failure all leave it on. The listener is required, because every branch calls it
     * without a null check.
     */
    public void checkMCSwitch(OnLoadDataListener<Boolean> onLoadDataListener) {
        selectCutomerld("MenstrualCycleSwitch", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                // If the response data is null, neither the flag nor the listener is touched. The
                // caller then gets no callback at all.
                if (null != data) {
                    UserConfigBean bean = (UserConfigBean) data;
                    AppConfigData configData = null;
                    if (bean.getList() != null
                            && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData item = bean.getList().get(i);
                            if ("MenstrualCycleSwitch".equals(item.getConfigKey())) {
                                configData = item;
                                break;
                            }
                        }
                    }
                    // For example, a value of "1" gives false, while "0", an empty list or no
                    // matching key gives true.
                    if (configData != null && "1".equals(configData.getConfigValue())) {
                        Constants.hasMCSupported = false;
                    } else {
                        Constants.hasMCSupported = true;

                    }
                    onLoadDataListener.onSuccess(Constants.hasMCSupported);
                }
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                // Server-side error codes default the feature to on, so the menstrual-cycle page
                // stays available when the config cannot be read.
                Constants.hasMCSupported = true;
                onLoadDataListener.onSuccess(Constants.hasMCSupported);
            }

            @Override
            public void onFailure() {
                Constants.hasMCSupported = true;
                onLoadDataListener.onSuccess(Constants.hasMCSupported);
            }
        });
    }


    /**
     * The mental-state switch follows the same rule as the menstrual-cycle switch. Only an
     * explicit "1" turns it off, and errors and failures default it to on. The listener is called
     * without a null check.
     */
    public void checkMSSwitch(OnLoadDataListener<Boolean> onLoadDataListener) {
        selectCutomerld("MentalStateSwitch", new OnLoadDataListener() {

            @Override
            public void onSuccess(Object data) {
                // A null response skips both the flag update and the callback.
                if (null != data) {
                    UserConfigBean bean = (UserConfigBean) data;
                    AppConfigData configData = null;
                    if (bean.getList() != null
                            && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData item = bean.getList().get(i);
                            if ("MentalStateSwitch".equals(item.getConfigKey())) {
                                configData = item;
                                break;
                            }
                        }
                    }
                    // For example, "1" gives false, while "0" or an absent key gives true.
                    if (configData != null && "1".equals(configData.getConfigValue())) {
                        Constants.hasMSSupported = false;
                    } else {
                        Constants.hasMSSupported = true;

                    }
                    onLoadDataListener.onSuccess(Constants.hasMSSupported);
                }
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                // A code error or network failure forces Constants.hasMSSupported to true before
                // the listener is told.
                Constants.hasMSSupported = true;
                onLoadDataListener.onSuccess(Constants.hasMSSupported);
            }

            @Override
            public void onFailure() {
                Constants.hasMSSupported = true;
                onLoadDataListener.onSuccess(Constants.hasMSSupported);
            }
        });
    }


    /**
     * Resolves the home-page top style, 0 or 1, from the "PageSwitchingSwich" config key as
     * spelled. It mirrors the style into Constants.IS_SHOW_ACTIVITY_UI and pushes the status
     * config to the device. The listener is required on every path.
     */
    public void checkPageTopStyle(OnLoadDataListener<Integer> onLoadDataListener) {
        selectCutomerld("PageSwitchingSwich", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                if (null != data) {
                    UserConfigBean bean = (UserConfigBean) data;
                    AppConfigData configData = null;
                    if (bean.getList() != null
                            && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData item = bean.getList().get(i);
                            if ("PageSwitchingSwich".equals(item.getConfigKey())) {
                                configData = item;
                                break;
                            }
                        }
                    }
                    // Style 1 is chosen only when the key exists and its value is not "0". For
                    // example, "1" or "2" give 1, while "0" or a missing key give 0.
                    int style = configData != null && !"0".equals(configData.getConfigValue()) ? 1 : 0;
                    Constants.IS_SHOW_ACTIVITY_UI = style == 1;
                    // The flag must be set before AppUtils.syncStatusConfig runs, so the device
                    // receives the new style. Null response data skips all of this, including the
                    // callback.
                    AppUtils.syncStatusConfig();
                    onLoadDataListener.onSuccess(style);
                }
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                // On a server error code the style falls back to the customer id. Customer id
                // "803" gets style 1 and every other id gets 0.
                int style = 0;
                String id = CEBlueSharedPreference.getCustomerId();
                if ("803".equals(id)) {
                    style = 1;
                    onLoadDataListener.onSuccess(style);
                    Constants.IS_SHOW_ACTIVITY_UI = true;
                    // This branch builds the device status string by hand: style, then the
                    // automatic-HRV preference, then the automatic-pressure preference. Both
                    // preferences are keyed by customer id and default to true, so a fresh install
                    // gives "1,1,1" for style 1. Here the listener is called before the flag is
                    // set.
                    K6BlueTools.syncStatusConfig(style + "," + ((SPUtils.getBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId()
                            , true)) ? "1" : "0") + "," +
                            ((SPUtils.getBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), true)) ? "1" : "0"));
                } else {
                    onLoadDataListener.onSuccess(style);
                    Constants.IS_SHOW_ACTIVITY_UI = false;
                    // Same string for style 0. For example, automatic HRV on and automatic
                    // pressure off gives "0,1,0".
                    K6BlueTools.syncStatusConfig(style + "," + (SPUtils.getBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId(), true) ? "1" : "0") + "," +
                            (SPUtils.getBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), true) ? "1" : "0"));

                }
            }

            @Override
            public void onFailure() {
                // On a network failure the same customer-id fallback applies. Here the device
                // config is sent through AppUtils.syncStatusConfig instead of a hand-built string.
                int style = 0;
                String id = CEBlueSharedPreference.getCustomerId();
                if ("803".equals(id)) {
                    style = 1;
                    onLoadDataListener.onSuccess(style);
                    Constants.IS_SHOW_ACTIVITY_UI = true;
                    AppUtils.syncStatusConfig();

                } else {
                    onLoadDataListener.onSuccess(style);
                    Constants.IS_SHOW_ACTIVITY_UI = false;
                    AppUtils.syncStatusConfig();

                }
            }
        });
    }


    /**
     * On a worker thread, collects key/value pairs describing today's sleep, yesterday's activity,
     * seven-day series and the user profile. Back on the main thread it decides whether they are
     * worth sending to the scoring service. The listener may be null, and it gets null when
     * nothing is sent.
     */
    public void getAiAnalyze(OnLoadDataListener<AiAnalyzeResBean> onLoadDataListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<AiAnalyzeReqBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AiAnalyzeReqBean>> emitter) {
                ArrayList<AiAnalyzeReqBean> data = new ArrayList<>();
                try {
                    boolean hasSleepData = false;
                    // The sleep day is read in seconds: it starts at the current sleep-day
                    // boundary and spans a window of 86400 seconds.
                    long sleepStartTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000L;
                    List<SleepDataTb> sleeps = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sleepStartTime
                            , sleepStartTime + 86400L);
                    // All sleep segments in the window are merged into one record. A null result
                    // means no sleep was recorded and leaves hasSleepData false.
                    SleepDataTb sleepDataTb = SleepDataView.transSleepData(sleeps);
                    if (sleepDataTb != null) {


                        hasSleepData = true;
                        /*
                        *深睡
                        */
                        int Deep = sleepDataTb.getDeepTime();
                        /*
                        *浅睡
                        */
                        int Light = sleepDataTb.getLightTime();
                        /*
                        *快速眼动
                        */
                        int dreamTime = sleepDataTb.getMovementTimes();
                        /*
                        *醒来时长
                        */
                        int AwakeningDuration = sleepDataTb.getAwakeningDuration();
                        /*
                        KEY		依次为sleep_total，sleep_deep，sleep_light，sleep_rem，sleep_awake_duration，sleep_wake_count，sleep_start_time，sleep_end_time
                         */
                        AiAnalyzeReqBean req1 = new AiAnalyzeReqBean("sleep_total", "" + sleepDataTb.getSleepTime());
                        AiAnalyzeReqBean req2 = new AiAnalyzeReqBean("sleep_deep", "" + sleepDataTb.getDeepTime());
                        AiAnalyzeReqBean req3 = new AiAnalyzeReqBean("sleep_light", "" + sleepDataTb.getLightTime());
                        AiAnalyzeReqBean req4 = new AiAnalyzeReqBean("sleep_rem", "" + sleepDataTb.getMovementTimes());
                        // A positive awakening duration is sent one lower. For example, 5 becomes
                        // "4", while 0 is sent as "0".
                        AiAnalyzeReqBean req5 = new AiAnalyzeReqBean("sleep_awake_duration", sleepDataTb.getAwakeningDuration() > 0 ? ("" + (sleepDataTb.getAwakeningDuration() - 1)) : ("" + sleepDataTb.getAwakeningDuration()));
                        AiAnalyzeReqBean req6 = new AiAnalyzeReqBean("sleep_wake_count", "" + sleepDataTb.getRevivetimes());
                        AiAnalyzeReqBean req7 = new AiAnalyzeReqBean("sleep_start_time", "" + sleepDataTb.getStartTime());
                        AiAnalyzeReqBean req8 = new AiAnalyzeReqBean("sleep_end_time", "" + sleepDataTb.getEndTime());
                        data.add(req1);
                        data.add(req2);
                        data.add(req3);
                        data.add(req4);
                        data.add(req5);
                        data.add(req6);
                        data.add(req7);
                        data.add(req8);
                        //睡眠时长md5
                        SPUtils.putString("AI_SLEEP_MD5_KEY", PasswordUtils.md5Hex(sleepDataTb.getSleepTime() + ""));
                        //收集心率，平均最大最小
                        HeartDataTb dataTb = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(sleepDataTb.getStartTime() * 1000L, sleepDataTb.getEndTime() * 1000L);
                        // Heart-rate keys are added only when a summary exists with a positive
                        // average. A zero average leaves all three keys out.
                        if (null != dataTb && dataTb.getAvgHeart() > 0) {
                            AiAnalyzeReqBean req9 = new AiAnalyzeReqBean("heart_rate_avg", "" + dataTb.getAvgHeart());
                            AiAnalyzeReqBean req10 = new AiAnalyzeReqBean("heart_rate_min", "" + dataTb.getMinHeart());
                            AiAnalyzeReqBean req11 = new AiAnalyzeReqBean("heart_rate_max", "" + dataTb.getMaxHeart());
                            data.add(req9);
                            data.add(req10);
                            data.add(req11);
                        }

                    }

                    //收集昨日数据步步数，卡路里，距离
                    long sportStartTime = TimeUtil.getNowLongDayStart() - TimeUtil.ONE_DAY_MS;
                    long sportEndTime = TimeUtil.getNowLongDayEnd() - TimeUtil.ONE_DAY_MS;
                    DevDaySportTb devDaySportTb = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(sportStartTime, sportEndTime);
                    // Yesterday's activity is sent only when more than 10 steps were counted.
                    // Calories are divided by 1000 with integer division, so 2500 becomes "2".
                    if (null != devDaySportTb && devDaySportTb.getWalkSteps() > 10) {
                        AiAnalyzeReqBean req12 = new AiAnalyzeReqBean("steps", "" + devDaySportTb.getWalkSteps());
                        AiAnalyzeReqBean req13 = new AiAnalyzeReqBean("calories_kcal", "" + (devDaySportTb.getCalories() / 1000));
                        AiAnalyzeReqBean req14 = new AiAnalyzeReqBean("distance_m", "" + devDaySportTb.getDistance());
                        data.add(req12);
                        data.add(req13);
                        data.add(req14);
                    }
                    StringBuilder sleep_7day = new StringBuilder();
                    StringBuilder sleep_deep_7day = new StringBuilder();
                    StringBuilder sleep_light_7day = new StringBuilder();
                    StringBuilder sleep_hr_7day = new StringBuilder();
                    StringBuilder steps_7day = new StringBuilder();
                    StringBuilder distance_7day = new StringBuilder();
                    StringBuilder calories_7day = new StringBuilder();
                    // Counts down from 7 to 1, so each comma-separated series runs oldest day
                    // first. Every iteration appends to every series, with -1 for a missing day,
                    // so all positions stay aligned. For example, a night without data gives
                    // "420,-1,390,..." in sleep_7day.
                    for (int i = 7; i > 0; i--) {
                        // Each day's sleep window is today's sleep boundary moved back i days,
                        // converted from milliseconds to seconds.
                        long sleepStartTime2 = (TimeUtil.getNowLongDaySleepTimeStart() - (i * TimeUtil.ONE_DAY_MS)) / 1000L;
                        List<SleepDataTb> sleeps2 = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sleepStartTime2
                                , sleepStartTime2 + 86400L);
                        SleepDataTb sleepDataTb2 = SleepDataView.transSleepData(sleeps2);
                        if (sleepDataTb2 != null) {
                            if (sleep_7day.length() > 0) {
                                sleep_7day.append(",");
                            }
                            sleep_7day.append(sleepDataTb2.getSleepTime());
                            if (sleep_deep_7day.length() > 0) {
                                sleep_deep_7day.append(",");
                            }
                            sleep_deep_7day.append(sleepDataTb2.getDeepTime());
                            if (sleep_light_7day.length() > 0) {
                                sleep_light_7day.append(",");
                            }
                            sleep_light_7day.append(sleepDataTb2.getLightTime());
                            HeartDataTb dataTb2 = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(sleepDataTb2.getStartTime() * 1000L, sleepDataTb2.getEndTime() * 1000L);

                            // When a night has no heart summary, or its average is 0, -1 is used.
                            // This keeps the heart series the same length as the sleep series.
                            if (null != dataTb2 && dataTb2.getAvgHeart() != 0) {
                                if (sleep_hr_7day.length() > 0) {
                                    sleep_hr_7day.append(",");
                                }
                                sleep_hr_7day.append(dataTb2.getAvgHeart());
                            } else {
                                if (sleep_hr_7day.length() > 0) {
                                    sleep_hr_7day.append(",");
                                }
                                sleep_hr_7day.append(-1);
                            }
                        } else {
                            if (sleep_7day.length() > 0) {
                                sleep_7day.append(",");
                            }
                            //补
                            sleep_7day.append(-1);
                            if (sleep_deep_7day.length() > 0) {
                                sleep_deep_7day.append(",");
                            }
                            sleep_deep_7day.append(-1);
                            if (sleep_light_7day.length() > 0) {
                                sleep_light_7day.append(",");
                            }
                            sleep_light_7day.append(-1);
                            if (sleep_hr_7day.length() > 0) {
                                sleep_hr_7day.append(",");
                            }
                            sleep_hr_7day.append(-1);
                        }

                        // 收集前几日的步数，卡路里，距离
                        long sportStartTime2 = TimeUtil.getNowLongDayStart() - TimeUtil.ONE_DAY_MS - (i * TimeUtil.ONE_DAY_MS);
                        long sportEndTime2 = TimeUtil.getNowLongDayEnd() - TimeUtil.ONE_DAY_MS - (i * TimeUtil.ONE_DAY_MS);
                        DevDaySportTb devDaySportTb2 = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(sportStartTime2, sportEndTime2);
                        // Unlike yesterday's check, which needs more than 10 steps, any positive
                        // step count counts here. Zero steps or a missing row gives -1 in all
                        // three sport series.
                        if (null != devDaySportTb2 && devDaySportTb2.getWalkSteps() > 0) {
                            if (steps_7day.length() > 0) {
                                steps_7day.append(",");
                            }
                            steps_7day.append(devDaySportTb2.getWalkSteps());
                            if (distance_7day.length() > 0) {
                                distance_7day.append(",");
                            }
                            distance_7day.append(devDaySportTb2.getDistance());
                            if (calories_7day.length() > 0) {
                                calories_7day.append(",");
                            }
                            calories_7day.append(devDaySportTb2.getCalories() / 1000);
                        } else {
                            if (steps_7day.length() > 0) {
                                steps_7day.append(",");
                            }
                            //补充数据
                            steps_7day.append(-1);
                            if (distance_7day.length() > 0) {
                                distance_7day.append(",");
                            }
                            distance_7day.append(-1);
                            if (calories_7day.length() > 0) {
                                calories_7day.append(",");
                            }
                            calories_7day.append(-1);
                        }

                    }
                    // The loop appends to all seven builders on every pass, so each is non-empty
                    // afterwards. All seven series keys are therefore always added.
                    if (sleep_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("sleep_7day", sleep_7day.toString());
                        data.add(req50);
                    }
                    if (sleep_deep_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("sleep_deep_7day", sleep_deep_7day.toString());
                        data.add(req50);
                    }
                    if (sleep_light_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("sleep_light_7day", sleep_light_7day.toString());
                        data.add(req50);
                    }
                    if (sleep_hr_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("sleep_hr_7day", sleep_hr_7day.toString());
                        data.add(req50);
                    }
                    if (steps_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("steps_7day", steps_7day.toString());
                        data.add(req50);
                    }
                    if (distance_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("distance_7day", distance_7day.toString());
                        data.add(req50);
                    }
                    if (calories_7day.length() > 0) {
                        AiAnalyzeReqBean req50 = new AiAnalyzeReqBean("calories_7day", calories_7day.toString());
                        data.add(req50);
                    }
                    // Without today's sleep, everything gathered so far is dropped. Only the four
                    // profile entries below remain, and the size check in onNext then blocks the
                    // request.
                    if (!hasSleepData) {
                        data.clear();
                    }
                    UserInfo userInfo =AppUtils.getUserInfo();
                    String birthYear ="";
                    // The birth year is normalised to four characters. A value of 0 becomes
                    // "2000", 1990 stays "1990", and a longer value such as 19900101 is cut to
                    // "1990". A non-zero value shorter than four digits keeps the initial empty
                    // value.
                    if( userInfo.getBirthYear()==0){
                        birthYear="2000";
                    }else{
                        String year = "" + userInfo.getBirthYear();
                        if(year.length()==4){
                            birthYear=year;
                        }else{
                            if(year.length()>4){
                                birthYear=year.substring(0,4);
                            }
                        }
                    }
                    AiAnalyzeReqBean req20 = new AiAnalyzeReqBean("birth_year", birthYear);
                    // A zero height or weight is replaced with the defaults 166 and 50 before
                    // sending. Sex is sent as stored.
                    AiAnalyzeReqBean req21 = new AiAnalyzeReqBean("height_cm", userInfo.getHeight()==0?"166":("" + userInfo.getHeight()));
                    AiAnalyzeReqBean req22 = new AiAnalyzeReqBean("weight_kg", userInfo.getWeight()==0?"50":("" + userInfo.getWeight()));
                    AiAnalyzeReqBean req23 = new AiAnalyzeReqBean("sex", "" + userInfo.getSex());
                    data.add(req20);
                    data.add(req21);
                    data.add(req22);
                    data.add(req23);

                    // The whole list goes out as one emission. Any exception goes to onError,
                    // which does nothing, so the listener gets no callback on a read failure.
                    emitter.onNext(data);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(List<AiAnalyzeReqBean> t) {
                // The threshold is 09:00:00.000 local time today. A request is made only when the
                // current time is past it and the list holds more than the four profile entries.
                // For example, at 10:30 with sleep data it sends, while at 08:00, or with no
                // sleep, it clears IS_SHOW_AI and reports null.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                int dataNum=t.size();
                if(dataNum>4&&System.currentTimeMillis()>calendar.getTimeInMillis()){
                    getCommentScore(onLoadDataListener,t);
                    // The request payload is also written to the local "clog.log" file as JSON for
                    // diagnostics.
                    Lg.e_file_log("C_LOG", "AI分析~" + new Gson().toJson(t), "clog.log", true);
                }else{
                    Constants.IS_SHOW_AI=false;
                    if(null!=onLoadDataListener){
                        onLoadDataListener.onSuccess(null);
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * 评分
     */
    public void getCommentScore(OnLoadDataListener<AiAnalyzeResBean> onLoadDataListener, List<AiAnalyzeReqBean> list) {
        // Posts the collected pairs to the default API base for scoring.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getCommentScoreNew(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<AiAnalyzeResBean>(null, false) {

                               @Override
                               public void onSuccess(AiAnalyzeResBean
                                                                commentScoreBeans) {
                                   // Constants.IS_SHOW_AI becomes true only on a successful score.
                                   // The request list is attached to the response as JSON before
                                   // it is handed on, so the caller can see which inputs produced
                                   // the score.
                                   Constants.IS_SHOW_AI = true;
                                   commentScoreBeans.setRequestData(new Gson().toJson(list));
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onSuccess(commentScoreBeans);
                                   }

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {
                                   // Network and parse failures reach the listener as onFailure,
                                   // which carries no detail. IS_SHOW_AI keeps its previous value.
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onFailure();
                                   }
                               }
                           }
                );
    }


    /**
     * 预警评分
     */
    public void getCommentScoreWarn(OnLoadDataListener onLoadDataListener) {
        // Builds four reminder entries that compare today's values with the baselines saved after
        // the last successful warning request. It then posts them together with the previous and
        // current request times.
        ArrayList<AiRemindBean> list = new ArrayList<>();

        long sportStartTime = TimeUtil.getNowLongDayStart();
        long sportEndTime = TimeUtil.getNowLongDayEnd();
        long thisRequestTime =System.currentTimeMillis();
        DevDaySportTb devDaySportTb = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(sportStartTime, sportEndTime);
        // A missing sport row or training row counts as 0 for steps, minutes and hourly active
        // count.
        int steps = null != devDaySportTb ? devDaySportTb.getWalkSteps() : 0;
        DevTrainSportTb trainSport = DataManagerFactory.getInstance().getTrainSportDataManager().getLastData(sportStartTime, sportEndTime);
        int lam = null != trainSport ? trainSport.getLamMinutes() : 0;
        int hourActiveCount = null != trainSport ? trainSport.getHourlyActiveCount() : 0;

        // Each entry carries a baseline, a current value and the type code as passed: 1, 6, 7 or
        // 9. The sleep entry uses SleepScoringRules.PRE_SLEEP_ALL_DURATION for both values.
        AiRemindBean sleepRemind = new AiRemindBean(("" + SleepScoringRules.PRE_SLEEP_ALL_DURATION), (SleepScoringRules.PRE_SLEEP_ALL_DURATION +""), 1);
        // A baseline of 0 means no earlier successful request, so the current value stands in as
        // the baseline. On the first call the two values are equal; for example, a current lam of
        // 20 gives ("20", "20").
        AiRemindBean lamRemind = new AiRemindBean((SleepScoringRules.PRE_LAM == 0 ? (lam + "") : ("" + SleepScoringRules.PRE_LAM)), (lam + ""), 6);

        AiRemindBean activeRemind = new AiRemindBean((SleepScoringRules.PRE_H_cov == 0 ? (hourActiveCount + "") : ("" + SleepScoringRules.PRE_H_cov)), (hourActiveCount + ""), 7);
        AiRemindBean stepRemind = new AiRemindBean((SleepScoringRules.PRE_STEP == 0 ? (steps + "") : ("" + SleepScoringRules.PRE_STEP)), (steps + ""), 9);

        list.add(sleepRemind);
        list.add(lamRemind);
        list.add(activeRemind);
        list.add(stepRemind);
        HashMap<String,Object> params = new HashMap<>();
        // lastTime is the time saved after the previous success, or 0 if there was none.
        // thisRequestTime is captured before the request and is saved only on success, so a failed
        // call is retried later with the same lastTime.
        params.put("lastTime", SPUtils.getLong("PRE_REQUEST_AI_TIME", 0L));
        params.put("thisTime",  System.currentTimeMillis());
        params.put("list", list);


        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getCommentScoreWarn(
                        params
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<AiRemindBean>(null, false) {

                               @Override
                               public void onSuccess(AiRemindBean aiRemindBean) {
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onSuccess(aiRemindBean);
                                   }
                                   // After the listener is told, today's values become the new
                                   // baselines. The step baseline is also saved to preferences,
                                   // and this request's start time is saved as the next lastTime.
                                   SleepScoringRules.PRE_STEP = steps;
                                   SleepScoringRules.PRE_LAM = lam;
                                   SleepScoringRules.PRE_H_cov = hourActiveCount;
                                   SPUtils.put("PRE_REQUEST_AI_STEP", SleepScoringRules.PRE_STEP);
                                   SPUtils.putLong("PRE_REQUEST_AI_TIME", thisRequestTime);


                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {
                                   if (null != onLoadDataListener) {
                                       onLoadDataListener.onFailure();
                                   }
                               }
                           }
                );
    }

    /**
     * Uploads today's totals, sampled heart and oxygen data and last night's sleep with a computed
     * score. When it ends, it always tells the view, or the LiveData if no view is attached.
     */
    public void dataSync() {//开始数据同步，不要入库再修改进行修改
        dayaSyncTime = System.currentTimeMillis();
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    // A fixed one-second pause comes before any reads, on the worker thread.
                    Thread.sleep(1000);
                    if (totalScore != 0) {
                        uploadRestoreData(totalScore + "");
                    }

                    // daStart is local midnight today in milliseconds, and every query below uses
                    // a window of one day from it.
                    long daStart = DateUtils.long2NoHMS(System.currentTimeMillis());
                    List<DevSportTb> devSportTbList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(daStart, daStart + TimeUtil.ONE_DAY_MS);
                    List<DevMixSportTb> mixSportTbs = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(daStart, daStart + TimeUtil.ONE_DAY_MS);
                    int steps = 0;
                    int distance = 0;
                    int calorie = 0;
                    if (null != devSportTbList && !devSportTbList.isEmpty()) {
                        // Only the last detail row of the day is used for the base totals, not a
                        // sum of all rows. Mixed-sport sessions are then added on top.
                        steps = devSportTbList.get(devSportTbList.size() - 1).getWalkSteps();
                        distance = devSportTbList.get(devSportTbList.size() - 1).getDistance();
                        calorie = devSportTbList.get(devSportTbList.size() - 1).getCalories();
                    }
                    for (DevMixSportTb sportTb : mixSportTbs) {
                        steps = steps + sportTb.getCount();
                        distance = distance + sportTb.getDistance();
                        calorie = calorie + sportTb.getCountCalorie();
                    }
                    // Activity is uploaded only when steps, distance and calories are all
                    // non-zero. For example, 3000 steps with 0 distance sends nothing.
                    if (steps != 0 && distance != 0 && calorie != 0) {
                        uploadActivityData(steps + "", distance + "", calorie + "");
                    }

                    List<HeartDataTb> heartDataTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(daStart, daStart + TimeUtil.ONE_DAY_MS);
                    HeartDataTb heartTb = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(daStart);
                    List<UpLoadSynHrModel> hrModels = new ArrayList<>();
                    for (HeartDataTb tbTemp : heartDataTbList) {
                        UpLoadSynHrModel model = new UpLoadSynHrModel();
                        // Heart samples are sent with their start time converted from milliseconds
                        // to seconds.
                        model.setT(tbTemp.getStartTime() / 1000L);
                        model.setHr(tbTemp.getHeartNumber());
                        hrModels.add(model);
                    }
                    // The heart upload is tied to the sample list being non-empty, and the max,
                    // min and average come from the separate getHeartByCount summary.
                    if (!heartDataTbList.isEmpty()) {
                        JSONArray hrArray = JSON.parseArray(JSON.toJSONString(hrModels));
                        String hrData = hrArray.toJSONString();
                        uploadHrData(heartTb.getMaxHeart() + "", heartTb.getMinHeart() + ""
                                , heartTb.getAvgHeart() + ""
                                , hrData);
                    }

                    List<BloodOxygenTb> boList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(daStart);
                    BloodOxygenTb boTb = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenByCount(daStart);
                    // The oxygen upload is driven by the summary row. If the summary exists, the
                    // per-sample list is sent as well, even when it is empty.
                    if (null != boTb) {
                        List<UpLoadSynBoxyModel> boModels = new ArrayList<>();
                        for (BloodOxygenTb tbTemp : boList) {
                            UpLoadSynBoxyModel model = new UpLoadSynBoxyModel();
                            model.setT(tbTemp.getTime() / 1000L);
                            model.setSpo(tbTemp.getBoValue());
                            boModels.add(model);
                        }
                        JSONArray boArray = JSON.parseArray(JSON.toJSONString(boModels));
                        String boData = boArray.toJSONString();
                        uploadSpoData(boTb.getMaxBo() + "", boTb.getMinBo() + ""
                                , boTb.getBoAverage() + ""
                                , boData);
                    }

                    List<SleepDataTb> sleeps = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(TimeUtil.getNowLongDaySleepTimeStart(daStart) / 1000L,
                            TimeUtil.getNowLongDaySleepTimeStart(daStart) / 1000L + 86400L);
                    SleepDataTb sleepDataTb = SleepDataView
                            .transSleepData(sleeps);

                    if (null != sleepDataTb) {
                        List<UpLoadSynSleepModel> sleepModels = new ArrayList<>();
                        // The duration part of the sleep score is allSleepTime / 480 × 40. For
                        // example, 360 gives 30, and 480 or more reaches the cap of 40 applied
                        // below.
                        int sleepTotal = (int) (((float) AppUtils.allSleepTime) / 480f * 0.4f * 100f);
                        int[] hourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getDeepTime());
                        int minutes1 = hourAndMin[0] * 60 + hourAndMin[1];
                        // The deep-sleep part is deep minutes / 120 × 60, with the minutes rebuilt
                        // from getHourAndMin. For example, 1 h 30 min gives 90 minutes and 45
                        // points, and the cap is 60. The two capped parts add up to at most 100.
                        int deep2 = (int) ((float) minutes1 / 120f * 0.6f * 100f);
                        int sleepScore = Math.min(sleepTotal, 40) + Math.min(deep2, 60);
                        if (sleepScore < 0) {
                            sleepScore = 0;
                        }

                        // type 类型 1.进入睡眠 2.轻睡开始 3.深睡开始 4. 醒来
                        UpLoadSynSleepModel start = new UpLoadSynSleepModel();
                        start.setType("1");
                        start.setT(sleepDataTb.getStartTime());
                        sleepModels.add(start);

                        // Events from every raw segment's JSON array are placed between the
                        // synthetic start and end entries, in list order. A segment with no
                        // parsable detail contributes nothing.
                        for (int i = 0; i < sleeps.size(); i++) {
                            SleepDataTb tbTemp = sleeps.get(i);
                            JSONArray sleepDetailOriginal = JSON.parseArray(tbTemp.getSleepDetailOriginal());
                            if (null != sleepDetailOriginal) {
                                for (int j = 0; j < sleepDetailOriginal.size(); j++) {
                                    JSONObject object = sleepDetailOriginal.getJSONObject(j);
                                    UpLoadSynSleepModel model = new UpLoadSynSleepModel();
                                    // Each detail object is read as holding one key, the event
                                    // type, whose value is a time in milliseconds. It is sent
                                    // divided by 1000, in seconds.
                                    String type = object.keySet().iterator().next();
                                    model.setType(type);
                                    model.setT(object.getLongValue(type) / 1000L);
                                    sleepModels.add(model);
                                }

                            }
                        }
                        UpLoadSynSleepModel end = new UpLoadSynSleepModel();
                        end.setType("4");
                        end.setT(sleepDataTb.getEndTime());
                        sleepModels.add(end);
                        JSONArray sleepArray = JSON.parseArray(JSON.toJSONString(sleepModels));
                        String sleepData = sleepArray.toJSONString();
                        uploadSleepData(AppUtils.allSleepTime + "", sleepScore + ""
                                , sleepData);
                    }

                    // The emission reaches onNext, and an error reaches onError. Both end the sync
                    // on the view, or post true to homeDataSyncLiveData when no view is attached.
                    emitter.onNext(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (isBaseView()) {
                    viewRef.get().syncDataFinish();

                } else {
                    MyLiveData.getInstance().homeDataSyncLiveData.postValue(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isBaseView()) {
                    viewRef.get().syncDataFinish();

                } else {
                    MyLiveData.getInstance().homeDataSyncLiveData.postValue(true);
                }
            }
        });
    }

    /**
     * Fire-and-forget upload of today's steps, distance and calories as strings. Success and
     * network failure are ignored, and a server error code is shown as a toast.
     */
    public void uploadActivityData(String steps, String distance, String calories) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadActivityData(steps, distance, calories
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                                   ToastUtil.show(baseEntity.getMsg());
                               }
                           }
                );
    }

    /**
     * Uploads the heart summary and the per-sample JSON text. The map keys are capitalised exactly
     * as sent.
     */
    public void uploadHrData(String max, String min, String average, String Data) {
//        Max	String	是	最高心跳(次/分钟)			10
//        Min	String	是	最低心跳(次/分钟)			10
//        Average	String	是	平均心跳(次/分钟)			10
//        Data	String	是	每分钟心率值数组		TEXT成
        HashMap<String, String> maps = new HashMap<>();
        maps.put("Max", max);
        maps.put("Min", min);
        maps.put("Average", average);
        maps.put("Data", Data);
        // The result is not passed back. Only a server error code is shown to the user, as a
        // toast.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadHrData(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                                   ToastUtil.show(baseEntity.getMsg());
                               }
                           }
                );
    }

    /**
     * Same shape as the heart upload, using the same four keys, but with oxygen values and sent to
     * the oxygen endpoint.
     */
    public void uploadSpoData(String max, String min, String average, String Data) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("Max", max);
        maps.put("Min", min);
        maps.put("Average", average);
        maps.put("Data", Data);
        // Network failures are silent, and a server error code becomes a toast.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadSpoData(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                                   ToastUtil.show(baseEntity.getMsg());
                               }
                           }
                );
    }

    /**
     * Uploads total sleep, the computed score and the event JSON. All three outcomes are ignored,
     * including server error codes, so no toast appears.
     */
    public void uploadSleepData(String sleepTotal, String sleepScore, String Data) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("sleepTotal", sleepTotal);
        maps.put("sleepScore", sleepScore);
        maps.put("Data", Data);
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadSleepData(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                               }
                           }
                );
    }

    /**
     * Sends totalScore as text. It is called from dataSync only when totalScore is non-zero.
     */
    public void uploadRestoreData(String score) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadRestoreData(score
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                                   ToastUtil.show(baseEntity.getMsg());
                               }
                           }
                );
    }

    /**
     * Wraps one category of records with its numeric message type and the stored user id, then
     * posts it to the separate sync base URL. The response is ignored, so a failure is not retried
     * here.
     */
    private void syncDataTo_hgsz(int message_type, JSONArray datas) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("message_type", message_type);
        maps.put("userId", SPUtils.getString("userId", ""));
        maps.put("data", datas);
        RetrofitFactory.getInstence("https://sync.example/").API(HttpInterface.class)
                .syncDataTo_hgsz(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {

                               @Override
                               public void onSuccess(Object dataBeans) {

                               }

                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }
                           }
                );
    }


    /**
     * Pushes the profile and all health records recorded since the last successful sync, one POST
     * per category, when the whitelist flag is on.
     */
    public void syncAllData_to_hg() {
        if (!Constants.HE_GUANG_SHU_ZI_IS_WHITELIST) {
            return;
        }
        // Calls within 30 seconds of the last accepted call are dropped. For example, calls at t
        // and t + 10 s give one sync. The timestamp is set before the work starts, so a failed run
        // also blocks retries for 30 seconds.
        if ((System.currentTimeMillis() - syncCallTime) < 30000) {
            return;
        }
        syncCallTime = System.currentTimeMillis();
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Long>() {

            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                try {//开始数据同步，不要入库再修改进行修改
                    String macAddress = CEBlueSharedPreference.getDevAddress();
                    String devId = CEBlueSharedPreference.getCustomerId();
                    // 用户信息
                    UserInfo userInfo =AppUtils.getUserInfo();
                    ReqUserInfoModel userInfoModel = new ReqUserInfoModel(userInfo.getNickName(), userInfo.getSex(),
                            userInfo.getBirthYear(), userInfo.getWeight(), userInfo.getHeight(), userInfo.getHeadIcon(), userInfo.getUserType());
                    List<ReqUserInfoModel> userInfoModels = new ArrayList<>();
                    userInfoModels.add(userInfoModel);
                    // The profile is always sent first, as message type 1, whether or not any new
                    // health data exists.
                    syncDataTo_hgsz(1, JSON.parseArray(JSON.toJSONString(userInfoModels)));
                    // 上次同步时间，默认取3天前
                    long lastSyncTime = SPUtils.getLong("RECORD_HEGUANG_SYNC_TIME_", (System.currentTimeMillis() - 259200000L)) - 60 * 1000L;
                    long LAST_DTART = lastSyncTime;
                    long THIS_END = System.currentTimeMillis();
                    // 判断是否为跨天时间
                    boolean isSyncAll = System.currentTimeMillis() - LAST_DTART > (1000 * 60 * 60 * 24L);
                    // 心率
                    List<HeartDataTb> heartDataTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(LAST_DTART, THIS_END);
                    if (null != heartDataTbList && !heartDataTbList.isEmpty()) {
                        List<ReqHeartRateModel> models = new ArrayList<>();
                        for (HeartDataTb dataTb : heartDataTbList) {
                            ReqHeartRateModel model = new ReqHeartRateModel(macAddress, devId, dataTb.getStartTime(), dataTb.getHeartNumber());
                            models.add(model);
                        }
                        syncDataTo_hgsz(2, JSON.parseArray(JSON.toJSONString(models)));
                    }
                    // Each HRV row produces two records, an HRV value and a pressure value, sent
                    // as message types 3 and 4 with the same timestamps.
                    List<HeartRVDataTb> heartRVDataTbList = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRVDataList(LAST_DTART, THIS_END);
                    if (null != heartRVDataTbList && !heartRVDataTbList.isEmpty()) {
                        List<ReqHeartRateVarModel> models = new ArrayList<>();
                        List<ReqPressureModel> models2 = new ArrayList<>();

                        for (HeartRVDataTb dataTb : heartRVDataTbList) {
                            ReqHeartRateVarModel model = new ReqHeartRateVarModel(macAddress, devId, dataTb.getStartTime(), dataTb.getHeartRvRomNumber());
                            ReqPressureModel model2 = new ReqPressureModel(macAddress, devId, dataTb.getStartTime(), dataTb.getPressureNumber());

                            models.add(model);
                            models2.add(model2);
                        }
                        syncDataTo_hgsz(3, JSON.parseArray(JSON.toJSONString(models)));
                        syncDataTo_hgsz(4, JSON.parseArray(JSON.toJSONString(models2)));
                    }
                    List<TemperatureDataTb> temperatureDataTbList = DataManagerFactory.getInstance().getTemperatureManager().getTempDayList(LAST_DTART, THIS_END);
                    if (null != temperatureDataTbList && !temperatureDataTbList.isEmpty()) {
                        List<ReqTempModel> models = new ArrayList<>();

                        for (TemperatureDataTb dataTb : temperatureDataTbList) {
                            // The temperature is cast to int, so the fraction is dropped. For
                            // example, 36.7 is sent as 36.
                            ReqTempModel model = new ReqTempModel(macAddress, devId, dataTb.getMeasureTime(), (int) dataTb.getTempValue());
                            models.add(model);
                        }
                        syncDataTo_hgsz(5, JSON.parseArray(JSON.toJSONString(models)));
                    }
                    List<BloodPressureTb> bloodPressureTbList = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureDayList(LAST_DTART, THIS_END);
                    if (null != bloodPressureTbList && !bloodPressureTbList.isEmpty()) {
                        List<ReqBpModel> models = new ArrayList<>();
                        for (BloodPressureTb dataTb : bloodPressureTbList) {
                            ReqBpModel model = new ReqBpModel(macAddress, devId, dataTb.getBpTime(), dataTb.getDiastolicPressure(), dataTb.getSystolicPressure());
                            models.add(model);
                        }
                        syncDataTo_hgsz(6, JSON.parseArray(JSON.toJSONString(models)));
                    }
                    List<BloodSugarTb> bloodSugarTbList = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarList(LAST_DTART, THIS_END);
                    if (null != bloodSugarTbList && !bloodSugarTbList.isEmpty()) {
                        List<ReqBsModel> models = new ArrayList<>();
                        for (BloodSugarTb dataTb : bloodSugarTbList) {
                            ReqBsModel model = new ReqBsModel(macAddress, devId, dataTb.getBsTime(), dataTb.getBsValue());
                            models.add(model);
                        }
                        syncDataTo_hgsz(7, JSON.parseArray(JSON.toJSONString(models)));
                    }
                    List<BloodOxygenTb> bloodOxygenTbList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(LAST_DTART, THIS_END);
                    if (null != bloodOxygenTbList && !bloodOxygenTbList.isEmpty()) {
                        List<ReqBoxyModel> models = new ArrayList<>();
                        for (BloodOxygenTb dataTb : bloodOxygenTbList) {
                            ReqBoxyModel model = new ReqBoxyModel(macAddress, devId, dataTb.getTime(), dataTb.getBoValue());
                            models.add(model);
                        }
                        syncDataTo_hgsz(8, JSON.parseArray(JSON.toJSONString(models)));
                    }
                    List<ReqSportsModel> sportsModels = new ArrayList<>();
                    // 步数同步
                    for (int i = 0; i < (isSyncAll ? 3 : 1); i++) {
                        long sportStartTime = DateUtils.long2NoHMS(System.currentTimeMillis());
                        sportStartTime = sportStartTime - (i * (1000 * 60 * 60 * 24L));
                        List<DevSportTb> devSportTbList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(sportStartTime, sportStartTime + TimeUtil.ONE_DAY_MS);
                        if (null != devSportTbList && !devSportTbList.isEmpty()) {
                            DevSportTb dataTb = devSportTbList.get(devSportTbList.size() - 1);
                            ReqSportsModel model = new ReqSportsModel(macAddress, devId, dataTb.getDevTime(), dataTb.getWalkSteps(), dataTb.getDistance(), dataTb.getCalories());
                            sportsModels.add(model);
                        }
                    }
                    if (!sportsModels.isEmpty()) {
                        syncDataTo_hgsz(9, JSON.parseArray(JSON.toJSONString(sportsModels)));
                    }
                    // 睡眠
                    List<ReqSleepModel> sleepModels = new ArrayList<>();
                    for (int i = 0; i < (isSyncAll ? 3 : 1); i++) {
                        // Sleep days are computed in seconds from the current sleep boundary,
                        // going back 86400 seconds per iteration.
                        long sleepDayStart = TimeUtil.getNowLongDaySleepTimeStart() / 1000 - (86400 * i);
                        List<SleepDataTb> sleeps = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sleepDayStart
                                , sleepDayStart + 86400L);
                        SleepDataTb sleepDataTb = SleepDataViewNew.transSleepData(sleeps);
                        if (null != sleepDataTb) {
                            //收集小睡
                            List<ReqSleepModel> naps = new ArrayList<>();
                            ReqSleepModel model = new ReqSleepModel(macAddress, devId
                                    , sleepDataTb.getStartTime() * 1000L,
                                    sleepDataTb.getEndTime() * 1000L,
                                    sleepDataTb.getDeepTime(),
                                    sleepDataTb.getLightTime(),
                                    sleepDataTb.getMovementTimes(),
                                    sleepDataTb.getAwakeningDuration(),
                                    sleepDataTb.getSleepTime(),
                                    sleepDataTb.getSleepDetail());
                            // Each nap is run through transSleepData on its own and attached to
                            // the night's record. Naps that merge to null are skipped. The nap
                            // list is used without a null check.
                            List<SleepDataTb> sleepFlashNaps = sleepDataTb.getNapList();
                            for (int j = 0; j < sleepFlashNaps.size(); j++) {
                                SleepDataTb sleepDataTb1 = sleepFlashNaps.get(j);
                                List<SleepDataTb> sleepDataTbList = new ArrayList<>();
                                sleepDataTbList.add(sleepDataTb1);
                                SleepDataTb sleepDataTb2 = SleepDataViewNew.transSleepData(sleepDataTbList);
                                if (null != sleepDataTb2) {
                                    ReqSleepModel sleepModel = new ReqSleepModel(macAddress, devId
                                            , sleepDataTb2.getStartTime() * 1000L,
                                            sleepDataTb2.getEndTime() * 1000L,
                                            sleepDataTb2.getDeepTime(),
                                            sleepDataTb2.getLightTime(),
                                            sleepDataTb2.getMovementTimes(),
                                            sleepDataTb2.getAwakeningDuration(),
                                            sleepDataTb2.getSleepTime(),
                                            sleepDataTb2.getSleepDetail());
                                    naps.add(sleepModel);
                                }
                            }
                            model.setNapList(naps);
                            sleepModels.add(model);
                        }
                    }
                    if (!sleepModels.isEmpty()) {
                        syncDataTo_hgsz(10, JSON.parseArray(JSON.toJSONString(sleepModels)));
                    }
                    // 设备信息
                    if (!TextUtils.isEmpty(macAddress)) {
                        List<ReqDevInfoModel> devInfoModels = new ArrayList<>();
                        ReqDevInfoModel devInfoModel = new ReqDevInfoModel();
                        devInfoModel.setDevName(CEBlueSharedPreference.getDeviceName());
                        devInfoModel.setDevMac(macAddress);
                        devInfoModel.setDevId(devId);
                        devInfoModel.setSoftwareVersion(CEBlueSharedPreference.getSoftwareVersion());
                        devInfoModels.add(devInfoModel);
                        syncDataTo_hgsz(11, JSON.parseArray(JSON.toJSONString(devInfoModels)));
                    }
                    // Any exception is printed and nothing is emitted. The saved sync time
                    // therefore stays unchanged, and the next run covers the same window again.
                    emitter.onNext(lastSyncTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(Long syncTime) {
                // The current time, not the emitted value, becomes the start of the next window.
                // The one-minute overlap is subtracted when it is read back.
                SPUtils.putLong("RECORD_HEGUANG_SYNC_TIME_", System.currentTimeMillis());

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * Fetches mental-health data for the given day value. On success the view is refreshed with
     * it, and on a server error code with null so the view can clear. A network failure leaves the
     * view as it was.
     */
    public void findPsychologyData(long currentDayTimer) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findPsychologyData(currentDayTimer
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MentalHealthBean>(null, false) {

                               @Override
                               public void onSuccess(MentalHealthBean data) {
                                   if (viewRef.get() != null) {
                                       viewRef.get().refreshData(data);
                                   }

                               }


                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                               @Override
                               public void onCodeError(BaseEntity baseEntity) {
                                   if (viewRef.get() != null) {
                                       viewRef.get().refreshData(null);
                                   }
                               }
                           }
                );
    }

    /**
     * Requests the first menstrual-cycle state and passes it to the view when one is attached.
     * Network failures are ignored.
     */
    public void selFirstState() {
        RetrofitFactory.getInstence().API(HttpInterface.class).selFirstState(
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MenstrualCycleBean>(null, false) {

                               @Override
                               public void onSuccess(MenstrualCycleBean data) {
                                   if (viewRef.get() != null) {
                                       viewRef.get().refreshMcState(data);
                                   }

                               }


                               @Override
                               public void onFailure(Throwable e, boolean
                                       isNetWorkError) {

                               }

                           }
                );
    }


    /**
     * On a worker thread, builds yesterday's report: last night's sleep, yesterday's exercise
     * totals and score, heart max, min and average, and oxygen extremes and average. The listener,
     * which may be null, gets the result on the main thread.
     */
    public void loadDayBeforeReportData(OnLoadDataListener<ReportEntry> onLoadRefreshDataListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<ReportEntry>() {

            @Override
            public void subscribe(ObservableEmitter<ReportEntry> emitter) {
                try {
                    ReportEntry reportEntry = new ReportEntry();
                    long todayStart = TimeUtil.getNowLongDayStart();
                    // The query window runs from yesterday's local midnight up to today's local
                    // midnight.
                    long entitiyQueryStarTimer = todayStart - TimeUtil.ONE_DAY_MS;
                    long entitiyQueryEndTimer = todayStart;
                    SleepDataTb sleepDataTb = null;
                    //当开启测试数据的时候使用测试数据
                    if (AppUtils.isUseSleepTestData) {
                        sleepDataTb = AppUtils.getSleepTestData();
                    } else {
                        long sleepDayStart = TimeUtil.getNowLongDaySleepTimeStart() / 1000L;
                        List<SleepDataTb> sleeps = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sleepDayStart
                                , sleepDayStart + 86400L);
                        sleepDataTb = SleepDataView
                                .transSleepData(sleeps);
                    }
                    reportEntry.setSleepData(sleepDataTb);
                    List<DevMixSportTb> sportDayBeforeList = DataManagerFactory.getInstance()
                            .getGpsMixSportDataManager().getMixSportList(entitiyQueryStarTimer
                                    , entitiyQueryEndTimer);
                    reportEntry.setSportDayBeforeList(sportDayBeforeList);
                    int activityDuration = 0;
                    int activitySteps = 0;
                    int activityConsumption = 0;

                    // Mixed-sport sessions are summed first. The last detail row of yesterday is
                    // then added to the duration, steps and calories.
                    for (DevMixSportTb devMixSportTb : sportDayBeforeList) {
                        activityDuration = activityDuration + devMixSportTb.getTotalTime();
                        activitySteps = activitySteps + devMixSportTb.getCount();
                        activityConsumption = activityConsumption + devMixSportTb.getCalorie();

                    }
                    List<DevSportTb> devSportTbList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(entitiyQueryStarTimer, entitiyQueryEndTimer);
                    if (null != devSportTbList && devSportTbList.size() > 0) {
                        DevSportTb tbDay = devSportTbList.get(devSportTbList.size() - 1);
                        activityDuration = activityDuration + (tbDay.getDuration());
                        activitySteps = activitySteps + (tbDay.getWalkSteps());
                        activityConsumption = activityConsumption + (tbDay.getCalories());
                    }
                    reportEntry.setExerciseDuration(activityDuration);
                    // Exercise frequency is the number of mixed-sport sessions.
                    reportEntry.setExerciseFrequency(sportDayBeforeList.size());
                    reportEntry.setActivitySteps(activitySteps);
                    reportEntry.setActivityConsumption(activityConsumption);
                    // The activity score is the total duration as a percentage of 5400 and is not
                    // capped. For example, a duration of 2700 gives 50, and 10800 gives 200.
                    reportEntry.setActivityScore(((float) activityDuration) / 5400f * 100f);
                    // 心率
                    List<HeartDataTb> heartDataTbs = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(entitiyQueryStarTimer, entitiyQueryEndTimer);
                    int maxHeart = 0;
                    int minHeart = 0;
                    int sumHeart = 0;
                    int i = 0;
                    for (HeartDataTb hearTb : heartDataTbs) {
                        hearTb.setStartTime(hearTb.getStartTime());
                        if (maxHeart < hearTb.getHeartNumber()) {
                            maxHeart = hearTb.getHeartNumber();
                        }
                        // The first sample seeds the minimum, so a real low value is not hidden by
                        // the initial 0.
                        if (i == 0) {
                            minHeart = hearTb.getHeartNumber();
                        }
                        if (minHeart > hearTb.getHeartNumber()) {
                            minHeart = hearTb.getHeartNumber();
                        }
                        sumHeart = sumHeart + hearTb.getHeartNumber();
                        i = i + 1;
                    }
                    HeartDataTb heartData = new HeartDataTb();
                    // With no samples, all three values are 0. With one sample, all three equal
                    // that sample. Otherwise the average uses integer division; for example, 60,
                    // 70 and 75 give 205 / 3 = 68.
                    if (heartDataTbs.size() == 0) {
                        heartData.setMaxHeart(0);
                        heartData.setAvgHeart(0);
                        heartData.setMinHeart(0);
                    } else if (heartDataTbs.size() == 1) {
                        heartData.setMaxHeart(maxHeart);
                        heartData.setAvgHeart(maxHeart);
                        heartData.setMinHeart(maxHeart);
                    } else {
                        heartData.setMaxHeart(maxHeart);
                        heartData.setAvgHeart(sumHeart / heartDataTbs.size());
                        heartData.setMinHeart(minHeart);
                    }
                    reportEntry.setHeartData(heartData);
                    /////BLOOD_OXYGEN DATA
                    List<BloodOxygenTb> bloodOxygenCalculations = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayNList(entitiyQueryStarTimer);
                    if (null != bloodOxygenCalculations && bloodOxygenCalculations.size() > 0) {
                        int avgBo = 0;
                        int sumBo = 0;
                        int bloodOxygenSize = bloodOxygenCalculations.size();
                        BloodOxygenTb minBo = bloodOxygenCalculations.get(0);
                        BloodOxygenTb maxBo = bloodOxygenCalculations.get(0);
                        for (BloodOxygenTb oxygenTb : bloodOxygenCalculations) {
                            if (oxygenTb.getBoValue() < minBo.getBoValue()) {
                                minBo = oxygenTb;
                            }
                            if (oxygenTb.getBoValue() > maxBo.getBoValue()) {
                                maxBo = oxygenTb;
                            }
                            sumBo = sumBo + oxygenTb.getBoValue();
                        }
                        // The average uses integer division; for example, 97, 98 and 96 give 97.
                        avgBo = sumBo / bloodOxygenSize;
                        reportEntry.setMaxBo(maxBo);
                        reportEntry.setMinBo(minBo);
                        reportEntry.setAvgBo(avgBo);
                    } else {
                        // When there are no samples, empty records and an average of 0 are stored,
                        // so the report never holds null oxygen values.
                        reportEntry.setMaxBo(new BloodOxygenTb());
                        reportEntry.setMinBo(new BloodOxygenTb());
                        reportEntry.setAvgBo(0);
                    }
                    emitter.onNext(reportEntry);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception goes to onError, which does nothing, so the listener is not
                    // called when a read fails.
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(ReportEntry reportEntry) {
                if (null != onLoadRefreshDataListener) {
                    onLoadRefreshDataListener.onSuccess(reportEntry);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 运动评分: steps, distance and calories each against their target, averaged, as a percent
     * (the rule RecoverReportModel uses for the report).
     */
    public int getActivityScore(DevSportTb data) {
        // Adding 0.5 to each target keeps a zero target from causing a division by zero. The
        // calorie target is multiplied by 1000 to match the data's calorie units. For example,
        // half of every target gives about 0.49997 per part, and the total 1.4999 / 3 × 100 is
        // truncated to 49.
        int targetStep = CEBlueSharedPreference.getTargetStep();
        int targetCalorie = CEBlueSharedPreference.getTargetCalorie() * 1000;
        int targetDistance = CEBlueSharedPreference.getTargetDistance();
        float sportScore = data.getWalkSteps() * 1.f / (targetStep + 0.5f) + data.getDistance() * 1.f / (targetDistance + 0.5f)
                + data.getCalories() * 1.f / (targetCalorie + 0.5f);
        // The result is not capped. Going past every target gives a score above 100, and doubling
        // all three gives about 199.
        return (int) (sportScore / 3 * 100);
    }
}
