/*
 * Holds one alarm in its 24-byte wire form: four single-byte fields followed by a 20-byte
 * zero-padded name. Both constructors and getBytes use that layout, and toString strips the zero
 * padding with trim.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 一个闹钟：重复（1，bit0~6 为周一~周日，bit7 为单次）、时（1）、分（1）、开关（1）、名称（NAME_LEN 字节，UTF-8，补 0）。
 */
public class K6_SendAlarmInfoStruct implements Serializable {
    public static final int NAME_LEN = 20;
    private byte week_repeat;
    private byte hour;
    private byte min;
    private byte switchState;
    /**
     * The constructors always size it to NAME_LEN, but setName may replace it with an array of any
     * length.
     */
    private byte[] name = new byte[NAME_LEN];

    public K6_SendAlarmInfoStruct(byte week_repeat, int hour, int min, byte switchState, String name) {
        this.week_repeat = week_repeat;
        this.hour = (byte) hour;
        this.min = (byte) min;
        this.switchState = switchState;
        byte[] n = (name == null ? "" : name).getBytes(StandardCharsets.UTF_8);
        // Names longer than 20 UTF-8 bytes are cut at byte 20; shorter ones leave the rest of the
        // field at 0.
        System.arraycopy(n, 0, this.name, 0, Math.min(n.length, NAME_LEN));
    }

    public K6_SendAlarmInfoStruct(byte[] b) {
        week_repeat = b[0];
        hour = b[1];
        min = b[2];
        switchState = b[3];
        // An array shorter than 24 bytes fills only part of the name and leaves the rest at 0.
        System.arraycopy(b, 4, name, 0, Math.min(NAME_LEN, b.length - 4));
    }

    public static int getItemSize() { return 4 + NAME_LEN; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        b[0] = week_repeat;
        b[1] = hour;
        b[2] = min;
        b[3] = switchState;
        // Copies at most NAME_LEN bytes, so a longer name array from setName is cut, and a shorter
        // one leaves zeros.
        System.arraycopy(name, 0, b, 4, Math.min(name.length, NAME_LEN));
        return b;
    }

    public byte getWeek_repeat() { return week_repeat; }
    public void setWeek_repeat(byte week_repeat) { this.week_repeat = week_repeat; }
    public byte getHour() { return hour; }
    public void setHour(byte hour) { this.hour = hour; }
    public byte getMin() { return min; }
    public void setMin(byte min) { this.min = min; }
    public byte getSwitchState() { return switchState; }
    public void setSwitchState(byte switchState) { this.switchState = switchState; }
    /** 名称字节（补 0 到 NAME_LEN） */
    public byte[] getName() { return name; }
    public void setName(byte[] name) { this.name = name == null ? new byte[NAME_LEN] : name; }

    /** 用于比较两个闹钟是否相同（时间、重复、名称） */
    @Override
    public String toString() {
        return (hour & 0xFF) + ":" + (min & 0xFF) + " " + (week_repeat & 0xFF) + " "
                + new String(name, StandardCharsets.UTF_8).trim();
    }
}
