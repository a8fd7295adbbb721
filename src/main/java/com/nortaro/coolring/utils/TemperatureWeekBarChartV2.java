/*
 * Drives a seven-bar weekly temperature chart. It configures an MPAndroidChart BarChart, loads a
 * week of temperature records on a background task, turns each day's average into its deviation
 * from a baseline and pushes the bars to the chart. reloadData fills yVals1, then setCharData
 * draws it and highlights the latest day with a value, which fires the listener's onCharData. The
 * listener also receives the record list through setDataList. getTempBase refreshes the baseline
 * in the background and then reloads the week that holds the given time.
 */
package com.nortaro.coolring.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.nortaro.commonlib.utils.WordUtil;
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

public class TemperatureWeekBarChartV2 implements IAxisValueFormatter {
    /**
     * Baseline subtracted from each daily average in reloadData. It is written only by
     * getTempBase's background task, so reloads that run before that task finishes subtract a
     * baseline of 0.
     */
    private float TEMP_BASE;
    private String devMac;
    private String userId;
    /**
     * Read once at construction. Unit 0 keeps deviations as computed, while any other value
     * converts them with getFahrenheit2 and widens the Y axis.
     */
    private int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");
    private long weekStart;
    private BarChart barChart;
    private List<TemperatureDataTb> dataList;
    /**
     * Reused across reloads and cleared each time, so it always holds the bars of the latest week
     * loaded.
     */
    private ArrayList<BarEntry> yVals1;
    private float minValue;
    private float maxValue;

    private TempDataListener tempDataListener;

    public interface TempDataListener<T> {
        void setDataList(List<TemperatureDataTb> list);

        void onCharData(T entry);
    }

    private Context context;

    @SuppressLint("ClickableViewAccessibility")
    public TemperatureWeekBarChartV2(Context context, BarChart barChart, TempGestureRollView gestureRollView,
                                     TempDataListener<Entry> tempDataListener) {

        this.context = context;
        this.barChart = barChart;
        this.tempDataListener = tempDataListener;
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        // Starts on the week that contains the current time; date labels past index 6 are counted
        // from this field.
        weekStart = TimeEnum.WEEK.long2longStart(System.currentTimeMillis());


        // The chart is configured first so that the data set and highlight in setCharData land on
        // a prepared chart.
        initBarChart();
        reloadData(weekStart);
        gestureRollView.setBarChart(this.barChart);
        // Down and move events are copied to the gesture view. Returning false leaves the event
        // unconsumed, so the chart still handles taps and value selection itself.
        this.barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        gestureRollView.onTouchEvent(motionEvent);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });

    }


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

        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        // Keeps the minimum X scale at 1, so the chart cannot be zoomed out narrower than its
        // data.
        barChart.setScaleMinima(1, 0);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Also reached from setCharData, because highlightValue is called there with its
                // listener flag set.
                if (e != null && tempDataListener != null) {
                    tempDataListener.onCharData(e);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //图例
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        xAxis.enableGridDashedLine(10f, 20f, 0f);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(this);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(10);


        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setGranularity(1f);
        //y轴字体颜色
        leftAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        //y轴虚线颜色
        leftAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        //y轴虚线的间隔，主要设置
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);
        //是否绘制Y轴标签
        leftAxis.setDrawLabels(true);
        //显示Y轴的LabeL个数
        leftAxis.setLabelCount(5);
        leftAxis.setSpaceBottom(0);
        // Leaves 40 percent headroom above the tallest bar and none below the lowest.
        leftAxis.setSpaceTop(40);

        // The fixed range is ±2 for unit 0 and ±4 otherwise. The extra room fits converted values,
        // which come out larger for the same deviation.
        if (unit == 0) {
            leftAxis.setAxisMinimum(-2);
            leftAxis.setAxisMaximum(2);
        } else {
            leftAxis.setAxisMinimum(-4);
            leftAxis.setAxisMaximum(4);
        }

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Zero and positive ticks get a "±" prefix, for example 1.0 shows as "±1.0" and 0
                // as "±0". Negative ticks print plainly, such as "-1.0".
                if (value == 0) {
                    return "±" + 0;
                }
                if (value > 0) {
                    return "±" + value;
                }
                return value + "";
            }
        });
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
    }

    private void setCharData(ArrayList<BarEntry> values) {
        BarDataSet set1;
        // The empty label is fine because the legend is disabled in initBarChart.
        set1 = new BarDataSet(values, "");


        set1.setColor(MyApplication.getInstance().getResources().getColor(R.color.C200));
        set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C192));
        set1.setHighlightEnabled(true);
        set1.setHighLightAlpha(250);

        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setFormSize(5f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // With bar positions one unit apart, a width of 0.4 leaves a 0.6 gap between neighbouring
        // days.
        data.setBarWidth(0.4f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);

        barChart.setData(data);
        barChart.invalidate();
        // highlight the last day of the week (index 6 down to 1) that has a value
        if (values.size() > 6) {
            // Index 0 is never checked, so a week whose only value is on its first day gets no
            // automatic highlight. Days stored as -0.1111 count as having a value here.
            for (int i = 6; i > 0; i--) {
                BarEntry currEntry = values.get(i);
                if (currEntry.getY() == 0) {
                    continue;
                }

                // Converts the entry to its pixel position and resolves that back to a Highlight.
                // Passing true makes the chart call the selection listener, which forwards the
                // entry to onCharData.
                MPPointF pixelForValues = barChart.getPosition(currEntry, YAxis.AxisDependency.LEFT);
                Highlight highlight = barChart.getHighlightByTouchPoint(pixelForValues.getX(), pixelForValues.getY());
                barChart.highlightValue(highlight, true);

                break;
            }
        }
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Indexes 0 to 6 map to Sun through Sat. Anything below 0 also shows Sun.
        if (value == 0 || value < 0) {
            return WordUtil.getString(R.string.CE_Sun);
        } else if (value == 1) {
            return WordUtil.getString(R.string.CE_Mon);
        } else if (value == 2) {
            return WordUtil.getString(R.string.CE_Tues);
        } else if (value == 3) {
            return WordUtil.getString(R.string.CE_Wed);
        } else if (value == 4) {
            return WordUtil.getString(R.string.CE_Thu);
        } else if (value == 5) {
            return WordUtil.getString(R.string.CE_Fri);
        } else if (value == 6) {
            return WordUtil.getString(R.string.CE_Sat);
        } else {
            // Values past 6 show a date counted from the weekStart field. For example, value 7
            // gives weekStart plus 7 × 86,400,000 ms, printed as MM/dd or dd/MM according to the
            // date format setting.
            long nowLongDayStart = weekStart + ((int) value * 86400000);
            return DateUtils.formatDataTime(nowLongDayStart, DateUtils.getDateFormat() == 0 ? "MM/dd" : "dd/MM");
        }
    }

    /**
     * The baseline is computed on a background task. Its completion reloads the week that holds
     * currentTime, so the new baseline reaches the chart through reloadData rather than through
     * the returned value, which is 0.
     */
    public float getTempBase(final long currentTime) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                reloadData(TimeEnum.WEEK.long2longStart(currentTime));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                TEMP_BASE = AppUtils.getTempBaseLine(currentTime);
                emitter.onNext(true);
            }
        });
        return 0;
    }

    public long getWeekStart() {
        return weekStart;
    }

    /**
     * The parameter shadows the field and is not stored. The date labels in getFormattedValue
     * still use whatever setWeekStart last set.
     */
    public void reloadData(final long weekStart) {

        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
                if (yVals1 == null) {
                    yVals1 = new ArrayList<>();
                }
                yVals1.clear();
                List<TemperatureDataTb> temperatureWeekTbs = new ArrayList<>();

                // An empty or null week clears the chart and passes the list unchanged to the
                // listener. A non-empty one is rebuilt as exactly seven day slots.
                if (temperatureDataTbs != null && !temperatureDataTbs.isEmpty()) {
                    for (int i = 0; i < 7; i++) {
                        final Calendar calendarDay = Calendar.getInstance();
                        calendarDay.setTime(new Date(weekStart));
                        calendarDay.add(Calendar.DAY_OF_YEAR, i);
                        // Placeholder bar with value 0 for day i, labelled with its day of month.
                        // It is replaced below once the day's average is known.
                        yVals1.add(i, new TempEntryV2(i, 0, TimeUtil.long2String(calendarDay.getTimeInMillis(), "d"), calendarDay.get(Calendar.DAY_OF_MONTH), new TemperatureDataTb()));

                        // The day's average is taken over the range from that day's start to one
                        // day later.
                        float avgTemp = DataManagerFactory.getInstance().getTemperatureManager().getTempAverage(TimeUtil.getNowLongDayStart(calendarDay.getTimeInMillis()), TimeUtil.getNowLongDayStart(calendarDay.getTimeInMillis()) + DateUtils.ONE_DAY_MS);

                        TemperatureDataTb temperatureDataTb = new TemperatureDataTb();
                        // Days without an average keep measureTime 0, which marks them as empty in
                        // the list handed to the listener.
                        temperatureDataTb.setMeasureTime(avgTemp == 0 ? 0 : calendarDay.getTimeInMillis());
                        temperatureDataTb.setMeasureDay(calendarDay.getTimeInMillis());

                        float showTemp = 0;
                        if (avgTemp != 0) {
                            float displayValue = (AppUtils.float_to_1(avgTemp) - AppUtils.float_to_1(TEMP_BASE)) * 10;
                            // The deviation is rounded to one decimal. For example, a scaled
                            // difference of 3.04 rounds to 3 and becomes 0.3. If the rounded
                            // deviation is 0 while data exists, it is stored as -0.1111, so the
                            // day is not treated as empty by the Y == 0 test in setCharData.
                            showTemp = (Math.round(displayValue) / 10F == 0) ? -0.1111F : (Math.round(displayValue) / 10F);
                        }
                        temperatureDataTb.setTempValue(showTemp);

                        temperatureWeekTbs.add(temperatureDataTb);
                    }

                    for (int i = 0; i < temperatureWeekTbs.size(); i++) {
                        TemperatureDataTb temperatureDataTb = temperatureWeekTbs.get(i);
                        TempEntryV2 temp = new TempEntryV2(i, 0, TimeUtil.long2String(temperatureDataTb.getMeasureDay(), "d"), 8, new TemperatureDataTb());
                        // The slot is found with indexOf against a probe entry that has the same x
                        // and day label. The match therefore depends on how TempEntryV2 defines
                        // equality.
                        int index = yVals1.indexOf(temp);
                        if (unit == 0) {
                            yVals1.set(index, new TempEntryV2(index, temperatureDataTb.getTempValue(), TimeUtil.long2String(temperatureDataTb.getMeasureDay(), "d"), temperatureDataTb));
                        } else {
                            yVals1.set(index, new TempEntryV2(index, ArithUtil.stringToFloat(ArithUtil.getFahrenheit2(temperatureDataTb.getTempValue()), Locale.getDefault()), TimeUtil.long2String(temperatureDataTb.getMeasureDay(), "d"), temperatureDataTb));
                        }
                    }

                    // The result of the pick over the seven per-day records is appended to the
                    // list from the database before it is handed to the listener.
                    temperatureDataTbs.add((TemperatureDataTb) CollectionPicker.Selector.pick(1, temperatureWeekTbs));
                    if (tempDataListener != null) {
                        tempDataListener.setDataList(temperatureDataTbs);
                    }


                    setCharData(yVals1);
                } else {
                    barChart.setData(null);
                    if (tempDataListener != null) {
                        tempDataListener.setDataList(temperatureDataTbs);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                // Also kept in the dataList field, so the last fetched week stays on the instance.
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempWeekList(weekStart);
                emitter.onNext(dataList);
            }
        });
    }

    /**
     * Only moves the anchor used by the date labels. reloadData must be called separately to load
     * that week's bars.
     */
    public void setWeekStart(long weekStart) {
        this.weekStart = weekStart;
    }
}
