/*
 * Draws one month of daily temperature readings as a floating-bar chart and reports the fetched
 * rows and the tapped bar to a TempDataListener. The constructor styles the BarChart and loads the
 * current month; reloadData then reads the month's rows on a background thread. It builds one
 * stacked BarEntry per day and hands them to setCharData, which installs them on the chart. The
 * class is also the x-axis formatter, so getFormattedValue depends on dayCount, which reloadData
 * sets before each load. Row placement is measured from the monthStart field, so that field must
 * match the month being loaded.
 */
package com.nortaro.coolring.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.widget.TempGestureRollView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TemperatureMonthBarChart implements IAxisValueFormatter {
    /**
     * Last list fetched by reloadData; it is assigned inside the background subscribe callback.
     */
    private List<TemperatureDayDataTb> dataList;
   /**
    * Per-row scratch values, clamped before they become one day's bar.
    */
   private float minValue, maxValue;
    /**
     * Temperature unit setting: 0 plots stored values on a 34–42 axis; any other value converts
     * them with getFahrenheit and uses a 93–108 axis.
     */
    private int unit;
    /**
     * Days in the month being shown; the x-axis formatter uses it to decide whether to label the
     * last day.
     */
    private int dayCount;

    private BarChart barChart;
    private Context context;
    private long monthStart;//开始时间
    private String devMac;
    private String userId;
    private TempDataListener tempDataListener;
    /**
     * Reused across loads and cleared at the start of each onNext, so it always holds exactly one
     * entry per day of the loaded month.
     */
    private ArrayList<BarEntry> yVals1;

    /**
     * setDataList receives the raw query result, which may be null or empty; onCharData receives
     * the Entry the user tapped.
     */
    public interface TempDataListener<T> {
        void setDataList(List<TemperatureDayDataTb> data);

        void onCharData(T data);
    }

    /**
     * 天的柱状图
     */
    @SuppressLint("ClickableViewAccessibility")
    public TemperatureMonthBarChart(Context context, BarChart barChart, TempGestureRollView viewGroup, TempDataListener<Entry> listener) {
        // Read before initBarChart, because the y-axis range chosen there depends on it.
        unit = AppHelpers.unitSetting("YDUnitTemperatureKey");
        this.barChart = barChart;
        this.context = context;
        this.tempDataListener = listener;
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        // Starts on the current month; the same value drives both the x label count and the first
        // load.
        monthStart = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());
        initBarChart();
        reloadData(monthStart);
        viewGroup.setBarChart(barChart);
        // Down and move events are forwarded to the roll view, falling through to the break.
        // Returning false still lets the chart handle the touch itself, so tapping a bar keeps
        // highlighting it.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        viewGroup.onTouchEvent(event);
                    default:
                        break;
                }
                return false;
            }
        });

    }


    private void initBarChart() {
        barChart.setScaleYEnabled(false);//使Y轴不可以缩放
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);//触摸开启
        barChart.setDragEnabled(false);//是否可以拖动
        barChart.setFitBars(false);//缩放完成后x坐标轴对齐
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);//右侧Y轴
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMinimumWidth(7);
        // Minimum x scale of 1 keeps the whole month visible rather than zoomed out below its
        // width.
        barChart.setScaleMinima(1f, 0f);//设置初始缩放状态
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only forwards a real selection; a tap on empty space is routed to
                // onNothingSelected, which does nothing.
                if (e != null && tempDataListener != null) {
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
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴显示位置
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));//设置字体颜色
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        xAxis.enableGridDashedLine(10, 20, 0);
        // Granularity 1 makes every requested label fall on a whole day number, which
        // getFormattedValue then truncates with an int cast.
        xAxis.setGranularity(1);
        //设置X轴显示的值
        xAxis.setValueFormatter(this);
        // The label count comes from the month at construction only; reloadData does not change
        // it.
        xAxis.setLabelCount(DateUtils.getDaysOfMonth(monthStart));
        xAxis.setTextSize(10);

        //设置左侧Y轴的值
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGranularity(1);
        leftAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        leftAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(40);
        // Fixed axis bounds mean readings outside them draw clipped. The 34 floor matches the
        // clamp applied in reloadData.
        if (unit == 0) {
            leftAxis.setAxisMinimum(34f);
            leftAxis.setAxisMaximum(42f);
        } else {
            leftAxis.setAxisMinimum(93f);
            leftAxis.setAxisMaximum(108f);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));

    }

    /**
     * 设置数据
     */
    private void setCharData(ArrayList<BarEntry> values1) {
        // Each entry is a three-part stack. The first segment, colored transparent, lifts the bar
        // to the minimum; the two C185 halves fill from minimum to maximum, so the visible bar
        // spans that range.
        BarDataSet set1 = new BarDataSet(values1, "");
        set1.setColors(MyApplication.getInstance().getResources().getColor(R.color.transparent),
                MyApplication.getInstance().getResources().getColor(R.color.C185), MyApplication.getInstance().getResources().getColor(R.color.C185));
        set1.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C103));
        set1.setHighlightEnabled(true);
        set1.setHighLightAlpha(1);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setFormSize(5f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bar width is a fraction of one x unit (one day), so 0.4 leaves a gap between
        // neighbouring days.
        barData.setBarWidth(0.4f);
        barData.setValueTextColor(Color.WHITE);
        barData.setValueTextSize(10f);
        barChart.setData(barData);
        barChart.invalidate();
    }


    /**
     * X轴显示的值
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int mValue = (int) value;
        Log.i("getFormattedValue", "Month-FormattedValue=" + mValue);
        // Labels day 1, multiples of 5 and the last day. In a 31-day month this gives 1, 5, 10,
        // 15, 20, 25, 31, because the inner check hides 30 next to 31. In a 30-day month 30 is the
        // last day and shows; in a 28-day month the labels end 25, 28.
        if (mValue == 1 || mValue % 5 == 0 || dayCount == mValue) {
            if (mValue > 29 && dayCount > 29 && (dayCount != mValue)) {
                return "";
            } else {
                return mValue + "";
            }
        } else {
            return "";
        }
    }

    public long getMonthStart() {
        return monthStart;
    }

    /**
     * Only stores the value; the chart does not refresh until reloadData is called.
     */
    public void setMonthStart(long monthStart) {
        this.monthStart = monthStart;
    }

    /**
     * Updates dayCount right away on the calling thread, then fetches rows for time in the
     * background and rebuilds the chart in onNext. If the fetch fails, onError only prints the
     * stack trace and the previous chart stays.
     */
    public void reloadData(long time) {
        dayCount = DateUtils.getDaysOfMonth(time);
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDayDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDayDataTb>> emitter) {
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempMonthList(time);
                emitter.onNext(dataList);
            }

            @Override
            public void onNext(List<TemperatureDayDataTb> it) {
                if (yVals1 == null) {
                    yVals1 = new ArrayList<>();
                }
                yVals1.clear();
                // With no rows the listener still gets the null or empty list, and the chart gets
                // one zero-height TempEntry per day so the axis still spans the whole month.
                if (it == null || it.isEmpty()) {
                    barChart.setData(null);
                    if (null != tempDataListener) {
                        tempDataListener.setDataList(it);
                    }
                    for (int i = 0; i < DateUtils.getDaysOfMonth(time); i++) {
                        yVals1.add(i, new TempEntry(i + 1, 0f, "00:00", i, new TemperatureDayDataTb()));
                    }
                    setCharData(yVals1);
                    return;
                }
                // Placeholder zero stacks for every day, so days without a reading stay empty and
                // every index below is in range.
                for (int i = 0; i < DateUtils.getDaysOfMonth(time); i++) {
                    yVals1.add(i, new BarEntry(i + 1, new float[]{0f, 0f, 0f}, new TemperatureDayDataTb()));
                }
                for (int i = 0; i < it.size(); i++) {
                    // Converts the row's measure day into a 1-based day of month. For example, a
                    // row two days after monthStart gives (2 * ONE_DAY_MS) / ONE_DAY_MS + 1 = 3,
                    // which replaces slot 2. This relies on measureDay lying inside the month that
                    // starts at monthStart.
                    int index = (int) ((it.get(i).getMeasureDay() - monthStart) / DateUtils.ONE_DAY_MS) + 1;
                    // This is the placeholder's empty record, or an earlier row already placed on
                    // the same day.
                    TemperatureDayDataTb entry = (TemperatureDayDataTb) yVals1.get(index - 1).getData();
                    TemperatureDayDataTb currentEntryData = it.get(i);
                    // A row with no stored maximum falls back to its single temperature value.
                    if (currentEntryData.getMaxTempValue() == 0) {
                        currentEntryData.setMaxTempValue(currentEntryData.getTempValue());
                    }
                    if (entry.getMinTempValue() >= currentEntryData.getMinTempValue()) {
                        currentEntryData.setMinTempValue(currentEntryData.getTempValue());
                    }
                    if (entry.getMaxTempValue() <= currentEntryData.getMaxTempValue()) {
                        currentEntryData.setMaxTempValue(currentEntryData.getMaxTempValue());
                    }
                    minValue = currentEntryData.getMinTempValue();
                    maxValue = currentEntryData.getMaxTempValue();
                    // Values below 34 are lifted to the axis floor. A maximum below 34 becomes
                    // 34.5, so such a day still shows a short bar.
                    if (minValue < 34) {
                        minValue = 34;
                    }
                    if (maxValue < 34) {
                        maxValue = (float) 34.5;
                    }
                    // Equal ends get half a degree added so the bar has height. For example, 36.2
                    // and 36.2 become the stack {36.2, 0.25, 0.25}.
                    if (minValue == maxValue) {
                        maxValue = maxValue + (float) 0.5;
                    }
                    if (unit == 0) {
                        yVals1.set(index - 1, new BarEntry(index, new float[]{minValue, (maxValue - minValue) / 2, (maxValue - minValue) / 2}, currentEntryData));
                    } else {
                        // The ends are converted separately, and the converted span is split into
                        // the two visible halves, so the bar's ends land on the Fahrenheit axis.
                        yVals1.set(index - 1, new BarEntry(index, new float[]{Float.parseFloat(ArithUtil.getFahrenheit(minValue)), (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue))) / 2,
                                (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue))) / 2}, currentEntryData));
                    }
                }
                // The listener sees the rows after the min/max fallbacks above have been applied
                // to them.
                if (null != tempDataListener) {
                    tempDataListener.setDataList(it);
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
