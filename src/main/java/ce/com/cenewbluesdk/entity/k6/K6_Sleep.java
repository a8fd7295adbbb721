/*
 * Immutable pair of a sleep state type and its time in seconds, with a toString for logs.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 一个睡眠状态点：类型（1 入睡/清醒，2 深睡，3 浅睡，4 结束统计，5 离线运动）与时间（秒）。
 */
public class K6_Sleep implements Serializable {
    private final int sleepType;
    /**
     * Stored as given; no conversion to milliseconds happens here.
     */
    private final int sleepTime;

    public K6_Sleep(int sleepType, int sleepTime) {
        this.sleepType = sleepType;
        this.sleepTime = sleepTime;
    }

    public int getSleepType() { return sleepType; }
    public int getSleepTime() { return sleepTime; }

    @Override
    public String toString() {
        return "K6_Sleep{type=" + sleepType + ", time=" + sleepTime + '}';
    }
}
