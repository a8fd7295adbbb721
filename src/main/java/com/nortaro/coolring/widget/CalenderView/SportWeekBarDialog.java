/*
 * A week header bar for a dialog, inflated from its own layout with a transparent background. It
 * relabels its columns by week start and highlights the selected date's column. The previous index
 * is cleared on each selection, so only one label is marked.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.nortaro.coolring.R;
import com.nortaro.coolring.utils.AppUtils;

public class SportWeekBarDialog extends WeekBar {

    /**
     * Starts at 0, so the first selection call clears child 0.
     */
    private int mPreSelectedIndex;

    public SportWeekBarDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sport_week_bar_dialog, this, true);
        setBackgroundColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
    }

    /**
     * Returns a new Calendar holding the given date, scheme color and scheme text.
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
        // The index comes straight from the library, with no fallback for a day of 0.
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override

    public void onWeekStartChange(int weekStart) {
        // A child that is not a TextView fails the cast. Text size is 24 sp on tablets and 13 sp
        // otherwise.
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
        // Any value other than 1 or 2 shifts back by one, so column 0 shows weekStrings[6] and
        // column 3 shows weekStrings[2].
        if (weekStart == 1) {
            return weekStrings[index];
        } else if (weekStart == 2) {
            return weekStrings[index == 6 ? 0 : index + 1];
        } else {
            return weekStrings[index == 0 ? 6 : index - 1];
        }
    }
}
