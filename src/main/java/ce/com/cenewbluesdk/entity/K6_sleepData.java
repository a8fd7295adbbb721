/*
 * Holds one sleep record, with its time range, per-stage durations and detail strings, in plain
 * fields. It also carries two lists for sync results. The list of assembled sessions has no setter
 * and starts empty, so callers add to the returned list directly and toString can always count it.
 * The list of raw K6_Sleep points can be replaced as a whole through setK6_sleeps.
 */
package ce.com.cenewbluesdk.entity;

import ce.com.cenewbluesdk.entity.k6.K6_Sleep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 睡眠数据。同一个类既表示一段完整睡眠（时间、各阶段时长、明细 JSON），
 * 也作为一次同步的结果容器：getK6SleepData 为拼装出的各段睡眠，getK6_sleeps 为原始状态点。
 * 时间单位为秒；各时长单位为分钟。
 */
public class K6_sleepData implements Serializable {
    private String userId;
    private String devId;
    private long uploadTime;
    private long sleepDay;
    private long startTime;
    private long endTime;
    private int sleepTime;
    private int deepTime;
    private int lightTime;
    private int movementTime;
    private int revivetimes;
    private String sleepDetail;
    private String originalSleepDetail;
    /**
     * The list itself is never reassigned, so additions through getK6SleepData() change this
     * object.
     */
    private ArrayList<K6_sleepData> k6SleepData = new ArrayList<>();
    /**
     * Replaceable via setK6_sleeps, which stores the given list object as it is.
     */
    private ArrayList<K6_Sleep> k6_sleeps = new ArrayList<>();

    public K6_sleepData() {
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public long getUploadTime() { return uploadTime; }
    public void setUploadTime(long uploadTime) { this.uploadTime = uploadTime; }
    public long getSleepDay() { return sleepDay; }
    public void setSleepDay(long sleepDay) { this.sleepDay = sleepDay; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getSleepTime() { return sleepTime; }
    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }
    public int getDeepTime() { return deepTime; }
    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }
    public int getLightTime() { return lightTime; }
    public void setLightTime(int lightTime) { this.lightTime = lightTime; }
    public int getMovementTime() { return movementTime; }
    public void setMovementTime(int movementTime) { this.movementTime = movementTime; }
    public int getRevivetimes() { return revivetimes; }
    public void setRevivetimes(int revivetimes) { this.revivetimes = revivetimes; }
    public String getSleepDetail() { return sleepDetail; }
    public void setSleepDetail(String sleepDetail) { this.sleepDetail = sleepDetail; }
    public String getOriginalSleepDetail() { return originalSleepDetail; }
    public void setOriginalSleepDetail(String originalSleepDetail) { this.originalSleepDetail = originalSleepDetail; }
    public ArrayList<K6_sleepData> getK6SleepData() { return k6SleepData; }
    /**
     * Returns the stored list itself, so changes made by the caller are visible here.
     */
    public ArrayList<K6_Sleep> getK6_sleeps() { return k6_sleeps; }
    public void setK6_sleeps(ArrayList<K6_Sleep> k6_sleeps) { this.k6_sleeps = k6_sleeps; }

    /**
     * Prints only the session count, not the sessions themselves.
     */
    @Override
    public String toString() {
        return "K6_sleepData{sleepDay=" + sleepDay + ", start=" + startTime + ", end=" + endTime + ", sleepTime=" + sleepTime
                + ", deep=" + deepTime + ", light=" + lightTime + ", movement=" + movementTime
                + ", detail=" + sleepDetail + ", sessions=" + k6SleepData.size() + '}';
    }
}
