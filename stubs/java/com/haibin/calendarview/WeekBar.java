// Stand-in for haibin CalendarView's WeekBar (library not served): the row of weekday names above the days; subclasses inflate their own seven labels.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /** A day was picked (by a tap when isClick). */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The first weekday changed (1 Sunday, 2 Monday, 7 Saturday): relabel the seven labels. */
    protected void onWeekStartChange(int weekStart) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(names[(weekStart - 1 + i) % 7 + 1]);
        }
    }

    /** Position (0-6) of a day's weekday in the bar. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int dayOfWeek = calendar.toJava().get(java.util.Calendar.DAY_OF_WEEK);
        return (dayOfWeek - weekStart + 7) % 7;
    }
}
