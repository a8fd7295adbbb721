/*
 * Builds the fixed 52-byte contact record sent to the device: getBytes packs the name and then the
 * phone into zero-filled slots, and toCEDevData wraps that one record as a CONTACT_ADD data
 * command.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 联系人：姓名 32 字节 + 号码 20 字节，UTF-8，不足补 0。
 */
public class K6_DATA_TYPE_CONTACT_SYNC extends BaseData implements Serializable {
    public static final int NAME_LEN = 32;
    public static final int PHONE_LEN = 20;
    private final String name;
    private final String phone;

    /**
     * Null becomes an empty string, so getBytes can encode without a null check.
     */
    public K6_DATA_TYPE_CONTACT_SYNC(String name, String phone) {
        this.name = name == null ? "" : name;
        this.phone = phone == null ? "" : phone;
    }

    public static int getItemSize() { return NAME_LEN + PHONE_LEN; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] p = phone.getBytes(StandardCharsets.UTF_8);
        int nl = Math.min(n.length, NAME_LEN);
        while (nl > 0 && nl < n.length && (n[nl] & 0xC0) == 0x80) nl--;
        System.arraycopy(n, 0, b, 0, nl);
        System.arraycopy(p, 0, b, NAME_LEN, Math.min(p.length, PHONE_LEN));
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.CONTACT_ADD);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
