package com.google.android.material.appbar;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Foreground start of the Bluetooth service on Android 14 and later.
 */
public final class ForegroundStarter {
    /** The notification id the service uses on every Android version. */
    private static final int NOTIFY_ID = 200;

    private ForegroundStarter() {
    }

    /** Starts service in the foreground as a connected-device (ring) service, which Android 14 requires to be declared. */
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public static void startConnectedDevice(Service service, Notification notification) {
        service.startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }
}
