/*
 * Keeps a device location fresh through Android's network provider and, whenever a fix arrives,
 * reads the system language code into a field. initLocation must run first, since it obtains the
 * LocationManager and provider that locationRunnable and onDestroy read. rollPolingWeather starts
 * a repeating RxJava task that reposts locationRunnable on a Handler each tick. The runnable
 * stores the last known location and registers locationListener for updates, and the listener
 * stores each new fix and calls refreshWeather. The public static accessors take the instance as
 * an argument and read or write the same private fields.
 */
package com.nortaro.coolring.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.entity.k6.K6_SendRealTimeWeather;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.listeners.OnRxJavaRollPollingListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.SystemUtils;

import io.reactivex.disposables.Disposable;

public class SystemLocationService {

    private Context context;
    private String provider;
    private LocationManager locationManager;
    private Location mLocation;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this object; that thread must have one, as the main thread does.
     */
    private Handler handler = new Handler();
    private K6_SendRealTimeWeather realTimeWeather;
    /**
     * Handle of the current polling task; each rollPolingWeather call stops the old one before
     * replacing it.
     */
    private Disposable disposable;
    private boolean newType;
    /**
     * Polling interval passed to RXJavaUtils.rxStartRollPolling; its unit is set by that helper.
     */
    private final int rollTime = 5400;
    /**
     * Set by requestWeather each time a location fix triggers a refresh.
     */
    private String language;

    public SystemLocationService(Context context) {
        this.context = context;
    }

    /**
     * 初始化参数
     */
    public void initLocation() {
        // Until this runs, locationManager is null. locationRunnable would then throw inside its
        // try and only print the stack trace, and onDestroy would skip removal.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // locationRunnable reads this provider both for the last known location and for its update
        // requests.
        provider = LocationManager.NETWORK_PROVIDER;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);// 设置查询条件
        // 是否查询海拨：否
        criteria.setAltitudeRequired(false);
        // 是否查询方位角 : 否
        criteria.setBearingRequired(false);
        // 是否允许付费：否
        criteria.setCostAllowed(false);
        // 电量要求：低
        criteria.setPowerRequirement(Criteria.POWER_LOW);
    }

    /**
     * 移除定位监听
     */
    @SuppressLint("MissingPermission")
    public void onDestroy() {
        // Only removes location updates; the polling task started by rollPolingWeather keeps
        // running until stopRollPolling is called.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener); // 退出程序时移除监听器
    }

    /**
     * 定位回调监听
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // A null fix is ignored; otherwise it replaces mLocation before the language
                // refresh.
                if (location != null) {
                    Logger.e(Lg.getClassName(SystemLocationService.this), "定位：" + location.getLongitude() + " " + location.getLatitude());
                    mLocation = location;
                    refreshWeather(SystemLocationService.this, mLocation);
                }
            } catch (Exception | Error exception) {
                exception.printStackTrace();
                // On any Exception or Error thrown above, the refresh is retried with whatever
                // mLocation holds, which may be the fix just stored or an earlier one.
                refreshWeather(SystemLocationService.this, mLocation);
            }
        }

        //Provider状态变化时调用，如GPS服务被关闭、开启
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger.i("onStatusChanged:" + provider);
        }

        //用户打开GPS切换到Provider后
        @Override
        public void onProviderEnabled(String provider) {
            Logger.i("onProviderEnabled:" + provider);
        }

        // GPS被移除
        @Override
        public void onProviderDisabled(String provider) {
            Logger.i("onProviderDisabled:" + provider);
        }
    };

    /**
     * 获取当前系统语言代码
     */
    private void requestWeather(Location location) {
        // Derives the code solely from the system language via SystemUtils.getLanCode and stores
        // it in language.
        language = SystemUtils.getLanCode(SystemUtils.getSystemLanguage());
    }

    /**
     * 反复执行天气任务
     */
    public void rollPolingWeather() {
        // Stops the previous task before disposable is overwritten, so its handle is not lost.
        stopRollPolling();
        disposable = RXJavaUtils.rxStartRollPolling(rollTime, new OnRxJavaRollPollingListenter() {
            @Override
            public void onRollPolling() {
                // Removing any still-queued copy first means a tick that arrives before the
                // previous post ran does not queue the runnable twice.
                handler.removeCallbacks(locationRunnable);//先从队列中移除
                handler.post(locationRunnable);
            }
        });
    }

    /**
     * 设置天气的类型
     *
     * @param newType
     */
    public void setWeatherType(boolean newType) {
        this.newType = newType;
    }

    /**
     * 停止任务
     */
    public void stopRollPolling() {
        // Passes the current handle, which is null if polling was never started; how null is
        // handled is up to RXJavaUtils.
        RXJavaUtils.rxStopRollPolling(disposable);
    }

    /**
     * 拉起位置信息更新api
     */
    public final Runnable locationRunnable = new Runnable() {
        @Override
        @SuppressLint("MissingPermission")
        public void run() {
            try {
                // The last known location is read only when both coarse and fine permissions are
                // granted; it may be null, and a null still overwrites mLocation.
                if (ContextCompat.checkSelfPermission(SystemLocationService.getContext(SystemLocationService.this),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(SystemLocationService.getContext(SystemLocationService.this),
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // 获取最后定位信息
                    Location lastLocation = getLocationManager(SystemLocationService.this).getLastKnownLocation(getProvider(SystemLocationService.this));
                    setLocation(SystemLocationService.this, lastLocation);
                }
                // Registering again with the same listener replaces its earlier request instead of
                // adding a second one, so repeated ticks do not stack listeners. The request asks
                // for a minimum interval of 1000*60*90 = 5,400,000 ms (90 minutes) and a minimum
                // distance of 500 metres.
                if (XXPermissions.isHasPermission(SystemLocationService.getContext(SystemLocationService.this),
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    getLocationManager(SystemLocationService.this).requestLocationUpdates(
                            getProvider(SystemLocationService.this), 1000 * 60 * 90, 500, getLocationListener(SystemLocationService.this));
                }
            } catch (Exception e) {
                // Any failure here, such as a null locationManager, is only printed; the next
                // polling tick tries again.
                e.printStackTrace();
            }
        }
    };

    /**
     * Static accessors like this one let the anonymous runnable and listener reach the instance's
     * fields through an explicit instance argument.
     */
    public static Context getContext(SystemLocationService systemLocationService) {
        return systemLocationService.context;
    }

    public static LocationManager getLocationManager(SystemLocationService systemLocationService) {
        return systemLocationService.locationManager;
    }

    public static LocationListener getLocationListener(SystemLocationService systemLocationService) {
        return systemLocationService.locationListener;
    }

    public static String getProvider(SystemLocationService systemLocationService) {
        return systemLocationService.provider;
    }

    /**
     * Used by locationRunnable to store the last known fix, null included.
     */
    public static void setLocation(SystemLocationService systemLocationService, Location location) {
        systemLocationService.mLocation = location;
    }

    public static Location getLocation(SystemLocationService systemLocationService) {
        return systemLocationService.mLocation;

    }

    // 获取天气 /刷新任务
    public static void refreshWeather(SystemLocationService systemLocationService, Location location) {
        // Delegates to requestWeather, which updates the language field.
        systemLocationService.requestWeather(location);
    }

    public static Handler getHandler(SystemLocationService systemLocationService) {
        return systemLocationService.handler;

    }
}
