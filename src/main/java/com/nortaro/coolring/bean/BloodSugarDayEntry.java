/*
 * Chart bar entry for one day of blood-sugar data, holding its table row and date string, either
 * as a single bar or as a stacked bar from a value array. Equality, hashing and the extra toString
 * text key on the date string only.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.coolring.room.table.BloodSugarDayTb;

import java.io.Serializable;
import java.util.Objects;

public class BloodSugarDayEntry extends BarEntry implements Serializable {

    public BloodSugarDayTb dayEntry;
    public String mHeartDate;

    public BloodSugarDayEntry(float x, float y, String date, BloodSugarDayTb dayEntry) {
        super(x, y);
        this.mHeartDate = date;
        this.dayEntry = dayEntry;
    }

    /**
     * The float array goes to BarEntry, which builds a stacked bar from it.
     */
    public BloodSugarDayEntry(float x, float[] vals, String date, BloodSugarDayTb dayEntry) {
        super(x, vals);
        this.mHeartDate = date;
        this.dayEntry = dayEntry;
    }

    /**
     * Two entries whose dates are both null compare equal through Objects.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        BloodSugarDayEntry that = (BloodSugarDayEntry) obj;
        return Objects.equals(mHeartDate, that.mHeartDate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mHeartDate);
    }

    @Override
    public String toString() {
        return super.toString() + " mHeartDate " + mHeartDate;
    }


}
