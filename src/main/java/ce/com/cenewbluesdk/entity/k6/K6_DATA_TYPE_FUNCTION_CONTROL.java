/*
 * Decodes the device's feature-support bitmask. The constructor folds up to four bytes into one
 * int, low byte first, and each isXxx accessor tests a single bit of it.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 设备功能支持表：按位表示，第 0 字节 bit0~7、第 1 字节 bit0~2，缺少的字节按 0 处理。
 */
public class K6_DATA_TYPE_FUNCTION_CONTROL implements Serializable {
    public static final int BIT_BP = 0;
    public static final int BIT_HRV = 1;
    public static final int BIT_TEMPERATURE = 2;
    public static final int BIT_GAME = 3;
    public static final int BIT_GESTURE_MUSIC = 4;
    public static final int BIT_GESTURE = 5;
    public static final int BIT_INCOMING_CALL = 6;
    public static final int BIT_LEFT_RIGHT_HAND = 7;
    public static final int BIT_NOTIFY = 8;
    public static final int BIT_O2_AUTO = 9;
    public static final int BIT_TOUCH_SCREEN = 10;

    private final int flags;

    /**
     * Byte i fills bits 8*i to 8*i+7, so BIT_NOTIFY (8) is bit 0 of byte 1. A one-byte array
     * leaves bits 8 and above at 0, so those accessors return false. Bytes past the fourth are
     * ignored.
     */
    public K6_DATA_TYPE_FUNCTION_CONTROL(byte[] bytes) {
        int f = 0;
        for (int i = 0; i < Math.min(bytes.length, 4); i++) {
            f |= (bytes[i] & 0xFF) << (8 * i);
        }
        flags = f;
    }

    /**
     * Flags are fixed at construction, so each accessor gives the same answer for the object's
     * whole life.
     */
    private boolean bit(int n) { return (flags & (1 << n)) != 0; }

    public boolean isHasBp() { return bit(BIT_BP); }
    public boolean isHasHrvSupported() { return bit(BIT_HRV); }
    public boolean isHasTemperature() { return bit(BIT_TEMPERATURE); }
    public boolean isHasGame() { return bit(BIT_GAME); }
    public boolean isHasGestureControlMusic() { return bit(BIT_GESTURE_MUSIC); }
    public boolean isHasGestureSupported() { return bit(BIT_GESTURE); }
    public boolean isHasIncomingCallSupported() { return bit(BIT_INCOMING_CALL); }
    public boolean isHasLeftRightHandSupported() { return bit(BIT_LEFT_RIGHT_HAND); }
    public boolean isHasNotifySupported() { return bit(BIT_NOTIFY); }
    public boolean isO2AutoSwitch() { return bit(BIT_O2_AUTO); }
    public boolean isTouchScreen() { return bit(BIT_TOUCH_SCREEN); }

    @Override
    public String toString() {
        // Prints the raw mask in hex. For example, 0x105 means bits 0, 2 and 8 are set: BP,
        // temperature and notify.
        return "K6_DATA_TYPE_FUNCTION_CONTROL{flags=0x" + Integer.toHexString(flags) + '}';
    }
}
