package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

/**
 * Hangs up through the telecom service.
 */
public final class TelecomHelper {
    private TelecomHelper() {
    }

    /** Ends the current call; the caller has checked ANSWER_PHONE_CALLS first. */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static boolean endCall(TelecomManager telecomManager) {
        return telecomManager != null && telecomManager.endCall();
    }
}
