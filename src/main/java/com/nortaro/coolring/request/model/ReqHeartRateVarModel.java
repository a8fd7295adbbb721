/*
 * Holds one heart-rate-variability value as an int, alongside the reporting device's MAC address,
 * id and a time. Values go in through the four-argument constructor or the setters and come out
 * through the getters untouched. Any unit or range rule for the int therefore belongs to whoever
 * builds or reads the object.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqHeartRateVarModel implements Serializable {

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
     * 心率变异值
     */
    private int hrvValue;

    public ReqHeartRateVarModel() {

    }

    public ReqHeartRateVarModel(String devMac, String devId, long time, int hrvValue) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.hrvValue = hrvValue;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getHrvValue() {
        return hrvValue;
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

    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
