/*
 * Holds the most recent fix in a volatile static, so a write on the location path is seen by any
 * thread that reads it.
 */
package com.talsaro.v2.gps.map.gpsutils;

import com.amap.api.maps.model.LatLng;

/**
 * 最近一次定位点（进程内）：定位结果经 MapUtil.Loc2Point 转为轨迹点时记录，地图打开时用作初始中心
 */
public class GpsPointManager {

    private static volatile LatLng lastLL;

    static void update(double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return;
        }
        lastLL = new LatLng(lat, lng);
    }

    /**
     * 还没有定位过时返回 null
     */
    public static LatLng getLastLL() {
        return lastLL;
    }
}
