package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "BloodPressureDay")
public class BloodPressureDayTb extends BaseData {
    @ColumnInfo(name = "bpYear")
    private int bpYear;
    @ColumnInfo(name = "bpMonth")
    private int bpMonth;
    @ColumnInfo(name = "bpDay")
    private long bpDay;
    @Ignore
    private String timeStr = "00:00";
    /**
     * Systolic and diastolic values are separate int columns and nothing in this class ties them
     * together, so min, avg and max are only as ordered as the code that sets them. Each defaults
     * to 0 and is stored NOT NULL.
     */
    @ColumnInfo(name = "avgSystolicPressure")
    private int avgSystolicPressure;
    @ColumnInfo(name = "avgDiastolicPressure")
    private int avgDiastolicPressure;
    @ColumnInfo(name = "minSystolicPressure")
    private int minSystolicPressure;
    @ColumnInfo(name = "maxSystolicPressure")
    private int maxSystolicPressure;
    @ColumnInfo(name = "minDiastolicPressure")
    private int minDiastolicPressure;
    @ColumnInfo(name = "maxDiastolicPressure")
    private int maxDiastolicPressure;
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;

    public int getAvgDiastolicPressure() {
        return avgDiastolicPressure;
    }

    public int getAvgSystolicPressure() {
        return avgSystolicPressure;
    }

    public long getBpDay() {
        return bpDay;
    }

    public int getBpMonth() {
        return bpMonth;
    }

    public int getBpYear() {
        return bpYear;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getMaxDiastolicPressure() {
        return maxDiastolicPressure;
    }

    public int getMaxSystolicPressure() {
        return maxSystolicPressure;
    }

    public int getMinDiastolicPressure() {
        return minDiastolicPressure;
    }

    public int getMinSystolicPressure() {
        return minSystolicPressure;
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

    public void setAvgDiastolicPressure(int avgDiastolicPressure) {
        this.avgDiastolicPressure = avgDiastolicPressure;
    }

    public void setAvgSystolicPressure(int avgSystolicPressure) {
        this.avgSystolicPressure = avgSystolicPressure;
    }

    public void setBpDay(long bpDay) {
        this.bpDay = bpDay;
    }

    public void setBpMonth(int bpMonth) {
        this.bpMonth = bpMonth;
    }

    public void setBpYear(int bpYear) {
        this.bpYear = bpYear;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setMaxDiastolicPressure(int maxDiastolicPressure) {
        this.maxDiastolicPressure = maxDiastolicPressure;
    }

    public void setMaxSystolicPressure(int maxSystolicPressure) {
        this.maxSystolicPressure = maxSystolicPressure;
    }

    public void setMinDiastolicPressure(int minDiastolicPressure) {
        this.minDiastolicPressure = minDiastolicPressure;
    }

    public void setMinSystolicPressure(int minSystolicPressure) {
        this.minSystolicPressure = minSystolicPressure;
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
