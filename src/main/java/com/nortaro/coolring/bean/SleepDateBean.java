/*
 * Pairs a date timestamp with a sleep duration and that day's sleep record, and identifies the
 * bean by dateTime alone, so sets and list lookups treat two beans with the same timestamp as one.
 */
package com.nortaro.coolring.bean;

import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.io.Serializable;

public class SleepDateBean implements Serializable {
    private long dateTime;
    private int sleepDuration;
    private SleepDayDataTb sleepDayDataTb;

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        SleepDateBean that = (SleepDateBean) o;
        // Only dateTime is compared; sleepDuration and the record are ignored, so beans differing
        // in those still match.
        return dateTime == that.dateTime;
    }

    public long getDateTime() {
        return dateTime;
    }

    public SleepDayDataTb getSleepDayDataTb() {
        return sleepDayDataTb;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(dateTime).hashCode();
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setSleepDayDataTb(SleepDayDataTb sleepDayDataTb) {
        this.sleepDayDataTb = sleepDayDataTb;
    }

    public void setSleepDuration(int sleepDuration) {
        this.sleepDuration = sleepDuration;
    }
}
