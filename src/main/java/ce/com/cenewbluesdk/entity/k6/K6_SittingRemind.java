/*
 * Mutable sitting-reminder settings that round-trip through a fixed 7-byte layout. The byte-array
 * constructor decodes a device payload and the setters let the app change fields. getBytes and
 * toCEDevData encode the fields back in the same order as one SITTING_REMIND item.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 久坐提醒：总开关、午休免打扰、重复（bit0~6 周一~周日）、开始时、开始分、结束时、结束分（各 1 字节）。
 */
public class K6_SittingRemind extends BaseData implements Serializable {
    private int switch_flag;
    private int noon_onoff;
    private int repeat;
    private int start_time_hour;
    private int start_time_min;
    private int end_time_hour;
    private int end_time_min;

    /**
     * Leaves every field at zero until the setters are called.
     */
    public K6_SittingRemind() {
    }

    public K6_SittingRemind(int switch_flag, int noon_onoff, int repeat, int start_time_hour, int start_time_min,
                            int end_time_hour, int end_time_min) {
        this.switch_flag = switch_flag;
        this.noon_onoff = noon_onoff;
        this.repeat = repeat;
        this.start_time_hour = start_time_hour;
        this.start_time_min = start_time_min;
        this.end_time_hour = end_time_hour;
        this.end_time_min = end_time_min;
    }

    public K6_SittingRemind(byte[] b) {
        // Masking with 0xFF turns each signed byte into 0..255, so 0xFF reads as 255 rather than
        // -1. The array must hold at least 7 bytes, or an ArrayIndexOutOfBoundsException is
        // thrown; bytes past index 6 are ignored.
        this(b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF, b[4] & 0xFF, b[5] & 0xFF, b[6] & 0xFF);
    }

    /**
     * Matches the seven single-byte fields written by getBytes.
     */
    public static int getItemSize() { return 7; }

    public byte[] getBytes() {
        // Each value is cut to its low 8 bits, so an hour of 256 would be sent as 0.
        return new byte[]{(byte) switch_flag, (byte) noon_onoff, (byte) repeat, (byte) start_time_hour,
                (byte) start_time_min, (byte) end_time_hour, (byte) end_time_min};
    }

    public int getSwitch_flag() { return switch_flag; }
    public void setSwitch_flag(int v) { switch_flag = v; }
    public int getNoon_onoff() { return noon_onoff; }
    public void setNoon_onoff(int v) { noon_onoff = v; }
    /**
     * Unlike the other getters, this one narrows to byte, so a repeat mask of 0x80 or more comes
     * back negative. The bit pattern is kept, but comparing it with ints above 127 gives a
     * different result.
     */
    public byte getRepeat() { return (byte) repeat; }
    public void setRepeat(int v) { repeat = v; }
    public int getStart_time_hour() { return start_time_hour; }
    public void setStart_time_hour(int v) { start_time_hour = v; }
    public int getStart_time_min() { return start_time_min; }
    public void setStart_time_min(int v) { start_time_min = v; }
    public int getEnd_time_hour() { return end_time_hour; }
    public void setEnd_time_hour(int v) { end_time_hour = v; }
    public int getEnd_time_min() { return end_time_min; }
    public void setEnd_time_min(int v) { end_time_min = v; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.SITTING_REMIND);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
