/*
 * Shows one day of blood pressure readings: a line chart of the day's points, the value at the
 * tapped point, the day's systolic and diastolic averages, and a list of records. The presenter is
 * asked to run its three day loads (24-hour data, day averages, day data) from four places:
 * onStart, a calendar change, a date-switch event on the shared live data, and a selection in the
 * calendar view. It answers through the view callbacks invalidateLineChart, updateDayBp,
 * updateRecordList and showCurrentValue. The chart's selection listener reads the presenter's
 * sbpAvgEntrys and dbpAvgEntrys lists directly, so those lists must stay aligned with the chart's
 * x indices. Taps on the measure, history and manual-recording views all go to one onClick, which
 * checks the device connection, charging state and battery before starting a measurement.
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
import com.nortaro.commonlib.utils.SPUtils;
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

/**
 * The fragment is its own click listener; onClick tells the four registered views apart by id.
 */
public class BloodPressureDayFragment extends MultipleFragment<BloodPressureDayPresenter<IBloodPressureDayView>, IHeartRateDayView> implements IBloodPressureDayView, View.OnClickListener {

    /**
     * Assigned in inflateView; initView and every callback dereference it, so they depend on
     * inflateView having run first.
     */
    private FragmentBloodPressureBinding binding;
    /**
     * Created in initView; updateRecordList uses it, so records can only be shown after initView.
     */
    private BpRecodeAdapter adapter;

    public BloodPressureDayFragment() {
    }


    /**
     * Static accessor used by the anonymous observers in initView to reach the binding of this
     * fragment.
     */
    public static FragmentBloodPressureBinding getBinding(BloodPressureDayFragment fragment) {
        return fragment.binding;
    }


    @Override
    public final BaseFmPresenter createPresenter() {
        // The presenter is handed this fragment as its view and holds the entry lists that the
        // chart selection listener indexes into.
        return new BloodPressureDayPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2, WordUtil.getString(R.string.bp_introduction), "    " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
        // With bpSupportedType 0 the button reads "measure immediately", the manual-recording row
        // is shown and the description is hidden; any other value flips all three.
        binding.tvCheck.setText(Constants.bpSupportedType == 0 ? R.string.measure_immediately : R.string.manual_recording);
        binding.rlManualRecording.setVisibility(Constants.bpSupportedType == 0 ? View.VISIBLE : View.GONE);
        binding.tvBpFunctionDescription.setVisibility(Constants.bpSupportedType == 0 ? View.GONE : View.VISIBLE);
        initLineChar();
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int dir, long start, long end) {
                // Only the range start is used; dir and end are ignored, and the three loads run
                // in the same order as in onStart.
                presenter.load24HoursData(start);
                presenter.loadDayBp(start);
                presenter.loadDayData(start);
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
                // 0 is the "nothing pending" value; this observer writes it back below after
                // handling a real date.
                if (aLong == 0) {
                    return;
                }
                presenter.load24HoursData(aLong);
                presenter.loadDayBp(aLong);
                presenter.loadDayData(aLong);
                getBinding(BloodPressureDayFragment.this).includeCalender.csvCalender.setTime(aLong);
                // LiveData hands its latest value to each new observer, so resetting to 0 stops a
                // later observe, for example when the view is built again, from switching the date
                // a second time.
                MyLiveData.getInstance().bpSwitchDateLiveData.postValue(0L);
            }
        });
        MyLiveData.getInstance().bpLiveData.observe(this, new Observer<K6_DATA_TYPE_REAL_BP>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_BP k6Data_type_real_bp) {

                // Any real-time reading moves the calendar to now; the reading's own values are
                // not used here.
                getBinding(BloodPressureDayFragment.this).includeCalender.csvCalender.setTime(System.currentTimeMillis());
            }
        });
        adapter = new BpRecodeAdapter();

        binding.recyclerView.setAdapter(adapter);

        // All four views share the fragment's onClick.
        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
    }

    @Override
    public final View inflateView() {
        // Must run before initView, which reads binding on its first line.
        binding = FragmentBloodPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void invalidateLineChart(LineData sbpData, int size) {
        binding.lineChart.setData(sbpData);
        // moveViewToX places the viewport's left edge at x = size, so the chart opens scrolled to
        // that point.
        binding.lineChart.moveViewToX(size);
        binding.lineChart.invalidate();
    }

    /**
     * Week and month variants of the shared view interface have nothing to draw in this day
     * fragment.
     */
    @Override
    public void invalidateLineChart_week(LineData hrMultiData, int size) {

    }

    @Override
    public void invalidateLineChart_month(LineData hrMultiData, int size) {

    }

    @Override
    public void showCurrentValue(int sbp, int dbp, String time) {
        // The main and default displays receive the same "sbp/dbp" text and time.
        binding.tvBp.setText(sbp + "/" + dbp);
        binding.tvStartTime.setText(time);

        binding.tvDefaultBp.setText(sbp + "/" + dbp);
        binding.tvDefaultStartTime.setText(time);
        // llOpDefault is hidden first and shown again only for a non-zero reading; llBp ends up
        // gone in every case.
        binding.llOpDefault.setVisibility(View.INVISIBLE);
        binding.llBp.setVisibility(View.GONE);
        // A 0/0 pair means no reading, so the value reads "--" and the unit "--mmHg".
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
    public void showCurrentValue_w_m(int hr, int hrMax, String time) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads all three data sets for the current time and moves the calendar to it.
        binding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
        presenter.load24HoursData(System.currentTimeMillis());
        presenter.loadDayBp(System.currentTimeMillis());
        presenter.loadDayData(System.currentTimeMillis());
    }

    private void initLineChar() {

        //取消网格背景显示
        binding.lineChart.setDrawGridBackground(false);

        //设置能够触摸
        binding.lineChart.setTouchEnabled(true);
        //能够进行拖动操作
        binding.lineChart.setDragEnabled(true);
        // 不能够缩放
        binding.lineChart.setScaleMinima(1f, 0);
        // Scaling is off on both axes, so the viewport can only be dragged, not zoomed.
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setScaleXEnabled(false);
        binding.lineChart.setScaleYEnabled(false);
        //自动最值
        binding.lineChart.setAutoScaleMinMaxEnabled(false);
        //缩放仅针对X轴或Y轴，默认：false
        binding.lineChart.setPinchZoom(false);
        //设置绘制的平铺背景色
        binding.lineChart.setDrawGridBackground(false);
        //隐藏图例
        binding.lineChart.getLegend().setEnabled(false);
        //禁用右侧轴
        binding.lineChart.getAxisRight().setEnabled(false);
        //边框颜色
        binding.lineChart.setBorderColor(Color.parseColor("#00000000"));
        //不显示边框
        binding.lineChart.setDrawBorders(false);
        //设置x轴可以滑动的值
        binding.lineChart.getViewPortHandler().setMaximumScaleX(4);
        // 标点的显示
        binding.lineChart.getDescription().setEnabled(false);
        // 图例的绘制
        Legend legend = binding.lineChart.getLegend();
        // The legend was disabled a few lines above; this later call is the one that takes effect,
        // leaving it enabled with an empty form shape.
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);
        //x轴
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//x轴不画线

        xAxis.setDrawAxisLine(false);
        // A granularity of 1 keeps axis steps at whole units, which the formatter's integer
        // matches rely on.
        xAxis.setGranularity(1);//设置最小值为1
        //设置显示的label个数
        xAxis.setLabelCount(1441);
        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // Values at or below 0 and at or above 1440 pin to the day's ends. Inside the
                // range, only whole-number indices 300, 700, 1100 and 1400 get labels, e.g. 300.4
                // gives "05:00" and 301 gives "".
                if (value <= 0 || value >= 1440) {

                    if (value <= 0) {
                        return "00:00";
                    } else
                        return "23:59";

                } else {
                    // Only values strictly between 0 and 1 reach this branch, e.g. 0.5 gives
                    // "00:00".
                    if (index == 0)
                        return "00:00";
                    else if (index == 300)
                        return "05:00";
                    else if (index == 700)
                        return "11:40";
                    else if (index == 1100)
                        return "18:20";
                    else if (index == 1400)
                        return "23:59";
                    else return "";
                }
            }
        });


        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        leftAxis.setGridColor(Color.parseColor("#26FFFFFF"));
        leftAxis.enableGridDashedLine(8, 15, 0);//虚线

        leftAxis.setTextColor(getResources().getColor(R.color.C163));
        leftAxis.setDrawAxisLine(false);
        // With the range 1 to 300 and 6 forced labels, the step is (300 - 1) / 5 = 59.8. That puts
        // labels at 1, 60.8, 120.6, 180.4, 240.2 and 300, which the formatter prints as "", 60,
        // 120, 180, 240 and 300.
        leftAxis.setAxisMinimum(1f);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(40);
        leftAxis.setLabelCount(6, true);
        leftAxis.setAxisMaximum(300f);
        if (AppUtils.isTabletDevice(mContext)) {
            leftAxis.setTextSize(28);
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int h = (int) value;
                // Blanks the bottom label sitting at the axis minimum of 1.
                if (h == 1) {
                    return "";
                } else return h + "";

            }
        });
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Both lists are read at the entry's x, so each list's position i must hold the
                // point drawn at x = i.
                HeartEntry sbp = (HeartEntry) presenter.sbpAvgEntrys.get((int) e.getX());
                HeartEntry dbp = (HeartEntry) presenter.dbpAvgEntrys.get((int) e.getX());
                showCurrentValue((int) sbp.getY(), (int) dbp.getY(), dbp.mHeartDate);
                try {
                    // A non-zero selected point is shown as it is; only empty points go on to the
                    // neighbour search.
                    if (e.getY() != 0) {
                        showCurrentValue((int) sbp.getY(), (int) dbp.getY(), dbp.mHeartDate);
                        return;
                    }
                    int index = presenter.sbpAvgEntrys.indexOf(e);
                    // -1 means e is not an element of the systolic list, and nothing more is
                    // shown.
                    if (index == -1) return;

                    // Empty point: show the nearest non-empty value within five points
                    List<Entry> sub = presenter.sbpAvgEntrys.subList(Math.max(index - 5, 0), Math.min(index + 5, presenter.sbpAvgEntrys.size()));
                    // subList's end is exclusive, so the window holds up to five points before the
                    // index and four after it. The diastolic value is taken at the same offset, so
                    // both lists must line up. Example: index 3 in 100 entries gives the window
                    // [0, 8) with c = 3.
                    List<Entry> sub1 = presenter.dbpAvgEntrys.subList(Math.max(index - 5, 0), Math.min(index + 5, presenter.dbpAvgEntrys.size()));
                    // The nearest non-empty point is shown, the earlier one on a tie. With no
                    // reading in the window, the last point's time is left with 0/0.
                    int c = index - Math.max(index - 5, 0);
                    int best = -1;
                    for (int i = 0; i < sub.size(); i++) {
                        // The strict "<" keeps the first-found, earlier point when two candidates
                        // are equally near.
                        if (sub.get(i).getY() != 0 && (best == -1 || Math.abs(i - c) < Math.abs(best - c))) {
                            best = i;
                        }
                    }
                    if (best != -1) {
                        showCurrentValue((int) sub.get(best).getY(), (int) sub1.get(best).getY(), ((HeartEntry) sub.get(best)).mHeartDate);
                    } else {
                        showCurrentValue(0, 0, ((HeartEntry) sub.get(sub.size() - 1)).mHeartDate);
                    }


                } catch (Exception exception) {
                    // Failed casts or out-of-range lookups in the search are printed, and the
                    // value already shown by the first call stays on screen.
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void updateDayBp(BloodPressureDayTb dayBp) {
        // A missing row or a getBpDay() of 0 shows "--" for both averages.
        if (dayBp == null || dayBp.getBpDay() == 0) {
            binding.tvSbpAvg.setText("--");
            binding.tvDbpAvg.setText("--");
        } else {
            binding.tvSbpAvg.setText(dayBp.getAvgSystolicPressure() + "");
            binding.tvDbpAvg.setText(dayBp.getAvgDiastolicPressure() + "");
        }
    }

    @Override
    public void updateWeekBp(BloodPressureTb bloodPressureTb) {

    }

    @Override
    public void updateMonthBp(BloodPressureTb bloodPressureTb) {

    }

    @Override
    public void updateRecordList(List<BloodPressureTb> bloodPressureTbs) {
        adapter.setList(bloodPressureTbs);
        // An empty list shows the no-record placeholder in place of the list.
        binding.rlNoRecord.setVisibility(bloodPressureTbs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_check) {
            if (K6BlueTools.isConnectOk()) {
                // Type 1 opens manual recording; every other value, 0 included, takes the
                // measurement path below.
                if (Constants.bpSupportedType == 1) {
                    navigateTo(BpManualRecordingActivity.class);
                } else {
                    K6_DATA_TYPE_BATTERY_INFO battery_info = AppUtils.battery_info;
                    // A ring on its charger cannot be measured, so the tap ends with a toast.
                    if (battery_info != null && battery_info.isChargerStatus()) {
                        ToastUtil.showToast(R.string.charging_cannot_used);
                        return;
                    }
                    int kEY_DEVICEBATTERY = Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY());
                    // The stored battery level must be above 5; at 5 or below only the low-battery
                    // toast is shown.
                    if (kEY_DEVICEBATTERY > 5) {
                        boolean isOpen = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        // "CHENCK_TIME_VIEW" defaults to true, which opens DetectionNoteActivity
                        // first; false goes straight to RealMeasuringActivity. Both receive
                        // CHECKTYPE 5.
                        Intent m = new Intent(getContext(), isOpen ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                        m.putExtra("CHECKTYPE", 5);
                        getContext().startActivity(m);

                    } else {
                        ToastUtil.showToast(R.string.battery_low_tip);
                    }
                }
            } else {
                // Without a connection no check runs; the unconnected-device dialog is shown
                // instead.
                AppUtils.showUnconnectedDevDialog(mContext);
            }

        } else if (id == com.nortaro.coolring.R.id.tv_all || id == com.nortaro.coolring.R.id.iv_arrow) {
            // The "all" text and the arrow both open the full history.
            navigateTo(BpHistoryActivity.class);
        } else if (id == com.nortaro.coolring.R.id.rl_manual_recording) {
            navigateTo(BpManualRecordingActivity.class);
        }
    }
}
