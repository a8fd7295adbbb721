/*
 * Shows a workout's cadence as a line chart plus average and maximum values in steps per minute.
 * getCadenceData stores the sport record and loads the step points between its start and end
 * seconds through RXJavaUtils.backProcessor. Its onNext then calls initLineChar, processingData
 * and setLineChartData in that order. Cadence values on the points are multiplied by 60 for every
 * number shown. The stored record and the isNewModel flag are shared state, and setNewModel
 * belongs before getCadenceData, because the flag together with AppUtils.isNoGPS picks both the
 * query type and how cadence is derived.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.StringConcat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.GpsStepInfoPointEntry;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.ObservableEmitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SportsCadenceView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private LineChart lineChart;
    private View view;

    private TextView tvAvgCadence, tvMaxCadence;


    /**
     * Record set by getCadenceData; getLabCount and the X axis formatter read this field, so it
     * must be set before the chart is built.
     */
    private DevMixSportTb devMixSportTb;
    /**
     * Combined with AppUtils.isNoGPS, selects the query type in getCadenceData and the
     * derived-cadence branch in processingData.
     */
    private boolean isNewModel;


    public SportsCadenceView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportsCadenceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_sports_cadence, null);
        // The layout is inflated without a parent and then added as a child; findView looks ids up
        // through this layout, so it runs after addView.
        addView(view);
        findView();
    }

    public SportsCadenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_sports_cadence, null);
        findView();
        addView(view);
    }

    @Override
    public void onClick(View v) {

    }

    private void findView() {
        lineChart = findViewById(R.id.cadence_lineChart);
        tvAvgCadence = findViewById(R.id.tv_avg_cadence);//平均步频
        tvMaxCadence = findViewById(R.id.tv_max_cadence);//最大步频
    }


    public void setNewModel(boolean newModel) {
        isNewModel = newModel;
    }

    /**
     * Picks the forced X label count from the session length.
     */
    private int getLabCount() {
        int count = 6;
        // Start and end are milliseconds, so each is cut to whole seconds before subtracting.
        int sec = (int) (devMixSportTb.getEndTime() / 1000 - devMixSportTb.getStartTime() / 1000);
        int minutes = sec / 60;
        int i = minutes + 1;
        // Up to six minutes gives one label per minute plus two, e.g. 300 s gives 5 minutes and 7
        // labels, and 0 s gives 2.
        if (sec <= 360) {
            count = minutes + 2;
        } else {
            // Longer sessions get 6 or 7 labels depending on the remainders of minutes+1: 480 s
            // gives i = 9, and 9 % 5 = 4 > 9 % 6 = 3, so 6; 1800 s gives i = 31, both remainders
            // are 1, so 7.
            int mod5 = i % 5;
            int mod6 = i % 6;
            count = mod5 > mod6 ? 6 : 7;
        }
        return count;
    }

    /**
     * Drag stays on while every scaling switch is off, so the chart can only be panned, not
     * zoomed.
     */
    private void initLineChar() {
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleMinima(1f, 0f);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getLegend().setEnabled(false);//隐藏下面小标签
        lineChart.getAxisRight().setEnabled(false);//隐藏右边坐标轴
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.setDrawBorders(false);

        lineChart.getViewPortHandler().setMaximumScaleX(4f);

        Description description = lineChart.getDescription();
        description.setEnabled(false);

        // Turns back on the legend hidden above, but with an EMPTY form, and the data set's label
        // is also empty.
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);
    }


    //处理数据获得需要的数据
    private void processingData(DevMixSportTb devMixSportTb, List<GpsStepInfoPointTb> gpsStepInfoPointTbs) {

        // size is the divisor for the average: the point count by default, replaced in the derived
        // branch by the number of intervals that received a cadence.
        int size = gpsStepInfoPointTbs.size();
        float maxCadence = 0;//最大步频
        float avgCadence = 0;//平均步频
        GpsStepInfoPointTb oldStep = null;
        // For new-model sessions without GPS, cadence is computed from the rise in getReserveInt_1
        // between points and written back onto each point instead of using the stored value.
        if (isNewModel && AppUtils.isNoGPS(devMixSportTb)) {
            // only intervals longer than a minute are counted
            size = 0;
            for (GpsStepInfoPointTb pointTb : gpsStepInfoPointTbs) {
                if (oldStep == null) {
                    oldStep = pointTb;
                    continue;
                }
                // An interval of 60 s or less is skipped and oldStep is kept, so the next point is
                // measured from the same earlier point.
                if (pointTb.getTime() - oldStep.getTime() > 60) {
                    size++;
                    // Example: getReserveInt_1 rising from 1000 to 1240 over 120 s gives temp =
                    // 240 / 2 = 120 per minute, stored as 2 per second and shown as 120.
                    float temp = (float) (pointTb.getReserveInt_1() - oldStep.getReserveInt_1()) / ((float) (pointTb.getTime() - oldStep.getTime()) / 60f);
                    float cadence = temp / 60;
                    pointTb.setCadence(cadence);
                    if (maxCadence < pointTb.getCadence()) {
                        maxCadence = pointTb.getCadence();
                    }
                    if (pointTb.getCadence() > pointTb.getCadence()) {
                        float min = pointTb.getCadence();
                    }
                    // The sum is kept in per-minute units, so dividing it by size gives the shown
                    // average directly.
                    avgCadence += pointTb.getCadence() * 60;
                    oldStep = pointTb;
                }
            }
        } else {
            // Other sessions use the cadence already stored on each point, and every point counts
            // toward the average.
            for (GpsStepInfoPointTb pointTb : gpsStepInfoPointTbs) {
                if (maxCadence < pointTb.getCadence()) {
                    maxCadence = pointTb.getCadence();
                }
                if (pointTb.getCadence() > pointTb.getCadence()) {
                    float min = pointTb.getCadence();
                }
                avgCadence += pointTb.getCadence() * 60;
            }
        }
        // Empty input shows dashes. A single point shows the maximum twice, which is 0 in the
        // derived branch because one point forms no interval. If the derived branch found no
        // qualifying interval, 0f / 0 is NaN and the int cast turns it into 0.
        if (gpsStepInfoPointTbs.isEmpty()) {
            tvAvgCadence.setText("--");
            tvMaxCadence.setText("--");
        } else if (gpsStepInfoPointTbs.size() == 1) {
            tvAvgCadence.setText("" + (int) (maxCadence * 60));
            tvMaxCadence.setText("" + (int) (maxCadence * 60));
        } else {
            tvAvgCadence.setText("" + (int) (avgCadence / size));
            tvMaxCadence.setText("" + (int) (maxCadence * 60));
        }
    }

    //展示折线图数据
    private void setLineChartData(long startTime, List<GpsStepInfoPointTb> gpsStepInfoPointTbs) {
        // Builds one data set from the points with positive cadence: x is seconds since the
        // session start, y is steps per minute truncated to int; the cubic curve joins whichever
        // entries remain.
        List<Entry> lineDatas = new ArrayList<>();
        List<ILineDataSet> dataSets = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");//24小时制 时：分
        for (int i = 0; i < gpsStepInfoPointTbs.size(); i++) {
            GpsStepInfoPointTb dataTemp = gpsStepInfoPointTbs.get(i);
            // getTime is in seconds, hence the * 1000L for Date, while startTime is milliseconds
            // and is divided by 1000 for the x value.
            String s = dateFormat.format(new Date(dataTemp.getTime() * 1000L));
            if (dataTemp.getCadence() > 0) {
                lineDatas.add(new GpsStepInfoPointEntry(dataTemp.getTime() - startTime / 1000, (int) (dataTemp.getCadence() * 60), s, 1));
            }
        }

        // With nothing to plot no data set is added; the chart still gets an empty LineData and
        // configured axes.
        if (!lineDatas.isEmpty()) {
            LineDataSet ld = new LineDataSet(lineDatas, "");
            ld.setColors(new int[]{MyApplication.getInstance().getResources().getColor(com.nortaro.commonlib.R.color.C131)});
            ld.setHighlightEnabled(false);
            ld.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ld.setDrawFilled(true);
            ld.setDrawCircles(false);
            ld.setCircleColor(Color.parseColor("#3278E3"));//圆点颜色
            ld.setDrawCircleHole(false);
            ld.setCircleRadius(1.5f);
            ld.setLineWidth(1.5f);
            ld.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), com.nortaro.commonlib.R.drawable.fade_purple));
            dataSets.add(ld);
        }

        // Both axes are configured before setData so the new limits apply to this data.
        setXAxis(lineDatas);
        setYAxis(lineDatas);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);

        lineChart.setData(data);
        lineChart.moveViewToX(lineDatas.size());//移动 到最新  的数据界面
        lineChart.invalidate();
    }


    private void setXAxis(List<Entry> lineDatas) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));
        xAxis.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(MeasureUtils.dp2px(1));
        xAxis.setAxisMinimum(0);
        // The X range runs from 0 to 360, or to the session length in seconds when that is longer.
        xAxis.setAxisMaximum(Math.max(3600 / 10, devMixSportTb.getEndTime() / 1000 - devMixSportTb.getStartTime() / 1000));
        xAxis.setLabelCount(getLabCount(), true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only the exact axis ends get text, the minimum showing the start time and the
                // maximum the end time as HH:mm, while the forced positions in between stay blank.
                // A session under 360 s still gets its end time printed at 360, past where the
                // data stops.
                int valueTemp = (int) value;
                if (valueTemp == axis.mAxisMinimum) {
                    return DateUtils.formatDataTime(devMixSportTb.getStartTime(), "HH:mm");
                } else if (valueTemp == axis.mAxisMaximum) {
                    return DateUtils.formatDataTime(SportsCadenceView.this.devMixSportTb.getEndTime(), "HH:mm");
                } else {
                    return "";
                }
            }
        });
    }

    /**
     * The Y axis starts at 0 with five labels printed as whole numbers; setSpaceTop adds headroom
     * as a percentage of the range.
     */
    private void setYAxis(List<Entry> lineDatas) {
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
        axisLeft.setGridColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));
        axisLeft.enableGridDashedLine(5f, 10f, 0f);

        axisLeft.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));
        axisLeft.setAxisMinimum(0);
        axisLeft.setSpaceBottom(50);
        axisLeft.setSpaceTop(50);
        axisLeft.setLabelCount(5);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StringConcat.concat((int) value, "");
            }
        });
    }


    //获得步频数据
    public void getCadenceData(DevMixSportTb devMixSportTb) {
        // Stored before the query because getLabCount and the X axis formatter read this field,
        // not the parameter.
        this.devMixSportTb = devMixSportTb;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<GpsStepInfoPointTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GpsStepInfoPointTb>> e) {
                // Bounds are the record's start and end in seconds; type 3 is requested exactly
                // when processingData will take the derived branch, otherwise 1.
                List<GpsStepInfoPointTb> gpsStepInfoPointTbs = DataManagerFactory.getInstance().getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000, devMixSportTb.getEndTime() / 1000, isNewModel && AppUtils.isNoGPS(devMixSportTb) ? 3 : 1);
                e.onNext(gpsStepInfoPointTbs);
            }

            @Override
            public void onNext(List<GpsStepInfoPointTb> gpsStepInfoPointTbs) {
                // processingData must run before setLineChartData, because in the derived branch
                // it writes the cadence values that the chart plots.
                initLineChar();
                processingData(devMixSportTb, gpsStepInfoPointTbs);
                setLineChartData(devMixSportTb.getStartTime(), gpsStepInfoPointTbs);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
