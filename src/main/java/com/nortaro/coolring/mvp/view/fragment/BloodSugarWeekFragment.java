/*
 * Shows a week of blood sugar data: a bar chart of daily values, summary max/min/average figures,
 * the details of a tapped bar and a list of records, plus buttons that open the introduction,
 * manual recording and history screens. The fragment is only the view for BloodSugarDayPresenter.
 * initView wires up the calendar, two LiveData observers and the click listeners. Each of these,
 * like onStart, asks the presenter to load data for a timestamp kept in currentSelectTs. The
 * presenter answers through the IBloodSugarDayView callbacks, and static nested classes hold the
 * listeners and axis formatters, reaching fragment state through the static accessors.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.BloodSugarDayEntry;
import com.nortaro.coolring.databinding.FragmentBloodSugarWeekBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.BloodSugarDayPresenter;
import com.nortaro.coolring.mvp.view.activity.BSIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.BsHistoryActivity;
import com.nortaro.coolring.mvp.view.activity.BsManualRecordingActivity;
import com.nortaro.coolring.mvp.view.adapter.BsRecodeAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IBloodSugarDayView;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.nortaro.coolring.room.table.BloodSugarTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

public class BloodSugarWeekFragment extends MultipleFragment<BloodSugarDayPresenter<IBloodSugarDayView>, IBloodSugarDayView> implements IBloodSugarDayView, View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Assigned only in createView; every other method here dereferences it, so none of them may
     * run before the view is created.
     */
    private FragmentBloodSugarWeekBinding binding;
    /**
     * Timestamp passed to load7DayData. It starts as TimeEnum.WEEK.long2longStart of the current
     * time. The calendar, the switch-date LiveData and incoming readings replace it, and readings
     * store the raw current time instead.
     */
    private long currentSelectTs = TimeEnum.WEEK.long2longStart(System.currentTimeMillis());
    private BsRecodeAdapter adapter;

    /**
     * These static accessors are how the nested listener and observer classes read the binding and
     * read or write currentSelectTs.
     */
    public static FragmentBloodSugarWeekBinding getBinding(BloodSugarWeekFragment fragment) {
        return fragment.binding;
    }

    public static long getCurrentSelectTs(BloodSugarWeekFragment fragment) {
        return fragment.currentSelectTs;
    }

    public static void setCurrentSelectTs(BloodSugarWeekFragment fragment, long currentSelectTs) {
        fragment.currentSelectTs = currentSelectTs;
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new BloodSugarDayPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // 设置两行 部分文字可变颜色
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible,
                2, WordUtil.getString(R.string.bs_introduction), " " + "   " + WordUtil.getString(R.string.see_more) + " >",
                R.color.C183);
        initLineChar();
        // 设置日历
        binding.includeCalender.csvCalender.setType(1);
        // Calendar changes go through WeekSelectorListener, which stores the new start time and
        // reloads the week.
        binding.includeCalender.csvCalender.setListener(new WeekSelectorListener(this));
        binding.rlUnderstandingHeart.setOnClickListener(new IntroClickListener(this));
        // Both observers are tied to this fragment's lifecycle, so they only receive values while
        // it is at least started and are removed when it is destroyed.
        MyLiveData.getInstance().bsSwitchDateLiveData.observe(this, new SwitchDateObserver(this));
        MyLiveData.getInstance().bsLiveData.observe(this, new BloodSugarReadingObserver(this));
        adapter = new BsRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
    }

    @Override
    public final View createView() {
        binding = FragmentBloodSugarWeekBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    private void initLineChar() {
        binding.gestureRollView.setBarChart(binding.barChart);
        binding.barChart.setDrawGridBackground(false);
        // enable touch gestures
        binding.barChart.setTouchEnabled(true);
        binding.barChart.setDragEnabled(true);
        binding.barChart.setScaleMinima(1f, 0);

        // Zooming is off on both axes, so touch input only drags the chart and selects bars.
        binding.barChart.setScaleEnabled(false);
        //x轴方向是否可以放大缩小
        binding.barChart.setScaleXEnabled(false);
        //y轴方向是否可以放大缩小
        binding.barChart.setScaleYEnabled(false);
        binding.barChart.setAutoScaleMinMaxEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawGridBackground(false);

        Legend mLegend = binding.barChart.getLegend();
        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.setBorderColor(Color.parseColor("#00000000"));
        binding.barChart.setDrawBorders(false);

        binding.barChart.getViewPortHandler().setMaximumScaleX(4f);
        mLegend.setForm(Legend.LegendForm.EMPTY);
        mLegend.setEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 with seven labels gives one label per whole x index, which
        // WeekdayAxisFormatter turns into a day name.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new WeekdayAxisFormatter());
        YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        leftAxis.setGridColor(Color.parseColor("#26FFFFFF"));
        leftAxis.enableGridDashedLine(8, 15, 0);
        leftAxis.setTextColor(getResources().getColor(R.color.C163));
        leftAxis.setDrawAxisLine(false);
        // The Y range is fixed at 0..18, and setLabelCount(4, true) forces evenly spaced labels at
        // 0, 6, 12 and 18. In mg/dL, ValueAxisFormatter shows these as 0, 108, 216 and 324.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(40);
        leftAxis.setLabelCount(4, true);
        leftAxis.setAxisMaximum(18);
        // Tablets get larger Y labels; other devices keep the chart's default text size.
        if (AppUtils.isTabletDevice(mContext)) {
            leftAxis.setTextSize(28f);
        }
        leftAxis.setValueFormatter(new ValueAxisFormatter());

        // Tapping a bar calls onValueSelected, which fills the detail panel for that day.
        binding.barChart.setOnChartValueSelectedListener(this);
    }

    /**
     * Draws the week's bars and scrolls the view to x = list.size(). It then fills the summary
     * with the lowest daily minimum, the highest daily maximum and the mean of the daily averages.
     */
    @Override
    public void invalidateBarChart_week(BarData data, List<BloodSugarDayTb> list) {
        binding.barChart.setData(data);
        binding.barChart.moveViewToX(list.size());
        binding.barChart.invalidate();
        // The gesture view gets 1 when the week has no days and 0 otherwise.
        binding.gestureRollView.setShowHigh(list.isEmpty() ? 1 : 0);
        // With no days the summary shows "--" and returns early, which also keeps list.get(0) and
        // the division by list.size() below from running on an empty list.
        if (list.isEmpty()) {
            binding.tvMaxBs.setText("--");
            binding.tvAvgBs.setText("--");
            binding.tvMinBs.setText("--");
            return;
        }
        // Both trackers start at the first day and move only on a strict < or >, so on a tie the
        // earliest day wins.
        BloodSugarDayTb bloodSugarDayTb = list.get(0);
        BloodSugarDayTb bloodSugarDayTb_max_avg = list.get(0);
        float sum = 0;
        for (BloodSugarDayTb itemT : list) {
            if (itemT.getMinBsValue() < bloodSugarDayTb.getMinBsValue()) {
                bloodSugarDayTb = itemT;
            }
            if (itemT.getMaxBsValue() > bloodSugarDayTb_max_avg.getMaxBsValue()) {
                bloodSugarDayTb_max_avg = itemT;
            }
            sum += itemT.getAvgBsValue();
        }
        // Example: daily averages 5.0, 6.1 and 5.9 give a sum of 17.0, then 17.0 / 3 = 5.667, then
        // round(56.67) = 57, so 5.7 goes to mmToMg. Unlike in updateDayBs, no space separates the
        // value from the unit here.
        sum = sum / list.size();
        binding.tvMaxBs.setText("" + UnitUtil.mmToMg(bloodSugarDayTb_max_avg.getMaxBsValue()) + UnitUtil.getBsUnit());
        binding.tvMinBs.setText("" + UnitUtil.mmToMg(bloodSugarDayTb.getMinBsValue()) + UnitUtil.getBsUnit());
        binding.tvAvgBs.setText("" + UnitUtil.mmToMg(Math.round(sum * 10) / 10.0f) + UnitUtil.getBsUnit());
    }

    @Override
    public void updateWeekBs(BloodSugarDayTb dayTb) {

    }

    @Override
    public void invalidateBarChart_month(BarData data, List<BloodSugarDayTb> list) {

    }

    @Override
    public void updateMonthBs(BloodSugarDayTb dayTb) {

    }

    @Override
    public void invalidateLineChart(LineData data, int size) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Every entry in the chart data must be a BloodSugarDayEntry, or the cast throws
        // ClassCastException. Its day record and date string go to the detail panel.
        if (e == null) {
            return;
        }
        BloodSugarDayEntry entry = (BloodSugarDayEntry) e;
        showBsValue(entry.dayEntry, entry.mHeartDate);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void showCurrentValue(float currentValue, String dateStr) {
        // A single current reading fills only the max row; that row is hidden for values below
        // 1.0, so a 0 reading shows no row.
        binding.tvDefaultBs.setText(UnitUtil.mmToMg(currentValue) + " ");
        binding.tvDefaultBsUnit.setText(UnitUtil.getBsUnit());
        binding.tvDefaultStartTime.setText(dateStr);

        binding.llBsDefaultMax.setVisibility(currentValue < 1.0f ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showCurrentValue_w_m(BloodSugarDayTb currentValue, String dateStr) {
        showBsValue(currentValue, dateStr);
    }

    /**
     * A minimum of exactly 0 is treated as a day without data. This method writes the same three
     * summary views as invalidateBarChart_week, so whichever callback runs last decides what they
     * show.
     */
    @Override
    public void updateDayBs(BloodSugarDayTb dayBs) {
        if (dayBs.getMinBsValue() == 0f) {
            binding.tvMaxBs.setText("--");
            binding.tvMinBs.setText("--");
            binding.tvAvgBs.setText("--");
            return;
        }
        binding.tvMaxBs.setText(UnitUtil.mmToMg(dayBs.getMaxBsValue()) + " " + UnitUtil.getBsUnit());
        binding.tvMinBs.setText(UnitUtil.mmToMg(dayBs.getMinBsValue()) + " " + UnitUtil.getBsUnit());
        // The average is rounded to one decimal before conversion: 6.46 becomes 64.6, rounds to 65
        // and ends as 6.5.
        binding.tvAvgBs.setText(UnitUtil.mmToMg(Math.round(dayBs.getAvgBsValue() * 10) / 10.0f) + " " + UnitUtil.getBsUnit());
    }

    /**
     * Fills the detail panel with the max, min and average of one day record, hiding each row
     * whose value counts as empty.
     */
    private void showBsValue(BloodSugarDayTb numBeanT, String dateStr) {
        binding.tvDefaultBs.setText(UnitUtil.mmToMg(numBeanT.getMaxBsValue()) + " ");
        binding.tvDefaultBsUnit.setText(UnitUtil.getBsUnit());
        binding.tvDefaultStartTime.setText(dateStr);
        //不是大于1都不显示他的控件
        binding.llBsDefaultMax.setVisibility(numBeanT.getMaxBsValue() < 1f ? 8 - 4 : 4 - 4);

        binding.tvDefaultBsMin.setText(UnitUtil.mmToMg(numBeanT.getMinBsValue()) + " ");
        binding.tvDefaultBsUnitMin.setText(UnitUtil.getBsUnit());
        binding.llBsDefaultMin.setVisibility(numBeanT.getMinBsValue() < 1f ? 8 - 4 : 4 - 4);

        binding.tvDefaultBsAvg.setText(UnitUtil.mmToMg(Math.round(numBeanT.getAvgBsValue() * 10) / 10.0f) + " ");
        binding.tvDefaultBsUnitAvg.setText(UnitUtil.getBsUnit());
        // The average row's visibility is keyed to getMaxBsValue, so it shows and hides together
        // with the max row.
        binding.llBsDefaultAvg.setVisibility(numBeanT.getMaxBsValue() < 1.0f ?8 - 4 : 4 - 4);
    }

    /**
     * The no-record view is visible only for an empty list, otherwise gone.
     */
    @Override
    public void updateRecordList(List<BloodSugarTb> list) {
        adapter.setList(list);
        binding.rlNoRecord.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // tv_check and the rlManualRecording row open manual recording; tv_all and its arrow open
        // the history list. Any other view is ignored.
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.tv_check || id == binding.rlManualRecording.getId()) {
            openActivity(BsManualRecordingActivity.class);
        } else if (id == com.nortaro.coolring.R.id.tv_all || id == com.nortaro.coolring.R.id.iv_arrow) {
            openActivity(BsHistoryActivity.class);
        }
    }

    @Override
    public void onStart() {
        // Runs on every return to the started state, for example after coming back from an opened
        // activity. It reloads the selected week and today's day summary so data recorded
        // elsewhere shows up.
        super.onStart();
        mPresenter.load7DayData(currentSelectTs);
        mPresenter.loadDayBs(System.currentTimeMillis());
    }

    private static class WeekSelectorListener implements CalenderSelectorView.OnValueChangeListener {
        public final BloodSugarWeekFragment fragment;

        public WeekSelectorListener(BloodSugarWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChange(int type, long startTime, long endTime) {
            BloodSugarWeekFragment.setCurrentSelectTs(fragment, startTime);
            fragment.mPresenter.load7DayData(startTime);
            fragment.mPresenter.loadDayBs(System.currentTimeMillis());
        }
    }

    private static class IntroClickListener implements View.OnClickListener {
        public final BloodSugarWeekFragment fragment;

        public IntroClickListener(BloodSugarWeekFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openActivity(BSIntroductionActivity.class);
        }
    }

    private static class SwitchDateObserver implements Observer<Long> {
        public final BloodSugarWeekFragment fragment;

        @Override
        public void onChanged(Long date) {
            if (date == 0L) return;
            long time = date;
            BloodSugarWeekFragment.setCurrentSelectTs(fragment, time);
            fragment.mPresenter.loadDayBs(time);
            fragment.mPresenter.load7DayData(time);
            // Moves the calendar to the applied date so its display matches the loaded data.
            BloodSugarWeekFragment.getBinding(fragment).includeCalender.csvCalender.setTime(time);
            //重置时间
            MyLiveData.getInstance().bsSwitchDateLiveData.postValue(0L);

        }

        public SwitchDateObserver(BloodSugarWeekFragment fragment) {
            this.fragment = fragment;
        }
    }

    private static class BloodSugarReadingObserver implements Observer<K6_DATA_TYPE_REAL_BS> {
        public final BloodSugarWeekFragment fragment;

        @Override
        public void onChanged(K6_DATA_TYPE_REAL_BS bsSourceData) {
            BloodSugarWeekFragment.setCurrentSelectTs(fragment, System.currentTimeMillis());
            fragment.mPresenter.load24HoursData(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
            fragment.mPresenter.loadDayBs(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
            BloodSugarWeekFragment.getBinding(fragment).includeCalender.csvCalender.setTime(BloodSugarWeekFragment.getCurrentSelectTs(fragment));
        }

        public BloodSugarReadingObserver(BloodSugarWeekFragment fragment) {
            this.fragment = fragment;
        }
    }

    // X axis labels: weekday names, index 0 is Sunday
    private static class WeekdayAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Only the exact values 0 through 6 get a name; any other position, such as 2.5 or 7,
            // gets an empty label.
            if (value == 0) {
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
            }
            return "";
        }

        public WeekdayAxisFormatter() {
        }
    }

    // Y axis labels: mmol/L values as they are, otherwise multiplied by 18
    private static class ValueAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The value is truncated to an int, so 5.9 labels as 5, or 90 in mg/dL. A label at 1
            // is blank in both units. For example, 6 shows as "6" or "108".
            int i = (int) value;
            if (i == 1) return "";
            if (UnitUtil.isMmol_L()) {
                return i + "";
            } else {
                return i * 18 + "";
            }
        }

        public ValueAxisFormatter() {
        }
    }
}
