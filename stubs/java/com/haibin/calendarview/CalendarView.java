// Stand-in for haibin CalendarView's CalendarView (library not served): a week bar, a month grid and a week row built from the classes named in the XML attrs month_view, week_view and week_bar_view; it moves between months, marks scheme days and reports the picked day.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    /** Sunday first, as the week bars' labels expect. */
    private static final int WEEK_START = 1;

    private final MonthViewPager monthPager;
    private final FrameLayout weekPager;
    private final BaseView monthView;
    private final BaseView weekView;
    private final WeekBar weekBar;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar minDay = day(1971, 1, 1);
    private Calendar maxDay = day(2055, 12, 31);
    private int shownYear, shownMonth;
    private Calendar selected;
    /** End of a picked span (range views only), or null when a single day is picked. */
    private Calendar rangeEnd;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selected = Calendar.of(java.util.Calendar.getInstance());
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        weekBar = (WeekBar) create(attrString(attrs, "week_bar_view"), WeekBar.class);
        monthView = (BaseView) create(attrString(attrs, "month_view"), MonthView.class);
        weekView = (BaseView) create(attrString(attrs, "week_view"), WeekView.class);
        int itemHeight = attrDimension(attrs, "calendar_height");
        monthPager = new MonthViewPager(context, this);
        weekPager = new FrameLayout(context);
        for (BaseView v : new BaseView[]{monthView, weekView}) {
            v.mDelegate = this;
            if (itemHeight > 0) v.mItemHeight = itemHeight;
        }
        monthPager.addView(monthView);
        weekPager.addView(weekView);
        // calendar_show_mode only_week_view (1) shows the week row instead of the month grid
        boolean onlyWeek = attrInt(attrs, "calendar_show_mode") == 1;
        monthPager.setVisibility(onlyWeek ? GONE : VISIBLE);
        weekPager.setVisibility(onlyWeek ? VISIBLE : GONE);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    private View create(String className, Class<? extends View> fallback) {
        try {
            Class<?> type = className == null || className.isEmpty() ? fallback : Class.forName(className);
            return (View) type.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CalendarView cannot create " + className, e);
        }
    }

    private TypedArray attrArray(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return attrs == null || id == 0 ? null : getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    private String attrString(AttributeSet attrs, String name) {
        TypedArray a = attrArray(attrs, name);
        if (a == null) return null;
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private int attrDimension(AttributeSet attrs, String name) {
        TypedArray a = attrArray(attrs, name);
        if (a == null) return 0;
        int value = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return value;
    }

    private int attrInt(AttributeSet attrs, String name) {
        TypedArray a = attrArray(attrs, name);
        if (a == null) return 0;
        int value = a.getInt(0, 0);
        a.recycle();
        return value;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** A month past 12 rolls into the next year; a day past the month's end becomes its last day. */
    private static Calendar normalized(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        Calendar first = Calendar.of(c);
        first.setDay(Math.max(1, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))));
        return first;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public MonthViewPager getMonthViewPager() {
        return monthPager;
    }

    public View getWeekViewPager() {
        return weekPager;
    }

    /** The picked day (today until another is picked), with its scheme marks. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks days: the map's keys are the days' toString(), its values carry the scheme text, colour and schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        selected.copySchemeFrom(schemeOf(selected));
        refresh();
    }

    /** Limits the days that can be picked and the months that can be shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = normalized(minYear, minMonth, minDay);
        this.maxDay = normalized(maxYear, maxMonth, maxDay);
        int index = monthIndex(shownYear, shownMonth);
        int last = monthIndex(this.maxDay.getYear(), this.maxDay.getMonth());
        if (index < 0) showMonthOfRange(0);
        else if (index > last) showMonthOfRange(last);
        refresh();
    }

    /** Redraws after the date changed, so today's mark moves to the new day. */
    public void updateCurrentDate() {
        refresh();
    }

    /** Picks a day (month 1-based) and shows its month; invalid or out-of-range days are ignored. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        if (month < 1 || month > 12 || day < 1 || day > day(year, month, 1).toJava().getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
            return;
        Calendar target = day(year, month, day);
        if (!isInRange(target)) return;
        select(target, false);
    }

    public void scrollToNext() {
        showMonthOfRange(monthIndex(shownYear, shownMonth) + 1);
    }

    public void scrollToPre() {
        showMonthOfRange(monthIndex(shownYear, shownMonth) - 1);
    }

    private int monthIndex(int year, int month) {
        return (year - minDay.getYear()) * 12 + month - minDay.getMonth();
    }

    /** Shows the month at the given offset from the range's first month, if it lies within the range. */
    void showMonthOfRange(int index) {
        if (index < 0 || index > monthIndex(maxDay.getYear(), maxDay.getMonth())) return;
        int months = minDay.getYear() * 12 + minDay.getMonth() - 1 + index;
        int year = months / 12, month = months % 12 + 1;
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar picked = day(day.getYear(), day.getMonth(), day.getDay());
        picked.setCurrentMonth(true);
        picked.copySchemeFrom(schemeOf(picked));
        boolean range = monthView instanceof RangeMonthView || weekView instanceof RangeWeekView;
        if (range && isClick && rangeEnd == null && picked.compareDay(selected) > 0) {
            rangeEnd = picked;
        } else {
            selected = picked;
            rangeEnd = null;
        }
        showMonthOfRange(monthIndex(picked.getYear(), picked.getMonth()));
        weekBar.onDateSelected(picked, WEEK_START, isClick);
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(picked, isClick);
    }

    /** A day cell was tapped. */
    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day, true);
    }

    private void refresh() {
        monthView.invalidate();
        weekView.invalidate();
    }

    int shownYear() {
        return shownYear;
    }

    int shownMonth() {
        return shownMonth;
    }

    int weekStart() {
        return WEEK_START;
    }

    /** The day whose week the week row shows: the picked one. */
    Calendar weekAnchor() {
        return selected;
    }

    Calendar schemeOf(Calendar day) {
        return schemes.get(day.toString());
    }

    boolean isInRange(Calendar day) {
        return day.compareDay(minDay) >= 0 && day.compareDay(maxDay) <= 0;
    }

    boolean isSelected(Calendar day) {
        if (rangeEnd == null) return day.compareDay(selected) == 0;
        return day.compareDay(selected) >= 0 && day.compareDay(rangeEnd) <= 0;
    }
}
