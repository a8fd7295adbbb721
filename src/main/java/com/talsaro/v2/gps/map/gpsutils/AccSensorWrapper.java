/*
 * Keeps a ring buffer of accelerometer magnitudes with their arrival times and judges stillness by
 * how widely those magnitudes spread over the last two seconds. The constructor registers for
 * sensor events, onSensorChanged fills the buffer, isMotionless reads it, and close unregisters.
 * Both buffer methods are synchronized on the instance, so a read never sees a slot half written.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 加速度传感器：根据最近 2 秒加速度幅值的波动判断手机是否静止（用于自动暂停）
 */
public class AccSensorWrapper implements SensorEventListener {

    //窗口长度
    private static final long WINDOW_MS = 2000;
    //幅值标准差低于此值（m/s²）视为静止
    private static final double MOTIONLESS_STD = 0.35;
    private static final int MAX_SAMPLES = 256;

    private final SensorManager sensorManager;
    /**
     * The two arrays run in parallel: slot i holds one sample's magnitude and the elapsed-realtime
     * millis it arrived at. next is the slot to overwrite and count is the number of filled slots,
     * capped at 256.
     */
    private final float[] magnitudes = new float[MAX_SAMPLES];
    private final long[] times = new long[MAX_SAMPLES];
    private int count;
    private int next;

    public AccSensorWrapper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The vector's length does not depend on how the phone is held, so lying still it stays
        // near gravity, about 9.8.
        magnitudes[next] = (float) Math.sqrt(x * x + y * y + z * z);
        times[next] = SystemClock.elapsedRealtime();
        next = (next + 1) % MAX_SAMPLES;
        if (count < MAX_SAMPLES) {
            count++;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 最近 2 秒内至少有 5 个采样且幅值几乎不变时为 true；没有传感器数据时为 false（不触发自动暂停）
     */
    public synchronized boolean isMotionless() {
        long now = SystemClock.elapsedRealtime();
        int n = 0;
        double sum = 0;
        double sumSq = 0;
        for (int i = 0; i < count; i++) {
            // Slots are scanned in storage order, and old samples outside the window are skipped
            // by their time, so a wrapped buffer needs no reordering.
            if (now - times[i] <= WINDOW_MS) {
                n++;
                sum += magnitudes[i];
                sumSq += magnitudes[i] * magnitudes[i];
            }
        }
        if (n < 5) {
            return false;
        }
        double mean = sum / n;
        // Variance is the mean of squares minus the square of the mean. Rounding can make it
        // slightly negative, so it is clamped before the square root. Ten samples all at 9.81 give
        // variance 0 and std 0, which counts as motionless.
        double variance = Math.max(0, sumSq / n - mean * mean);
        return Math.sqrt(variance) < MOTIONLESS_STD;
    }

    public void close() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
