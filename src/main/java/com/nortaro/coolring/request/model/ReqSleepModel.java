/*
 * Describes one sleep session for a device: start and end times, minutes spent in deep, light, REM
 * and awake sleep, a total, and a free-form detail string. The class is recursive, since napList
 * holds further ReqSleepModel entries, so a main session can carry naps that use the same fields.
 * Every field is plain state with a getter and setter and no cross-checks: the total is not
 * computed from the parts, and the end time is not compared with the start.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;
import java.util.List;

public class ReqSleepModel implements Serializable {
    /**
     * 设备mac地址
     */
    private String devMac;
    /**
     * 设备id
     */
    private String devId;
    /**
     * 开始睡眠时间
     */
    private long startTime;
    /**
     * 结束睡眠时间
     */
    private long endTime;
    /**
     * 深睡时长 min
     */
    private int deepDuration;
    /**
     * 浅睡时长 min
     */
    private int lightDuration;
    /**
     * 快速眼动 min
     */
    private int remDuration;
    /**
     * 清醒时长 min
     */
    private int awakeningDuration;
    /**
     * 总睡眠时长 min
     */
    private int sleepAllDuration;
    /**
     * 睡眠详情
     */
    private String sleepDetail;
    /**
     * 睡眠小睡列表
     */
    private List<ReqSleepModel> napList;

    /**
     * Leaves napList null, as the ten-argument constructor also does, so readers of getNapList
     * must handle null as well as an empty list.
     */
    public ReqSleepModel() {

    }

    /**
     * Durations come in the order deep, light, REM, awake, then total, followed by the detail
     * string. There is no parameter for naps, so they must be added afterwards with setNapList.
     */
    public ReqSleepModel(String devMac, String devId, long startTime, long endTime, int deepDuration, int lightDuration, int remDuration, int awakeningDuration, int sleepAllDuration, String sleepDetail) {
        this.devMac = devMac;
        this.devId = devId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.deepDuration = deepDuration;
        this.lightDuration = lightDuration;
        this.remDuration = remDuration;
        this.sleepDetail = sleepDetail;
        this.awakeningDuration = awakeningDuration;
        this.sleepAllDuration = sleepAllDuration;
    }

    public int getAwakeningDuration() {
        return awakeningDuration;
    }

    public int getDeepDuration() {
        return deepDuration;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLightDuration() {
        return lightDuration;
    }

    public int getRemDuration() {
        return remDuration;
    }

    public String getSleepDetail() {
        return sleepDetail;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAwakeningDuration(int awakeningDuration) {
        this.awakeningDuration = awakeningDuration;
    }

    public void setDeepDuration(int deepDuration) {
        this.deepDuration = deepDuration;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLightDuration(int lightDuration) {
        this.lightDuration = lightDuration;
    }

    public void setRemDuration(int remDuration) {
        this.remDuration = remDuration;
    }

    public void setSleepDetail(String sleepDetail) {
        this.sleepDetail = sleepDetail;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored total as given. For example, deep 90, light 200, REM 60 and awake 20 can
     * arrive with any total, because nothing adds them up to 370.
     */
    public int getSleepAllDuration() {
        return sleepAllDuration;
    }

    public void setSleepAllDuration(int sleepAllDuration) {
        this.sleepAllDuration = sleepAllDuration;
    }

    public List<ReqSleepModel> getNapList() {
        return napList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up in
     * this model.
     */
    public void setNapList(List<ReqSleepModel> napList) {
        this.napList = napList;
    }
}
