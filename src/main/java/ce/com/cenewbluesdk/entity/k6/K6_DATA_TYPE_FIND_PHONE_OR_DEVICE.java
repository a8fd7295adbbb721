/*
 * Carries a one-byte on/off flag for finding the phone or the device. It can be set from an int or
 * from a received body, or left at zero. It is sent as a single one-byte item tagged FIND_PHONE.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_FIND_PHONE_OR_DEVICE extends BaseData implements Serializable {
    public byte onoff;

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE() {
    }

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(int onoff) {
        // Keeps only the low eight bits, so 256 becomes 0 and 255 is stored as (byte) -1.
        this.onoff = (byte) (onoff & 0xFF);
    }

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(byte[] bytes) {
        // Reads only byte 0; an empty array throws ArrayIndexOutOfBoundsException.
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
        // Reads the byte as unsigned, so the (byte) -1 stored for 255 comes back as 255.
        return onoff & 0xFF;
    }

    public void setOnoff(byte onoff) {
        this.onoff = onoff;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.FIND_PHONE);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
