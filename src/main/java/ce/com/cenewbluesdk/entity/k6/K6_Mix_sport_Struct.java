/*
 * Decodes two kinds of device sport data into one class. parse fills the sport-record fields and
 * parseRecover fills the recovery fields, leaving the other group at 0. parseRecord splits a
 * buffer into 19-byte records and decodes each one. toString prints both groups, whichever was
 * parsed.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备运动数据。
 * 运动记录（parse / parseRecord，每条 ITEM_SIZE 字节）：开始时间（4，秒）、结束时间（4，秒）、步数（4）、
 * 距离米（4）、卡路里（2）、心率（1）。getStartTime/getEndTime 返回毫秒。
 * 身体恢复记录（parseRecover，RECOVER_SIZE 字节）：记录时间（4，秒）、低强度活动分钟（2）、
 * 有活动的小时数（1）、最后活动小时（1）、训练分钟（2）。
 */
public class K6_Mix_sport_Struct implements Serializable {
    public static final int ITEM_SIZE = 19;
    public static final int RECOVER_SIZE = 10;

    private long startTime;
    private long endTime;
    private int step;
    private int distance;
    private int calories;
    private int hr;

    private int recordTime;
    private int lamMinutes;
    private int hourlyActiveCount;
    private int lastActiveHour;
    private int trainingMinutes;

    public static K6_Mix_sport_Struct parse(byte[] b) {
        K6_Mix_sport_Struct s = new K6_Mix_sport_Struct();
        // Times are read as unsigned seconds and scaled to milliseconds. parse needs at least
        // ITEM_SIZE bytes, since the heart-rate byte sits at offset 18 (4+4+4+4+2).
        s.startTime = (ByteUtil.byte4ToInt(b, 0) & 0xFFFFFFFFL) * 1000L;
        s.endTime = (ByteUtil.byte4ToInt(b, 4) & 0xFFFFFFFFL) * 1000L;
        s.step = ByteUtil.byte4ToInt(b, 8);
        s.distance = ByteUtil.byte4ToInt(b, 12);
        s.calories = ByteUtil.byte2ToInt(b, 16);
        s.hr = b[18] & 0xFF;
        return s;
    }

    /** 一段数据中的多条运动记录 */
    public static List<K6_Mix_sport_Struct> parseRecord(byte[] b) {
        List<K6_Mix_sport_Struct> list = new ArrayList<>();
        // Only whole records are decoded: a 40-byte buffer gives two records, and its last 2 bytes
        // are ignored.
        for (int pos = 0; pos + ITEM_SIZE <= b.length; pos += ITEM_SIZE) {
            // Each record is copied into its own array because parse reads from offset 0.
            byte[] one = new byte[ITEM_SIZE];
            System.arraycopy(b, pos, one, 0, ITEM_SIZE);
            list.add(parse(one));
        }
        return list;
    }

    public static K6_Mix_sport_Struct parseRecover(byte[] b) {
        K6_Mix_sport_Struct s = new K6_Mix_sport_Struct();
        // Unlike the sport times, recordTime is kept as the signed seconds value read, with no
        // millisecond scaling. The record needs RECOVER_SIZE bytes: 4+2+1+1+2.
        s.recordTime = ByteUtil.byte4ToInt(b, 0);
        s.lamMinutes = ByteUtil.byte2ToInt(b, 4);
        s.hourlyActiveCount = b[6] & 0xFF;
        s.lastActiveHour = b[7] & 0xFF;
        s.trainingMinutes = ByteUtil.byte2ToInt(b, 8);
        return s;
    }

    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public int getCalories() { return calories; }
    public int getHr() { return hr; }
    public int getRecordTime() { return recordTime; }
    public int getLamMinutes() { return lamMinutes; }
    public int getHourlyActiveCount() { return hourlyActiveCount; }
    public int getLastActiveHour() { return lastActiveHour; }
    public int getTrainingMinutes() { return trainingMinutes; }

    @Override
    public String toString() {
        return "K6_Mix_sport_Struct{start=" + startTime + ", end=" + endTime + ", step=" + step + ", distance=" + distance
                + ", calories=" + calories + ", hr=" + hr + ", recordTime=" + recordTime + ", lam=" + lamMinutes
                + ", hourlyActive=" + hourlyActiveCount + ", lastActiveHour=" + lastActiveHour
                + ", training=" + trainingMinutes + '}';
    }
}
