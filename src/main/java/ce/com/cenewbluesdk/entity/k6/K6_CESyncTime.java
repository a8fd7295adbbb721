/*
 * Encodes a time sync into an 8-byte payload. Milliseconds become whole seconds, the millisecond
 * zone offset becomes minutes, and two single format bytes follow. getCurrentTime builds one from
 * the clock, the default zone and the stored display settings.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * 同步时间：UTC 秒（4）、时区偏移分钟（2，有符号）、时间格式（1，0=24h 1=12h）、日期格式（1）。
 */
public class K6_CESyncTime extends BaseData implements Serializable {
    private final long time;
    private final int offset;
    private byte format;
    private final byte mdFormat;

    /**
     * @param time   毫秒时间
     * @param offset 时区偏移（毫秒）
     */
    public K6_CESyncTime(long time, int offset, byte format, byte mdFormat) {
        this.time = time;
        this.offset = offset;
        this.format = format;
        this.mdFormat = mdFormat;
    }

    /** 当前时间，格式取自 CEBlueSharedPreference */
    public static K6_CESyncTime getCurrentTime() {
        long now = System.currentTimeMillis();
        // TimeZone.getOffset(now) includes daylight saving at that moment, so the offset sent
        // matches the current local time.
        return new K6_CESyncTime(now, TimeZone.getDefault().getOffset(now),
                (byte) ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference.getAppTimeDisplay(),
                (byte) ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference.getAppDateDisplay());
    }

    public int getFormat() { return format; }
    public void setFormat(int format) { this.format = (byte) format; }
    public int getMdFormat() { return mdFormat; }
    public long getTime() { return time; }
    public int getOffset() { return offset; }

    public static int getItemSize() { return 8; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        // Integer division drops the milliseconds, so 90,500 ms becomes 90 seconds.
        ByteUtil.putInt4(b, 0, (int) (time / 1000L));
        // Milliseconds to minutes: a +8 h offset of 28,800,000 ms becomes 480, and negative
        // offsets stay negative.
        ByteUtil.putInt2(b, 4, offset / 60000);
        b[6] = format;
        b[7] = mdFormat;
        return b;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.TIME);
        data.setData(getBytes());
        // One 8-byte item, matching getBytes.
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
