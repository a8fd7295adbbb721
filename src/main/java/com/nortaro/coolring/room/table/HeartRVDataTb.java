/*
 * Defines the Room entity for the HeartRvData table, where each row holds a day value, start, end
 * and upload times, two heartRv numbers, a type, a pressure number, and average, maximum and
 * minimum figures for heartRv and pressure, plus a count. getHeartRvRomNumber falls back to
 * heartRvNumber when its own field is zero, and because Room reads private columns through
 * getters, that fallback also decides what gets stored. timeStr is kept only in memory. toString
 * prints every raw field for logging.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "HeartRvData")
public class HeartRVDataTb extends BaseData {
    /**
     * typeAffinity = 3 is Room's INTEGER affinity on the first seven columns; the heartRvType
     * field further down is stored in a column named type.
     */
    @ColumnInfo(name = "heartRVDay", typeAffinity = 3)
    private long heartRVDay;

    @ColumnInfo(name = "startTime", typeAffinity = 3)
    private long startTime;

    @ColumnInfo(name = "heartRvNumber", typeAffinity = 3)
    private int heartRvNumber;

    @ColumnInfo(name = "heartRvRomNumber", typeAffinity = 3)
    private int heartRvRomNumber;

    @ColumnInfo(name = "uploadTime", typeAffinity = 3)
    private long uploadTime;

    @ColumnInfo(name = "type", typeAffinity = 3)
    private int heartRvType;

    @ColumnInfo(name = "pressureNumber", typeAffinity = 3)
    private int pressureNumber;

    @ColumnInfo(name = "avgHeartRv")
    private int avgHeartRv;

    @ColumnInfo(name = "maxHeartRv")
    private int maxHeartRv;

    @ColumnInfo(name = "minHeartRv")
    private int minHeartRv;

    @ColumnInfo(name = "count")
    private int count;

    @ColumnInfo(name = "endTime")
    private long endTime;

    @ColumnInfo(name = "avgPressure")
    private int avgPressure;

    @ColumnInfo(name = "maxPressure")
    private int maxPressure;

    @ColumnInfo(name = "minPressure")
    private int minPressure;

    @Ignore
    private String timeStr = "00:00";

    public int getAvgHeartRv() {
        return avgHeartRv;
    }

    public void setAvgHeartRv(int avgHeartRv) {
        this.avgHeartRv = avgHeartRv;
    }

    public int getAvgPressure() {
        return avgPressure;
    }

    public void setAvgPressure(int avgPressure) {
        this.avgPressure = avgPressure;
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

    public int getHeartRvNumber() {
        return heartRvNumber;
    }

    public void setHeartRvNumber(int heartRvNumber) {
        this.heartRvNumber = heartRvNumber;
    }

    /**
     * When heartRvRomNumber is 0, this returns heartRvNumber instead: with a stored value of 0 and
     * a number of 45 it returns 45, and with a stored value of 50 it returns 50. Because Room
     * writes this private column through the getter, a zero field is saved as heartRvNumber.
     */
    public int getHeartRvRomNumber() {
        return heartRvRomNumber == 0 ? heartRvNumber : heartRvRomNumber;
    }

    public void setHeartRvRomNumber(int heartRvRomNumber) {
        this.heartRvRomNumber = heartRvRomNumber;
    }

    public int getHeartRvType() {
        return heartRvType;
    }

    public void setHeartRvType(int heartRvType) {
        this.heartRvType = heartRvType;
    }

    public int getMaxHeartRv() {
        return maxHeartRv;
    }

    public void setMaxHeartRv(int maxHeartRv) {
        this.maxHeartRv = maxHeartRv;
    }

    public int getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(int maxPressure) {
        this.maxPressure = maxPressure;
    }

    public int getMinHeartRv() {
        return minHeartRv;
    }

    public void setMinHeartRv(int minHeartRv) {
        this.minHeartRv = minHeartRv;
    }

    public int getMinPressure() {
        return minPressure;
    }

    public void setMinPressure(int minPressure) {
        this.minPressure = minPressure;
    }

    public int getPressureNumber() {
        return pressureNumber;
    }

    public void setPressureNumber(int pressureNumber) {
        this.pressureNumber = pressureNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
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

    /**
     * This prints the raw heartRvRomNumber field, not the fallback, so the log can show 0 while
     * getHeartRvRomNumber returns a nonzero value.
     */
    @Override
    public String toString() {
        return "HeartRVDataTb{" +
                "heartRVDay=" + heartRVDay +
                ", startTime=" + startTime +
                ", heartRvNumber=" + heartRvNumber +
                ", heartRvRomNumber=" + heartRvRomNumber +
                ", uploadTime=" + uploadTime +
                ", heartRvType=" + heartRvType +
                ", pressureNumber=" + pressureNumber +
                ", avgHeartRv=" + avgHeartRv +
                ", maxHeartRv=" + maxHeartRv +
                ", minHeartRv=" + minHeartRv +
                ", count=" + count +
                ", endTime=" + endTime +
                ", avgPressure=" + avgPressure +
                ", maxPressure=" + maxPressure +
                ", minPressure=" + minPressure +
                ", timeStr='" + timeStr + '\'' +
                '}';
    }
}
