/*
 * Shows one day's sleep record from a ring device: graded durations, nap cards, segments that can
 * be tapped, a score, a stage pie chart and a bar chart comparing bed and sleep time with a target
 * from AppUtils. The day shown is kept in sleepTimeView in milliseconds. Each reload converts it
 * with TimeUtil.getNowLongDaySleepTimeStart, divides by 1000 and passes the seconds to the
 * presenter, which calls back setSleepData and setSleepDay. The calendar selector, the date strip,
 * the shared live data, pull-to-refresh and being shown again all change sleepTimeView or reload
 * from it. realProcess and processSleepData read a byte buffer of typed timestamps into records
 * held in the shared k6_sleepData field.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.google.gson.Gson;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentSleepDetailBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.nortaro.coolring.mvp.view.adapter.SleepDateAdapter;
import com.nortaro.coolring.mvp.view.adapter.SleepNapSegmentsAdapter;
import com.nortaro.coolring.mvp.view.adapter.StatisticsNapsAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.services.BluetoothSleepData;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;
import com.nortaro.coolring.widget.SleepDataViewNew;
import com.xuexiang.xui.utils.DensityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and also listens for pull-to-refresh, touches on the sleep chart
 * and clicks, so every callback reads and writes the same binding and sleepTimeView.
 */
public class SleepDetailFragment extends MultipleFragment<SleepManagerPresenter<ISleepManagerView>, ISleepManagerView> implements ISleepManagerView, OnRefreshListener, SleepDataViewNew.OnTouchListener, View.OnClickListener {
    private StatisticsNapsAdapter adapter;
    private SleepDateAdapter sleepDateAdapter;
    private SleepNapSegmentsAdapter napSegmentsAdapter;
    private FragmentSleepDetailBinding binding;

    /**
     * Starts at the current time, so without arguments or a later selection the current day is
     * loaded. showUi also compares against it when choosing the night or nap label.
     */
    private long sleepTimeView = System.currentTimeMillis();
    /**
     * Holds {hours, minutes} of the main record's total, awake time included, written by showUi on
     * each non-null record.
     */
    private int [] allHm = {0,0};

    @Override
    public final BaseFmPresenter createPresenter() {
        // The presenter is handed this fragment and reports back through the ISleepManagerView
        // methods below.
        return new SleepManagerPresenter<ISleepManagerView>(this);
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        // The arguments are optional; when the key is absent getLong returns 0, so a bundle
        // without it moves the view to time zero.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //展示时间戳
            sleepTimeView = bundle.getLong("CHENCK_TIME_VIEW");
        }

        // The arrow icons are set before setTime and setListener so the selector is fully set up
        // when it first draws.
        binding.includeCalender.csvCalender.setButtonSrc(R.mipmap.icon_data_left_gray, R.mipmap.icon_data_right_gray);
        ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
        // The calendar is moved to the same day that was just requested, keeping the two in step.
        binding.includeCalender.csvCalender.setTime(sleepTimeView);
        // Only startTime is used: it becomes the new day and is reloaded. The type and endTime
        // arguments are ignored.
        binding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long startTime, long endTime) {
                sleepTimeView = startTime;
                ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
            }
        });
        // Refresh and chart touches are routed to onRefresh and onTouch of this fragment.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.sdv.setListener(this);

        // Observed with the fragment as lifecycle owner, so values arrive only while it is active.
        // Each value is a millisecond timestamp that replaces the shown day, triggers a reload and
        // moves the calendar.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                sleepTimeView = aLong;
                ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
                binding.includeCalender.csvCalender.setTime(sleepTimeView);
            }
        });
        // Only the calendar icon is registered to onClick.
        binding.ivSleepCalendar.setOnClickListener(this);

        // Holds the nap cards that showUi builds, one per merged group or per long nap.
        adapter = new StatisticsNapsAdapter(mActivity);
        binding.rvNapSleep.setAdapter(adapter);
        // A horizontal strip of days filled by setSleepDay.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.sleepRvDate.setLayoutManager(manager);
        // setSleepDay writes into sleepDateAdapter, so the adapter is created before the list
        // request just below.
        sleepDateAdapter = new SleepDateAdapter(mActivity);
        binding.sleepRvDate.setAdapter(sleepDateAdapter);
        ((SleepManagerPresenter) mPresenter).getSleepData();
        // Holds the main record at position 0 followed by the nap segments that showUi builds.
        napSegmentsAdapter = new SleepNapSegmentsAdapter(mActivity);
        binding.sleepRvFragment.setAdapter(napSegmentsAdapter);
        // Tapping a segment draws that segment in the sleep view and rewrites the header for it
        // alone, without reloading.
        napSegmentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SleepDataTb sleepDataTb = napSegmentsAdapter.getItem(position);
                binding.sdv.setData(sleepDataTb);
                napSegmentsAdapter.setCheckIndex(position);
                // With a single segment the label becomes the nap text only when it starts after
                // the day value that DateUtils.getTimeByDate gives for now, in seconds. Otherwise
                // the label stays as showUi set it.
                if (napSegmentsAdapter.getItemCount() == 1) {
                    long firstTime = DateUtils.getTimeByDate(System.currentTimeMillis()) / 1000L;
                    if (napSegmentsAdapter.getData().get(0).getStartTime() > firstTime)
                        binding.tvStatus.setText(R.string.nap_duration_s);
                } else {
                    // With several segments, position 0 is the main sleep that showUi always adds
                    // first, and every other position is a nap.
                    binding.tvStatus.setText(position == 0 ? R.string.night_sleep_duration : R.string.nap_duration_s);
                }
                // Position 0 sums deep, light and movement minutes. Nap segments use sleepTime,
                // which showUi set to that same sum. Example: 90 deep, 200 light and 30 movement
                // give 320 minutes, shown as 5 h 20 min. Awake time is left out here.
                int remainMinutes = position == 0 ? sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes() : sleepDataTb.getSleepTime();
                int[] sleepHourAndMin = TimeUtil.getHourAndMin(remainMinutes);
                binding.rlSleepTop.setVisibility(View.VISIBLE);
                binding.llTime.setVisibility(View.VISIBLE);
                // The hour number and its unit are hidden when the hour part is zero, so 45
                // minutes shows as minutes only.
                binding.tvTypeH.setVisibility(sleepHourAndMin[0] == 0 ? View.GONE : View.VISIBLE);
                binding.tvTypeHUnit.setVisibility(sleepHourAndMin[0] == 0 ? View.GONE : View.VISIBLE);
                binding.tvTypeH.setText(sleepHourAndMin[0] + "");
                binding.tvTypeM.setText(sleepHourAndMin[1] + "");
                // Times are stored in seconds and multiplied by 1000 for Date. HH:mm uses the
                // device's default time zone.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                binding.tvFallingAsleep.setText(WordUtil.getString(R.string.falling_asleep) + " " + dateFormat.format(new Date(sleepDataTb.getStartTime() * 1000L)));
                binding.tvWakeUp.setText(WordUtil.getString(R.string.wake_up) + " " + dateFormat.format(new Date(sleepDataTb.getEndTime() * 1000L)));
            }
        });
        sleepDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Days whose bean has no day record are ignored, so tapping them changes neither
                // the selection nor the data.
                if (sleepDateAdapter.getItem(position).getSleepDayDataTb() != null) {
                    sleepTimeView = sleepDateAdapter.getItem(position).getDateTime();
                    ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
                    // The check mark moves only after the reload is requested for a day that has
                    // data.
                    sleepDateAdapter.setCheckIndex(position);
                }
            }
        });
    }

    @Override
    public final View createView() {
        // Every other method reads binding, so this inflation must run before initView and the
        // presenter callbacks.
        binding = FragmentSleepDetailBinding.inflate(getLayoutInflater());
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

    @Override
    public void setSleepData(SleepDataTb sleepDataTb) {
        // The sleep view is cleared first. showUi fills it again for a record, and for null it
        // stays empty.
        binding.sdv.setData(null);
        showUi(sleepDataTb);
    }

    @Override
    public void setSleepDay(List<SleepDateBean> sleepDateBeans) {
        // After the list is replaced the strip scrolls to the last day and marks it. With an empty
        // list both calls receive -1.
        sleepDateAdapter.setList(sleepDateBeans);
        if (binding.sleepRvDate.getLayoutManager()!=null) {
            binding.sleepRvDate.getLayoutManager().scrollToPosition(sleepDateAdapter.getItemCount() - 1);
            sleepDateAdapter.setCheckIndex(sleepDateAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.iv_sleep_calendar) {
            // The calendar icon does not push any sleep data.
        }
    }

    /**
     * Applies the shared ring style: percent values, hidden slice labels, a transparent hole of 60
     * % with an equal transparent circle, start angle 120 degrees and an optional right-hand
     * horizontal legend. It then hands the slices to setPieChartData.
     */
    public void setPieChart(PieChart pieChart, Map<String, Float> dat, String pieDescription, boolean legend) {
        //设置pieChart图表基本属性

        pieChart.setUsePercentValues(true);         //使用百分比显示
        pieChart.getDescription().setEnabled(false);    //设置pieChart图表的描述
        pieChart.setCenterText(pieDescription);     //设置pieChart图表中心的文字
        pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));     //设置pieChart图表中心的文字颜色
        pieChart.setDrawSliceText(false);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setHoleRadius(60f);                //设置pieChart图表饼状图中间圆的半径大小    占比
        pieChart.setTransparentCircleRadius(60f);   //设置pieChart图表上面透明圆的半径大小   占比
        pieChart.setCenterTextSize(12);         //设置pieChart图表中心的文字大小
        pieChart.setRotationAngle(120f);        //设置pieChart图表起始角度
        Legend l = pieChart.getLegend();            //设置pieChart图表Item样式
        if (legend) {
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            l.setEnabled(false);
        }


        setPieChartData(pieChart, dat);
    }

    /**
     * Builds one slice per map entry in the map's iteration order, and colours are taken from
     * SleepManagerPresenter.PIE_COLORS by position in that order. A HashMap does not promise key
     * order.
     */
    private void setPieChartData(PieChart pieChart, Map<String, Float> parts) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Float> entry : parts.entrySet()) {
        // The value goes through toString and Float.valueOf, which gives back the same float.
        PieEntry data = new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString());
            entries.add(data);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);      //设置选中的饼状图高出的值，突出显示

        dataSet.setColors(SleepManagerPresenter.PIE_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80f);     //设置片外显示项目的文本到饼状图外侧的线条
        dataSet.setValueLinePart1Length(0.3f);              //设置pieChart内部圆线条的长度(连接VALUE的线)
        dataSet.setValueLinePart2Length(0.4f);       //设置pieChart一侧圆内连接线和外圆连接线的长度比
        dataSet.setValueLineColor(Color.BLUE);              //设置pieChart内部圆内线条颜色(连接VALUE的线)
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);    //设置VALUE样式，此为内

        PieData data = new PieData(dataSet);
        // PercentFormatter together with setUsePercentValues(true) turns each slice into its share
        // of the sum, so inputs need not add up to 100.
        data.setValueFormatter(new PercentFormatter());     //设置饼状图Item文字显示模式，显示为百分比模式，不过在图表中需要设置  userPercentValues(true)   才能起效，否则无效。
        // Value text is transparent, so percentages are computed but not visible on the ring.
        data.setValueTextColor(Color.TRANSPARENT);

        pieChart.setData(data);
        // Passing null clears any highlighted slice left from earlier data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Draws the same styled ring as setPieChart, with no legend, as a single full slice of 100 in
     * a fixed grey. The chart therefore keeps its shape when there is no record.
     */
    private void setPieChartEmptyData() {
        PieChart pieChart = binding.pieChart;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setCenterText("");
        pieChart.setCenterTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
        pieChart.setDrawSliceText(false);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setCenterTextSize(12f);
        pieChart.setRotationAngle(120f);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        Map<String, Float> parts = new HashMap<>();
        parts.put("empty",100f);


        ArrayList<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Float> entry : parts.entrySet()) {
            PieEntry data = new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString());
            entries.add(data);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);
        dataSet.setColor(Color.parseColor("#333435"));
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(data);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * For a record it fills the range, nap cards, segment list, totals, the three graded bars, the
     * score, the stage pie and the efficiency ratio. For null it hides those views and writes
     * placeholders. Both cases end by redrawing the bar chart through initBarChart.
     */
    private void showUi(SleepDataTb sleepDataTb) {
        if (sleepDataTb != null) {
            binding.llDurationView.setVisibility(View.VISIBLE);
            // The range text starts at the record's start time. Its end is the nap start time when
            // one is set, otherwise the end time. Example: start 23:10 and end 07:00 with no nap
            // start give "MM/dd 23:10 - MM/dd 07:00".
            String sleepEnd = DateUtils.formatDataTime(sleepDataTb.getStartTime() * 1000L, "MM/dd HH:mm");
            //睡眠主段结束时间
            long mainEnd = sleepDataTb.getNapStartTime() > 0 ? sleepDataTb.getNapStartTime() : sleepDataTb.getEndTime();
            //防止时间为负数
            mainEnd = Math.max(0, mainEnd * 1000L);
            // Negative seconds were raised to 0 just above, so the end never formats before time
            // zero.
            sleepEnd += " - " + DateUtils.formatDataTime(mainEnd, "MM/dd HH:mm");
            binding.tvDuration.setText(sleepEnd);
            binding.rvNapSleep.setVisibility(View.VISIBLE);
            //白天小睡卡片数据
            List<NapBean> naps = new ArrayList<>();
            //睡眠卡片数据
            List<SleepDataTb> sleepData = new ArrayList<>();
            //待合并的小睡数据
            List<SleepDataTb> mergeNap = new ArrayList<>();
            // Sums deep, light and movement minutes over every nap, whether merged or not, for the
            // nap total row.
            int totalSleep = 0;
            //将主睡眠数据添加进列表
            sleepData.add(sleepDataTb);
            // Merging rule: naps under 30 minutes (1800 s) gather in mergeNap. A short nap
            // starting more than 30 minutes after the last gathered one's end first flushes the
            // group as one segment. A nap of 30 minutes or more flushes any pending group and then
            // stands alone. Example: 13:00-13:20, 13:40-13:55 and 15:00-16:00 give one merged
            // segment built from the first two and one segment for the third.
            for (int i = 0; i < sleepDataTb.getNapList().size(); i++) {
                SleepDataTb nap = sleepDataTb.getNapList().get(i);
                // This card uses the nap's own range and is added only when the nap is long;
                // merged groups get their own card.
                NapBean napBean = new NapBean();
                napBean.setStartTime(nap.getStartTime() * 1000L);
                napBean.setEndTime(nap.getEndTime() * 1000L);
                //进行合并的逻辑
                //如果小于半小时
                if ((nap.getEndTime() - nap.getStartTime()) < 30 * 60) {
                    //列表不为空时 判断是否需要先将前面的数据单独添加
                    if (!mergeNap.isEmpty()) {
                        //获取列表最后一项 最后一项的结束时间到当前开始时间不超过半小时则合并到一起
                        SleepDataTb mergeTemp = mergeNap.get(mergeNap.size() - 1);
                        //比较最后一项的结束时间和当前的时间
                        long time = nap.getStartTime() - mergeTemp.getEndTime();
                        //前一个和后一个的间隔大于30分钟
                        if (time > 30 * 60) {
                            //将前面的添加到列表
                            NapBean napSpan = new NapBean();
                            // SleepDataViewNew.transSleepData combines the gathered naps into one
                            // record, and its range becomes the card.
                            SleepDataTb napSleep = SleepDataViewNew.transSleepData(mergeNap);
                            napSpan.setStartTime(napSleep.getStartTime() * 1000L);
                            napSpan.setEndTime(napSleep.getEndTime() * 1000L);
                            naps.add(napSpan);
                            //移除前一次的睡眠数据
                            SleepDataTb newSpan = new SleepDataTb();
                            newSpan.setStartTime(napSleep.getStartTime());
                            newSpan.setEndTime(napSleep.getEndTime());
                            newSpan.setSleepDetail(napSleep.getSleepDetail());
                            // A new segment copies the combined range and detail, and its
                            // sleepTime is deep plus light plus movement minutes. The segment
                            // click handler later reads that sum for nap positions.
                            int totalSpan = napSleep.getDeepTime() +  napSleep.getLightTime() + napSleep.getMovementTimes();
                            newSpan.setSleepTime(totalSpan);
                            sleepData.add(newSpan);
                            // Cleared before the current nap is added, so the current nap begins
                            // the next group.
                            mergeNap.clear();
                        }
                    }
                    // Added after any flush, so it either starts a new group or extends the open
                    // one.
                    mergeNap.add(nap);
                    // On the last nap no later pass would flush the group, so it is closed here. A
                    // long last nap takes the other branch, which already flushed.
                    if (i == sleepDataTb.getNapList().size() - 1) {
                        NapBean napSpan = new NapBean();
                        SleepDataTb napSleep = SleepDataViewNew.transSleepData(mergeNap);
                        napSpan.setStartTime(napSleep.getStartTime() * 1000L);
                        napSpan.setEndTime(napSleep.getEndTime() * 1000L);
                        naps.add(napSpan);
                        mergeNap.clear();
                        //清空前一次的睡眠数据
                        SleepDataTb newSpan = new SleepDataTb();
                        newSpan.setStartTime(napSleep.getStartTime());
                        newSpan.setEndTime(napSleep.getEndTime());
                        newSpan.setSleepDetail(napSleep.getSleepDetail());
                        int totalSpan = napSleep.getDeepTime() +  napSleep.getLightTime() + napSleep.getMovementTimes();
                        newSpan.setSleepTime(totalSpan);
                        sleepData.add(newSpan);
                    }
                } else {
                    //先将前一个替换
                    if (!mergeNap.isEmpty()) {
                        // The short naps gathered before this long one are flushed first, so
                        // segments and cards stay in time order.
                        NapBean napSpan = new NapBean();
                        SleepDataTb napSleep = SleepDataViewNew.transSleepData(mergeNap);
                        napSpan.setStartTime(napSleep.getStartTime() * 1000L);
                        napSpan.setEndTime(napSleep.getEndTime() * 1000L);
                        naps.add(napSpan);
                        mergeNap.clear();
                        //清空前一次的睡眠数据
                        SleepDataTb newSpan = new SleepDataTb();
                        newSpan.setStartTime(napSleep.getStartTime());
                        newSpan.setEndTime(napSleep.getEndTime());
                        newSpan.setSleepDetail(napSleep.getSleepDetail());
                        int totalSpan = napSleep.getDeepTime() +  napSleep.getLightTime() + napSleep.getMovementTimes();
                        newSpan.setSleepTime(totalSpan);
                        sleepData.add(newSpan);
                    }
                    // The long nap becomes a segment on its own. Its
                    // sleepTime is its deep, light and movement minutes.
                    SleepDataTb newSpan = new SleepDataTb();
                    newSpan.setStartTime(nap.getStartTime());
                    newSpan.setEndTime(nap.getEndTime());
                    newSpan.setSleepDetail(nap.getSleepDetail());
                    int totalSpan = nap.getDeepTime() +  nap.getLightTime() + nap.getMovementTimes();
                    newSpan.setSleepTime(totalSpan);
                    sleepData.add(newSpan);
                    // The long nap's card uses its own range built at the top of the loop.
                    naps.add(napBean);
                }
                //计算时间
                totalSleep += nap.getDeepTime() +  nap.getLightTime() + nap.getMovementTimes();

            }
            // Cards replace the adapter's whole list on each record.
            adapter.setList(naps);
            // Index 0 of TimeUtil.m2hm fills the hour text and index 1 the minute text. The hour
            // text and its unit are hidden when the hour part is not above zero.
            binding.tvNapH.setText(TimeUtil.m2hm(totalSleep)[0] + "");
            binding.tvNapM.setText(TimeUtil.m2hm(totalSleep)[1] + "");
            binding.tvNapH.setVisibility(TimeUtil.m2hm(totalSleep)[0] > 0 ? View.VISIBLE : View.GONE);
            binding.tvHNapUnit.setVisibility(TimeUtil.m2hm(totalSleep)[0] > 0 ? View.VISIBLE : View.GONE);
            // The nap total row and cards are hidden when the record has no naps, while the
            // segment list still shows the main record.
            binding.llNapDuration.setVisibility(sleepDataTb.getNapList().isEmpty() ? View.GONE : View.VISIBLE);
            binding.rvNapSleep.setVisibility(sleepDataTb.getNapList().isEmpty() ? View.GONE : View.VISIBLE);
            binding.sleepRvFragment.setVisibility(View.VISIBLE);
            // The check index is reset to 0 before the list is set, so the main record is marked
            // on every new day.
            napSegmentsAdapter.setCheckIndex(0);
            napSegmentsAdapter.setList(sleepData);
            binding.tvSleepTotalTitle.setText(R.string.sleep_duration);
            // With only the main record, the header depends on its start. A start before the
            // midnight of the shown day, from DateUtils.long2NoHMS, counts as night sleep.
            // Otherwise a start later than DateUtils.getTimeByDate of the start switches both
            // labels to nap text.
            if (sleepData.size() == 1) {
                long timeByDate = DateUtils.getTimeByDate(sleepData.get(0).getStartTime() * 1000L);
                if (sleepData.get(0).getStartTime() * 1000L < DateUtils.long2NoHMS(sleepTimeView)) {
                    binding.tvStatus.setText(R.string.night_sleep_duration);
                    binding.tvSleepTotalTitle.setText(R.string.sleep_duration);
                } else {
                    binding.tvStatus.setText(sleepData.get(0).getStartTime() * 1000L > timeByDate ? R.string.nap_duration_s : R.string.night_sleep_duration);
                    binding.tvSleepTotalTitle.setText(sleepData.get(0).getStartTime() * 1000L > timeByDate ? R.string.total_nap_time : R.string.sleep_duration);
                }
            }

            // This total adds awake time, unlike the position 0 sum in the segment click handler.
            // It becomes allHm and feeds the duration grade, efficiency and score.
            int remainMinutes = sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes() + sleepDataTb.getAwakeningDuration();
            allHm = TimeUtil.getHourAndMin(remainMinutes);
            binding.rlSleepTop.setVisibility(View.VISIBLE);
            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvH.setText(allHm[0] + "");
            binding.tvM.setText(allHm[1] + "");
            // Duration is graded against 480 minutes. Example: 420 minutes gives 0.875, which is
            // 87.5 %, so the progress is 87. Anything at 480 or more is capped at 100.
            int totalSleepMinutes = allHm[0] * 60 + allHm[1];
            float sleepRatio = totalSleepMinutes / 480f;
            float sleepPercent = sleepRatio * 100;
            int durationProgress = Math.min((int) sleepPercent, 100);
            // A new horizontal layout manager is set on the segment list on each record.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            binding.sleepRvFragment.setLayoutManager(layoutManager);
            // The hour number and its unit are hidden when the total is under one hour.
            binding.tvTypeH.setVisibility(allHm[0] == 0 ? View.GONE : View.VISIBLE);
            binding.tvTypeHUnit.setVisibility(allHm[0] == 0 ? View.GONE : View.VISIBLE);
            binding.tvTypeH.setText(allHm[0] + "");
            binding.tvTypeM.setText(allHm[1] + "");
            //隐藏提示
            binding.tvNoData.setVisibility(View.GONE);
            // The background of the sleep view is shown only while there is a record to draw.
            binding.sdvBg.setVisibility(View.VISIBLE);
            //设置数据
            binding.sdv.setData(sleepDataTb);
            binding.llSleepStartEnd.setVisibility(View.VISIBLE);
            // Both times use HH:mm in the default time zone on seconds multiplied by 1000.
            DateFormat dateFormat = new SimpleDateFormat("HH:mm");
            binding.tvFallingAsleep.setText(WordUtil.getString(R.string.falling_asleep) + " " + dateFormat.format(new Date(sleepDataTb.getStartTime() * 1000L)));
            binding.tvWakeUp.setText(WordUtil.getString(R.string.wake_up) + " " + dateFormat.format(new Date(sleepDataTb.getEndTime() * 1000L)));
            // Each stage is shown as "h hours m min" from its minutes.
            int[] deepHourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getDeepTime());
            binding.tvDeepH.setText(deepHourAndMin[0] + " " + getString(R.string.hours) + " " + deepHourAndMin[1] + " " + getString(R.string.min));
            // Refers to the same array as allHm, so totalSleepMinutesNew below equals
            // totalSleepMinutes.
            int[] sleepHourAndMin = allHm;
            int [] lightHourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getLightTime());
            binding.tvLightH.setText(lightHourAndMin[0] + " " + getString(R.string.hours) + " " + lightHourAndMin[1] + " " + getString(R.string.min));
            int[] remHourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getMovementTimes());
            binding.tvRemH.setText(remHourAndMin[0] + " " + getString(R.string.hours) + " " + remHourAndMin[1] + " " + getString(R.string.min));
            int[] wakeHourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getAwakeningDuration());
            binding.tvWakeH.setText(wakeHourAndMin[0] + " " + getString(R.string.hours) + " " + wakeHourAndMin[1] + " " + getString(R.string.min));
            //更新睡眠评估
            binding.pbSleepDurationAssess.setProgress(durationProgress);
            // The rating gets the uncapped percentage, so 500 minutes passes about 104.2 while the
            // bar stays at 100.
            binding.tvSleepDurationAssessStatus.setText(AppUtils.getRatingLevel(mContext, sleepPercent));
            binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C36));

            int deepSleepMinutes = deepHourAndMin[0] * 60 + deepHourAndMin[1];
            int totalSleepMinutesNew = sleepHourAndMin[0] * 60 + sleepHourAndMin[1];
            // Efficiency compares deep minutes with a quarter of the total. Example: 96 deep of
            // 480 total gives 96 / 120 = 80 %. A zero total with zero deep gives NaN, which casts
            // to 0. A zero total with some deep gives infinity, which the cap turns into 100.
            int sleepEfficiencyPercent = (int) ((float) deepSleepMinutes / (totalSleepMinutesNew * 0.25f) * 100f);
            sleepEfficiencyPercent = Math.min(sleepEfficiencyPercent, 100);
            binding.pbSleepEfficiencyAssess.setProgress(sleepEfficiencyPercent);
            binding.tvSleepEfficiencyAssessStatus.setText(AppUtils.getRatingLevel(mContext, sleepEfficiencyPercent));
            binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));
            //更新深睡眠评估
            // Deep sleep is scored against 120 minutes. Example: 90 min gives 75 %.
            float deepRatio = (float) deepSleepMinutes / 120f;
            // deepRatio is left uncapped because the score below uses it directly.
            float deepPercent = deepRatio * 100;
            int deepProgress = (int) Math.min(deepPercent, 100f); // 上限为100%
            binding.pbDeepSleepAssess.setProgress(deepProgress);
            // The rating receives the capped value, unlike the duration rating above.
            binding.tvDeepSleepAssessStatus.setText(AppUtils.getRatingLevel(mContext, deepProgress));
            binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C38));
            // The score gives up to 60 points for deep sleep and up to 40 for duration. Example:
            // 90 deep minutes (0.75) give 45 points and 420 total minutes (0.875) give 35, for 80
            // in all. Each part is capped before the two are added.
            int deepScore = (int) (deepRatio * 0.6f * 100); // 深睡眠得分（0-60分）
            int sleepScore = (int) (sleepRatio * 0.4f * 100); // 睡眠得分（0-40分）
            sleepScore = Math.min(sleepScore, 40); // 睡眠得分上限为40分
            deepScore = Math.min(deepScore, 60); // 深睡眠得分上限为60分
            // 计算总得分（0-100分）
            int totalScore = deepScore + sleepScore;
            // Both parts are non-negative when the minute values are, so the floor matters only
            // for negative inputs.
            if (totalScore < 0) {
                totalScore = 0;
            }
            binding.tvSleepScore.setText(totalScore+"");
            // The same score drives the ring progress, the emoji, the level text and the tip.
            binding.cvSleepScoreProgress.setProgress(totalScore);
            binding.ivEmote.setVisibility(View.VISIBLE);
            binding.ivEmote.setImageResource(AppUtils.getRatingSrc((float) totalScore));
            binding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, (float) totalScore));
            binding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, (float) totalScore));

            //睡眠统计计算

            int parts1Minute = deepHourAndMin[0] * 60 + deepHourAndMin[1]; // 深睡眠
            // Each stage is rebuilt from its hour and minute split into whole minutes.
            int parts2Minute = lightHourAndMin[0] * 60 + lightHourAndMin[1]; // 浅睡眠
            int parts3Minute = remHourAndMin[0] * 60 + remHourAndMin[1]; // REM睡眠
            int parts4Minute = wakeHourAndMin[0] * 60 + wakeHourAndMin[1]; // 清醒时间
            // Forms the denominator of the pie shares; it includes awake minutes.
            int totalParts = parts1Minute + parts2Minute + parts3Minute + parts4Minute;
            Map<String, Float> item = new HashMap<>();
            // Half a minute is added to each stage before dividing. Example: 90, 240, 60 and 30
            // minutes total 420, so deep becomes 90.5 / 420 * 100, about 21.5. A total of 0 makes
            // every share infinite.
            item.put("A_deep", (parts1Minute + 0.5f) / totalParts * 100);
            item.put("B_light", (parts2Minute + 0.5f) / totalParts * 100);
            item.put("C_rem", (parts3Minute + 0.5f) / totalParts * 100);
            item.put("D_awake", (parts4Minute + 0.5f) / totalParts * 100);
            // The pie has an empty centre text and no legend.
            setPieChart(binding.pieChart, item, "", false);

            // Divides the total with awake time by the record's sleepTime and caps the result at
            // 100 %. Example: 430 of 480 gives 89 %. A sleepTime of 0 gives infinity, which the
            // cap turns into 100.
            int actualSleep = (int) ((totalSleepMinutesNew / (float) sleepDataTb.getSleepTime()) * 100f);
            actualSleep = Math.min(actualSleep, 100);
            binding.tvSleepEfficiencyRatio.setText(actualSleep + "%");
        } else {
            //隐藏UI
            binding.llDurationView.setVisibility(View.GONE);
            binding.llNapDuration.setVisibility(View.GONE);
            binding.rvNapSleep.setVisibility(View.GONE);
            binding.sleepRvFragment.setVisibility(View.GONE);
            binding.rlSleepTop.setVisibility(View.GONE);
            binding.llTime.setVisibility(View.GONE);
            binding.tvSleepScore.setText("--");
            binding.cvSleepScoreProgress.setProgress(0);
            binding.ivEmote.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.sdvBg.setVisibility(View.GONE);
            binding.tvScoreStatus.setText(R.string.no_data_available);
            binding.tvScoreTip.setText(R.string.please_wear_ring_monitor_sleep);
            binding.pbSleepDurationAssess.setProgress(0);
            binding.tvSleepDurationAssessStatus.setText("- -");
            binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));
            //更新睡眠效率评估
            binding.pbSleepEfficiencyAssess.setProgress(0);
            binding.tvSleepEfficiencyAssessStatus.setText("- -");
            binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));
            //更新深睡眠评估
            binding.pbDeepSleepAssess.setProgress(0);
            binding.tvDeepSleepAssessStatus.setText("- -");
            binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));
            //隐藏睡眠统计
            binding.llSleepStartEnd.setVisibility(View.GONE);
            binding.tvDeepH.setText("--");
            binding.tvLightH.setText("--");
            binding.tvRemH.setText("--");
            binding.tvWakeH.setText("--");
            binding.tvTypeH.setText("--");
            binding.tvTypeM.setText("--");
            binding.tvSleepEfficiencyRatio.setText("--%");
            // The grey full ring replaces any earlier stage slices.
            setPieChartEmptyData();
        }
        //柱状图
        initBarChart(sleepDataTb);
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A device sync is requested, and then the stored day is reloaded and the spinner ended at
        // once, without waiting for the sync to finish.
        K6BlueTools.requestDataSYNC();
        ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
        binding.refreshLayout.finishRefresh();
    }

    /**
     * A time value of 2 shows the tooltip for a touched block; every other value hides it.
     * progress is in minutes, so the end is start + progress * 60000 ms. Example: start 23:10 with
     * 45 gives "23:10-23:55".
     */
    @Override
    public void onTouch(int time, String name, int progress, long start,float x) {
        if(time == 2){
            binding.llTouch.setVisibility(View.VISIBLE);
            String startTime = TimeUtil.long2String(start, "HH:mm");
            String endTime = TimeUtil.long2String(start + 60000 * progress, "HH:mm");
            binding.tvSleepType.setText(name);
            binding.tvSleepTypeTime.setText(startTime+"-"+endTime);
            TimeUtil.getHourAndMin(progress);
            // The cast expects the tooltip's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llTouch.getLayoutParams();
            // 设置新的边距
            layoutParams.leftMargin = (int) x-binding.llTouch.getWidth()/3;
            if(layoutParams.leftMargin < binding.llTouch.getWidth()/3){
                layoutParams.leftMargin = 0;
            }else if(layoutParams.leftMargin > DensityUtils.getDisplayMetrics().widthPixels-binding.llTouch.getWidth()*1.5){
                layoutParams.leftMargin = (int) ((int) x-binding.llTouch.getWidth()/1.3f);

            }
            // 应用新的布局参数
            binding.llTouch.setLayoutParams(layoutParams);
        }else{
            binding.llTouch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation is logged, and appOpening is sent only while the device link reports
        // connected.
        PointLog.logPoint("打开了睡眠详情页---->");
        if(K6BlueTools.isConnectOk()){
            K6BlueTools.appOpening();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again it reloads the day in sleepTimeView.
            // mPresenter may still be null at this point.
            if (mPresenter != null)
                ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000L);
            // Every time the fragment is shown again a direct reconnect is requested, whether or
            // not the presenter exists.
            K6BlueTools.reConnectDevDirect();
        }
    }


    /**
     * Turns off the description, dragging and scaling, hides the left axis and legend forms, then
     * configures the axes and loads the bars. This is rerun on each showUi call.
     */
    private void initBarChart(SleepDataTb sleepDataTb) {
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setDragEnabled(false);  //禁用拖动功能
        binding.barChart.setScaleEnabled(false); //禁用缩放
        binding.barChart.setExtraOffsets(-12f, 0.f, 0.f, 0.f);//设置偏移量，防止barChart最左侧文字超出屏幕

        Legend legend = binding.barChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);//隐藏线条说明
        legend.setEnabled(true);
        binding.barChart.getDescription().setEnabled(false);
        YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setEnabled(false);//隐藏左侧Y轴

        setAxis();
        setData(sleepDataTb);
    }

    /**
     * The x axis carries two category labels. The formatter truncates the value, so 0 and 0.3 read
     * as bed rest and 1 and 1.3 as sleep, while anything from 2 up prints nothing.
     */
    private void setAxis() {
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(2);//标签显示数量
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.parseColor("#99999A"));
        xAxis.setAxisLineColor(Color.parseColor("#99999A"));
        final String[] stringList = {WordUtil.getString(R.string.bed_rest), WordUtil.getString(R.string.tab_sleep)};
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                if (i < stringList.length) {
                    return stringList[i];

                } else {
                    return "";
                }
            }
        });
        //设置柱状图右侧Y轴信息
        YAxis rightAxis = binding.barChart.getAxisRight();

        // The right axis spans 0 to 720 minutes. Seven forced labels fall every 120 minutes, and
        // the formatter prints hours: blank at 0, then 2, 4, 6, 8, 10 and "h12" at the top.
        rightAxis.setAxisMaximum(720f);//右侧最大值
        rightAxis.setAxisMinimum(0f);//右侧最小值
        rightAxis.setTextColor(Color.parseColor("#99999A"));//Y轴刻度文字颜色
        rightAxis.setDrawGridLines(false);//设置不显示网格线


        rightAxis.setAxisLineColor(Color.parseColor("#99999A"));//坐标轴颜色

        rightAxis.setLabelCount(7,true);//Y轴上的标签数量
        if (AppUtils.isTabletDevice(mContext)) {
            rightAxis.setTextSize(16f);
        }
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0){
                    return "";
                } else if (value == 720) {
                    return "h" + ((int) (value / 60));
                } else {
                    return "" +  ((int) (value / 60));
                }
            }
        });



        //设置柱状图左侧Y轴信息
        YAxis leftAxis = binding.barChart.getAxisLeft();
        // The hidden left axis gets the same range so both bar sets share the scale.
        leftAxis.setAxisMaximum(720f);//左侧最大值
        leftAxis.setAxisMinimum(0f);//左侧最小值
        leftAxis.setTextSize(15f);
    }

    /**
     * User bars sit at x 0.3 (bed, sleepTime * 1.2) and 1.3 (sleep, deep + light + movement).
     * Reference bars from AppUtils.getSleepDurationByAge sit at 0 and 1. Example: a target of 480
     * draws 576 and 480. With width 0.2 and centres 0.3 apart, each pair stands side by side
     * without overlapping. A null record leaves only the reference set.
     */
    private void setData(SleepDataTb sleepDataTb) {
        int ageMinutes = AppUtils.getSleepDurationByAge();



        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();//主要数据
        if (sleepDataTb != null) {
            int  sleepT = sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes();
            int [] realSleep1HM = TimeUtil.getHourAndMin(sleepT);
            yValues1.add(new BarEntry(0.3f, sleepDataTb.getSleepTime() * 1.2f));
            // Sleep minutes are rebuilt from their hour and minute split.
            yValues1.add(new BarEntry(1.3f, realSleep1HM[0] * 60 + realSleep1HM[1]));

            BarDataSet rectDataSet1 = new BarDataSet(yValues1, "");
            rectDataSet1.setValueTextColor(Color.RED);
            rectDataSet1.setValueTextSize(15f);
            rectDataSet1.setDrawValues(false);
            rectDataSet1.setColor(Color.parseColor("#4870F3"));

            iBarDataSets.add(rectDataSet1);
        }


        ArrayList<BarEntry> yValues2 = new ArrayList<>();//展示背景色
        yValues2.add(new BarEntry(0, 1.2f * ageMinutes));
        yValues2.add(new BarEntry(1, ageMinutes));
        BarDataSet rectDataSet2 = new BarDataSet(yValues2, "");
        rectDataSet2.setDrawValues(false);
        rectDataSet2.setColor(Color.parseColor("#33C5FF"));
        iBarDataSets.add(rectDataSet2);
        BarData barData = new BarData(iBarDataSets);
        barData.setBarWidth(0.2F);
        binding.barChart.setData(barData);
        binding.barChart.invalidate();
    }

    /**
     * Reads allData as a day count at index 2 and then, from index 3, one block per day: a count
     * byte followed by 15 slots of 5 bytes each (a type byte and a 4-byte time through
     * ByteUtil.byte4ToInt). Each block is therefore 76 bytes. It fills k6_sleepData and returns
     * that same shared object.
     */
    public K6_sleepData realProcess(byte[] allData) { //所有数据

        byte[] pp = new byte[]{0x01,0x00,0x01,0x04,0x01,0x50,0x68,(byte)0xDD,0x69,0x02,(byte)0xB4,0x6D,(byte)0xDD,0x69,0x03,0x38,0x71,(byte)0xDD,0x69,0x04,(byte)0xD8,0x76,(byte)0xDD,0x69,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

        //忽略传入的数据，使用固定数据

        allData = pp;

        int number = allData[2]&0xFF;//一共几天的数据
        int start=3;//开始索引
        final int sleepMax = 15;//已知每次最多15个睡眠
        ArrayList<K6_Sleep> allK6Sleep = new ArrayList<>();
        for (int j=0;j<number;j++){
            int dateNumber = allData[start]&0xFF;
            start= start+1;
            byte[] date=new byte[4];
            // All 15 slots are always stepped over, so the next block starts 75 bytes later
            // whatever the count byte says.
            for (int i=0;i<sleepMax;i++){
                int type = allData[start] &0xFF;
                System.arraycopy(allData,start+1,date,0,4);
                int time = ByteUtil.byte4ToInt(date);
                K6_Sleep k6_sleep = new K6_Sleep(type,time);
                start=start+5;
                // Only the first dateNumber slots are kept, and only those within 72 hours of now.
                // time is in seconds and is widened to long before multiplying, so the millisecond
                // value does not overflow int.
                if (i < dateNumber ){
                    if  (System.currentTimeMillis() - (long)time * 1000L < 1000L * 60L * 60L * 72L ) {
                        allK6Sleep.add(k6_sleep);
                    }
                }
            }

        }


        // The shared record list and entry list are cleared first, so each call replaces the
        // previous result instead of adding to it.
        k6_sleepData.getK6SleepData().clear();
        k6_sleepData.getK6_sleeps().clear();
        k6_sleepData.setK6_sleeps(allK6Sleep);
        ArrayList<K6_Sleep> oneList = new ArrayList<>();
        // Type 1 opens a new group and drops any unfinished one, type 4 closes the group and turns
        // it into a record, and other types are appended. Example: types 1, 2, 3, 4 give one
        // record. Entries before the first type 1 go into the initial empty list.
        for (int i = 0; i < allK6Sleep.size(); i++) {
            K6_Sleep k6_sleep = allK6Sleep.get(i);
            if (k6_sleep.getSleepType() == 1) {
                oneList = new ArrayList<>();
                oneList.add(k6_sleep);
            } else if (k6_sleep.getSleepType() == 4) {
                oneList.add(k6_sleep);
                processSleepData(oneList);
                try {
                    // processSleepData appends to getK6SleepData, so the last element is the
                    // record just built and receives this group's raw entries.
                    if (k6_sleepData.getK6SleepData() != null && k6_sleepData.getK6SleepData().size()>0) {
                        k6_sleepData.getK6SleepData().get(k6_sleepData.getK6SleepData().size() - 1).setK6_sleeps(oneList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                oneList.add(k6_sleep);
            }
        }
        try {
            // The whole result is logged as JSON through Gson, and a failure there is only
            // printed.
            Lg.e("TYPE_SLEEP","睡眠数据2："+new Gson().toJson(k6_sleepData),true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return k6_sleepData;
    }

    /**
     * State shared by realProcess and processSleepData. It lives as long as this fragment instance
     * and is cleared at the start of each realProcess call.
     */
    private K6_sleepData k6_sleepData = new K6_sleepData();

    /**
     * 睡眠数据的拼装
     */
    private void processSleepData(ArrayList<K6_Sleep> oneList) {
        // Each interval between consecutive entries is credited to the earlier entry's type, with
        // type 1 counted as type 3. Type 3 adds to light, 2 to deep and 5 to movement; other types
        // appear only in the detail. Minutes are whole seconds divided by 60. Example: types 1, 2,
        // 4 at t, t+1200 and t+3000 give 20 light and 30 deep, a detail of [{"3":20},{"2":30}] and
        // a sleepTime of 50.
        if (oneList != null && oneList.size() > 0) {
            K6_sleepData oneSleepData = new K6_sleepData();//一个完整的睡眠数据
            int deepTime = 0;//深睡眠时长
            int lightTime = 0;//浅睡眠时长
            long sleepDay = 0;//属于哪天的睡眠
            long startTime = 0;//睡眠开始时间
            long endTime = 0;//睡眠结束时间
            int sleepTime = 0;//睡眠总时长
            long uploadTime = 0;//上传时间
            int movementTime = 0;//离线运动时长
            long start = 0;
            JSONArray sleepDetail = new JSONArray();//睡眠详情
            JSONArray originalJSONArray = new JSONArray();
            K6_Sleep k6_sleep1 = null;
            for (K6_Sleep k6_sleep : oneList) {
                // The first entry only fixes the start, in seconds and in milliseconds, and has no
                // interval of its own.
                if (k6_sleep1 == null) {
                    k6_sleep1 = k6_sleep;
                    start = k6_sleep.getSleepTime() * 1000L;
                    startTime = k6_sleep.getSleepTime();
                    continue;
                }
                int type = k6_sleep1.getSleepType();
                if (type == 1)
                    type = 3;
                int allTime = k6_sleep.getSleepTime() - k6_sleep1.getSleepTime();
                int time = allTime / 60;//分钟
                if (type == 3) {//浅睡
                    lightTime += time;
                } else if (type == 2) {//深睡
                    deepTime += time;
                } else if (type == 5) {
                    movementTime += time;//离线运动
                }
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put(type + "", time);
                    sleepDetail.put(jsonObject1);
                } catch (JSONException ignored) {
                }
                // End time and total are set only when a later entry is type 4. Without one they
                // stay 0.
                if (k6_sleep.getSleepType() == 4) {
                    endTime = k6_sleep.getSleepTime();
                    long end = k6_sleep.getSleepTime() * 1000L;
                    long all = end - start;
                    sleepTime = (int) (all / 1000 / 60);
                }
                JSONObject jsonObject2 = new JSONObject();//原始数据
                try {
                    // The raw detail pairs the earlier entry's type with the later entry's time in
                    // milliseconds.
                    jsonObject2.put(type + "", k6_sleep.getSleepTime() * 1000L);
                    originalJSONArray.put(jsonObject2);
                } catch (JSONException ignored) {

                }
                k6_sleep1 = k6_sleep;

            }
            oneSleepData.setDeepTime(deepTime);
            oneSleepData.setLightTime(lightTime);
            oneSleepData.setStartTime(startTime);
            oneSleepData.setEndTime(endTime);

            oneSleepData.setSleepTime(sleepTime);
            oneSleepData.setMovementTime(movementTime);
            oneSleepData.setSleepDetail(sleepDetail.toString());
            oneSleepData.setOriginalSleepDetail(originalJSONArray.toString());
            // uploadTime is never changed in the loop, so it is stored as 0.
            oneSleepData.setUploadTime(uploadTime);
            //睡眠结束时间早于 当日20:00 属于当天
            if (oneSleepData.getEndTime() * 1000L < TimeUtil.long2longDayStart(oneSleepData.getEndTime() * 1000L) + (1000L * 60L * 60L * 20L) &&
                    oneSleepData.getEndTime() * 1000L >= TimeUtil.long2longDayStart(oneSleepData.getEndTime() * 1000L) - (1000L * 60L * 60L * 2L)) {
                // An end before 20:00 assigns the record to the day the sleep ends on, stored in
                // seconds. Example: an end at 07:00 stays on that day.
                sleepDay = TimeUtil.long2longDayStart(oneSleepData.getEndTime() * 1000L) / 1000L;
                oneSleepData.setSleepDay(sleepDay);
            } else if (oneSleepData.getEndTime() * 1000L >= TimeUtil.long2longDayStart(oneSleepData.getEndTime() * 1000L) + (1000L * 60L * 60L * 20L)) {
                //大于 今日20:00 属于+1 天
                sleepDay = (TimeUtil.long2longDayStart(oneSleepData.getEndTime() * 1000L + (1000L * 60L * 60L * 24L)));
                // An end at or after 20:00 moves the record to the next day's start. Example: an
                // end at 21:30 belongs to the following day.
                oneSleepData.setSleepDay(sleepDay / 1000L);
            }
            // Each record is tagged with the address reported by the Bluetooth proxy at the moment
            // it is built.
            oneSleepData.setDevId(BleFactory.getInstance().getK6Proxy().getBlueAddress());
            // The record is added to the shared list that realProcess reads right after this call.
            k6_sleepData.getK6SleepData().add(oneSleepData);
        }
    }
}
