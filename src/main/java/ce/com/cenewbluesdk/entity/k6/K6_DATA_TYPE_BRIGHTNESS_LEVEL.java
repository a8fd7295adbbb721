/*
 * Holds a brightness level read from the first byte of a received body. It writes the level back
 * into byte 0 of an eight-byte body tagged BRIGHTNESS, with the other bytes zero.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_BRIGHTNESS_LEVEL extends BaseData implements Serializable {
    private byte level;

    public K6_DATA_TYPE_BRIGHTNESS_LEVEL(byte[] bytes) {
        // Only byte 0 is read; an empty array throws ArrayIndexOutOfBoundsException.
        level = bytes[0];
    }

    public static int getItemSize() {
        return 8;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = level;
        return bytes;
    }

    public int getLevel() {
        // Masks the byte so it reads as unsigned, so a stored (byte) 0xC8 gives 200 rather than
        // -56.
        return level & 0xFF;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.BRIGHTNESS);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
