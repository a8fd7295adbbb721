/*
 * Builds and refreshes a bar chart of one calendar month, where each day's bar is that day's
 * average temperature minus a baseline (TEMP_BASE). The constructor configures the chart and calls
 * reloadData for the current month. reloadData fetches the month list, computes one per-day
 * average per day, and hands the bars to setCharData. setCharData installs them and highlights the
 * last day that has data, which fires the selection listener so TempDataListener receives that
 * day. getTempBase loads a new baseline and then reloads, and the class formats its own X-axis
 * labels using dayCount.
 */
package com.nortaro.coolring.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.widget.TempGestureRollView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//月体温详情
public class TemperatureMonthBarChartV2 implements IAxisValueFormatter {
    private BarChart barChart;
    /**
     * Read once at construction: 0 plots the deviations as computed, while any other value passes
     * them through ArithUtil.getFahrenheit2 and widens the Y range from ±2 to ±4.
     */
    private int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");
    /**
     * Subtracted from every day's average; it stays 0 until getTempBase has stored a value, so
     * earlier loads plot the rounded averages themselves.
     */
    private float TEMP_BASE;

    private Context context;

    /**
     * Only stores the value and triggers no reload; reloadData never writes this field because its
     * parameter shadows it.
     */
    public void setMonthStart(long monthStart) {
        this.monthStart = monthStart;
    }

    private long monthStart;
    private String devMac, userId;
    private float maxValue, minValue;
    /**
     * Reused across loads: cleared, then refilled with one entry per day whose x runs from 1 to
     * the number of days in the month.
     */
    private ArrayList<BarEntry> yVals1;
    private TempDataListener tempDataListener;
    //本月多少天
    private int dayCount;

    public long getMonthStart() {
        return monthStart;
    }

    /**
     * monthStart is set before initBarChart because the X-axis label count is taken from it there.
     */
    @SuppressLint("ClickableViewAccessibility")
    public TemperatureMonthBarChartV2(Context context, BarChart mBarChart, TempGestureRollView gestureRollView, TempDataListener<Entry> tempDataListener) {
        this.context = context;
        this.barChart = mBarChart;
        this.tempDataListener = tempDataListener;
        this.devMac = CEBlueSharedPreference.getDevAddress();
        this.userId = CEBlueSharedPreference.getUserId();
        //初始化页面数据
        monthStart = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());
        initBarChart();
        reloadData(monthStart);

        gestureRollView.setBarChart(barChart);
        //设置图形的触摸事件
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events are copied to the gesture view; returning false leaves the
                // event unconsumed, so the chart still handles taps and highlighting.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        gestureRollView.onTouchEvent(event);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Month list from the most recent load, assigned in reloadData's subscribe step.
     */
    private List<TemperatureDayDataTb> dataList;

    private void initBarChart() {
        barChart.setScaleYEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);
        barChart.setFitBars(false);
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));

        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        Legend l = barChart.getLegend();
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        //数值不显示在Bar的上面
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);

        barChart.setMinimumWidth(7);

        barChart.setScaleMinima(1f, 0f);
        // Receives both user taps and the automatic highlight made by setCharData, forwarding the
        // selected TempEntryV2 to the listener.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    if (tempDataListener != null) {
                        tempDataListener.onCharData(e);
                    }

                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
        l.setForm(Legend.LegendForm.EMPTY);
        l.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        xAxis.enableGridDashedLine(10f, 20f, 0f);
        //防止x轴循环显示
        xAxis.setGranularity(1f);
        // Labels go through getFormattedValue, which blanks most days.
        xAxis.setValueFormatter(this);
        // Uses the month known at construction; later reloads of other months do not change this
        // count.
        xAxis.setLabelCount(DateUtils.getDaysOfMonth(monthStart));
        xAxis.setTextSize(10f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        leftAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setSpaceTop(40f);
        // The axis range is fixed rather than fitted to the data, so any deviation beyond ±2 (or
        // ±4 for the other unit) lies outside the visible range.
        if (unit == 0) {
            leftAxis.setAxisMinimum(-2f);
            leftAxis.setAxisMaximum(2f);
        } else {
            leftAxis.setAxisMinimum(-4f);
            leftAxis.setAxisMaximum(4f);
        }
        // Zero shows as "±0" and positive ticks also get a "±" prefix, while negative ticks keep
        // their own minus sign.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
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

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
    }

    /**
     * Replaces the chart data with a single bar set of width 0.4, then selects a day so the
     * listener is filled without a tap.
     */
    private void setCharData(ArrayList<BarEntry> position, long startTime) {
        BarDataSet set1;
        set1 = new BarDataSet(position, "");
        set1.setColor(MyApplication.getInstance().getResources().getColor(R.color.C200));
        set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C192));
        set1.setHighlightEnabled(true);
        set1.setHighLightAlpha(250);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setFormSize(5);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.4f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.invalidate();
        //从最后一天往前找，选中最后一个非零的数据
        for (int i = DateUtils.getDaysOfMonth(startTime) - 1; i >= 0 && i < position.size(); i--) {
            BarEntry barEntry = position.get(i);
            if (barEntry.getY() != 0) {
                MPPointF point = barChart.getPosition(barEntry, YAxis.AxisDependency.LEFT);
                // The entry is mapped to pixel coordinates and back to a Highlight as if tapped
                // there; passing true makes onValueSelected fire for that day.
                Highlight mHighlight = barChart.getHighlightByTouchPoint(point.getX(), point.getY());
                barChart.highlightValue(mHighlight, true);
                return;
            }
        }


    }

    /**
     * Computes the baseline for the time now in the background, then reloads the month that
     * contains now so the bars are measured against the new value.
     */
    public float getTempBase(long now) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                TEMP_BASE = AppUtils.getTempBaseLine(now);
                e.onNext(true);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                long thisMonth = TimeEnum.MONTH.long2longStart(now);
                reloadData(thisMonth);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
        // Returns 0 at once, before the background step has run; the baseline itself is only kept
        // in TEMP_BASE.
        return 0;
    }

    /**
     * Loads the given month's stored list, then builds one bar per day from that day's average.
     * The given month is not stored in the monthStart field.
     */
    public void reloadData(long monthStart) {
        // Set before the asynchronous load so the X-axis formatter already knows the new month's
        // length.
        dayCount = DateUtils.getDaysOfMonth(monthStart);
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDayDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDayDataTb>> e) {
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempMonthList(monthStart);
                e.onNext(dataList);

            }

            @Override
            public void onNext(List<TemperatureDayDataTb> list) {

                if (yVals1 == null) {
                    yVals1 = new ArrayList<>();
                }
                yVals1.clear();

                List<TemperatureDayDataTb> entityList = new ArrayList<>();
                // With no stored month list, the chart is emptied and the listener receives the
                // null or empty list, even if per-day averages exist.
                if (list == null || list.isEmpty()) {
                    barChart.setData(null);
                    if (tempDataListener != null) {
                        tempDataListener.setDataList(list);
                    }
                    return;
                }

                // Each day starts as a zero-height placeholder at x = i + 1, labelled with its day
                // of month.
                for (int i = 0; i < DateUtils.getDaysOfMonth(monthStart); i++) {
                    //放置数据点
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(monthStart));
                    calendar.add(Calendar.DAY_OF_YEAR, i);
                    yVals1.add(i, new TempEntryV2(i + 1, 0f, ("" + TimeUtil.long2String(calendar.getTimeInMillis(), "d")), calendar.get(Calendar.DAY_OF_MONTH), new TemperatureDataTb()));

                    // Averages over the 24 hours starting at that day's midnight.
                    float tempAverage = DataManagerFactory.getInstance().getTemperatureManager().getTempAverage(TimeUtil.getNowLongDayStart(calendar.getTimeInMillis()), TimeUtil.getNowLongDayStart(calendar.getTimeInMillis()) + 24 * 3600 * 1000);
                    //data today
                    TemperatureDayDataTb monthEntityTb = new TemperatureDayDataTb();
                    //时间戳为当天0时0分0秒
                    monthEntityTb.setMeasureDay(calendar.getTimeInMillis());
                    // A day without data gets 0 here, otherwise the zero-based Calendar month.
                    monthEntityTb.setTempMonth(tempAverage == 0f ? 0 : calendar.get(Calendar.MONTH));
                    float tempValue = 0;
                    if (tempAverage != 0f) {
                        // Both values are reduced to one decimal before subtracting and the
                        // difference is rounded to tenths; for example, an average of 36.8 against
                        // a baseline of 36.5 gives 0.3.
                        tempValue = Math.round((AppUtils.float_to_1(tempAverage) - AppUtils.float_to_1(TEMP_BASE)) * 10f) / 10f;
                        if (tempValue == 0f) {
                            // A day whose average equals the baseline would round to 0 and look
                            // empty, so it is marked with -0.1111 instead.
                            tempValue = -0.1111f;
                        }
                    }
                    monthEntityTb.setTempValue(tempValue);
                    entityList.add(monthEntityTb);
                }


                //放置数据
                for (int i = 0; i < entityList.size(); i++) {
                    //月每一天体温实时数据
                    TemperatureDayDataTb monthEntity = entityList.get(i);
                    TempEntryV2 tempEntryV2 = new TempEntryV2(i, 0f, TimeUtil.long2String(monthEntity.getMeasureDay(), "d"), 8, new TemperatureDataTb());
                    //获取点在list列表中的value
                    int tempIndex = yVals1.indexOf(tempEntryV2);
                    if (unit == 0) {
                        yVals1.set(tempIndex, new TempEntryV2(tempIndex + 1, monthEntity.getTempValue(), TimeUtil.long2String(monthEntity.getMeasureDay(), "d"), monthEntity));
                    } else {
                        // The deviation is converted to text by getFahrenheit2 and parsed back as
                        // a float using the default locale.
                        yVals1.set(tempIndex, new TempEntryV2(tempIndex + 1, ArithUtil.stringToFloat(ArithUtil.getFahrenheit2(monthEntity.getTempValue()), Locale.getDefault()), TimeUtil.long2String(monthEntity.getMeasureDay(), "d"), monthEntity));
                    }
                }
                // The computed entry for the month's last day is appended to the fetched list
                // before it is passed to the listener.
                TemperatureDayDataTb temperatureDayDataTb = entityList.get(entityList.size() - 1);
                list.add(temperatureDayDataTb);

                if (tempDataListener != null) {
                    tempDataListener.setDataList(list);
                }
                // Called last so that the listener already has the list when the automatic
                // highlight reports a day.
                setCharData(yVals1, monthStart);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int axisValue = (int) value;
        Log.i("getFormattedValue", "Month-FormattedValue=" + axisValue);
        if (axisValue != 1 && axisValue % 5 != 0 && dayCount != axisValue) {
            return "";
        }
        // Hides 30 in a 31-day month so it does not crowd the label 31; in a 30-day month, 30 is
        // the last day and stays.
        if (axisValue > 29 && dayCount > 29 && dayCount != axisValue) {
            return "";
        }
        return axisValue + "";
    }

    /**
     * onCharData gets the selected entry; setDataList gets the month list, which may be null or
     * empty when nothing is stored.
     */
    public interface TempDataListener<T> {
        void onCharData(T entry);

        void setDataList(List<TemperatureDayDataTb> list);
    }

}
