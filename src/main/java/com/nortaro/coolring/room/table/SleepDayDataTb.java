/*
 * Maps a summary of sleep to the "SleepDayData" table, keyed either by a day (sleepDay) or by a
 * month (sleepMonth and sleepYear). Each row holds one set of per-period values (sleepTime,
 * deepTime, lightTime, wakeupTime, revivetimes, movementTimes) and a parallel set of count*
 * columns. Room builds rows through the no-argument constructor and the setters. Callers use the
 * four @Ignore constructors, each of which fills a different subset of fields and leaves every
 * other field at 0 or null. The nap values live only in memory, and toMap exports a subset of the
 * columns.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Hashtable;
import java.util.Map;

@Entity(tableName = "SleepDayData")
public class SleepDayDataTb extends BaseData {
    public SleepDayDataTb() {
    }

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
    /**
     * A column kept by this class only; SleepDataTb has no matching field, and toMap does not
     * export it.
     */
    @ColumnInfo(name = "wakeupTime")
    private int wakeupTime;
    @ColumnInfo(name = "revivetimes")
    private int revivetimes;
    @ColumnInfo(name = "sleepDetail")
    private String sleepDetail;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;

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

    /**
     * sleepYear is never set by a constructor, so it stays 0 unless setSleepYear is called. The
     * int-first constructors set sleepMonth alone.
     */
    @ColumnInfo(name = "sleepYear")
    private int sleepYear;
    @ColumnInfo(name = "sleepMonth")
    private int sleepMonth;
    @ColumnInfo(name = "movementTimes")
    private int movementTimes;

    public int getMovementTimes() {
        return movementTimes;
    }

    public void setMovementTimes(int movementTimes) {
        this.movementTimes = movementTimes;
    }

    //统计数据
    @ColumnInfo(name = "countSleepTime")
    private int countSleepTime;
    /**
     * The count* columns are filled only through their setters, except countSleepTime, which the
     * eleven-argument day constructor also sets.
     */
    @ColumnInfo(name = "countDeepTime")
    private int countDeepTime;
    @ColumnInfo(name = "countLightTime")
    private int countLightTime;
    @ColumnInfo(name = "countWakeupTime")
    private int countWakeupTime;
    @ColumnInfo(name = "countRevivetimes")
    private int countRevivetimes;
    @ColumnInfo(name = "countMovementTimes")
    private int countMovementTimes;

    /**
     * Not persisted: a row read from the table always has 0 in these three fields.
     */
    @Ignore
    private long napStartTime;
    @Ignore
    private int napDuration;
    @Ignore
    private int napAwakeningTime;


    public int getCountMovementTimes() {
        return countMovementTimes;
    }

    public void setCountMovementTimes(int countMovementTimes) {
        this.countMovementTimes = countMovementTimes;
    }

    public int getSleepYear() {
        return sleepYear;
    }

    public void setSleepYear(int sleepYear) {
        this.sleepYear = sleepYear;
    }

    public int getSleepMonth() {
        return sleepMonth;
    }

    public void setSleepMonth(int sleepMonth) {
        this.sleepMonth = sleepMonth;
    }

    public int getCountSleepTime() {
        return countSleepTime;
    }

    public void setCountSleepTime(int countSleepTime) {
        this.countSleepTime = countSleepTime;
    }

    public int getCountDeepTime() {
        return countDeepTime;
    }

    public void setCountDeepTime(int countDeepTime) {
        this.countDeepTime = countDeepTime;
    }

    public int getCountLightTime() {
        return countLightTime;
    }

    public void setCountLightTime(int countLightTime) {
        this.countLightTime = countLightTime;
    }

    public int getCountWakeupTime() {
        return countWakeupTime;
    }

    public void setCountWakeupTime(int countWakeupTime) {
        this.countWakeupTime = countWakeupTime;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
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

    public int getWakeupTime() {
        return wakeupTime;
    }

    public void setWakeupTime(int wakeupTime) {
        this.wakeupTime = wakeupTime;
    }

    public int getRevivetimes() {
        return revivetimes;
    }

    public void setRevivetimes(int revivetimes) {
        this.revivetimes = revivetimes;
    }

    public int getCountRevivetimes() {
        return countRevivetimes;
    }

    public void setCountRevivetimes(int countRevivetimes) {
        this.countRevivetimes = countRevivetimes;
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

    /**
     * The first parameter is a long, so this overload is picked only when the first argument is a
     * long. A call such as new SleepDayDataTb(5, ...) with ten arguments resolves to the int
     * overload below and sets sleepMonth = 5 while sleepDay stays 0; a caller who wants a day row
     * must pass 5L or a long variable.
     */
    @Ignore
    public SleepDayDataTb(long sleepDay, String userId, String devMac, long startTime, long endTime, int sleepTime, int deepTime, int lightTime, int wakeupTime, int revivetimes) {
        this.sleepDay = sleepDay;
        this.userId = userId;
        this.devMac = devMac;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.wakeupTime = wakeupTime;
        this.revivetimes = revivetimes;
    }

    /**
     * The month overload fills the same fields as the day version, except that sleepMonth takes
     * the place of sleepDay; sleepYear and movementTimes are left at 0.
     */
    @Ignore
    public SleepDayDataTb(int sleepMonth, String userId, String devMac, long startTime, long endTime, int sleepTime, int deepTime, int lightTime, int wakeupTime, int revivetimes) {
        this.sleepMonth = sleepMonth;
        this.userId = userId;
        this.devMac = devMac;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.wakeupTime = wakeupTime;
        this.revivetimes = revivetimes;
    }

    /**
     * The extra int, countSleepTime, comes ninth, between lightTime and wakeupTime, so every
     * argument after lightTime sits one position later than in the ten-argument form. Mixing up
     * the two forms silently shifts wakeupTime and revivetimes into the wrong fields.
     */
    @Ignore
    public SleepDayDataTb(long sleepDay, String userId, String devMac, long startTime, long endTime, int sleepTime, int deepTime, int lightTime, int countSleepTime, int wakeupTime, int revivetimes) {
        this.sleepDay = sleepDay;
        this.countSleepTime = countSleepTime;
        this.userId = userId;
        this.devMac = devMac;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.wakeupTime = wakeupTime;
        this.revivetimes = revivetimes;
    }

    /**
     * This overload has the same arity as the one above. With an int first argument both are
     * applicable, and Java picks this one because int is more specific than long. So a month row
     * gets movementTimes, while a day row built with a long first argument gets countSleepTime
     * instead.
     */
    @Ignore
    public SleepDayDataTb(int sleepMonth, String userId, String devMac, long startTime, long endTime, int sleepTime, int deepTime, int lightTime, int wakeupTime, int revivetimes, int movementTimes) {
        this.sleepMonth = sleepMonth;
        this.userId = userId;
        this.devMac = devMac;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.wakeupTime = wakeupTime;
        this.revivetimes = revivetimes;
        this.movementTimes = movementTimes;
    }

    /**
     * Prints every stored measurement and count but leaves out userId, devMac, _id and the
     * in-memory nap fields.
     */
    @Override
    public String toString() {
        return "SleepDayDataTb{" +
                "sleepDay=" + sleepDay +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", sleepTime=" + sleepTime +
                ", deepTime=" + deepTime +
                ", lightTime=" + lightTime +
                ", wakeupTime=" + wakeupTime +
                ", revivetimes=" + revivetimes +
                ", sleepDetail='" + sleepDetail + '\'' +
                ", uploadTime=" + uploadTime +
                ", sleepYear=" + sleepYear +
                ", sleepMonth=" + sleepMonth +
                ", movementTimes=" + movementTimes +
                ", countSleepTime=" + countSleepTime +
                ", countDeepTime=" + countDeepTime +
                ", countLightTime=" + countLightTime +
                ", countWakeupTime=" + countWakeupTime +
                ", countRevivetimes=" + countRevivetimes +
                ", countMovementTimes=" + countMovementTimes +
                '}';
    }


    /**
     * Exports only the per-period values plus countMovementTimes. wakeupTime, revivetimes,
     * sleepYear, sleepMonth and the other count* columns are not included. Because Hashtable
     * rejects null values, userId, devMac and sleepDetail must be non-null or put throws
     * NullPointerException.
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
        map.put("uploadTime", getUploadTime());
        map.put("devMac", getDevMac());
        map.put("movementTimes", getMovementTimes());
        map.put("countMovementTimes", getCountMovementTimes());
        return map;
    }
}
