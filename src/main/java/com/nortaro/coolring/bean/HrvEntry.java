package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.io.Serializable;
import java.util.Objects;

public class HrvEntry extends BarEntry implements Serializable {
    public HeartRVDataTb hrvBean;
    public String mHeartDate;
    private int hour; //小时


    /**
     * Leaves hrvBean and mHeartDate null and hour at 0.
     */
    public HrvEntry(float x, float y) {
        super(x, y);
    }

    public HrvEntry(float x, float y, String mHeartDate, HeartRVDataTb data) {
        super(x, y);
        this.hrvBean = data;
        this.mHeartDate = mHeartDate;
    }

    public HrvEntry(float x, float y, String mHeartDate,int hour, HeartRVDataTb data) {
        super(x, y);
        this.hrvBean = data;
        this.mHeartDate = mHeartDate;
        this.hour = hour;
    }

    /**
     * Equality and hashCode use hour only and ignore x, y, date and data. Every entry built
     * without hour has hour 0, so all such entries are equal to one another.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HrvEntry hrvEntry = (HrvEntry) o;
        return hour == hrvEntry.hour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(hour);
    }
}
