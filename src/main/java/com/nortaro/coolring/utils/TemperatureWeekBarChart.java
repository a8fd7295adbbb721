/*
 * Shows one week of temperature readings as an MPAndroidChart bar chart, with one floating bar per
 * day slot running from that day's lowest to highest reading. The constructor styles the chart,
 * starts a background load of the current week and forwards press and drag touches to the gesture
 * roll view. reloadData queries the temperature manager off the main thread, folds the records
 * into seven stacked entries and hands them to setCharData. weekStart is shared state: it is both
 * the base for each record's day index and the base for the date labels past the seventh slot.
 * Selected bars and the loaded list are passed out through TempDataListener.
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
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.TempEntry;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.widget.TempGestureRollView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the X axis formatter, so axis labels can read the current weekStart.
 */
public class TemperatureWeekBarChart implements IAxisValueFormatter {

    private BarChart barChart;
    /**
     * Start of the displayed week in milliseconds; day slots and date labels are measured from it.
     */
    private long weekStart;
    /**
     * Reused between loads; it is cleared and refilled with exactly seven entries each time data
     * arrives.
     */
    private ArrayList<BarEntry> yVals1;
    /**
     * Scratch values overwritten for each record while building bars; they do not hold the week's
     * overall extremes.
     */
    private float maxValue;
    private float minValue;
    private Context context;
    /**
     * Read once at construction, so a unit change made later is not picked up by this instance; 0
     * selects the 34 to 42 axis range and any other value the 93 to 108 range with Fahrenheit
     * conversion.
     */
    private int unit = AppHelpers.unitSetting("YDUnitTemperatureKey");
    private String devMac;
    private String userId;
    private List<TemperatureDataTb> dataList;
    private TempDataListener tempDataListener;

    /**
     * onCharData receives the tapped bar's entry; setDataList receives the raw list from each
     * load, which may be null or empty.
     */
    public interface TempDataListener<T> {
        void onCharData(T e);
        void setDataList(List<TemperatureDataTb> dataList);
    }

    /**
     * The touch listener never calls performClick, which lint flags as ClickableViewAccessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    public TemperatureWeekBarChart(Context context, BarChart barChart, TempGestureRollView gestureRollView, TempDataListener<Entry> tempDataListener) {
        this.context = context;
        this.barChart = barChart;
        this.tempDataListener = tempDataListener;
        devMac = CEBlueSharedPreference.getDevAddress();
        userId = CEBlueSharedPreference.getUserId();
        // Defaults to the week containing the current time.
        weekStart = TimeEnum.WEEK.long2longStart(System.currentTimeMillis());
        //初始化参数
        initBarChart();
        //加载数据
        reloadData(weekStart);

        // The roll view gets the chart so its gestures can act on it.
        gestureRollView.setBarChart(barChart);
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        gestureRollView.onTouchEvent(event);
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the chart still does its own tap
                // highlighting after the roll view has seen the press or move.
                return false;
            }
        });
    }

    private void initBarChart() {
        //禁止Y轴缩放
        barChart.setScaleYEnabled(false);
        //是否有背景网格
        barChart.setDrawGridBackground(false);
        //是否开启触摸交互功能
        barChart.setTouchEnabled(true);
        //是否可拖拽
        barChart.setDragEnabled(false);
        //是否适应BarChart的宽度(左右显示不全)
        barChart.setFitBars(false);
        //是否双指缩放功能
        barChart.setPinchZoom(false);
        //设置图标的背景颜色
        barChart.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        //不绘制网格背景
        barChart.setDrawGridBackground(false);
        //是否开启绘制阴影背景，也就是整个X轴的高度
        barChart.setDrawBarShadow(false);
        //禁用图例,也就是BarData的名字
        barChart.getLegend().setEnabled(false);
        //禁用右侧的Y轴
        barChart.getAxisRight().setEnabled(false);
        //设置图表边框线的颜色
        barChart.setBorderColor(Color.parseColor("#00000000"));
        //设置柱状图的背景阴影效果
        barChart.setDrawBarShadow(false);
        //是否绘制边框
        barChart.setDrawBorders(false);
        //数值不绘制在柱子上方
        barChart.setDrawValueAboveBar(false);
        //不显示图表的说明 参数
        barChart.getDescription().setEnabled(false);
        //图表的最小显示宽度
        barChart.setMinimumWidth(7);
        //X,Y轴的最小缩放比例
        barChart.setScaleMinima(1f,0f);

        // Forwards each selected entry, whose data object is the day's TemperatureDataTb, to the
        // listener; clearing a selection is ignored.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null && tempDataListener != null) {
                    tempDataListener.onCharData(e);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        //获得图例
        Legend legend = barChart.getLegend();
        //设置图例文本的样式
        legend.setForm(Legend.LegendForm.EMPTY);
        //设置是否显示图例
        legend.setEnabled(false);
        //设置X轴相关样式
        XAxis xAxis = barChart.getXAxis();
        //设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //文字的颜色
        xAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        //网格横线的颜色
        xAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        //是否绘制网格横线
        xAxis.setDrawGridLines(false);
        //x轴线的颜色
        xAxis.setAxisLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        //设置网格线的宽度和间隔
        xAxis.enableGridDashedLine(10f,20f,0f);
        //控制的是间隔几个显示，这里不需要间隔（1是不间隔），显示几个数值不合适。
        xAxis.setGranularity(1f);
        //设置X轴 显示的中文星期数 ， 自定义的覆写的方法
        xAxis.setValueFormatter(this);
        // Seven labels, one per day slot 0 to 6.
        xAxis.setLabelCount(7);
        //设置字体大小
        xAxis.setTextSize(10f);
        //设置Y轴相关样式
        YAxis yAxis = barChart.getAxisLeft();
        //将 Y轴的粒度 设置为1 ，就不会有 小数显示，都是整数
        yAxis.setGranularity(1f);
        //设置Y轴文字颜色
        yAxis.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        //设置网格横线的颜色
        yAxis.setGridColor(Color.parseColor("#4DFFFFFF"));
        //设置网格线的宽度和间隔
        yAxis.enableGridDashedLine(10f,10f,0f);
        //是否绘制网格横线
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(true);
        //设置y轴显示多少条
        yAxis.setLabelCount(5);
        //y轴底部预留出空间
        yAxis.setSpaceBottom(0f);
        //y轴顶部预留出空间
        yAxis.setSpaceTop(40f);

        //按温度单位设置Y轴范围
        if (unit == 0) {
            // The fixed axis limits override the space settings above, so bars below 34 or above
            // 42 are clipped rather than rescaling the axis.
            yAxis.setAxisMinimum(34f);
            yAxis.setAxisMaximum(42f);
        } else {
            yAxis.setAxisMinimum(93f);
            yAxis.setAxisMaximum(108f);
        }


        yAxis.setDrawAxisLine(false);
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
    }

    //设置表格的数据
    private void setCharData(ArrayList<BarEntry> vals){
        //一个BarDataSet 就是一列柱状图
        BarDataSet barDataSet = new BarDataSet(vals, "");
        // Colours apply per stack segment: the first segment, which spans from 0 up to the
        // minimum, is transparent, so only the min to max part shows as a bar floating above the
        // axis floor.
        barDataSet.setColors(MyApplication.getInstance().getResources().getColor(R.color.transparent),
                MyApplication.getInstance().getResources().getColor(R.color.C185),
                MyApplication.getInstance().getResources().getColor(R.color.C185));
        //设置点击后的高亮颜色
        barDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C103));
        //开启高亮的显示
        barDataSet.setHighlightEnabled(true);
        //设置高亮透明度
        barDataSet.setHighLightAlpha(1);
        //绘制每个 图表上文字图标
        barDataSet.setDrawIcons(false);
        //是否绘制值
        barDataSet.setDrawValues(false);
        //设置Form的大小
        barDataSet.setFormSize(5);
        // A single data set holds all seven day entries.
        List<IBarDataSet> iBarDataSets = new ArrayList<IBarDataSet>();
        //添加一列
        iBarDataSets.add(barDataSet);
        //BarData 是整个柱状图表的
        BarData data = new BarData(iBarDataSets);
        //设置字体大小
        data.setValueTextSize(10f);
        //设置柱宽
        data.setBarWidth(0.2f);
        //设置 BarData 的字体颜色
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);

        // invalidate is needed so the new data is drawn immediately.
        barChart.setData(data);
        barChart.invalidate();

    }


    //  X轴的自定义数值薄
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Whole values 1 to 6 map to weekday names and 0 or anything negative to Sunday; values
        // above 6 or fractional ones fall to the date branch. For example, 7 gives weekStart plus
        // 7 days as MM/dd or dd/MM, and 0.5 truncates to 0 and gives weekStart's own date.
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
            long time = weekStart + ((int)value * 86400000);
            return  DateUtils.formatDataTime(time, DateUtils.getDateFormat() == 0 ? "MM/dd" : "dd/MM");
        }
    }

    private void applyCharData(ArrayList<BarEntry> yVals1) {
        setCharData(yVals1);
    }

    public long getWeekStart() {
        return weekStart;
    }

    /**
     * Only stores the value; the chart is not reloaded until reloadData is called.
     */
    public void setWeekStart(long weekStart) {
        this.weekStart = weekStart;
    }

    /**
     * Runs the query through RXJavaUtils.backProcessor and rebuilds the chart in onNext; on error
     * the chart keeps whatever it showed before.
     */
    public void reloadData(long startTime) {
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
                // The query uses startTime, but day slots below are measured from the weekStart
                // field, so a record lands in slots 0 to 6 only when it falls within the week
                // starting at weekStart.
                dataList = DataManagerFactory.getInstance().getTemperatureManager().getTempWeekList(startTime);
                emitter.onNext(dataList);
            }

            @Override
            public void onNext(List<TemperatureDataTb> dataList) {
                if (yVals1 == null) {
                    yVals1 = new ArrayList<BarEntry>();
                }
                yVals1.clear();
                // With no records the chart is cleared, then refilled with seven zero-height
                // TempEntry bars so the seven day labels still appear.
                if (dataList == null || dataList.isEmpty()) {
                    //设置data
                    barChart.setData(null);
                    if (tempDataListener != null) {
                        tempDataListener.setDataList(dataList);
                    }
                    for (int i = 0; i < 7; i++) {
                        TemperatureDataTb data = new TemperatureDataTb();
                        TempEntry entry = new TempEntry(i, 0, "00:00", i, data);
                        yVals1.add(i, entry);
                    }
                    applyCharData(yVals1);
                    return;
                }
                // Seeds each slot with an empty stacked entry and a fresh TemperatureDataTb whose
                // min and max act as the running accumulator for that day.
                for (int i = 0; i < 7; i++) {
                    BarEntry entry = new BarEntry(i, new float[]{0,0,0}, new TemperatureDataTb());
                    yVals1.add(i, entry);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    TemperatureDataTb temperatureData = dataList.get(i);
                    // Whole days between the record's day and weekStart; for example, a record two
                    // days after weekStart goes to slot 2.
                    int index = (int)((temperatureData.getMeasureDay() - weekStart) / DateUtils.ONE_DAY_MS);
                    // After a day's first record, this slot's data is the previous record itself,
                    // so its stored min and max carry the running extremes from one record to the
                    // next.
                    TemperatureDataTb data = (TemperatureDataTb) yVals1.get(index).getData();
                    // A minimum of 0 is treated as unset, so the first reading of a day always
                    // becomes its minimum.
                    if (data.getMinTempValue() >= temperatureData.getTempValue() || data.getMinTempValue() == 0) {
                        data.setMinTempValue(temperatureData.getTempValue());
                    }
                    if (data.getMaxTempValue() <= temperatureData.getTempValue()) {
                        data.setMaxTempValue(temperatureData.getTempValue());
                    }
                    // Writing the running extremes into the record means the last record of each
                    // day, which ends up as the bar's data, holds that day's full min and max.
                    temperatureData.setMinTempValue(data.getMinTempValue());
                    temperatureData.setMaxTempValue(data.getMaxTempValue());
                    minValue = temperatureData.getMinTempValue();
                    maxValue = temperatureData.getMaxTempValue();
                    // Clamps keep the bar inside the Celsius axis floor: a minimum under 34 is
                    // raised to 34, and a maximum under 34 becomes 34.5 so the bar keeps some
                    // height.
                    if (minValue < 34) {
                        minValue = 34;
                    }
                    if (maxValue < 34) {
                        maxValue = 34.5f;
                    }
                    // A single reading gives equal min and max, so 0.5 is added to keep the bar
                    // visible; for example, 36.5 alone becomes 36.5 to 37.0, stacked as {36.5,
                    // 0.25, 0.25}.
                    if (minValue == maxValue) {
                        maxValue += 0.5f;
                    }
                    // The span is split into two equal segments on top of the transparent base;
                    // for example, min 36.2 and max 37.0 give {36.2, 0.4, 0.4}.
                    if (unit == 0) {
                        yVals1.set(index, new BarEntry(index, new float[]{minValue, (maxValue - minValue)/2, (maxValue - minValue)/2}, temperatureData));
                    } else {
                        // Converts the clamped Celsius bounds through getFahrenheit, which returns
                        // text that is parsed back to float, and then builds the same three-part
                        // stack in Fahrenheit.
                        yVals1.set(index, new BarEntry(index, new float[]{Float.parseFloat(ArithUtil.getFahrenheit(minValue)),
                                (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue)))/2,
                                (Float.parseFloat(ArithUtil.getFahrenheit(maxValue)) - Float.parseFloat(ArithUtil.getFahrenheit(minValue)))/2}, temperatureData));

                    }
                }
                // The listener receives the records with their per-day min and max already filled
                // in.
                if (tempDataListener != null) {
                    tempDataListener.setDataList(dataList);
                }
                applyCharData(yVals1);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged.
                e.printStackTrace();
            }
        });
    }
}
