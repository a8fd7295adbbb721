/*
 * Encodes and decodes a medication alarm: an on/off byte, a four-byte start date, a day count and
 * a variable list of hour/minute clocks. In the layout, byte 0 is on/off, bytes 1 to 4 are the
 * start date through ByteUtil, byte 5 is the day count, and each clock takes two bytes from byte 6
 * on. getItemSize works out the body length from the clock list. getBytes and toCEDevData both
 * call it, so the list must not change between those calls inside toCEDevData.
 */
package ce.com.cenewbluesdk.entity.k6;

import androidx.core.content.CommonHelpers;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class K6_DATA_TYPE_DRUG_ALARM extends BaseData implements Serializable {
    public byte onOff;
    public int startDate;
    public byte numOfDays;
    /**
     * Starts empty, so a new alarm has a size of 6. setClocks may set it to null, and the size and
     * encoding code then treat it as having no clocks.
     */
    public List<K6_Clock> clocks = new ArrayList<>();
    public K6_DATA_TYPE_DRUG_ALARM() {
    }

    public K6_DATA_TYPE_DRUG_ALARM(byte[] bytes) {
        onOff = bytes[0];
        byte[] valueByte = new byte[] { bytes[1], bytes[2], bytes[3], bytes[4] };
        startDate = ByteUtil.byte4ToInt(valueByte);
        // A body shorter than six bytes throws ArrayIndexOutOfBoundsException by this point.
        numOfDays = bytes[5];
        byte [] value = new byte[2];
        int index = 6;
        // Counts the whole pairs after the six-byte header and drops a trailing odd byte; an
        // 11-byte body gives (11 - 6) / 2 = 2 clocks.
        for (int i = 0; i < (bytes.length - 6) / 2; i++) {
            // value is reused on each pass, but each K6_Clock takes its two bytes as primitives
            // before the next copy.
            System.arraycopy(bytes, index, value, 0, 2);
            K6_Clock clock = new K6_Clock(value[0], value[1]);
            clocks.add(clock);
            index = index + 2;
        }
    }
    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = onOff;
        ByteUtil.putInt4(bytes, 1, startDate);
        bytes[5] = numOfDays;
        for (int i = 0; clocks != null && i < clocks.size(); i++) {
            // Clock i goes to bytes 6 + 2i and 7 + 2i, matching getItemSize; two clocks fill bytes
            // 6 to 9 of a ten-byte body.
            bytes[6 + i * 2] = clocks.get(i).getHour();
            bytes[7 + i * 2] = clocks.get(i).getMin();
        }
        return bytes;
    }

    public List<K6_Clock> getClocks() {
        return clocks;
    }

    public int getItemSize() {
        if (clocks != null && !clocks.isEmpty()) {
            // For example, three clocks give 6 + 3 * 2 = 12 bytes.
            return 6 + clocks.size() * 2;
        }
        return 6;
    }

    public byte getNum_of_days() {
        return numOfDays;
    }

    public byte getOnOff() {
        return onOff;
    }

    public int getStart_date() {
        return startDate;
    }

    public void setClocks(List<K6_Clock> clocks) {
        this.clocks = clocks;
    }

    public void setNum_of_days(byte numOfDays) {
        this.numOfDays = numOfDays;
    }

    public void setOnOff(byte onOff) {
        this.onOff = onOff;
    }

    public void setStart_date(int startDate) {
        this.startDate = startDate;
    }
    @Override
    public CEDevData toCEDevData() {
        CEDevData data = CommonHelpers.newDevData(CEDevData.CMD_DATA, K6DataType.DRUG_ALARM);
        data.setData(getBytes());
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        return data;
    }
}
