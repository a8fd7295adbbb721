/*
 * Decodes the screen description: width at offset 0 and height at offset 2, both read through
 * ByteUtil, then an optional colour-depth byte.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 屏幕信息：宽（2）、高（2）、色深（1）。
 */
public class K6_DATA_TYPE_HARDWARE_INFO implements Serializable {
    private final int width;
    private final int height;
    private final int rgb;

    public K6_DATA_TYPE_HARDWARE_INFO(byte[] bytes) {
        width = ByteUtil.byte2ToInt(bytes, 0);
        height = ByteUtil.byte2ToInt(bytes, 2);
        // An array of four bytes or fewer gives colour depth 0.
        rgb = bytes.length > 4 ? bytes[4] & 0xFF : 0;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRGB() { return rgb; }
}
