package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.io.Serializable;
import java.util.Objects;

public class HrvEntry extends BarEntry implements Serializable {
    public HeartRVDataTb hrvBean;
    public String mHeartDate;
    private int boHour; //小时


    /**
     * Leaves hrvBean and mHeartDate null and boHour at 0.
     */
    public HrvEntry(float x, float y) {
        super(x, y);
    }

    public HrvEntry(float x, float y, String mHeartDate, HeartRVDataTb data) {
        super(x, y);
        this.hrvBean = data;
        this.mHeartDate = mHeartDate;
    }

    public HrvEntry(float x, float y, String mHeartDate,int minboHour, HeartRVDataTb data) {
        super(x, y);
        this.hrvBean = data;
        this.mHeartDate = mHeartDate;
        this.boHour = minboHour;
    }

    /**
     * Equality and hashCode use boHour only and ignore x, y, date and data. Every entry built
     * without minboHour has boHour 0, so all such entries are equal to one another.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HrvEntry hrvEntry = (HrvEntry) o;
        return boHour == hrvEntry.boHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(boHour);
    }
}
