/*
 * Builds calendar markers for every day that has stored blood-pressure data and passes them to the
 * calendar view. getBpData reads the day records from the data manager inside the subscribe
 * callback given to RXJavaUtils.backProcessor, turns each day into a marked Calendar and emits one
 * map. The onNext callback hands that map to showSchemeDate, and errors end the work with no
 * update.
 */
package com.nortaro.coolring.mvp.presenter;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * 血压日历相关接口服务类
 */
public class BPCalendarPresenter<T extends ICalendarView> extends BaseBlueTooth<T> {


    public BPCalendarPresenter(T t) {
        super(t);
    }

    /**
     * Builds a marker for one date; the color and text are shown by the calendar view for that
     * day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    public void getBpData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();
                for (BloodPressureDayTb up : DataManagerFactory.getInstance().getBloodPressureManager()
                        .getBloodPressureDayAll()) {
                    long mtime = up.getBpDay();
                    int year = DateUtils.getYear(mtime);
                    int month = DateUtils.getMonth(mtime);
                    int day = DateUtils.getDay(mtime);
                    // 0xff4286f5 is an ARGB value with full alpha, so the marker color is opaque.
                    Calendar calendar = getSchemeCalendar(year, month, day, 0xff4286f5, "bp");
                    // Keyed by the calendar's string form, so records that map to the same string
                    // overwrite one another and keep only one marker.
                    map.put(calendar.toString(), calendar);
                }
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> map) {
                // Only the reference holder is checked here; the view it returns is used directly.
                if (mViewRef != null) {
                    mViewRef.get().showSchemeDate(map);
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
