/*
 * Shows a week of sleep records: a scrollable week bar chart, the week's average asleep time, a
 * stage pie chart, three assessment bars with an overall score, and a bar chart comparing averages
 * with an expected duration. The calendar strip and the shared sleep-day LiveData both end in
 * setWeekDate, which moves and reloads SleepWeekBarChart. setDataList, the view callback that
 * receives a list of day records, fills every summary view and caches the average in the tvH and
 * tvM tags. onCharData, the chart's item callback, shows one day or restores that cached average.
 * createView must run before initData, because initData and every later method read views through
 * the binding.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentSleepWeekDetailBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.SleepWeekBarChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, the pull-to-refresh listener and the week chart's item listener,
 * so the presenter and SleepWeekBarChart both call back into this instance.
 */
public class SleepWeekDetailFragment extends MultipleFragment<SleepManagerPresenter<ISleepManagerView>, ISleepManagerView> implements ISleepManagerView, OnRefreshListener, SleepWeekBarChart.SleepWeekDataListener<SleepDayDataTb> {


    /**
     * Created in createView; every other method reaches views through it.
     */
    private FragmentSleepWeekDetailBinding binding;
    /**
     * Built in initData with this fragment as its item listener, then moved by setWeekDate.
     */
    private SleepWeekBarChart sleepWeekBarChart;

    /**
     * Millisecond bounds of the shown week; startTime is set once in initData, while endTime is
     * reset to the start plus six days on each week change.
     */
    private long startTime, endTime;

    /**
     * Day the calendar centres on, in milliseconds; it starts as the construction-time clock, then
     * takes the fragment argument and each value from the sleep-day LiveData.
     */
    private long sleepTimeView = System.currentTimeMillis();

    /**
     * Hours and minutes of the last day reported to onCharData, as returned by
     * TimeUtil.getHourAndMin.
     */
    private int[] allHm = {0, 0};
    /**
     * Receives one day's record from SleepWeekBarChart. A day with nonzero sleep time shows its
     * date and the sum of deep, light and movement minutes; for example 90 + 240 + 30 passes 360
     * to getHourAndMin. A day with zero sleep time restores the weekly average that setDataList
     * stored in the tvH and tvM tags, or shows "--" if none has been stored yet.
     */
    @Override
    public void onCharData(SleepDayDataTb item) {
        int deep = item.getDeepTime();
        int shallow = item.getLightTime();
        int awake = item.getMovementTimes();
        int sleep = deep + shallow + awake;
        allHm = TimeUtil.getHourAndMin(sleep);
        if (item.getSleepTime() != 0){
            binding.gestureRollView.setShowHigh(0);
            binding.tvStatus.setText(TimeUtil.long2String(item.getSleepDay() * 1000L, "M月dd日"));
            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvH.setText(allHm[0]  + "");
            binding.tvM.setText(allHm[1] + "");
        }else {
            binding.gestureRollView.setShowHigh(1);
            // showHigh is read back right after being set to 1, so the average label appears only
            // if the roll view reports a value other than 1.
            binding.tvStatus.setText(binding.gestureRollView.getShowHigh() != 1 ? WordUtil.getString(R.string.avg_nighttime_sleep)  :"");
            binding.tvH.setText(binding.tvH.getTag() != null ? binding.tvH.getTag().toString() + "" :"--");
            binding.tvM.setText(binding.tvM.getTag() != null ? binding.tvM.getTag().toString() + "" :"--");
        }
    }


    /**
     * The new SleepManagerPresenter gets this fragment as its view; the presenter field is cast
     * back to SleepManagerPresenter wherever it is used.
     */
    @Override
    public final BaseFmPresenter createPresenter() {
        return new SleepManagerPresenter<>(this);
    }

    @Override
    public final View createView() {
        binding = FragmentSleepWeekDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Reads the starting day, builds the week chart and wires the calendar strip and the LiveData,
     * so that both routes reload the chart through setWeekDate.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, sleepTimeView keeps the construction-time clock value.
        if (bundle != null) {
            sleepTimeView = bundle.getLong("CHENCK_TIME_VIEW");
        }
        sleepWeekBarChart = new SleepWeekBarChart(mContext, binding.bcWeekSleep, binding.gestureRollView, this);
        startTime = sleepWeekBarChart.getWeekStart();
        // 24 * 3600 * 1000 * 6 is 518,400,000 ms, six days, and fits in int arithmetic, so endTime
        // is the start of the week's seventh day.
        endTime = sleepWeekBarChart.getWeekStart() + 24 * 3600 * 1000 * 6;


        binding.includeCalender.csvCalender.setButtonSrc(R.mipmap.icon_data_left_gray, R.mipmap.icon_data_right_gray);
        binding.includeCalender.csvCalender.setTime(sleepTimeView);
        // Only the strip's week start is used; setWeekDate derives the end itself.
        binding.includeCalender.csvCalender.setListener((startHalf, longStart, longEnd) -> setWeekDate(longStart));
        binding.includeCalender.csvCalender.setType(1);

        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
        // Each value moves the calendar, then TimeEnum.WEEK snaps it to its week start before the
        // chart reloads.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                sleepTimeView = aLong;
                binding.includeCalender.csvCalender.setTime(sleepTimeView);
                setWeekDate(TimeEnum.WEEK.long2longStart(sleepTimeView));
            }
        });
    }

    /**
     * Moves the chart to the week that begins at startWeek (ms) and reloads it; for example,
     * startWeek 0 gives endTime 518,400,000.
     */
    private void setWeekDate(long startWeek) {
        endTime = startWeek + 24 * 3600 * 1000 * 6;
        sleepWeekBarChart.setWeekStart(startWeek);
        sleepWeekBarChart.reloadData(startWeek);
    }

    /**
     * Expose the fragment's context and host activity to the presenter through the view interface.
     */
    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    /**
     * Both this callback and setSleepDay are required by ISleepManagerView but do nothing here;
     * the week summary arrives through setDataList.
     */
    @Override
    public void setSleepData(SleepDataTb sleepData) {

    }

    @Override
    public void setSleepDay(List<SleepDateBean> list) {

    }

    /**
     * Each time the fragment becomes visible, it requests sleep data from the start of the current
     * sleep day, converted to seconds by dividing by 1000, and asks the ring to reconnect. The
     * reconnect runs even when there is no presenter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (presenter != null) {
                ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
            }
            K6BlueTools.reConnectDevDirect();
        }

    }

    /**
     * Turns on data transfer only while the ring is connected, then repeats the same seconds-based
     * request as onHiddenChanged.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
        }

        if (presenter != null) {
            ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
        }
    }


    /**
     * Fills every summary view from the week's day records. size starts at 1, so the averages
     * after the if/else divide by 1 rather than 0 when the list is null or empty, and all of them
     * come out 0.
     */
    @Override
    public void setDataList(List<SleepDayDataTb> list) {
        int sleepSum = 0;
        int deepSum = 0;
        int lightSum = 0;
        int remSum = 0;
        int awakeSum = 0;
        int size = 1;
        if (list != null && list.size() > 0) {
            size = list.size();
            for (int i = 0; i < list.size(); i++) {
                deepSum += list.get(i).getDeepTime();
                lightSum += list.get(i).getLightTime();
                remSum += list.get(i).getMovementTimes();
                awakeSum += list.get(i).getWakeupTime();
                sleepSum += list.get(i).getSleepTime();
            }
            // asleepSum leaves out wake time and sleep adds it back, so avgSleep is the average
            // time in bed including awake minutes.
            int asleepSum = deepSum + lightSum + remSum;
            int sleep = asleepSum + awakeSum;
            int avgSleep = sleep / list.size();
            int avgDeep = deepSum / size;
            int avgLight = lightSum / size;
            int avgRem = remSum / size;
            int avgAwake = awakeSum / size;
            int[] deepHM = TimeUtil.getHourAndMin(avgDeep);
            int[] lightHM = TimeUtil.getHourAndMin(avgLight);
            int[] remHM = TimeUtil.getHourAndMin(avgRem);
            int[] awakeHM = TimeUtil.getHourAndMin(avgAwake);
            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            // The headline is avgSleep minus avgAwake, the average asleep time; for example 480 -
            // 30 passes 450 to m2hm. The same pair is saved as tags so that onCharData can restore
            // it when a day without sleep is reported.
            binding.tvH.setText(TimeUtil.m2hm(avgSleep - avgAwake)[0] + "");
            binding.tvM.setText(TimeUtil.m2hm(avgSleep - avgAwake)[1] + "");
            binding.tvH.setTag("" + TimeUtil.m2hm(avgSleep - avgAwake)[0]);
            binding.tvM.setTag("" + TimeUtil.m2hm(avgSleep - avgAwake)[1]);
            binding.tvStatus.setText(R.string.avg_nighttime_sleep);
            binding.gestureRollView.setShowHigh(0);

            /**
             * 设置PieChart的数据
             */
            Map<String, Float> sleepDataMap = new HashMap<>();
            // Each stage's share of avgSleep in percent, rebuilt from its hour and minute split
            // plus 0.01 so that a zero stage still gets a positive value; for example, deep 120 of
            // avgSleep 480 gives about 25.0.
            sleepDataMap.put("A_deep", (deepHM[0] * 60 + deepHM[1] + 0.01f) / (float) avgSleep * 100);
            sleepDataMap.put("B_light", (lightHM[0] * 60 + lightHM[1] + 0.01f) / (float) avgSleep * 100);
            sleepDataMap.put("C_rem", (remHM[0] * 60 + remHM[1] + 0.01f) / (float) avgSleep * 100);
            sleepDataMap.put("D_awake", (awakeHM[0] * 60 + awakeHM[1] + 0.01f) / (float) avgSleep * 100);

            // Empty centre text and no legend; setPieChart draws nothing if the fragment is not
            // added.
            setPieChart(binding.pieChart, sleepDataMap, "", false);
            binding.tvAvgDeepH.setText(deepHM[0] + " " + getString(R.string.hours) + " " + deepHM[1] + " " + getString(R.string.min));
            binding.tvAvgLightH.setText(lightHM[0] + " " + getString(R.string.hours) + " " + lightHM[1] + " " + getString(R.string.min));
            binding.tvAvgRemH.setText(remHM[0] + " " + getString(R.string.hours) + " " + remHM[1] + " " + getString(R.string.min));
            binding.tvAvgWakeH.setText(awakeHM[0] + " " + getString(R.string.hours) + " " + awakeHM[1] + " " + getString(R.string.min));

            // Sums of deep + light + movement over the sum of getSleepTime, capped at 100.
            // Example: 1200 / 1500 gives 80%. If sleepSum is 0, the float division gives Infinity,
            // which the cast and min turn into 100, or NaN when asleepSum is also 0, which casts to 0.
            binding.tvSleepEfficiencyRatio.setText(Math.min((int) ((float) asleepSum / sleepSum * 100.0f), 100) + "%");
        } else {
            // With no records the roll view is flagged with 1, the headline and efficiency show
            // dashes, and the pie becomes a single grey slice. The tvH and tvM tags keep any
            // earlier average.
            binding.gestureRollView.setShowHigh(1);
            binding.llTime.setVisibility(View.GONE);
            binding.tvStatus.setText("");
            binding.tvH.setText("--");
            binding.tvM.setText("--");
            binding.tvSleepEfficiencyRatio.setText("--%");
            binding.tvNoData.setVisibility(View.VISIBLE);
            setPieChartEmptyData();
            binding.tvAvgDeepH.setText("0" + getString(R.string.hours) + " 0" + getString(R.string.min));
            binding.tvAvgLightH.setText("0" + getString(R.string.hours) + " 0" + getString(R.string.min));
            binding.tvAvgRemH.setText("0" + getString(R.string.hours) + " 0" + getString(R.string.min));
            binding.tvAvgWakeH.setText("0" + getString(R.string.hours) + " 0" + getString(R.string.min));
        }

        // These assessments run for both branches. assessSleepDeep is the average asleep minutes;
        // SDA scores it against 480, so 360 gives 75 and anything from 480 up is capped at 100 for
        // the bar. The rating text receives the uncapped float.
        int assessSleepDeep = (deepSum + lightSum + remSum) / size;
        int assessDeep = deepSum / size;
        float SDA = assessSleepDeep / 480f * 100;
        int sda = Math.min((int) SDA, 100);
        binding.pbSleepDurationAssess.setProgress(sda);
        binding.tvSleepDurationAssessStatus.setText(AppUtils.getRatingLevel(mContext, SDA));
        binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C36));

        // SEE compares average deep time with a quarter of average asleep time; for example, 80
        // deep of 400 asleep gives 80 / 100 * 100 = 80. With no records both values are 0, 0 / 0f
        // is NaN, and the int cast turns it into 0.
        float SEE = (float) assessDeep / (assessSleepDeep * 0.25f) * 100;
        int see = Math.min((int) SEE, 100);
        binding.pbSleepEfficiencyAssess.setProgress(see);
        binding.tvSleepEfficiencyAssessStatus.setText(AppUtils.getRatingLevel(mContext, see));
        binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));

        // DSA scores average deep minutes against 120, so 90 gives 75; the cap keeps the bar at
        // 100 or below.
        float DSA = assessDeep / 120f * 100;
        int dsd = (int) Math.min(DSA, 100);
        binding.pbDeepSleepAssess.setProgress(dsd);
        binding.tvDeepSleepAssessStatus.setText(AppUtils.getRatingLevel(mContext, dsd));
        binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C38));

        // The integer mean of the three capped values, for example (75 + 80 + 75) / 3 = 76; the
        // lower clamp matters only if a stage total is negative.
        int score = Math.min((sda + see + dsd) / 3, 100);
        if (score < 0) score = 0;
        binding.tvSleepScore.setText(score + "");
        binding.cvSleepScoreProgress.setProgress(score);
        binding.ivEmote.setVisibility(View.VISIBLE);
        binding.ivEmote.setImageResource(AppUtils.getRatingSrc((float) score));
        binding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, (float) score));
        binding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, (float) score));

        // Packs the weekly averages into a new record for the comparison chart; wake time is not
        // carried over, and sleepTime holds the average of getSleepTime.
        SleepDataTb sleepData = new SleepDataTb();
        sleepData.setDeepTime(deepSum / size);
        sleepData.setLightTime(lightSum / size);
        sleepData.setMovementTimes(remSum / size);
        sleepData.setSleepTime(sleepSum / size);
        initBarChart(sleepData);
    }

    /**
     * Applies fixed, non-interactive styling, then the axes, then the data; it runs on every
     * setDataList call, so all of these settings are reapplied each time.
     */
    private void initBarChart(SleepDataTb sleepData) {
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setDragEnabled(false);
        binding.barChart.setScaleEnabled(false);
        binding.barChart.setExtraOffsets(-12, 0, 0, 0);
        Legend legend = binding.barChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(true);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.getAxisLeft().setEnabled(false);
        setAxis();
        setData(sleepData);
    }

    /**
     * The x axis has two labelled slots, 0 and 1, and the right y axis spans 0 to 720 minutes,
     * labelled in hours.
     */
    private void setAxis() {
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(2);
        xAxis.setTextSize(14);
        xAxis.setTextColor(Color.parseColor("#99999A"));
        xAxis.setAxisLineColor(Color.parseColor("#99999A"));
        final String[] xValues = {WordUtil.getString(R.string.bed_rest), WordUtil.getString(R.string.tab_sleep)};
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncating the float picks the slot, so bars at 0 and 0.3 both read as bed rest
                // and bars at 1 and 1.3 as sleep; an index of 2 or more gets no label.
                int index = (int) (value);
                if (index < xValues.length) {
                    return xValues[index];
                }
                return "";
            }
        });

        YAxis axisRight = binding.barChart.getAxisRight();
        axisRight.setAxisMaximum(720f);
        axisRight.setAxisMinimum(0f);
        axisRight.setTextColor(Color.parseColor("#99999A"));
        axisRight.setDrawGridLines(false);
        axisRight.setAxisLineColor(Color.parseColor("#99999A"));
        // Seven forced labels over 0 to 720 fall every 120 minutes; the formatter shows nothing at
        // 0, 2 through 10 in between, and 12h at the top.
        axisRight.setLabelCount(7, true);
        if (AppUtils.isTabletDevice(mContext)) {
            axisRight.setTextSize(16f);
        }
        axisRight.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0) return "";
                if (value == 720f) return (int) (value / 60) + "h";
                return (int) (value / 60) + "";
            }
        });

        // BarDataSets keep the library's default left-axis dependency, so these bounds set the
        // scale the bars are drawn against, even though initBarChart hides this axis.
        YAxis axisLeft = binding.barChart.getAxisLeft();
        axisLeft.setAxisMaximum(720f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(15f);
    }

    /**
     * Builds two bar sets offset by 0.3 on x. In the measured set, the bed-rest slot holds average
     * getSleepTime times 1.2 and the sleep slot holds deep plus light plus movement, rebuilt from
     * its hour and minute split. The expectation set from getSleepDurationByAge uses the same 1.2
     * factor for bed rest, so an expectation of 480 draws 576 and 480.
     */
    private void setData(SleepDataTb sleepData) {
        // 获取睡眠时长期望值
        int sleepTimeExp = AppUtils.getSleepDurationByAge();
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();

        // A null record leaves only the expectation bars; setDataList always passes a new record.
        if (sleepData != null) {
            int deep = sleepData.getDeepTime();
            int shallow = sleepData.getLightTime();
            int awake = sleepData.getMovementTimes();
            int sleep = deep + shallow + awake;
            int[] sleepHM = TimeUtil.getHourAndMin(sleep);
            values.add(new BarEntry(0.3f, (sleepData.getSleepTime()) * 1.2f));
            values.add(new BarEntry(1.3f, sleepHM[0] * 60 + sleepHM[1]));
            BarDataSet d = new BarDataSet(values, "");
            d.setValueTextColor(Color.RED);
            d.setValueTextSize(15f);
            d.setDrawValues(false);
            d.setColor(Color.parseColor("#4870F3"));
            dataSets.add(d);
        }

        ArrayList<BarEntry> values2 = new ArrayList<>();
        values2.add(new BarEntry(0f, sleepTimeExp * 1.2f));
        values2.add(new BarEntry(1f, sleepTimeExp));
        BarDataSet d2 = new BarDataSet(values2, "");
        d2.setDrawValues(false);
        d2.setColor(Color.parseColor("#33C5FF"));
        dataSets.add(d2);

        BarData data = new BarData(dataSets);
        // Width 0.2 puts each expectation bar over -0.1 to 0.1 and its measured partner over 0.2
        // to 0.4, so each pair sits side by side without overlapping.
        data.setBarWidth(0.2f); // set custom bar width

        binding.barChart.setData(data);
        binding.barChart.invalidate(); // 刷新
    }

    /**
     * 设置PieChart的数据
     */
    private void setPieChartData(PieChart pieChart, Map<String, Float> dataMap) {
        // Adds one slice per map entry in the map's iteration order, with colours taken from
        // PIE_COLORS in that same order. Keys become entry labels, but value text is transparent
        // and setPieChart turns slice text off.
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (Map.Entry<String, Float> entry : dataMap.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);
        dataSet.setColors(SleepManagerPresenter.PIE_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.TRANSPARENT);

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * 设置PieChart的数据
     */
    private void setPieChartEmptyData() {
        /**
         *饼状图表
         * */
        binding.pieChart.setUsePercentValues(true);
        // Repeats setPieChart's styling, then shows one slice of 100 in a single grey so the ring
        // still draws when there are no records.
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setCenterText("");
        binding.pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
        binding.pieChart.setDrawSliceText(false);
        binding.pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        binding.pieChart.setHoleRadius(60f);
        binding.pieChart.setTransparentCircleRadius(60f);
        binding.pieChart.setCenterTextSize(12f);
        binding.pieChart.setRotationAngle(120f);

        /**
         * 实例化图例规格对象
         * */
        Legend pieChartLegend = binding.pieChart.getLegend();
        pieChartLegend.setEnabled(false);

        Map<String, Float> dataMap = new HashMap<>();
        dataMap.put("empty", 100f);
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (Map.Entry<String, Float> entry : dataMap.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);
        dataSet.setColor(Color.parseColor("#333435"));
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.TRANSPARENT);

        binding.pieChart.setData(data);

        // undo all highlights
        binding.pieChart.highlightValues(null);

        binding.pieChart.invalidate();
    }

    public void setPieChart(PieChart pieChart, Map<String, Float> dataMap, String centerText,
                            boolean isShowBottom) {
        // Fragment.getResources needs an attached fragment and throws otherwise, so drawing is
        // skipped whenever the fragment is not added.
        if (!isAdded()) return;
        /**
         *饼状图表
         * */
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setCenterText(centerText);
        pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
        pieChart.setDrawSliceText(false);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setCenterTextSize(12f);
        pieChart.setRotationAngle(120f);

        /**
         * 实例化图例规格对象
         * */
        Legend pieChartLegend = pieChart.getLegend();
        // setDataList passes false, which hides the legend; the true branch places a horizontal
        // legend at the right, outside the chart.
        if (isShowBottom) {
            pieChartLegend.setEnabled(true);
            pieChartLegend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.RIGHT);
            pieChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            pieChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            pieChartLegend.setDrawInside(false);
            pieChartLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            pieChartLegend.setEnabled(false);
        }

        setPieChartData(pieChart, dataMap);
    }

}
