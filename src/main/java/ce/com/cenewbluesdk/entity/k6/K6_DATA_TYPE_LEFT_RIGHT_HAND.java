/*
 * Wraps a left/right-hand control type read from a device payload and describes an 8-byte,
 * one-item CMD_DATA record of the LEFT_RIGHT_HAND type.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_LEFT_RIGHT_HAND extends BaseData implements Serializable {
    private byte controlType;

    /**
     * Only the first byte is read, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public K6_DATA_TYPE_LEFT_RIGHT_HAND(byte[] bytes) {
        this.controlType = bytes[0];
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData ceDevData = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.LEFT_RIGHT_HAND);
        ceDevData.setData(getBytes());
        ceDevData.setItemL(getItemSize());
        ceDevData.setItemNumber(1);
        return ceDevData;
    }

    public static int getItemSize() {
        return 8;
    }

    public byte[] getBytes() {
        return new byte[getItemSize()];
    }

    /**
     * Returns the stored byte as unsigned, in the range 0 to 255.
     */
    public int getControlType() {
        return controlType & 0xFF;
    }
}
