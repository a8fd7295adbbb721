/*
 * Carries a single language byte and packs it as a one-byte CMD_DATA payload of the LANGUAGE type.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import java.io.Serializable;

public class K6_DATA_TYPE_LANGUAGE_SETTING extends BaseData implements Serializable {
    public final byte language;

    /**
     * The default takes the value of BleSystemUtils.getSystemLanguageStatus at construction,
     * truncated to its low 8 bits.
     */
    public K6_DATA_TYPE_LANGUAGE_SETTING() {
        this.language = (byte) (BleSystemUtils.getSystemLanguageStatus() & 0xFF);
    }

    /**
     * Unboxing a null argument throws NullPointerException. The field is final, so the value
     * cannot change after construction.
     */
    public K6_DATA_TYPE_LANGUAGE_SETTING(Integer language) {
        this.language = (byte) (language.intValue() & 0xFF);
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData ceDevData = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.LANGUAGE);
        ceDevData.setData(getBytes());
        ceDevData.setItemL(getItemSize());
        ceDevData.setItemNumber(1);
        return ceDevData;
    }

    public static int getItemSize() {
        return 1;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = language;
        return bytes;
    }
}
