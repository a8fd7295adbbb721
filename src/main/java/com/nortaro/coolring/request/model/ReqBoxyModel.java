/*
 * Holds one blood-oxygen reading tagged with the MAC address, id and time of the device that took
 * it, as a mutable Serializable bean. It is either built empty and filled through setters or built
 * at once through the four-argument constructor, and getters return the stored values without
 * checks or conversion.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqBoxyModel implements Serializable {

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
     * 血氧值
     */
    private int boValue;

    /**
     * Leaves both strings null and time and boValue at zero until the setters run.
     */
    public ReqBoxyModel() {

    }

    public ReqBoxyModel(String devMac, String devId, long time, int boValue) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.boValue = boValue;
    }

    public int getBoValue() {
        return boValue;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public long getTime() {
        return time;
    }

    public void setBoValue(int boValue) {
        this.boValue = boValue;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
