/*
 * Builds the option lists for the manual blood-pressure entry pickers. The pressure lists and the
 * month list are filled in the constructor and exposed as public fields; hours, minutes and days
 * are built anew on each call.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IBpMRecordView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 血压手动录入：日期、时间和收缩压/舒张压选择器的数据
 */
public class BpManualRecordingPresenter<T extends IBpMRecordView> extends BaseBlueTooth<T> {

    /**
     * 收缩压 30 - 250 mmHg，下标 88 即 118
     */
    public List<String> sbpList = new ArrayList<>();
    /**
     * 舒张压 30 - 200 mmHg，下标 58 即 88
     */
    public List<String> dbpList = new ArrayList<>();
    /**
     * 最近12个月，最早的在前，最后一个是当前月，如 "04" ... "12", "01", "02", "03"
     */
    public List<String> monthList = new ArrayList<>();

    public BpManualRecordingPresenter(T view) {
        super(view);
        for (int i = 30; i <= 250; i++) {
            sbpList.add(i + "");
        }
        for (int i = 30; i <= 200; i++) {
            dbpList.add(i + "");
        }
        getMonthData();
    }

    /**
     * "00" 到 "23"，下标即小时
     */
    public List<String> getHourData() {
        return twoDigits(0, 23);
    }

    /**
     * "00" 到 "59"，下标即分钟
     */
    public List<String> getMinData() {
        return twoDigits(0, 59);
    }

    /**
     * "01" 到 day
     */
    public List<String> getDayData(int day) {
        return twoDigits(1, day);
    }

    public List<String> getMonthData() {
        // Cleared first, so a repeat call rebuilds the twelve entries instead of appending more.
        monthList.clear();
        for (int i = 11; i >= 0; i--) {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1 below. Month arithmetic clamps the day,
            // so on the 31st, stepping back one month lands in the shorter previous month instead
            // of skipping it.
            cal.add(Calendar.MONTH, -i);
            int month = cal.get(Calendar.MONTH) + 1;
            monthList.add(month < 10 ? "0" + month : month + "");
        }
        return monthList;
    }

    /**
     * Inclusive range, with a leading zero below 10; getDayData(0) returns an empty list.
     */
    private List<String> twoDigits(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : i + "");
        }
        return list;
    }
}
