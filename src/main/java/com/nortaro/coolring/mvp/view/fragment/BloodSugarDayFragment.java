/*
 * Shows one day of blood sugar readings: a minute-indexed line chart, the day's max/min/average,
 * the currently picked reading and a list of records. The fragment is the view side of
 * BloodSugarDayPresenter: each date change, whether from the calendar selector, a date pushed
 * through bsSwitchDateLiveData or a reading arriving on bsLiveData, stores the day in
 * currentSelectTs and asks the presenter for the 24-hour chart, day summary and day records.
 * Results come back through invalidateLineChart, updateDayBs, showCurrentValue and
 * updateRecordList. Chart taps read the presenter's bsDayEntrys list directly, so its indices must
 * match the chart's x values.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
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
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.databinding.FragmentBloodSugarBinding;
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

public class BloodSugarDayFragment extends MultipleFragment<BloodSugarDayPresenter<IBloodSugarDayView>,IBloodSugarDayView> implements IBloodSugarDayView, View.OnClickListener {
    private FragmentBloodSugarBinding binding;
    private BsRecodeAdapter adapter;
    /**
     * Starts at the current time so the first loads in initData fetch today; every date source
     * below overwrites it before reloading.
     */
    private long currentSelectTs = System.currentTimeMillis();

    /**
     * Static accessors let the nested static listener classes read and change this fragment's
     * private state through the reference they hold.
     */
    public static FragmentBloodSugarBinding getBinding(BloodSugarDayFragment bloodSugarDayFragment) {
        return bloodSugarDayFragment.binding;
    }
    public static long getCurrentSelectTs(BloodSugarDayFragment bloodSugarDayFragment) {
        return bloodSugarDayFragment.currentSelectTs;
    }
    public static void setCurrentSelectTs(BloodSugarDayFragment bloodSugarDayFragment, long currentSelectTs) {
        bloodSugarDayFragment.currentSelectTs = currentSelectTs;
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
        // Collapses the introduction text to two lines and appends a "see more" suffix in colour
        // C183.
        AppUtils.toggleEllipsize(mContext, binding.tvCollapsible, 2,
                WordUtil.getString(R.string.bs_introduction),
                "    " + WordUtil.getString(R.string.see_more) + " >",
                R.color.C183);

        initLineChar();
        // Picking a day in the calendar strip reloads all three data sets for that day's start
        // time.
        binding.includeCalender.csvCalender.setListener(new DaySelectorListener(this));
        binding.rlUnderstandingHeart.setOnClickListener(new IntroClickListener(this));
        // Another screen can push a timestamp here to jump this view to that day; 0 means no
        // pending request.
        MyLiveData.getInstance().bsSwitchDateLiveData.observe(this, new SwitchDateObserver(this));

        // A reading arriving on bsLiveData jumps the view back to today so it appears.
        MyLiveData.getInstance().bsLiveData.observe(this, new BloodSugarReadingObserver(this));

        // The adapter is created before the presenter loads below, because updateRecordList writes
        // straight into it.
        adapter = new BsRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.tvCheck.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.rlManualRecording.setOnClickListener(this);
        // The three loads always run together with the same timestamp, here and in every listener,
        // so chart, summary and list show the same day.
        mPresenter.load24HoursData(currentSelectTs);
        mPresenter.loadDayBs(currentSelectTs);
        mPresenter.loadDayData(currentSelectTs);
    }

    @Override
    public final View createView() {
        binding = FragmentBloodSugarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new BloodSugarDayPresenter(this);
    }


    private void initLineChar() {
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(true);
        // 设置缩放
        binding.lineChart.setScaleMinima(1f,0f);
        //是否可以缩放 仅x和y轴
        binding.lineChart.setScaleEnabled(false);
        //X轴不可缩放
        binding.lineChart.setScaleXEnabled(false);
        // Y轴不可缩放
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setAutoScaleMinMaxEnabled(false);
        binding.lineChart.setPinchZoom(false);
        //背景颜色
        binding.lineChart.setDrawGridBackground(false);
        // 是否显示图例
        binding.lineChart.getLegend().setEnabled(false);
        // 隐藏右侧Y轴
        binding.lineChart.getAxisRight().setEnabled(false);
        //边界的颜色
        binding.lineChart.setBorderColor(Color.parseColor("#00000000"));
        //边框
        binding.lineChart.setDrawBorders(false);

        // Caps horizontal zoom at four times the full-day width.
        binding.lineChart.getViewPortHandler().setMaximumScaleX(4F);//X轴最大缩放倍数
        binding.lineChart.getDescription().setEnabled(false);

        Legend legend = binding.lineChart.getLegend();// 设置比例图标示
        legend.setForm(Legend.LegendForm.EMPTY);//样式
        legend.setEnabled(true);// 启用图例
        //x轴
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setDrawAxisLine(false);//是否绘制坐标轴的线
        xAxis.setGranularity(1f); // 最小间隔为1
        // One label slot per minute of the day, 0 through 1440; HourAxisFormatter returns text for
        // only a few of them, so most slots draw nothing.
        xAxis.setLabelCount(1441);
        if (AppUtils.isTabletDevice(mContext)){
            xAxis.setTextSize(28);
        }
        xAxis.setValueFormatter(new HourAxisFormatter());

        //y轴
        YAxis axisLeft = binding.lineChart.getAxisLeft();//获取左边Y轴
        axisLeft.setAxisLineColor(getResources().getColor(R.color.transparent));//Y轴线颜色
        //Y轴的网格颜色
        axisLeft.setGridColor(Color.parseColor("#26FFFFFF"));
        //Y轴网格虚线
        axisLeft.enableGridDashedLine(8f, 15f, 0f);
        axisLeft.setTextColor(getResources().getColor(R.color.C163));
        axisLeft.setDrawAxisLine(false);

        // Fixed range 0 to 18 with four forced, evenly spaced labels gives ticks at 0, 6, 12 and
        // 18; ValueAxisFormatter turns them into 0, 108, 216 and 324 when mmol/L is not the chosen
        // unit.
        axisLeft.setAxisMinimum(0);// 设置Y轴最小值
        axisLeft.setSpaceBottom(0f);//Y轴底部空白的空间
        axisLeft.setSpaceTop(40f);//Y轴顶部空白的空间
        axisLeft.setLabelCount(4,true);//Y的标签数
        axisLeft.setAxisMaximum(18);
        if (AppUtils.isTabletDevice(mContext)){
            axisLeft.setTextSize(28);
        }
        axisLeft.setValueFormatter(new ValueAxisFormatter());



        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The entry's x value is used as an index into the presenter's list, which assumes
                // one list element per x step starting at 0; the selected point's value is shown
                // first and may be replaced below.
                HeartEntry bloodSugarEntry =  (HeartEntry) mPresenter.bsDayEntrys.get((int) e.getX());
                showCurrentValue(bloodSugarEntry.getY(), bloodSugarEntry.mHeartDate);
                // The search window covers the 20 indices before the selection, clamped at the
                // start: index 35 scans 15 to 34, while index 7 scans 0 to 19.
                int start = 0;
                int index = (int)e.getX();
                if (index < 20){
                    start = 0;
                }else {
                    start = index - 20;
                }
                // 在选中点前的区间内查找第一个有效值
                for (int i = start; i < (start + 20); i++) {
                    // Guards against a list shorter than the window, for example near the end of a
                    // short day list.
                    if (i < mPresenter.bsDayEntrys.size()) {
                        HeartEntry bloodSugarEntrys = (HeartEntry) mPresenter.bsDayEntrys.get(i);
                        if (bloodSugarEntrys.getY() > 0) {
                            showCurrentValue(bloodSugarEntrys.getY(), bloodSugarEntrys.mHeartDate);
                            if (mPresenter.lineDataSet != null){
                                mPresenter.lineDataSet.setLabel("blood_sugar");
                                mPresenter.lineDataSet.setFillAlpha(i);
                            }
                            break;
                        }
                    }
                }

            }
            @Override
            public void onNothingSelected() {

            }
        });


        // Stops the enclosing scroll view from taking over the gesture while a finger is on the
        // chart, so horizontal drags reach the chart; it is released on ACTION_UP.
        binding.lineChart.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the event unconsumed so the chart still handles drag and
                // tap selection.
                return false;
            }
        });
    }


    @Override
    public void invalidateLineChart(LineData lineData,int position) {
        binding.lineChart.setData(lineData);
        // Scrolls the viewport to the x position the presenter picked after the new data is set,
        // then redraws.
        binding.lineChart.moveViewToX(position);
        binding.lineChart.invalidate();
    }
    @Override
    public void invalidateBarChart_week(BarData barData,List<BloodSugarDayTb> list) {

    }

    @Override
    public void invalidateBarChart_month(BarData barData,List<BloodSugarDayTb> list) {

    }


    @Override
    public void updateDayBs(BloodSugarDayTb bloodSugarDayTb) {
        // A minimum of 0 is treated as a day with no readings, so all three summary fields show
        // "--" instead of zeros.
        if (bloodSugarDayTb.getMinBsValue() == 0){
            binding.tvMaxBs.setText("--");
            binding.tvMinBs.setText("--");
            binding.tvAvgBs.setText("--");
            return;
        }
        binding.tvMaxBs.setText(UnitUtil.mmToMg(bloodSugarDayTb.getMaxBsValue()) + " "+UnitUtil.getBsUnit());
        binding.tvMinBs.setText(UnitUtil.mmToMg(bloodSugarDayTb.getMinBsValue()) + " "+UnitUtil.getBsUnit());
        // The average is rounded to one decimal before conversion: 5.67 becomes round(56.7) = 57,
        // then 5.7.
        binding.tvAvgBs.setText(UnitUtil.mmToMg(Math.round(bloodSugarDayTb.getAvgBsValue() * 10) / 10f) + " " +UnitUtil.getBsUnit());
    }

    @Override
    public void updateWeekBs(BloodSugarDayTb bloodSugarDayTb) {

    }

    @Override
    public void updateMonthBs(BloodSugarDayTb bloodSugarDayTb) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCurrentValue(float value, String time) {
        binding.tvBs.setText(UnitUtil.mmToMg(value)+" ");
        binding.tvBsSub.setText(UnitUtil.getBsUnit());
        binding.tvStartTime.setText(time);
        binding.tvDefaultBs.setText(UnitUtil.mmToMg(value)+" ");
        binding.tvDefaultBsUnit.setText(UnitUtil.getBsUnit());
        binding.tvDefaultStartTime.setText(time);


        // Both panels are reset first so a previous call's visibility never carries over; the
        // default panel is shown again only for a real value.
        binding.llBsDefault.setVisibility(View.INVISIBLE);
        binding.llBp.setVisibility(View.GONE);
        // Values under 1 count as no reading: the big number is hidden and replaced by "--".
        if (value < 1) {
            binding.llBp.setVisibility(View.GONE);
            binding.tvBs.setVisibility(View.GONE);
            binding.tvBs.setText("--");
            binding.tvBsSub.setText("--"+UnitUtil.getBsUnit());
        } else {
            binding.llBp.setVisibility(View.GONE);
            binding.tvBs.setVisibility(View.VISIBLE);
            binding.tvBsSub.setText(UnitUtil.getBsUnit());
            binding.llBsDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCurrentValue_w_m(BloodSugarDayTb bloodSugarDayTb,String date) {

    }

    @Override
    public void updateRecordList(List<BloodSugarTb> list) {
        adapter.setList(list);
        // The empty-state view is shown exactly when the list has no records.
        binding.rlNoRecord.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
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
        // This row is matched by reference before the id switch; it and tv_check both open manual
        // recording, while tv_all and iv_arrow both open the history screen.
        if (view == binding.rlManualRecording) {
            openActivity(BsManualRecordingActivity.class);
            return;
        }
        switch (view.getId()) {
            case com.nortaro.coolring.R.id.tv_check:
                openActivity(BsManualRecordingActivity.class);
                break;
            case com.nortaro.coolring.R.id.tv_all:
            case com.nortaro.coolring.R.id.iv_arrow:
                openActivity(BsHistoryActivity.class);
                break;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    private static class DaySelectorListener implements CalenderSelectorView.OnValueChangeListener {
      public final BloodSugarDayFragment fragment;

      public DaySelectorListener(BloodSugarDayFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onChange(int selectType, long startTime, long endTime) {
        // The stored timestamp is updated before loading so other paths that read currentSelectTs
        // later see the chosen day.
        BloodSugarDayFragment.setCurrentSelectTs(this.fragment, startTime);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(startTime);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(startTime);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(startTime);
      }
    }

    private static class IntroClickListener implements View.OnClickListener {
      public final BloodSugarDayFragment fragment;

      public IntroClickListener(BloodSugarDayFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onClick(View view) {
        this.fragment.openActivity(BSIntroductionActivity.class);
      }
    }

    private static class SwitchDateObserver implements Observer<Long> {
      public final BloodSugarDayFragment fragment;

      public SwitchDateObserver(BloodSugarDayFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onChanged(Long aLong) {

        // 0 is the idle value posted after a jump is handled, so it is ignored here.
        if(aLong == 0){
          return;
        }
        BloodSugarDayFragment.setCurrentSelectTs(this.fragment, aLong);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(aLong);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(aLong);
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(aLong);
        // The calendar is moved to match, since this jump did not come from the calendar itself.
        BloodSugarDayFragment.getBinding(this.fragment).includeCalender.csvCalender.setTime(aLong);
        // Resetting to 0 keeps LiveData from replaying the same date to a later observer; the
        // resulting callback with 0 returns early above.
        MyLiveData.getInstance().bsSwitchDateLiveData.postValue(0L);
      }
    }

    private static class BloodSugarReadingObserver implements Observer<K6_DATA_TYPE_REAL_BS> {
      public final BloodSugarDayFragment fragment;

      public BloodSugarReadingObserver(BloodSugarDayFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onChanged(K6_DATA_TYPE_REAL_BS realBs) {
        // A new reading always switches to now, discarding whatever day the user had chosen.
        BloodSugarDayFragment.setCurrentSelectTs(this.fragment, System.currentTimeMillis());
        ((BloodSugarDayPresenter)this.fragment.mPresenter).load24HoursData(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayBs(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
        ((BloodSugarDayPresenter)this.fragment.mPresenter).loadDayData(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
        BloodSugarDayFragment.getBinding(this.fragment).includeCalender.csvCalender.setTime(BloodSugarDayFragment.getCurrentSelectTs(this.fragment));
      }
    }

    private static class HourAxisFormatter implements IAxisValueFormatter {

      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // Values at or below 0 are labelled "00:00", and values at or above 1440, the minutes in a
        // day, are labelled "23:59".
        if (value <= 0.0D || value >= 1440.0F) {
          String str;
          if (value <= 0.0D) {
            str = "00:00";
          } else {
            str = "23:59";
          } 
          return str;
        } 
        // Truncates to a whole minute and labels only minutes 300, 700, 1100 and 1400; for example
        // 700 minutes is 11 h 40 min, giving "11:40". Every other slot returns an empty label.
        int i = (int)value;
        if (i == 0)
          return "00:00"; 
        if (i == 300)
          return "05:00"; 
        if (i == 700)
          return "11:40"; 
        if (i == 1100)
          return "18:20"; 
        if (i == 1400)
          return "23:59"; 
        return "";
      }
    }

    private static class ValueAxisFormatter implements IAxisValueFormatter {

      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        int i = (int)value;
        // Axis values are treated as mmol/L; for mg/dL they are multiplied by 18, so the tick at 6
        // reads 108. A tick at exactly 1 is left blank.
        return (i == 1) ? "" : (UnitUtil.isMmol_L() ? ((i + "")) : ((i * 18) + ""));
      }
    }
}
