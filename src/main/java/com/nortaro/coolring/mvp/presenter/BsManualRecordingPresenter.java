/*
 * Supplies the option lists for manual blood sugar entry: status choices with icon pairs,
 * medication names, and picker values for reading, hour, minute, day and month. The constructor
 * fills monthList and loads medications from a string array resource, so a view with an activity
 * must be attached when the presenter is created. The other getters build a new list on each call.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.R;
import com.nortaro.coolring.bean.BsStatusBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IBsMRecordView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 手动录入
 */
public class BsManualRecordingPresenter<T extends IBsMRecordView> extends BaseBlueTooth<T> {
    public BsManualRecordingPresenter(T mView) {
        super(mView);
        // Field initializers run after super but before this line, so monthList already exists
        // when getMonthData appends to it.
        getMonthData();
        // Replaces the empty initial list with a fixed-size list from Arrays.asList, which rejects
        // add and remove.
        medications = Arrays.asList(viewRef.get().getSelfActivity().getResources().getStringArray(R.array.medications));
    }

    public List<String> monthList = new ArrayList<>();

    /**
     * Each string in bs_current_stats becomes a bean with a 1-based index and a normal/checked
     * icon pair. Entries 1 to 5 get the fasting, before meal, after meal, before bed and general
     * pairs.
     */
    public List<BsStatusBean> getBsCurrentStatus() {
        List<String> stringList = Arrays.asList(viewRef.get().getSelfActivity().getResources().getStringArray(R.array.bs_current_stats));
        List<BsStatusBean> list = new ArrayList<>();
        int i = 0;
        for (String s : stringList) {
            i++;
            // Default pair, kept for any entry past the fifth, which thus shows the fasting icons.
            BsStatusBean bean = new BsStatusBean(R.mipmap.ic_fasting_nor, R.mipmap.ic_fasting_check, i, s);
            if (i == 1) {
                bean = new BsStatusBean(R.mipmap.ic_fasting_nor, R.mipmap.ic_fasting_check, i, s);
            } else if (i == 2) {
                bean = new BsStatusBean(R.mipmap.ic_before_meal_nor, R.mipmap.ic_before_meal_check, i, s);
            } else if (i == 3) {
                bean = new BsStatusBean(R.mipmap.ic_after_meal_nor, R.mipmap.ic_after_meal_check, i, s);
            } else if (i == 4) {
                bean = new BsStatusBean(R.mipmap.ic_before_bed_nor, R.mipmap.ic_before_bed_check, i, s);
            } else if (i == 5) {
                bean = new BsStatusBean(R.mipmap.ic_general_nor, R.mipmap.ic_general_check, i, s);
            }
            list.add(bean);
        }

        return list;
    }

    public List<String> medications = new ArrayList<>();

    public List<String> getLeftData() {
        List<String> list = new ArrayList<>();
        // Gives the 18 strings "1" through "18".
        for (int i = 1; i <= 18; i++) {
            list.add(i + "");
        }
        return list;
    }

    public List<String> getRightData() {
        List<String> list = new ArrayList<>();
        // Gives the ten strings "0" through "9".
        for (int i = 0; i <= 9; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Two-digit hours "00" to "23"; for example 7 becomes "07".
     */
    public List<String> getHourData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * Two-digit minutes "00" to "59", padded the same way.
     */
    public List<String> getMinData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * Two-digit days "01" up to the given day; 28 gives "01".."28", and 0 or less gives an empty
     * list.
     */
    public List<String> getDayData(int day) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * Appends the last twelve month numbers to monthList, oldest first and ending with the current
     * month. In March it adds "04".."12","01","02","03". Each call adds twelve more entries to the
     * same field.
     */
    public List<String> getMonthData() {
        int month;
        for (int i = 11; i >= 0; i--) {
            // A new Calendar per pass keeps each offset measured from now rather than piling up.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.add(Calendar.MONTH, -i);
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 before padding.
            month = cal.get(Calendar.MONTH) + 1;
            if (month < 10) {
                monthList.add("0" + month);
            } else {
                monthList.add(month > 0 ? month + "" : "" + (month));
            }
        }
        return monthList;
    }
}
