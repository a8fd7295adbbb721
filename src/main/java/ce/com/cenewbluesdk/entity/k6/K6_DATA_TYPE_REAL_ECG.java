/*
 * Decodes one 6-byte ECG sample from a byte array into read-only fields; there is no encoder.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 一个心电采样：时间（4，秒）、采样值（2，有符号）。
 */
public class K6_DATA_TYPE_REAL_ECG implements Serializable {
    private final int time;
    private final int value;

    public K6_DATA_TYPE_REAL_ECG(byte[] bytes) {
        time = ByteUtil.byte4ToInt(bytes);
        // Bytes 4 and 5 are copied into a new two-byte array for ByteUtil.byte2ToInt2, so the
        // input must hold at least 6 bytes.
        value = ByteUtil.byte2ToInt2(new byte[]{bytes[4], bytes[5]});
    }

    public static int getItemSize() { return 6; }

    public int getTime() { return time; }
    public int getValue() { return value; }

    @Override
    public String toString() {
        return "K6_DATA_TYPE_REAL_ECG{time=" + time + ", value=" + value + '}';
    }
}
