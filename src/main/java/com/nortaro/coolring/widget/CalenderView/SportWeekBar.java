/*
 * A week header of TextViews, inflated from a layout into this bar, that relabels itself when the
 * first day of the week changes and highlights the column of the selected date. mPreSelectedIndex
 * links successive onDateSelected calls so that only one label stays selected.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.utils.AppUtils;

public class SportWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0.
     */
    private int mPreSelectedIndex;

    public SportWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sport_week_bar, this, true);
        setBackgroundColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
    }

    /**
     * Builds a Calendar for the given date that carries a scheme color and scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color,
                                       String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        // Day 0 is not a real day of the month, so the library index is replaced by what
        // DateUtils.getWhatDayIndex returns for the current time.
        if (calendar.getDay()==0){
            index = DateUtils.getWhatDayIndex(System.currentTimeMillis());
        }
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        // Every child is cast to TextView. Labels use size 24 on tablets and 13 otherwise, in sp,
        // TextView's default unit.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(AppUtils.isTabletDevice(getContext()) ? 24 :13);
            ((TextView) getChildAt(i)).setText(getWeekString(i, weekStart));
        }
    }

    /**
     * 从星期日开始
     */
    private String getWeekString(int index, int weekStart) {
        String[] weekStrings = getContext().getResources().getStringArray(R.array.app_week_string_array);
        // With weekStart 2, column 0 shows weekStrings[1] and column 6 wraps to weekStrings[0].
        // With any value other than 1 or 2, column 0 shows weekStrings[6]. The array needs at
        // least seven entries.
        if (weekStart == 1) {
            return weekStrings[index];
        } else if (weekStart == 2) {
            return weekStrings[index == 6 ? 0 : index + 1];
        } else {
            return weekStrings[index == 0 ? 6 : index - 1];
        }
    }
}
