/*
 * MPAndroidChart point that adds a date string and an integer type to the x and y values. The
 * three-argument constructor fixes the type at 3.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.Entry;

import java.io.Serializable;

public class GpsStepInfoPointEntry extends Entry implements Serializable {

    public String mHeartDate;
    public int mHeartType;

    public GpsStepInfoPointEntry(float x, float y, String mHeartDate) {
        super(x, y);
        this.mHeartDate = mHeartDate;
        this.mHeartType = 3;
    }

    public GpsStepInfoPointEntry(float x, float y, String mHeartDate, int mHeartType) {
        super(x, y);
        this.mHeartDate = mHeartDate;
        this.mHeartType = mHeartType;
    }

    @Override
    public String toString() {
        // Appends the date but not mHeartType.
        return super.toString() + " mHeartDate " + mHeartDate;
    }
}
