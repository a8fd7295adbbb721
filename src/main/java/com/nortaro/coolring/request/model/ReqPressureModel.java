/*
 * Wraps one pressure score, stored as an int in pressureNumber, with the MAC address, id and time
 * of the device. Like the other request models it is a plain Serializable bean: it is filled by
 * the constructor or setters and read by getters, and the score's range is not validated.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqPressureModel implements Serializable {

    /**
     * 设备mac地址
     */
    private String devMac;
    /**
     * 设备id
     */
    private String devId;
    /**
     * 时间
     */
    private long time;
    /**
     * 压力值
     */
    private int pressureNumber;

    /**
     * Leaves pressureNumber at zero, which cannot be told apart from a real score of zero.
     */
    public ReqPressureModel() {

    }

    public ReqPressureModel(String devMac, String devId, long time, int pressureNumber) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.pressureNumber = pressureNumber;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getPressureNumber() {
        return pressureNumber;
    }

    public long getTime() {
        return time;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setPressureNumber(int pressureNumber) {
        this.pressureNumber = pressureNumber;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
