/*
 * Static helpers for GNSS fixes. The two overloads copy timing, position and motion fields from an
 * NMEA-derived fix into a target fix, and the longer overload first stores the average SNR and
 * satellite count. isValid filters fixes by provider and coordinate range.
 */
package com.amap.location.collection.utils;

import com.amap.location.support.bean.location.AmapLocationGnss;

/**
 * 卫星定位工具类
 */
public class GpsUtil {
    private static final String TAG = "GpsUtil";

    public static void transformGps(AmapLocationGnss gnss, short aveSnr, byte satelliteCount,
                                    AmapLocationGnss nmeaGnss, long nmeaTime, long sytemUtcTime) {
        gnss.aveSnr = aveSnr;
        gnss.satelliteCount = satelliteCount;
        transformGps(gnss, nmeaGnss, nmeaTime, sytemUtcTime);
    }

    public static void transformGps(AmapLocationGnss gnss, AmapLocationGnss nmeaGnss,
                                    long nmeaTime, long sytemUtcTime) {
        // The NMEA timestamp fills both nmeaTime and locationUtcTime, while the system UTC time is
        // kept separately.
        gnss.nmeaTime = nmeaTime;
        gnss.locationUtcTime = nmeaTime;
        gnss.sytemUtcTime = sytemUtcTime;
        gnss.longitude = nmeaGnss.longitude;
        gnss.latitude = nmeaGnss.latitude;
        gnss.altitude = nmeaGnss.altitude;
        gnss.accuracy = nmeaGnss.accuracy;
        gnss.speed = nmeaGnss.speed;
        gnss.bearing = nmeaGnss.bearing;
    }

    public static boolean isValid(AmapLocationGnss gnss) {
        // Bounds are exclusive, so a latitude of exactly 90 or a longitude of exactly 180 fails. A
        // null fix or any provider other than "gps" (in any letter case) also fails.
        if (gnss != null && "gps".equalsIgnoreCase(gnss.provider)
                && gnss.latitude > -90 && gnss.latitude < 90
                && gnss.longitude > -180 && gnss.longitude < 180) {
            return true;
        }
        return false;
    }
}
