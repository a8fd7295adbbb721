/*
 * Loads blood sugar records from the local database on a background thread and turns them into
 * MPAndroidChart data for a day line chart and for week and month range bars, then hands the
 * results to the view. Each public load method starts RXJavaUtils.backProcessor: subscribe queries
 * the blood sugar manager from DataManagerFactory, and onNext builds the chart through a static
 * dispatch wrapper that calls a private setter. The setters fill the shared lists bsDayEntrys and
 * bsWeekEntrys, and bsWeekEntrys serves both week and month. Two fields carry state from loader to
 * setter: finalStartTime is set by load24HoursData and read by setLineChartDay, and dayCount is
 * set by loadMonthData and read by setBarChartMonth.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.BloodSugarDayEntry;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodSugarDayView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.nortaro.coolring.room.table.BloodSugarTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Generic over the view type, so viewRef.get() returns T and the IBloodSugarDayView callbacks can
 * be called directly; viewRef and isBaseView() are used here without being declared, so they come
 * from BaseFmBlueTooth.
 */
public class BloodSugarDayPresenter<T extends IBloodSugarDayView> extends BaseFmBlueTooth<T> {

    private List<ILineDataSet> dataSets;
    private List<ILineDataSet> dataWeekSets, dataMonthSets;
    /**
     * Number of days in the month being loaded; setBarChartMonth builds exactly this many bars.
     */
    public  int dayCount;

    /**
     * Start of the day shown on the line chart; setLineChartDay derives every minute slot from
     * this value rather than from its own time parameter.
     */
    private long finalStartTime;

    public List<Entry> bsDayEntrys;//血糖数据 折线图
    /**
     * Shared by setBarChartWeek and setBarChartMonth; each clears it before refilling, so it holds
     * only the bars of the most recent week or month build.
     */
    public List<BarEntry> bsWeekEntrys;//血糖数据 柱状图
    public List<Entry> sbpMonthEntrys, dbpMonthEntrys;//血压数据 折线图

    /**
     * Rebuilt on every setLineChartDay call and left public, so callers see the data set of the
     * last day drawn.
     */
    public LineDataSet lineDataSet;

    public BloodSugarDayPresenter(T view) {
        super(view);
        bsDayEntrys=new ArrayList<>();
        dataSets=new ArrayList<>();
        dataWeekSets=new ArrayList<>();
        dataMonthSets=new ArrayList<>();
        bsWeekEntrys =new ArrayList<>();
        sbpMonthEntrys=new ArrayList<>();
        dbpMonthEntrys=new ArrayList<>();
    }

    private String getTime(long time) {
        // Formats a timestamp as month.day, such as 03.07, for bar labels and for the week and
        // month current value text.
        return DateUtils.getDataTimeFormatter(time, "MM.dd");
    }

    /**
     * Fetches the stored daily summary for the given time and passes it to updateDayBs.
     */
    public void loadDayData(long time) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodSugarDayTb>() {
            @Override
            public void subscribe(ObservableEmitter<BloodSugarDayTb> e) {
                BloodSugarDayTb bloodSugarDayTb = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarDayByTime(time);
                // A missing row becomes an empty BloodSugarDayTb, so updateDayBs never receives
                // null.
                if (bloodSugarDayTb == null) bloodSugarDayTb = new BloodSugarDayTb();
                e.onNext(bloodSugarDayTb);
            }

            @Override
            public void onNext(BloodSugarDayTb bloodSugarDayTb) {
                // Each view call in this class is guarded by isBaseView() before viewRef.get() is
                // dereferenced.
                if (isBaseView()) {
                    viewRef.get().updateDayBs(bloodSugarDayTb);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * Loads the list of individual readings for a day and forwards it to updateRecordList through
     * dispatchDayBs and handleDayBs.
     */
    public void loadDayBs(long time) {

        // The value from long2NoHMS is the day start that handleDayBs documents; it is captured as
        // final so the background query and onNext both use it.
        final long dayTime = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodSugarTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodSugarTb>> e) {
                List<BloodSugarTb> bts = DataManagerFactory.getInstance().getBloodSugarManager().getLastBsData_2(dayTime);
                e.onNext(bts);
            }

            @Override
            public void onNext(List<BloodSugarTb> bloodSugarTbs) {
               dispatchDayBs(dayTime,BloodSugarDayPresenter.this,bloodSugarTbs);
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * @param time   当天开始时间
     */
    private void handleDayBs( List<BloodSugarTb> list, long time) {


        if (isBaseView()) {
            viewRef.get().updateRecordList(list);
        }
    }

    /**
     * Loads one day of readings, builds the minute-by-minute line chart and shows the last reading
     * of that day as the current value.
     */
    public void load24HoursData(long time) {
        // subscribe reads a local copy, and onNext restores the field before the chart is built.
        final long dayStart = DateUtils.long2NoHMS(time);
        finalStartTime = dayStart;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodSugarTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodSugarTb>> e) {
                List<BloodSugarTb> bloodSugarTbs = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarDayList(dayStart);
                e.onNext(bloodSugarTbs);
            }

            @Override
            public void onNext(List<BloodSugarTb> bloodSugarTbs) {

                finalStartTime = dayStart;
                // dispatchLineChartDay passes 0 as time, so the chart is laid out from
                // finalStartTime, which the line above has just set.
                LineData data = dispatchLineChartDay(BloodSugarDayPresenter.this,bloodSugarTbs);
                if (isBaseView()) {
                    // The second argument is the entry count, which is always 1441 because
                    // setLineChartDay fills one slot per minute.
                    viewRef.get().invalidateLineChart(data, bsDayEntrys.size());
                }
                if (bloodSugarTbs.size() > 0) {
                    BloodSugarTb currentTb = new BloodSugarTb();
                    // The loop runs to the end, so currentTb ends as the last element of the list
                    // as returned by the query.
                    for (int i = 0; i < bloodSugarTbs.size(); i++) {
                        currentTb = bloodSugarTbs.get(i);
                    }
                    if (isBaseView()) {
                        viewRef.get().showCurrentValue(currentTb.getBsValue(), DateUtils.getDataTimeFormatter(currentTb.getBsTime(), "HH:mm"));
                    }

                } else {
                    if (isBaseView()) {
                        // With no readings the view gets 0 and the current wall clock time rather
                        // than a time from the selected day.
                        viewRef.get().showCurrentValue(0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });

    }

    /**
     * Builds 1441 entries, one per minute from finalStartTime, so minute 0 through minute 1440 are
     * covered.
     */
    private LineData setLineChartDay(long time, List<BloodSugarTb> bloodSugarTbs) {
        bsDayEntrys.clear();
        for (int i = 0; i < 1441; i++) {
            boolean found = false;
            for (int j = 0; j < bloodSugarTbs.size(); j++) {
                // The match needs exact millisecond equality: a reading stored at dayStart +
                // 120000 fills slot i = 2, while one stored at dayStart + 120500 matches no slot
                // and is skipped. The int product 60000 * i peaks at 86,400,000, which fits in an
                // int.
                if (bloodSugarTbs.get(j).getBsTime() == finalStartTime + 60000 * i) {
                    // Measured points carry a label with month, day and time, while the
                    // placeholders below carry only HH:mm.
                    HeartEntry heartEntry = new HeartEntry(i, bloodSugarTbs.get(j).getBsValue(), DateUtils.getDataTimeFormatter(bloodSugarTbs.get(j).getBsTime(), "MM月dd日 HH:mm"));
                    bsDayEntrys.add(heartEntry);
                    found = true;
                    break;
                }
            }
            // minutes without a measurement get a placeholder entry
            if (!found) {
                // The placeholder y value is -1 so an empty minute can be told apart from a real
                // reading.
                HeartEntry heartEntry = new HeartEntry(i, -1, DateUtils.formatDataTime(finalStartTime + 60000 * i, "HH:mm"));
                bsDayEntrys.add(heartEntry);
            }
        }

        if (!bsDayEntrys.isEmpty()) {
            lineDataSet = new LineDataSet(bsDayEntrys, "");
            // The line colour is transparent, so the circle markers carry the visible colour.
            lineDataSet.setColors(MyApplication.getInstance().getResources().getColor(R.color.transparent));
            lineDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCircleColors(MyApplication.getInstance().getResources().getColor(R.color.C307), MyApplication.getInstance().getResources().getColor(R.color.C216));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setLabel("blood_sugar");
            lineDataSet.setCircleRadius(3.2f);
            lineDataSet.setLineWidth(2.61f);
            // dataSets is cleared first, so the returned LineData holds only this set.
            dataSets.clear();
            dataSets.add(lineDataSet);

        }else {
            lineDataSet=null;
        }
        LineData data = new LineData(dataSets);
        // Value labels are turned off on the next line, so this text size has no visible effect
        // while that stays off.
        data.setValueTextSize(10f);//设置折线数字大小
        data.setDrawValues(false);
        return data;
    }

    /**
     * Loads the seven daily summaries of the week that contains time, builds the week bars and
     * shows the latest day that has a positive reading.
     */
    public void load7DayData(long time) {
        final long tempTime = TimeEnum.WEEK.long2longStart(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodSugarDayTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodSugarDayTb>> e) {
                // The end bound is the start of the seventh day; 6 * 86400 * 1000 is 518,400,000,
                // within int range.
                List<BloodSugarDayTb> list = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarDayList(tempTime, tempTime + 6 * 86400 * 1000);
                e.onNext(list);
            }

            @Override
            public void onNext(List<BloodSugarDayTb> list) {


                dispatchBarChartWeek(tempTime,BloodSugarDayPresenter.this,list);
                if (!list.isEmpty()) {
                    BloodSugarDayTb currentTb = new BloodSugarDayTb();
                    // Scans from the end for the newest summary whose bsValue is above 0; if none
                    // qualifies the loop ends on list.get(0), so the first row is shown.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        currentTb = list.get(i);
                        if (currentTb.getBsValue() > 0) {
                            break;
                        }
                    }
                    if (isBaseView()) {
                        viewRef.get().showCurrentValue_w_m(currentTb, formatTime(BloodSugarDayPresenter.this,currentTb.getBsDay()));
                    }
                } else {
                    if (isBaseView()) {
                        viewRef.get().showCurrentValue_w_m(new BloodSugarDayTb(), formatTime(BloodSugarDayPresenter.this,System.currentTimeMillis()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });

    }

    /**
     * Builds seven stacked bars starting at tempTime, one per day, and also pushes them to
     * invalidateBarChart_week itself.
     */
    private BarData setBarChartWeek(long tempTime, List<BloodSugarDayTb> list) {
        bsWeekEntrys.clear();
        int dayNum = 7;
        for (int i = 0; i < dayNum; i++) {
            long itemTime = tempTime + i * 86400 * 1000L;
            boolean found = false;
            for (BloodSugarDayTb bloodSugarDayTb : list) {
                // A summary is used only when its bsDay equals the computed day start exactly.
                if (itemTime == bloodSugarDayTb.getBsDay()) {
                    // Stores the day of month on the database row itself, so the list later passed
                    // to invalidateBarChart_week carries these labels.
                    bloodSugarDayTb.setTimeStr(getDay(itemTime) + "");
                    float max=bloodSugarDayTb.getMaxBsValue()-bloodSugarDayTb.getMinBsValue();
                    if (bloodSugarDayTb.getMinBsValue()==bloodSugarDayTb.getMaxBsValue()){
                        if (bloodSugarDayTb.getMinBsValue()==18&&bloodSugarDayTb.getMaxBsValue()==18){
                            // Each bar is a stack {base, height}, and the base is drawn
                            // transparent, so only the span from min to max shows: min 5 and max 8
                            // give {5, 3}. Equal min and max get height 1 so the bar stays
                            // visible, and when both are 18 the base drops to 17 so the bar tops
                            // out at 18.
                            bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue()-1,1},getTime(itemTime),bloodSugarDayTb));
                        }else {
                            bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue(),1},getTime(itemTime),bloodSugarDayTb));
                        }
                    }else {
                        bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue(),max},getTime(itemTime),bloodSugarDayTb));
                    }

                    found = true;
                    break;
                }

            }
            // days without data get an empty bar
            if (!found) {
                BloodSugarDayTb tb = new BloodSugarDayTb();
                tb.setTimeStr(getDay(itemTime) + "");
                // A zero stack draws nothing, but the entry keeps the x slot and a date label, and
                // its fresh BloodSugarDayTb carries the day of month.
                bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{0,0},getTime(itemTime),tb));
            }

        }

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(bsWeekEntrys, ""); // create a dataset
        // Colours go by stack index: the first, transparent, hides the base segment; the second
        // colours the min to max range.
        barDataSet.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.transparent),MyApplication.getInstance().getResources().getColor(R.color.C307)});
        barDataSet.setDrawValues(false);
        sets.add(barDataSet);
        BarData data = new BarData(sets);
        barDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C308));
        barDataSet.setHighLightAlpha(-1);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // Narrow bars for seven slots; the month chart uses 0.6.
        data.setBarWidth(0.2f);
        if (isBaseView()) {
            viewRef.get().invalidateBarChart_week(data, list);
        }
        return data;
    }

    private int getDay(long time) {
        // Day of month of the timestamp, taken from the Calendar that TimeUtil.long2C returns.
        return TimeUtil.long2C(time).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Loads every daily summary of the month that contains time, builds the month bars and shows
     * the newest day with a positive reading.
     */
    public void loadMonthData(long time) {
         // The background query reads a local copy, and onNext restores dayCount before
         // setBarChartMonth runs.
         final int monthDays = DateUtils.getDaysOfMonth(time);
         dayCount = monthDays;
        long startTime = TimeEnum.MONTH.long2longStart(time);

        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodSugarDayTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodSugarDayTb>> e) {

                // The end bound is the start of the last day: for a 30-day month, start plus 29
                // days.
                List<BloodSugarDayTb> list = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarDayList(startTime, startTime + (monthDays - 1) * 86400 * 1000L);
                e.onNext(list);
            }

            @Override
            public void onNext(List<BloodSugarDayTb> list) {
                dayCount = monthDays;
                dispatchBarChartMonth(startTime,BloodSugarDayPresenter.this,list);
                if (!list.isEmpty()) {
                    BloodSugarDayTb currentTb = new BloodSugarDayTb();
                    // Same backward scan as the week view: if no row has bsValue above 0, the
                    // first row ends up shown.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        currentTb = list.get(i);
                        if (currentTb.getBsValue() > 0) {
                            break;
                        }
                    }
                    if (isBaseView()) {
                        viewRef.get().showCurrentValue_w_m(currentTb, formatTime(BloodSugarDayPresenter.this,currentTb.getBsDay()));
                    }
                } else {
                    if (isBaseView()) {
                        viewRef.get().showCurrentValue_w_m(new BloodSugarDayTb(), formatTime(BloodSugarDayPresenter.this,System.currentTimeMillis()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });


    }


    /**
     * Builds dayCount stacked bars from startTime in the same {base, height} form as the week
     * chart, so dayCount must already hold this month's length.
     */
    private BarData setBarChartMonth(long startTime, List<BloodSugarDayTb> list) {
        bsWeekEntrys.clear();
        for (int i = 0; i < dayCount; i++) {
            long itemTime = startTime + i * 86400 * 1000L;
            boolean found = false;
            for (BloodSugarDayTb bloodSugarDayTb : list) {
                if (itemTime == bloodSugarDayTb.getBsDay()) {
                    bloodSugarDayTb.setTimeStr(getDay(itemTime) + "");
                    if (bloodSugarDayTb.getMinBsValue()==bloodSugarDayTb.getMaxBsValue()){
                        if (bloodSugarDayTb.getMinBsValue()==18&&bloodSugarDayTb.getMaxBsValue()==18){
                            // As in the week chart, but the minimum height for equal min and max
                            // is 0.8 instead of 1: both at 18 give {17, 0.8}.
                            bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue()-1,0.8f},getTime(itemTime),bloodSugarDayTb));
                        }else {
                            bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue(),0.8f},getTime(itemTime),bloodSugarDayTb));
                        }
                    }else {
                        // Base is the minimum and height is max minus min: min 4 and max 9 give
                        // {4, 5}.
                        bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{bloodSugarDayTb.getMinBsValue(),bloodSugarDayTb.getMaxBsValue()-bloodSugarDayTb.getMinBsValue()},getTime(itemTime),bloodSugarDayTb));
                    }
                    found = true;
                    break;
                }
            }
            // days without data get an empty bar
            if (!found) {
                BloodSugarDayTb tb = new BloodSugarDayTb();
                tb.setTimeStr(getDay(itemTime) + "");
                bsWeekEntrys.add(new BloodSugarDayEntry(i,new float[]{0,0},getTime(itemTime),tb));
            }
        }

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(bsWeekEntrys, ""); // create a dataset
        barDataSet.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.transparent),MyApplication.getInstance().getResources().getColor(R.color.C307)});
        barDataSet.setDrawValues(false);
        sets.add(barDataSet);
        BarData data = new BarData(sets);
        barDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C308));
        barDataSet.setHighLightAlpha(-1);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // Wider bars than the week chart, with the x axis spanning dayCount slots.
        data.setBarWidth(0.6f);
        if (isBaseView()) {
            viewRef.get().invalidateBarChart_month(data, list);
        }
        return data;


    }

    /**
     * Static accessors and dispatchers take the presenter explicitly and call its private members,
     * so anonymous callbacks can go through them.
     */
    public static long getFinalStartTime(BloodSugarDayPresenter bloodSugarDayPresenter) {
        return bloodSugarDayPresenter.finalStartTime;
    }

    public static String formatTime(BloodSugarDayPresenter bloodSugarDayPresenter, long bsDay) {
        return bloodSugarDayPresenter.getTime(bsDay);
    }

    public static void dispatchDayBs(final long dayTime, BloodSugarDayPresenter bloodSugarDayPresenter, List<BloodSugarTb> bloodSugarTbs) {
        bloodSugarDayPresenter.handleDayBs(bloodSugarTbs, dayTime);
    }

    public static void dispatchBarChartMonth(long startTime, BloodSugarDayPresenter bloodSugarDayPresenter, List<BloodSugarDayTb> list) {
        bloodSugarDayPresenter.setBarChartMonth(startTime,list);
    }

    public static void dispatchBarChartWeek(long tempTime, BloodSugarDayPresenter bloodSugarDayPresenter, List<BloodSugarDayTb> list) {
        bloodSugarDayPresenter.setBarChartWeek(tempTime,list);
    }

    public static LineData dispatchLineChartDay(BloodSugarDayPresenter bloodSugarDayPresenter, List<BloodSugarTb> list) {
       // The time argument is fixed at 0; setLineChartDay reads finalStartTime instead, so
       // load24HoursData must set that field before this call.
       return bloodSugarDayPresenter.setLineChartDay(0,list);
    }
}
