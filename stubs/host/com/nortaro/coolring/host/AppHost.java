package com.nortaro.coolring.host;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.K6BlueHandler;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.host.ring.RingStandIn;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.MusicService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.BleFactory;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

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
        freshProcess(app);
        AppServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowEnvironment.addExternalDir("storage");   // the phone's shared storage (app media dir for the camera's shots)
        startProviders(app);
        RingStandIn ring = RingStandIn.install(app);
        bind(app, BlueToothService.class);
        bind(app, MusicService.class);
        return ring;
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

    /** Hands a bound service to bindService; a service that only one screen binds (the GPS workout) is handed over by its test. */
    public static void bind(Application app, Class<? extends android.app.Service> type) {
        Intent intent = new Intent(app, type);
        // per intent: the single default answer would hand every bind the last service set
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    /**
     * Android starts the app in a new process; Robolectric keeps one class loader for the tests of a run, so the SDK's
     * process-wide singletons (its context, device proxy, settings store), the app's init flag, listener list and its shared LiveData
     * are cleared as a
     * new process has them, and the settings store set up again as MyApplication.onCreate does.
     */
    private static void freshProcess(Application app) {
        try {
            clear(BleFactory.class, "instance");
            clear(CEBlueSharedPreference.class, "instance");
            clear(CEBlueSharedPreference.class, "sp");
            Field listeners = K6BlueHandler.class.getDeclaredField("arrayList");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(null)).clear();
            Field db = MyDatabase.class.getDeclaredField("mInstance");
            db.setAccessible(true);
            if (db.get(null) != null) ((MyDatabase) db.get(null)).close();
            db.set(null, null);
            for (Field manager : DataManagerFactory.class.getDeclaredFields()) { // managers keep the database they were built with
                if (!Modifier.isStatic(manager.getModifiers())) {
                    manager.setAccessible(true);
                    manager.set(DataManagerFactory.getInstance(), null);
                }
            }
            MyLiveData shared = MyLiveData.getInstance();
            for (Field f : MyLiveData.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) f.set(shared, f.getType().getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MyApplication.isInit = false;
        BleFactory.context = app;
        CEBlueSharedPreference.getInstance(app);
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
