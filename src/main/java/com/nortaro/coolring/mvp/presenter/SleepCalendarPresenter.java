/*
 * Presenter for the sleep calendar. It reads every stored sleep day and turns each one into a
 * marked calendar entry. The result is a map that is emitted through the RxJava emitter and, in
 * onNext, passed to the view so those dates are highlighted.
 */
package com.nortaro.coolring.mvp.presenter;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ISleepCalendarView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepCalendarPresenter<T extends ISleepCalendarView> extends BaseBlueTooth<T> {
    public SleepCalendarPresenter(T viewRef) {
        super(viewRef);
    }

    /**
     * Builds a calendar entry for one date carrying the scheme color and text used to mark it.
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

    public void getSleepData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                // Keys are calendar.toString(), so two records that fall on the same date collapse
                // into one entry.
                Map<String, Calendar> calendarMap = new HashMap<>();
                List<SleepDayDataTb> sleepDayDataTbList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayDataAll();
                for (int i = 0; i < sleepDayDataTbList.size(); i++) {
                    SleepDayDataTb sleepDayDataTb = sleepDayDataTbList.get(i);
                    // The stored day is in seconds and is multiplied by 1000 to get milliseconds,
                    // e.g. 86400 becomes 86,400,000. The long literal keeps the product from
                    // overflowing int.
                    long time = sleepDayDataTb.getSleepDay() * 1000L;
                    int year = DateUtils.getYear(time);
                    int month = DateUtils.getMonth(time);
                    int day = DateUtils.getDay(time);
                    // Every sleep day gets the same color and the label "sleep".
                    Calendar calendar = getSchemeCalendar(year, month, day, 0xff4286F5, "sleep");
                    calendarMap.put(calendar.toString(), calendar);
                }
                // The whole map is emitted once, after all records have been converted.
                emitter.onNext(calendarMap);
            }

            // Errors are swallowed, so on failure the view receives no marks.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Map<String, Calendar> calendarMap) {
                // The null check covers only the reference holder, not the view it returns.
                if (viewRef != null) {
                    viewRef.get().showSchemeDate(calendarMap);
                }
            }


        });
    }

}
