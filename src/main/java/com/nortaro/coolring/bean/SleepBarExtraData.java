/*
 * Wraps one day's sleep record in a serializable holder; the constructor sets it and the setter
 * can replace it, with no null check on either.
 */
package com.nortaro.coolring.bean;

import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.io.Serializable;

public class SleepBarExtraData implements Serializable {
    private SleepDayDataTb sleepDayData;

    public SleepBarExtraData(SleepDayDataTb sleepDayData) {
        this.sleepDayData = sleepDayData;
    }

    public SleepDayDataTb getSleepDayData() {
        return sleepDayData;
    }

    public void setSleepDayData(SleepDayDataTb sleepDayData) {
        this.sleepDayData = sleepDayData;
    }
}
