/*
 * Decodes the screen-wake mode from the first byte of the array, read unsigned; an empty array
 * gives 0.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 设备上报的亮屏方式（1 字节）。
 */
public class K6_DATA_TYPE_SET_LIGHTEN implements Serializable {
    private final int controlType;

    public K6_DATA_TYPE_SET_LIGHTEN(byte[] bytes) {
        controlType = bytes.length > 0 ? bytes[0] & 0xFF : 0;
    }

    public int getControlType() { return controlType; }
}
