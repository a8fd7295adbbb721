/*
 * Runs a GPS-tracked workout screen by handing sport state to a GpsSportModel view model and
 * reacting to its LiveData. The constructor gets that model scoped to the view's activity and
 * wires in a restore manager. initData then takes the sport type from the launching intent, or
 * restored data, loads the per-type config and seeds an empty point list and a workout record.
 * initGSState must run once the sport type is known and before the service connects, because
 * onServiceConnected starts the state object it builds. subscription maps UI action codes to
 * closing the screen, opening the detail page or swapping map and timer fragments, and onDestroy
 * stops the bound service.
 */
package com.nortaro.coolring.mvp.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseGpsSportModel;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.mvp.view.activity.GpsSportDetailActivity;
import com.nortaro.coolring.mvp.view.fragment.GpsSportDetailMapFragment;
import com.nortaro.coolring.mvp.view.fragment.GpsSportDetailTimerFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportView;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.services.GpsSportService;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsAction;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.coolring.utils.GpsSportHelper.IGSState;

import java.util.ArrayList;

public class GpsSportPresenter<T extends IGpsSportView> extends BaseBlueTooth<T> {
    public GpsSportModel gpsSportModel;
    /**
     * Bound to the main looper so the delayed end-of-sport work posted in subscription runs on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Public and not assigned in this class; whatever value it holds when initGSState runs is
     * passed to GSState.setState.
     */
    public int duration;
    public GpsSportTypeConfigItem mGpsSportTypeConfigItem;
    /**
     * Set only by getMyIntentData when the intent carries SPORT_ISRSTORE as true, and never reset
     * afterwards.
     */
    private boolean restoreSport;
    /**
     * Filled in by onServiceConnected and cleared in onDestroy; updateNotification does nothing
     * while it is null.
     */
    private GpsSportService mService;
    public GpsSportRestoreManager mGpsSportRestoreManager;
    /**
     * Built by initGSState; onServiceConnected calls start on it and the uiAction observer asks it
     * whether the sport has a GPS action.
     */
    public IGSState iGSState;

    public GpsSportPresenter(T view) {
        super(view);
        // Scoping the model to the view's activity lets other code that asks ViewModelProvider
        // with the same activity share this instance, and lets it outlive a configuration change.
        gpsSportModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(GpsSportModel.class);
        mGpsSportRestoreManager = new GpsSportRestoreManager(this);
        GpsSportRestoreManager.restore(true);
        gpsSportModel.setGpsSportRestoreManager(mGpsSportRestoreManager);
        gpsSportModel.initSportAudio();
        // Reset on every new presenter so a true left in the activity-scoped model from earlier is
        // not shown again.
        gpsSportModel.showNoSaveTip.setValue(false);
    }

    public void pause() {
        gpsSportModel.pause();
    }

    public void restart() {
        gpsSportModel.restart();
    }

    public void end() {
        gpsSportModel.end();
    }

    public void onDestroy() {
        // Model cleanup runs first; the service is then stopped and mService is nulled on both the
        // normal and the exception path.
        gpsSportModel.onDestroy();
        try {
            if (mService != null) {
                mService.stopSportService(conn);
                GpsSportService.stopService(mService);
            }
            mService = null;
        } catch (Exception e1) {
            e1.printStackTrace();
            mService = null;
        }
    }

    public int getSportType() {
        // Returns 0 while sportType holds null, for example on a restore launch where
        // getMyIntentData did not read the BEAN extra.
        if (gpsSportModel.sportType.getValue() != null) {
            return gpsSportModel.sportType.getValue().type;
        }
        return 0;
    }

    public GpsSportDetailMapFragment getV2GpsSportDetailMapFragment() {
        // Looks up the fragment by its class-name tag so an attached instance is reused; a new,
        // unattached one is returned only when none is found.
        GpsSportDetailMapFragment gpsSportDetailMapFragment = (GpsSportDetailMapFragment) viewRef.get().getSelfActivity().getSupportFragmentManager().findFragmentByTag(GpsSportDetailMapFragment.class.getName());
        if (gpsSportDetailMapFragment == null) {
            gpsSportDetailMapFragment = new GpsSportDetailMapFragment();
        }
        return gpsSportDetailMapFragment;
    }

    public GpsSportDetailTimerFragment getV2GpsSportDetailTimerFragment() {
        GpsSportDetailTimerFragment gpsSportDetailTimerFragment = (GpsSportDetailTimerFragment) viewRef.get().getSelfActivity().getSupportFragmentManager().findFragmentByTag(GpsSportDetailTimerFragment.class.getName());
        if (gpsSportDetailTimerFragment == null) {
            gpsSportDetailTimerFragment = new GpsSportDetailTimerFragment();
        }
        return gpsSportDetailTimerFragment;
    }

    /**
     * Synchronized; the text joins calories, the KCAL label, the converted distance and the
     * distance unit with no separator, and nothing is sent without a record or a bound service.
     */
    public synchronized void updateNotification() {
        DevMixSportTb devMixSportTb = gpsSportModel.devMixSportMutableLiveData.getValue();
        if (devMixSportTb == null) {
            return;
        }
        String title = WordUtil.getString(R.string.title_notification_bar);
        String content = StringUtils.tranK2(devMixSportTb.getCalorie()) + WordUtil.getString(R.string.Comment_KCAL) + StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.getDistance())) + UnitUtil.getDistanceUnit();
        if (mService != null) {
            mService.updateNotification(2002, title, content);
        }
    }

    private void getMyIntentData(Intent intent) {
        // A restore launch returns before reading BEAN, so sportType keeps whatever the model
        // already holds.
        if (intent.getBooleanExtra("SPORT_ISRSTORE", false)) {
            restoreSport = true;
            return;
        }
        gpsSportModel.sportType.setValue((SportType) intent.getSerializableExtra("BEAN"));
    }

    public void initData(Intent intent, boolean isRestore) {
        // The intent is read first because restoreSport decides the restore branch below.
        getMyIntentData(intent);
        Log.d("zhou", "vm initData restoreSport=" + restoreSport);
        if (isRestore||restoreSport) {
            gpsSportModel.restoreData();
            // LiveData keeps this value, so the observer in subscription sees it even if
            // registered later and shows the background permission dialog at most once, guarded by
            // a stored preference flag.
            gpsSportModel.showBackgroundPermissionDialog.setValue(true);
        }
        // The config lookup depends on getSportType, so it must follow the intent and restore
        // steps; with no type set it looks up type 0.
        mGpsSportTypeConfigItem = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(getSportType());
        gpsSportModel.setGpsSportTypeConfigItem(mGpsSportTypeConfigItem);
        // Seeded only when null so points already in the model, such as restored ones, are kept.
        if (gpsSportModel.pointList.getValue() == null) {
            gpsSportModel.pointList.setValue(new ArrayList<>());
        }

        gpsSportModel.devMixSportMutableLiveData.setValue(getMixSport());

    }

    /**
     * Returns the model's existing record unchanged; only when none exists does it build one with
     * the current sport type, user id, a date from long2NoHMS of now, and now as start time.
     */
    private DevMixSportTb getMixSport() {
        DevMixSportTb mixSport = gpsSportModel.devMixSportMutableLiveData.getValue();
        if (mixSport == null) {
            mixSport = new DevMixSportTb();
            mixSport.setSportType(getSportType());
            mixSport.setUserId(CEBlueSharedPreference.getUserId());
            mixSport.setSportDate(DateUtils.long2NoHMS(System.currentTimeMillis()));
            mixSport.setStartTime(System.currentTimeMillis());
        }
        return mixSport;
    }

    /**
     * 绑定运动service,用于获取定位信息
     *
     * @param context 用于绑定service的Activity
     */
    public void bindGpsService(AppCompatActivity context) {
        Intent serviceBindIntent = new Intent(context, GpsSportService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; conn.onServiceConnected then
        // fires later, asynchronously.
        context.bindService(serviceBindIntent, conn, Context.BIND_AUTO_CREATE);
    }

    public void setPaceInfos(ArrayList<GpsStepInfoPointTb> paceInfos) {
        gpsSportModel.setPaceInfos(paceInfos);
    }

    public ArrayList<GpsStepInfoPointTb> getPaceInfos() {
        return gpsSportModel.getPaceInfos();
    }

    public void setStepInfos(ArrayList<GpsStepInfoPointTb> stepInfos) {
        gpsSportModel.setStepInfos(stepInfos);
    }

    public ArrayList<GpsStepInfoPointTb> getStepInfos() {
        return gpsSportModel.getStepInfos();
    }

    public ArrayList<GpsStepInfoPointTb> getDevSportInfos() {
        return gpsSportModel.getDevSportInfos();
    }

    public void setIsUserPause(boolean isUserPause) {
        gpsSportModel.setIsUserPause(isUserPause);
    }

    public void start() {
        // postValue delivers asynchronously on the main thread, so observers see action 1 and
        // status 0 later, while the pause flag below changes at once.
        gpsSportModel.uiAction.postValue(1);
        gpsSportModel.sportStatus.postValue(0);
        gpsSportModel.setIsUserPause(false);
    }

    public boolean getIsUserPause() {
        return gpsSportModel.getIsUserPause();
    }

    public void showMap() {
        gpsSportModel.uiAction.postValue(5);
    }

    public boolean isDistanceEnough() {
        return gpsSportModel.isDistanceEnough();
    }

    public void cacheData() {
        gpsSportModel.cacheData();
    }

    public boolean isPause() {
        // Status 1 counts as paused; a null status, before anything is posted, counts as not
        // paused.
        if (gpsSportModel.sportStatus.getValue() == null) return false;
        return gpsSportModel.sportStatus.getValue() == 1;
    }

    public int getShowTime() {
        return gpsSportModel.getShowTime();
    }

    /**
     * 监听UI的变化
     */
    public void subscription() {
        // Handles three codes: 4 ends the session, 5 shows the map only when the sport has a GPS
        // action, and -1 shows the timer; other values do nothing here.
        gpsSportModel.uiAction.observe(viewRef.get().getSelfActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 4) {
                    // With enough distance a loading view shows and the detail page opens after
                    // 3000 ms; otherwise the sport screen just closes with no detail page.
                    if (gpsSportModel.isDistanceEnough()) {

                        FitLoader.showLoading(viewRef.get().getSelfContext());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ActivityManager.getAppManager().finishActivity(GpsSportActivity.class);
                                    // Distance is checked again after the delay; the detail page
                                    // opens only when a workout record exists, and exceptions in
                                    // this block are printed, not rethrown.
                                    if (gpsSportModel.isDistanceEnough()) {
                                        Bundle b = new Bundle();
                                        b.putString("TITLE", WordUtil.getString(gpsSportModel.sportType.getValue().name));
                                        b.putSerializable("BEAN", gpsSportModel.devMixSportMutableLiveData.getValue());
                                        if (gpsSportModel.devMixSportMutableLiveData.getValue() != null) {
                                            readyGo(GpsSportDetailActivity.class, b);
                                        }
                                        ActivityManager.getAppManager().finishActivity(GpsSportActivity.class);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }, 3000);


                    } else {
                        ActivityManager.getAppManager().finishActivity(GpsSportActivity.class);
                    }
                }

                if ((integer == 5) && (iGSState.hasSport(GSState.GPS_ACTION))) {
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // has saved its state.
                    viewRef.get().switchFragment(getV2GpsSportDetailMapFragment()).commitAllowingStateLoss();
                } else if (integer == -1) {
                    viewRef.get().switchFragment(getV2GpsSportDetailTimerFragment()).commitAllowingStateLoss();
                }
            }
        });
        gpsSportModel.showBackgroundPermissionDialog.observe(viewRef.get().getSelfActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    // The preference defaults to true, and it is written false before the dialog
                    // shows, so the dialog appears only the first time.
                    boolean getGPSShowSettingBackgroundPermission = SPUtils.getBoolean("getGPSShowSettingBackgroundPermission", true);
                    if (getGPSShowSettingBackgroundPermission) {
                        SPUtils.putBoolean("getGPSShowSettingBackgroundPermission", false);
                        SystemGpsUtils.showOpenBackgroundPermissionDialog(viewRef.get().getSelfContext(), R.string.background_permission_gps_tips_dialog_content);
                    }
                }
            }
        });
    }

    public void initGSState() {
        // Without a sport type this returns early and leaves iGSState as it was.
        if (gpsSportModel.sportType.getValue() == null) return;
        // The current duration value is captured here, so later changes to the field do not reach
        // this state object.
        iGSState = new GSState().setState(this, MyApplication.getInstance(), gpsSportModel.sportType.getValue(), duration).getProcessUtils();
        gpsSportModel.setIGSState(iGSState);
    }

    /**
     * 运动service的连接,连接后开始运动
     */
    public ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GpsSportService.MyBinder myBinder = (GpsSportService.MyBinder) service;
            mService = myBinder.getService();
            // Background location is turned on before iGSState.start begins the sport.
            enableBackgroundLocation();//打开后台定位

            Lg.e("zhou", "service conn");
            iGSState.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 启动后台定位
     */
    public void enableBackgroundLocation() {
        // Acts only when the state object exists and includes a GPS action; otherwise it returns
        // silently.
        if ((iGSState != null) && (iGSState.hasSport(GSState.GPS_ACTION))) {
            GpsAction gpsAction = (GpsAction) ((GSState) iGSState).getAction(GSState.GPS_ACTION);

            if (gpsAction != null) {
                gpsAction.enableBackgroundLocation();
            }
        }
    }
}
