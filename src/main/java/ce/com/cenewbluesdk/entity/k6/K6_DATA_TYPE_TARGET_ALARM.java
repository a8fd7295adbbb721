/*
 * Holds the goal-reached reminder switch, built empty or from a byte array, and sends it as data
 * type 125 in a one-byte, one-item data command.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 达标提醒开关（1 字节）。
 */
public class K6_DATA_TYPE_TARGET_ALARM extends BaseData implements Serializable {
    public static final int DATA_TYPE = 125;
    private int onoff;

    public K6_DATA_TYPE_TARGET_ALARM() {
    }

    /**
     * An empty array gives 0; only the first byte is read.
     */
    public K6_DATA_TYPE_TARGET_ALARM(byte[] bytes) {
        onoff = bytes.length > 0 ? bytes[0] & 0xFF : 0;
    }

    public int getOnoff() { return onoff; }
    public void setOnoff(int onoff) { this.onoff = onoff; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, DATA_TYPE);
        // The switch value is cut to its low byte.
        data.setData(new byte[]{(byte) onoff});
        data.setItemL(1);
        data.setItemNumber(1);
        return data;
    }
}
