/*
 * Splits a byte array into consecutive 6-byte temperature records and turns each into an immutable
 * time in milliseconds and a Celsius value.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条体温记录：时间（4，秒）、温度×100（2，有符号，℃）。getTime 返回毫秒。
 */
public class K6_TempStruct implements Serializable {
    public static final int ITEM_SIZE = 6;
    private final long time;
    private final float tempValue;

    public K6_TempStruct(long time, float tempValue) {
        this.time = time;
        this.tempValue = tempValue;
    }

    public static ArrayList<K6_TempStruct> parseFloat(byte[] bytes) {
        ArrayList<K6_TempStruct> list = new ArrayList<>();
        // Only whole records are read: 13 bytes give two records and the last byte is skipped. An
        // empty array gives an empty list.
        for (int pos = 0; pos + ITEM_SIZE <= bytes.length; pos += ITEM_SIZE) {
            long sec = ByteUtil.byte4ToInt(bytes, pos) & 0xFFFFFFFFL;
            int raw = ByteUtil.byte2ToInt2(new byte[]{bytes[pos + 4], bytes[pos + 5]});
            // Seconds become milliseconds and the raw reading is divided by 100, so a raw value of
            // 3650 becomes 36.5.
            list.add(new K6_TempStruct(sec * 1000L, raw / 100f));
        }
        return list;
    }

    public long getTime() { return time; }
    public float getTempValue() { return tempValue; }

    @Override
    public String toString() {
        return "K6_TempStruct{time=" + time + ", tempValue=" + tempValue + '}';
    }
}
