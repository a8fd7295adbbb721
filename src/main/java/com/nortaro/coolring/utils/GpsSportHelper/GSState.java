/*
 * Coordinates one sport session: a map of per-sensor IGSState actions receives every lifecycle
 * call, while an HhMmSs timer calls back each second. setState must run first, since it stores the
 * presenter, creates the timer and fills the map from the sport type's sensor configuration.
 * Actions report distance through setDistance, which updates the presenter's shared DevMixSportTb
 * record, derives speed and adds pace points. The per-second callback polls motion, samples
 * cadence and pace every 30 ticks, and periodically logs and caches the session.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.bean.SportType;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.services.MRManager;
import com.talsaro.v2.gps.map.gpsutils.HhMmSs;

import java.util.HashMap;
import java.util.List;

public class GSState implements IGSState, HhMmSs.TimeCallback {
    public static String GPS_ACTION = "GPS_ACTION";
    public static String STEP_ACTION = "STEP_ACTION";
    public static String GSENSER_ACTION = "GSENSER_ACTION";
    public static String HEART_RATE_ACTION = "HEART_RATE_ACTION";
    /**
     * Keyed by the *_ACTION constants, one action per key. HashMap order is unspecified, so
     * lifecycle calls reach the actions in no fixed order.
     */
    HashMap<String, IGSState> actions = new HashMap<>();
    GpsSportPresenter gpsSportPresenter;

    /**
     * Per-sport factor from the sensor configuration, passed as kParam when setCalorie converts
     * distance to calories.
     */
    double kValue;
    private HhMmSs hhmmss;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this GSState, and
     * it is handed to every timer created in setState.
     */
    private Handler mHandler = new Handler();
    private SportType state;

    public SportType getState() {
        return state;
    }

    public IGSState getProcessUtils() {
        return this;
    }

    public static class DataNeedResult {
        public boolean hasGPSData;
        public boolean hasStepData;
        public boolean hasHeartRate;
        double kValue;

        public DataNeedResult(boolean hasGPSData, boolean hasStepData, boolean hasHeartRate, double kValue) {
            this.hasGPSData = hasGPSData;
            this.hasStepData = hasStepData;
            this.hasHeartRate = hasHeartRate;
            this.kValue = kValue;
        }
    }

    @Override
    public void onCreate() {
        for (IGSState value : actions.values()) {
            value.onCreate();
        }
    }

    /**
     * Actions are destroyed first, then the timer is paused and cleared; the entries stay in the
     * map.
     */
    @Override
    public void onDestroy() {
        for (IGSState value : actions.values()) {
            value.onDestroy();
        }
        if (hhmmss != null) {
            hhmmss.pause();
            hhmmss.clear();
        }
    }

    @Override
    public void start() {
        if (hhmmss != null) {
            hhmmss.start();
        }
        for (IGSState value : actions.values()) {
            value.start();
        }
    }

    @Override
    public void pause() {
        if (hhmmss != null) {
            hhmmss.pause();
        }
        for (IGSState value : actions.values()) {
            value.pause();
        }
    }

    @Override
    public void stop() {
        for (IGSState value : actions.values()) {
            value.stop();
        }
        if (null != hhmmss) {
            hhmmss.clear();
        }
    }

    @Override
    public void restart() {
        if (hhmmss != null) {
            hhmmss.start();
        }
        for (IGSState value : actions.values()) {
            value.restart();
        }
    }

    /**
     * Creates a fresh timer with theDelay and publishes it synchronously with setValue, so this
     * must run on the main thread. The motion action is always registered, and GPS, step and
     * heart-rate actions only when the configuration lists them. A repeat call replaces entries
     * under the same keys but leaves any others in place.
     */
    public GSState setState(GpsSportPresenter gpsSportPresenter, Context context, SportType state, int theDelay) {
        this.gpsSportPresenter = gpsSportPresenter;
        hhmmss = new HhMmSs(mHandler, theDelay);
        hhmmss.setCallback(this);
        gpsSportPresenter.gpsSportModel.showTime.setValue(hhmmss);
        actions.put(GSENSER_ACTION, new GSenserAction(context, gpsSportPresenter));
        GpsSportTypeConfigItem sensorConfigs = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(state.type);
        GpsSportTypeConfigItem.hasConfig(GPS_ACTION, sensorConfigs.getSensor());

        if (GpsSportTypeConfigItem.hasConfig(GPS_ACTION, sensorConfigs.getSensor())) {
            actions.put(GPS_ACTION, new GpsAction(context, gpsSportPresenter, this));
        }
        if (GpsSportTypeConfigItem.hasConfig(STEP_ACTION, sensorConfigs.getSensor())) {
            actions.put(STEP_ACTION, new StepAction(context, gpsSportPresenter, this));
        }
        if (GpsSportTypeConfigItem.hasConfig(HEART_RATE_ACTION, sensorConfigs.getSensor())) {
            HeartRateAction tempHeartRateAction = new HeartRateAction(gpsSportPresenter, this);
            tempHeartRateAction.stop();
            actions.put(HEART_RATE_ACTION, tempHeartRateAction);
        }
        kValue = sensorConfigs.getKvalue();


        this.state = state;
        return this;
    }


    @Override
    public void addAction(String mode) {
        if (!hasSport(mode)) {
            if (GSENSER_ACTION.equals(mode)) {
                IGSState gSenserAction = new GSenserAction(MyApplication.getInstance(), gpsSportPresenter);
                gSenserAction.onCreate();
                actions.put(GSENSER_ACTION, gSenserAction);
            }
        }
    }

    @Override
    public void removeAction(String mode) {
        // The action is destroyed before it leaves the map, so removing it also runs its teardown.
        if (hasSport(mode)) {
            getAction(mode).onDestroy();
            actions.remove(mode);
        }
    }

    @Override
    public boolean hasSport(String mode) {
        return actions.get(mode) != null;
    }

    /**
     * Unchecked cast: asking for the wrong subtype compiles but throws ClassCastException where
     * the result is used as V.
     */
    public <V extends IGSState> V getAction(String mode) {
        return (V) actions.get(mode);
    }


    /**
     * Accepted only from GpsAction, or from StepAction when no GPS action is registered. GPS
     * values are increments added to the total, while other values replace it. Expects the live
     * data to already hold a record, which is changed in place and then posted.
     */
    public void setDistance(IGSState action, int distance) {
        if (isDistanceUserful(action)) {
            DevMixSportTb value = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue();
            if (action instanceof GpsAction) {
                value.setDistance(value.getDistance() + distance);//GPsModel 的距离是增量
            } else {
                value.setDistance(distance);
            }
            // Speed is total distance over elapsed timer seconds, skipped at zero seconds to avoid
            // dividing by zero; 1500 after 300 seconds gives 5.0.
            if (hhmmss.getS() != 0) {
                Log.d("gpssport", "gpsshow distance = " + distance + " time=" + hhmmss.getS());
                value.setSpeed((value.getDistance() * 1f / hhmmss.getS()));
            }

            gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.postValue(value);
            // Compares the total distance. A pace point is added and the mark moves up to the
            // next kilometre above the total.
            if (value.getDistance() > nextKilometreMark) {
                cPace();
                // Integer division rounds down, so a total of 2350 gives 2 + 1 = 3 and a mark of
                // 3000.
                nextKilometreMark = (value.getDistance() / 1000 + 1) * 1000;
            }

        }
    }

    /**
     * GPS distance always wins; step distance counts only when no GPS action is present.
     */
    private boolean isDistanceUserful(IGSState action) {
        if (action instanceof GpsAction) return true;
        if (action instanceof StepAction && !hasSport(GPS_ACTION)) return true;
        return false;
    }

    /**
     * Calories are weight * distance * kValue cut to an int; weight 50, distance 2000 and kValue
     * 0.001 give 100.
     */
    public void setCalorie() {
        DevMixSportTb value = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue();
        int calorie = (int) CalorieUtil.distance2Calories(value.getDistance(), kValue);
        value.setCalorie(calorie);
        gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.postValue(value);
    }

    /**
     * nextKilometreMark is the distance that must be passed before setDistance calls cPace.
     * count60 starts at 60, so the first periodic log runs on the second tick and then every 62
     * ticks, because the test reads the value before incrementing and fires only above 60.
     */
    int nextKilometreMark = 1000;
    int count = 0;
    int count60 = 60;

    @Override
    public void timePerSecond() {
        // Polls motion every second, which drives auto-pause and resume.
        if (getAction(GSENSER_ACTION) != null)
            ((GSenserAction) getAction(GSENSER_ACTION)).add();
        // Fires on every 30th tick, with the step sample taken before the pace sample.
        if (++count >= 30) {
            count = 0;
            processStep();
            cPace();
        }
        if (count60++ > 60) {
            count60 = 0;
            Lg.e("gps 每分钟心跳打印");
            Lg.e("概要:" + String.valueOf(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue()));
            Lg.e("步数信息:" + gpsSportPresenter.getStepInfos());
            Lg.e("配速信息:" + gpsSportPresenter.getPaceInfos());
            Lg.e("步数:" + String.valueOf(gpsSportPresenter.gpsSportModel.pointList.getValue()));
            if (gpsSportPresenter.mGpsSportRestoreManager != null) {
                gpsSportPresenter.mGpsSportRestoreManager.deleteData();
                gpsSportPresenter.mGpsSportRestoreManager.cacheData();
            }
            if (MyApplication.getInstance().getK6DevManager().getDevConnState() == 1 ) {
                MRManager.getInstance().doWorkOnce();
            }
            gpsSportPresenter.updateNotification();
            // The cast holds because setState only stores a GpsAction under GPS_ACTION.
            if (getAction(GPS_ACTION) != null) {
                ((GpsAction) getAction(GPS_ACTION)).logLastKnownLocation();
            }
        }

    }

    /**
     * postValue can be called from any thread, unlike the setValue used in setState.
     */
    @Override
    public void timeUpdate(HhMmSs hhmmss, String allTimeAcount) {
        gpsSportPresenter.gpsSportModel.showTime.postValue(hhmmss);

    }

    /**
     * Skipped while paused or before a session record exists. Otherwise it snapshots the total
     * step count and distance as a cadence/stride point, then derives that point's values from the
     * previous one.
     */
    private void processStep() {
        if (gpsSportPresenter.isPause()) return;
        if (gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue() == null) return;

        GpsStepInfoPointTb stepPoint = GpsStepInfoPointTb.getDefault();
        stepPoint.setType(GpsStepInfoPointTb.TYPE_CADENCE_STRIDE);
        stepPoint.setStep(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getCount());
        if (gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue() != null)
            stepPoint.setDistance(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getDistance());

        gpsSportPresenter.getStepInfos().add(stepPoint);
        cCadence();
    }

    /**
     * Each value needs a positive denominator. Example: steps 300 to 360 over a time difference of
     * 30 give cadence 2.0, and distance 1000 to 1042 over those 60 steps gives stride 0.7.
     */
    private void cCadence() {
        List<GpsStepInfoPointTb> stepInfos = gpsSportPresenter.getStepInfos();
        if (stepInfos.size() > 1) {
            GpsStepInfoPointTb stepPoint = stepInfos.get(stepInfos.size() - 1);
            GpsStepInfoPointTb lastPoint = stepInfos.get(stepInfos.size() - 2);

            if (stepPoint.getTime() - lastPoint.getTime() > 0) {
                float spm = (stepPoint.getStep() - lastPoint.getStep()) * 1f / (stepPoint.getTime() - lastPoint.getTime());
                stepPoint.setCadence(spm);
            }

            if (stepPoint.getStep() - lastPoint.getStep() > 0) {
                float stride = (stepPoint.getDistance() - lastPoint.getDistance()) * 1f / (stepPoint.getStep() - lastPoint.getStep());
                stepPoint.setStride(stride);
            }
        }

    }

    /**
     * Synchronized so setDistance and the 30-tick timer path cannot interleave edits to paceInfos.
     * No point is added before any distance exists. The reserve fields copy the step count, the
     * distance and values from the last device sport point.
     */
    private synchronized void cPace() {
        if (gpsSportPresenter.isPause()) return;
        if (gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue() == null || gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getDistance() <= 0)
            return;
        List<GpsStepInfoPointTb> paceInfos = gpsSportPresenter.getPaceInfos();
        if (paceInfos == null) return;
        GpsStepInfoPointTb stepPoint = GpsStepInfoPointTb.getDefault();
        stepPoint.setType(GpsStepInfoPointTb.TYPE_PACE);
        stepPoint.setDistance(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getDistance());
        stepPoint.setReserveInt_1(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getCount());
        stepPoint.setReserveInt_2(gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getDistance());
        List<GpsStepInfoPointTb> devSportInfos = gpsSportPresenter.gpsSportModel.getDevSportInfos();
        if (!devSportInfos.isEmpty()) {
            stepPoint.setReserveInt_3(devSportInfos.get(devSportInfos.size() - 1).getReserveInt_3());
            stepPoint.setReserveFloat_1(devSportInfos.get(devSportInfos.size() - 1).getReserveFloat_1());
        }
        paceInfos.add(stepPoint);
        if (paceInfos.size() > 1) {
            GpsStepInfoPointTb pacePoint = paceInfos.get(paceInfos.size() - 1);
            GpsStepInfoPointTb previousPacePoint = paceInfos.get(paceInfos.size() - 2);

            // Pace is distance gained per unit of time, so 2000 to 2300 over 100 gives 3.0. A
            // point with no distance gain is removed again, and one with no time gain is kept
            // without a pace.
            if (pacePoint.getTime() - previousPacePoint.getTime() > 0) {
                float distance = (pacePoint.getDistance() - previousPacePoint.getDistance()) * 1f / (pacePoint.getTime() - previousPacePoint.getTime());
                if (distance != 0) {
                    pacePoint.setPace(distance);
                } else {
                    paceInfos.remove(pacePoint);
                }
            }
        }
    }


}
