/*
 * Reads an eight-byte counter reply: byte 0 is a flag, and bytes 4 to 7 become an int through
 * ByteUtil.byte4ToInt. Bytes 1 to 3 are not read. toCEDevData sends an eight-byte COUNTER body
 * whose first byte is 1 and whose other bytes are zero, whatever the parsed fields hold.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

public class K6_DATA_TYPE_COUNTER extends BaseData implements Serializable {
    private byte clear_flg;
    private int counter_num;

    public K6_DATA_TYPE_COUNTER() {
    }

    public K6_DATA_TYPE_COUNTER(byte[] bytes) {
        clear_flg = bytes[0];
        // Needs at least eight bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        byte[] valueByte = new byte[]{bytes[4], bytes[5], bytes[6], bytes[7]};
        counter_num = ByteUtil.byte4ToInt(valueByte);
    }

    public static int getItemSize() {
        return 8;
    }
    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        // Byte 0 is set to 1 whatever clear_flg holds, and the rest stays zero.
        bytes[0] = (byte) (1);
        return bytes;
    }

    public int getCounter_num() {
        return counter_num;
    }

    public int getFlg() {
        // Masks the flag so it reads as unsigned, in the range 0 to 255.
        return clear_flg & 0xFF;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.COUNTER);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
