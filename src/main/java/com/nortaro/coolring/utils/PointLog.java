package com.nortaro.coolring.utils;

import ce.com.cenewbluesdk.uitl.Lg;

/**
 * Tracking points: each user step worth following (opening a screen, pulling to refresh, a
 * heartbeat timeout) is appended to the shared clog.log, which the log export sends along.
 */
public class PointLog {
    private static final String TAG = "C_LOG(POINT)";

    public static void logPoint(String point) {
        Lg.e_file_log(TAG, point, "clog.log", true);
    }
}
