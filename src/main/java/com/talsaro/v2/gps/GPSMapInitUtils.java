/*
 * Holds process-wide map settings in static fields: init records the map type and the Application,
 * isForeign is true for any nonzero type, and fixed getters supply a 5000 location interval and a
 * zoom of 15.
 */
package com.talsaro.v2.gps;

import android.app.Application;

public class GPSMapInitUtils {

    private static Application instance;

    private static int mMapType = 0;

    public static void init(int mapType, Application application, Class cls) {
        mMapType = mapType;
        setApp(application);
    }

    public static Application getInstance() {
        return instance;
    }

    public static void setApp(Application instance) {
        GPSMapInitUtils.instance = instance;
    }

    public static boolean isForeign() {
        return mMapType != 0;
    }

    public static String getUserId(){
        return "myid";
    }

    public static int getDefaultLocationInterval(){
        return 5000;
    }

    public static int getDefaultZoom(){
        return 15;
    }
    public static void clear(){

    }
}
