/*
 * Reads a device name sent by the watch, stores it in shared preferences, and builds an outgoing
 * packet of the BLE_NAME type. The constructor takes the bytes up to the first zero byte and
 * decodes them as UTF-8. It saves the name only when it is non-empty. toCEDevData wraps the fixed
 * eight-byte body from getBytes as a single item.
 */
package ce.com.cenewbluesdk.entity.k6;

import android.text.TextUtils;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class K6_DATA_TYPE_BLE_NAME extends BaseData implements Serializable {

    public K6_DATA_TYPE_BLE_NAME(byte[] bytes) {
        try {
            int i = 0;
            // Stops at the first zero byte, so i becomes the name's length; {'A','B',0,...} gives
            // i = 2 and the name "AB".
            for (; i < bytes.length; i++)
                if (bytes[i] == (byte) 0)
                    break;
            // Without a terminating zero byte the name is treated as empty
            if (i >= bytes.length)
                i = 0;
            byte[] result = new byte[i];
            System.arraycopy(bytes, 0, result, 0, i);

            String name = new String(result, "UTF-8");
            // An empty result, from a leading zero byte or a missing terminator, leaves the stored
            // device name as it was.
            if (!TextUtils.isEmpty(name)) {
                CEBlueSharedPreference.setDeviceName(name);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this path is not expected;
            // it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
    public static int getItemSize() {
        return 8;
    }
    public byte[] getBytes() {
        // The body is eight zero bytes; only its length and the BLE_NAME type are sent.
        byte[] bytes = new byte[getItemSize()];
        return bytes;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.BLE_NAME);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
