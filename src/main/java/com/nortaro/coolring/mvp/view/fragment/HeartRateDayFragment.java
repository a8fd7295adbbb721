/*
 * Shows one day of heart-rate readings as a line chart over the minutes of the day (0–1439)
 * against a fixed 0–200 scale, plus max/avg/min figures and the value at a selected point.
 * initData configures the chart, calendar and buttons, then asks the presenter to load today; the
 * presenter calls back into invalidateLineChart, updateUi and showCurrentValue. Taps and drags
 * highlight points, and the value-selected listener turns the chosen entry into the time/value
 * labels. The isFirstStart flag, set on each day change and cleared by showCurrentValue, picks
 * which of two overlay rows appears. The check button opens a measurement screen only when the
 * ring is connected, not charging and above 5 battery.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.HeartEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentHeartRateDayBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.HeartRateDayPresenter;
import com.nortaro.coolring.mvp.view.activity.DetectionNoteActivity;
import com.nortaro.coolring.mvp.view.activity.HeartRateIntroductionActivity;
import com.nortaro.coolring.mvp.view.activity.RealMeasuringActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 心率等详情
 */
public class HeartRateDayFragment extends MultipleFragment<HeartRateDayPresenter<IHeartRateDayView>, IHeartRateDayView>
        implements IHeartRateDayView {

    /**
     * Set in createView and dereferenced by every other UI method, so createView must run before
     * initData or any presenter callback.
     */
    private FragmentHeartRateDayBinding heartRateDayBinding;


    /**
     * When true, the next non-zero value shown goes to the default row (llOpDefault) instead of
     * llOp. It starts true, is reset on every calendar change and is cleared after each
     * showCurrentValue call.
     */
    private boolean isFirstStart = true;

    @Override
    public final BaseFmPresenter createPresenter() {
        // The presenter receives this fragment as its view; its heartEntrys list is read later for
        // the default highlight and nearest-point lookup.
        return new HeartRateDayPresenter<>(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        /**
         * default value
         */
        heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        // Passes the heart-rate intro text with a limit of 2 and a padded "see more >" suffix in
        // colour C183 to the shared collapsible-text helper.
        AppUtils.toggleEllipsize(mContext,
                heartRateDayBinding.tvCollapsible,
                2,
                WordUtil.getString(R.string.hr_intro_new),
                "    " + WordUtil.getString(R.string.see_more) + " >",
                R.color.C183);

        // Chart axes and listeners are set up before the first load so data arriving from the
        // presenter lands on a configured chart.
        initLineChart();
        initCalendar();
        initActions();

        // Load today's heart data.
        presenter.loadDayHeart(System.currentTimeMillis());
    }

    @Override
    public final View createView() {
        // The layout is inflated with no parent; the base fragment attaches the returned root.
        heartRateDayBinding = FragmentHeartRateDayBinding.inflate(getLayoutInflater());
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
    public void invalidateLineChart(LineData data, int maxIndex) {
        // Clearing first drops the old data and highlight before the new day's set is applied;
        // notifyDataSetChanged recomputes ranges for it.
        heartRateDayBinding.lineChart.clear();
        heartRateDayBinding.lineChart.setData(data);
        heartRateDayBinding.lineChart.notifyDataSetChanged();
        // 默认高亮最后一个点位
        if (presenter != null && presenter.heartEntrys != null && !presenter.heartEntrys.isEmpty()) {
            // The last element of presenter.heartEntrys is assumed to match the last plotted point
            // of data set 0.
            Entry entry = presenter.heartEntrys.get(presenter.heartEntrys.size() - 1);
            Highlight highlight = new Highlight(entry.getX(), entry.getY(), 0);
            // Passing false highlights without firing the value-selected listener, so the time and
            // value labels are not updated by this call.
            heartRateDayBinding.lineChart.highlightValue(highlight, false);
        }
        heartRateDayBinding.lineChart.invalidate();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCurrentValue(int num, String time) {
        /**
         * 默认每次切换日期的时候是第一次启动，展示最后一个点位没有按钮
         * 如果手动触摸就展示按钮，并且关闭标志位
         */
        heartRateDayBinding.tvStartTime.setText(time);
        // Both the normal and default rows show the same time; the default row is hidden here and
        // only re-shown below for a first non-zero value.
        heartRateDayBinding.tvDefaultStartTime.setText(time);
        heartRateDayBinding.llOpDefault.setVisibility(View.INVISIBLE);

        /**
         * 根据心率是否为零，配置不同的视图状态
         */
        if (num == 0) {
            // A zero reading means no measurement: both rows stay hidden regardless of
            // isFirstStart and placeholders are shown instead of a number.
            heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
            heartRateDayBinding.tvHeart.setVisibility(View.GONE);
            heartRateDayBinding.tvHeart.setText("--");
            heartRateDayBinding.tvDefaultHeart.setText("-- ");
            heartRateDayBinding.tvHeartSub.setText("--" + getString(R.string.times_minute));
        } else {
            heartRateDayBinding.tvHeart.setText(String.valueOf(num));
            heartRateDayBinding.tvDefaultHeart.setText(num + " ");
            heartRateDayBinding.tvHeart.setVisibility(View.VISIBLE);
            heartRateDayBinding.tvHeartSub.setText(R.string.times_minute);
            // Example: after a day change isFirstStart is true, so the first non-zero value (e.g.
            // 72) shows in the default row; a later touch-driven call finds it false and shows
            // llOp.
            if (isFirstStart) {
                heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
                heartRateDayBinding.llOpDefault.setVisibility(View.VISIBLE);
            } else {
                heartRateDayBinding.llOp.setVisibility(View.VISIBLE);
                heartRateDayBinding.llOpDefault.setVisibility(View.INVISIBLE);
            }
        }

        // Cleared even when num is 0, so a zero first value also uses up the first-display state.
        isFirstStart = false;
    }

    @Override
    public void updateScatterPlot(List<HeartRVDataTb> dataList) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUi(HeartDataTb model) {

        // Each of max, avg and min follows one rule: 0 renders as "--" plus the unit, anything
        // else as the number plus the unit, e.g. 72 becomes "72" followed by the unit text.
        if (model.getMaxHeart() == 0) {
            heartRateDayBinding.tvMaxHeart.setText("--" + getString(R.string.times_minute));
        } else {
            heartRateDayBinding.tvMaxHeart.setText(model.getMaxHeart() + getString(R.string.times_minute));
        }

        if (model.getAvgHeart() == 0) {
            heartRateDayBinding.tvAvgHeart.setText("--" + getString(R.string.times_minute));
        } else {
            heartRateDayBinding.tvAvgHeart.setText(model.getAvgHeart() + getString(R.string.times_minute));
        }

        if (model.getMinHeart() == 0) {
            heartRateDayBinding.tvMinHeart.setText("--" + getString(R.string.times_minute));
        } else {
            heartRateDayBinding.tvMinHeart.setText(model.getMinHeart() + getString(R.string.times_minute));
        }

    }

    /**
     * 拖动时高亮手指所在位置的点位
     */
    private void bindChartSlideHighlight() {
        heartRateDayBinding.lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no data the event is left untouched for the chart's own handling.
                if (heartRateDayBinding.lineChart.getData() == null
                        || heartRateDayBinding.lineChart.getData().getEntryCount() == 0) {
                    return false;
                }

                int action = event.getAction();

                switch (action) {
                    // While the finger is down, the parent is told not to intercept so a scrolling
                    // container does not steal the drag; highlighting with true fires
                    // onValueSelected, which updates the labels.
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 请求父容器不要拦截触摸事件 (解决滑动冲突)
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        // 获取当前手指位置对应的 Highlight 对象
                        Highlight highlight = heartRateDayBinding.lineChart.getHighlightByTouchPoint(event.getX(),
                                event.getY());

                        if (highlight != null) {
                            // 第二个参数 true 表示触发 OnChartValueSelectedListener 回调
                            heartRateDayBinding.lineChart.highlightValue(highlight, true);
                        }
                        break;

                    // On release or cancel the parent regains the right to intercept.
                    case MotionEvent.ACTION_UP:
                        // 离开屏幕后请求恢复父容器的拦截权限
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // 返回 false 让图表继续处理事件
                return false;
            }
        });
    }

    /**
     * 手动查找距离 X 最近的 Entry
     */
    private Entry findNearestEntryByX(float touchX) {
        // Returns null when there is no presenter or no entries to search.
        if (presenter == null || presenter.heartEntrys == null || presenter.heartEntrys.isEmpty()) {
            return null;
        }

        // Linear scan from the first entry; strict less-than keeps the earlier entry on ties, e.g.
        // entries at x 10 and 20 with touch 15 both differ by 5, so x 10 is returned.
        Entry closest = presenter.heartEntrys.get(0);
        float minDiff = Math.abs(closest.getX() - touchX);

        for (Entry e : presenter.heartEntrys) {
            float diff = Math.abs(e.getX() - touchX);
            if (diff < minDiff) {
                minDiff = diff;
                closest = e;
            }
        }
        return closest;
    }

    private void initCalendar() {

        heartRateDayBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int dir, long startTime, long endTime) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Builds today's midnight by feeding year, month and day from c2ymd into ymd2Date,
                // giving the value compared with startTime.
                long currentData = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1],
                        TimeUtil.c2ymd(calendar)[2]).getTime();

                // The next arrow is hidden only when startTime equals today's midnight exactly, so
                // the selector must report day-start timestamps.
                heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(startTime == currentData ?
                        View.INVISIBLE : View.VISIBLE);

                // Resetting the flag makes the first value shown for the new day use the default
                // row.
                isFirstStart = true;
                // Only startTime is used to pick the day; dir and endTime are ignored here.
                presenter.loadDayHeart(startTime);

            }
        });

        heartRateDayBinding.includeCalender.csvCalender.setOnSelectDateListener(new CalenderSelectorView.OnSelectDateListener() {
            @Override
            public void onSelectDate() {
                // Tapping the date label routes to showDateDialog.
                HeartRateDayFragment.this.showDateDialog();
            }
        });
    }

    private void initActions() {

        heartRateDayBinding.rlUnderstandingHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HeartRateIntroductionActivity.class);
            }
        });

        /**
         * 跳转检测
         */
        heartRateDayBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three gates run in order, each showing its own message and returning: device
                // connected, not charging, battery above 5.
                if (!K6BlueTools.isConnectOk()) {
                    AppUtils.showUnconnectedDevDialog(mContext);
                    return;
                }

                // When no battery info has been received the charging check is skipped.
                if (AppUtils.battery_info != null && AppUtils.battery_info.isChargerStatus()) {
                    ToastUtil.showToast(R.string.charging_cannot_used);
                    return;
                }

                // The stored battery level is a string parsed to an int; "5" is blocked and "6"
                // passes.
                if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 5) {
                    ToastUtil.showToast(R.string.battery_low_tip);
                    return;
                }

                // 是否先进入检测说明页
                boolean showWarning = SPUtils.getBoolean("CHENCK_TIME_VIEW", true);
                Intent intent;
                // The note page is shown first until the CHENCK_TIME_VIEW preference is stored as
                // false; with no stored value it defaults to true.
                if (showWarning) {
                    // 进入说明页
                    intent = new Intent(getContext(), DetectionNoteActivity.class);
                } else {
                    // 直接进入量测页
                    intent = new Intent(getContext(), RealMeasuringActivity.class);
                }
                // Both target activities receive CHECKTYPE 0.
                intent.putExtra("CHECKTYPE", 0);
                getContext().startActivity(intent);
            }
        });
    }

    private void initLineChart() {
        heartRateDayBinding.lineChart.setDrawGridBackground(false);
        heartRateDayBinding.lineChart.setTouchEnabled(true);      // 必须开启，否则无法接收手势高亮
        // Dragging and every zoom mode are off so the full day always stays in view; touch stays
        // on only for highlighting.
        heartRateDayBinding.lineChart.setDragEnabled(false);
        heartRateDayBinding.lineChart.setScaleEnabled(false);
        heartRateDayBinding.lineChart.setScaleXEnabled(false);
        heartRateDayBinding.lineChart.setScaleYEnabled(false);
        heartRateDayBinding.lineChart.setPinchZoom(false);
        heartRateDayBinding.lineChart.setDoubleTapToZoomEnabled(false); // 屏蔽双击缩放

        // Auto-scaling is off so the fixed 0–200 Y range and 0–1439 X range hold whatever the
        // data.
        heartRateDayBinding.lineChart.setAutoScaleMinMaxEnabled(false);
        heartRateDayBinding.lineChart.setHighlightPerTapEnabled(true);   // 核心：开启点击选中
        heartRateDayBinding.lineChart.setHighlightPerDragEnabled(true);  // 核心：开启拖动选中

        heartRateDayBinding.lineChart.getDescription().setEnabled(false);
        heartRateDayBinding.lineChart.setDrawBorders(false);
        heartRateDayBinding.lineChart.setBorderColor(Color.TRANSPARENT);

        // An empty string keeps the chart blank while there is no data.
        heartRateDayBinding.lineChart.setNoDataText("");
        Legend l = heartRateDayBinding.lineChart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.EMPTY);

        // Only the left axis is drawn.
        heartRateDayBinding.lineChart.getAxisRight().setEnabled(false);

        initXAxis();
        initYAxis();
        initChartSelectListener();
        bindChartSlideHighlight();
    }

    private void initXAxis() {
        XAxis xAxis = heartRateDayBinding.lineChart.getXAxis();

        xAxis.setTextColor(getResources().getColor(R.color.C163));
        xAxis.setAxisLineColor(getResources().getColor(R.color.C211));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // The X range covers the 1440 minutes of a day, indexed 0 to 1439.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(1439f);
        xAxis.setGranularity(60f); // 设置最小间距为 60 分钟

        xAxis.setCenterAxisLabels(false);

        // 强制显示 5 个 Label
        xAxis.setLabelCount(5, true);

        // 防止第一个和最后一个 Label 被截断
        xAxis.setAvoidFirstLastClipping(true);

        // Tablets get larger axis text than phones.
        if (AppUtils.isTabletDevice(mContext)) {
            xAxis.setTextSize(28f);
        } else {
            xAxis.setTextSize(10f);
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With the forced label count of 5 over 0–1439 the step is 359.75, so labels fall
                // at 0, 359.75, 719.5, 1079.25 and 1439; the int cast turns them into 0, 359, 719,
                // 1079 and 1439, exactly the indexes matched here. Any other value gets an empty
                // label.
                int index = (int) value;
                // 值小于 1 时显示 00:00
                if (index < 1) return "00:00";
                if (index == 359) return "06:00";
                if (index == 719) return "12:00";
                if (index == 1079) return "18:00";
                if (index == 1439) return "23:59";
                return "";
            }
        });
    }

    private void initYAxis() {
        YAxis yAxis = heartRateDayBinding.lineChart.getAxisLeft();
        yAxis.setAxisLineColor(getResources().getColor(R.color.transparent));

        yAxis.setGridColor(getResources().getColor(R.color.C211));

        yAxis.enableGridDashedLine(5f, 10f, 0f);

        yAxis.setTextColor(getResources().getColor(R.color.C163));

        // With min 0, max 200 and 6 forced labels the step is 40, giving 0, 40, 80, 120, 160 and
        // 200.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(200f);
        yAxis.setSpaceBottom(0f);
        yAxis.setSpaceTop(12f);
        yAxis.setLabelCount(6, true);
        if (AppUtils.isTabletDevice(mContext)) {
            yAxis.setTextSize(28f);
        } else {
            yAxis.setTextSize(12f);
        }

        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The zero label is blanked so the baseline carries no number.
                if (value == 0f) {

                    return "";
                }

                return String.valueOf((int) value);
            }
        });
    }

    private void initChartSelectListener() {
        heartRateDayBinding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A null entry leaves the labels unchanged.
                if (e == null) return;
                try {
                    if (e instanceof HeartEntry) {
                        HeartEntry he = (HeartEntry) e;
                        // HeartEntry carries its own time text in mHeartDate, which is shown
                        // beside the rounded-down value.
                        showCurrentValue((int) he.getY(), he.mHeartDate);
                    } else {
                        // 如果不是 HeartEntry，进行最近点匹配
                        Entry nearest = findNearestEntryByX(e.getX());
                        if (nearest instanceof HeartEntry) {
                            HeartEntry he = (HeartEntry) nearest;
                            showCurrentValue((int) he.getY(), he.mHeartDate);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception is printed and swallowed, so a failed selection leaves the
                    // previous labels in place.
                    ex.printStackTrace();
                }
            }

            // Deselecting keeps the last shown value.
            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Called from the calendar's date-label tap; the body is empty.
     */
    private void showDateDialog() {

    }
}
