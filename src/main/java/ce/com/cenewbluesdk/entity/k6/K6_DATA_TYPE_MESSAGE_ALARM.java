/*
 * Holds the on/off byte for message alerts and converts it to and from a one-byte CMD_DATA payload
 * of the MESSAGE_ALARM type.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_MESSAGE_ALARM extends BaseData implements Serializable {

    public byte onoff;

    public K6_DATA_TYPE_MESSAGE_ALARM() {
    }

    /**
     * Only the low 8 bits of the int are kept, so 257 becomes 1.
     */
    public K6_DATA_TYPE_MESSAGE_ALARM(int onoff) {
        this.onoff = (byte) (onoff & 0xFF);
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData ceDevData = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.MESSAGE_ALARM);
        ceDevData.setData(getBytes());
        ceDevData.setItemL(getItemSize());
        ceDevData.setItemNumber(1);
        return ceDevData;
    }

    /**
     * Reads the first byte only, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public K6_DATA_TYPE_MESSAGE_ALARM(byte[] bytes) {
        this.onoff = bytes[0];
    }

    public static int getItemSize() {
        return 1;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = onoff;
        return bytes;
    }

    public int getOnoff() {
        return onoff & 0xFF;
    }

    /**
     * Stores the byte unchanged, so after setting -1, getOnoff returns 255.
     */
    public void setOnoff(byte onoff) {
        this.onoff = onoff;
    }
}
