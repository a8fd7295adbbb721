/*
 * Reads every daily temperature record from the database inside the subscribe callback of a
 * backProcessor task. It marks each record's day with colour 0xff00af8b and scheme text "temp",
 * then hands the resulting map to the view through showSchemeDate. The map is keyed by
 * Calendar.toString(), so days with several records produce one marker. Errors are ignored.
 */
package com.nortaro.coolring.mvp.presenter;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ITempCalendarView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class TempCalendarPresenter<T extends ITempCalendarView> extends BaseBlueTooth<T>{

    public TempCalendarPresenter(T viewRef) {
        super(viewRef);
    }

    private Calendar getTempCalendar(int year, int month, int day) {
        return getSchemeCalendar(year, month, day, 0xff00af8b, "temp");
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


    public void getTempData() {
        // Passes null as the context argument to backProcessor.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> subscriber) {
                Map<String, Calendar> stepCalendarMap = new HashMap<>();
                for (TemperatureDayDataTb tb : DataManagerFactory.getInstance().getTemperatureManager().queryTempDayAll()) {
                    long measureDay = tb.getMeasureDay();
                    int year = DateUtils.getYear(measureDay);
                    int month = DateUtils.getMonth(measureDay);
                    int day = DateUtils.getDay(measureDay);
                    Calendar calendar = getTempCalendar(year, month, day);
                    // put replaces any earlier entry for the same day with an identical marker, so
                    // the map holds one entry per measured day.
                    stepCalendarMap.put(calendar.toString(), calendar);
                }
                subscriber.onNext(stepCalendarMap);
            }

            @Override
            public void onNext(Map<String, Calendar> calendarMap) {
                // Skips delivery when viewRef is null.
                if (viewRef != null) {
                    viewRef.get().showSchemeDate(calendarMap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
