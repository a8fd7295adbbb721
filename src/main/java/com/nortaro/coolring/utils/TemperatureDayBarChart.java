/*
 * Shows one day of ring temperature readings as a floating-bar chart with 25 hourly slots. The
 * constructor configures the chart, starts a load for the current day and links touches to a
 * TempGestureRollView; reloadData later loads any other day. Readings are loaded through
 * RXJavaUtils.backProcessor. They are then folded into odd slots, two clock hours per bar, each
 * bar spanning the lowest to highest reading of its slot. The class is also the x-axis formatter,
 * and a TempDataListener receives the day's readings and any bar the user selects.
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
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.TempEntry;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.widget.TempGestureRollView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TemperatureDayBarChart implements IAxisValueFormatter {
    // 0 = Celsius, otherwise Fahrenheit
    private int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");

    private BarChart barChart;
    /**
     * Midnight of the day shown at construction. setDayStart only stores a new value and does not
     * reload, and reloadData takes its own day argument.
     */
    private long dayStart;
    private String devMac;
    private Context context;
    /**
     * Assigned inside the subscribe step with the query result, which is the same list onNext then
     * receives.
     */
    private List<TemperatureDataTb> dataList;
    /**
     * Reused across reloads: it is cleared and refilled to 25 entries whose index equals their x
     * position, so checkIndex results index it directly.
     */
    private ArrayList<BarEntry> yVals1;

    /**
     * Overwritten for each reading processed, so these hold the clamped range of the last bar
     * built, not of the whole day.
     */
    private float maxValue;
    private float minValue;
    private String userId;

    private TempDataListener tempDataListener;

    /**
     * T is Entry as used by this class. onCharData gets the selected bar entry, whose data is the
     * reading object for that slot, and setDataList gets the day's readings, which may be null or
     * empty.
     */
    public interface TempDataListener<T> {
        void onCharData(T t);
        void setDataList(List<TemperatureDataTb> tList);
    }

    @SuppressLint("ClickableViewAccessibility")
    public TemperatureDayBarChart(Context context, BarChart barChart, TempGestureRollView gestureRollView, TempDataListener<Entry> tempDataListener) {
        super();
        this.context = context;
        this.barChart = barChart;
        this.tempDataListener = tempDataListener;
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        long currentTime = System.currentTimeMillis();

        TimeEnum today = TimeEnum.DAY;
        // Only the constructor uses the current time, so an instance shows today until reloadData
        // is called with another day.
        dayStart = today.long2longStart(currentTime);
        initBarChart();
        reloadData(dayStart);
        gestureRollView.setBarChart(barChart);
        // Down and move events are passed to the gesture view. Returning false leaves the event
        // unconsumed, so the chart's own tap highlighting still runs.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断手势点击
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        gestureRollView.onTouchEvent(event);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void initBarChart() {
        barChart.setScaleYEnabled(false);
        barChart.setDrawGridBackground(false);//格子背景色
        barChart.setTouchEnabled(true);//点击
        barChart.setDragEnabled(false);//不可拖动
        barChart.setFitBars(false);
        barChart.setPinchZoom(false);//不可缩放
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        barChart.setScaleMinima(1f, 0f);//设置缩放最小值
        // Tapping a bar hands its entry to the listener; clearing the selection does nothing.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    if (null != tempDataListener)
                        tempDataListener.onCharData(e);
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
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));//网格线颜色
        xAxis.setDrawGridLines(false); //是否绘制网格线
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));//坐标轴颜色
        xAxis.enableGridDashedLine(10f, 20f, 0f);//虚拟线条
        xAxis.setGranularity(1f); //渲染的间隔距离。 这将以这样的方式控制轴的粒度，即不会显示多个具有相同值的标签。
        xAxis.setValueFormatter(this);
        // 25 label positions, one per slot from 0 to 24, but getFormattedValue blanks all but
        // every sixth hour.
        xAxis.setLabelCount(25);
        xAxis.setTextSize(10f);

        YAxis axisLeft = barChart.getAxisLeft();

        axisLeft.setGranularity(1f);
        axisLeft.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        axisLeft.setGridColor(Color.parseColor("#4DFFFFFF"));//网格线颜色
        axisLeft.enableGridDashedLine(10f, 10f, 0f);//虚拟线条
        axisLeft.setDrawGridLines(true); //是否绘制网格线
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(5);
        axisLeft.setSpaceBottom(0);
        axisLeft.setSpaceTop(40);
        // The y range is fixed by the unit read at construction: 34 to 42 for Celsius and 93 to
        // 108 otherwise. The clamping in reloadData keeps Celsius bar bottoms at or above 34.
        if (unit == 0) {
            axisLeft.setAxisMinimum(34);
            axisLeft.setAxisMaximum(42);
        } else {
            axisLeft.setAxisMinimum(93f);
            axisLeft.setAxisMaximum(108f);
        }
        axisLeft.setDrawAxisLine(false);//不绘制最左侧的竖线
        axisLeft.setDrawZeroLine(true);////y==0的那条线是否需要绘制颜色
        axisLeft.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
    }

    // Even hours are moved to the next (odd) slot
    private int checkIndex(int hourOf) {
        // Pairs each even hour with the following odd hour, so only odd x positions get bars: hour
        // 0 goes to 1, 14 to 15, and 23 stays 23. Hours parsed from HH run from 0 to 23, so the
        // result stays within the 25 slots.
        return hourOf % 2 == 0 ? hourOf += 1 : hourOf;

    }

    /**
     * Builds a single stacked data set from the entries, replaces the chart's data and redraws.
     */
    private void setCharData(ArrayList<BarEntry> yVals1) {
        int startColor = MyApplication.getInstance().getResources().getColor(R.color.transparent);
        int endColor = MyApplication.getInstance().getResources().getColor(R.color.C185);
        BarDataSet set1 = new BarDataSet(yVals1, "");
        // Colors apply per stack segment. The first segment, from 0 up to the minimum, is
        // transparent, and the two halves above it share one color, so each bar appears to float
        // from minimum to maximum.
        set1.setColors(startColor, endColor, endColor);
        set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C103));
        set1.setHighlightEnabled(true);
        set1.setHighLightAlpha(1);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);//不显示值
        set1.setFormSize(5f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars take 0.7 of a slot width, leaving a gap between neighbouring positions.
        data.setBarWidth(0.7f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.invalidate();
    }

    public long getDayStart() {
        return dayStart;
    }

    public void setDayStart(long dayStart) {
        this.dayStart = dayStart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is truncated to int, so only the hour positions 0, 6, 12, 18 and 24 get a
        // label.
        switch ((int) value) {
            case 0:
                return "00:00";
            case 6:
                return "06:00";
            case 12:
                return "12:00";
            case 18:
                return "18:00";
            case 24:
                return "24:00";
            default:
                return "";
        }
    }

    /**
     * Loads the readings of the day containing ms and rebuilds the chart. The query runs in
     * subscribe and the result is handled in onNext; errors are only printed, leaving the previous
     * chart in place.
     */
    public void reloadData(long ms) {
        final long startTime = DateUtils.long2NoHMS(ms);
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> e) {
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempDayList(startTime);
                e.onNext(dataList);
            }

            @Override
            public void onNext(List<TemperatureDataTb> readings) {
                if (yVals1 == null) {
                    yVals1 = new ArrayList<BarEntry>();
                }
                yVals1.clear();
                // A null or empty day passes that same value to the listener and draws 25
                // zero-value placeholder entries, so the axis still shows a full day.
                if (readings == null || readings.isEmpty()) {
                    barChart.setData(null);
                    if (tempDataListener != null) {
                        tempDataListener.setDataList(readings);
                    }
                    for (int k = 0; k < 25; k++) {
                        yVals1.add(k, new TempEntry(k, 0, "00:00", k, new TemperatureDataTb()));
                    }
                    setCharData(yVals1);
                    return;
                }
                // Each slot starts as a zero stack with a fresh TemperatureDataTb as its running
                // min and max holder.
                for (int i = 0; i < 25; i++) {
                    TemperatureDataTb temp = new TemperatureDataTb();
                    float[] vals = {0, 0, 0};
                    yVals1.add(i, new BarEntry(i, vals, temp));
                }
                for (int i = 0; i < readings.size(); i++) {
                    // The reading's clock hour, 0 to 23, picks its slot through checkIndex.
                    int hourOf = Integer.parseInt(DateUtils.formatDataTime(readings.get(i).getMeasureTime(), "HH"));
                    // The holder is the slot entry's data. At first it is the fresh object; once a
                    // bar is built it is the previous reading, whose min and max already hold the
                    // running range, so the range carries across all readings of the slot.
                    TemperatureDataTb hourOfBeforeTempValue = (TemperatureDataTb) yVals1.get(checkIndex(hourOf)).getData();
                    TemperatureDataTb temp = readings.get(i);
                    // A stored minimum of 0 counts as unset, so a holder still at 0 takes this
                    // reading as its minimum.
                    if (hourOfBeforeTempValue.getMinTempValue() >= temp.getTempValue() ||
                            hourOfBeforeTempValue.getMinTempValue() == 0) {
                        hourOfBeforeTempValue.setMinTempValue(temp.getTempValue());
                    }
                    if (hourOfBeforeTempValue.getMaxTempValue() <= temp.getTempValue()) {
                        hourOfBeforeTempValue.setMaxTempValue(temp.getTempValue());
                    }
                    // The reading itself is given the slot's running range, which changes the
                    // objects later passed to setDataList.
                    temp.setMinTempValue(hourOfBeforeTempValue.getMinTempValue());
                    temp.setMaxTempValue(hourOfBeforeTempValue.getMaxTempValue());

                    minValue = temp.getMinTempValue();
                    maxValue = temp.getMaxTempValue();

                    // Values below 34 are raised for drawing only: a lone 33.5 reading gives min
                    // 34 and max 34.5. When min equals max, as with a lone 36.5 reading, max
                    // becomes 37.0 so the bar keeps a visible height.
                    if (minValue < 34) {
                        minValue = 34;
                    }
                    if (maxValue < 34) {
                        maxValue = 34.5f;
                    }
                    if (minValue == maxValue) {
                        maxValue += 0.5f;
                    }

                    if (unit == 0) {
                        // Stack segments are min and two equal halves of the range, summing to
                        // max: min 36.2 and max 37.0 give 36.2, 0.4 and 0.4.
                        yVals1.set(checkIndex(hourOf), new BarEntry(checkIndex(hourOf), new float[]{minValue, (maxValue - minValue) / 2, (maxValue - minValue) / 2}, temp));
                    } else {
                        // The same stack in Fahrenheit: each bound is converted by
                        // ArithUtil.getFahrenheit and parsed back to float before the difference
                        // is taken.
                        yVals1.set(checkIndex(hourOf), new BarEntry(checkIndex(hourOf), new float[]{Float.parseFloat(ArithUtil.getFahrenheit(minValue)), (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue))) / 2, (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue))) / 2}, temp));
                    }
                }
                // The listener is told only after all readings are folded, so each reading already
                // carries its slot's range.
                if (null != tempDataListener) {
                    tempDataListener.setDataList(readings);
                }
                setCharData(yVals1);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
