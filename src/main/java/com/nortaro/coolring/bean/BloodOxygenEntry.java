/*
 * Chart bar entry for blood-oxygen data that carries the source table row, a date string and an
 * hour alongside the x and y values. Equality and hashing use only boHour.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.io.Serializable;
import java.util.Objects;

public class BloodOxygenEntry extends BarEntry implements Serializable {

    public String mHeartDate;
    public BloodOxygenTb bloodOxygen;
    private int boHour;

    public BloodOxygenEntry(float x, float y) {
        super(x, y);
    }

    public BloodOxygenEntry(float x, float y, String date, BloodOxygenTb item) {
        super(x, y);
        this.bloodOxygen = item;
        this.mHeartDate = date;
    }

    public BloodOxygenEntry(float x, float y, String date, int hour, BloodOxygenTb item) {
        super(x, y);
        this.bloodOxygen = item;
        this.mHeartDate = date;
        this.boHour = hour;
    }


    /**
     * Entries are equal whenever their hours match, whatever their x, y, date or row; entries from
     * the two shorter constructors all have hour 0 and so equal each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        BloodOxygenEntry that = (BloodOxygenEntry) obj;
        return boHour == that.boHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(boHour);
    }
}
