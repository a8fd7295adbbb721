/*
 * Reads and writes one 6-byte blood-pressure record. ByteUtil handles the 4-byte time at offset 0,
 * and the two pressures are single unsigned bytes at offsets 4 and 5.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 一条血压记录：时间（4，秒）、收缩压（1）、舒张压（1）。
 */
public class K6_DATA_TYPE_REAL_BP implements Serializable {
    private int time;
    private int bp_sbp;
    private int bp_dbp;

    public K6_DATA_TYPE_REAL_BP() {
    }

    /**
     * The array must hold at least 6 bytes, or the pressure reads throw
     * ArrayIndexOutOfBoundsException.
     */
    public K6_DATA_TYPE_REAL_BP(byte[] bytes) {
        time = ByteUtil.byte4ToInt(bytes);
        bp_sbp = bytes[4] & 0xFF;
        bp_dbp = bytes[5] & 0xFF;
    }

    public static int getItemSize() { return 6; }

    public byte[] getBytes() {
        byte[] b = new byte[getItemSize()];
        ByteUtil.putInt4(b, 0, time);
        // Pressures above 255 keep only their low byte.
        b[4] = (byte) bp_sbp;
        b[5] = (byte) bp_dbp;
        return b;
    }

    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    public int getBp_sbp() { return bp_sbp; }
    public void setBp_sbp(int bp_sbp) { this.bp_sbp = bp_sbp; }
    public int getBp_dbp() { return bp_dbp; }
    public void setBp_dbp(int bp_dbp) { this.bp_dbp = bp_dbp; }

    @Override
    public String toString() {
        return "K6_DATA_TYPE_REAL_BP{time=" + time + ", sbp=" + bp_sbp + ", dbp=" + bp_dbp + '}';
    }
}
