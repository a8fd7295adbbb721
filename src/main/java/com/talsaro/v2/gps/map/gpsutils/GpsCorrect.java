/*
 * Shifts a location from WGS-84 to GCJ-02 in place. Points outside a rough lat/lon rectangle
 * around China pass through unchanged. Others get a metre offset from two polynomial-plus-sine
 * series of the position relative to 105°E, 35°N, converted to degrees with the Krasovsky
 * ellipsoid's radii at that latitude.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.location.Location;

/**
 * 中国境内坐标纠偏：把 GPS 的 WGS-84 坐标转换为地图使用的 GCJ-02 坐标（直接修改传入的 Location）
 */
public class GpsCorrect {

    //克拉索夫斯基椭球长半轴
    private static final double A = 6378245.0;
    //偏心率平方
    private static final double EE = 0.00669342162296594323;

    public static void transform(Location location) {
        if (location == null) {
            return;
        }
        // The private overload returns a new pair, so the Location is written only after both
        // coordinates are computed.
        double[] out = transform(location.getLatitude(), location.getLongitude());
        location.setLatitude(out[0]);
        location.setLongitude(out[1]);
    }

    /**
     * @return {纬度, 经度}
     */
    private static double[] transform(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides the offset by the meridian radius of curvature, A(1-EE)/(1-EE·sin²φ)^1.5, times
        // π/180, which turns metres into degrees of latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Longitude uses the prime-vertical radius A/√(1-EE·sin²φ) times cos φ, the radius of the
        // parallel, so the same metres give more degrees farther north.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        // The test is a bounding rectangle only, and any point inside it is shifted.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
