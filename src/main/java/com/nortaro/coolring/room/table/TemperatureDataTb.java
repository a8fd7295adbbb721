/*
 * Maps one temperature reading or range to the "TemperatureData" table, storing each value twice,
 * as a temp* column and a fahrenheit* column. Rows can also carry aggregate fields (count,
 * tempYear, tempMonth) and an in-memory list of child readings. Instances are Serializable. They
 * sort through compareTo, which reads UnitSettings.getInt("YDUnitTemperatureKey") on every call to
 * decide which of the two value columns to compare.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.android.gms.internal.play_billing.UnitSettings;

import java.io.Serializable;
import java.util.List;

/**
 * 体温数据
 */
@Entity(tableName = "TemperatureData")
public class TemperatureDataTb extends BaseData implements Serializable, Comparable<TemperatureDataTb> {
    /**
     * The explicit INTEGER affinity fixes how SQLite stores these three long columns. endTime has
     * no explicit affinity, so Room takes it from the Java type.
     */
    @ColumnInfo(name = "measureDay", typeAffinity = ColumnInfo.INTEGER)
    private long measureDay;
    @ColumnInfo(name = "measureTime", typeAffinity = ColumnInfo.INTEGER)
    private long measureTime;
    @ColumnInfo(name = "uploadTime", typeAffinity = ColumnInfo.INTEGER)
    private long uploadTime;
    @ColumnInfo(name = "endTime")
    private long endTime;
    @ColumnInfo(name = "maxTempValue")
    private float maxTempValue;
    @ColumnInfo(name = "minTempValue")
    private float minTempValue;
    @ColumnInfo(name = "tempAverage")
    private float tempAverage;
    @ColumnInfo(name = "tempValue")
    private float tempValue;
    @ColumnInfo(name = "maxFahrenheitValue")
    private float maxFahrenheitValue;
    @ColumnInfo(name = "minFahrenheitValue")
    private float minFahrenheitValue;
    @ColumnInfo(name = "fahrenheitAverage")
    private float fahrenheitAverage;
    @ColumnInfo(name = "fahrenheitValue")
    private float fahrenheitValue;
    /**
     * Stored as a plain int; no value in this class reads it or gives its codes any meaning.
     */
    @ColumnInfo(name = "dataSource")
    private int dataSource;
    /**
     * Room skips this field, but Java serialization does not, because it is not transient.
     * Serializing an instance therefore also serializes every reading in the list, and that only
     * works if the list implementation itself can be serialized.
     */
    @Ignore
    private List<TemperatureDataTb> list;
    /**
     * Like tempYear and tempMonth, this column is written only through its setter; nothing in this
     * class computes it.
     */
    @ColumnInfo(name = "count")
    private int count;
    @ColumnInfo(name = "tempYear")
    private int tempYear;
    @ColumnInfo(name = "tempMonth")
    private int tempMonth;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public List<TemperatureDataTb> getList() {
        return list;
    }

    public void setList(List<TemperatureDataTb> list) {
        this.list = list;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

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

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    /**
     * When the setting returns 0, readings are ordered by tempValue; for any other value they are
     * ordered by fahrenheitValue. For example, with setting 0, comparing tempValue 36.5 against
     * 36.8 gives a difference of -0.3, which is below zero, so the result is -1 and the 36.5
     * reading sorts first. Equal values return 0.
     */
    @Override
    public int compareTo(TemperatureDataTb other) {
        if (UnitSettings.getInt("YDUnitTemperatureKey") == 0) {
            if (this.tempValue - other.getTempValue() > 0) {
                return 1;
            } else if (this.tempValue - other.getTempValue() < 0) {
                return -1;
            } else {
                return 0;
            }
        } else {
            if (this.fahrenheitValue - other.getFahrenheitValue() > 0) {
                return 1;
            } else if (this.fahrenheitValue - other.getFahrenheitValue() < 0) {
                return -1;
            } else {
                return 0;
            }
        }

    }
}
