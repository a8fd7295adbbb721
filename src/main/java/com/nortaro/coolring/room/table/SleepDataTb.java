/*
 * Maps one sleep session to a row of the "SleepData" table, on top of the user, device and _id
 * members inherited from BaseData. Room persists every field annotated with @ColumnInfo; the
 * @Ignore fields (awakeningDuration, the nap values and napList) exist only in memory and come
 * back as 0 or null after a reload. Equality and hashing look at startTime alone, so in a HashSet
 * or HashMap two records that share a start time collapse into one. toMap copies a chosen subset
 * of the stored fields into a string-keyed map.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Room builds the table name from the annotation and not from the class name, so renaming the
 * class leaves existing data in place.
 */
@Entity(tableName = "SleepData")
public class SleepDataTb extends BaseData {
    @ColumnInfo(name = "sleepDay")
    private long sleepDay;
    @ColumnInfo(name = "startTime")
    private long startTime;
    @ColumnInfo(name = "endTime")
    private long endTime;
    @ColumnInfo(name = "sleepTime")
    private int sleepTime;
    @ColumnInfo(name = "deepTime")
    private int deepTime;
    @ColumnInfo(name = "lightTime")
    private int lightTime;
    @ColumnInfo(name = "sleepDetail")
    private String sleepDetail;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;
    @ColumnInfo(name = "revivetimes")
    private int revivetimes;
    /**
     * Not a column: this value must be set again after each load, and only toString reads it
     * inside this class.
     */
    @Ignore
    private int awakeningDuration;

    public int getAwakeningDuration() {
        return awakeningDuration;
    }

    public void setAwakeningDuration(int awakeningDuration) {
        this.awakeningDuration = awakeningDuration;
    }

    @ColumnInfo(name = "movementTimes")
    private int movementTimes;

    public int getMovementTimes() {
        return movementTimes;
    }

    public void setMovementTimes(int movementTimes) {
        this.movementTimes = movementTimes;
    }

    @ColumnInfo(name = "sleepDetailOriginal")
    private String sleepDetailOriginal;

    public String getSleepDetailOriginal() {
        return sleepDetailOriginal;
    }

    public void setSleepDetailOriginal(String sleepDetailOriginal) {
        this.sleepDetailOriginal = sleepDetailOriginal;
    }

    /**
     * These nap fields and napList carry transient values alongside a session and are never
     * written to the database.
     */
    @Ignore
    private long napStartTime;
    @Ignore
    private int napDuration;
    @Ignore
    private int napAwakeningTime;
    /**
     * Holds further SleepDataTb objects in memory only; Room ignores it, so a loaded row has a
     * null list until setNapList is called.
     */
    @Ignore
    private List<SleepDataTb> napList;

    /**
     * Matches only objects of exactly this runtime class, then compares nothing but startTime. For
     * example, a record starting at 1000 with sleepTime 300 equals another starting at 1000 with
     * sleepTime 0.
     */
    @Override
    public boolean equals(Object o) {
        if (null != o && this.getClass() == o.getClass()) {
            SleepDataTb other = (SleepDataTb) o;
            if (other.getStartTime() == this.startTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the same single field that equals compares, so equal records always share a bucket;
     * any change to the equality rule needs the same change here.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(startTime).hashCode();
    }

    public List<SleepDataTb> getNapList() {
        return napList;
    }

    public void setNapList(List<SleepDataTb> napList) {
        this.napList = napList;
    }

    public long getNapStartTime() {
        return napStartTime;
    }

    public void setNapStartTime(long napStartTime) {
        this.napStartTime = napStartTime;
    }

    public int getNapDuration() {
        return napDuration;
    }

    public void setNapDuration(int napDuration) {
        this.napDuration = napDuration;
    }

    public int getNapAwakeningTime() {
        return napAwakeningTime;
    }

    public void setNapAwakeningTime(int napAwakeningTime) {
        this.napAwakeningTime = napAwakeningTime;
    }

    public long getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(long sleepDay) {
        this.sleepDay = sleepDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public String getSleepDetail() {
        return sleepDetail;
    }

    public void setSleepDetail(String sleepDetail) {
        this.sleepDetail = sleepDetail;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getRevivetimes() {
        return revivetimes;
    }

    public void setRevivetimes(int revivetimes) {
        this.revivetimes = revivetimes;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Lists the stored measurements plus awakeningDuration, but leaves out userId, devMac, _id,
     * sleepDetailOriginal and the nap data.
     */
    @Override
    public String toString() {
        return "SleepDataTb{" +
                "sleepDay=" + sleepDay +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", sleepTime=" + sleepTime +
                ", deepTime=" + deepTime +
                ", lightTime=" + lightTime +
                ", sleepDetail='" + sleepDetail + '\'' +
                ", uploadTime=" + uploadTime +
                ", revivetimes=" + revivetimes +
                ", awakeningDuration=" + awakeningDuration +
                ", movementTimes=" + movementTimes +
                '}';
    }

    /**
     * Hashtable.put throws NullPointerException on a null value, so userId, devMac, sleepDetail
     * and sleepDetailOriginal must all be non-null before this is called. The primitive fields are
     * autoboxed, while revivetimes, awakeningDuration, the nap fields and _id are left out of the
     * map.
     */
    @Override
    public Map<String, Object> toMap() {
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("userId", getUserId());
        map.put("sleepDay", getSleepDay());
        map.put("startTime", getStartTime());
        map.put("endTime", getEndTime());
        map.put("sleepTime", getSleepTime());
        map.put("deepTime", getDeepTime());
        map.put("lightTime", getLightTime());
        map.put("sleepDetail", getSleepDetail());
        map.put("sleepDetailOriginal", getSleepDetailOriginal());
        map.put("uploadTime", getUploadTime());
        map.put("devMac", getDevMac());
        map.put("movementTimes", getMovementTimes());
        return map;
    }
}
