/*
 * Adapts the AMap location SDK to ILocationClient. The constructor builds a client that polls
 * every 2000 ms in high-accuracy mode with sensors enabled and registers itself as the listener.
 * Each fix reaches the base-class listener through onLocationChanged. start and stop only start or
 * stop that SDK client, and requestOnceLocation sets the shared oneTimeRequest flag so that the
 * first usable fix stops the client again.
 */
package com.talsaro.v2.gps.map.loc;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talsaro.v2.gps.map.gpsutils.GaodeUtils;

/**
 * 高德位置的封装
 */

public class GaodeLocationClient extends ILocationClient.ALocationClient
        implements AMapLocationListener {
    private LocationManager mLocMangager;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context mContext;

    public GaodeLocationClient(Context context, MyLocationChangeListener listener) {
        super(listener);
        // Any exception during setup is printed and swallowed, which can leave mlocationClient
        // null. start and stop then do nothing, and obtainLastKnowLocation returns null.
        try {
            mContext = context;
            GaodeUtils.gaodeUpdatePrivacy(mContext);
            mLocMangager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // 初始化定位
            mlocationClient = new AMapLocationClient(context);
            // 初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setSensorEnable(true);
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Location obtainLastKnowLocation() {
        if (mlocationClient == null) {
            return null;
        }
        Location loc = mlocationClient.getLastKnownLocation();
        return loc;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {

            int errorCode = aMapLocation.getErrorCode();
            // In one-time mode a fix whose latitude and longitude are both exactly 0 is skipped
            // without stopping, so updates go on until a nonzero fix arrives. That fix clears the
            // flag, stops the client and is still delivered below. In continuous mode every
            // non-null fix is forwarded, including zero ones.
            if (oneTimeRequest) {
                if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                    return;
                }
                oneTimeRequest = false;
                stop();
            }
            if (listener != null) {
                listener.onMyLocationChange(aMapLocation);
            }
        }
    }


    /**
     * 开始定位
     */
    @Override
    public void requestOnceLocation() {
        oneTimeRequest = true;
        start();
    }

    @Override
    public void start() {
        if (mlocationClient == null) {
            return;
        }
        mlocationClient.startLocation();
    }

    @Override
    public void stop() {
        //停止定位
        if (mlocationClient == null) {
            return;
        }
        mlocationClient.stopLocation();
    }

    @Override
    public void enableBackgroundLocation(boolean enable, int notificationId, Notification notification) {

    }
}
