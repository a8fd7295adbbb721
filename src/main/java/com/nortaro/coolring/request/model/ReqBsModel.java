/*
 * Stores one blood-sugar reading with the MAC address, id and time of the device that took it. The
 * reading is a float so fractional values are kept, while the other fields match the sibling
 * request models. Setters or the four-argument constructor fill it, and getters return the values
 * unchanged.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqBsModel implements Serializable {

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
     * 血糖值
     */
    private float bsValue;

    /**
     * Strings start as null, time as zero and bsValue as 0.0f.
     */
    public ReqBsModel() {

    }

    public ReqBsModel(String devMac, String devId, long time, float bsValue) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.bsValue = bsValue;
    }

    public float getBsValue() {
        return bsValue;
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

    public void setBsValue(float bsValue) {
        this.bsValue = bsValue;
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
