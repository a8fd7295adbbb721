/*
 * Shows one calendar page of daily sport results and turns a tapped day into a selection for the
 * rest of the app. Construction inflates the layout, registers the select listener and starts
 * loading every stored day-sport record. Each record becomes a Calendar with three schemes (step,
 * kcal and km), and each scheme holds the int result of comparing that day's value with the user's
 * target. The resulting map is handed to the CalendarView as scheme dates. setTimeMillis then sets
 * the month title, limits the calendar to three months and scrolls to either the month or the
 * selected day.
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
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.MyApplication;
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

public class SportCalendarItemView extends LinearLayout implements View.OnClickListener {


    private CalendarView calendarView;
    private DinFontTextView tvDate;
    /**
     * Holds the month this page was set to by setTimeMillis; it is only written.
     */
    private long timeMillis;
    /**
     * Used for the language check on the title and for finishing the host when a day is tapped.
     */
    private Context context;

    public SportCalendarItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportCalendarItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SportCalendarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sport_calendar_item, null);
        addView(view);
        // findViews must come before the listener registration below, which dereferences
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
                    // Programmatic selections, such as the scrollToCalendar calls in
                    // setTimeMillis, arrive with isClick false. They are dropped, so they neither
                    // publish a value nor close the screen.
                    if (!isClick) {
                        return;
                    }
                    // Publishes the tapped day's milliseconds to observers of sportsLiveData
                    // before the screen is closed.
                    MyLiveData.getInstance().sportsLiveData.setValue(calendar.getTimeInMillis());
                    // The cast below requires an Activity context; any other Context type throws
                    // ClassCastException on the first tap.
                    if (context != null) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        // Loading starts from the constructor, before setTimeMillis has set the range. The method
        // is public, so it can be called again to rebuild the marks.
        getSportsData_new();
    }

    /**
     * Builds one marked day: schemes carries the per-metric results, while color and textO set the
     * day's single scheme color and text.
     */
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
        tvDate = (DinFontTextView) findViewById(R.id.tv_date);
        calendarView = (CalendarView) findViewById(R.id.sport_calendarView);
    }

    /**
     * subscribe builds the whole map and emits it once; onNext passes it to the CalendarView.
     */
    public void getSportsData_new() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();
                // Reads every stored record, not just the displayed months, so any day that falls
                // within the range can be marked.
                for (DevDaySportTb stepData : DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataAll()) {
                    long dayTime = stepData.getSportDayTime();
                    ArrayList<Calendar.Scheme> schemes = new ArrayList<>();

                    Calendar.Scheme scheme = new Calendar.Scheme();
                    scheme.setScheme("step");
                    float steps = stepData.getWalkSteps();
                    // The int cast drops the fraction of percentOfTarget's result. The same 0.5f
                    // and 100f arguments are passed for all three metrics.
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

                    Calendar calendar = buildDevMixCalendar(SportCalendarItemView.this, DateUtils.getYear(dayTime),
                            DateUtils.getMonth(dayTime), DateUtils.getDay(dayTime), schemes);
                    // Keys are Calendar.toString(); when two records give the same key, the first
                    // one read is kept and the later ones are dropped.
                    if (!map.containsKey(calendar.toString())) {
                        map.put(calendar.toString(), calendar);
                    }
                }
                // Emitted only after the whole table has been read; an empty table emits an empty
                // map.
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> data) {
                // Hands the whole map to the CalendarView as its scheme dates.
                getCalendarView(SportCalendarItemView.this).setSchemeDate(data);
            }

            @Override
            public void onError(Throwable e) {
            }

        });
    }

    /**
     * A static bridge called from the anonymous listener. Every day gets the same color 0xFF4286F5
     * and the text DevMixSport, so days differ only in their schemes list.
     */
    public static Calendar buildDevMixCalendar(SportCalendarItemView view, int year, int month, int day, ArrayList schemes) {
        return view.getSchemeCalendar(year, month, day, 0xFF4286F5, "DevMixSport", schemes);
    }

    public static CalendarView getCalendarView(SportCalendarItemView sportCalendarItemView) {
        return sportCalendarItemView.calendarView;
    }

    /**
     * 初始化化一些日历信息
     */
    public void setTimeMillis(long time, long selectTime) {
        timeMillis = time;
        tvDate.setText(DateUtils.formatDataTime(time, LanguageUtils.isChinese(context) ? "yyyy年MM月" : "yyyy-MM"));
        // The range runs from day 1 of the month before time to day 31 of the month after it.
        // Going through getPreMonthTime and getNextMonthTime carries year boundaries: a time in
        // January gives December of the previous year through February.
        calendarView.setRange(DateUtils.getYear(DateUtils.getPreMonthTime(time)), DateUtils.getMonth(DateUtils.getPreMonthTime(time)), 1, DateUtils.getYear(DateUtils.getNextMonthTime(time)), DateUtils.getMonth(DateUtils.getNextMonthTime(time)), 31);

        // Runs 500 ms later on the application handler, after the range above has been set.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a three-month range, pager item 1 is the month of time.
                getCalendarView(SportCalendarItemView.this).getMonthViewPager().setCurrentItem(1);
                // Example: time in month 5 and selectTime on day 12 of month 5 of the same year
                // scrolls to day 12. If selectTime is in month 4, it scrolls to month 5 with day
                // -1.
                if (DateUtils.getYear(selectTime) == DateUtils.getYear(time) && DateUtils.getMonth(selectTime) == DateUtils.getMonth(time)) {
                    getCalendarView(SportCalendarItemView.this).scrollToCalendar(DateUtils.getYear(selectTime), DateUtils.getMonth(selectTime), DateUtils.getDay(selectTime), false);
                } else {
                    getCalendarView(SportCalendarItemView.this).scrollToCalendar(DateUtils.getYear(time), DateUtils.getMonth(time), -1, false);
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {

    }
}
