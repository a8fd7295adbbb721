/*
 * Shows a sports session's heart rate as a line chart with an average and a maximum. getHrData
 * loads the samples in the background, either built from GPS step points or read from stored heart
 * data, as chosen by the flag set through setNewModel. In onNext the chart axes are configured,
 * the average and maximum labels are filled from the samples, and then the samples are plotted in
 * list order. The x-axis labels only the first and last points, using each point's time formatted
 * as "HH:mm".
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.room.table.HeartDataTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the line chart and the average and maximum labels found in view_sports_heart_rate.
 */
public class SportsHeartRateView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View view;

    private LineChart lineChart;
    private TextView tvAvgHr, tvMaxHr;

    /**
     * Read when subscribe runs, so set it through setNewModel before calling getHrData.
     */
    private boolean isNewModel;

    public SportsHeartRateView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * findView runs again here, after the three-argument constructor has added the inflated
     * layout, so these lookups search a tree that contains it.
     */
    public SportsHeartRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        findView();
    }

    /**
     * The shorter constructors chain here; the layout is inflated detached and then added as this
     * view's only child.
     */
    public SportsHeartRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_sports_heart_rate, null);
        findView();
        addView(view);
    }

    private void findView() {
        lineChart = findViewById(R.id.hr_lineChart);
        tvAvgHr = findViewById(R.id.tv_avg_hr);
        tvMaxHr = findViewById(R.id.tv_max_hr);

    }

    /**
     * Runs on every onNext before data is set, so repeated loads reapply the same settings.
     * Dragging stays on while every form of scaling is off, and the left axis is fixed to 10
     * through 220 with dashed grid lines.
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
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.setDrawBorders(false);
        lineChart.getViewPortHandler().setMaximumScaleX(4f);
        lineChart.getDescription().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
        //坐标线颜色
        axisLeft.setGridColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));
        //坐标线样式
        axisLeft.enableGridDashedLine(5,10,0);

        axisLeft.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));
        axisLeft.setAxisMinimum(10);
        axisLeft.setSpaceBottom(0);
        axisLeft.setSpaceTop(40);
        axisLeft.setLabelCount(5);
        axisLeft.setAxisMaximum(220f);
        // Left-axis labels are cast to int, so a value of 57.5 shows as "57".
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ((int) value) + "";
            }
        });
    }

    /**
     * Each sample becomes a HeartEntry whose x is its list index, not its time, so points are
     * spaced evenly however irregular the timestamps are; each entry keeps its "HH:mm" string for
     * the axis labels.
     */
    private void setLineChartData(long time, List<HeartDataTb> heartList) {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < heartList.size(); i++) {
            values.add(new HeartEntry(i, heartList.get(i).getHeartNumber(),
                    DateUtils.getDataTimeFormatter(heartList.get(i).getStartTime(), "HH:mm")));
        }

        // With no samples no data set is added, and the chart receives an empty LineData.
        if (!values.isEmpty()) {
            LineDataSet lineDataSet = new LineDataSet(values, "");
            lineDataSet.setColors(MyApplication.getInstance().getResources().getColor(com.nortaro.commonlib.R.color.C303));
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleColor(Color.parseColor("#3278E3"));//圆点颜色

            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleRadius(1.5f);
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setFillDrawable(ContextCompat
                    .getDrawable(MyApplication.getInstance(), com.nortaro.commonlib.R.drawable.fade_red));

            dataSets.add(lineDataSet);
        }

        setXAxis(values);

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);
        lineChart.setData(lineData);
        // Scrolls the viewport to the last index, which matters once the chart is wider than the
        // view.
        lineChart.moveViewToX(values.size());
        lineChart.invalidate();
    }

    /**
     * A label slot is requested for every entry with granularity 1, so the formatter is asked
     * about whole indices.
     */
    private void setXAxis(List<Entry> values) {
        // 设置X坐标轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));
        xAxis.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(values.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only index 0 and the last index get text; with 5 entries the labels show at 0
                // and 4 and the rest are blank. The label is read back from the HeartEntry stored
                // at that index.
                if (value == 0 || value == values.size() - 1)
                    return ((HeartEntry) values.get((int) value)).mHeartDate;
                return "";
            }
        });
    }

    /**
     * Walks the samples once to track the highest value and the running sum, then fills the two
     * labels. For 90, 120 and 135 the maximum is 135, and the average is 345 / 3 = 115.
     */
    private void processingData(List<HeartDataTb> heartDatas) {
        int maxHeartNum = 0;
        int minHeartNum = 0;
        int countHeart = 0, allHeartNum = 0;
        for (HeartDataTb heartDataTb : heartDatas) {
            heartDataTb.setStartTime(heartDataTb.getStartTime());
            //最高心率
            if (maxHeartNum < heartDataTb.getHeartNumber())
                maxHeartNum = heartDataTb.getHeartNumber();

            //最低心率
            if (countHeart == 0)
                minHeartNum = heartDataTb.getHeartNumber();

            if (minHeartNum > heartDataTb.getHeartNumber())
                minHeartNum = heartDataTb.getHeartNumber();

            //平均心率
            allHeartNum += heartDataTb.getHeartNumber();
            countHeart++;

        }
        // An empty list shows "--" in both labels; a single sample shows its own value as both
        // average and maximum.
        if (heartDatas.isEmpty()) {
            tvAvgHr.setText("--");
            tvMaxHr.setText("--");
        } else if (heartDatas.size() == 1) {
            tvAvgHr.setText(maxHeartNum + "");
            tvMaxHr.setText(maxHeartNum + "");
        } else {
            // Integer division truncates the average, so 100 and 101 give 100.
            tvAvgHr.setText(allHeartNum / heartDatas.size() + "");
            tvMaxHr.setText(maxHeartNum + "");
        }
    }

    /**
     * Loads the samples for the session's start and end times and hands them to onNext, which
     * draws the chart and labels.
     */
    public void getHrData(final DevMixSportTb devMixSportTb) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> emitter) {

                List<HeartDataTb> heartDataTbList = new ArrayList<>();
                List<HeartDataTb> heartSamples = heartDataTbList;
                // GPS points are queried with the session bounds divided by 1000 and their times
                // multiplied by 1000 back into the session's unit; points whose getReserveInt_3
                // value is not positive are skipped.
                if (isNewModel) {
                    List<GpsStepInfoPointTb> gpsStepInfoPointTbList = DataManagerFactory
                            .getInstance().getGpsStepInfoPointManager().getDataList(devMixSportTb.getStartTime() / 1000L, devMixSportTb.getEndTime() / 1000L, 3);
                    for (GpsStepInfoPointTb gpsStepInfoPointTb : gpsStepInfoPointTbList) {
                        HeartDataTb heartDataTb = new HeartDataTb();
                        heartDataTb.setStartTime(gpsStepInfoPointTb.getTime() * 1000L);
                        heartDataTb.setHeartNumber(gpsStepInfoPointTb.getReserveInt_3());
                        if (gpsStepInfoPointTb.getReserveInt_3() > 0) {
                            heartDataTbList.add(heartDataTb);
                        }
                    }
                } else {
                    heartSamples = DataManagerFactory
                            .getInstance().getHeartDataManager().getHeartDataList(devMixSportTb.getStartTime(), devMixSportTb.getEndTime());
                }

                emitter.onNext(heartSamples);
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbList) {

                // The order matters: the axes are configured first, then the labels are filled,
                // then setLineChartData sets the data and redraws.
                initLineChar();

                processingData(heartDataTbList);

                setLineChartData(devMixSportTb.getStartTime(), heartDataTbList);
            }

            // Errors are ignored, leaving the chart and labels as they were.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Chooses the sample source for the next getHrData call.
     */
    public void setNewModel(boolean newModel) {
        isNewModel = newModel;
    }

    @Override
    public void onClick(View v) {
    }


}
