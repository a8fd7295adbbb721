/*
 * Decodes one 12-byte GPS point. The coordinates arrive as integers scaled by 10^6 and are divided
 * back to degrees.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 一个 GPS 点：时间（4，秒）、经度×10^6（4）、纬度×10^6（4）。
 */
public class K6_GPS implements Serializable {
    private final int time;
    private final double longitude;
    private final double latitude;

    public K6_GPS(byte[] bytes) {
        time = ByteUtil.byte4ToInt(bytes, 0);
        // For example, a raw 116397000 becomes 116.397 degrees.
        longitude = ByteUtil.byte4ToInt(bytes, 4) / 1e6;
        latitude = ByteUtil.byte4ToInt(bytes, 8) / 1e6;
    }

    public static int getItemSize() { return 12; }

    public int getTime() { return time; }
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
}
