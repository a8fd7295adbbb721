// Stand-in for the motion-game SDK's KLog (SDK not served): debug logging.
package com.tenmeter.smlibrary.utils;

import android.util.Log;

public final class KLog {
    private static final String TAG = "SMGame";

    private KLog() {
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
