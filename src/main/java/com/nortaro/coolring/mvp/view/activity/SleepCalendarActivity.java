/*
 * Lets the user pick a day from a month calendar. initView wires three listeners. Month changes
 * rewrite the date header. A day selection publishes its timestamp through
 * MyLiveData.sleepDayLiveData and closes the screen when it came from a tap. The arrow selector in
 * includeCalender scrolls the calendar one month back or forward. The calendar jumps to today both
 * at setup and each time onViewShown runs, and showSchemeDate places marked days on it.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.coolring.databinding.ActivitySleepCalendarBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.SleepCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepCalendarView;

import java.util.Date;
import java.util.Map;

import ce.com.cenewbluesdk.uitl.TimeUtil;

public class SleepCalendarActivity extends MultipleActivity<SleepCalendarPresenter<ISleepCalendarView>, ISleepCalendarView> implements ISleepCalendarView {

    private ActivitySleepCalendarBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new SleepCalendarPresenter<>(this);
    }

    @Override
    public final void initParams(Bundle args) {
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivitySleepCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.select_date));
        setRightText(0, 0, getResources().getString(R.string.CE_Today));
        binding.tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));
        binding.includeCalender.csvCalender.setType(2);
        // Starts with the forward arrow hidden, since the calendar opens on the current month.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The order depends on the system language: when its code contains "it", month m
                // of year y shows as m/y, otherwise as y/m.
                if (SystemUtils.getSystemLanguage().contains("it")) {
                    getBinding(SleepCalendarActivity.this).tvDate.setText(month + "/" + year);
                } else {
                    getBinding(SleepCalendarActivity.this).tvDate.setText(year + "/" + month);
                }
                Calendar calendar = getBinding(SleepCalendarActivity.this).calendarView.getSelectedCalendar();
                // If the selected day lies in the month now shown, the header becomes
                // year/month/day instead, in that order for every language.
                if (calendar.getYear() == year && calendar.getMonth() == month) {
                    getBinding(SleepCalendarActivity.this).tvDate.setText(year + "/" + month + "/" + calendar.getDay());
                }
            }
        });
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (calendar != null) {
                    getBinding(SleepCalendarActivity.this).tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                    // Publishes the chosen day in milliseconds to the shared live data. Only a
                    // selection reported as a click then closes the screen, so selections with
                    // isClick false leave it open.
                    MyLiveData.getInstance().sleepDayLiveData.setValue(calendar.getTimeInMillis());
                    if (isClick) finish();
                }
            }
        });
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int state, long selectDate, long otherDate) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                int[] today = TimeUtil.c2ymd(c);
                // The first day of the current month. The comparison below is exact, so the arrow
                // hides only when selectDate equals this timestamp to the millisecond.
                Date todayD = TimeUtil.ymd2Date(today[0], today[1], 1);
                // the "next" arrow is hidden while the current month is shown
                getBinding(SleepCalendarActivity.this).includeCalender.csvCalender.setNextVisibility(selectDate == todayD.getTime() ? View.INVISIBLE : View.VISIBLE);
                // A state of -1 moves one month back; any other value moves forward.
                if (state == -1) {
                    getBinding(SleepCalendarActivity.this).calendarView.scrollToPre();
                } else {
                    getBinding(SleepCalendarActivity.this).calendarView.scrollToNext();
                }
            }
        });
        // Moves the calendar to today's date before the sleep data is requested.
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
        presenter.getSleepData();
    }

    @Override
    public final void onViewShown(View view) {
        super.onViewShown(view);
        // Repeats the jump to today each time the view is shown, so the calendar returns to the
        // current day instead of the last month browsed.
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        // Replaces the calendar's marked days with the given map, keyed as the calendar library
        // expects.
        binding.calendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Static accessor the anonymous listeners use to reach this activity's view binding.
     */
    public static ActivitySleepCalendarBinding getBinding(SleepCalendarActivity activity) {
        return activity.binding;
    }
}
