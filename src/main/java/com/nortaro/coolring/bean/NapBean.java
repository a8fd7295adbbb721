package com.nortaro.coolring.bean;

import java.io.Serializable;

/**
 * One nap. Start and end are in milliseconds; id is the server's nap id (0 for naps taken from
 * the ring's sleep data, which have no server record).
 */
public class NapBean implements Serializable {
    private int id;
    private long startTime;
    private long endTime;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
