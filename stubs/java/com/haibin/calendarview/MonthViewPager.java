// Stand-in for haibin CalendarView's MonthViewPager (library not served): holds the month view; page i is the i-th month of the calendar's range.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class MonthViewPager extends FrameLayout {
    private final CalendarView calendarView;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    /** Shows the month that lies the given number of months after the range's first month. */
    public void setCurrentItem(int item) {
        calendarView.showMonthOfRange(item);
    }
}
