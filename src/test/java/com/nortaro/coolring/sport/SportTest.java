package com.nortaro.coolring.sport;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.AppHost;
import com.nortaro.coolring.services.GpsSportService;
import com.nortaro.coolring.mvp.view.fragment.FitnessFragment;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in returning user on the fitness tab, with the ring reconnected; phone-side switches for a GPS workout. */
public abstract class SportTest extends SignedInTest {

    /** The fitness tab of a returning user whose ring the app reconnects on its own. */
    protected View fitness() {
        CEBlueSharedPreference.setDevAddress(ring.getMac());
        View fit = tab(2, FitnessFragment.class).getView();
        idle(3000);
        return fit;
    }

    /** Location permission granted, GPS on, battery optimisation off: what a workout start checks on the phone. */
    protected void phoneReady(boolean gps) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(gps);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gps);
        AppHost.bind(app, GpsSportService.class);
    }

    /** A GPS fix at (lat, lng) now, as the phone's receiver reports it. */
    protected void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setSpeed(3);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    protected static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
