/*
 * Defines the Room entity for the HeartDayData table, where each row holds a day value with
 * separate year and month numbers, a type, average, maximum and minimum values, start and end
 * times, a count and an upload time. It is a plain holder, and Room maps each private column
 * through its getter and setter pair. The user and _id values are inherited from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "HeartDayData")
public class HeartDayDataTb extends BaseData {
    @ColumnInfo(name = "heartDay")
    private long heartDay;

    /**
     * heartYear and heartMonth are separate int columns next to heartDay, and nothing here keeps
     * them consistent with it.
     */
    @ColumnInfo(name = "heartYear")
    private int heartYear;

    @ColumnInfo(name = "heartMonth")
    private int heartMonth;

    /**
     * Only this column sets typeAffinity 3 (Room's INTEGER); the others use Room's default
     * affinity for their Java type.
     */
    @ColumnInfo(name = "uploadTime", typeAffinity = 3)
    private long uploadTime;

    /**
     * Here the column is named heartType, while HeartDataTb stores its heartType field in a column
     * called type, so queries across the two tables need different column names.
     */
    @ColumnInfo(name = "heartType")
    private int heartType;

    @ColumnInfo(name = "avgHeart")
    private int avgHeart;

    @ColumnInfo(name = "maxHeart")
    private int maxHeart;

    @ColumnInfo(name = "minHeart")
    private int minHeart;

    @ColumnInfo(name = "startTime")
    private long startTime;

    @ColumnInfo(name = "endTime")
    private long endTime;

    @ColumnInfo(name = "count")
    private int count;

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getHeartDay() {
        return heartDay;
    }

    public void setHeartDay(long heartDay) {
        this.heartDay = heartDay;
    }

    public int getHeartMonth() {
        return heartMonth;
    }

    public void setHeartMonth(int heartMonth) {
        this.heartMonth = heartMonth;
    }

    public int getHeartType() {
        return heartType;
    }

    public void setHeartType(int heartType) {
        this.heartType = heartType;
    }

    public int getHeartYear() {
        return heartYear;
    }

    public void setHeartYear(int heartYear) {
        this.heartYear = heartYear;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
