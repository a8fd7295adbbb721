/*
 * Shows one day of heart rate variability data: a line chart of the day's values across a
 * minute-of-day axis, a decorative scatter chart, and a text readout of the selected value.
 * createView inflates the binding that every other method reads. initData then sets up the line
 * chart, the calendar and the click actions, and asks the presenter to load today. The
 * view-interface methods invalidateLineChart and updateScatterPlot install the loaded data. Taps
 * and drags on the line chart end in showCurrentValue, whose panel choice depends on the
 * isFirstStart flag that calendar changes reset, while nearest-point lookups and the initial
 * highlight read the presenter's heartEntrys list.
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
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentHeartRateVarDayBinding;
import com.nortaro.coolring.mvp.presenter.fgPresenter.HeartRateVarDayPresenter;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateIntroductionVActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.ExpandedShapeGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the IHeartRateDayView for its presenter, so chart data and readout updates arrive
 * through the overridden interface methods below.
 */
public class HeartRateVarDayFragment extends MultipleFragment<HeartRateVarDayPresenter<IHeartRateDayView>, IHeartRateDayView> implements IHeartRateDayView{

    /**
     * Set only in createView, so any method that touches views depends on createView having run
     * first.
     */
    private FragmentHeartRateVarDayBinding heartRateDayBinding;

    /**
     * True until the first showCurrentValue call after a load begins, and reset by each calendar
     * day change. While true, the readout uses the default panel (llOpDefault) instead of the
     * selection panel (llOp).
     */
    private boolean isFirstStart = true;

    @Override
    public final HeartRateVarDayPresenter<IHeartRateDayView> createPresenter() {
        return new HeartRateVarDayPresenter<>(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Starts with the "next day" arrow hidden because the first load is for today, and there
        // is no later day to move to.
        heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        AppUtils.toggleEllipsize(mContext, heartRateDayBinding.tvCollapsible, 2,
                WordUtil.getString(R.string.hr_v_intro), "  " + WordUtil.getString(R.string.see_more) + " >",
                R.color.C183);

        initLineChart();
        initCalendar();
        initActions();
        // Loads the current day; the calendar listener and onStart load other days later by their
        // own timestamps.
        presenter.loadDayHeart(System.currentTimeMillis());
    }

    private void initActions() {
        heartRateDayBinding.rlUnderstandingHeartVar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HeartRateIntroductionVActivity.class);
            }
        });

        // Guard order matters: connection first, then charging state, then a battery level of 5 or
        // less. Only when all pass does it start a measurement, with CHECKTYPE 2.
        heartRateDayBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!K6BlueTools.isConnectOk()) {
                    AppUtils.showUnconnectedDevDialog(mContext);
                } else {
                    K6_DATA_TYPE_BATTERY_INFO batteryInfo = AppUtils.battery_info;
                    if (batteryInfo != null && batteryInfo.isChargerStatus()) {
                        ToastUtil.showToast(R.string.charging_cannot_used);
                    } else if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 5) {
                        ToastUtil.showToast(R.string.battery_low_tip);
                    } else {
                        // The preference defaults to true when unset, so a first measurement goes
                        // to DetectionNoteActivity and later ones go straight to
                        // RealMeasuringActivity.
                        boolean isFirst = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                        Intent intent = new Intent(getContext(), isFirst ? DetectionNoteActivity.class : RealMeasuringActivity.class);
                        intent.putExtra("CHECKTYPE", 2);
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    private void initCalendar() {
        heartRateDayBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int dir, long date, long endTime) {
                // Rebuilds today's date from its year, month and day parts, then compares it with
                // the chosen day's timestamp. Equal values mean today is shown, so the next arrow
                // is hidden; any other day shows it.
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                long time = TimeUtil.ymd2Date(TimeUtil.c2ymd(now)[0], TimeUtil.c2ymd(now)[1], TimeUtil.c2ymd(now)[2]).getTime();
                long currentTime = date;
                heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(currentTime == time ? View.INVISIBLE : View.VISIBLE);
                // Resets the flag before loading so the first value shown for the new day uses the
                // default panel.
                isFirstStart = true;
                presenter.loadDayHeart(date);
            }
        });

        heartRateDayBinding.includeCalender.csvCalender.setOnSelectDateListener(new CalenderSelectorView.OnSelectDateListener() {
            @Override
            public void onSelectDate() {
                showDateDialog();
            }
        });
    }

    private void showDateDialog() {
    }


    private void initChartSelectListener() {
        heartRateDayBinding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // An entry that is not a HeartEntry has no time string, so the nearest HeartEntry
                // by X supplies both value and time. When no such entry is found, the readout is
                // left unchanged.
                if (e != null) {
                    try {
                        if (e instanceof HeartEntry) {
                            HeartEntry heartEntry = (HeartEntry) e;
                            showCurrentValue((int) heartEntry.getY(), heartEntry.mHeartDate);
                        } else {
                            // 不是 HeartEntry 时按 X 取最近的数据点
                            Entry nearestEntry = findNearestEntryByX(e.getX());
                            if (nearestEntry instanceof HeartEntry) {
                                HeartEntry nearestHeartEntry = (HeartEntry) nearestEntry;
                                showCurrentValue((int) nearestHeartEntry.getY(), nearestHeartEntry.mHeartDate);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void bindChartSlideHighlight() {
        heartRateDayBinding.lineChart.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false with no data lets the event pass on untouched, so the parent can
                // scroll normally over an empty chart.
                if (heartRateDayBinding.lineChart.getData() == null || heartRateDayBinding.lineChart.getData().getEntryCount() == 0){
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        //在拖动时一直禁止父布局拦截点击事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Highlighting with the listener flag set to true routes every touch
                        // position through onValueSelected, and so into showCurrentValue; dragging
                        // a finger therefore updates the readout continuously.
                        Highlight highlight = heartRateDayBinding.lineChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        if (highlight != null) {
                            heartRateDayBinding.lineChart.highlightValue(highlight, true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Always returns false so the chart's own touch handling also runs after this
                // listener.
                return false;
            }
        });
    }

    /**
     * Linear scan over the presenter's entries. The strict "<" keeps the earliest entry on ties:
     * for target X 30 with entries at X 20 and 40, the one at 20 wins. Returns null when the
     * presenter or its list is null or empty.
     */
    private Entry findNearestEntryByX(float targetX){
        if (presenter != null && presenter.heartEntrys != null && !presenter.heartEntrys.isEmpty()){
            Entry nearestEntry = presenter.heartEntrys.get(0);
            float minDistance = Math.abs(nearestEntry.getX() - targetX);
            for (Entry entry : presenter.heartEntrys) {
                float distance = Math.abs(entry.getX() - targetX);
                if (distance < minDistance) {
                    minDistance = distance;
                    nearestEntry = entry;
                }
            }
            return nearestEntry;
        }
        else return null;
    }

    private void initLineChart() {

        heartRateDayBinding.lineChart.setDrawGridBackground(false);
        heartRateDayBinding.lineChart.setTouchEnabled(true);
        // Dragging, scaling and zoom are all off, so the full day always stays in view. Touch
        // stays enabled only to drive highlighting.
        heartRateDayBinding.lineChart.setDragEnabled(false);
        heartRateDayBinding.lineChart.setScaleEnabled(false);
        heartRateDayBinding.lineChart.setScaleXEnabled(false);
        heartRateDayBinding.lineChart.setScaleYEnabled(false);
        heartRateDayBinding.lineChart.setAutoScaleMinMaxEnabled(false);
        heartRateDayBinding.lineChart.setPinchZoom(false);
        heartRateDayBinding.lineChart.setDoubleTapToZoomEnabled(false);
        heartRateDayBinding.lineChart.setHighlightPerTapEnabled(true);
        heartRateDayBinding.lineChart.setHighlightPerDragEnabled(true);

        heartRateDayBinding.lineChart.getLegend().setEnabled(false);
        heartRateDayBinding.lineChart.getAxisRight().setEnabled(false);

        heartRateDayBinding.lineChart.setBorderColor(Color.TRANSPARENT);
        heartRateDayBinding.lineChart.setDrawBorders(false);
        heartRateDayBinding.lineChart.getDescription().setEnabled(false);
        // An empty no-data text leaves the chart blank instead of showing the library's default
        // message while nothing is loaded.
        heartRateDayBinding.lineChart.setNoDataText("");

        Legend legend = heartRateDayBinding.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(false);

        //x 坐标轴
        initXAxis();
        //y 坐标轴
        initYAxis();

        initChartSelectListener();
        bindChartSlideHighlight();
    }

    private void initXAxis() {
        XAxis xAxis = heartRateDayBinding.lineChart.getXAxis();
        //文字颜色
        xAxis.setTextColor(getResources().getColor(R.color.C163));
        //坐标轴轴线颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // X values are minutes of the day, from 0 (midnight) to 1439 (23:59).
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(1440f - 1f);
        xAxis.setGranularity(1f * 60f);
        xAxis.setCenterAxisLabels(false);
        // Forcing 25 labels across 0 to 1439 spaces them 1439/24 ≈ 59.958 apart. Label 6 falls at
        // 359.75, label 12 at 719.5, label 18 at 1079.25 and label 24 at 1439, which truncate to
        // the integers matched in the formatter below.
        xAxis.setLabelCount(25, true);
        xAxis.setAvoidFirstLastClipping(true);
        if (AppUtils.isTabletDevice(mContext)){
            xAxis.setTextSize(14f * 2);
        } else {
            xAxis.setTextSize(10f);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int intValue = (int) value;

                // Only the first, sixth, twelfth, eighteenth and last forced labels get text;
                // every other position returns an empty string, leaving five visible times.
                if (intValue < 1) {
                    return "00:00";
                } else if (intValue == 359) {
                    return "06:00";
                } else if (intValue == 719) {
                    return "12:00";
                } else if (intValue == 1079) {
                    return "18:00";
                } else if (intValue == 1439) {
                    return "23:59";
                } else {
                    return "";
                }
            }
        });
    }

    private void initYAxis() {
        YAxis yAxis = heartRateDayBinding.lineChart.getAxisLeft();
        //坐标轴轴线颜色
        yAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        //Y轴刻度线
        yAxis.setGridColor(getResources().getColor(R.color.C211));
        yAxis.enableGridDashedLine(5f, 10f, 0f);
        //Y数据文字颜色
        yAxis.setTextColor(getResources().getColor(R.color.C163));
        // The range 40 to 240 with five forced labels gives ticks at 40, 90, 140, 190 and 240.
        yAxis.setAxisMinimum(40f);
        yAxis.setAxisMaximum(240f);
        yAxis.setSpaceBottom(0f);
        yAxis.setSpaceTop(20f);
        yAxis.setLabelCount(5, true); // 标签的数量
        if (AppUtils.isTabletDevice(mContext)){
            yAxis.setTextSize(14f * 2);
        } else {
            yAxis.setTextSize(12f);
        }
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Subtracting 40 makes those ticks read 0, 50, 100, 150 and 200. This shows that
                // plotted Y values carry a 40 offset, the same offset showCurrentValue removes.
                // Values below 40 are clamped to 0.
                return String.valueOf(Math.max(((int) value) - 40, 0));
            }
        });
    }

    private void setScatterPlot(List<HeartRVDataTb> rvList) {
        heartRateDayBinding.scatterChart.setDrawBorders(false);
        heartRateDayBinding.scatterChart.getDescription().setEnabled(false);
        heartRateDayBinding.scatterChart.setDrawGridBackground(false);

        // Touch is off, so the highlight settings below never come into play through user input.
        heartRateDayBinding.scatterChart.setTouchEnabled(false);
        heartRateDayBinding.scatterChart.setMaxHighlightDistance(10f);

        heartRateDayBinding.scatterChart.setDragEnabled(false);
        heartRateDayBinding.scatterChart.setScaleEnabled(false);
        heartRateDayBinding.scatterChart.setMaxVisibleValueCount(10);
        heartRateDayBinding.scatterChart.setPinchZoom(false);

        heartRateDayBinding.scatterChart.getLegend().setEnabled(false);

        YAxis leftAxis = heartRateDayBinding.scatterChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(2000f);
        leftAxis.setLabelCount(10);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.C214));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.C228));
        leftAxis.setDrawGridLines(false);
        // Both axes return empty labels, so only the axis lines show.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        heartRateDayBinding.scatterChart.getAxisRight().setEnabled(false);

        XAxis xAxis = heartRateDayBinding.scatterChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.C214));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.C228));
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(2000f);
        xAxis.setLabelCount(10);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        ExpandedShapeGenerator generator = new ExpandedShapeGenerator();
        // The number of generated points equals the number of rows in rvList, with 0 used when the
        // list is null. Only the count is used; the row contents are never read.
        List<ExpandedShapeGenerator.Point> randomPoints = generator.generateExpandedShape(rvList == null ? 0 : rvList.size());

        ArrayList<Entry> scatterEntries = new ArrayList<>();
        for (ExpandedShapeGenerator.Point p : randomPoints) {
            scatterEntries.add(new Entry((float) p.x, (float) p.y));
        }
        // This extra point sits at 4000, 4000, beyond the 2000 maximum of both axes.
        scatterEntries.add(new Entry(4000f, 4000f));

        ScatterDataSet scatterDataSet = new ScatterDataSet(scatterEntries, "");
        scatterDataSet.setLabel("");
        scatterDataSet.setColor(getResources().getColor(R.color.C306));
        scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet.setScatterShapeSize(8f);
        scatterDataSet.setDrawValues(false);
        scatterDataSet.setHighlightEnabled(true);
        scatterDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C192));
        scatterDataSet.setHighlightLineWidth(5);
        ScatterData scatterData = new ScatterData(scatterDataSet);

        heartRateDayBinding.scatterChart.setData(scatterData);
        heartRateDayBinding.scatterChart.invalidate();
    }

    @Override
    public final View createView() {
        heartRateDayBinding = FragmentHeartRateVarDayBinding.inflate(getLayoutInflater());
        return heartRateDayBinding.getRoot();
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
    public void invalidateLineChart(LineData lineData, int lastH) {

        // Clearing before setting the new data drops the previous day's data and highlight.
        heartRateDayBinding.lineChart.clear();
        heartRateDayBinding.lineChart.setData(lineData);
        heartRateDayBinding.lineChart.notifyDataSetChanged();

        // Highlights the last entry of the presenter's list at data set 0. The false flag means
        // this highlight does not call onValueSelected, so the readout is not updated by it.
        if (presenter != null && presenter.heartEntrys != null && !presenter.heartEntrys.isEmpty()){
            Entry lastEntry = presenter.heartEntrys.get(presenter.heartEntrys.size() - 1);
            Highlight highlight = new Highlight(lastEntry.getX(), lastEntry.getY(), 0);
            heartRateDayBinding.lineChart.highlightValue(highlight, false);
        }

        heartRateDayBinding.lineChart.invalidate();
    }

    @Override
    public void updateScatterPlot(List<HeartRVDataTb> rvList){
        setScatterPlot(rvList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the day the calendar shows on every start.
        presenter.loadDayHeart(heartRateDayBinding.includeCalender.csvCalender.getLeftTime());
    }

    @Override
    public void showCurrentValue(int heartv, String time) {
        // Removes the 40 offset used on the Y axis: a plotted 100 reads as 60. Both 0 and 40 give
        // v of 0, which shows dashes and hides the selection panel.
        int v = heartv == 0 ? 0 : heartv - 40;
        heartRateDayBinding.tvStartTime.setText(time);
        heartRateDayBinding.tvDefaultStartTime.setText(time);
        heartRateDayBinding.llOpDefault.setVisibility(View.INVISIBLE);
        if (v == 0){
            heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
            heartRateDayBinding.tvHeart.setVisibility(View.GONE);
            heartRateDayBinding.tvHeart.setText("--");
            heartRateDayBinding.tvDefaultHeartV.setText("-- ");
            heartRateDayBinding.tvHeartSub.setText("--" + getString(R.string.millis));
        }
        else {
            heartRateDayBinding.tvHeart.setText(v + " ");
            heartRateDayBinding.tvDefaultHeartV.setText(v + " ");
            heartRateDayBinding.tvHeart.setVisibility(View.VISIBLE);
            heartRateDayBinding.tvHeartSub.setText(R.string.millis);
            // The first value after a load goes to the default panel. The flag is then cleared at
            // the end, so each later selection shows llOp instead.
            if (isFirstStart){
                heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
                heartRateDayBinding.llOpDefault.setVisibility(View.VISIBLE);
            } else{
                heartRateDayBinding.llOp.setVisibility(View.VISIBLE);
                heartRateDayBinding.llOpDefault.setVisibility(View.INVISIBLE);
            }
        }
        isFirstStart = false;
    }

    @Override
    public void updateUi(HeartDataTb heartDataTb) {

    }

}
