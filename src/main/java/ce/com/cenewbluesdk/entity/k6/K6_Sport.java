/*
 * Decodes one 18-byte daily activity record into read-only fields read at offsets 0, 4, 8, 12 and
 * 16.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 一段日常运动统计：开始时间（4，秒）、步数（4）、距离米（4）、卡路里（4）、时长分钟（2）。
 */
public class K6_Sport implements Serializable {
    /**
     * Equals 4 + 4 + 4 + 4 + 2, the byte widths of the record's fields.
     */
    public static final int ITEM_SIZE = 18;
    private final long starTime;
    private final int walkSteps;
    private final int distance;
    private final int calories;
    private final int duration;

    public K6_Sport(byte[] b) {
        // The mask widens the 4-byte value as unsigned, so a raw 0xFFFFFFFF becomes 4294967295
        // instead of -1. The other fields stay signed ints.
        starTime = ByteUtil.byte4ToInt(b, 0) & 0xFFFFFFFFL;
        walkSteps = ByteUtil.byte4ToInt(b, 4);
        distance = ByteUtil.byte4ToInt(b, 8);
        calories = ByteUtil.byte4ToInt(b, 12);
        duration = ByteUtil.byte2ToInt(b, 16);
    }

    public long getStarTime() { return starTime; }
    public int getWalkSteps() { return walkSteps; }
    public int getDistance() { return distance; }
    public int getCalories() { return calories; }
    public int getDuration() { return duration; }

    @Override
    public String toString() {
        return "K6_Sport{start=" + starTime + ", steps=" + walkSteps + ", distance=" + distance
                + ", calories=" + calories + ", duration=" + duration + '}';
    }
}
