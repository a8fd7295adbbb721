/*
 * Represents the night-mode setting as five bytes in the order on/off, start hour, start minute,
 * end hour, end minute. The same layout is used to parse a received payload and to build the
 * outgoing one. The int constructor and setters truncate to 8 bits, and the getters widen back to
 * unsigned values. toCEDevData sends getBytes as a single CMD_DATA item of the NIGHT_MODE type.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;

public class K6_DATA_TYPE_NIGHT_MODEL extends BaseData implements Serializable {
    public byte onoff;
    public byte startHour;
    public byte startMin;
    public byte endHour;
    public byte endMin;

    public K6_DATA_TYPE_NIGHT_MODEL() {
    }

    /**
     * Values are cut to their low 8 bits without range checks, so passing 24 or 60 is stored as
     * given and 256 becomes 0.
     */
    public K6_DATA_TYPE_NIGHT_MODEL(int onoff, int start_hour, int start_min, int end_hour, int end_min) {
        this.onoff = (byte) (onoff & 0xFF);
        this.startHour = (byte) (start_hour & 0xFF);
        this.startMin = (byte) (start_min & 0xFF);
        this.endHour = (byte) (end_hour & 0xFF);
        this.endMin = (byte) (end_min & 0xFF);
    }

    @Override
    public CEDevData toCEDevData() {
        // The item length is taken from getItemSize, so changing the record layout means updating
        // getItemSize, getBytes and the byte[] constructor together.
        CEDevData ceDevData = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.NIGHT_MODE);
        ceDevData.setData(getBytes());
        ceDevData.setItemL(getItemSize());
        ceDevData.setItemNumber(1);
        return ceDevData;
    }

    /**
     * The array needs at least five entries or indexing throws ArrayIndexOutOfBoundsException. Any
     * extra trailing bytes are ignored.
     */
    public K6_DATA_TYPE_NIGHT_MODEL(byte[] bytes) {
        this.onoff = bytes[0];
        this.startHour = bytes[1];
        this.startMin = bytes[2];
        this.endHour = bytes[3];
        this.endMin = bytes[4];
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = onoff;
        bytes[1] = startHour;
        bytes[2] = startMin;
        bytes[3] = endHour;
        bytes[4] = endMin;
        return bytes;
    }


    /**
     * Each getter masks with 0xFF, so a byte stored as -128 reads back as 128.
     */
    public int getOnoff() {
        return onoff & 0xFF;
    }

    public int getStart_hour() {
        return startHour & 0xFF;
    }

    public int getStart_min() {
        return startMin & 0xFF;
    }

    public int getEnd_hour() {
        return endHour & 0xFF;
    }

    public int getEnd_min() {
        return endMin & 0xFF;
    }

    public void setOnoff(int onoff) {
        this.onoff = (byte) (onoff & 0xFF);
    }

    public void setStart_hour(int start_hour) {
        this.startHour = (byte) (start_hour & 0xFF);
    }

    public void setStart_min(int start_min) {
        this.startMin = (byte) (start_min & 0xFF);
    }

    public void setEnd_hour(int end_hour) {
        this.endHour = (byte) (end_hour & 0xFF);
    }

    public void setEnd_min(int end_min) {
        this.endMin = (byte) (end_min & 0xFF);
    }

}
