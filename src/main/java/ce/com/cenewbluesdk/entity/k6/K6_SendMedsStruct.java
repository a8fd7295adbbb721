/*
 * Holds a medicine reminder as a start date and day count plus an on/off flag, hour and minute,
 * with nested instances in clocks as its times; getItemSize sizes it as six plus two per clock.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * K6的吃药提醒数据结构体
 */
public class K6_SendMedsStruct implements Serializable {
    public int startDate;
    public byte numOfDays;

    public byte onOff;  //0：off  1：on
    public byte hour;
    public byte min;

    public List<K6_SendMedsStruct> clocks = new ArrayList<>();

    /**
     * Each argument keeps only its low 8 bits before the cast, so 300 is stored as 44 and 200 as
     * the signed byte -56.
     */
    public K6_SendMedsStruct(int onOff, int hour, int min) {
        super();
        this.onOff = (byte) (onOff & 0xFF);
        this.hour = (byte) (hour & 0xFF);
        this.min = (byte) (min & 0xFF);
    }

    public K6_SendMedsStruct() {
        super();
    }

    /**
     * A null or empty list yields 6; otherwise each clock adds 2, so three clocks give 12.
     */
    public int getItemSize() {
        if (clocks == null || clocks.isEmpty()) {
            return 6;
        } else {
            return clocks.size() * 2 + 6;
        }
    }

    public List<K6_SendMedsStruct> getClocks() {
        return clocks;
    }

    public byte getHour() {
        return hour;
    }

    public byte getMin() {
        return min;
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

    /**
     * Null is accepted here, and getItemSize then treats it like an empty list.
     */
    public void setClocks(List<K6_SendMedsStruct> clocks) {
        this.clocks = clocks;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public void setMin(byte min) {
        this.min = min;
    }

    public void setNum_of_days(byte num_of_days) {
        this.numOfDays = num_of_days;
    }

    public void setOnOff(byte onOff) {
        this.onOff = onOff;
    }

    public void setStart_date(int start_date) {
        this.startDate = start_date;
    }
}
