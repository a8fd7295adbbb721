/*
 * Decodes one 6-byte blood-oxygen record from a byte array into read-only fields.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 一条血氧记录：时间（4，秒）、血氧值（1）、结束标志（1，1 表示本次测量结束）。
 */
public class K6_DATA_TYPE_REAL_O2 implements Serializable {
    private final int time;
    private final int value;
    private final boolean end;

    public K6_DATA_TYPE_REAL_O2(byte[] bytes) {
        time = ByteUtil.byte4ToInt(bytes);
        value = bytes[4] & 0xFF;
        // Any nonzero flag byte, not only 1, marks the measurement as ended. The array needs at
        // least 6 bytes.
        end = bytes[5] != 0;
    }

    public static int getItemSize() { return 6; }

    public int getTime() { return time; }
    public int getValue() { return value; }
    public boolean isEnd() { return end; }

    @Override
    public String toString() {
        return "K6_DATA_TYPE_REAL_O2{time=" + time + ", value=" + value + ", end=" + end + '}';
    }
}
