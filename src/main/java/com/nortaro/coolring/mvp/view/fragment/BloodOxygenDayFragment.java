/*
 * Shows one day of blood oxygen readings on a chart, with the day's highest, lowest and average
 * values, and starts a new measurement from a button. createView inflates the binding that
 * initView and every later method use, so it must run first. Picking a day in the calendar, and
 * onStart for today, ask the presenter for that day's data. setBloodOxygenUi, the view callback,
 * receives the chart data and the raw readings, and it also reads the presenter's boEntrys list to
 * pick the default reading. Tapping a chart point replaces the default panel with the tapped
 * reading.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.BloodOxygenEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentBloodOxygenBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodOxygenDayPresenter;
import com.nortaro.coolring.mvp.view.activity.BloodOxygenIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodOxygenDayView;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

public class BloodOxygenDayFragment extends MultipleFragment<BloodOxygenDayPresenter<IBloodOxygenDayView>, IBloodOxygenDayView> implements IBloodOxygenDayView, OnChartValueSelectedListener {
    /**
     * Day statistics are recomputed by setBloodOxygenUi each time a non-empty list arrives; min
     * and max keep the whole record, while the average keeps only an int.
     */
    private int avgBo;
    private BloodOxygenTb minBo;
    private BloodOxygenTb maxBo;
    /**
     * Assigned in createView and null before that.
     */
    private FragmentBloodOxygenBinding bloodOxygenBinding;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new BloodOxygenDayPresenter<>(this);
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        // Today is shown first, so the forward arrow starts hidden; onChange checks it again for
        // each day that is picked.
        bloodOxygenBinding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        AppUtils.toggleEllipsize(mContext, bloodOxygenBinding.tvCollapsible, 2,
                WordUtil.getString(R.string.bo_intro_new), "  " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
        initCalendar();
        initLineChar();
        bloodOxygenBinding.rlUnderstandingBloodOxygen.setOnClickListener(v -> openActivity(BloodOxygenIntroductionActivity.class));
        bloodOxygenBinding.tvCheck.setOnClickListener(v -> {
            // A measurement needs a connected device that is not charging and has more than 5
            // percent battery. Each failed check shows a toast or the unconnected dialog and
            // stops. The charging check is skipped when AppUtils.battery_info is null.
            if (K6BlueTools.isConnectOk()) {
                K6_DATA_TYPE_BATTERY_INFO battery_info = AppUtils.battery_info;
                if (battery_info != null) {
                    if (battery_info.isChargerStatus()) {//充电中
                        ToastUtil.showToast(R.string.charging_cannot_used);
                        return;
                    }
                }
                // The stored battery level is a string parsed as an integer; 5 or below blocks the
                // measurement, so 6 is the lowest level that passes.
                if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 5) {
                    ToastUtil.showToast(R.string.battery_low_tip);
                } else {
                    // The flag defaults to true, so the note screen opens instead of the real
                    // measuring screen until the flag is stored as false.
                    boolean time = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                    Intent intent = new Intent(getContext(), time ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                    intent.putExtra("CHECKTYPE", 1);
                    getContext().startActivity(intent);
                }
            } else {
                AppUtils.showUnconnectedDevDialog(mContext);
            }
        });
    }

    private void initCalendar() {
        bloodOxygenBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long startTime, long endTime) {
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(System.currentTimeMillis());
                // Builds midnight of today from its year, month and day so it can be compared with
                // the picked start time. When they are equal, today is picked and the forward
                // arrow is hidden, so no day after today can be reached.
                long timeDayStartLong = TimeUtil.ymd2Date(TimeUtil.c2ymd(rightNow)[0], TimeUtil.c2ymd(rightNow)[1], TimeUtil.c2ymd(rightNow)[2]).getTime();
                bloodOxygenBinding.includeCalender.csvCalender.setNextVisibility(startTime == timeDayStartLong ? View.INVISIBLE : View.VISIBLE);
                // Any reading tapped on the previous day is hidden before the new day's data is
                // requested.
                bloodOxygenBinding.llOp.setVisibility(View.INVISIBLE);
                mPresenter.getBloodOxygenData(startTime);
            }
        });
    }

    private void initLineChar() {
        // Links the roll view to the chart; setBloodOxygenUi later shows or hides this roll view
        // as a whole.
        bloodOxygenBinding.gestureRollView.setBarChart(bloodOxygenBinding.lineChart);
        // All gesture callbacks are empty, and point taps are handled through onValueSelected
        // instead.
        bloodOxygenBinding.lineChart.setOnChartGestureListener(new OnChartGestureListener() {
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
        bloodOxygenBinding.lineChart.setDrawGridBackground(false);
        // enable touch gestures
        bloodOxygenBinding.lineChart.setTouchEnabled(true);
        bloodOxygenBinding.lineChart.setDragEnabled(true);
        // Pinch and per-axis scaling are all turned off, so the chart can only be dragged.
        bloodOxygenBinding.lineChart.setScaleMinima(1f, 0f);
        bloodOxygenBinding.lineChart.setScaleEnabled(false);
        bloodOxygenBinding.lineChart.setScaleXEnabled(false);
        bloodOxygenBinding.lineChart.setScaleYEnabled(false);
        bloodOxygenBinding.lineChart.setAutoScaleMinMaxEnabled(false);
        bloodOxygenBinding.lineChart.setPinchZoom(false);
        bloodOxygenBinding.lineChart.setDrawGridBackground(false);
        bloodOxygenBinding.lineChart.getLegend().setEnabled(false);
        bloodOxygenBinding.lineChart.getAxisRight().setEnabled(false);
        bloodOxygenBinding.lineChart.setBorderColor(Color.parseColor("#00000000"));
        bloodOxygenBinding.lineChart.setDrawBorders(false);
        bloodOxygenBinding.lineChart.getViewPortHandler().setMaximumScaleX(4f);
        bloodOxygenBinding.lineChart.getDescription().setEnabled(false);
        // The legend was disabled above but is enabled again here; the later call wins, and its
        // empty form means no legend symbol is drawn.
        Legend legend = bloodOxygenBinding.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);
        XAxis xAxis = bloodOxygenBinding.lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with 25 labels asks for a label at each whole hour, while the formatter
        // below prints only five of them.
        xAxis.setGranularity(1f);
        // x坐标轴标签个数
        xAxis.setLabelCount(25);
        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28f);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Every label value is written to the error log.
                Logger.e("aaa", "v =" + v);
                // The value is truncated to an hour, so 6.7 becomes 6 and prints 06:00. A value of
                // 24 prints 23:59 to mark the end of the day, and any other hour prints an empty
                // label.
                int value = (int) v;
                if (value == 0) {
                    return "00:00";
                } else if (value == 6) {
                    return "06:00";
                } else if (value == 12) {
                    return "12:00";
                } else if (value == 18) {
                    return "18:00";
                } else if (value == 24) {
                    return "23:59";
                }
                return "";
            }
        });


        YAxis leftAxis = bloodOxygenBinding.lineChart.getAxisLeft();
        leftAxis.setGridColor(getResources().getColor(R.color.C211));
        leftAxis.setTextColor(getResources().getColor(R.color.C163));
        // Grid dashes are 5 long with gaps of 10 and no phase offset.
        leftAxis.enableGridDashedLine(5, 10, 0);
        leftAxis.setDrawGridLines(true);
        // 设置Y轴最小值
        leftAxis.setAxisMinimum(0);
        // With the minimum fixed at 0 and the maximum at 100, the axis does not follow the range
        // of the data.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setSpaceTop(40);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        if (AppUtils.isTabletDevice(mContext)) {
            leftAxis.setTextSize(28f);
        }

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels drop the fraction, so 97.5 prints 97.
                return (int) value + "";
            }
        });
        // Taps on points are sent to onValueSelected.
        bloodOxygenBinding.lineChart.setOnChartValueSelectedListener(this);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (null == e) {
            return;
        }
        // The cast needs every entry in the chart data to be a BloodOxygenEntry, and the Y value
        // is truncated to an int for display.
        int bo = (int) e.getY();
        String time = ((BloodOxygenEntry) e).bloodOxygen.getTimeStr();
        showCurrentValue(bo, time);
    }


    private void showCurrentValue(int bloodOxygenValue, String timeStr) {
        bloodOxygenBinding.tvStartTime.setText(timeStr);
        bloodOxygenBinding.tvDefaultStartTime.setText(timeStr);
        // A zero value counts as no reading: it shows -- and keeps the selection panel hidden. A
        // positive value shows the selection panel and hides the default one.
        if (bloodOxygenValue == 0) {
            bloodOxygenBinding.tvBoValue.setText("--");
            bloodOxygenBinding.llOp.setVisibility(View.INVISIBLE);
        } else {
            bloodOxygenBinding.llOp.setVisibility(View.VISIBLE);
            bloodOxygenBinding.llOpDefault.setVisibility(View.INVISIBLE);
            bloodOxygenBinding.tvBoValue.setText(bloodOxygenValue + "");
            bloodOxygenBinding.tvDefaultBoValue.setText(timeStr + " ");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loads today's data on every start, so returning to the screen reloads today's readings.
        mPresenter.getBloodOxygenData(TimeUtil.getNowLongDayStart());
    }


    @Override
    public void setBloodOxygenUi(BarData barData, List<BloodOxygenTb> bloodOxygenDayBeans) {
        // An empty day hides the chart area entirely; clear, setData and invalidate then replace
        // the chart data and redraw it.
        bloodOxygenBinding.gestureRollView.setVisibility(bloodOxygenDayBeans.isEmpty() ? View.GONE : View.VISIBLE);
        bloodOxygenBinding.lineChart.clear();
        bloodOxygenBinding.lineChart.setData(barData);
        bloodOxygenBinding.lineChart.invalidate();
        /**
         * 处理默认显示（该日期最后一个bo值，不显示时间轴）
         */
        if (bloodOxygenDayBeans.size() > 0) {
            // Walks the presenter's chart entries from the end to find the latest one with a
            // positive value. If none is positive, the loop ends holding the first entry, so last
            // is null only when boEntrys is empty.
            BloodOxygenEntry last = null;
            int i = mPresenter.boEntrys.size() - 1;
            for (; i >= 0; i--) {
                last = (BloodOxygenEntry) mPresenter.boEntrys.get(i);
                if (last.bloodOxygen.getBoValue() > 0) {
                    break;
                }
            }
            if (last != null) {
                bloodOxygenBinding.tvDefaultStartTime.setText(last.bloodOxygen.getTimeStr());
                bloodOxygenBinding.tvDefaultBoValue.setText(last.bloodOxygen.getBoValue() + "");
                // The default panel is shown only when no tapped reading is on screen, so a
                // current selection is not covered by the default.
                if (bloodOxygenBinding.llOp.getVisibility() != View.VISIBLE) {
                    bloodOxygenBinding.llOpDefault.setVisibility(View.VISIBLE);
                }
            }
            // Min and max start at the first record and are replaced only by a strictly smaller or
            // larger value, so ties keep the earliest record. Every record, including any zero
            // value, enters the sum.
            minBo = bloodOxygenDayBeans.get(0);
            maxBo = bloodOxygenDayBeans.get(0);
            avgBo = 0;
            int allBo = 0;
            for (BloodOxygenTb day : bloodOxygenDayBeans) {
                if (day.getBoValue() < minBo.getBoValue()) {
                    minBo = day;
                }
                if (day.getBoValue() > maxBo.getBoValue()) {
                    maxBo = day;
                }
                allBo = allBo + day.getBoValue();
            }
            // Integer division truncates the average; for example, 97, 98 and 95 sum to 290 and
            // give 96.
            avgBo = allBo / bloodOxygenDayBeans.size();
            bloodOxygenBinding.tvMaxBo.setText(maxBo.getBoValue() + "%");
            bloodOxygenBinding.tvMinBo.setText(minBo.getBoValue() + "%");
            bloodOxygenBinding.tvAvgBo.setText(avgBo + "%");
        } else {
            // An empty day shows placeholders for all three statistics.
            bloodOxygenBinding.tvMaxBo.setText("--%");
            bloodOxygenBinding.tvAvgBo.setText("--%");
            bloodOxygenBinding.tvMinBo.setText("--%");
        }
    }

    @Override
    public void onNothingSelected() {

    }


    @Override
    public final View createView() {
        // The binding is inflated here, before initView uses it.
        bloodOxygenBinding = FragmentBloodOxygenBinding.inflate(getLayoutInflater());
        return bloodOxygenBinding.getRoot();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        // Exposes the base fragment's activity and context through the view interface.
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
