/*
 * Carries a single on/off byte for the call alarm. It can be built from an int or from a received
 * body, or left at zero. It is packed into a one-byte CALL_ALARM packet.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_CALL_ALARM extends BaseData implements Serializable {
    public byte onoff;

    public K6_DATA_TYPE_CALL_ALARM() {
    }

    public K6_DATA_TYPE_CALL_ALARM(int onoff) {
        // Keeps only the low eight bits, so 257 becomes 1 and 255 is stored as (byte) -1.
        this.onoff = (byte) (onoff & 0xFF);
    }

    public K6_DATA_TYPE_CALL_ALARM(byte[] bytes) {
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
        // Returns 0 to 255; the public field and setOnoff hold the raw signed byte.
        return onoff & 0xFF;
    }

    public void setOnoff(byte onoff) {
        this.onoff = onoff;
    }

    @Override
    public CEDevData toCEDevData() {
        // The packet has one item, and its length equals the one-byte body.
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.CALL_ALARM);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
