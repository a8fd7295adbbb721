/*
 * Builds calendar markers for each day that has a stored blood sugar day record and hands them to
 * the view. getBsData reads all day records in a background task through
 * RXJavaUtils.backProcessor. It turns each record's day timestamp into year, month and day and
 * wraps them in a marked Calendar via getBsSchemeCalendar. It emits one map keyed by each
 * Calendar's toString, which onNext passes to the view's showSchemeDate.
 */
package com.nortaro.coolring.mvp.presenter;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//血糖日历
public class BSCalendarPresenter<T extends ICalendarView> extends BaseBlueTooth<T> {
    public BSCalendarPresenter(T mView) {
        super(mView);
    }

    /**
     * Static entry point that takes the presenter explicitly; every marker it makes gets the same
     * color value and the scheme text "bs".
     */
    public static Calendar getBsSchemeCalendar(BSCalendarPresenter p,int year, int month, int day) {
        return p.getSchemeCalendar(year, month, day, 0xFF4286F5, "bs");
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    //获取血糖数据列表
    public void getBsData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> euModeDays = new HashMap<>();
                List<BloodSugarDayTb> list = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarDayAll();
                for (BloodSugarDayTb entity : list) {
                    long dayStamp = entity.getBsDay();
                    int year = DateUtils.getYear(dayStamp);
                    int month = DateUtils.getMonth(dayStamp);
                    int day = DateUtils.getDay(dayStamp);
                    Calendar calendar = getBsSchemeCalendar(BSCalendarPresenter.this,year, month, day);
                    // Keyed by the Calendar's string form, so two records on the same day end up
                    // as one map entry.
                    euModeDays.put(calendar.toString(), calendar);
                }
                emitter.onNext(euModeDays);
            }

            @Override
            public void onNext(Map<String, Calendar> map) {
                // Only checks that a view reference is held before handing the finished map to the
                // view.
                if (viewRef != null) {
                    viewRef.get().showSchemeDate(map);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
