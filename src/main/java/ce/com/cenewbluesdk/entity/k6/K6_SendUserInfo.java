/*
 * Holds one user's profile as immutable fields and serializes it into a fixed 11-byte record.
 * toCEDevData wraps the output of getBytes as a single USER_INFO item of getItemSize bytes.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 用户信息：用户 id（4）、性别（1）、年龄（1）、身高 cm（2）、体重 kg（2）、保留（1）。
 */
public class K6_SendUserInfo extends BaseData implements Serializable {
    private final int userId;
    private final int sex;
    private final int age;
    private final int height;
    private final int weight;
    private final int reserved;

    public K6_SendUserInfo(int userId, int sex, int age, int height, int weight, int reserved) {
        this.userId = userId;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.reserved = reserved;
    }

    /**
     * This is the sum of the field widths, 4 + 1 + 1 + 2 + 2 + 1 = 11. Both the buffer in getBytes
     * and the item length in toCEDevData depend on it.
     */
    public static int getItemSize() { return 11; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        ByteUtil.putInt4(b, 0, userId);
        // Single-byte fields keep only their low 8 bits, so an age of 300 would be sent as 44.
        b[4] = (byte) sex;
        b[5] = (byte) age;
        ByteUtil.putInt2(b, 6, height);
        ByteUtil.putInt2(b, 8, weight);
        b[10] = (byte) reserved;
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.USER_INFO);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
