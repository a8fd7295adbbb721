/*
 * Logging helpers that write debug lines under fixed tags, plus life, which logs its caller.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.util.Log;

/**
 * GPS 运动日志
 */
public class L {

    private static final String TAG_GPS = "gps";
    private static final String TAG_SPEED = "gpsSpeed";
    private static final String TAG_LIFE = "gpsLife";

    public static void wGps(Object msg) {
        Log.d(TAG_GPS, String.valueOf(msg));
    }

    public static void wSpeed(String msg) {
        Log.d(TAG_SPEED, msg);
    }

    /**
     * 打印调用者的 类名.方法名（用于跟踪地图、定位、服务的生命周期）
     */
    public static void life() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stack.length; i++) {
            // Finds the frame for L.life itself instead of using a fixed depth, because the frames
            // above it, such as getStackTrace, depend on the runtime. The next frame is the
            // caller. If no such frame is found, nothing is logged.
            if (stack[i].getClassName().equals(L.class.getName()) && "life".equals(stack[i].getMethodName()) && i + 1 < stack.length) {
                StackTraceElement caller = stack[i + 1];
                String cls = caller.getClassName();
                Log.d(TAG_LIFE, cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName());
                return;
            }
        }
    }
}
