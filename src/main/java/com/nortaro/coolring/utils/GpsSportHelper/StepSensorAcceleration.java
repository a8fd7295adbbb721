package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Step counter from the accelerometer, for phones without a step-counter sensor. The magnitude of
 * the acceleration is smoothed, and each peak that rises far enough above the following valley,
 * 250 ms to 2 s after the previous one, is a step. Steps are only counted once a walk is
 * established (5 steps in rhythm), so shaking the phone does not count; the callback gets the
 * total since registerStep.
 */
public class StepSensorAcceleration implements SensorEventListener {
    private static final long MIN_STEP_MS = 250L;
    private static final long MAX_STEP_MS = 2000L;
    private static final float MIN_PEAK_VALLEY = 1.2f;
    private static final int WALK_START_STEPS = 5;
    private static final float SMOOTHING = 0.2f;

    private final Context context;
    private final StepCallBack callBack;
    private SensorManager sensorManager;

    private float smoothed = SensorManager.GRAVITY_EARTH;
    private float previous = SensorManager.GRAVITY_EARTH;
    private boolean rising;
    private float lastPeak;
    private long lastPeakTime;
    private long lastStepTime;
    private int pendingSteps;
    private int stepCount;

    public StepSensorAcceleration(Context context, StepCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Starts listening. Returns quietly on a phone without an accelerometer.
     */
    public void registerStep() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        smoothed += SMOOTHING * (magnitude - smoothed);
        long now = event.timestamp / 1_000_000L;
        if (smoothed > previous) {
            if (!rising && lastPeakTime > 0) {
                // previous was a valley following the peak
                onValley(previous);
            }
            rising = true;
        } else if (rising && smoothed < previous) {
            // previous was a peak
            rising = false;
            lastPeak = previous;
            lastPeakTime = now;
        }
        previous = smoothed;
    }

    private void onValley(float valley) {
        if (lastPeak - valley < MIN_PEAK_VALLEY) return;
        long interval = lastPeakTime - lastStepTime;
        lastPeak = 0;
        if (lastStepTime == 0 || interval > MAX_STEP_MS) {
            // first step, or after a pause: a new walk has to be established again
            pendingSteps = 1;
        } else if (interval < MIN_STEP_MS) {
            return;
        } else if (pendingSteps < WALK_START_STEPS) {
            pendingSteps++;
            if (pendingSteps == WALK_START_STEPS) {
                stepCount += pendingSteps;
                callBack.Step(stepCount);
            }
        } else {
            stepCount++;
            callBack.Step(stepCount);
        }
        lastStepTime = lastPeakTime;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
