package com.nortaro.coolring.host;

import android.Manifest;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import ce.com.cenewbluesdk.proxy.BleFactory;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;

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
        // A new process starts uninitialised; the sandbox keeps the app's statics between tests
        MyApplication.isInit = false;
        freshProcess();
        AppServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        startProviders(app);
        RingStandIn ring = RingStandIn.install(app);
        bind(app, BlueToothService.class);
        bind(app, MusicService.class);
        return ring;
    }

    /** Drops the singletons a new process would not have: the ring SDK's factory, the database and its managers. */
    private static void freshProcess() {
        try {
            Field factory = BleFactory.class.getDeclaredField("instance");
            factory.setAccessible(true);
            factory.set(null, null);
            BleFactory.context = null;
            Field db = MyDatabase.class.getDeclaredField("mInstance");
            db.setAccessible(true);
            if (db.get(null) != null) ((MyDatabase) db.get(null)).close();
            db.set(null, null);
            for (Field manager : DataManagerFactory.class.getDeclaredFields()) {
                if (!Modifier.isStatic(manager.getModifiers())) {
                    manager.setAccessible(true);
                    manager.set(DataManagerFactory.getInstance(), null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the manifest's content providers, as Android does when the process starts (Robolectric makes one only on first use). */
    private static void startProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a bound service to bindService; a service that only a job's screen binds (the GPS workout) is handed over by its test. */
    public static void bind(Application app, Class<? extends android.app.Service> type) {
        Intent intent = new Intent(app, type);
        // per intent: the single default answer would hand every bind the last service set
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }
}
