/*
 * Maps one day's temperature summary to the "TemperatureDayData" table, holding the maximum,
 * minimum, average and a single value in both the temp* and fahrenheit* forms, plus year and month
 * columns. It is a plain Serializable holder with getters and setters only. Unlike
 * TemperatureDataTb, it has no time-of-measurement, endTime, dataSource, count or ordering.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * 一天体温数据
 */
@Entity(tableName = "TemperatureDayData")
public class TemperatureDayDataTb extends BaseData implements Serializable {
    /**
     * The INTEGER affinity is stated explicitly for the two long columns; the float columns take
     * their affinity from the Java type.
     */
    @ColumnInfo(name = "measureDay", typeAffinity = ColumnInfo.INTEGER)
    private long measureDay;
    @ColumnInfo(name = "uploadTime", typeAffinity = ColumnInfo.INTEGER)
    private long uploadTime;
    @ColumnInfo(name = "maxTempValue")
    private float maxTempValue;
    @ColumnInfo(name = "minTempValue")
    private float minTempValue;
    @ColumnInfo(name = "tempAverage")
    private float tempAverage;
    /**
     * Stored next to the aggregates as a separate single value; nothing here derives it from the
     * max, min or average.
     */
    @ColumnInfo(name = "tempValue")
    private float tempValue;
    /**
     * Each Fahrenheit column is stored independently of its temp* partner; this class never
     * converts one into the other, so whoever writes the row must keep the two in step.
     */
    @ColumnInfo(name = "maxFahrenheitValue")
    private float maxFahrenheitValue;
    @ColumnInfo(name = "minFahrenheitValue")
    private float minFahrenheitValue;
    @ColumnInfo(name = "fahrenheitAverage")
    private float fahrenheitAverage;
    @ColumnInfo(name = "fahrenheitValue")
    private float fahrenheitValue;
    /**
     * tempYear and tempMonth are stored as plain ints and are only set through their setters; the
     * measureDay constructor path does not fill them.
     */
    @ColumnInfo(name = "tempYear")
    private int tempYear;
    @ColumnInfo(name = "tempMonth")
    private int tempMonth;

    /**
     * _id is declared in BaseData; these accessors expose it under this underscore name.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public long getMeasureDay() {
        return measureDay;
    }

    public void setMeasureDay(long measureDay) {
        this.measureDay = measureDay;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public float getMaxTempValue() {
        return maxTempValue;
    }

    public void setMaxTempValue(float maxTempValue) {
        this.maxTempValue = maxTempValue;
    }

    public float getMinTempValue() {
        return minTempValue;
    }

    public void setMinTempValue(float minTempValue) {
        this.minTempValue = minTempValue;
    }

    public float getTempAverage() {
        return tempAverage;
    }

    public void setTempAverage(float tempAverage) {
        this.tempAverage = tempAverage;
    }

    public float getTempValue() {
        return tempValue;
    }

    public void setTempValue(float tempValue) {
        this.tempValue = tempValue;
    }

    public float getMaxFahrenheitValue() {
        return maxFahrenheitValue;
    }

    public void setMaxFahrenheitValue(float maxFahrenheitValue) {
        this.maxFahrenheitValue = maxFahrenheitValue;
    }

    public float getMinFahrenheitValue() {
        return minFahrenheitValue;
    }

    public void setMinFahrenheitValue(float minFahrenheitValue) {
        this.minFahrenheitValue = minFahrenheitValue;
    }

    public float getFahrenheitAverage() {
        return fahrenheitAverage;
    }

    public void setFahrenheitAverage(float fahrenheitAverage) {
        this.fahrenheitAverage = fahrenheitAverage;
    }

    public float getFahrenheitValue() {
        return fahrenheitValue;
    }

    public void setFahrenheitValue(float fahrenheitValue) {
        this.fahrenheitValue = fahrenheitValue;
    }

    public int getTempYear() {
        return tempYear;
    }

    public void setTempYear(int tempYear) {
        this.tempYear = tempYear;

    }

    public int getTempMonth() {
        return tempMonth;
    }

    public void setTempMonth(int tempMonth) {
        this.tempMonth = tempMonth;
    }

}
