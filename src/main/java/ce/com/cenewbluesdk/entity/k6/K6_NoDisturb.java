/*
 * Holds one do-not-disturb window as four raw bytes, which getBytes writes back unchanged.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 一段勿扰时间：开始时、开始分、结束时、结束分（各 1 字节）。
 */
public class K6_NoDisturb implements Serializable {
    private final byte startHour;
    private final byte startMin;
    private final byte endHour;
    private final byte endMin;

    public K6_NoDisturb(byte startHour, byte startMin, byte endHour, byte endMin) {
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
    }

    public K6_NoDisturb(byte[] bytes) {
        // Reads the first four bytes; a shorter array throws, and extra bytes are ignored.
        this(bytes[0], bytes[1], bytes[2], bytes[3]);
    }

    public static int getItemSize() { return 4; }

    public byte[] getBytes() { return new byte[]{startHour, startMin, endHour, endMin}; }

    /**
     * Getters mask to 0–255, so a stored byte 0xC8 reads as 200, not -56.
     */
    public int getStartHour() { return startHour & 0xFF; }
    public int getStartMin() { return startMin & 0xFF; }
    public int getEndHour() { return endHour & 0xFF; }
    public int getEndMin() { return endMin & 0xFF; }
}
