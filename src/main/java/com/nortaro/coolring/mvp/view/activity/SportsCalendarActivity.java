/*
 * Date picker screen built on a month calendar view, with a header showing the current month or
 * date and a month selector whose arrows page the calendar. When the user taps a day, its time is
 * posted to the shared sports live data and the screen closes. On start the calendar scrolls to
 * today and the presenter is asked for sports data, which comes back through showSchemeDate as day
 * markers.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.coolring.databinding.ActivitySportsCalendarBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.SportsCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;

import java.util.Map;

public class SportsCalendarActivity extends MultipleActivity<SportsCalendarPresenter<ICalendarView>, ICalendarView> implements ICalendarView {

    private ActivitySportsCalendarBinding binding;

    /**
     * Builds a calendar entry for one day carrying a marker color and text, in the form
     * setSchemeDate accepts.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SportsCalendarPresenter<ICalendarView>(this);
    }

    
    @Override
    public final void initExtras(Bundle extras) {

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
    public final View createView() {
        binding = ActivitySportsCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.select_date));
        // The right title text acts as a Today button, handled in onTodayClick.
        setRightText(0, 0, getResources().getString(R.string.CE_Today));
        binding.tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));
        binding.includeCalender.csvCalender.setType(2);
        // The next arrow starts hidden because the calendar opens on the current month.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);

        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            // The header shows month/year when the system language string contains "it", and
            // year/month otherwise.
            if (SystemUtils.getSystemLanguage().contains("it")){
                binding.tvDate.setText(month + "/" + year);
            }else {
                binding.tvDate.setText(year + "/" + month);
            }
            Calendar calendar = binding.calendarView.getSelectedCalendar();
            // If the selected day falls in the month now shown, the header is replaced with
            // year/month/day.
            if (calendar.getYear() == year && calendar.getMonth() == month){
                binding.tvDate.setText(year + "/" + month + "/" + calendar.getDay());
            }
        });

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (null != calendar) {
                    binding.tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                    // Only a user tap posts the time and closes; selections made by scrolling only
                    // update the header.
                    if (isClick) {
                        MyLiveData.getInstance().sportsLiveData.setValue(calendar.getTimeInMillis());
                        finish();
                    }
                }
            }
        });

        binding.includeCalender.csvCalender.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int value, long oldData, long newData) {

                int[] ymd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
                // maxDate is the first day of the current month; the next arrow is hidden when
                // oldData equals it and shown otherwise.
                long maxDate = TimeUtil.ymd2Date(ymd[0], ymd[1], 1).getTime();
                binding.includeCalender.csvCalender.setNextVisibility(oldData == maxDate ? View.INVISIBLE : View.VISIBLE);
                // -1 pages the calendar back one month; any other value pages it forward.
                if (value == -1) {
                    binding.calendarView.scrollToPre();
                } else {
                    binding.calendarView.scrollToNext();
                }
            }
        });
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
        // Data is requested after the listeners are set and the calendar is on today, so the
        // markers arrive for a ready view.
        presenter.getSportsData();
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        binding.calendarView.setSchemeDate(map);
    }

    @Override
    public final void onTodayClick(View v) {
        super.onTodayClick(v);
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
    }

}
