/*
 * Compound layout that inflates a pace card holding a line chart and two pace labels.
 * initLineChart sets the chart's fixed look plus the axis ranges, label counts, formatters and
 * start/end times carried by a LineConfig. setPaceDatas then hands the chart its line data, fills
 * the fastest-pace label from that data's highest y value, and scrolls and redraws the chart.
 * setAvgSpace fills the average label on its own. The chart field is reached from the gesture
 * listener through the static getLineChart accessor.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.LineConfig;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

public class SportsPaceView extends LinearLayout implements View.OnClickListener {
    private LineChart lineChart;
    private View view;
    private Context context;

    private TextView tvAvePace;
    private TextView tvFastestPace;

    /**
     * Each shorter constructor delegates to the three-argument one, which does the inflating and
     * the view lookup.
     */
    public SportsPaceView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SportsPaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;


    }

    public SportsPaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated with no parent and then added as a child, so findView's id
        // lookups search inside it.
        view = View.inflate(getContext(), R.layout.view_sports_pace, null);

        addView(view);
        findView();

        // Taps anywhere on the card go to onClick, whose body is empty.
        this.setOnClickListener(this);
    }

    private void findView() {
        lineChart = findViewById(R.id.cadence_lineChart);
        tvAvePace = findViewById(R.id.tv_ave_pace);
        tvFastestPace = findViewById(R.id.tv_fastest_pace);
    }

    /**
     * The Y range, Y label count and Y formatter come from lineConfig's value fields. The X range,
     * X label number and start/end times come from its time fields.
     */
    public void initLineChart(final LineConfig lineConfig) {
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Clears any highlighted entry once a gesture finishes, so a selection marker does
                // not stay on the chart.
                getLineChart(SportsPaceView.this).highlightValues(null);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {


            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        lineChart.setNoDataText(context.getString(com.nortaro.commonlib.R.string.gps_detail_no_data));
        lineChart.setNoDataTextColor(Color.WHITE);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);// 设置是否可以触摸
        lineChart.setDragEnabled(false);// 设置是否可以拖拽
        lineChart.setScaleMinima(1f, 0f);  // 设置放大 x轴 1f  y轴 0f
        lineChart.setScaleEnabled(false);// 设置缩放
        lineChart.setScaleXEnabled(false);// 设置x轴是否可以缩放
        lineChart.setScaleYEnabled(false);// 设置y轴是否可以缩放
        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setPivotX(1f);
        lineChart.setPinchZoom(true);// 若禁用,xy轴可单独放大缩小
        lineChart.setDrawGridBackground(false);// 是否绘制网格背景
        lineChart.getLegend().setEnabled(false); // 设置图例是否可见
        lineChart.getAxisRight().setEnabled(false); // 隐藏右侧Y轴
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.setDrawBorders(false);// 是否在折线图上添加边框
        // 折线图放大倍数限制
        lineChart.getViewPortHandler().setMaximumScaleX(4f);
        // Description的样式
        Description description = lineChart.getDescription();
        description.setEnabled(false);//是否显示
        // 设置图例示例
        Legend mLegend = lineChart.getLegend();
        // The EMPTY form draws no shape next to legend entries.
        mLegend.setForm(Legend.LegendForm.EMPTY);
        mLegend.setEnabled(true);

        /**
         * Y轴左边
         */
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));//字体颜色
        axisLeft.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));//Y轴颜色
        axisLeft.setGridColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));//网格线颜色
        // Grid lines are drawn dashed, with 5-unit dashes, 10-unit gaps and no phase offset.
        axisLeft.setDrawGridLines(true);
        //表格的虚线实线
        axisLeft.enableGridDashedLine(5f, 10f, 0f);
        //设置最小值
        axisLeft.setAxisMinimum(lineConfig.minValue);
        //设置最大值
        axisLeft.setAxisMaximum(lineConfig.maxValue);
        //距底部的空白区域占总高度的比例
        axisLeft.setSpaceBottom(lineConfig.spaceBottom);
        //距顶部的空白区域占总高度的比例
        axisLeft.setSpaceTop(lineConfig.spaceTop);
        //刻度数
        axisLeft.setLabelCount(lineConfig.labelCount + 1);
        // The label count set above is one more than lineConfig.labelCount, so 4 gives 5 labels.
        // The formatter is supplied by the caller, for example one that prints integers and blanks
        // out zero.
        axisLeft.setValueFormatter(lineConfig.mIAxisValueFormatter);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C159));//文字颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置显示在底部
        xAxis.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));//轴线颜色
        axisLeft.setGridColor(getResources().getColor(com.nortaro.commonlib.R.color.C228));//网格线颜色
        xAxis.setAxisLineWidth(1f);//设置X轴线宽
        xAxis.setDrawGridLines(false);//去掉网格线
        // The smallest step between X labels is 1 dp converted to pixels, which keeps labels from
        // repeating when the chart is zoomed.
        xAxis.setGranularity(MeasureUtils.dp2px(1));// 防止缩放是导致标签重复

        //设置最小值
        xAxis.setAxisMinimum(lineConfig.axisMinimum);
        //设置最大值
        xAxis.setAxisMaximum(lineConfig.axisMaxmum);
        //刻度数
        xAxis.setLabelCount(lineConfig.labelNum, true);
        // Only the two ends of the X range get a label, shown as clock times. Every position in
        // between shows an empty string.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int showValue = (int) value;
                // The value is truncated before the compare. With axisMinimum 0, a label at 0.0
                // maps to 0 and shows startTime as HH:mm, while a label at 150.0 matches neither
                // end and stays blank.
                if ((showValue) == lineConfig.axisMinimum) {
                    return DateUtils.formatDataTime(lineConfig.startTime, "HH:mm");
                } else if ((showValue) == lineConfig.axisMaxmum) {
                    return DateUtils.formatDataTime(lineConfig.endTime, "HH:mm");
                }
                return "";
            }
        });
    }

    /**
     * Static accessor that lets the anonymous gesture listener reach the chart of the view it
     * belongs to.
     */
    public static LineChart getLineChart(SportsPaceView view) {
        return view.lineChart;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The caller passes ready-formatted text, which is shown as it is.
     */
    public void setAvgSpace(String avgSpace){
        tvAvePace.setText(avgSpace);
    }
    public void setPaceDatas(LineConfig<GpsStepInfoPointTb> lineConfig){
        // The data's highest y value is converted with UnitUtil.m_s2pace. A result of 0 leaves the
        // fastest-pace label empty instead of formatting a zero pace.
        int s = UnitUtil.m_s2pace(lineConfig.mLineData.getYMax());
        if (s == 0) tvFastestPace.setText("");
        else tvFastestPace.setText(UnitUtil.getPaceByTime(s));
        // The data is set before moveViewToX, so the view port moves within the new entries.
        // yVals1size from the config is used as the target x position.
        lineChart.setData(lineConfig.mLineData);
        lineChart.moveViewToX(lineConfig.yVals1size);

        // Forces a redraw so the new data and the new position appear at once.
        lineChart.invalidate();
    }

}
