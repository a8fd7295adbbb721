/*
 * Serializable calendar cell with a day string, a millisecond timestamp and an int named
 * tv_week_x, whose identity is the day string alone.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.Objects;

public class CalendarsBean implements Serializable {

    private int tv_week_x;
    private String dateDay;

    private long millisecond;

    /**
     * Equality ignores millisecond and tv_week_x, so two beans with the same dateDay but different
     * timestamps count as one in sets and in contains checks; hashCode matches by hashing dateDay
     * only, and null dateDay values equal each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        CalendarsBean that = (CalendarsBean) obj;
        return Objects.equals(dateDay, that.dateDay);
    }

    public String getDateDay() {
        return dateDay;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public int getTv_week_x() {
        return tv_week_x;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(dateDay);
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public void setTv_week_x(int tv_week_x) {
        this.tv_week_x = tv_week_x;
    }

    /**
     * Leaves out millisecond.
     */
    @Override
    public String toString() {
        return "CalendarsBean{" +
                "tv_week_x='" + tv_week_x + '\'' +
                ", dateDay='" + dateDay + '\'' +
                '}';
    }


}
