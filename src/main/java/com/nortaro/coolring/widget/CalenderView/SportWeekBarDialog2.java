/*
 * A week bar for a dialog, inflated from its own layout with a transparent background. Date
 * selection leaves it unchanged, and a week-start change only empties the text of its first child,
 * so no column label is set or highlighted by its own methods.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.nortaro.coolring.R;

public class SportWeekBarDialog2 extends WeekBar {

    private int mPreSelectedIndex;

    public SportWeekBarDialog2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sport_week_bar_dialog2, this, true);
        setBackgroundColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
    }

    /**
     * Builds a Calendar with the given date, scheme color and scheme text.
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

    private String getWeekString(int index, int weekStart) {
        String[] weekStrings = getContext().getResources().getStringArray(R.array.app_week_string_array);
        // Maps a column to a label: weekStart 1 keeps the order, 2 shifts forward with 6 wrapping
        // to 0, and any other value shifts back with 0 wrapping to 6.
        if (weekStart == 1) {
            return weekStrings[index];
        } else if (weekStart == 2) {
            return weekStrings[index == 6 ? 0 : index + 1];
        } else {
            return weekStrings[index == 0 ? 6 : index - 1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * Child 0 must be a TextView, or the cast throws.
     */
    @Override
    public void onWeekStartChange(int weekStart) {
        ((TextView) getChildAt(0)).setText("");
    }

}
