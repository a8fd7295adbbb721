package com.nortaro.coolring.host;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android would play, for the start class and the tests (Robolectric stands in
 * for Android): starts the server replacement, puts the ring stand-in in range, grants the
 * permissions a user would grant, and hands the app's bound services to bindService as the system
 * does. The program itself does the rest.
 */
public final class AppHost {
    private AppHost() {
    }

    public static RingStandIn start(Application app) {
        AppServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        RingStandIn ring = RingStandIn.install(app);
        bind(app, BlueToothService.class);
        bind(app, MusicService.class);
        return ring;
    }

    private static void bind(Application app, Class<? extends android.app.Service> type) {
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }
}
