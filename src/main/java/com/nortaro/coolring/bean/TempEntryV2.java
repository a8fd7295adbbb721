/*
 * Extends the chart library's BarEntry so each bar carries a temperature record, held in dataTb,
 * dataDayTb or monthDataTb depending on the constructor used. Unlike TempEntry, identity rests on
 * the date string mTempDate, not on the day index.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;

import java.io.Serializable;
import java.util.Objects;

public class TempEntryV2 extends BarEntry implements Serializable {
    public TemperatureDataTb dataTb;
    public TemperatureDayDataTb monthDataTb;
    public TemperatureDayDataTb dataDayTb;
    // 当前日期时间
    public String mTempDate;
    //第几日
    private int tempDay;

    public TempEntryV2(float x, float y) {
        super(x, y);
    }

    public TempEntryV2(float x, float y, String tempDate, TemperatureDataTb tempDataTb) {
        super(x, y);
        dataTb = tempDataTb;
        mTempDate = tempDate;
    }

    /**
     * Takes the same parameters as the constructor above except for the record type; the overload
     * picked by the argument's static type decides whether dataTb or dataDayTb is filled.
     */
    public TempEntryV2(float x, float y, String tempDate, TemperatureDayDataTb tempDataTb) {
        super(x, y);
        this.dataDayTb = tempDataTb;
        mTempDate = tempDate;
    }

    public TempEntryV2(float x, float y, String tempDate, int tempDay, TemperatureDataTb tempDataTb) {
        super(x, y);
        dataTb = tempDataTb;
        mTempDate = tempDate;
        this.tempDay = tempDay;
    }

    public TempEntryV2(float x, float y, String tempDate, int tempDay, TemperatureDayDataTb monthDataTb) {
        super(x, y);
        this.monthDataTb = monthDataTb;
        mTempDate = tempDate;
        this.tempDay = tempDay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempEntryV2 that = (TempEntryV2) o;
        // Entries built with the two-argument constructor have a null date and so equal one
        // another, since Objects.equals treats two nulls as equal.
        return Objects.equals(mTempDate, that.mTempDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTempDate);
    }

}
