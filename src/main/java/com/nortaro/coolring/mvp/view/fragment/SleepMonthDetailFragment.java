/*
 * Shows a month of sleep records. A calendar selector or the sleepDayLiveData feed picks a month,
 * and SleepMonthBarChart loads that month's days. setDates turns a list of day records into
 * averages and fills the screen: a ring chart of stage shares, three capped progress assessments,
 * an overall score and a two-group bar chart compared against an age-based reference. onCharData,
 * the callback this fragment registers with SleepMonthBarChart, switches the headline hours and
 * minutes to a single day. It falls back to the month average that setDates stores in the tvH and
 * tvM view tags. Becoming visible or pulling to refresh asks the presenter for the current day's
 * sleep data, passing epoch seconds.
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
import com.github.mikephil.charting.components.Description;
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
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentSleepMonthDetailBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.SleepMonthBarChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SleepMonthDetailFragment extends MultipleFragment<SleepManagerPresenter<ISleepManagerView>, ISleepManagerView>
        implements ISleepManagerView, OnRefreshListener, SleepMonthBarChart.OnSleepMonthDataListener<SleepDayDataTb> {
    /**
     * Assigned only in createView; every other method dereferences it, so createView must run
     * before any of them.
     */
    private FragmentSleepMonthDetailBinding binding;
    private SleepMonthBarChart sleepMonthBarChart;
    private long startTime;
    private long endTime;
    /**
     * Millisecond time the calendar is positioned on; replaced by the fragment argument in
     * initView and by every sleepDayLiveData update.
     */
    private long sleepTimeView = System.currentTimeMillis();

    @Override
    public void setDates(List<SleepDayDataTb> dates) {
        // These accumulators first hold totals over all days. In the data branch below, only
        // avgWake is turned into an average. The shared tail after the branch divides the rest by
        // size.
        int avgDeep = 0;
        int avgLight = 0;
        int avgRem = 0;
        int avgWake = 0;
        int avgAll = 0;
        int avgAllNoNightWake = 0;
        SleepDataTb info = new SleepDataTb();
        // Starts at 1 so the shared divisions after the if/else stay defined when dates is null or
        // empty; in that case every total is 0 and each average comes out 0.
        int size = 1;
        //如果有数据，累加各项睡眠时长
        if (dates != null && dates.size() > 0) {
            size = dates.size();
            for (int i = 0; i < dates.size(); i++) {
                avgDeep = avgDeep + dates.get(i).getDeepTime();
                avgLight = avgLight + dates.get(i).getLightTime();
                avgRem = avgRem + dates.get(i).getMovementTimes();
                avgWake = avgWake + dates.get(i).getWakeupTime();
                avgAll = avgAll + dates.get(i).getSleepTime();

            }

            // Sum of deep, light and movement totals with night wake excluded; reused below as the
            // numerator of the efficiency ratio.
            avgAllNoNightWake = avgDeep + avgLight + avgRem;
            int avgAllWake = avgAllNoNightWake + avgWake;
            // Average per-day minutes including wake, e.g. totals of 2700 and 180 over 6 days give
            // (2700+180)/6 = 480.
            int avgAllHaveNightWake = avgAllWake / size;

            int[] deepValue = TimeUtil.getHourAndMin(avgDeep / size);
            int[] lightValue = TimeUtil.getHourAndMin(avgLight / size);
            int[] remValue = TimeUtil.getHourAndMin(avgRem / size);
            avgWake = avgWake / size;
            int[] wakeValue = TimeUtil.getHourAndMin(avgWake);


            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            // Shows average stage time minus average wake, e.g. 480 - 30 = 450 minutes, displayed
            // as 7 and 30. The same pair is saved as tags so onCharData can restore it.
            binding.tvH.setText(TimeUtil.m2hm(avgAllHaveNightWake - avgWake)[0] + "");
            binding.tvM.setText(TimeUtil.m2hm(avgAllHaveNightWake - avgWake)[1] + "");
            // Tags are written only in this branch, so a later empty month leaves the previous
            // values in place for onCharData to read.
            binding.tvH.setTag(TimeUtil.m2hm(avgAllHaveNightWake - avgWake)[0] + "");
            binding.tvM.setTag(TimeUtil.m2hm(avgAllHaveNightWake - avgWake)[1] + "");
            binding.tvStatus.setText(R.string.avg_nighttime_sleep);
            binding.gestureRollView.setShowHigh(0);

            //  创建一个饼状图表数据实体类
            HashMap<String, Float> valueMap = new HashMap<>();
            // Each share is the averaged stage minutes, rebuilt as hour*60+minute, plus 0.01,
            // divided by the per-day total and scaled to percent. For example, 90 deep minutes of
            // 480 give 90.01/480*100 ≈ 18.75. The 0.01 keeps a zero-minute stage positive.
            valueMap.put("A_deep", ((float) (deepValue[0] * 60 + deepValue[1])+0.01F) / ((float) avgAllHaveNightWake) * 100);  // A_ 深度睡眠
            valueMap.put("B_light", ((float) (lightValue[0] * 60 + lightValue[1])+0.01F) / ((float) avgAllHaveNightWake) * 100);  // B_ 浅睡
            valueMap.put("C_rem", ((float) (remValue[0] * 60 + remValue[1])+0.01F) / ((float) avgAllHaveNightWake) * 100);   // C_ 快速眼动
            valueMap.put("D_awake", ((float) (wakeValue[0] * 60 + wakeValue[1])+0.01F) / ((float) avgAllHaveNightWake) * 100);// D_ 醒

            setPieChart(binding.pieChart, valueMap, "", false);

            binding.tvAvgDeepH.setText(deepValue[0] + " " + getString(R.string.hours) + " " + deepValue[1] + " " + getString(R.string.min));
            binding.tvAvgLightH.setText(lightValue[0] + " " + getString(R.string.hours) + " " + lightValue[1] + " " + getString(R.string.min));
            binding.tvAvgRemH.setText(remValue[0] + " " + getString(R.string.hours) + " " + remValue[1] + " " + getString(R.string.min));
            binding.tvAvgWakeH.setText(wakeValue[0] + " " + getString(R.string.hours) + " " + wakeValue[1] + " " + getString(R.string.min));
            // Uses the raw totals rather than averages, which gives the same ratio. For example,
            // 2700 stage minutes over 2880 recorded sleep minutes gives 93%, capped at 100.
            binding.tvSleepEfficiencyRatio.setText(Math.min(((int) (((float) avgAllNoNightWake / (float) avgAll) * 100)), 100) + "%");
        } else {
            // Empty month: the headline shows dashes, the ring becomes a single grey slice and the
            // per-stage texts read zero. The assessments below still run with all values 0.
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
        // 有数据是计算平均数
        int scoreAll = (avgDeep + avgLight + avgRem) / size;
        // avgDeep becomes a per-day average here for both branches; it is not divided earlier.
        avgDeep = avgDeep / size;

        //***========睡眠时长评估===============
        //计算时长达标率
        float h = (float) scoreAll / (8 * 60);
        int progress = (int) (h * 100);
        progress = Math.min(progress, 100);
        //根据时长达标率计算睡眠时长评估
        binding.pbSleepDurationAssess.setProgress(progress);
        binding.tvSleepDurationAssessStatus.setText(AppUtils.getRatingLevel(mContext, h * 100));
        binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C36));

        //***========入睡效率评估===============
        // 根据深睡时长计算入睡效率
        float effiency = (float) avgDeep / (scoreAll * 0.25f);
        int efficiency = (int) (effiency * 100);
        efficiency = Math.min(efficiency, 100);
        //根据深睡时长计算入睡效率
        binding.pbSleepEfficiencyAssess.setProgress(efficiency);
        binding.tvSleepEfficiencyAssessStatus.setText(AppUtils.getRatingLevel(mContext, (float) (efficiency)));
        binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));

        //***========深睡质量评估===============
        // 根据深睡时长计算深睡质量 ，120min深睡标准
        float pb = avgDeep / 120f;
        pb = Math.min(pb * 100, 100);
        //根据深睡时长计算深睡质量
        binding.pbDeepSleepAssess.setProgress((int) pb);
        binding.tvDeepSleepAssessStatus.setText(AppUtils.getRatingLevel(mContext, (float) ((int) pb)));
        binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C38));

        // Plain mean of the three capped scores, truncated, e.g. (85 + 87 + 75) / 3 = 82. The
        // lower clamp keeps a negative result from reaching the progress view and rating lookups.
        int sleepScore = Math.min((efficiency + progress + ((int) pb)) / 3, 100);
        if (sleepScore < 0) sleepScore = 0;
        binding.tvSleepScore.setText(sleepScore + "");

        binding.cvSleepScoreProgress.setProgress(sleepScore);
        //表情
        binding.ivEmote.setVisibility(View.VISIBLE);
        binding.ivEmote.setImageResource(AppUtils.getRatingSrc((float) sleepScore));
        binding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, (float) (sleepScore)));
        binding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, (float) sleepScore));
        // Averages handed to the bar chart; wake time is not copied. In the empty case this is an
        // all-zero record rather than null, so the data bars are still built.
        info.setDeepTime(avgDeep);
        info.setLightTime(avgLight / size);
        info.setMovementTimes(avgRem / size);
        info.setSleepTime(avgAll / size);
        initBarChart(info);

    }

    @Override
    public void setSleepData(SleepDataTb tb) {

    }

    @Override
    public void setSleepDay(List<SleepDateBean> sleepDayBeans) {

    }

    /**
     * Hour/minute pair for the most recently selected day, overwritten on each onCharData call.
     */
    private int[] allHm = new int[]{0, 0};

    @Override
    public void onCharData(SleepDayDataTb data) {
        // Stage minutes of the selected day; the headline uses deep+light+movement, while the all
        // value only decides whether the day counts as having data.
        int deep = data.getDeepTime();
        int light = data.getLightTime();
        int rem = data.getMovementTimes();
        int all = data.getSleepTime();
        int allhour = deep + light + rem;
        allHm = TimeUtil.getHourAndMin(allhour);
        // 设置 睡眠时间，选中时间
        if (all != 0) {
            binding.gestureRollView.setShowHigh(0);
            // getSleepDay is treated as epoch seconds and scaled to milliseconds before formatting
            // as a month-day label.
            binding.tvStatus.setText(TimeUtil.long2String(data.getSleepDay() * 1000L, "M月dd日"));
            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvH.setText(allHm[0] + "");
            binding.tvM.setText(allHm[1] + "");
        } else {
            binding.gestureRollView.setShowHigh(1);
            // A day without sleep restores the month average from the tags written by setDates.
            // With no tags yet, the fields show dashes and an empty status.
            binding.tvStatus.setText(binding.tvH.getTag() == null ? "" : WordUtil.getString(R.string.avg_nighttime_sleep));
            binding.tvH.setText(binding.tvH.getTag() == null ? "--" : binding.tvH.getTag().toString());
            binding.tvM.setText(binding.tvM.getTag() == null ? "--" : binding.tvM.getTag().toString());
        }

    }

    /**
     * 睡眠柱状图
     */
    private void initBarChart(SleepDataTb info) {
        // Fixed, non-interactive chart: dragging and scaling are off and the left axis is hidden.
        // Axis setup runs before setData so the formatters are in place when data is drawn.
        binding.barChart.getDescription().setEnabled(false);

        binding.barChart.setDragEnabled(false);//设置是否可以拖动
        binding.barChart.setScaleEnabled(false);//是否可以缩放
        // The negative left offset pulls the plot toward the left edge, since the hidden left axis
        // would otherwise reserve space.
        binding.barChart.setExtraOffsets(-12f,0,0, 0);
        Legend l = binding.barChart.getLegend();

        l.setForm(Legend.LegendForm.EMPTY);
        l.setEnabled(true);

        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.getAxisLeft().setEnabled(false);
        //设置x轴
        setAxis();
        //设置数据
        setData(info);
    }

    private void setAxis() {

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The x axis only labels integer positions 0 and 1; the bars sit at 0, 0.3, 1 and 1.3, so
        // each label covers a pair of bars.
        xAxis.setLabelCount(2);
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.parseColor("#99999A"));
        xAxis.setAxisLineColor(Color.parseColor("#99999A"));
        final String[] xLabel = new String[]{
                WordUtil.getString(R.string.bed_rest),
                WordUtil.getString(R.string.tab_sleep)};
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index, so any value from 0 up to below 1 maps to
                // the first label. Values of 2 or more give an empty string.
                int val = (int) value;
                if (val < xLabel.length) {
                    return xLabel[val];
                }
                return "";
            }
        };
        xAxis.setValueFormatter(formatter);
        YAxis yAxis = binding.barChart.getAxisRight();
        // The right axis spans 0 to 720 minutes (12 hours). With 7 forced labels, ticks fall every
        // 120 minutes.
        yAxis.setAxisMaximum(720f);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(Color.parseColor("#99999A"));
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineColor(Color.parseColor("#99999A"));
        yAxis.setLabelCount(7, true);
        if (AppUtils.isTabletDevice(mContext)) {
            yAxis.setTextSize(16f);
        }
        IAxisValueFormatter yAxisHView = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Tick values become whole hours, giving "", 2, 4, 6, 8, 10 and "12h". The zero
                // tick is blank, and only the top tick carries the unit.
                if (value == 0f) return "";
                if (value == 720f) return (int) (value / 60) + "h";
                return (int) (value / 60) + "";
            }
        };
        yAxis.setValueFormatter(yAxisHView);

        // The left axis is disabled in initBarChart, but it gets the same 0–720 range here.
        yAxis = binding.barChart.getAxisLeft();
        yAxis.setAxisMaximum(720f);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextSize(15f);

    }


    private void setData(SleepDataTb sleepData) {
        // Reference minutes from AppUtils; the second data set compares against this at every
        // call, even when sleepData is null.
        int valueAvg = AppUtils.getSleepDurationByAge();
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        // With null input only the reference set is added, so the chart shows two bars instead of
        // four.
        if (sleepData != null) {

            int deep = sleepData.getDeepTime();
            int light = sleepData.getLightTime();
            int rem = sleepData.getMovementTimes();
            int all = sleepData.getSleepTime();
            int allhour = deep + light + rem;
            int[] allHm = TimeUtil.getHourAndMin(allhour);
            // At x 0.3 the bar is recorded sleep time scaled by 1.2. At x 1.3 it is stage minutes
            // rebuilt from hours and minutes, e.g. 7 h 30 m gives 450.
            values.add(new BarEntry(0.3f, all * 1.2f));
            values.add(new BarEntry(1.3f, allHm[0] * 60 + allHm[1]));

            BarDataSet set1 = new BarDataSet(values, "");
            set1.setValueTextColor(Color.RED);
            set1.setValueTextSize(15f);
            set1.setDrawValues(false);

            set1.setColor(Color.parseColor("#4870F3"));

            sets.add(set1);
        }

        values = new ArrayList<>();
        // The reference set follows the same pattern at x 0 and 1: the reference scaled by 1.2,
        // then the reference itself.
        values.add(new BarEntry(0f, valueAvg * 1.2f));
        values.add(new BarEntry(1f, valueAvg));
        BarDataSet set2 = new BarDataSet(values, "");
        set2.setDrawValues(false);
        set2.setColor(Color.parseColor("#33C5FF"));
        sets.add(set2);
        BarData data = new BarData(sets);
        // A width of 0.2 makes the bar at 0 span -0.1 to 0.1 and the bar at 0.3 span 0.2 to 0.4,
        // so paired bars stay side by side without overlapping.
        float barWidth = 0.2f;

        data.setBarWidth(barWidth);
        binding.barChart.setData(data);


        binding.barChart.invalidate();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The month shown first comes from the argument when present; otherwise it stays at
            // the current time set in the field initializer.
            sleepTimeView = getArguments().getLong("CHENCK_TIME_VIEW");
        }
        // Must be built before the calendar listener and LiveData observer are attached, because
        // both call setMonthDate, which uses it.
        sleepMonthBarChart = new SleepMonthBarChart(mContext, binding.bcMonthSleep, binding.gestureRollView, this);
        binding.includeCalender.csvCalender.setButtonSrc(R.mipmap.icon_data_left_gray, R.mipmap.icon_data_right_gray);
        binding.includeCalender.csvCalender.setTime(sleepTimeView);
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {


            @Override
            public void onChange(int type, long start, long end) {
                // Only the range start is used; setMonthDate reloads the whole month from it.
                setMonthDate(start);

            }
        });
        binding.includeCalender.csvCalender.setType(2);
        // The observer is bound to this fragment's lifecycle. Each posted time moves the calendar,
        // then reloads the month beginning that contains it.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                sleepTimeView = aLong;
                binding.includeCalender.csvCalender.setTime(sleepTimeView);
                setMonthDate(TimeEnum.MONTH.long2longStart(sleepTimeView));
            }
        });
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new SleepManagerPresenter(this);
    }

    @Override
    public final View createView() {
        binding = FragmentSleepMonthDetailBinding.inflate(getLayoutInflater());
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPresenter != null) {
                // The presenter is asked for today's sleep window start, converted from
                // milliseconds to seconds. The device reconnect follows whether or not a presenter
                // exists.
                mPresenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
            }
            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Data transfer is switched on only when the device link is already up; the presenter
        // request goes out either way.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
        }
        if (mPresenter != null) {
            mPresenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
        }
    }

    private void setMonthDate(long longMonthDate) {
        // Sets the month start before reloading, so the chart has its month range when it fetches
        // data.
        sleepMonthBarChart.setMonthStart(longMonthDate);
        sleepMonthBarChart.reloadData(longMonthDate);
    }

    /***设置环图的数据****/

    //参数分别是chart图表，数据map（每份数据的名称与该部分占比），标题表述，是否显示数据标签
    public void setPieChart(PieChart pieChart, Map<String, Float> map, String title, boolean showLabel) {
        //设置是否显示百分比
        pieChart.setUsePercentValues(true);
        //设置图表的描述内容
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        //设置中间的文本内容
        pieChart.setCenterText(title);
        // The hole and transparent ring share a 60% radius, giving a thin ring; rotation 120 sets
        // where the first slice starts.
        pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
        //是否显示每份的标签
        pieChart.setDrawSliceText(false);
        //设置图的空心程度以及半径
        pieChart.setHoleColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
        pieChart.setHoleRadius(60f);
        //设置空心外面的圈
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setCenterTextSize(12f);
        //将此对饼图偏移设置为角度
        pieChart.setRotationAngle(120);

        //获取该图的图例
        Legend l = pieChart.getLegend();
        //是否显示每个饼图的标签
        if (showLabel) {
            l.setEnabled(true);
            //设置图例的位置与方向
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            l.setEnabled(false);
        }

        setPieChartData(pieChart, map);
    }

    //设置饼图的数据
    private void setPieChartData(PieChart pieChart, Map<String, Float> valueMap) {
        //  创建一个数据集的数据对象
        ArrayList<PieEntry> values = new ArrayList<>();
        //  遍历map集合，创建PieChart的对象
        Set<Map.Entry<String, Float>> entries = valueMap.entrySet();
        for (Map.Entry<String, Float> entry : entries) {
            // Each map value is round-tripped through its string form into a float; the key
            // becomes the slice label, which is not drawn here.
            values.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(values, "");   //  创建饼图数据集
        dataSet.setSelectionShift(5f);  //  饼图的偏移量，大小设置
        SleepManagerPresenter presenter = (SleepManagerPresenter) mPresenter;
        // Colours are assigned by slice position from the presenter's shared PIE_COLORS array.
        dataSet.setColors(SleepManagerPresenter.PIE_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80f); //设置折线点在切片的位置
        dataSet.setValueLinePart1Length(0.3f);//  连接点的长短
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);   // 连接线的颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);   // 数据显示的位置
        PieData data = new PieData(dataSet);   // 创建饼图的对象
        data.setValueFormatter(new PercentFormatter());
        // Values are formatted as percentages but drawn in a transparent colour, so no numbers
        // appear on the ring.
        data.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    //设置饼图的空数据
    private void setPieChartEmptyData() {
        //设置是否显示百分比
        binding.pieChart.setUsePercentValues(true);
        //设置图表的描述内容
        Description description = binding.pieChart.getDescription();
        description.setEnabled(false);
        //设置中间的文本内容
        binding.pieChart.setCenterText("");
        binding.pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
        //是否显示每份的标签
        binding.pieChart.setDrawSliceText(false);
        //设置图的空心程度以及半径
        binding.pieChart.setHoleColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent));
        binding.pieChart.setHoleRadius(60f);
        //设置空心外面的圈
        binding.pieChart.setTransparentCircleRadius(60f);
        binding.pieChart.setCenterTextSize(12f);
        //将此对饼图偏移设置为角度
        binding.pieChart.setRotationAngle(120);

        //获取该图的图例
        Legend l = binding.pieChart.getLegend();
        //是否显示每个饼图的标签
        l.setEnabled(false);


        Map<String, Float> valueMap = new HashMap<>();
        // A single full slice makes a complete grey ring when there is nothing to show.
        valueMap.put("empty", 100f);
        // 创建一个数据集的数据对象
        ArrayList<PieEntry> values = new ArrayList<>();
        // 遍历map集合，创建PieChart的对象
        Set<Map.Entry<String, Float>> entries = valueMap.entrySet();
        for (Map.Entry<String, Float> entry : entries) {
            values.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(values, "");   //  创建饼图数据集
        dataSet.setSelectionShift(5f);  //  饼图的偏移量，大小设置
        dataSet.setColor(Color.parseColor("#333435"));
        dataSet.setValueLinePart1OffsetPercentage(80f); //设置折线点在切片的位置
        dataSet.setValueLinePart1Length(0.3f);//  连接点的长短
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);   // 连接线的颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);   // 数据显示的位置
        PieData data = new PieData(dataSet);   // 创建饼图的对象
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.TRANSPARENT);
        binding.pieChart.setData(data);
        // undo all highlights
        binding.pieChart.highlightValues(null);
        binding.pieChart.invalidate();
    }
}
