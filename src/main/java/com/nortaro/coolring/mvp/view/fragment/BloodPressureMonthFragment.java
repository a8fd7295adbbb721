/*
 * Shows one month of blood pressure: a line chart of daily systolic and diastolic values, the
 * month's averages and the record list. The presenter loads data and reports back through the view
 * callbacks; this fragment acts only on the month-related ones and leaves the day and week ones
 * empty. Calendar changes, a date-switch LiveData and real-time readings trigger reloads through
 * the presenter. Taps on a chart point look up the presenter's monthly entry lists by day index,
 * so those lists must line up with the chart's 1-based x values. Clicks lead to measuring, manual
 * entry or history, depending on connection, charger, battery and Constants.bpSupportedType.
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
import com.nortaro.commonlib.utils.DateUtils;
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

public class BloodPressureMonthFragment extends MultipleFragment<BloodPressureDayPresenter<IBloodPressureDayView>, IHeartRateDayView> implements IBloodPressureDayView, View.OnClickListener {
    /**
     * Number of days in the month current when initView ran. It sets the x-axis label count and
     * formatter and the end of the default range, and is not recomputed when the calendar moves to
     * another month.
     */
    private int dayCount;

    /**
     * Default range for the month current at initView. onStart reloads the chart with it; the
     * calendar listener's parameters of the same names shadow these fields and do not change them.
     */
    private long startTime, endTime;
    private FragmentBloodPressureBinding binding;
    private BpRecodeAdapter adapter;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new BloodPressureDayPresenter(this);
    }

    @Override
    public final View inflateView() {
        // The binding must exist before initView runs, since every view access below goes through
        // it.
        binding = FragmentBloodPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2, WordUtil.getString(R.string.bp_introduction), "    " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
        binding.tvDataTitle.setText(R.string.month_data);
        // Type 0 offers an immediate device measurement plus a separate manual-recording row; any
        // other value relabels the button as manual recording and shows the function description
        // instead.
        binding.tvCheck.setText(Constants.bpSupportedType == 0 ? R.string.measure_immediately : R.string.manual_recording);
        binding.rlManualRecording.setVisibility(Constants.bpSupportedType == 0 ? View.VISIBLE : View.GONE);
        binding.tvBpFunctionDescription.setVisibility(Constants.bpSupportedType == 0 ? View.GONE : View.VISIBLE);
        dayCount = DateUtils.getDaysOfMonth(System.currentTimeMillis());
        // Must come after dayCount is set, because the x-axis label count and formatter read it.
        initLineChar();
        binding.includeCalender.csvCalender.setType(2);
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long startTime, long endTime) {
                // Reloads the averages for the month containing startTime, today's day record, and
                // the chart data for the chosen range.
                presenter.loadMonthData(startTime);
                presenter.loadDayBp(System.currentTimeMillis());
                presenter.loadMonthData(startTime, endTime);
            }
        });
        binding.rlUnderstandingHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(BPIntroductionActivity.class);
            }
        });
        MyLiveData.getInstance().bpSwitchDateLiveData.observe(BloodPressureMonthFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long switchTime) {
                // Zero is the "consumed" marker posted below. LiveData redelivers its last value
                // to new observers, so without this check a revisited fragment would reload for a
                // date already handled.
                if (switchTime == 0) {
                    return;
                }
                presenter.loadMonthData(switchTime);
                presenter.loadDayBp(switchTime);
                // 518400000 ms is six days, so the range runs from the start of the week to the
                // start of its seventh day.
                presenter.loadWeekData(TimeEnum.WEEK.long2longStart(switchTime), TimeEnum.WEEK.long2longStart(switchTime) + 518400000);
                binding.includeCalender.csvCalender.setTime(switchTime);
                // Resets the value to 0 so the same switch is not handled again.
                MyLiveData.getInstance().bpSwitchDateLiveData.postValue(0L);
            }
        });
        MyLiveData.getInstance().bpLiveData.observe(BloodPressureMonthFragment.this, new Observer<K6_DATA_TYPE_REAL_BP>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_BP k6_data_type_real_bp) {
                // A new real-time reading moves the calendar back to the current time.
                binding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
            }
        });
        this.startTime = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());
        // Adds dayCount fixed 24-hour days to the month start; for a 31-day month that is
        // 2,678,400,000 ms, reaching the start of the next month.
        this.endTime = dayCount * 86400000L + startTime;
        adapter = new BpRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
    }

    private void initLineChar() {
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleMinima(1f, 0f);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setScaleXEnabled(false);
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setAutoScaleMinMaxEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.setBorderColor(Color.parseColor("#00000000"));
        binding.lineChart.setDrawBorders(false);
        binding.lineChart.getViewPortHandler().setMaximumScaleX(4);
        binding.lineChart.getDescription().setEnabled(false);
        //折线名字
        Legend legend = binding.lineChart.getLegend();
        // The legend was disabled above; this later call turns it back on, drawing names with no
        // form symbol.
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        // One label slot per day; the formatter below decides which slots get text.
        xAxis.setLabelCount(dayCount);
        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int intVluae = (int) value;
                // Labels day 1, multiples of 5 and the last day. With dayCount 31, day 30 is
                // blanked by the next check so it does not crowd 31; with dayCount 30, day 30 is
                // the last day and stays.
                if (intVluae == 1 || intVluae % 5 == 0 || dayCount == intVluae) {
                    if (intVluae > 29 && dayCount > 29 && dayCount != intVluae) {
                        return "";
                    }
                    return intVluae + "";
                } else {
                    return "";
                }
            }
        });
        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        leftAxis.setGridColor(Color.parseColor("#26FFFFFF"));
        leftAxis.enableGridDashedLine(8f, 15f, 0f);

        leftAxis.setTextColor(getResources().getColor(R.color.C163));
        // With min 1, max 300 and six forced labels, the step is 59.8, giving 1, 60.8, 120.6,
        // 180.4, 240.2, 300, shown after int truncation as 60, 120, 180, 240, 300, while the
        // formatter blanks the 1.
        leftAxis.setAxisMinimum(1);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(40);
        leftAxis.setLabelCount(6, true);

        leftAxis.setAxisMaximum(300.0f);

        if (AppUtils.isTabletDevice(mContext)) {
            leftAxis.setTextSize(28);
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                int intValue = (int) value;
                if (intValue == 1) {
                    return "";
                }
                return intValue + "";
            }
        });
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Chart x values are 1-based days, so tapping day 15 reads index 14 of both lists.
                HeartEntry sbp = (HeartEntry) presenter.sbpMonthEntrys.get((int) e.getX() - 1);
                HeartEntry dbp = (HeartEntry) presenter.dbpMonthEntrys.get((int) e.getX() - 1);
                // The time label is taken from the diastolic entry's date.
                showCurrentValue_w_m((int) sbp.getY(), (int) dbp.getY(), dbp.mHeartDate);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void invalidateLineChart(LineData lineData, int position) {
    }

    @Override
    public void invalidateLineChart_week(LineData lineData, int position) {
    }

    /**
     * Only the month variant draws; position comes from the presenter and sets where the view
     * scrolls.
     */
    @Override
    public void invalidateLineChart_month(LineData lineData, int position) {
        binding.lineChart.setData(lineData);
        binding.lineChart.moveViewToX(position);
        binding.lineChart.invalidate();
    }

    @Override
    public void updateRecordList(List<BloodPressureTb> bloodPressureTbs) {
        adapter.setList(bloodPressureTbs);
        // An empty list shows the no-record placeholder in place of the list.
        binding.rlNoRecord.setVisibility(bloodPressureTbs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCurrentValue(int sbp, int dbp, String time) {

    }

    @Override
    public void showCurrentValue_w_m(int sbp, int dbp, String time) {
        // Writes the selected value into both the main and the default text pairs before
        // visibility is decided.
        binding.tvBp.setText(sbp + "/" + dbp);
        binding.tvStartTime.setText(time);
        binding.tvDefaultBp.setText(sbp + "/" + dbp);
        binding.tvDefaultStartTime.setText(time);
        binding.llOpDefault.setVisibility(View.INVISIBLE);
        binding.llBp.setVisibility(View.GONE);
        // Both values zero means the day has no reading: the value is hidden and placeholders are
        // set. llBp stays hidden in both branches.
        if (sbp == 0 && dbp == 0) {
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
    public void updateDayBp(BloodPressureDayTb bloodPressureDayTb) {
    }

    @Override
    public void updateWeekBp(BloodPressureTb bloodPressureTb) {
    }

    @Override
    public void updateMonthBp(BloodPressureTb bloodPressureTb) {
        // Averages appear only when both are non-zero; a null record or any zero average shows
        // "--" for both.
        if (bloodPressureTb != null && bloodPressureTb.getAvgSystolicPressure() != 0 && bloodPressureTb != null && bloodPressureTb.getAvgDiastolicPressure() != 0) {
            binding.tvSbpAvg.setText(bloodPressureTb.getAvgSystolicPressure() + "");
            binding.tvDbpAvg.setText(bloodPressureTb.getAvgDiastolicPressure() + "");
        } else {
            binding.tvSbpAvg.setText("--");
            binding.tvDbpAvg.setText("--");
        }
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
    public void onClick(View view) {
        int id = view.getId();
        // The app's own R is written out in full because the imported R belongs to the common
        // library.
        if (id == com.nortaro.coolring.R.id.tv_check) {
            if (K6BlueTools.isConnectOk()) {
                // Type 1 opens manual entry without the charger and battery checks, though a
                // connection is still required.
                if (Constants.bpSupportedType == 1) {//手动记录
                    BloodPressureMonthFragment.this.navigateTo(BpManualRecordingActivity.class);
                    return;
                }
                K6_DATA_TYPE_BATTERY_INFO battery = AppUtils.battery_info;
                // No measurement while the device reports it is charging.
                if (battery != null && battery.isChargerStatus()){
                    ToastUtil.showToast(R.string.charging_cannot_used);
                    return;
                }
                // The stored battery level is a string and must parse as an integer; a level of 5
                // or below shows the low-battery toast.
                if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 5) {
                    // The preference defaults to true, so the note screen comes before measuring
                    // until the flag is set to false.
                    boolean chenckTimeView = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                    Intent intent = new Intent(getContext(), chenckTimeView ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                    intent.putExtra("CHECKTYPE", 5);
                    getContext().startActivity(intent);
                } else {
                    ToastUtil.showToast(R.string.battery_low_tip);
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

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads today's data and the chart for the month computed in initView, so
        // the chart returns to that month even after calendar navigation.
        presenter.loadMonthData(System.currentTimeMillis());
        presenter.loadDayBp(System.currentTimeMillis());
        presenter.loadMonthData(startTime, endTime);
    }
}
