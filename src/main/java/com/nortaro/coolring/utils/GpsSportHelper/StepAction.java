/*
 * Counts steps during a sport session and writes them into the shared mix-sport LiveData record.
 * The hardware step counter is the main source, and an accelerometer-based counter, read through a
 * callback, is the fallback. start registers both listeners and stop removes them; pause and
 * restart do nothing, because the pause check is made inside onSensorChanged through the
 * presenter. Distance is derived from the step total and reported to gsState.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.room.table.DevMixSportTb;

public class StepAction extends EmptyAction implements SensorEventListener {

    Context service;
    GpsSportPresenter gpsSportPresenter;
    SensorManager sensorManager;
    /**
     * Steps since the baseline as of the previous step-counter event; turns the running reading
     * into a per-event increase.
     */
    int previousStepCount;

    /**
     * Raw step-counter reading from the first event after registration, used as the baseline for
     * every later event.
     */
    int hasStepCount;
    // 是否有记录过
    boolean hasRecord;

    StepSensorAcceleration stepSensorAcceleration;

    int stepSensorType;

    GSState gsState;
    double distance;
    /**
     * Session step total, seeded in the constructor from the existing record so that a new action
     * continues the earlier count.
     */
    int nowBuSu = 0;
    int accelerometerSteps;

    public StepAction(Context service, GpsSportPresenter gpsSportPresenter, GSState gsState) {
        this.service = service;
        this.gpsSportPresenter = gpsSportPresenter;
        this.gsState = gsState;

        if (gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue() != null) {
            nowBuSu = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getCount();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }


    @Override
    public void start() {
        startStepDetector();
    }

    @Override
    public void pause() {

    }

    @Override
    public void restart() {

    }

    @Override
    public void stop() {
        stopStepDetctor();
    }

    private void startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null;
        }

        sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        addCountStepListener();

        // The try covers only the accelerometer setup, so a failure there is printed and
        // step-counter listening stays in place.
        try {
            // Removes any earlier accelerometer counter before building a new one, so a second
            // start does not leave two counters feeding accelerometerSteps.
            if (stepSensorAcceleration != null) {
                sensorManager.unregisterListener(stepSensorAcceleration);
                stepSensorAcceleration = null;
            }
            // The callback's count goes into accelerometerSteps. It is shown only while nowBuSu is 0 or
            // less.
            stepSensorAcceleration = new StepSensorAcceleration(service,new StepCallBack() {
                @Override
                public void Step(int stepNum) {
                    Log.i("加速传感器类型", "stepNum=" + stepNum);
                    Log.i("计步传感器类型", "nowBuSu=" + nowBuSu);
                    accelerometerSteps=stepNum;
                    updateNotificationFor(StepAction.this);
                }
            });
            stepSensorAcceleration.registerStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add step listen
    private void addCountStepListener() {
            // When there is no step-counter sensor, nothing is registered and stepSensorType stays
            // 0, which leaves only the accelerometer count.
            Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (countSensor != null) {
                stepSensorType = Sensor.TYPE_STEP_COUNTER;
                sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_FASTEST);// 注册监听
            }
    }

    // Unregister step listen
    private void stopStepDetctor() {
        // Does nothing if start was never called; both listeners are removed together.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager.unregisterListener(stepSensorAcceleration);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (stepSensorType == Sensor.TYPE_STEP_COUNTER) {

            int stepCount = (int) event.values[0];
            // The first reading only sets the baseline and adds no steps, because the step counter
            // reports a running total since device boot rather than session steps.
            if (!hasRecord) {
                hasRecord = true;
                hasStepCount = stepCount;
            } else {
                // 当前获取的步数 与 首次记录的步数相减得到记录以来的步数
                int resultStep = stepCount - hasStepCount;
                // 与上次的差值为新增步数
                int countNum = resultStep - previousStepCount;
                // nowBuSu逐渐累加

                if (service != null && !gpsSportPresenter.isPause()) {
                    nowBuSu += countNum;
                    // Distance is recomputed from the whole session total each time rather than
                    // added up.
                    distance = CalorieUtil.step2distance(nowBuSu);
                    gsState.setDistance(this, (int) distance);
                }

                previousStepCount = resultStep;
            }

        }

        // Posts on every event, including the one that sets the baseline.
        updateNotification();
    }


    private void updateNotification() {
        gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.postValue(getMixSport());
    }

    // 取当前混合运动数据并写入步数
    private DevMixSportTb getMixSport() {
        DevMixSportTb stepInfo = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue();
        if (stepInfo == null) {
            stepInfo = new DevMixSportTb();
        }

        // If the constructor seeded a positive count, accelerometerSteps is never shown.
        if (nowBuSu <= 0) {
            stepInfo.setCount(accelerometerSteps);
        } else {
            stepInfo.setCount(nowBuSu);
        }

        return stepInfo;
    }

    public static void updateNotificationFor(StepAction stepAction) {
        stepAction.updateNotification();
    }

    /**
     * Changes only through step-counter events received while not paused; accelerometer steps
     * never affect it.
     */
    public double getDistance() {
        return this.distance;
    }
}
