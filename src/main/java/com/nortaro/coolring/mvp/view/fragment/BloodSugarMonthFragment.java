/*
 * Shows a month of blood sugar readings as a bar chart of daily values, with max, min and average
 * text, a record list and a detail strip for a tapped bar. BloodSugarDayPresenter does the loading
 * and calls back into this view through invalidateBarChart_month, updateDayBs, updateRecordList
 * and showCurrentValue_w_m. The month being shown is kept in currentSelectTs, which the calendar
 * listener, the two LiveData observers and onStart all read or write. Both
 * invalidateBarChart_month and updateDayBs write the same three summary TextViews, so whichever
 * callback arrives last decides what they show.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.BloodSugarDayEntry;
import com.nortaro.coolring.databinding.FragmentBloodSugarWeekBinding;
import com.nortaro.coolring.depository.MyLiveData;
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

/**
 * description: Blood sugar month view
 */
public class BloodSugarMonthFragment extends MultipleFragment<BloodSugarDayPresenter<IBloodSugarDayView>, IBloodSugarDayView> implements IBloodSugarDayView, View.OnClickListener, OnChartValueSelectedListener {

    private FragmentBloodSugarWeekBinding binding;
    private BsRecodeAdapter adapter;
    /**
     * Starts at TimeEnum.MONTH.long2longStart of the current time. The calendar and both LiveData
     * observers replace it, and onStart reloads the month bars from whatever value it holds.
     */
    private long currentSelectTs = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());


    @Override
    public final BloodSugarDayPresenter<IBloodSugarDayView> createPresenter() {
        return new BloodSugarDayPresenter<>(this);
    }

    @Override
    public final View createView() {
        // Every later view access goes through binding, so initData and the chart setup depend on
        // this inflation having happened first.
        binding = FragmentBloodSugarWeekBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2, WordUtil.getString(com.nortaro.commonlib.R.string.bs_introduction), "    " + WordUtil.getString(com.nortaro.commonlib.R.string.see_more) + " >", com.nortaro.commonlib.R.color.C183);
        initLineChar();

        binding.includeCalender.csvCalender.setType(2);
        // Picking a period stores its start and reloads that month's bars, but the day summary is
        // always reloaded for the current time rather than for the picked period.
        binding.includeCalender.csvCalender.setListener((type, startTimestamp, endTimestamp) -> {
            currentSelectTs = startTimestamp;
            presenter.loadMonthData(startTimestamp);
            presenter.loadDayBs(System.currentTimeMillis());
        });

        binding.rlUnderstandingHeart.setOnClickListener(v -> {
            navigateTo(BSIntroductionActivity.class);
        });
        // Zero acts as an "already handled" marker. After a date is applied, 0 is posted back so
        // an observer that attaches later, which LiveData hands the latest value, does not apply
        // the same date again.
        MyLiveData.getInstance().bsSwitchDateLiveData.observe(this, aLong -> {
            if (aLong == 0)
                return;
            currentSelectTs = aLong;
            presenter.loadDayBs(aLong);
            presenter.loadMonthData(aLong);
            binding.includeCalender.csvCalender.setTime(aLong);

            MyLiveData.getInstance().bsSwitchDateLiveData.postValue(0L);

        });

        // A new real-time reading resets the selection to now, loads 24-hour data instead of month
        // data, refreshes the day summary and moves the calendar to today.
        MyLiveData.getInstance().bsLiveData.observe(this, mRealBp -> {
            currentSelectTs = System.currentTimeMillis();
            presenter.load24HoursData(currentSelectTs);
            presenter.loadDayBs(currentSelectTs);
            binding.includeCalender.csvCalender.setTime(currentSelectTs);

        });


        // The adapter is created here, and updateRecordList writes into it, so record updates must
        // not arrive before initData has run.
        adapter = new BsRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground: month bars come from the stored selection, while
        // the day summary always uses the current time.
        presenter.loadMonthData(currentSelectTs);
        presenter.loadDayBs(System.currentTimeMillis());
    }

    @SuppressLint("NewApi")
    private void initLineChar() {
        // The bars cannot be zoomed because every scale option is off, but they can be dragged.
        // The X scale is capped at 4, and the legend, description and right axis are hidden. The
        // label count and the X formatter both read presenter.dayCount, so the presenter must
        // already exist when this runs.
        binding.gestureRollView.setBarChart(binding.barChart);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setTouchEnabled(true);
        binding.barChart.setDragEnabled(true);

        binding.barChart.setScaleMinima(1f, 0f);
        binding.barChart.setScaleEnabled(false);
        binding.barChart.setScaleXEnabled(false);
        binding.barChart.setScaleYEnabled(false);

        binding.barChart.setAutoScaleMinMaxEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setPinchZoom(false);

        binding.barChart.setDrawGridBackground(false);
        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.setBorderColor(Color.parseColor("#00000000"));
        binding.barChart.setDrawBorders(false);
        binding.barChart.getViewPortHandler().setMaximumScaleX(4f);

        Legend l = binding.barChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        l.setEnabled(false);
        binding.barChart.getDescription().setEnabled(false);

        final XAxis xAxis = binding.barChart.getXAxis();

        xAxis.setTextColor(this.getResources().getColor(com.nortaro.commonlib.R.color.C163));
        xAxis.setGridColor(MyApplication.getInstance().getResources().getColor(com.nortaro.commonlib.R.color.C211));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(9);
        // Falls back to the number of days in the current month while the presenter's dayCount is
        // still 0.
        xAxis.setLabelCount(presenter.dayCount == 0 ? DateUtils.getDaysOfMonth(System.currentTimeMillis()) : presenter.dayCount);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            // Labels only the first day, every fifth day and the last day of the month
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Bar index 0 becomes day 1, so index 4 is labelled "5". With dayCount 31, index
                // 29 gives 30, which is a multiple of 5 but is blanked by the check below, and
                // index 30 gives "31". This keeps 30 from being drawn right next to 31. With
                // dayCount 30, label 30 equals dayCount and is shown.
                int labelV = (int) value + 1;
                if (labelV == 1 || labelV % 5 == 0 || presenter.dayCount == labelV) {
                    if (labelV > 29 && (presenter.dayCount > 29) && (presenter.dayCount != labelV)) {
                        return "";
                    }
                    return labelV + "";
                } else {
                    return "";
                }
            }
        });
        final YAxis axisLeft = binding.barChart.getAxisLeft();
        axisLeft.setAxisLineColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
        axisLeft.setGridColor(Color.parseColor("#26FFFFFF"));
        axisLeft.enableGridDashedLine(8, 15, 0);
        axisLeft.setTextColor(this.getResources().getColor(com.nortaro.commonlib.R.color.C163));
        axisLeft.setDrawAxisLine(false);
        // The axis is fixed at 0 to 18, and setLabelCount(4, true) forces evenly spaced labels.
        // That gives 0, 6, 12 and 18 whatever the data is.
        axisLeft.setAxisMinimum(0);
        axisLeft.setSpaceBottom(0);
        axisLeft.setSpaceTop(40);
        axisLeft.setLabelCount(4, true);
        axisLeft.setAxisMaximum(18);
        if (AppUtils.isTabletDevice(mContext)) {
            axisLeft.setTextSize(28);
        }
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are in mmol/L. When the mmol/L unit is not selected, each label is
                // multiplied by 18, so 6 is shown as 108.
                int label = (int) value;
                if (label == 1) {
                    return "";
                }
                if (UnitUtil.isMmol_L()) {
                    return label + "";
                }
                return label * 18 + "";
            }
        });

        binding.barChart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void updateRecordList(List<BloodSugarTb> list) {
        adapter.setList(list);
        // The "no record" placeholder is shown only when the presenter hands over an empty list.
        binding.rlNoRecord.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
    public void invalidateLineChart(LineData data, int activitiesCount) {


    }

    @Override
    public void updateMonthBs(BloodSugarDayTb dayTb) {
    }

    @Override
    public void updateWeekBs(BloodSugarDayTb dayTb) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDayBs(BloodSugarDayTb dayTb) {
        // A minimum of 0 is treated as "no readings that day", and all three fields show "--".
        if (dayTb.getMinBsValue() == 0) {
            binding.tvMaxBs.setText("--");
            binding.tvMinBs.setText("--");
            binding.tvAvgBs.setText("--");
            return;
        }
        binding.tvMaxBs.setText(UnitUtil.mmToMg(dayTb.getMaxBsValue()) + " " + UnitUtil.getBsUnit());
        binding.tvMinBs.setText(UnitUtil.mmToMg(dayTb.getMinBsValue()) + " " + UnitUtil.getBsUnit());
        // The average is rounded to one decimal before unit conversion. For example, 5.46 becomes
        // 54.6, rounds to 55, and is shown as 5.5.
        binding.tvAvgBs.setText(UnitUtil.mmToMg(Math.round(dayTb.getAvgBsValue() * 10f) / 10f) + " " + UnitUtil.getBsUnit());
    }

    @Override
    public void invalidateBarChart_week(BarData data, List<BloodSugarDayTb> weekEntities) {

    }


    @Override
    public void invalidateBarChart_month(BarData data, List<BloodSugarDayTb> monthEntities) {
        binding.barChart.setData(data);
        // Moves the viewport's left edge to x equal to the number of entries. invalidate is then
        // needed to redraw with the new data.
        binding.barChart.moveViewToX(monthEntities.size());
        binding.barChart.invalidate();
        boolean isEmpty = monthEntities.isEmpty();
        // GestureRollView gets 1 for an empty month and 0 otherwise.
        binding.gestureRollView.setShowHigh(isEmpty ? 1 : 0);
        if (isEmpty) {
            binding.tvMaxBs.setText("--");
            binding.tvAvgBs.setText("--");
            binding.tvMinBs.setText("--");
            return;
        }

        // Both are seeded with the first day, so the maximum and the minimum may come from
        // different days.
        BloodSugarDayTb maxBsDb = monthEntities.get(0);
        BloodSugarDayTb minBsDb = monthEntities.get(0);
        float avgBs = 0;
        for (BloodSugarDayTb bs : monthEntities) {
            if (bs.getMinBsValue() < minBsDb.getMinBsValue()) {
                minBsDb = bs;
            }
            if (bs.getMaxBsValue() > maxBsDb.getMaxBsValue()) {
                maxBsDb = bs;
            }
            // The monthly average is the mean of the daily averages, not weighted by how many
            // readings each day had. Days averaging 5.0 and 6.0 give 5.5.
            avgBs = avgBs + (bs.getAvgBsValue());
        }
        avgBs = avgBs / monthEntities.size();
        binding.tvMaxBs.setText(UnitUtil.mmToMg(maxBsDb.getMaxBsValue()) + " " + UnitUtil.getBsUnit());
        binding.tvMinBs.setText(UnitUtil.mmToMg(minBsDb.getMinBsValue()) + " " + UnitUtil.getBsUnit());
        binding.tvAvgBs.setText(UnitUtil.mmToMg(Math.round(avgBs * 10f) / 10f) + " " + UnitUtil.getBsUnit());

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The manual-recording row is matched by its runtime id, and the other targets by their
        // resource ids. Any other clicked view does nothing.
        if (i == com.nortaro.coolring.R.id.tv_check || i == binding.rlManualRecording.getId()) {
            navigateTo(BsManualRecordingActivity.class);

        } else if (i == com.nortaro.coolring.R.id.tv_all || i == com.nortaro.coolring.R.id.iv_arrow) {
            navigateTo(BsHistoryActivity.class);

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCurrentValue(float value, String timeStr) {
        // The value is shown as given, with a fixed "mmol/L" label and no unit conversion. Values
        // below 1 hide the max block.
        binding.tvDefaultBs.setText(value + " ");
        binding.tvDefaultBsUnit.setText("mmol/L");
        binding.tvDefaultStartTime.setText(timeStr);
        binding.llBsDefaultMax.setVisibility(value < 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showCurrentValue_w_m(BloodSugarDayTb dayTb, String timeStr) {
        showBsValue(dayTb, timeStr);


    }


    /**
     * Fills the max, min and average blocks from one day record, converted to the user's unit.
     * Each block is hidden when its value is below 1, except the average block, whose visibility
     * follows the maximum value.
     */
    @SuppressLint("SetTextI18n")
    private void showBsValue(BloodSugarDayTb dayTb, String timeStr) {

        binding.tvDefaultBs.setText(UnitUtil.mmToMg(dayTb.getMaxBsValue()) + " ");
        binding.tvDefaultBsUnit.setText(UnitUtil.getBsUnit());
        binding.tvDefaultStartTime.setText(timeStr);
        binding.llBsDefaultMax.setVisibility(dayTb.getMaxBsValue() < 1 ? View.INVISIBLE : View.VISIBLE);

        binding.tvDefaultBsMin.setText(UnitUtil.mmToMg(dayTb.getMinBsValue()) + " ");
        binding.tvDefaultBsUnitMin.setText(UnitUtil.getBsUnit());
        binding.llBsDefaultMin.setVisibility(dayTb.getMinBsValue() < 1 ? View.INVISIBLE : View.VISIBLE);

        binding.tvDefaultBsAvg.setText(UnitUtil.mmToMg(Math.round(dayTb.getAvgBsValue() * 10f) / 10f) + " ");
        binding.tvDefaultBsUnitAvg.setText(UnitUtil.getBsUnit());
        binding.llBsDefaultAvg.setVisibility(dayTb.getMaxBsValue() < 1 ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        // Every entry in the chart data must be a BloodSugarDayEntry, otherwise this cast throws
        // ClassCastException. Its mHeartDate is used as the time text.
        BloodSugarDayEntry data  = (BloodSugarDayEntry) e;
        showBsValue(data.dayEntry, data.mHeartDate);
    }

    /**
     * Left empty, so the detail strip keeps the last selected day's values after a selection is
     * cleared.
     */
    @Override
    public void onNothingSelected() {
    }
}
