/*
 * A serializable record of one track point: position, accuracy, speed, an int route, altitude and
 * an int time in seconds. The static helpers convert whole lists to and from the AMap LatLng type,
 * and toString renders the time through TimeUtil.
 */
package com.talsaro.v2.gps.map.loc;

import com.amap.api.maps.model.LatLng;
import com.talsaro.v2.gps.map.gpsutils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointData implements Serializable {
    private double lat;
    private double lng;
    private double accuracy;        //精度
    private double speed;           //速度
    private int route;
    private double altitude;               // 海拔高度
    /**
     * Holds seconds, since toString multiplies it by 1000 to get epoch milliseconds, and it is 0
     * when a constructor without it is used.
     */
    private int currentTime;


    /**
     * With this constructor currentTime and altitude stay 0.
     */
    public PointData(double lat, double lng, double accuracy, double speed, int route) {
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.speed = speed;
        this.route = route;
    }

    public PointData(double lat, double lng, double accuracy, double speed, int route, int currentTime) {
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.speed = speed;
        this.route = route;
        this.currentTime = currentTime;
    }

    /**
     * Delegates to the six-argument constructor, then sets altitude.
     */
    public PointData(double lat, double lng, double accuracy, double speed, int route, int currentTime, double altitude) {
        this(lat, lng, accuracy, speed, route, currentTime);
        this.altitude = altitude;
    }

    /**
     * Only the position is carried over, and accuracy, speed, route, time and altitude are all 0,
     * so a round trip through pointData2LatLngList loses them. An empty list gives an empty list,
     * and a null list throws NullPointerException.
     */
    public static List<PointData> LatLngList2PointData(List<LatLng> latLngs) {
        List<PointData> pointDatas = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            pointDatas.add(new PointData(latLng.latitude, latLng.longitude, 0.0, 0.0, 0));
        }
        return pointDatas;
    }

    public static List<LatLng> pointData2LatLngList(List<PointData> pointDatas) {
        List<LatLng> latLngs = new ArrayList<>();
        for (PointData pointData : pointDatas) {
            latLngs.add(pointData.getLatLan());
        }
        return latLngs;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getRoute() {
        return route;
    }

    public void setRoute(int route) {
        this.route = route;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Builds a new LatLng on each call from the current lat and lng.
     */
    public LatLng getLatLan() {
        return new LatLng(lat, lng);
    }

    @Override
    public String toString() {
        // The cast to long happens before multiplying by 1000, because int arithmetic would
        // overflow for any time above 2,147,483 seconds.
        return "PointData{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", route=" + route +
                ", altitude=" + altitude +
                ", currentTime=" + TimeUtil.long2String(((long) currentTime) * 1000) +
                '}';
    }
}
