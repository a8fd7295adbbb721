/*
 * MPAndroidChart point carrying an extra date string beside x and y; toString appends that date.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.Entry;

import java.io.Serializable;

public class HeartEntry extends Entry implements Serializable {
    public String mHeartDate;

    public HeartEntry(float x, float y, String mHeartDate) {
        super(x, y);
        this.mHeartDate = mHeartDate;
    }

    @Override
    public String toString() {
        return super.toString() + " mHeartDate " + mHeartDate;
    }
}
