/*
 * Builds a seven-day bar chart of daily average temperature measured against a baseline on an
 * MPAndroidChart BarChart, and also serves as that chart's x-axis label formatter. getTempBase
 * computes the baseline into TEMP_BASE on a background task and then calls reloadData. reloadData
 * queries the readings in the seven-day window and, if there are any, fills yVals1 with one entry
 * per day built from per-day averages. The result goes to the TempDataListener and to setCharData,
 * which binds the dataset, blocks touch handling and highlights a bar. yVals1 is shared between
 * the loaded data and getFormattedValue, which reads the axis labels from it by x index.
 */
package com.nortaro.coolring.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.TempEntryV2;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.widget.TempGestureRollView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 每周体温图表
 */
public class TemperatureDayBarChartV2 implements IAxisValueFormatter {


    private BarChart barChart;
    private Context context;
    private TempDataListener tempDataListener;
    private String devMac;
    private String userId;
    /**
     * Baseline that each daily average is compared with; it is written by the background task in
     * getTempBase and stays 0 if reloadData runs before that task has finished.
     */
    private float  TEMP_BASE;
    /**
     * Chart entries, one per day at x = 0..6 once data exists; getFormattedValue indexes into this
     * list, so it must be filled before the axis is drawn.
     */
    private ArrayList<BarEntry> yVals1;
    /**
     * Raw readings for the queried window, assigned inside the background subscribe; only their
     * emptiness decides whether bars are built.
     */
    private List<TemperatureDataTb> dataList;
    private long dayStart;
    /**
     * Read once at construction; 0 selects the ±2 axis range and raw deviations, while any other
     * value selects ±4 and the converted values.
     */
    private  int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");

    /**
     * Reads the device address and user id from shared preferences and sets dayStart to the start
     * of the current day. The chart must be configured before it is handed to the gesture view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public TemperatureDayBarChartV2(Context context, BarChart barChart, TempGestureRollView view, TempDataListener<Entry> tempDataListener) {
        this.context = context;
        this.barChart = barChart;
        this.tempDataListener = tempDataListener;
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        dayStart = TimeEnum.DAY.long2longStart(System.currentTimeMillis());
        initBarChart();
        view.setBarChart(barChart);
    }



    /**
     * Returns an odd index unchanged and moves an even one up by one, so 3 stays 3 while 4 becomes
     * 5 and 6 becomes 7; both even branches give the same result.
     */
    private int checkIndex(int index) {
        if (index % 2 == 0) {
            if (index % 4 == 0) {
                return index + 1;
            } else {
                return index + 1;
            }
        } else {
            return index;
        }
    }

    /**
     * 初始化BarChart
     */
    private void initBarChart() {

        barChart.setExtraOffsets(0, 0, 0, 0);//距离四边的距离
        barChart.setScaleYEnabled(false);//设置Y轴不可以缩放
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);//如果设置为true，可以滑动和缩放
        barChart.setFitBars(false);//使两侧的条形完全适合轴
        barChart.setPinchZoom(false);//设置为false时，x轴和y轴可分别缩放
        //设置背景
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        //不显示描述
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        barChart.setScaleMinima(1, 0);

        //设置图例
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(false);
        //设置X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置 x轴值 显示再下方
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));// 设置x轴文字颜色
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        xAxis.setDrawGridLines(false);// 不绘制x轴网格线
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));// 设置x轴颜色 透明
        xAxis.enableGridDashedLine(10f, 20f, 0f);// 设置x轴网格虚线
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(this);// 使用日期作为x轴标签
        xAxis.setLabelCount(7);//设置 labels的数目

        xAxis.setTextSize(10f);//设置字的大小

        //设置Y轴
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setGranularity(1);// 最小间隔为1
        axisLeft.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        axisLeft.setGridColor(Color.parseColor("#4DFFFFFF"));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);// 设置虚线
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(1);
        axisLeft.setSpaceBottom(0.0f);
        axisLeft.setSpaceTop(40f);
        // Fixes the y range symmetrically around 0 because bars show deviation from the baseline,
        // and unit 0 gets half the span of other units.
        if (unit == 0) {
            axisLeft.setAxisMinimum(-2f);
            axisLeft.setAxisMaximum(2f);
        } else {
            axisLeft.setAxisMinimum(-4f);
            axisLeft.setAxisMaximum(4f);
        }
        // Prefixes non-negative ticks with "±" and leaves negative ones as they are, so 0 becomes
        // "±0", 1.0 becomes "±1.0" and -1.0 stays "-1.0".
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                 if (value == 0) {
                     return "±0";
                 } else if (value > 0) {
                     return "±" + value;
                 } else {
                     return value + "";
                 }
            }
        });
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
    }

    /**
     * 添加数据
     */
    private void setCharData(ArrayList<BarEntry> values) {
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setColor(MyApplication.getInstance().getResources().getColor(R.color.C200));
        set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C192));
        set1.setHighlightEnabled(true);
        set1.setHighLightAlpha(250);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setFormSize(5);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10);
        data.setBarWidth(0.4f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.invalidate();
        // Returns true without delegating to ChartTouchListener, so every touch is consumed and
        // the chart itself never pans, zooms or re-highlights on taps.
        barChart.setOnTouchListener(new ChartTouchListener(barChart) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 默认高亮最右侧的柱子
        if (values.size() >  0) {
            // Converts the chosen entry to a pixel position and resolves it back into a Highlight;
            // passing true to highlightValue also notifies the chart's value-selected listener.
            // This only works after setData, because positions depend on the bound data.
            BarEntry rightEntry = helper.ListHelper.getFromEnd(1, values);
            MPPointF pos = barChart.getPosition(rightEntry, YAxis.AxisDependency.LEFT);
            Highlight e = barChart.getHighlightByTouchPoint(pos.getX(), pos.getY());
            barChart.highlightValue(e, true);

        }
    }

    public long getDayStart() {
        return dayStart;
    }


    public void setDayStart(long dayStart) {
        this.dayStart = dayStart;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float x value is truncated to an index into yVals1, so with granularity 1 the ticks
        // 0..6 map to the seven day labels.
        TempEntryV2 mTempEntryV2 = (TempEntryV2) yVals1.get((int) value);
        return mTempEntryV2.mTempDate;
    }


    public interface TempDataListener<T> {
        void onCharData(T entry);

        void setDataList(List<TemperatureDataTb> data);

    }

    /**
     * 刷新7天体温数据
     *
     * @param currentTime
     */
    public void reloadData(long currentTime) {
        // The window starts six calendar days before currentTime, and the query adds ONE_DAY_MS to
        // endTime so that the whole of the current day is included.
        final long endTime = DateUtils.long2NoHMS(currentTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTime));
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        final long startTime = DateUtils.long2NoHMS(calendar.getTimeInMillis());
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {

                // Runs in the background subscribe; the list is emitted as is, and empty or null
                // results are handled in onNext.
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempDayList(startTime,endTime+DateUtils.ONE_DAY_MS);
                emitter.onNext(dataList);
            }

            @Override
            public void onNext(List<TemperatureDataTb> readings) {

                // Clearing and reusing the same list keeps the formatter reference valid across
                // reloads.
                if (null == yVals1) yVals1 = new ArrayList<>();
                yVals1.clear();
                ArrayList<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
                TemperatureDataTb aveTem = null;
                // With no readings the listener first receives the null or empty list, then the
                // empty temperatureDataTbs below, and setCharData is then called with an empty
                // yVals1, so no bar is highlighted.
                if (null == readings || readings.isEmpty()) {
                    barChart.setData(null);
                    if (null != tempDataListener) {
                        tempDataListener.setDataList(readings);
                    }
                } else {
                    // Builds one placeholder per day, oldest first: i = 0 is six days back and i =
                    // 6 is currentTime's day, labelled with its day of the month.
                    for (int i = 0; i < 7; i++) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(currentTime));
                        calendar.add(Calendar.DAY_OF_YEAR, i - 6);//设置日期
                        yVals1.add(i,new TempEntryV2(i, 0F, TimeUtil.long2String(calendar.getTimeInMillis(), "d"), calendar.get(Calendar.DATE), new TemperatureDataTb()));

                        // Each bar uses the average from the temperature manager for that day,
                        // from its start to start plus ONE_DAY_MS, and not the readings list
                        // fetched above.
                        float aveTemp = DataManagerFactory.getInstance().getTemperatureManager().getTempAverage(TimeUtil.getNowLongDayStart(calendar.getTimeInMillis()),TimeUtil.getNowLongDayStart(calendar.getTimeInMillis())+DateUtils.ONE_DAY_MS);
                        aveTem = new TemperatureDataTb();
                        aveTem.setMeasureTime(aveTemp == 0 ? 0L : calendar.getTimeInMillis());
                        aveTem.setMeasureDay(calendar.getTimeInMillis());
                        // An average of 0 means no data and stores 0. Otherwise the rounded
                        // difference is stored, and an exact zero is replaced by -0.1111F so it
                        // differs from the no-data value. For example, a difference of 0.04 gives
                        // Math.round(0.4) = 0, so -0.1111F is stored, while 0.27 gives
                        // Math.round(2.7) / 10 = 0.3.
                        aveTem.setTempValue(aveTemp == 0 ? 0 : Math.round((AppUtils.float_to_1(aveTemp) - AppUtils.float_to_1(TEMP_BASE))*10) / 10f == 0f ? -0.1111F : Math.round((AppUtils.float_to_1(aveTemp) - AppUtils.float_to_1(TEMP_BASE))*10)/10f);
                        temperatureDataTbs.add(aveTem);
                    }

                    for (int i = 0; i < temperatureDataTbs.size(); i++) {
                        TemperatureDataTb entry = temperatureDataTbs.get(i);
                        // Probe entry used only for lookup, so the match depends on how
                        // TempEntryV2 defines equality.
                        TempEntryV2 tempEntry = new TempEntryV2(i, 0F, TimeUtil.long2String(entry.getMeasureDay(), "d"), 8, new TemperatureDataTb());
                        // The lookup must find a placeholder, because its result is used directly
                        // as the position and x value for set.
                        int index = yVals1.indexOf(tempEntry);
                        if (unit == 0) {
                            yVals1.set(index, new TempEntryV2(index, entry.getTempValue(), TimeUtil.long2String(entry.getMeasureDay(), "d"), entry));
                        } else {
                            // For units other than 0, the deviation goes through
                            // ArithUtil.getFahrenheit2 and the returned string is parsed back with
                            // the default locale.
                            yVals1.set(index, new TempEntryV2(index, ArithUtil.stringToFloat(ArithUtil.getFahrenheit2(entry.getTempValue()), Locale.getDefault()), TimeUtil.long2String(entry.getMeasureDay(), "d"), entry));
                        }
                    }
                }
                if (null != tempDataListener) {
                    tempDataListener.setDataList(temperatureDataTbs);
                }
                // Binding happens after the listener call, so listeners see the per-day records
                // before the chart redraws.
                setCharData(yVals1);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e("aaaa1", e.getMessage());
            }
        });
    }


    /**
     * Starts a background task and returns at once: the baseline is stored in TEMP_BASE, and its
     * completion triggers reloadData for the same currentTime.
     */
    public float getTempBase(long currentTime) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                TEMP_BASE = AppUtils.getTempBaseLine(currentTime);
                emitter.onNext(true);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                reloadData(currentTime);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e("aaaa1", e.getMessage());
            }
        });
        // The caller always receives 0.0f; the actual baseline only reaches the chart through
        // TEMP_BASE.
        return 0.0f;
    }
}
