/*
 * Shows one day of pressure readings from a connected device: a bar chart of the day, a readout of
 * either the latest or the tapped reading, min/avg/max figures, and a pie chart splitting the
 * readings into four bands. The calendar selector and onStart both ask PressureDayPresenter to
 * load a day. The presenter answers through upPressureBarUi and upPressurePieUi, which push the
 * results into views held by the binding. selectedDay keeps the chosen day so that a restart
 * reloads it instead of today. The check button opens a measuring screen only after the
 * connection, charging and battery checks pass.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.HrvEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentPressureBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.PressureDayPresenter;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.PressureIntroductionVActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IPressureDayView;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the presenter's view (IPressureDayView) and the bar chart's selection listener,
 * so chart taps and presenter callbacks both end up updating the same readout panels.
 */
public class PressureFragment extends MultipleFragment<PressureDayPresenter<IPressureDayView>, IPressureDayView> implements IPressureDayView, OnChartValueSelectedListener {

    /**
     * Set in createView and used by every other method, so createView must run before initViews,
     * onStart or any presenter callback.
     */
    private FragmentPressureBinding binding;

    /**
     * Start of the day being shown, in milliseconds; 0 means the user has not picked a day yet and
     * today is used instead.
     */
    private long selectedDay = 0;



    @Override
    public final BaseFmPresenter createPresenter() {
        // Passes this fragment as the view, so the presenter reports back through upPressureBarUi
        // and upPressurePieUi.
        return new PressureDayPresenter<IPressureDayView>(this);
    }

    private void initBarChart() {
        // Links the gesture roll view to this chart; upPressureBarUi later sets its high-value
        // display through the same view.
        binding.gestureRollView.setBarChart(binding.preBarChart);
        binding.preBarChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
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

        binding.preBarChart.setDrawGridBackground(false);
        binding.preBarChart.setTouchEnabled(true);
        // Dragging stays on while every form of scaling is turned off below, so the user can pan
        // the bars but cannot zoom them.
        binding.preBarChart.setDragEnabled(true);

        binding.preBarChart.setScaleMinima(1f, 0f); //x轴缩小的倍数
        binding.preBarChart.setScaleEnabled(false);
        binding.preBarChart.setScaleXEnabled(false);
        binding.preBarChart.setScaleYEnabled(false);

        binding.preBarChart.setAutoScaleMinMaxEnabled(false);

        binding.preBarChart.setPinchZoom(false);

        binding.preBarChart.setDrawGridBackground(false);

        binding.preBarChart.getLegend().setEnabled(false);
        binding.preBarChart.getAxisRight().setEnabled(false);
        binding.preBarChart.setBorderColor(Color.parseColor("#00000000"));
        binding.preBarChart.setDrawBorders(false);

        // Caps horizontal zoom at four times the full width.
        binding.preBarChart.getViewPortHandler().setMaximumScaleX(4f);
        binding.preBarChart.getDescription().setEnabled(false);

        Legend mLegend = binding.preBarChart.getLegend(); // 设置比例图标示

        mLegend.setForm(Legend.LegendForm.EMPTY);// 样式

        // This later call overrides the setEnabled(false) a few lines up, so the legend ends up
        // enabled but drawn with an empty form.
        mLegend.setEnabled(true);

        // 设置X轴样式
        XAxis xAxis = binding.preBarChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); //不显示多余的部分数字
        // With granularity 1, the axis steps in whole units, and the formatter below gives text
        // only to a few of them.
        xAxis.setLabelCount(13);//设置x轴有多少个

        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28);
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a whole position and labels only 0, 6, 12, 18 and
                // 24, the last as "23:59". For example, 6.0 gives "06:00", while 7.0 and 13.0 give
                // an empty label.
                int position = (int) value;
                if (position == 0) {
                    return "00:00";
                } else if (position == 6) {
                    return "06:00";
                } else if (position == 12) {
                    return "12:00";
                } else if (position == 18) {
                    return "18:00";
                } else if (position == 24) {
                    return "23:59";
                }

                return "";
            }
        });
        // 设置左Y轴
        YAxis left = binding.preBarChart.getAxisLeft();
        left.setGridColor(getResources().getColor(R.color.C211));
        left.setTextColor(getResources().getColor(R.color.C163));
        left.enableGridDashedLine(5f, 10f, 0);//表格线虚线
        left.setDrawGridLines(true);
        left.setAxisMinimum(0f);//设置左边 y轴的初始值
        // Fixes the left axis to 0–100 so that the scale does not change from day to day with the
        // data.
        left.setAxisMaximum(100f);

        left.setSpaceTop(40f);
        left.setLabelCount(5);//设置左边y轴有多少个
        left.setDrawAxisLine(false);
        left.setDrawZeroLine(false);

        if (AppUtils.isTabletDevice(mContext)) {
            left.setTextSize(28);
        }
        left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Drops the fraction, so a label of 25.0 shows as "25".
                return (int) value + "";
            }
        });

        // Routes bar taps to onValueSelected, which swaps the default readout for the tapped
        // reading.
        binding.preBarChart.setOnChartValueSelectedListener(this);

    }

    private void setPieChartData(PieChart pieChart, Map<String, Float> hashMap) {

        ArrayList<PieEntry> yVals1 = new ArrayList<>();

        // Adds one slice per map entry in the map's iteration order; colors from PIE_COLORS are
        // applied to the slices in that same order.
        for (Map.Entry<String, Float> item : hashMap.entrySet()) {
            yVals1.add(new PieEntry(Float.valueOf(item.getValue().toString()), item.getKey().toString()));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        dataSet.setSelectionShift(5f);


        dataSet.setColors(PressureDayPresenter.PIE_COLORS);

        //设置饼图外面的线 扇形的线，色块线有颜色的那条线
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(.4f);
        dataSet.setValueLineColor(Color.BLUE);//饼图外线的颜色[点名字线的颜色]
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE); //显示位置


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter()); //转换成%
        // The percent values stay in the data but are painted transparent, so the slices carry no
        // text.
        data.setValueTextColor(Color.TRANSPARENT);//隐藏图标文字
        pieChart.setData(data);
        // Clears any previous slice selection before the redraw.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    @Override
    public final View createView() {
        binding = FragmentPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Shows the pressure introduction collapsed to two lines, followed by a "see more" link in
        // the given color.
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2
                , WordUtil.getString(R.string.pressure_intro), "  " +
                        WordUtil.getString(R.string.see_more) + " >", R.color.C183);

        // The selector opens on today, and later days cannot be chosen, so the "next" arrow starts
        // hidden.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);

        initBarChart();

        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int dir, long startTime, long endTime) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // 日期转ymd
                long start = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                // The "next" arrow shows only when the chosen day is before today, which stops the
                // user from paging into the future.
                binding.includeCalender.csvCalender.setNextVisibility(startTime == start ? View.INVISIBLE : View.VISIBLE);
                // Stored before loading so that onStart reloads this same day after the fragment
                // returns to the foreground.
                selectedDay = startTime;
                mPresenter.loadPressureData(startTime);
            }
        });

        binding.includeCalender.csvCalender.setOnSelectDateListener(new CalenderSelectorView.OnSelectDateListener() {
            @Override
            public void onSelectDate() {
                showDateDialog();
            }
        });


        binding.rlUnderstandingPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PressureIntroductionVActivity.class);
            }
        });

        binding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: the device must be connected, must not be
                // charging, and must report more than 5 battery. Each failure shows its own toast
                // or dialog and starts nothing.
                if (K6BlueTools.isConnectOk()) {
                    K6_DATA_TYPE_BATTERY_INFO battery_info = AppUtils.battery_info;
                    if (battery_info != null && battery_info.isChargerStatus()) {
                        ToastUtil.showToast(R.string.charging_cannot_used);
                        return;
                    }
                    // The battery level is stored as a string and parsed here; a value of 5 or
                    // below shows the low-battery toast instead.
                    if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                        // The preference defaults to true, so the notes screen is shown first
                        // unless the preference has been stored as false.
                        boolean CHENCK_TIME_VIEW = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        Intent intent = new Intent(getContext(), CHENCK_TIME_VIEW ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                        intent.putExtra("CHECKTYPE", 3);
                        getContext().startActivity(intent);
                        return;
                    } else {
                        ToastUtil.showToast(R.string.battery_low_tip);
                    }
                } else {
                    AppUtils.showUnconnectedDevDialog(mContext);
                }
            }
        });


    }


    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads the selected day's data, or today's if no day was selected yet.
        mPresenter.loadPressureData(selectedDay != 0 ? selectedDay : TimeUtil.getNowLongDayStart());
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Assumes that every entry in the presenter's bar data is an HrvEntry; it supplies the
        // time string the readout shows.
        HrvEntry bean = (HrvEntry) e;
        // The y value is truncated to an int, and 0 is shown as "--" by showCurrentValue.
        showCurrentValue((int) e.getY(), bean.hrvBean.getTimeStr());
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void upPressureBarUi(BarData data, List<HeartRVDataTb> list) {
        // Passes 0 when there are readings and 1 when the list is empty.
        binding.gestureRollView.setShowHigh(list.size() > 0 ? 0 : 1);
        binding.preBarChart.setData(data);
        binding.preBarChart.invalidate();
        // Resets to the default panel on every reload, so a value tapped on the previous day does
        // not stay on screen.
        binding.llOpDefault.setVisibility(View.VISIBLE);
        binding.llOp.setVisibility(View.INVISIBLE);
        if (list.size() > 0) {
            // The default readout shows the last record in the list, along with that record's
            // start time.
            showDefaultValue(list.get(list.size() - 1).getPressureNumber(),
                    DateUtils.getDataTimeFormatter(list.get(list.size() - 1).getStartTime(), "MM月dd日 HH:mm"));
        } else {
            showDefaultValue(0, "");
        }

    }

    /**
     * 显示默认的值
     */
    private void showDefaultValue(int pressure, String time) {
        binding.llOpDefault.setVisibility(View.VISIBLE);
        binding.llOp.setVisibility(View.INVISIBLE);
        binding.tvStartTimeDefault.setText(time);
        // A pressure of 0 is treated as no reading: the readout shows "--" and no status text.
        if (pressure == 0) {
            binding.tvPressureDefault.setText("--");
            binding.tvPressureStatusDefault.setText("");
        } else {
            binding.tvPressureDefault.setText(pressure + "");
            binding.tvPressureStatusDefault.setText(AppUtils.getPressureStateStr(pressure));
        }

    }

    /**
     * 显示选中的值
     */
    private void showCurrentValue(int pressure, String time) {
        // Hides the default panel; the selected-value panel appears only when the pressure is
        // nonzero, so a tapped zero leaves both panels hidden apart from the time.
        binding.llOpDefault.setVisibility(View.INVISIBLE);
        binding.tvStartTime.setText(time);
        if (pressure == 0) {
            binding.tvPressure.setText("--");
            binding.llOp.setVisibility(View.INVISIBLE);
            binding.tvPressureStatus.setText("");
        } else {
            binding.tvPressure.setText(pressure + "");
            binding.llOp.setVisibility(View.VISIBLE);
            binding.tvPressureStatus.setText(AppUtils.getPressureStateStr(pressure));
        }
    }

    @Override
    public void upPressurePieUi(HeartRVDataTb heartRVDataTb, List<HeartRVDataTb> list) {
        // The summary figures update only when the presenter sends a summary record; otherwise the
        // previous values stay on screen.
        if (heartRVDataTb != null) {
            binding.tvMaxPre.setText("" + heartRVDataTb.getMaxPressure());
            binding.tvAvgPre.setText("" + heartRVDataTb.getAvgPressure());
            binding.tvMinPre.setText("" + heartRVDataTb.getMinPressure());
        }
        float A = 0;
        float B = 0;
        float C = 0;
        float D = 0;

        for (HeartRVDataTb bean : list) {
            // Sorts each reading into a band: below 30, 30–59, 60–79, or 80 and above. For
            // example, readings 20, 45, 70 and 90 fall one per band, giving 25% each.
            if (bean.getPressureNumber() < 30) {
                A++;
            } else if (bean.getPressureNumber() < 60) {
                B++;
            } else if (bean.getPressureNumber() < 80) {
                C++;
            } else {
                D++;
            }
        }
        HashMap<String, Float> chartData = new HashMap<>();

        // An empty list clears the pie chart, so it shows the "no data" text in 14dp.
        if (list.isEmpty()) {
            binding.pressurePieChart.setNoDataText(WordUtil.getString(R.string.no_data_available));
            binding.pressurePieChart.setNoDataTextColor(ContextCompat.getColor(getContext(),R.color.C110));
            Paint paint = binding.pressurePieChart.getPaint(Chart.PAINT_INFO);
            paint.setTextSize(DensityUtils.dp2px(getContext(), 14f));
            binding.pressurePieChart.setData(null);
            binding.pressurePieChart.invalidate();
        } else {

            // Shares are float percentages of the record count; because setUsePercentValues is on,
            // the chart normalizes the slices again when it draws them.
            chartData.put("A_relax", A / list.size() * 100);
            chartData.put("B_normal", B / list.size() * 100);
            chartData.put("C_medium", C / list.size() * 100);
            chartData.put("D_high", D / list.size() * 100);

            setPieChart(binding.pressurePieChart, chartData, "", false);
        }

        // The labels truncate the percentage, so 1 of 3 readings (33.33) shows as "33%". With an
        // empty list, 0f/0 is NaN, and casting NaN to int gives 0, so every label reads "0%".
        binding.tvRelaxPt.setText((int) (A / list.size() * 100) + "%");
        binding.tvNormalPt.setText((int) (B / list.size() * 100) + "%");
        binding.tvMediumPt.setText((int) (C / list.size() * 100) + "%");
        binding.tvHighPt.setText((int) (D / list.size() * 100) + "%");

    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    /**
     * Sets the chart's look and then loads the data; the only caller in this file passes an empty
     * center text and no legend.
     */
    public void setPieChart(PieChart mPieChart, Map<String, Float> chartData, String
            centerText, boolean showLegend) {
        mPieChart.setUsePercentValues(true); //设置显示百分比
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setCenterText(centerText); //设置中心文本
        mPieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));//设置中心文本颜色
        mPieChart.setDrawSliceText(false); //不绘制饼块内的文本 标注（就是饼图内显示的百分比，不是显示成名字了）
        mPieChart.setHoleColor(getResources().getColor(R.color.transparent)); //设置中心孔的颜色


//下面两数字相同时不绘制半透明小圈
        mPieChart.setHoleRadius(60.f);  //半径占比 圆环的宽度
        mPieChart.setTransparentCircleRadius(60.f); //半透明圈占比

        mPieChart.setCenterTextSize(12.f);
        // Rotates the chart so that the first slice starts at 120 degrees instead of 0.
        mPieChart.setRotationAngle(120.f); //起始位置不是从0度钟

        Legend l = mPieChart.getLegend();
        if (showLegend) {


            //设置图例在右侧显示
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        } else {
            l.setEnabled(false);

        }
        // Runs after all the styling so that a single invalidate in setPieChartData redraws the
        // finished chart.
        setPieChartData(mPieChart, chartData);

    }


    private void showDateDialog() {}
}
