/*
 * Runs the same load-and-mark pipeline as SportCalendarItemView on a single calendar, without a
 * title or range. Construction inflates view_sport_calendar_top and registers a listener that
 * reacts only to taps. It then loads all day-sport records into step, kcal and km schemes, which
 * become the calendar's scheme dates. A tap publishes the day's milliseconds to sportsLiveData and
 * finishes the host Activity. scrollToCalendar moves to a given day only when that day's month
 * number equals the current month number.
 */
package com.nortaro.coolring.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportCalendarTopView extends LinearLayout implements View.OnClickListener {


    private CalendarView calendarView;
    private Context context;
    private long selectTime;

    public SportCalendarTopView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportCalendarTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SportCalendarTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sport_calendar_top, null);
        addView(view);
        // findViews must run before the listener registration below, which dereferences
        // calendarView.
        findViews();

        // 日历首先必须设置一个监听器，用于监听日历选择的响应事件
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            /**
             * * 日历项被选择时触发。
             * @param calendar 选择项Calendar
             * @param isClick  是否时手动点击触发，非手动定位或者scheme操作触发。
             */
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (calendar != null) {
                    // Selections made by code rather than a tap, such as the one from
                    // scrollToCalendar, are ignored here.
                    if (!isClick) {
                        return;
                    }
                    MyLiveData.getInstance().sportsLiveData.setValue(calendar.getTimeInMillis());
                    // The cast below requires an Activity context; any other Context type throws
                    // ClassCastException on the first tap.
                    if (context != null) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        // Marks load once per construction; calling the public method again rebuilds them.
        getSportsData_new();
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String textO, List<Calendar.Scheme> schemes) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(textO);
        calendar.setSchemes(schemes);
        return calendar;
    }

    private void findViews() {
        calendarView = (CalendarView) findViewById(R.id.sport_calendarView);
    }

    public void getSportsData_new() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();
                // Reads every stored day-sport record, not just the visible month.
                for (DevDaySportTb stepData : DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataAll()) {
                    long dayTime = stepData.getSportDayTime();
                    ArrayList<Calendar.Scheme> schemes = new ArrayList<>();

                    Calendar.Scheme scheme = new Calendar.Scheme();
                    scheme.setScheme("step");
                    float steps = stepData.getWalkSteps();
                    // The int cast drops the fraction of percentOfTarget's result; steps, kcal and
                    // km each use their own target.
                    scheme.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetStep(), 0.5f, steps, 100f));
                    schemes.add(scheme);

                    Calendar.Scheme scheme1 = new Calendar.Scheme();
                    scheme1.setScheme("kcal");
                    // Calories are scaled down by 1000 before being compared with
                    // getTargetCalorie().
                    float kcal = stepData.getCalories() / 1000;
                    scheme1.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(), 0.5f, kcal, 100f));
                    schemes.add(scheme1);

                    Calendar.Scheme scheme2 = new Calendar.Scheme();
                    scheme2.setScheme("km");
                    float distance = stepData.getDistance();
                    scheme2.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetDistance(), 0.5f, distance, 100f));
                    schemes.add(scheme2);

                    Calendar calendar = buildDevMixCalendar(SportCalendarTopView.this, DateUtils.getYear(dayTime),
                            DateUtils.getMonth(dayTime), DateUtils.getDay(dayTime), schemes);
                    // When two records share a Calendar.toString() key, only the first one read is
                    // kept.
                    if (!map.containsKey(calendar.toString())) {
                        map.put(calendar.toString(), calendar);
                    }
                }
                // A single emission after the whole table is read; with no records the map is
                // empty.
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> data) {
                // Hands the whole map to the CalendarView as its scheme dates.
                getCalendarView(SportCalendarTopView.this).setSchemeDate(data);
            }

            @Override
            public void onError(Throwable e) {
            }

        });
    }

    /**
     * Every day gets the same color 0xFF4286F5 and text DevMixSport; only the schemes list
     * differs.
     */
    public static Calendar buildDevMixCalendar(SportCalendarTopView view, int year, int month, int day, ArrayList schemes) {
        return view.getSchemeCalendar(year, month, day, 0xFF4286F5, "DevMixSport", schemes);
    }

    public static CalendarView getCalendarView(SportCalendarTopView sportCalendarTopView) {
        return sportCalendarTopView.calendarView;
    }

    /**
     * Only month numbers are compared, not years: a time in the same month of another year also
     * scrolls, while any other month leaves the calendar where it is.
     */
    public void scrollToCalendar(long time) {
        if (DateUtils.getMonth(time) == DateUtils.getMonth(System.currentTimeMillis())) {
            // Passes true as the last argument, where SportCalendarItemView passes false.
            calendarView.scrollToCalendar(DateUtils.getYear(time), DateUtils.getMonth(time), DateUtils.getDay(time), true);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
