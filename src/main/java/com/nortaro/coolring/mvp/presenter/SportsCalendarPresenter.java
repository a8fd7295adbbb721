/*
 * Builds calendar markers for days that have sport data and passes them to the calendar view as a
 * map keyed by each Calendar's toString(). getSportsData marks every day that has a mixed-sport
 * record or a daily step record, using one colour and the scheme text "sleep". getSportsData_new
 * marks each daily step record and attaches three sub-schemes, step, kcal and km, each holding a
 * percentage against a user target read from CEBlueSharedPreference. Both methods read the
 * database inside subscribe, deliver the map in onNext and ignore errors.
 */
package com.nortaro.coolring.mvp.presenter;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsCalendarPresenter<T extends ICalendarView> extends BaseBlueTooth<T>{

    public SportsCalendarPresenter(T viewRef) {
        super(viewRef);
    }

    /**
     * Every marker from getSportsData comes from this helper, so all of them share colour
     * 0xff4286f5 and scheme text "sleep".
     */
    private Calendar getSleepCalendar(int year, int month, int day) {
        return getSchemeCalendar(year, month, day, 0xff4286f5, "sleep");
    }

    /**
     * Same colour as getSleepCalendar, but with scheme text "DevMixSport" plus the given
     * sub-scheme list.
     */
    private Calendar getMixSportCalendar(int year, int month, int day,ArrayList<Calendar.Scheme> schemes) {
        return getSchemeCalendar(year, month, day, 0xff4286f5, "DevMixSport",schemes);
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
     * Same as the five-argument version, but also attaches a list of sub-schemes to the day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, List<Calendar.Scheme> schemes) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.setSchemes(schemes);
        return calendar;
    }


    public void getSportsData() {
        // Passes null as the context argument to backProcessor.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> subscriber) {
                // Keyed by Calendar.toString(), so several records on the same day collapse into
                // one entry.
                Map<String, Calendar> stepCalendarMap = new HashMap<>();
                for (DevMixSportTb devMixSport : DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportAll()) {
                    long startTime = devMixSport.getStartTime();
                    int year = DateUtils.getYear(startTime);
                    int month = DateUtils.getMonth(startTime);
                    int day = DateUtils.getDay(startTime);
                    Calendar calendar = getSleepCalendar(year,month,day);
                    // put overwrites, but every marker for a given day is built the same way, so
                    // the stored marker for that day is the same either way.
                    stepCalendarMap.put(calendar.toString(),calendar);
                }
                for (DevDaySportTb tb : DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataAll()) {
                    long sportDayTime = tb.getSportDayTime();
                    int year = DateUtils.getYear(sportDayTime);
                    int month = DateUtils.getMonth(sportDayTime);
                    int day = DateUtils.getDay(sportDayTime);
                    Calendar calendar = getSleepCalendar(year,month,day);
                    // Only adds days not already marked by a mixed-sport record; a day with both
                    // kinds of data keeps the entry from the first loop.
                    if (!stepCalendarMap.containsKey(calendar.toString())){
                        stepCalendarMap.put(calendar.toString(),calendar);
                    }
                }
                subscriber.onNext(stepCalendarMap);
            }

            @Override
            public void onNext(Map<String, Calendar> calendarMap) {
                if (viewRef!=null){
                    viewRef.get().showSchemeDate(calendarMap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void getSportsData_new() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> subscriber) {
                Map<String, Calendar> stepCalendarMap = new HashMap<>();
                // Only daily step records are read here, so days with only mixed-sport records get
                // no marker.
                for (DevDaySportTb tb : DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataAll()) {
                    long sportDayTime = tb.getSportDayTime();

                    ArrayList<Calendar.Scheme> schemes = new ArrayList<>();

                    Calendar.Scheme schemeStep = new Calendar.Scheme();
                    schemeStep.setScheme("step");
                    float step = tb.getWalkSteps();
                    //用户设置的目标
                    int stepPercent = (int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetStep(),0.5f, step,100);
                    schemeStep.setObj(stepPercent);
                    schemes.add(schemeStep);

                    Calendar.Scheme schemeKcal = new Calendar.Scheme();
                    schemeKcal.setScheme("kcal");
                    // Divided by 1000 before comparison with the calorie target; for example
                    // 250000 becomes 250.
                    float kcal = tb.getCalories()/1000;
                    //用户设置的目标
                    int kcalPercent = (int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(),0.5f, kcal,100);
                    schemeKcal.setObj(kcalPercent);
                    schemes.add(schemeKcal);

                    Calendar.Scheme schemeKm = new Calendar.Scheme();
                    schemeKm.setScheme("km");
                    // Passed to percentOfTarget as stored, with no unit conversion.
                    float km = tb.getDistance();
                    //用户设置的目标
                    int kmPercent = (int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetDistance(),0.5f, km,100);
                    schemeKm.setObj(kmPercent);
                    schemes.add(schemeKm);

                    int year = DateUtils.getYear(sportDayTime);
                    int month = DateUtils.getMonth(sportDayTime);
                    int day = DateUtils.getDay(sportDayTime);

                    Calendar calendar = getMixSportCalendar(year, month, day, schemes);
                    // The first record for a day wins; a later record for the same day is skipped
                    // rather than merged.
                    if (!stepCalendarMap.containsKey(calendar.toString())){
                        stepCalendarMap.put(calendar.toString(),calendar);
                    }
                }
                subscriber.onNext(stepCalendarMap);
            }

            @Override
            public void onNext(Map<String, Calendar> calendarMap) {
                if (viewRef!=null){
                    viewRef.get().showSchemeDate(calendarMap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }


}
