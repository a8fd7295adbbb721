/*
 * Builds a variable-length music-control command: one control byte followed by its parameter
 * bytes, sent as a single MUSIC_CONTROL item whose item length is the whole frame.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 音乐控制：控制码（1）+ 参数（如音量：当前值、最大值）。
 */
public class K6_DATA_TYPE_MUSIC_CONTROL extends BaseData implements Serializable {
    /** 控制码：音量 */
    public static final int CONTROL_VOLUME = 10;
    private final int control;
    private final byte[] values;

    public K6_DATA_TYPE_MUSIC_CONTROL(int control, byte[] values) {
        this.control = control;
        // The given array is stored as is, not copied, so later changes by the caller alter what
        // is sent. Null becomes an empty array.
        this.values = values == null ? new byte[0] : values;
    }

    public int getControl() { return control; }
    public byte[] getValues() { return values; }

    public byte[] getBytes() {
        byte[] b = new byte[1 + values.length];
        b[0] = (byte) control;
        System.arraycopy(values, 0, b, 1, values.length);
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] b = getBytes();
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.MUSIC_CONTROL);
        data.setData(b);
        // The item length follows the frame size: volume 5 of 15 gives {10, 5, 15} and an item
        // length of 3.
        data.setItemL(b.length);
        data.setItemNumber(1);
        return data;
    }
}
