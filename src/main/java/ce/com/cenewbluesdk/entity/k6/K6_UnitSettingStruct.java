/*
 * Sends three unit-setting values, in constructor order, as one 3-byte UNIT_SETTING data item;
 * each value is cut to its low 8 bits.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 单位设置，三个 1 字节值，按构造参数顺序发送。
 */
public class K6_UnitSettingStruct extends BaseData implements Serializable {
    private final int first;
    private final int second;
    private final int third;

    public K6_UnitSettingStruct(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public byte[] getBytes() { return new byte[]{(byte) first, (byte) second, (byte) third}; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.UNIT_SETTING);
        data.setData(getBytes());
        // Fixed at 3 because getBytes always returns exactly three bytes; the two must change
        // together.
        data.setItemL(3);
        data.setItemNumber(1);
        return data;
    }
}
