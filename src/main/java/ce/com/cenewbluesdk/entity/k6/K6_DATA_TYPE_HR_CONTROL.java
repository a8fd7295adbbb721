/*
 * Decodes the heart-rate measuring state from the first byte of the array, unsigned; an empty
 * array gives 0.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 设备端心率测量控制状态：0 已停止，1 测量中。
 */
public class K6_DATA_TYPE_HR_CONTROL implements Serializable {
    public int controlState;

    public K6_DATA_TYPE_HR_CONTROL(byte[] bytes) {
        controlState = bytes.length > 0 ? bytes[0] & 0xFF : 0;
    }
}
