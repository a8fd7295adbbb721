/*
 * Shows one month of sleep records as a stacked bar chart, one bar per day, with deep, light,
 * movement and wake segments. The constructor sets monthStart to the current month and configures
 * the chart, which triggers the first reloadData. reloadData queries the month on a background
 * thread through RXJavaUtils. Its onNext pads days that have no record with zero rows, builds one
 * BarEntry per day at x = day number, and hands them to setCharData, which updates or creates the
 * single data set. Taps return that day's record to the listener. To show another month, set
 * monthStart to that month's first moment before calling reloadData with a time in it: day
 * timestamps come from monthStart, while the day count and the query come from the passed time.
 */
package com.nortaro.coolring.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.widget.GestureRollView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.SleepBarExtraData;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.nortaro.coolring.utils
 * @Description: 睡眠月数据展示的柱形图
 */
public class SleepMonthBarChart implements IAxisValueFormatter {
    private Context context;
    private BarChart barChart;
    /**
     * A single entry list that is cleared on each load and reused, and the same list object is
     * handed to the data set.
     */
    private ArrayList<BarEntry> yVals1;
    /**
     * Query result of the last load, padded in place to one record per day in date order.
     */
    private List<SleepDayDataTb> dataList;
    private int dayCount;
    private String devMac, userId;
    /**
     * monthStart is the displayed month's first moment in milliseconds; monthStartTime is scratch
     * for the day being built.
     */
    private long monthStartTime, monthStart;
    private GestureRollView gestureRollView;
    private OnSleepMonthDataListener onSleepMonthDataListener;

    /**
     * onCharData receives the tapped day's record. setDates receives the month's records, or null
     * for a month with no data.
     */
    public interface OnSleepMonthDataListener<T> {
        void onCharData(T t);

        void setDates(List<T> dates);
    }

    /**
     * Fields are assigned before initBarChart because it starts the first load, whose callback
     * reads the listener, user id, device address and monthStart.
     */
    public SleepMonthBarChart(Context context, BarChart barChart, GestureRollView gestureRollView, OnSleepMonthDataListener<SleepDayDataTb> onSleepMonthDataListener) {
        this.context = context;
        this.barChart = barChart;
        this.devMac = CEBlueSharedPreference.getDevAddress();
        this.userId = CEBlueSharedPreference.getUserId();
        this.gestureRollView = gestureRollView;
        this.onSleepMonthDataListener = onSleepMonthDataListener;
        this.monthStart = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());
        initBarChart();
        this.gestureRollView.setBarChart(barChart);
        // Returning false lets the chart still handle the event, so taps select bars while down
        // and move events also reach the GestureRollView.
        this.barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        gestureRollView.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Number of days in the month of the last reloadData call, which is also the last x value.
     */
    public int getDayCount() {
        return dayCount;
    }

    private void initBarChart() {
        barChart.setScaleYEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        // Drag and pinch zoom are off, so the chart does not scroll itself; only taps act on it
        // directly.
        barChart.setDragEnabled(false);
        barChart.setFitBars(false);
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);

        barChart.getLegend().setEnabled(false);
        // 不显示右侧
        barChart.getAxisRight().setEnabled(false);

        //竖线的颜色
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        barChart.setScaleMinima(1, 0);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    if (onSleepMonthDataListener != null) {
                        // Every entry built in reloadData carries a SleepBarExtraData,
                        // placeholders included, so this cast holds for any tapped bar.
                        onSleepMonthDataListener.onCharData(((SleepBarExtraData) e.getData()).getSleepDayData());
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        l.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        //设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置网格上的颜色
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.C09));
        xAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C111));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Granularity 1 keeps x labels on whole day numbers.
        xAxis.setGranularity(1f); // only intervals of 1 day 令X轴的间隔
        //设置坐标轴的颜色
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.C122));
        // Labels come from getFormattedValue. The C122 text color set just above overrides the
        // earlier C09 one.
        xAxis.setValueFormatter(this);
        xAxis.setLabelCount(16);
        xAxis.setTextSize(10f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGranularity(1f); // 令Y轴的间隔
        //设置坐标轴的颜色
        leftAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.C09));
        //网格线上的颜色
        leftAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C111));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //隐藏Y轴上的网格线
        leftAxis.setDrawGridLines(false);
        //Y轴label
        leftAxis.setDrawLabels(false);
        leftAxis.setLabelCount(6);
        //设置柱形图最高位置显示的高度限制
        leftAxis.setSpaceBottom(0f);
        //设置柱形图最高位置最大限制
        leftAxis.setSpaceTop(40);
        // Bars start at zero even when every value is zero. setSpaceTop(40) leaves 40 percent of
        // the range empty above the tallest bar.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        //是否画0刻度线（就是最小值的限制）
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        // The first load uses the current time, which matches the monthStart the constructor has
        // already set.
        reloadData(System.currentTimeMillis());

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Shows day 1, multiples of 5 and the last day. In a 31-day month, 30 is blanked and 31
        // shows. In a 30-day month, 30 is the last day and stays. In February, 28 or 29 shows as
        // the last day.
        int val = (int) value;
        if ((val == 1) || (val % 5 == 0) || dayCount==val) {
            if (val>29&&dayCount>29&&dayCount!=val){
                return "";
            }
            return val + "";
        }
        return "";
    }


    public long getMonthStart() {
        return monthStart;
    }


    public void setMonthStart(long monthStart) {
        this.monthStart = monthStart;
    }

    public void reloadData(long mills) {
        // dayCount follows mills, while padding timestamps follow monthStart, so both must refer
        // to the same month.
        dayCount = DateUtils.getDaysOfMonth(mills);
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<SleepDayDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDayDataTb>> e) {
                // Runs off the main thread, querying by the year and month of mills. The padding
                // below needs the list sorted by day, with at most one record per day.
                dataList = DataManagerFactory.getInstance().getSleepDataManager().getSleepMonthList(DateUtils.getYear(mills), DateUtils.getMonth(mills));
                e.onNext(dataList);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onNext(List<SleepDayDataTb> dataList) {
                if (yVals1 == null) {
                    yVals1 = new ArrayList<>();
                }
                // Clearing here drops the previous month's entries before the new ones are built.
                yVals1.clear();
                // The listener receives the same list object that the loop below then pads in
                // place.
                if (dataList != null && !dataList.isEmpty() && dataList.size() != 0) {
                    if (onSleepMonthDataListener != null) {
                        onSleepMonthDataListener.setDates(dataList);
                    }
                    // One pass per day. monthStartTime is midnight of day i + 1, so i = 2 gives
                    // monthStart plus two days, the 3rd of the month.
                    for (int i = 0; i < DateUtils.getDaysOfMonth(mills); i++) {
                        // 一天的毫秒数
                        monthStartTime = monthStart + i * DateUtils.ONE_DAY_MS;
                        // Past the last record, a zero placeholder is appended for this day. It
                        // then passes the timestamp check below.
                        if (i >= dataList.size()) {
                            dataList.add(i, new SleepDayDataTb(monthStartTime / 1000, userId, devMac, 0L, 0L, 0, 0, 0, 0, 0, 0));
                        }
                        SleepDayDataTb dayDataTb = dataList.get(i);
                        // sleepDay is in seconds. When the record at i belongs to a later day, a
                        // placeholder is inserted at i and the real record shifts right. With
                        // records for the 1st and 3rd, i = 1 finds the 3rd and inserts a blank
                        // 2nd, and i = 2 then matches the 3rd.
                        if (monthStartTime != dayDataTb.getSleepDay() * 1000L) {
                            dataList.add(i, new SleepDayDataTb(monthStartTime / 1000, userId, devMac, 0L, 0L, 0, 0, 0, 0, 0, 0));
                        }
                        // The stack order deep, light, movement, wake matches the order of the
                        // colors in setCharData. x = i + 1 numbers bars from 1 to the day count.
                        yVals1.add(new BarEntry(i + 1, new float[]{dataList.get(i).getDeepTime(), dataList.get(i).getLightTime(), dataList.get(i).getMovementTimes(), dataList.get(i).getWakeupTime()}, new SleepBarExtraData(dataList.get(i))));
                    }

                    setCharData(yVals1);
                } else {
                    // Dropping the old data makes setCharData build a fresh data set.
                    barChart.setData(null);
                    if (onSleepMonthDataListener != null) {
                        onSleepMonthDataListener.setDates(null);
                    }
                    // A month with no data still gets one zero bar per day, each holding a
                    // placeholder record, so taps still deliver a record.
                    List<SleepDayDataTb> sleepDayDataTbList = new ArrayList<>();
                    for (int i = 0; i < DateUtils.getDaysOfMonth(mills); i++) {
                        monthStartTime = monthStart + i * DateUtils.ONE_DAY_MS;
                        sleepDayDataTbList.add(i, new SleepDayDataTb(monthStartTime / 1000, userId, devMac, 0L, 0L, 0, 0, 0, 0, 0));
                        yVals1.add(new BarEntry(i + 1, new float[]{0, 0, 0, 0}, new SleepBarExtraData(sleepDayDataTbList.get(i))));
                    }
                    setCharData(yVals1);
                }
            }
        });
    }


    private void setCharData(ArrayList<BarEntry> yVals1) {

        // One label slot per day; getFormattedValue decides which slots show text.
        barChart.getXAxis().setLabelCount(dayCount);

        // 如果有就更新
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            // Reusing the existing data set keeps its colors and settings. notifyDataChanged
            // recomputes the data's min and max, and notifyDataSetChanged recomputes the axes.
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().setBarWidth(0.5f);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            BarDataSet set1 = new BarDataSet(yVals1, "");
            // 依次为深睡、浅睡、活动、清醒的颜色
            set1.setColors(MyApplication.getInstance().getResources().getColor(R.color.C179),
                    MyApplication.getInstance().getResources().getColor(R.color.C180),
                    MyApplication.getInstance().getResources().getColor(R.color.C181),
                    MyApplication.getInstance().getResources().getColor(R.color.C182));
            // 高亮颜色设为透明
            set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
            // Highlighting stays enabled so taps select bars, but its color is transparent, so a
            // selected bar looks unchanged.
            set1.setHighlightEnabled(true);
            set1.setDrawIcons(false);
            // 设置值不可见
            set1.setDrawValues(false);
            set1.setFormSize(5);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A width of 0.5 leaves half of each one-day slot as a gap between bars.
            data.setBarWidth(0.5f);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(7f);
            barChart.setData(data);
        }

        // Redraws with the new or updated data.
        barChart.invalidate();


    }
}
