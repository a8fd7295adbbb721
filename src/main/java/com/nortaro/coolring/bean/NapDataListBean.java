/*
 * Carries nap records with two hour and minute pairs, one marked initial, all plain ints with no
 * range checks, so callers must keep hours and minutes valid.
 */
package com.nortaro.coolring.bean;

import java.util.List;

public class NapDataListBean {
    private int hour;
    private int initialHour;
    private int initialMinute;
    /**
     * Stays null until setList is called; getList returns it as is.
     */
    private List<NapBean> list;
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getInitialHour() {
        return initialHour;
    }

    public int getInitialMinute() {
        return initialMinute;
    }

    public List<NapBean> getList() {
        return list;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setInitialHour(int initialHour) {
        this.initialHour = initialHour;
    }

    public void setInitialMinute(int initialMinute) {
        this.initialMinute = initialMinute;
    }

    public void setList(List<NapBean> list) {
        this.list = list;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
