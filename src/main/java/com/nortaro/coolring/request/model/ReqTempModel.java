/*
 * Holds one temperature reading for a device with its MAC address, id and time. The reading is an
 * int, so any fractional temperature must be scaled or rounded by whoever builds the object.
 * Values are set through the setters or the four-argument constructor, and the getters return them
 * as stored.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqTempModel implements Serializable{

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
     * 温度值
     */
    private int tempValue;

    public ReqTempModel() {

    }

    public ReqTempModel(String devMac, String devId, long time, int tempValue) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.tempValue = tempValue;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getTempValue() {
        return tempValue;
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

    public void setTempValue(int tempValue) {
        this.tempValue = tempValue;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
