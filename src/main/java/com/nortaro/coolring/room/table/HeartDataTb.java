/*
 * Defines the Room entity for the HeartData table, where each row holds a heart number, start,
 * end, sustain and upload times, a day value, a type, and average, maximum, minimum and count
 * figures. Every field is private, and Room reads and writes each column through the getter and
 * setter pairs below. The user and _id values come from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "HeartData")
public class HeartDataTb extends BaseData {
    /**
     * typeAffinity = 3 is Room's INTEGER affinity, set explicitly on the first six columns; the
     * later columns get Room's default affinity for their Java type.
     */
    @ColumnInfo(name = "heartNumber", typeAffinity = 3)
    private int heartNumber;

    @ColumnInfo(name = "startTime", typeAffinity = 3)
    private long startTime;

    @ColumnInfo(name = "uploadTime", typeAffinity = 3)
    private long uploadTime;

    @ColumnInfo(name = "sustainTime", typeAffinity = 3)
    private long sustainTime;

    @ColumnInfo(name = "heartDay", typeAffinity = 3)
    private long heartDay;

    /**
     * The Java field heartType is stored in a column named type, so SQL queries must filter on
     * type rather than heartType.
     */
    @ColumnInfo(name = "type", typeAffinity = 3)
    private int heartType;

    @ColumnInfo(name = "avgHeart")
    private int avgHeart;

    @ColumnInfo(name = "maxHeart")
    private int maxHeart;

    @ColumnInfo(name = "minHeart")
    private int minHeart;

    @ColumnInfo(name = "count")
    private int count;

    @ColumnInfo(name = "endTime")
    private long endTime;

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

    public int getHeartNumber() {
        return heartNumber;
    }

    public void setHeartNumber(int heartNumber) {
        this.heartNumber = heartNumber;
    }

    public int getHeartType() {
        return heartType;
    }

    public void setHeartType(int heartType) {
        this.heartType = heartType;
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

    public long getSustainTime() {
        return sustainTime;
    }

    public void setSustainTime(long sustainTime) {
        this.sustainTime = sustainTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * _id is inherited from BaseData; this pair exposes it through this entity.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
