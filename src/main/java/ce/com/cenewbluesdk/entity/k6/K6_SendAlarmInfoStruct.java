package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 一个闹钟：重复（1，bit0~6 为周一~周日，bit7 为单次）、时（1）、分（1）、开关（1）、名称（NAME_LEN，UTF-8）。
 */
public class K6_SendAlarmInfoStruct implements Serializable {
    public static final int NAME_LEN = 16;
    private byte week_repeat;
    private final byte hour;
    private final byte min;
    private byte switchState;
    private final String name;

    public K6_SendAlarmInfoStruct(byte week_repeat, int hour, int min, byte switchState, String name) {
        this.week_repeat = week_repeat;
        this.hour = (byte) hour;
        this.min = (byte) min;
        this.switchState = switchState;
        this.name = name == null ? "" : name;
    }

    public K6_SendAlarmInfoStruct(byte[] b) {
        this(b[0], b[1] & 0xFF, b[2] & 0xFF, b[3], readName(b));
    }

    private static String readName(byte[] b) {
        int len = 0;
        while (len < NAME_LEN && 4 + len < b.length && b[4 + len] != 0) len++;
        return new String(b, 4, len, StandardCharsets.UTF_8);
    }

    public static int getItemSize() { return 4 + NAME_LEN; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        b[0] = week_repeat;
        b[1] = hour;
        b[2] = min;
        b[3] = switchState;
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(n, 0, b, 4, Math.min(n.length, NAME_LEN));
        return b;
    }

    public byte getWeek_repeat() { return week_repeat; }
    public void setWeek_repeat(byte week_repeat) { this.week_repeat = week_repeat; }
    public byte getHour() { return hour; }
    public byte getMin() { return min; }
    public byte getSwitchState() { return switchState; }
    public void setSwitchState(byte switchState) { this.switchState = switchState; }
    public String getName() { return name; }

    /** 用于比较两个闹钟是否相同（时间、重复、名称） */
    @Override
    public String toString() {
        return (hour & 0xFF) + ":" + (min & 0xFF) + " " + (week_repeat & 0xFF) + " " + name;
    }
}
