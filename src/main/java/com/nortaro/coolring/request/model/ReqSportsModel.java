/*
 * Records activity totals for one device at one time: step count, distance and calories, each an
 * int, alongside the device's MAC address and id. It is a Serializable bean with an empty
 * constructor and a six-argument one, plus getters and setters that store and return values as
 * given. The code does not fix units for distance or calories.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqSportsModel implements Serializable {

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
     * 步数
     */
    private int walkSteps;
    /**
     * 距离
     */
    private int distance;
    /**
     * 卡路里
     */
    private int calories;

    public ReqSportsModel() {

    }

    /**
     * After the time, the constructor expects steps, distance and calories in that order. All
     * three are int, so a swapped pair still compiles.
     */
    public ReqSportsModel(String devMac, String devId, long time, int walkSteps, int distance, int calories) {
        this.devMac = devMac;
        this.devId = devId;
        this.time = time;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getCalories() {
        return calories;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getDistance() {
        return distance;
    }

    public long getTime() {
        return time;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }
}
