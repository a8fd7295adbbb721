/*
 * Counts GPS satellites through two separate paths. An instance registered with start receives
 * GpsStatus events, and on each satellite-status event it recounts the visible satellites and
 * those used in the fix into mTotalCount and mUsedCount. The static path registers
 * satelliteStatusCallback, which stores the latest GnssStatus satellite count in the static
 * satelliteCount that computeUsedGpsCount returns.
 */
package com.talsaro.v2.gps.map.loc;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import androidx.annotation.NonNull;

/**
 * An helper class to get information of gps state.
 */
public class GpsStateHelper implements GpsStatus.Listener {
    /**
     * Shared by all callers and written only by satelliteStatusCallback, and 0 until the first
     * status arrives.
     */
    private static int satelliteCount;
    private final LocationManager mMg;
    private int mUsedCount = 0;
    private int mTotalCount = 0;

    public GpsStateHelper(Context context) {
        mMg = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void setSatelliteCount(int satelliteCount) {
        GpsStateHelper.satelliteCount = satelliteCount;
    }

    /**
     * Counts into local variables and assigns both fields only after the loop, so both fields
     * change together after a full pass over the satellites.
     */
    private void computeGpsCount() {
        int usedCount = 0;
        int totalCount = 0;
        GpsStatus gs = mMg.getGpsStatus(null);
        Iterable<GpsSatellite> sats = gs.getSatellites();
        for (GpsSatellite s : sats) {
            totalCount++;
            if (s.usedInFix()) {
                usedCount++;
            }
        }
        mUsedCount = usedCount;
        mTotalCount = totalCount;
    }

    /**
     * Returns the value stored by an earlier callback, not one computed now, so it is 0 if no
     * status has arrived yet. Each call registers the same static callback again. Errors as well
     * as exceptions from registering are printed, and the stored count is returned either way.
     */
    public static int computeUsedGpsCount(LocationManager mLocationService) {
        if (mLocationService != null) {
            try {
                mLocationService.registerGnssStatusCallback(satelliteStatusCallback);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        return satelliteCount;
    }

    //获取当前可见卫星数
    public int getTotalCount() {
        return mTotalCount;
    }

    //获取当前使用中卫星数
    public int getUsedCount() {
        return mUsedCount;
    }

    @Override
    public void onGpsStatusChanged(int state) {
        switch (state) {
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS: // GPS状态变化，主要统计卫星数目
                computeGpsCount();
                break;
        }
    }

    public static final GnssStatus.Callback satelliteStatusCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            try {
                setSatelliteCount(status.getSatelliteCount());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    };

    // 开始定位，注册监听器
    public void start() {
        // 注册状态监听器
        mMg.addGpsStatusListener(this);
        // Counts are reset after registering, so the getters read 0 until the next
        // satellite-status event.
        mUsedCount = 0;
        mTotalCount = 0;
    }

    // 结束定位，移除监听器
    public void stop() {
        mMg.removeGpsStatusListener(this);
    }

}
