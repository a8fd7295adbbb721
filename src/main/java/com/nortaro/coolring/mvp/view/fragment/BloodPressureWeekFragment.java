/*
 * Shows one week of blood-pressure readings: a line chart with one point per weekday, the week's
 * average systolic and diastolic values, and a record list. The calendar selector, a shared
 * date-switch LiveData and onStart all hand the startTime/endTime pair to the presenter's three
 * loads. The presenter answers through the view callbacks such as invalidateLineChart_week,
 * updateWeekBp and updateRecordList. A tap on a chart point looks up the matching systolic and
 * diastolic pair in the presenter's entry lists. The measure button checks the connection,
 * bpSupportedType, charging state and battery level before it opens a measuring screen.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentBloodPressureBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodPressureDayPresenter;
import com.nortaro.coolring.mvp.view.activity.BPIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.BpHistoryActivity;
import com.nortaro.coolring.mvp.view.activity.BpManualRecordingActivity;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.mvp.view.adapter.BpRecodeAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodPressureDayView;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

public class BloodPressureWeekFragment extends MultipleFragment<BloodPressureDayPresenter<IBloodPressureDayView>, IHeartRateDayView> implements IBloodPressureDayView, View.OnClickListener {

    /**
     * Every view access goes through this binding, so initView and the chart setup need
     * inflateRootView to have already filled it.
     */
    private FragmentBloodPressureBinding binding;
    private BpRecodeAdapter adapter;
    /**
     * Millisecond bounds of the week on screen. initView, the calendar listener and the date
     * switch write them, and onStart reads them to reload that same week.
     */
    private long startTime;
    private long endTime;

    @Override
    public final View inflateRootView() {
        binding = FragmentBloodPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Sets up a drag-only chart with zoom turned off. X labels are weekday names, and the left
     * axis is fixed from 1 to 300 so its range does not follow the data.
     */
    private void initLineChar() {
        binding.lineChart.setDrawGridBackground(false);
        // enable touch gestures
        binding.lineChart.setTouchEnabled(true);
        // enable dragging
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleMinima(1f, 0f);//x轴放大倍数
        binding.lineChart.setScaleEnabled(false);//取消双指缩放
        binding.lineChart.setScaleXEnabled(false);//取消双指缩放x轴上的
        binding.lineChart.setScaleYEnabled(false);//取消双指缩放y轴上的
        binding.lineChart.setAutoScaleMinMaxEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        binding.lineChart.setPinchZoom(false);

        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);

        binding.lineChart.setBorderColor(Color.parseColor("#00000000"));
        binding.lineChart.setDrawBorders(false);
        binding.lineChart.getViewPortHandler().setMaximumScaleX(4f);

        Description description = binding.lineChart.getDescription();
        description.setEnabled(false);

        Legend legend = binding.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);//去除原点
        legend.setEnabled(true);

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28);
        }
        // Maps x values 0 to 6 to Sunday through Saturday, and negative values also give Sunday.
        // Any other value, such as 7 or 2.5, gives a blank label. Granularity 1 keeps the labels
        // on whole numbers, so x 3.0 reads as Wednesday.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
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
                    return "";
                }
            }
        });

        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        leftAxis.setGridColor(Color.parseColor("#26FFFFFF"));
        leftAxis.enableGridDashedLine(8, 15, 0);
        leftAxis.setTextColor(getResources().getColor(R.color.C163));
        leftAxis.setAxisMinimum(1f);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(40);
        // Forcing six evenly spaced labels between 1 and 300 gives a step of 299 / 5 = 59.8, so
        // the labels fall at 1, 60.8, 120.6, 180.4, 240.2 and 300.
        leftAxis.setLabelCount(6, true);
        leftAxis.setAxisMaximum(300f);
        if (AppUtils.isTabletDevice(mContext)) {
            leftAxis.setTextSize(28);
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The int cast truncates each label, so 60.8 shows as 60 and 120.6 as 120. The
                // bottom value 1 is blanked, so the axis appears to start without a number.
                int intValue = (int) value;
                if (intValue == 1) {
                    return "";
                } else {
                    return intValue + "";
                }
            }
        });
        // Finds the data behind a tapped point by matching the point's whole-number x against the
        // presenter's weekly systolic and diastolic lists. If several entries match, the last one
        // wins. With no match, both values stay 0 and the time stays empty, and
        // showCurrentValue_w_m shows that as no reading.
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String time = "";
                int dIntW = 0;
                int sIntW = 0;

                for (Entry item : presenter.sbpWeekEntrys) {
                    // The float x is compared with the truncated tap x, so an entry at 3.0 matches
                    // a tap whose x is 3.4.
                    if (item.getX() == (int) e.getX()) {
                        sIntW = (int) item.getY();
                        // Only the systolic list supplies the time text, and the cast means its
                        // entries must be HeartEntry objects.
                        time = ((HeartEntry) item).mHeartDate;
                    }
                }

                for (Entry item : presenter.dbpWeekEntrys) {
                    if (item.getX() == (int) e.getX()) {
                        dIntW = (int) item.getY();
                    }
                }
                showCurrentValue_w_m(sIntW, dIntW, time);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how the update and invalidate
        // callbacks below get called.
        return new BloodPressureDayPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Folds the introduction text to two lines and adds a colored "see more" suffix.
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2, WordUtil.getString(R.string.bp_introduction), "    " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);

        // With bpSupportedType 0, the button reads "measure immediately" and the manual-recording
        // row is shown. Any other value relabels the button as manual recording, hides that row
        // and shows the function description instead.
        binding.tvCheck.setText(Constants.bpSupportedType == 0 ? R.string.measure_immediately : R.string.manual_recording);
        binding.rlManualRecording.setVisibility(Constants.bpSupportedType == 0 ? View.VISIBLE : View.GONE);
        binding.tvBpFunctionDescription.setVisibility(Constants.bpSupportedType != 0 ? View.VISIBLE : View.GONE);

        binding.tvDataTitle.setText(R.string.week_data);
        initLineChar();

        binding.includeCalender.csvCalender.setType(1);
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long startTime, long endTime) {
                BloodPressureWeekFragment.this.startTime = startTime;
                BloodPressureWeekFragment.this.endTime = endTime;
                presenter.load7DayData(startTime);
                presenter.loadDayBp(System.currentTimeMillis());
                presenter.loadWeekData(startTime, endTime);
            }
        });
        binding.rlUnderstandingHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(BPIntroductionActivity.class);
            }
        });

        MyLiveData.getInstance().bpSwitchDateLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // 0 means there is no pending date switch. LiveData hands its last value to an
                // observer that becomes active again, so the value is reset to 0 once it has been
                // handled.
                if (aLong == 0) {
                    return;
                }
                // Loads the chart and the day reading for the requested date. The week range is
                // then rebuilt from the start of that date's week.
                presenter.load7DayData(aLong);
                presenter.loadDayBp(aLong);
                // week range: start of week plus seven days
                startTime = TimeEnum.WEEK.long2longStart(aLong);
                endTime = startTime + 604800000L;
                presenter.loadWeekData(startTime, endTime);
                binding.includeCalender.csvCalender.setTime(aLong);
                // postValue delivers asynchronously. When the 0 arrives, this observer simply
                // returns.
                MyLiveData.getInstance().bpSwitchDateLiveData.postValue(0L);
            }
        });
        // Any real-time reading moves the calendar back to today. The reading itself is not used
        // here.
        MyLiveData.getInstance().bpLiveData.observe(this, new Observer<K6_DATA_TYPE_REAL_BP>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_BP k6_data_type_real_bp) {
                binding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
            }
        });
        startTime=TimeEnum.WEEK.long2longStart(System.currentTimeMillis());
        // Seven days in milliseconds: 7 × 86,400,000 = 604,800,000. These fields follow the week
        // picked in the calendar, so onStart reloads that week.
        endTime=startTime+604800000L;
        // Created here because updateRecordList calls into this adapter.
        adapter = new BpRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
    }

    @Override
    public void updateRecordList(List<BloodPressureTb> list) {
        adapter.setList(list);
        // An empty list shows the "no record" placeholder, and a non-empty one hides it.
        binding.rlNoRecord.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDayBp(BloodPressureDayTb tb) {

    }

    @Override
    public void updateWeekBp(BloodPressureTb tb) {
        // Both averages show "--" unless both are non-zero. For example, a systolic average of 120
        // with a diastolic average of 0 shows "--" in both fields.
        if (tb == null || tb.getAvgSystolicPressure() == 0 || tb.getAvgDiastolicPressure() == 0) {
            binding.tvSbpAvg.setText("--");
            binding.tvDbpAvg.setText("--");
        } else {
            binding.tvSbpAvg.setText(tb.getAvgSystolicPressure() + "");
            binding.tvDbpAvg.setText(tb.getAvgDiastolicPressure() + "");
        }
    }

    @Override
    public void updateMonthBp(BloodPressureTb tb) {
      
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the stored week each time the fragment starts, so data added while it was hidden
        // appears on return.
        presenter.load7DayData(startTime);
        presenter.loadDayBp(System.currentTimeMillis());
        presenter.loadWeekData(startTime, endTime);
    }

    @Override
    public void invalidateLineChart(LineData lineData, int index) {

    }


    @Override
    public void invalidateLineChart_week(LineData lineData, int index) {
        binding.lineChart.setData(lineData);
        // Scrolls the viewport to the x position chosen by the presenter, then redraws with the
        // new data.
        binding.lineChart.moveViewToX(index);
        binding.lineChart.invalidate();
    }

    @Override
    public void invalidateLineChart_month(LineData lineData, int index) {

    }

    @Override
    public void showCurrentValue_w_m(int sI, int dI, String t) {
        // Writes the pair, for example 120/80, both to the main reading and to the default reading
        // row. Visibility is then set from the values.
        binding.tvBp.setText(sI + "/" + dI);
        binding.tvStartTime.setText(t);

        binding.tvDefaultBp.setText(sI + "/" + dI);
        binding.tvDefaultStartTime.setText(t);

        binding.llOpDefault.setVisibility(View.INVISIBLE);
        binding.llBp.setVisibility(View.GONE);
        // Only a 0/0 pair counts as no reading: the value is hidden and the unit becomes "--mmHg".
        // A pair such as 120/0 still takes the else branch and is shown.
        if (sI == 0 && dI == 0) {
            binding.llBp.setVisibility(View.GONE);
            binding.tvBp.setVisibility(View.GONE);
            binding.tvBp.setText("--");
            binding.tvBpSub.setText("--mmHg");
        } else {
            binding.llBp.setVisibility(View.GONE);
            binding.tvBp.setVisibility(View.VISIBLE);
            binding.tvBpSub.setText("mmHg");
            binding.llOpDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCurrentValue(int sI, int dI, String t) {

    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids come from the app's own R class, because the imported R belongs to the common
        // library.
        if (id == com.nortaro.coolring.R.id.tv_check) {
            // When the ring is not connected, the unconnected-device dialog opens instead of any
            // measurement path.
            if (K6BlueTools.isConnectOk()) {
                // Only type 1 opens manual recording here. Every other type goes through the
                // live-measurement checks.
                if (Constants.bpSupportedType == 1) {
                    navigateTo(BpManualRecordingActivity.class);
                } else {
                    K6_DATA_TYPE_BATTERY_INFO battery_info = AppUtils.battery_info;
                    // A ring on its charger cannot measure, so a toast explains that and nothing
                    // starts.
                    if (null != battery_info && battery_info.isChargerStatus()) {
                        ToastUtil.showToast(R.string.charging_cannot_used);
                        return;
                    }
                    // The stored battery level is a string that gets parsed. A value of 5 or less
                    // shows the low-battery tip, and 6 or more continues.
                    if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                        // The preference defaults to true, which opens DetectionNoteActivity
                        // before measuring. False goes straight to RealMeasuringActivity.
                        boolean chenckTimeView = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        Intent it = new Intent(getContext(), chenckTimeView ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                        it.putExtra("CHECKTYPE", 5);
                        getContext().startActivity(it);
                    } else {
                        ToastUtil.showToast(R.string.battery_low_tip);
                    }
                }
            } else {
                AppUtils.showUnconnectedDevDialog(mContext);
            }
        } else if (id == com.nortaro.coolring.R.id.tv_all || id == com.nortaro.coolring.R.id.iv_arrow) {
            navigateTo(BpHistoryActivity.class);
        } else if (id == com.nortaro.coolring.R.id.rl_manual_recording) {
            navigateTo(BpManualRecordingActivity.class);
        }
    }
}
