/*
 * Carries one blood-pressure sample for a device, pairing diastolic and systolic values with the
 * device's MAC address, id and a time. Instances are Serializable beans whose fields are set
 * either by the five-argument constructor or by setters, and getters return them unchanged.
 * Nothing checks that either value is in range or that systolic is above diastolic.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqBpModel implements Serializable {

    /** 设备mac地址 */
    private String devMac;
    /** 设备id */
    private String devId;
    /** 时间 */
    private long time;
    /** 舒张压 */
    private int diastolicPressure;
    /** 收缩压 */
    private int systolicPressure;

    public ReqBpModel() {
    }

    /**
     * Diastolic comes before systolic, so swapping the two int arguments still compiles but stores
     * each value in the other field.
     */
    public ReqBpModel(String devMac, String devId, long time, int diastolicPressure, int systolicPressure) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.diastolicPressure = diastolicPressure;
        this.systolicPressure = systolicPressure;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getSystolicPressure() {
        return systolicPressure;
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

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
