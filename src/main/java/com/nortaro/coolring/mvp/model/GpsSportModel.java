/*
 * Holds the live state of one GPS workout in LiveData fields that the UI observes, and turns user
 * actions into state changes, voice prompts and a final save. Pause, restart and stop post codes
 * to uiAction and sportStatus and pass the action on to the IGSState given to setIGSState, which
 * also loads today's last step record as a baseline. end stops the session and then saves only if
 * isDistanceEnough passes, writing device sport points, step and pace points, the mixed sport
 * record and the route points in that order. setIGSState, setGpsSportRestoreManager,
 * setGpsSportTypeConfigItem and initSportAudio must run before the session controls are used.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseGpsSportModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.GpsPointTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.nortaro.coolring.utils.GpsSportHelper.IGSState;
import com.nortaro.coolring.utils.voice.SportAudio;
import com.talsaro.v2.gps.map.gpsutils.HhMmSs;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步数据模型
 */
public class GpsSportModel extends BaseModel implements IBaseGpsSportModel {
    /**
     * Returns the list object itself, not a copy, so anything a caller adds here is written later
     * by saveStepInfo.
     */
    @Override
    public ArrayList<GpsStepInfoPointTb> getStepInfos() {
        return stepInfos;
    }

    @Override
    public void setStepInfos(ArrayList<GpsStepInfoPointTb> stepInfos) {
        this.stepInfos = stepInfos;
    }

    /**
     * devSportInfos is final and has no setter, so this is always the same list that
     * saveDevSportInfo writes.
     */
    @Override
    public ArrayList<GpsStepInfoPointTb> getDevSportInfos() {
        return devSportInfos;
    }

    @Override
    public ArrayList<GpsStepInfoPointTb> getPaceInfos() {
        return paceInfos;
    }

    @Override
    public void setPaceInfos(ArrayList<GpsStepInfoPointTb> paceInfos) {
        this.paceInfos = paceInfos;
    }

    /**
     * Baseline captured when setIGSState ran; null if no record existed for today at that moment.
     */
    @Override
    public DevSportTb getDayLast() {
        return dayLast;
    }

    @Override
    public boolean getIsUserPause() {
        return isUserPause;
    }

    @Override
    public void setIsUserPause(boolean userPause) {
        isUserPause = userPause;
    }

    private DevSportTb dayLast;

    /**
     * Besides storing the state, loads the latest DevSportTb between today's start and
     * 24*60*60*1000 = 86,400,000 ms later. saveMixSport subtracts this baseline from a fresh query
     * to get the steps and calories gained during the workout, so the baseline is whatever existed
     * when this method runs.
     */
    @Override
    public void setIGSState(IGSState iGSState) {
        this.iGSState = iGSState;
        dayLast = DataManagerFactory.getInstance().getDevSportDataManager()
                .getStepDayDataLast(TimeUtil.long2longDayStart(System.currentTimeMillis()),
                        TimeUtil.long2longDayStart(System.currentTimeMillis()) + (24 * 60 * 60 * 1000));
    }

    @Override
    public void setGpsSportRestoreManager(GpsSportRestoreManager mGpsSportRestoreManager) {
        this.mGpsSportRestoreManager = mGpsSportRestoreManager;
    }

    /**
     * pause, restart and end call sportAudio without a null check, so this must run before any of
     * them.
     */
    @Override
    public void initSportAudio() {
        sportAudio = SportAudio.instance();
        sportAudio.setContext(MyApplication.getInstance());
    }

    public GpsSportTypeConfigItem gpsSportTypeConfigItem;
    @Override
    public void setGpsSportTypeConfigItem(GpsSportTypeConfigItem item) {
        gpsSportTypeConfigItem = item;
    }

    /**
     * Delegates to the restore manager, so setGpsSportRestoreManager must have run first.
     */
    @Override
    public void cacheData() {
        mGpsSportRestoreManager.cacheData();
    }

    public MutableLiveData<SportType> sportType = new MutableLiveData<>();
    /**
     * Codes posted here: 0 after restart, 1 when paused, 2 when stopped.
     */
    public MutableLiveData<Integer> sportStatus = new MutableLiveData<>();
    /**
     * A single DevMixSportTb instance that saveMixSport changes in place and then persists.
     */
    public MutableLiveData<DevMixSportTb> devMixSportMutableLiveData = new MutableLiveData<>();

    /**
     * Its getS value is used as the elapsed time for the save threshold, the speed and the total
     * time.
     */
    public MutableLiveData<HhMmSs> showTime = new MutableLiveData<HhMmSs>();
    public MutableLiveData<ArrayList<PointData>> pointList = new MutableLiveData<ArrayList<PointData>>();
    public MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<Location>();
    public MutableLiveData<Boolean> showNoSaveTip = new MutableLiveData<>();
    public MutableLiveData<Boolean> showBackgroundPermissionDialog = new MutableLiveData<Boolean>();
    /**
     * Codes posted here: 0 locked, 1 unlocked, 2 pause, 3 restart, 4 stop, 5 show map.
     */
    public MutableLiveData<Integer> uiAction = new MutableLiveData<>();

    public IGSState iGSState;
    public GpsSportRestoreManager mGpsSportRestoreManager;


    private SportAudio sportAudio;

    public GpsSportModel(@NonNull Application application) {
        super(application);
    }
    // 计速transfer内容
    public ArrayList paceInfos = new ArrayList<>();
    public ArrayList stepInfos = new ArrayList<>();
    public final ArrayList devSportInfos = new ArrayList<>();
    /**
     * Decides whether a finished session is kept. When the config item's display list has
     * "length", the distance must be above 100 (100 fails, 101 passes); otherwise showTime must be
     * above 60. The config item, mix record and time are read without null checks, so all must be
     * set.
     */
    @Override
    public boolean isDistanceEnough() {
        boolean isDistanceEnough = false;
        if(GpsSportTypeConfigItem.hasConfig("length",gpsSportTypeConfigItem.getTestInterfaceDisplay())) {
            if (devMixSportMutableLiveData.getValue().getDistance() > 100) {
                isDistanceEnough = true;
            }
        }else{
            if(showTime.getValue().getS() > 60){
                isDistanceEnough = true;
            }
        }
        return isDistanceEnough;
    }
    /**
     * Holds the map snapshot bitmap and its drawing values; onDestroy recycles the bitmap.
     */
    public static class GPSSportAnimation{
        public Bitmap bitmapMap;
        public int x;
        public int y;
        public int radiuS;
        public double radiuB;
    }
    public GPSSportAnimation timeGPSSportAnim = new GPSSportAnimation();

    public void saveData() {
        saveDevSportInfo();
        //保存计步
        saveStepInfo();
        saveMixSport();
        //保存点集合
        saveGpsPoint();

    }
    /**
     * This guard ensures trans2GpsPoint gets a non-null list here and so never returns null to
     * saveData.
     */
    public void saveGpsPoint() {
        if (pointList != null && pointList.getValue() != null) {
            DataManagerFactory.getInstance().getGpsPointDataManager().saveData(trans2GpsPoint());
        }
    }
    /**
     * Step points and pace points are merged, step points first, so a single saveProviderData call
     * writes both.
     */
    private void saveStepInfo() {
        ArrayList<GpsStepInfoPointTb> allInfo = new ArrayList<>();
        allInfo.addAll(getStepInfos());
        allInfo.addAll(getPaceInfos());
        DataManagerFactory.getInstance().getGpsStepInfoPointManager().saveProviderData(allInfo);
    }
    private void saveDevSportInfo() {
        ArrayList<GpsStepInfoPointTb> allInfo = new ArrayList<>();
        allInfo.addAll(getDevSportInfos());
        DataManagerFactory.getInstance().getGpsStepInfoPointManager().saveProviderData(allInfo);
    }

    @Override
    public void onDestroy() {
        if (timeGPSSportAnim.bitmapMap != null) {
            // The field is cleared after recycling so a second onDestroy call skips the recycle.
            timeGPSSportAnim.bitmapMap.recycle();
            timeGPSSportAnim.bitmapMap = null;
        }
    }

    @Override
    public void restoreData() {
        mGpsSportRestoreManager.restoreData();
    }

    @Override
    public int getShowTime() {
        // Returns 0 until the first time value is posted; saveMixSport relies on this to skip the
        // speed division.
        if (showTime.getValue() == null) {
            return 0;
        }
        return showTime.getValue().getS();
    }


    public void locked() {
        uiAction.postValue(0);
    }

    public void unlocked() {
        uiAction.postValue(1);
    }

    /**
     * postValue delivers on the main thread later, so a getValue right after this still returns
     * the old values. Unlike restart, this does not change isUserPause.
     */
    @Override
    public void pause() {
        uiAction.postValue(2);
        sportStatus.postValue(1);
        iGSState.pause();
        playPauseSport();
    }

    @Override
    public void restart() {
        Log.d("zhou", "restart");
        setIsUserPause(false);
        uiAction.postValue(3);
        sportStatus.postValue(0);
        iGSState.restart();
        playContinueSport();
    }


    @Override
    public void end() {
        // The tracker is stopped and the restore cache deleted before the threshold check; if the
        // check fails nothing is saved, but the stop prompt still plays.
        stopSport();
        if (isDistanceEnough()) {
            saveData();
        }
        sportAudio.play_stop_sport();
    }

    @Override
    public void playPauseSport() {
        sportAudio.play_pause_sport();
    }

    @Override
    public void playContinueSport() {
        sportAudio.play_continue_sport();
    }

    public void stopSport() {
        sportStatus.postValue(2);
        uiAction.postValue(4);
        iGSState.stop();
        // The static restore(false) runs before the cached session data is deleted.
        GpsSportRestoreManager.restore(false);
        mGpsSportRestoreManager.deleteData();
    }

    public void showMap() {
        uiAction.postValue(5);
    }

    public void processSetting() {
        // The flag defaults to false when it was never stored, which removes the sensor action.
        if (SPUtils.getBoolean("getGPSSettingAUTOpause", false)) {
            iGSState.addAction(GSState.GSENSER_ACTION);
        } else {
            iGSState.removeAction(GSState.GSENSER_ACTION);
        }
    }


    public boolean isUserPause = false;


    /**
     * Completes the mixed sport record and hands it to the mix sport manager; the step and calorie
     * totals come from the day's step record when that is larger than the live count.
     */
    public void saveMixSport() {
        ((GSState) iGSState).setCalorie();
        // The delta step is skipped when there is no baseline or when the sport type is 2.
        if (dayLast != null && devMixSportMutableLiveData.getValue().getSportType() != 2) {
            int mLastDayStep = dayLast.walkSteps;
            int mLastDayCal = dayLast.calories;
            int mLastDayDis = dayLast.distance;
            long startTime = TimeUtil.long2longDayStart(System.currentTimeMillis());
            long endTime = TimeUtil.long2longDayStart(System.currentTimeMillis()) + (24 * 60 * 60 * 1000);
            DevSportTb devSportTb = DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataLast(startTime, endTime);
            int stepNow = 0;
            int calNow = 0;
            if (devSportTb != null) {
                stepNow = devSportTb.walkSteps;
                calNow = devSportTb.calories;
            } else {
                stepNow = devMixSportMutableLiveData.getValue().getCount();
                calNow = devMixSportMutableLiveData.getValue().getCalorie();
            }
            // Example: baseline 3000 steps, query 4200, so the delta is 1200; a live count of 900
            // becomes 1200, while a live count of 1500 stays 1500.
            int deltaStep = stepNow - mLastDayStep;
            int deltaCal = calNow - mLastDayCal;

            devMixSportMutableLiveData.getValue().setCount(
                    Math.max(
                            devMixSportMutableLiveData.getValue().getCount(),
                            deltaStep
                    )
            );
            devMixSportMutableLiveData.getValue().setCalorie(
                    Math.max(
                            devMixSportMutableLiveData.getValue().getCalorie(),
                            deltaCal
                    )
            );
        }

        devMixSportMutableLiveData.getValue().setEndTime(System.currentTimeMillis());
        devMixSportMutableLiveData.getValue().setDataSources(1);
        // Example: a distance of 1200 over 600 gives a speed of 2.0; the check avoids dividing by
        // zero.
        if (getShowTime() > 0) {
            devMixSportMutableLiveData.getValue().setSpeed(devMixSportMutableLiveData.getValue().getDistance() * 1.0f / getShowTime());
        }
        // When both totals are still 0, the start time in ms is divided by 1000 and used as both
        // query bounds with type 3; the first row's reserve fields then supply the count and the
        // calorie, cut to an int.
        if (devMixSportMutableLiveData.getValue().getCount() == 0 && devMixSportMutableLiveData.getValue().getCalorie() == 0) {
            long start = devMixSportMutableLiveData.getValue().getStartTime() / 1000;
            long end = start;
            int type = 3;
            List<GpsStepInfoPointTb> stepInfoPointList = DataManagerFactory.getInstance().getGpsStepInfoPointManager().getDataList2(start, end, type);
            if (!stepInfoPointList.isEmpty()) {
                devMixSportMutableLiveData.getValue().setCount(stepInfoPointList.get(0).getReserveInt_1());
                devMixSportMutableLiveData.getValue().setCalorie((int) stepInfoPointList.get(0).getReserveFloat_1());
            }

        }
        // showTime must hold a value here, since getS is called without a null check.
        devMixSportMutableLiveData.getValue().setTotalTime(showTime.getValue().getS());
        DevMixSportTb mixSportTb = devMixSportMutableLiveData.getValue();

        devMixSportMutableLiveData.getValue().setSportMonth(DateUtils.getMonth(mixSportTb.getStartTime()));
        devMixSportMutableLiveData.getValue().setSportYear(DateUtils.getYear(mixSportTb.getStartTime()));
        DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(devMixSportMutableLiveData.getValue());
    }

    /**
     * Converts route points into table rows; returns null when no list was posted and an empty
     * list when it has no points.
     */
    public ArrayList<GpsPointTb> trans2GpsPoint() {
        if (pointList == null) return null;
        if (pointList.getValue() == null) return null;
        ArrayList<PointData> allPointList = pointList.getValue();
        ArrayList<GpsPointTb> result = new ArrayList<>();
        for (PointData pointData : allPointList) {
            GpsPointTb gpsPointTb = new GpsPointTb();
            gpsPointTb.setUploadTime(0L);
            gpsPointTb.setHeart(0);
            gpsPointTb.setDevId(CEBlueSharedPreference.getDeviceId());
            gpsPointTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            gpsPointTb.setCurTime(pointData.getCurrentTime());
            // Coordinates keep 6 decimals and speed keeps 2, e.g. 121.4737019 becomes 121.473702.
            gpsPointTb.setLongitude(ArithUtil.round(pointData.getLng(), 6));
            gpsPointTb.setLatitude(ArithUtil.round(pointData.getLat(), 6));
            gpsPointTb.setSpeed(ArithUtil.round(pointData.getSpeed(), 2));
            gpsPointTb.setUserId(CEBlueSharedPreference.getUserId());
            result.add(gpsPointTb);
        }
        return result;
    }
}
