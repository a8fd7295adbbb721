/*
 * Encodes and decodes the 10-byte app sport status: type and status bytes at offsets 0 and 1, then
 * time and distance as 4-byte values written through ByteUtil at offsets 2 and 6. The byte-array
 * constructor reads the same offsets that getBytes writes. toCEDevData wraps one record as an
 * APP_SPORT data command.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * APP 运动状态：运动类型（1）、状态（1，0 结束 1 运动中 2 暂停）、时长秒（4）、距离米（4）。
 */
public class K6_SEND_APP_SPORT_STRUCT extends BaseData implements Serializable {
    private final int type;
    private final int status;
    private final int time;
    private final int distance;

    public K6_SEND_APP_SPORT_STRUCT(int type, int status, int time, int distance) {
        this.type = type;
        this.status = status;
        this.time = time;
        this.distance = distance;
    }

    public K6_SEND_APP_SPORT_STRUCT(byte[] b) {
        // Type and status are read unsigned; the array needs at least 10 bytes.
        this(b[0] & 0xFF, b[1] & 0xFF, ByteUtil.byte4ToInt(b, 2), ByteUtil.byte4ToInt(b, 6));
    }

    public int getType() { return type; }
    public int getStatus() { return status; }
    public int getTime() { return time; }
    public int getDistance() { return distance; }

    public static int getItemSize() { return 10; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        // Type and status keep only their low byte.
        b[0] = (byte) type;
        b[1] = (byte) status;
        ByteUtil.putInt4(b, 2, time);
        ByteUtil.putInt4(b, 6, distance);
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.APP_SPORT);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
