/*
 * Extends the chart library's BarEntry so each bar carries a temperature record, either a detailed
 * one in dataTb or a day record in monthDataTb, plus a date string and an hour index. Equality and
 * hash use tempHour only.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;

import java.io.Serializable;
import java.util.Objects;

public class TempEntry extends BarEntry implements Serializable {
    public TemperatureDataTb dataTb;
    public TemperatureDayDataTb monthDataTb;
    // 当前日期时间
    public String mTempDate;
    //第几时
    private int tempHour;

    /**
     * Leaves tempHour at 0, like the four-argument constructor, so such entries all compare equal
     * to one another and to any entry for hour 0.
     */
    public TempEntry(float x, float y) {
        super(x, y);
    }

    public TempEntry(float x, float y, String tempDate, TemperatureDataTb tempDataTb) {
        super(x, y);
        dataTb = tempDataTb;
        mTempDate = tempDate;
    }

    public TempEntry(float x, float y, String tempDate, int tempHour, TemperatureDataTb tempDataTb) {
        super(x, y);
        dataTb = tempDataTb;
        mTempDate = tempDate;
        this.tempHour = tempHour;
    }

    /**
     * Fills monthDataTb and leaves dataTb null, the reverse of the two constructors before it.
     */
    public TempEntry(float x, float y, String tempDate, int tempHour, TemperatureDayDataTb monthDataTb) {
        super(x, y);
        this.monthDataTb = monthDataTb;
        mTempDate = tempDate;
        this.tempHour = tempHour;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempEntry tempEntry = (TempEntry) o;
        return tempHour == tempEntry.tempHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tempHour);
    }
}
