/*
 * Lets the user pick a day from a month calendar and hands that day back to another screen.
 * initView sets up the header label, month arrows and calendar listeners, opens on today, then
 * asks the presenter for data; the presenter answers through showSchemeDate, which marks days on
 * the calendar. A tapped day is published as epoch millis on MyLiveData.bsSwitchDateLiveData and
 * the screen closes. The header arrows and the calendar's own swiping both move the month, and
 * every month change rewrites the date label.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.coolring.databinding.ActivitySportsCalendarBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.BSCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;

import java.util.Map;

public class BSCalendarActivity extends MultipleActivity<BSCalendarPresenter<ICalendarView>, ICalendarView> implements ICalendarView {

    /**
     * Assigned in createContentView; getTitleLayout and initView dereference it, so
     * createContentView has to run before either of them.
     */
    private ActivitySportsCalendarBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new BSCalendarPresenter<ICalendarView>(this);
    }

    @Override
    public final void readBundle(Bundle bundle) {

    }

    @Override
    public final View getTitleLayout() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // No layout resource id; this class builds its view from the binding in createContentView.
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
        binding = ActivitySportsCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.select_date));
        setRightText(0, 0, getResources().getString(R.string.CE_Today));
        binding.tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));
        binding.includeCalender.csvCalender.setType(2);
        // Starts hidden because the calendar opens on the current month, so there is no later
        // month to move to.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        binding.calendarView.setOnMonthChangeListener(new com.haibin.calendarview.CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Any language string that contains "it" gets month-first order; every other
                // language gets year first.
                if (SystemUtils.getSystemLanguage().contains("it")){//意大利语
                    binding.tvDate.setText(month+"/"+year);
                }else{
                    binding.tvDate.setText(year+"/"+month);
                }
                // If the selected day falls inside the month now shown, the label switches to
                // year/month/day, always year first, whatever the language.
                Calendar calendar=binding.calendarView.getSelectedCalendar();
                if (calendar.getYear()==year&&calendar.getMonth()==month){
                    binding.tvDate.setText(year+"/"+month+"/"+calendar.getDay());
                }
            }
        });
        binding.calendarView.setOnCalendarSelectListener(new com.haibin.calendarview.CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a real tap, with isClick true, publishes the day and closes the screen. A
                // selection made in code, such as the scroll to today, only updates the label.
                if (calendar != null) {
                    binding.tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                    if (isClick){
                        // Observers of this shared live data get the chosen day's millis, then the
                        // picker finishes.
                        MyLiveData.getInstance().bsSwitchDateLiveData.setValue(calendar.getTimeInMillis());
                        finish();
                    }
                }
            }
        });

        binding.includeCalender.csvCalender.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int oper, long monthTime, long last) {
                // Builds the millis for day 1 of the current month so it can be compared with
                // monthTime from the selector.
                int[] ymd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
                long time = TimeUtil.ymd2Date(ymd[0], ymd[1], 1).getTime();
                // When the selector reaches the current month the next arrow is hidden, which
                // stops navigation into future months; in any earlier month it is shown.
                binding.includeCalender.csvCalender.setNextVisibility(monthTime == time ? View.INVISIBLE : View.VISIBLE);
                // An oper of -1 moves back one month; any other value moves forward.
                if (oper == -1) {
                    binding.calendarView.scrollToPre();
                } else {
                    binding.calendarView.scrollToNext();
                }
            }
        });
        // Scrolls to today with the library's smooth-scroll flag set.
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
        // The days to mark come back asynchronously through showSchemeDate.
        presenter.getBsData();
    }

    @Override
    public final void onTitleClick(View v) {
        super.onTitleClick(v);
        // Handling a title click also jumps the calendar back to today.
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> scheme) {
        // Replaces all marked days with the map the presenter built.
        binding.calendarView.setSchemeDate(scheme);
    }
}
