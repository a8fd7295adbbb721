/*
 * Lets the user pick a day for the blood pressure screens from a month calendar. The label above
 * it follows the month shown and the selected day. The arrow selector and the "Today" title button
 * move the calendar. The presenter's getBpData is asked for data, and showSchemeDate is the view
 * method that puts the marked days on the calendar. Clicking a day publishes its milliseconds to
 * MyLiveData's bpSwitchDateLiveData and closes the screen.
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
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.databinding.ActivitySportsCalendarBinding;
import com.nortaro.coolring.mvp.presenter.BPCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import java.util.Map;

public class BPCalendarActivity extends MultipleActivity<BPCalendarPresenter<ICalendarView>, ICalendarView>
        implements ICalendarView {

    private ActivitySportsCalendarBinding binding;

    /**
     * The body is empty and never calls super, so the base class's onPreCreate does not run for
     * this screen.
     */
    @Override
    public final void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public final View inflateView() {
        binding = ActivitySportsCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BPCalendarPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitleText(WordUtil.getString(R.string.select_date));
        setRightTitle(0, 0, getResources().getString(R.string.CE_Today));
        binding.tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));
        // The forward arrow starts hidden because the calendar is scrolled to today's month at the
        // end of initData.
        binding.includeCalender.csvCalender.setType(2);
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The month order depends on language: month 5 shows as "5/year" when the system
                // language contains "it", and as "year/5" otherwise.
                if (SystemUtils.getSystemLanguage().contains("it")) {
                    binding.tvDate.setText("" + month + "/" + year);//Italian shows the month first
                } else {
                    binding.tvDate.setText("" + year + "/" + month);
                }
                // When the selected day lies in the shown month, the label is overwritten as
                // year/month/day, whatever the language.
                Calendar cal = binding.calendarView.getSelectedCalendar();
                if (cal.getYear() == year && cal.getMonth() == month) {
                    binding.tvDate.setText("" + year + "/" + month + "/" + cal.getDay());
                }
            }
        });
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A selection with isClick false only updates the label; a click also publishes
                // the day and finishes the activity.
                if (calendar != null) {
                    binding.tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                    if (isClick) {
                        MyLiveData.getInstance().bpSwitchDateLiveData.setValue(calendar.getTimeInMillis());
                        finish();
                    }
                }
            }
        });

        binding.includeCalender.csvCalender.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int direction, long newVal, long currentTimeInMillis) {
                // curTimeInMillis is the first day of the current month built from c2ymd. The
                // forward arrow hides only when newVal equals it exactly, so the selector must
                // report months in the same first-of-month form.
                int[] ymd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
                long curTimeInMillis = TimeUtil.ymd2Date(ymd[0], ymd[1], 1).getTime();

                //hide the next button when the current month is shown
                binding.includeCalender.csvCalender.setNextVisibility(newVal == curTimeInMillis ? View.INVISIBLE : View.VISIBLE);

                // Any direction other than -1 scrolls forward.
                if (direction == -1) {
                    binding.calendarView.scrollToPre();
                } else {
                    binding.calendarView.scrollToNext();
                }
            }
        });

        // Opens on today's date with smooth scrolling; the same call is repeated by the "Today"
        // title button.
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()),
                DateUtils.getDay(System.currentTimeMillis()), true);

        ((BPCalendarPresenter) presenter).getBpData();

    }

    /**
     * The right title, set to the "Today" string, brings the calendar back to the current day.
     */
    @Override
    public final void onTitleRightClick(View v) {
        super.onTitleRightClick(v);
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()),
                DateUtils.getDay(System.currentTimeMillis()), true);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        // Hands the presenter's map straight to the calendar view as its marked days.
        binding.calendarView.setSchemeDate(map);
    }



}
