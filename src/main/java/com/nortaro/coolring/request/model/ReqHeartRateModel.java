/*
 * Carries one heart-rate value as an int together with the MAC address, id and time of the
 * reporting device. It uses the same bean layout as the other reading models: an empty constructor
 * plus setters, or a four-argument constructor, with getters returning the stored fields
 * unchanged.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqHeartRateModel implements Serializable {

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
     * 心率
     */
    private int hrValue;

    public ReqHeartRateModel() {

    }

    public ReqHeartRateModel(String devMac, String devId, long time, int hrValue) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.hrValue = hrValue;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getHrValue() {
        return hrValue;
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

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
