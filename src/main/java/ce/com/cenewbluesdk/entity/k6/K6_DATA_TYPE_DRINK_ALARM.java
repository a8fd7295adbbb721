/*
 * Encodes and decodes the 7-byte drink-reminder setting. The byte-array constructor and getBytes
 * use the same layout, and the interval is stored as a little-endian 16-bit index into INTERVALS
 * rather than as minutes. The static helpers convert between that index and the minute text shown
 * in the UI. toCEDevData wraps one record as a DRINK_ALARM data command.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

/**
 * 喝水提醒：开关、开始时、开始分、结束时、结束分、间隔（INTERVALS 的下标，与界面的列表一致，2 字节）。
 */
public class K6_DATA_TYPE_DRINK_ALARM extends BaseData implements Serializable {
    /** 可选的提醒间隔（分钟），界面按这些值显示 */
    public static final int[] INTERVALS = {30, 60, 90, 120, 150, 180};

    private int onoff;
    private int start_hour;
    private int start_min;
    private int end_hour;
    private int end_min;
    private int interval;

    public K6_DATA_TYPE_DRINK_ALARM() {
    }

    public K6_DATA_TYPE_DRINK_ALARM(int onoff, int start_hour, int start_min, int end_hour, int end_min, int interval) {
        this.onoff = onoff;
        this.start_hour = start_hour;
        this.start_min = start_min;
        this.end_hour = end_hour;
        this.end_min = end_min;
        this.interval = interval;
    }

    /**
     * Needs at least 7 bytes. Each field is read unsigned, and the interval is read low byte
     * first, so 0x03,0x00 gives index 3 (120 minutes).
     */
    public K6_DATA_TYPE_DRINK_ALARM(byte[] bytes) {
        onoff = bytes[0] & 0xFF;
        start_hour = bytes[1] & 0xFF;
        start_min = bytes[2] & 0xFF;
        end_hour = bytes[3] & 0xFF;
        end_min = bytes[4] & 0xFF;
        interval = (bytes[5] & 0xFF) | ((bytes[6] & 0xFF) << 8);
    }

    public static int getItemSize() { return 7; }

    public byte[] getBytes() {
        // Each int is cut to its low byte, and the interval is split into its low byte and then
        // its high byte, matching the byte-array constructor.
        return new byte[]{(byte) onoff, (byte) start_hour, (byte) start_min, (byte) end_hour, (byte) end_min,
                (byte) interval, (byte) (interval >> 8)};
    }

    /** 间隔（下标）的显示文本（分钟）；越界时显示最小间隔 */
    public static String getShowInterVal(int interval) {
        // Index 2 gives "90"; -1 and 6 both fall back to index 0 and give "30".
        return String.valueOf(INTERVALS[interval < 0 || interval >= INTERVALS.length ? 0 : interval]);
    }

    /** 显示文本（分钟）对应的下标；不在列表中时为 0 */
    public static int getIntervalByShowStr(String str) {
        // All non-digits are removed first, so text like "60 min" becomes "60" and maps to index
        // 1. Text with no matching number, or with extra digits, returns 0.
        String minutes = str.replaceAll("[^0-9]", "");
        for (int i = 0; i < INTERVALS.length; i++) {
            if (String.valueOf(INTERVALS[i]).equals(minutes)) return i;
        }
        return 0;
    }

    public int getOnoff() { return onoff; }
    public void setOnoff(int onoff) { this.onoff = onoff; }
    public int getStart_hour() { return start_hour; }
    public void setStart_hour(int start_hour) { this.start_hour = start_hour; }
    public int getStart_min() { return start_min; }
    public void setStart_min(int start_min) { this.start_min = start_min; }
    public int getEnd_hour() { return end_hour; }
    public void setEnd_hour(int end_hour) { this.end_hour = end_hour; }
    public int getEnd_min() { return end_min; }
    public void setEnd_min(int end_min) { this.end_min = end_min; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.DRINK_ALARM);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
