package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

/**
 * Hangs up through the telecom service (minified name kept, since the caller uses it).
 */
public final class a_2 {
    private a_2() {
    }

    /** Ends the current call; the caller has checked ANSWER_PHONE_CALLS first. */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static boolean r(TelecomManager telecomManager) {
        return telecomManager != null && telecomManager.endCall();
    }
}
