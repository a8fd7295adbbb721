/*
 * Loads stored blood-pressure records on background work and turns them into chart data and
 * summary values for an IBloodPressureDayView. One received message starts every load at once,
 * each built from the current time: the day's record list, a per-minute 24-hour chart, a day
 * summary, a 7-day chart and summary, and a per-day month chart and summary. The chart builders
 * clear and refill the shared entry lists and data-set lists, so each chart's lists hold only the
 * latest build. setLineChartDay also reads finalStartTime, which load24HoursData sets before it
 * builds the chart.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.os.Message;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodPressureDayView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureDayPresenter<T extends IBloodPressureDayView> extends BaseFmBlueTooth<T> {
    /**
     * Chart entries, one list per pressure and range, cleared and refilled by the matching
     * setLineChart method; their sizes are passed to the view along with the chart.
     */
    public List<Entry> sbpAvgEntrys = new ArrayList<>();
    public List<Entry> dbpAvgEntrys = new ArrayList<>();
    public List<Entry> sbpWeekEntrys = new ArrayList<>();
    public List<Entry> dbpWeekEntrys = new ArrayList<>();
    public List<Entry> sbpMonthEntrys = new ArrayList<>();
    public List<Entry> dbpMonthEntrys = new ArrayList<>();
    /**
     * Data-set containers reused by each chart build; each builder clears its own list before
     * adding the systolic and diastolic sets.
     */
    private List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
    private List<ILineDataSet> dataWeekSets = new ArrayList<ILineDataSet>();
    private List<ILineDataSet> dataMonthSets = new ArrayList<ILineDataSet>();
    /**
     * Day start used by setLineChartDay to map each minute index to a timestamp; written by
     * load24HoursData.
     */
    private long finalStartTime;

    public BloodPressureDayPresenter(T view) {
        super(view);
    }


    /**
     * The base class handles the message first; only the one message code below triggers the
     * reload.
     */
    @Override
    public void OnDataReceived(Message message) {
        super.OnDataReceived(message);
        switch (message.what) {
            case 1622037855:
                // Every load uses the current time, so each range below covers the period that
                // contains now.
                loadDayBp(System.currentTimeMillis());
                load24HoursData(System.currentTimeMillis());
                loadDayData(System.currentTimeMillis());
                load7DayData(System.currentTimeMillis());
                // Here the product stays int: 7 days = 604,800,000 ms, which is within range. The
                // end is seven days after the week start.
                loadWeekData(TimeEnum.WEEK.long2longStart(System.currentTimeMillis()), TimeEnum.WEEK.long2longStart(System.currentTimeMillis()) + 7 * 24 * 3600 * 1000);
                loadMonthData(System.currentTimeMillis());
                // For a 30-day month, 30 * 24 * 3600 = 2,592,000 stays an int, and the final 1000L
                // makes the result long: 2,592,000,000 ms would overflow int.
                loadMonthData(TimeEnum.MONTH.long2longStart(System.currentTimeMillis()), TimeEnum.MONTH.long2longStart(System.currentTimeMillis()) + DateUtils.getDaysOfMonth(System.currentTimeMillis()) * 24 * 3600 * 1000L);

                break;
        }
    }

    /***
     * 24h数据图表
     */
    public void load24HoursData(final long startTime) {
        // Builds the 24-hour chart and the latest valid reading for the day containing startTime,
        // using the value DateUtils.long2NoHMS returns as the day start.
        final long dayStart = DateUtils.long2NoHMS(startTime);
        // Set before the query so the field already matches this request while the background work
        // runs.
        finalStartTime = dayStart;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodPressureTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodPressureTb>> e) {
                // The day's records are read on the background side and passed to onNext as one
                // list.
                List<BloodPressureTb> recordList = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureDayList(dayStart);
                e.onNext(recordList);
            }

            @Override
            public void onNext(List<BloodPressureTb> bloodPressures) {
                // Set again here because another call may have changed the field in the meantime,
                // and setLineChartDay reads it directly.
                finalStartTime = dayStart;
                // The start argument is not read by setLineChartDay; the minute grid comes from
                // finalStartTime.
                LineData mLineData = setLineChartDay(0L, bloodPressures);
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).invalidateLineChart(mLineData, sbpAvgEntrys.size());
                }
                // Picks the first record whose systolic and diastolic values are both above zero.
                if (bloodPressures.size() > 0) {
                    BloodPressureTb bloodPressureTb = new BloodPressureTb();
                    // If no record qualifies, the loop ends on the last element, so its values are
                    // shown; for [0/0, 120/80, 118/79] the 120/80 record is chosen.
                    for (int i = 0; i < bloodPressures.size(); i++) {
                        bloodPressureTb = bloodPressures.get(i);
                        if (bloodPressureTb.getSystolicPressure() > 0 && bloodPressureTb.getDiastolicPressure() > 0)
                            break;
                    }
                    if (isBaseView()) {
                        ((IBloodPressureDayView) viewRef.get()).showCurrentValue(bloodPressureTb.getSystolicPressure(), bloodPressureTb.getDiastolicPressure(),
                                DateUtils.getDataTimeFormatter(bloodPressureTb.getBpTime(), "MM\u6708dd\u65e5 HH:mm"));
                    }
                } else if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).showCurrentValue(0, 0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));
                }
            }

            // A failure in subscribe ends here with no view update, so the chart keeps its
            // previous content.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /***
     * 7day data（BPTime为0点时间）
     *
     * @param weekTime
     */
    public void load7DayData(final long weekTime) {
        // The seven days are counted from the week start that TimeEnum.WEEK.long2longStart gives
        // for weekTime.
        final long startTime = TimeEnum.WEEK.long2longStart(weekTime);
        final List<BloodPressureTb> dayList = new ArrayList<>();
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodPressureTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<BloodPressureTb>> e) {
                // Day i covers startTime + i days up to startTime + (i + 1) days; for i = 2 that
                // is 172,800,000 to 259,200,000 ms after the start.
                for (int i = 0; i < 7; i++) {
                    // The 1000L makes each product long; i * 24 * 3600 stays small enough as an
                    // int before that step.
                    BloodPressureTb bloodPressureTb = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureByCount(startTime + i * 24 * 3600 * 1000L, startTime + (i + 1) * 24 * 3600 * 1000L);
                    // The label is formatted with the template that AppUtils returns for the
                    // view's context, and the week chart and summary show it.
                    bloodPressureTb.setTimeStr(TimeUtil.long2String(startTime + i * 24 * 3600 * 1000L, AppUtils.getTemplate(viewRef.get().getSelfContext())));
                    dayList.add(bloodPressureTb);
                }
                // The whole list is emitted once, one entry per day.
                e.onNext(dayList);
            }

            @Override
            public void onNext(List<BloodPressureTb> bloodPressures) {
                // The chart is drawn from all seven days, zero-valued ones included.
                LineData mLineData = setLineChartWeek(0L, bloodPressures);
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).invalidateLineChart_week(mLineData, sbpWeekEntrys.size());
                }
                if (bloodPressures.size() > 0) {
                    BloodPressureTb bloodPressureTb = new BloodPressureTb();
                    // Searches from the last day back for the latest day whose two averages are
                    // both above zero; if none does, the loop stops on the first day.
                    for (int i = bloodPressures.size() - 1; i >= 0; i--) {
                        bloodPressureTb = bloodPressures.get(i);
                        if (bloodPressureTb.getAvgSystolicPressure() > 0 && bloodPressureTb.getAvgDiastolicPressure() > 0)
                            break;
                    }
                    if (isBaseView()) {
                        ((IBloodPressureDayView) viewRef.get()).showCurrentValue_w_m(bloodPressureTb.getAvgSystolicPressure(), bloodPressureTb.getAvgDiastolicPressure(),
                                bloodPressureTb.getTimeStr());
                    }
                } else if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).showCurrentValue_w_m(0, 0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /***
     * 加载本地当天血压记录
     */
    public void loadDayBp(final long date) {
        // Loads the stored records for the day containing date and hands them to the view's record
        // list.
        final long dateStart = DateUtils.long2NoHMS(date);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodPressureTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodPressureTb>> e) {
                // The list comes straight from the manager's getLastBpData2 query and is passed on
                // unchanged.
                List<BloodPressureTb> values = DataManagerFactory.getInstance().getBloodPressureManager().getLastBpData2(dateStart);
                e.onNext(values);
            }

            @Override
            public void onNext(List<BloodPressureTb> values) {
                // dateStart is passed on, but handleDayBp only forwards the list.
                handleDayBp(values, dateStart);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Forwards the records to the view only while isBaseView() reports a view.
     */
    private void handleDayBp(List<BloodPressureTb> loadDatas, long date) {
        if (isBaseView()) {
            ((IBloodPressureDayView) viewRef.get()).updateRecordList(loadDatas);
        }
    }


    /***
     * 离线请求当天数据 统计分析
     *
     * @param date
     */
    public void loadDayData(final long date) {
        // Loads the stored day summary for date and pushes it to the view.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodPressureDayTb>() {

            @Override
            public void subscribe(ObservableEmitter<BloodPressureDayTb> e) {
                // date is passed as given, without the day truncation the other loads use.
                BloodPressureDayTb bloodPressureDayTb = DataManagerFactory.getInstance().getBloodPressureManager().getBPressureDayByTime(date);
                BloodPressureDayTb dayTb = new BloodPressureDayTb();
                // A missing summary is replaced by an empty BloodPressureDayTb, so the view gets
                // an object in either case.
                if (bloodPressureDayTb != null) {
                    dayTb = bloodPressureDayTb;
                }
                e.onNext(dayTb);
            }

            @Override
            public void onNext(BloodPressureDayTb bloodPressureDayTb) {
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).updateDayBp(bloodPressureDayTb);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /***
     * 加载一周bp统计数据
     */
    public void loadWeekData(final long startTime, final long endTime) {
        // Loads one aggregated record for the range startTime to endTime and passes it to the
        // view's week summary.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodPressureTb>() {

            @Override
            public void subscribe(ObservableEmitter<BloodPressureTb> e) {
                BloodPressureTb bloodPressureTb = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureByCount(startTime, endTime);
                // An empty record stands in when the query returns null, so the view gets an
                // object in either case.
                if (bloodPressureTb == null) {
                    bloodPressureTb = new BloodPressureTb();
                }
                e.onNext(bloodPressureTb);
            }

            @Override
            public void onNext(BloodPressureTb bloodPressureTb) {
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).updateWeekBp(bloodPressureTb);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /***
     * （BPTime为month部分1号0点时间）
     */
    public void loadMonthData(final long month) {
        // Builds one record per day of the month containing month, starting from the month start
        // that TimeEnum.MONTH.long2longStart gives.
        final int daysOfMonth = DateUtils.getDaysOfMonth(month);
        final long monthStartTime = TimeEnum.MONTH.long2longStart(month);
        final List<BloodPressureTb> dayList = new ArrayList<>();
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodPressureTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<BloodPressureTb>> e) {
                // Runs daysOfMonth times, so a 31-day month gives 31 records and a 28-day month
                // gives 28.
                for (int i = 0; i < daysOfMonth; i++) {
                    BloodPressureTb hisBloodPressureTb = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureByCount(monthStartTime + i * 24 * 3600 * 1000L, monthStartTime + (i + 1) * 24 * 3600 * 1000L);
                    hisBloodPressureTb.setTimeStr(TimeUtil.long2String(monthStartTime + i * 24 * 3600 * 1000L, AppUtils.getTemplate(viewRef.get().getSelfContext())));
                    dayList.add(hisBloodPressureTb);
                }
                e.onNext(dayList);
            }

            @Override
            public void onNext(List<BloodPressureTb> bloodPressures) {
                // The offset 1 puts day i at x = i + 1, so in a 30-day month the x values run from
                // 1 to 30, while the week chart starts at 0.
                LineData mLineData = setLineChartMonth(1L, bloodPressures);
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).invalidateLineChart_month(mLineData, sbpMonthEntrys.size());
                }

                if (bloodPressures.size() > 0) {
                    BloodPressureTb bloodPressureTb = new BloodPressureTb();
                    // Same backward search as the week chart: the latest day with both averages
                    // above zero, or the first day if none has them.
                    for (int i = bloodPressures.size() - 1; i >= 0; i--) {
                        bloodPressureTb = bloodPressures.get(i);
                        if (bloodPressureTb.getAvgSystolicPressure() > 0 && bloodPressureTb.getAvgDiastolicPressure() > 0)
                            break;
                    }
                    if (isBaseView()) {
                        ((IBloodPressureDayView) viewRef.get()).showCurrentValue_w_m(bloodPressureTb.getAvgSystolicPressure(), bloodPressureTb.getAvgDiastolicPressure(),
                                bloodPressureTb.getTimeStr());
                    }
                } else if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).showCurrentValue_w_m(0, 0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /***
     * 统计汇总
     *
     * @param startTime
     * @param endTime
     */
    public void loadMonthData(final long startTime, final long endTime) {
        // Aggregates the month range into one record for the view's month summary; a null result
        // becomes an empty record.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<BloodPressureTb>() {
            @Override
            public void subscribe(ObservableEmitter<BloodPressureTb> e) {
                BloodPressureTb bloodPressureTb = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureByCount(startTime, endTime);
                if (bloodPressureTb == null) {
                    bloodPressureTb = new BloodPressureTb();
                }
                e.onNext(bloodPressureTb);
            }

            @Override
            public void onNext(BloodPressureTb bloodPressureTb) {
                // Drawn only while isBaseView() reports a view; otherwise the loaded record is
                // dropped.
                if (isBaseView()) {
                    ((IBloodPressureDayView) viewRef.get()).updateMonthBp(bloodPressureTb);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds a per-minute chart across the day starting at finalStartTime, with one point per
     * minute for both pressures.
     */
    private LineData setLineChartDay(long startTime, List<BloodPressureTb> bloodPressures) {
        sbpAvgEntrys.clear();
        dbpAvgEntrys.clear();
        dataSets.clear();
        // 23 * 60 + 60 + 1 = 1441 iterations, for minutes 0 through 1440 inclusive.
        for (int i = 0; i < 23 * 60 + 60 + 1; i++) {
            int j;
            for (j = 0; j < bloodPressures.size(); j++) {
                // A record is matched only when its time equals the minute exactly; a reading at
                // 08:30:00 lands at i = 510, one at 08:30:15 matches no minute. The int product
                // peaks at 1440 * 60000 = 86,400,000, which fits.
                if (bloodPressures.get(j).getBpTime() == finalStartTime + i * 60 * 1000) {
                    sbpAvgEntrys.add(new HeartEntry(i, bloodPressures.get(j).getSystolicPressure(), DateUtils.getDataTimeFormatter(bloodPressures.get(j).getBpTime(), "MM\u6708dd\u65e5 HH:mm")));
                    dbpAvgEntrys.add(new HeartEntry(i, bloodPressures.get(j).getDiastolicPressure(), DateUtils.getDataTimeFormatter(bloodPressures.get(j).getBpTime(), "MM\u6708dd\u65e5 HH:mm")));
                    // Only the first record for a minute is used; later records with the same time
                    // are skipped.
                    break;
                }
            }
            // 该分钟没有测量记录时补 0
            if (j == bloodPressures.size()) {
                // The loop ran past the end without a match, so the minute gets a zero point
                // labelled with its own time.
                sbpAvgEntrys.add(new HeartEntry(i, 0, DateUtils.formatDataTime(finalStartTime + i * 60 * 1000, "HH:mm")));
                dbpAvgEntrys.add(new HeartEntry(i, 0, DateUtils.formatDataTime(finalStartTime + i * 60 * 1000, "HH:mm")));
            }


        }

        LineDataSet sbp = null;
        LineDataSet dbp = null;
        // Each minute adds exactly one entry to each list, so both lists hold 1441 entries and
        // both data sets are always created.
        if (sbpAvgEntrys.size() > 0) {
            sbp = new LineDataSet(sbpAvgEntrys, "");
            sbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C216)});
            sbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
            sbp.setHighlightEnabled(true);
            sbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            sbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
            sbp.setDrawCircleHole(false);
            sbp.setCircleRadius(2.8f);
            sbp.setLineWidth(2.6f);
            dataSets.add(sbp);
        }
        if (dbpAvgEntrys.size() > 0) {
            dbp = new LineDataSet(dbpAvgEntrys, "");
            dbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C217)});
            dbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
            dbp.setHighlightEnabled(true);
            dbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C217));
            dbp.setDrawCircleHole(false);
            dbp.setCircleRadius(2.8f);
            dbp.setLineWidth(2.6f);
            dataSets.add(dbp);
        }
        // The LineData wraps the shared dataSets list, which the next day build clears.
        LineData mLineData = new LineData(dataSets);
        mLineData.setValueTextSize(10);
        // Point values are hidden; the entry labels carry the time text instead.
        mLineData.setDrawValues(false);
        return mLineData;
    }

    /***
     * 生成曲线数据
     */
    private LineData setLineChartMonth(long startTime, List<BloodPressureTb> bloodPressures) {
        // Clears the month lists so a new load replaces the old points instead of adding to them.
        sbpMonthEntrys.clear();
        dbpMonthEntrys.clear();
        dataMonthSets.clear();

        for (int i = 0; i < bloodPressures.size(); i++) {
            BloodPressureTb bloodPressureTb = bloodPressures.get(i);
            // Every day gets an entry whatever its average is, so the x positions stay aligned
            // with the days of the month.
            sbpMonthEntrys.add(new HeartEntry(i + startTime, bloodPressureTb.getAvgSystolicPressure(), bloodPressureTb.getTimeStr()));
        }
        LineDataSet sbp = new LineDataSet(sbpMonthEntrys, "");
        sbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C216)});
        sbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        sbp.setHighlightEnabled(true); // allow highlighting for DataSet
        sbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        sbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        sbp.setDrawCircleHole(false);
        sbp.setCircleRadius(2.8f);
        sbp.setLineWidth(2.6f);
        dataMonthSets.add(sbp);

        // The diastolic entries use the same x positions and labels as the systolic ones.
        for (int i = 0; i < bloodPressures.size(); i++) {
            BloodPressureTb bloodPressureTb = bloodPressures.get(i);
            dbpMonthEntrys.add(new HeartEntry(i + startTime, bloodPressureTb.getAvgDiastolicPressure(), bloodPressureTb.getTimeStr()));
        }
        LineDataSet dbp = new LineDataSet(dbpMonthEntrys, "");
        dbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C217)});
        dbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        dbp.setHighlightEnabled(true); // allow highlighting for DataSet

        dbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C217));
        dbp.setDrawCircleHole(false);
        dbp.setCircleRadius(2.8f);
        dbp.setLineWidth(2.6f);
        dataMonthSets.add(dbp);
        // Systolic comes first and diastolic second in the data-set order the view receives.
        LineData mLineData = new LineData(dataMonthSets);
        mLineData.setValueTextSize(10);
        mLineData.setDrawValues(false);
        return mLineData;
    }

    /***
     * 生成7天曲线数据
     */
    private LineData setLineChartWeek(long startTime, List<BloodPressureTb> bloodPressures) {
        // Clears the week lists before the rebuild, as the month builder does.
        sbpWeekEntrys.clear();
        dbpWeekEntrys.clear();
        dataWeekSets.clear();
        // Counts the days whose average systolic value is above zero; the diastolic set reuses
        // this count.
        int count = 0;

        for (int i = 0; i < bloodPressures.size(); i++) {
            BloodPressureTb bloodPressureTb = bloodPressures.get(i);
            sbpWeekEntrys.add(new HeartEntry(i, bloodPressureTb.getAvgSystolicPressure(), bloodPressureTb.getTimeStr()));

            // For [0, 0, 125, 0, 0, 0, 0] the count is 1.
            if (bloodPressureTb.getAvgSystolicPressure() > 0) {
                ++count;
            }

        }
        LineDataSet sbp = new LineDataSet(sbpWeekEntrys, "");
        // With exactly one day of data the line colour becomes transparent, so only that day's
        // circle is visible rather than a line running to the zero days.
        sbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(count == 1 ? R.color.transparent : R.color.C216)});
        sbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        sbp.setHighlightEnabled(true); // allow highlighting for DataSet
        // A single day of data uses LINEAR mode; two or more use CUBIC_BEZIER.
        if (count == 1) {
            sbp.setMode(LineDataSet.Mode.LINEAR);
        } else {
            sbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }
        sbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        sbp.setDrawCircleHole(false);
        sbp.setCircleRadius(2.8f);
        sbp.setLineWidth(2.6f);
        dataWeekSets.add(sbp);


        // The diastolic entries follow the same day order and labels as the systolic ones.
        for (int i = 0; i < bloodPressures.size(); i++) {
            BloodPressureTb bloodPressureTb = bloodPressures.get(i);
            dbpWeekEntrys.add(new HeartEntry(i, bloodPressureTb.getAvgDiastolicPressure(), bloodPressureTb.getTimeStr()));
        }
        LineDataSet dbp = new LineDataSet(dbpWeekEntrys, "");
        // The diastolic set applies the same single-day rule, based on the systolic count.
        dbp.setColors(new int[]{MyApplication.getInstance().getResources().getColor(count == 1 ? R.color.transparent : R.color.C217)});
        dbp.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C216));
        dbp.setHighlightEnabled(true); // allow highlighting for DataSet
        if (count == 1) {
            dbp.setMode(LineDataSet.Mode.LINEAR);
        } else {
            dbp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        dbp.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.C217));
        dbp.setDrawCircleHole(false);
        dbp.setCircleRadius(2.8f);
        dbp.setLineWidth(2.6f);
        dataWeekSets.add(dbp);

        // The two sets are wrapped into the LineData passed to the week chart, with point values
        // hidden.
        LineData mLineData = new LineData(dataWeekSets);
        mLineData.setValueTextSize(10);
        mLineData.setDrawValues(false);
        return mLineData;
    }
}
