/*
 * Turns a run of 5-byte heart-rate records into objects. parse walks the buffer one record at a
 * time and converts each time from seconds to milliseconds.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条心率（或心率变异）记录：时间（4，秒）、数值（1）。getTime 返回毫秒。
 */
public class K6_HeartStruct implements Serializable {
    public static final int ITEM_SIZE = 5;
    private final long time;
    private final int heartNums;

    public K6_HeartStruct(long time, int heartNums) {
        this.time = time;
        this.heartNums = heartNums;
    }

    /** 解析连续的记录，末尾不足一条的字节忽略 */
    public static ArrayList<K6_HeartStruct> parse(byte[] bytes) {
        ArrayList<K6_HeartStruct> list = new ArrayList<>();
        // Only whole records are read: an 11-byte buffer yields two records, and its last byte is
        // ignored.
        for (int pos = 0; pos + ITEM_SIZE <= bytes.length; pos += ITEM_SIZE) {
            // Masking treats the time as unsigned before multiplying by 1000, so a raw -1 becomes
            // 4294967295 seconds rather than a negative time.
            long sec = ByteUtil.byte4ToInt(bytes, pos) & 0xFFFFFFFFL;
            list.add(new K6_HeartStruct(sec * 1000L, bytes[pos + 4] & 0xFF));
        }
        return list;
    }

    public long getTime() { return time; }
    public int getHeartNums() { return heartNums; }

    @Override
    public String toString() {
        return "K6_HeartStruct{time=" + time + ", heartNums=" + heartNums + '}';
    }
}
