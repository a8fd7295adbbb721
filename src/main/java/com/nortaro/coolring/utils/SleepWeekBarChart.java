/*
 * Builds and refreshes a seven-bar stacked sleep chart for one week. The constructor styles the
 * BarChart and starts a load. reloadData then queries the sleep data manager off the main thread
 * and, in the result callback, makes one stacked BarEntry per day, using a zero bar for any day
 * with no record. The class is also the chart's x-axis formatter, turning bar indices into weekday
 * labels and larger indices into dates counted from weekStart. Tapping a bar passes that day's
 * record to the SleepWeekDataListener, which also receives each loaded list.
 */
package com.nortaro.coolring.utils;

import android.annotation.SuppressLint;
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
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.GestureRollView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.SleepBarExtraData;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the x-axis value formatter as well, so the labels depend on this object's current
 * weekStart.
 */
public class SleepWeekBarChart implements IAxisValueFormatter {
    private BarChart barChart;

    /**
     * Entry list kept between loads and cleared at the start of each result callback, then handed
     * to the chart's data set.
     */
    private ArrayList<BarEntry> yVals1;

    private String userId;
    private String devMac;
    private Context context;
    private SleepWeekDataListener sleepWeekDataListener;
    /**
     * Assigned on the background thread inside reloadData's subscribe step, so it holds the most
     * recently queried week.
     */
    private List<SleepDayDataTb> dataList;
    /**
     * Start of the displayed week in milliseconds; bars are matched to records by counting whole
     * days from this value.
     */
    private long weekStart;

    @SuppressLint("ClickableViewAccessibility")
    public SleepWeekBarChart(Context context, BarChart barChart, GestureRollView gestureRollView, SleepWeekDataListener<SleepDayDataTb> sleepWeekDataListener) {
        this.context = context;
        this.barChart = barChart;
        this.sleepWeekDataListener = sleepWeekDataListener;
        // Device address and user id are read once here; they are only used to build placeholder
        // records when a week has no data.
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        weekStart = TimeEnum.WEEK.long2longStart(System.currentTimeMillis());
        // Also triggers the first reloadData, so weekStart must already be set on the line above.
        initBarChart();
        gestureRollView.setBarChart(this.barChart);
        // Down and move events are forwarded to the GestureRollView, which was given this chart on
        // the line above.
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
                // Returning false leaves the event to the chart as well, so tapping to select a
                // bar still works.
                return false;
            }
        });

    }

    private void initBarChart() {
        barChart.setScaleYEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        // Dragging inside the chart is off; horizontal movement is handled by the GestureRollView
        // instead.
        barChart.setDragEnabled(false);
        barChart.setFitBars(false);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        barChart.setScaleMinima(1f, 0f);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null && sleepWeekDataListener != null) {
                    // The cast holds because reloadData attaches a SleepBarExtraData to every
                    // entry, including zero bars.
                    SleepDayDataTb sleepDayDataTb = ((SleepBarExtraData) e.getData()).getSleepDayData();
                    sleepWeekDataListener.onCharData(sleepDayDataTb);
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
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.C122));

        xAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C111));
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));

        xAxis.enableGridDashedLine(10f, 20f, 0f);
        xAxis.setGranularity(1f);
        // Routes x labels through getFormattedValue below.
        xAxis.setValueFormatter(this);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(10);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.C111));

        leftAxis.setEnabled(false);
        leftAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C111));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(4);
        leftAxis.setSpaceBottom(0);
        // Leaves 40 percent headroom above the tallest stack, with the axis pinned at zero.
        leftAxis.setSpaceTop(40f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));

        // Loads the current week; weekStart was set to the same week before this method ran.
        reloadData(System.currentTimeMillis());
    }

    private void setCharData(ArrayList<BarEntry> values) {

        // When a data set already exists, only its values are swapped, so the colors and highlight
        // settings from the first build are kept.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().setBarWidth(0.3f);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(values, "");
            // One color per stack segment, in the order reloadData fills them: deep, light,
            // movement, then wakeup.
            set1.setColors(
                    MyApplication.getInstance().getResources().getColor(R.color.C179),
                    MyApplication.getInstance().getResources().getColor(R.color.C180),
                    MyApplication.getInstance().getResources().getColor(R.color.C181),
                    MyApplication.getInstance().getResources().getColor(R.color.C182));
            set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
            set1.setHighlightEnabled(true);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setFormSize(5);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Each bar takes 0.3 of the one-unit spacing between day indices.
            data.setBarWidth(0.3f);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(10f);
            barChart.setData(data);
        }

        barChart.invalidate();
    }

    public List<SleepDayDataTb> getDataList() {
        return dataList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Index 0 and any negative value get the CE_Sun label; indices 1 through 6 follow in
        // order.
        if (value == 0 || value < 0) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Sun);
        } else if (value == 1) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Mon);
        } else if (value == 2) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Tues);
        } else if (value == 3) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Wed);
        } else if (value == 4) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Thu);
        } else if (value == 5) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Fri);
        } else if (value == 6) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.CE_Sat);
        } else {
            // Any other value, such as 7 or a fractional value like 1.5, is shown as a date. For
            // example, 7 becomes weekStart plus 604,800,000 ms, formatted month-first or day-first
            // depending on DateUtils.getDateFormat.
            String date = DateUtils.getDateFormat() == 0 ? "MM/dd" : "dd/MM";
            return DateUtils.formatDataTime((weekStart) + (((int) value) * 24 * 60 * 60 * 1000), date);
        }


    }

    public long getWeekStart() {
        return weekStart;
    }

    /**
     * Callers that change the week should set this before calling reloadData, because day matching
     * and axis labels both read it.
     */
    public void setWeekStart(long weekStart) {
        this.weekStart = weekStart;
    }

    /**
     * time is only passed to the query. The seven bars are still laid out from weekStart, so the
     * two should fall in the same week.
     */
    public void reloadData(long time) {

        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<SleepDayDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDayDataTb>> e) {
                // Runs on the background side of RXJavaUtils.backProcessor; the list is then
                // delivered to onNext below.
                dataList = DataManagerFactory.getInstance().getSleepDataManager().getSleepWeekList(time);
                e.onNext(dataList);
            }

            @Override
            public void onNext(List<SleepDayDataTb> sleepWeekList) {
                // Runs with the query result; the shared entry list is created on first use and
                // emptied before each rebuild.
                if (yVals1 == null) {
                    yVals1 = new ArrayList<>();
                }
                yVals1.clear();
                if (sleepWeekList != null && !sleepWeekList.isEmpty()) {
                    // The listener receives the raw list before the chart is rebuilt.
                    if (sleepWeekDataListener != null) {
                        sleepWeekDataListener.setDataList(sleepWeekList);
                    }

                    for (int i = 0; i < 7; i++) {
                        // sleepDay is compared in seconds, so weekStart is converted from ms. For
                        // example, i = 2 gives weekStart/1000 + 172800.
                        long timeStamp = weekStart / 1000 + i * 24 * 60 * 60;
                        boolean isHave = false;
                        for (SleepDayDataTb sleepDayDataTb : sleepWeekList) {
                            if (timeStamp == sleepDayDataTb.getSleepDay()) {
                                // Stack values are deep, light, movement and wakeup, matching the
                                // four colors set in setCharData.
                                yVals1.add(new BarEntry(i, new float[]{sleepDayDataTb.getDeepTime(), sleepDayDataTb.getLightTime(), sleepDayDataTb.getMovementTimes(), sleepDayDataTb.getWakeupTime()}, new SleepBarExtraData(sleepDayDataTb)));
                                isHave = true;
                                break;
                            }
                        }
                        // A day with no matching record still gets a bar, with zero heights and an
                        // empty SleepDayDataTb, so the chart always has seven entries.
                        if (!isHave) {
                            yVals1.add(new BarEntry(i, new float[]{0, 0, 0, 0}, new SleepBarExtraData(new SleepDayDataTb())));

                        }
                    }
                    setCharData(yVals1);
                } else {
                    // Clearing the chart data makes setCharData create a fresh data set rather
                    // than reuse the old one.
                    barChart.setData(null);
                    if (sleepWeekDataListener != null) {
                        sleepWeekDataListener.setDataList(sleepWeekList);
                    }
                    List<SleepDayDataTb> sleepDayDataList = new ArrayList<>();

                    for (int i = 0; i < 7; i++) {
                        // Placeholder records carry each day's start in seconds plus the stored
                        // user and device, so a tap on an empty bar still reports which day it
                        // was.
                        sleepDayDataList.add(i, new SleepDayDataTb((i * 24 * 60 * 60 * 1000L + weekStart) / 1000, userId, devMac, 0L, 0L, 0, 0, 0, 0, 0));
                        yVals1.add(new BarEntry(i, new float[]{0, 0, 0, 0}, new SleepBarExtraData(sleepDayDataList.get(i))));
                    }
                    setCharData(yVals1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only printed; the chart keeps whatever data it showed
                // before.
                e.printStackTrace();
            }
        });

    }

    /**
     * Callback for the chart owner: onCharData fires on bar selection, and setDataList fires after
     * each load, including with a null or empty list.
     */
    public interface SleepWeekDataListener<T> {
        void onCharData(T t);

        void setDataList(List<T> dataList);
    }
}
