/*
 * Defines the contract shared by the location providers: start and stop for continuous updates,
 * requestOnceLocation for a single fix, a last-known lookup, and a listener that receives each
 * fix. ALocationClient keeps the listener and the oneTimeRequest flag, which subclasses read and
 * clear in their callbacks, and supplies the distance calculation.
 */
package com.talsaro.v2.gps.map.loc;

import android.app.Notification;
import android.location.Location;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * 定位接口设计
 */

public interface ILocationClient {
    // 定义接口
    interface MyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /**
     * 占时待实现。
     */
    void enableBackgroundLocation(boolean enable, int notifierId, Notification notification);

    enum ProviderType {
        SYSTEM, BAIDU, GOOGLE
    }

    void start();

    void stop();

    void requestOnceLocation();

    Location obtainLastKnowLocation();

    void setOnMyLocationChangeListener(MyLocationChangeListener listener);

    double distance(Location endLocation, Location startLocation);

    abstract class ALocationClient implements ILocationClient {

        public MyLocationChangeListener listener;
        /**
         * Set by requestOnceLocation in subclasses and cleared in their callback when the first
         * accepted fix stops updates.
         */
        public boolean oneTimeRequest = false;

        public LatLng lastLatLng;

        public ALocationClient(MyLocationChangeListener myLocationChangeListener) {
            // Stored through the overridable setter before the subclass constructor body runs.
            setOnMyLocationChangeListener(myLocationChangeListener);
        }

        @Override
        public void setOnMyLocationChangeListener(MyLocationChangeListener listener) {
            this.listener = listener;
        }


        @Override
        public double distance(Location endLocation, Location startLocation) {

            // Besides returning the straight-line distance in meters, this stores the end point in
            // lastLatLng as a side effect.
            lastLatLng = new LatLng(endLocation.getLatitude(), endLocation.getLongitude());
            LatLng startLatLng = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
            double distance = AMapUtils.calculateLineDistance(lastLatLng, startLatLng);  //高德距离计算 单位是米
            return distance;
        }


    }
}
