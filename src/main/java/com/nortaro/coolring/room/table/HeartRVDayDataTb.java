/*
 * Defines the Room entity for the HeartRVDayData table, where each row holds a day value with
 * separate year and month numbers, a type, heartRv average, maximum and minimum values, start and
 * end times, a count and an upload time. It is a plain holder: Room maps each private column
 * through its getter and setter pair, and the user and _id values come from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "HeartRVDayData")
public class HeartRVDayDataTb extends BaseData {
    /**
     * Several field names differ from their column names: heartRVDay is stored as heartRvDay,
     * heartType as heartRvType and avgHeartRV as avgHeartRv, so raw SQL must use the column
     * spellings.
     */
    @ColumnInfo(name = "heartRvDay")
    private long heartRVDay;

    /**
     * heartRvYear and heartRvMonth are separate int columns, and nothing here keeps them
     * consistent with heartRVDay.
     */
    @ColumnInfo(name = "heartRvYear")
    private int heartRvYear;

    @ColumnInfo(name = "heartRvMonth")
    private int heartRvMonth;

    /**
     * Only this column sets typeAffinity 3 (Room's INTEGER); the others take Room's default
     * affinity for their Java type.
     */
    @ColumnInfo(name = "uploadTime", typeAffinity = 3)
    private long uploadTime;

    @ColumnInfo(name = "heartRvType")
    private int heartType;

    @ColumnInfo(name = "avgHeartRv")
    private int avgHeartRV;

    @ColumnInfo(name = "maxHeartRv")
    private int maxHeartRv;

    @ColumnInfo(name = "minHeartRv")
    private int minHeartRv;

    @ColumnInfo(name = "startTime")
    private long startTime;

    @ColumnInfo(name = "endTime")
    private long endTime;

    @ColumnInfo(name = "count")
    private int count;

    /**
     * The getter and setter names follow the field spelling avgHeartRV, which is what Room needs
     * to pair them with the private field, even though the column is spelled avgHeartRv.
     */
    public int getAvgHeartRV() {
        return avgHeartRV;
    }

    public void setAvgHeartRV(int avgHeartRV) {
        this.avgHeartRV = avgHeartRV;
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

    public long getHeartRVDay() {
        return heartRVDay;
    }

    public void setHeartRVDay(long heartRVDay) {
        this.heartRVDay = heartRVDay;
    }

    public int getHeartRvMonth() {
        return heartRvMonth;
    }

    public void setHeartRvMonth(int heartRvMonth) {
        this.heartRvMonth = heartRvMonth;
    }

    public int getHeartRvYear() {
        return heartRvYear;
    }

    public void setHeartRvYear(int heartRvYear) {
        this.heartRvYear = heartRvYear;
    }

    public int getHeartType() {
        return heartType;
    }

    public void setHeartType(int heartType) {
        this.heartType = heartType;
    }

    public int getMaxHeartRv() {
        return maxHeartRv;
    }

    public void setMaxHeartRv(int maxHeartRv) {
        this.maxHeartRv = maxHeartRv;
    }

    public int getMinHeartRv() {
        return minHeartRv;
    }

    public void setMinHeartRv(int minHeartRv) {
        this.minHeartRv = minHeartRv;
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
