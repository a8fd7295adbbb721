/*
 * Carries the one-byte gesture control type, built either from a value or from a byte array, and
 * sends it as data type 44 in a single-item data command.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 手势控制配置：1 字节控制类型（0 关闭）。
 */
public class K6_DATA_TYPE_GESTURE_CONFIG extends BaseData implements Serializable {
    public static final int DATA_TYPE = 44;
    private int controlType;

    public K6_DATA_TYPE_GESTURE_CONFIG(int controlType) {
        this.controlType = controlType;
    }

    /**
     * An empty array yields type 0 instead of throwing; only the first byte is read.
     */
    public K6_DATA_TYPE_GESTURE_CONFIG(byte[] bytes) {
        this.controlType = bytes.length > 0 ? bytes[0] & 0xFF : 0;
    }

    public int getControlType() { return controlType; }

    public static int getItemSize() { return 1; }

    /**
     * The type is cut to its low byte, so values above 255 wrap.
     */
    public byte[] getBytes() { return new byte[]{(byte) controlType}; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, DATA_TYPE);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
