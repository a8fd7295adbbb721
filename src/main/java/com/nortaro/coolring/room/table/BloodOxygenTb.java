/*
 * Room entity for the BloodOxygen table. Each row holds the time values boDate, time and
 * boHourTime, an hour number, a single reading, and average, minimum and maximum values, plus
 * creation and upload times and the inherited user, device and key columns. Room reaches the
 * private fields through the matching getters and setters, so adding a column means adding its
 * field, its ColumnInfo and an accessor pair.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "BloodOxygen")
public class BloodOxygenTb extends BaseData {
    @ColumnInfo(name = "boDate")
    private long boDate;
    @ColumnInfo(name = "time")
    private long time;
    @Ignore
    private String timeStr = "00:00";
    @ColumnInfo(name = "boHour")
    private int boHour;
    @ColumnInfo(name = "boHourTime")
    private long boHourTime;
    @ColumnInfo(name = "boAverage")
    private int boAverage;
    @ColumnInfo(name = "minBo")
    private int minBo;
    @ColumnInfo(name = "maxBo")
    private int maxBo;
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;
    /**
     * Every numeric column here is a primitive, which Room makes NOT NULL, so a reading that was
     * never set is stored as 0 rather than as missing.
     */
    @ColumnInfo(name = "boValue")
    private int boValue;

    public int getBoAverage() {
        return boAverage;
    }

    public long getBoDate() {
        return boDate;
    }

    public int getBoHour() {
        return boHour;
    }

    public long getBoHourTime() {
        return boHourTime;
    }

    public int getBoValue() {
        return boValue;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getMaxBo() {
        return maxBo;
    }

    public int getMinBo() {
        return minBo;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int get_id() {
        return _id;
    }

    public void setBoAverage(int boAverage) {
        this.boAverage = boAverage;
    }

    public void setBoDate(long boDate) {
        this.boDate = boDate;
    }

    public void setBoHour(int boHour) {
        this.boHour = boHour;
    }

    public void setBoHourTime(long boHourTime) {
        this.boHourTime = boHourTime;
    }

    public void setBoValue(int boValue) {
        this.boValue = boValue;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setMaxBo(int maxBo) {
        this.maxBo = maxBo;
    }

    public void setMinBo(int minBo) {
        this.minBo = minBo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
