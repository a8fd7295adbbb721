/*
 * Room entity for the BloodOxygenDay table. Each row holds year, month and day fields, average,
 * minimum and maximum blood-oxygen values, and creation and upload times, along with the user,
 * device and key columns inherited from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "BloodOxygenDay")
public class BloodOxygenDayTb extends BaseData {
    @ColumnInfo(name = "boYear")
    private int boYear;
    @ColumnInfo(name = "boMonth")
    private int boMonth;
    /**
     * boDay is a long while boYear and boMonth are int, and Room stores it as a 64-bit INTEGER, so
     * keep the field, getter and setter types in step when changing it.
     */
    @ColumnInfo(name = "boDay")
    private long boDay;
    @Ignore
    private String timeStr = "00:00";
    @ColumnInfo(name = "avgBoValue")
    private int avgBoValue;
    @ColumnInfo(name = "minBoValue")
    private int minBoValue;
    @ColumnInfo(name = "maxBoValue")
    private int maxBoValue;
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;

    public int getAvgBoValue() {
        return avgBoValue;
    }

    public long getBoDay() {
        return boDay;
    }

    public int getBoMonth() {
        return boMonth;
    }

    public int getBoYear() {
        return boYear;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getMaxBoValue() {
        return maxBoValue;
    }

    public int getMinBoValue() {
        return minBoValue;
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

    public void setAvgBoValue(int avgBoValue) {
        this.avgBoValue = avgBoValue;
    }

    public void setBoDay(long boDay) {
        this.boDay = boDay;
    }

    public void setBoMonth(int boMonth) {
        this.boMonth = boMonth;
    }

    public void setBoYear(int boYear) {
        this.boYear = boYear;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setMaxBoValue(int maxBoValue) {
        this.maxBoValue = maxBoValue;
    }

    public void setMinBoValue(int minBoValue) {
        this.minBoValue = minBoValue;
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
