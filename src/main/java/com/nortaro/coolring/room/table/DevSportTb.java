/*
 * Room entity for one activity record in the DevSport table, holding steps, distance, calories and
 * duration with start, device and upload times. Its column fields are public, so Room and callers
 * can use them directly as well as through the accessors. devId, userId, devMac and _id are
 * inherited from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "DevSport")
public class DevSportTb extends BaseData {

    // 步数
    @ColumnInfo (name = "walkSteps")
    public int walkSteps;
    // 距离
    // distance
    @ColumnInfo (name = "distance")
    public int distance;
    // calories
    @ColumnInfo (name = "calories")
    public int calories;
    // 时长
    // duration
    @ColumnInfo (name = "duration")
    public int duration;
    // 数据上传时间
    @ColumnInfo (name = "uploadTime")
    public long uploadTime;

    @ColumnInfo (name = "startTime")
    public long startTime;
    @ColumnInfo (name = "devTime")
    public long devTime;  //手环时间

    public DevSportTb() {
    }

    /**
     * devTime and uploadTime are taken as int and widened to long when assigned, so values above
     * Integer.MAX_VALUE cannot be passed through this constructor. startTime already takes a long.
     */
    @Ignore
    public DevSportTb(long startTime, String userId, int walkSteps, int distance, int calories, int duration, int devTime,
                      int uploadTime,String devMac) {
        this.startTime = startTime;
        this.userId = userId;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
        this.devTime = devTime;
        this.uploadTime = uploadTime;
        this.devMac=devMac;
    }

    public int getCalories() {
        return calories;
    }

    /**
     * Overrides BaseData's accessor and returns the inherited devId field unchanged.
     */
    @Override
    public String getDevId() {
        return devId;
    }

    public long getDevTime() {
        return devTime;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public int get_id() {
        return _id;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * Writes straight to the inherited devId field.
     */
    @Override
    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevTime(long devTime) {
        this.devTime = devTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Log form with steps, distance, calories, duration and startTime (under "st"). userId,
     * devMac, devTime and uploadTime are left out.
     */
    @Override
    public String toString() {
        return "DevSportTb{" +
                ", walkSteps=" + walkSteps +
                ", distance=" + distance +
                ", calories=" + calories +
                ", duration=" + duration +
                ", st=" + startTime +
                '}';
    }
}
