/*
 * Holds the automatic heart-rate and blood-oxygen measurement settings and packs them into the
 * 3-byte HEART_AUTO_SWITCH data command. Every constructor funnels into the three-int one.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 自动测量开关：心率开关、血氧开关、测量间隔（分钟）。字节顺序同字段顺序，共 3 字节。
 */
public class K6_DATA_TYPE_HEART_AUTO_SWITCH extends BaseData implements Serializable {
    private int autoHROnoff;
    private int autoO2onoff;
    /**
     * Kept as a signed byte, so getTimeInterval returns -56 for an interval of 200, while toString
     * masks it back to 200.
     */
    private byte timeInterval;

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff, int autoO2onoff, int timeInterval) {
        this.autoHROnoff = autoHROnoff;
        this.autoO2onoff = autoO2onoff;
        this.timeInterval = (byte) timeInterval;
    }

    /**
     * SendBlueToothData 的参数顺序：心率开关、保留（0）、间隔、血氧开关。
     */
    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff, int reserved, int timeInterval, int autoO2onoff) {
        // The reserved value is dropped and the arguments are reordered, so (1, 0, 30, 1) stores
        // hr 1, o2 1 and interval 30.
        this(autoHROnoff, autoO2onoff, timeInterval);
    }

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(byte[] bytes) {
        // Reads the wire order hr, o2, interval. The first byte is required; a missing second or
        // third byte becomes 0.
        this(bytes[0] & 0xFF, bytes.length > 1 ? bytes[1] & 0xFF : 0, bytes.length > 2 ? bytes[2] & 0xFF : 0);
    }

    public int getAutoHROnoff() { return autoHROnoff; }
    public void setAutoHROnoff(int autoHROnoff) { this.autoHROnoff = autoHROnoff; }
    public int getAutoO2noff() { return autoO2onoff; }
    public void setAutoO2noff(int autoO2onoff) { this.autoO2onoff = autoO2onoff; }
    public byte getTimeInterval() { return timeInterval; }
    public void setTimeInterval(int timeInterval) { this.timeInterval = (byte) timeInterval; }

    public static int getItemSize() { return 3; }

    /**
     * The byte order matches the byte-array constructor, so a decoded object re-encodes to the
     * same first three bytes.
     */
    public byte[] getBytes() { return new byte[]{(byte) autoHROnoff, (byte) autoO2onoff, timeInterval}; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.HEART_AUTO_SWITCH);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }

    @Override
    public String toString() {
        return "K6_DATA_TYPE_HEART_AUTO_SWITCH{hr=" + autoHROnoff + ", o2=" + autoO2onoff + ", interval=" + (timeInterval & 0xFF) + '}';
    }
}
