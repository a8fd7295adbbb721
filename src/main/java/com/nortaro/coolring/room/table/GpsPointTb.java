package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.talsaro.v2.gps.map.loc.PointData;

/**
 * Room entity for "GpsPoint": one track point of a GPS sport. curTime is in seconds, like
 * PointData's currentTime. Room builds rows with the implicit no-argument constructor and fills
 * the columns through the setters.
 */
@Entity(tableName = "GpsPoint")
public class GpsPointTb extends BaseData {
    @ColumnInfo(name = "curTime")
    private long curTime;
    @ColumnInfo(name = "latitude")
    private double latitude;
    @ColumnInfo(name = "longitude")
    private double longitude;
    @ColumnInfo(name = "speed")
    private double speed;
    @ColumnInfo(name = "heart")
    private int heart;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;
    @ColumnInfo(name = "altitude")
    private float altitude;
    @ColumnInfo(name = "accuracy")
    private float accuracy;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public long getCurTime() {
        return curTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public int getHeart() {
        return heart;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * The point as the map code draws it. Route is 0, as for every recorded point.
     */
    public PointData getGpsPoint() {
        return new PointData(latitude, longitude, accuracy, speed, 0, (int) curTime, altitude);
    }
}
