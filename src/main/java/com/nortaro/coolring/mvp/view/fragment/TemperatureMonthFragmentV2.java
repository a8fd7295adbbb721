/*
 * Shows one month of temperature data as a bar chart (TemperatureMonthBarChartV2) with a summary
 * header above it. initView wires three inputs: the calendar selector, the chart, and a shared
 * LiveData that can jump to a given time. Each input sets the chart's month start, asks the chart
 * to load through getTempBase, and clears the header text. Results come back through setDataList
 * from the presenter and through onCharData when a bar is selected. Both format values in the unit
 * that initView reads once, and onStart always resets the chart to the current month.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import helper.ListHelper;
import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.TempEntryV2;
import com.nortaro.coolring.databinding.FragmentTemperatureDayV2Binding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.TempCardViewPresenterV2;
import com.nortaro.coolring.mvp.view.activity.TempIntroductionActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ITempDayView;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.TemperatureMonthBarChartV2;

import java.util.List;

/**
 * One instance is both the presenter's ITempDayView and the chart's TempDataListener, so list
 * updates and bar selections both write to the same header views.
 */
public class TemperatureMonthFragmentV2 extends MultipleFragment<TempCardViewPresenterV2<ITempDayView>, ITempDayView> implements ITempDayView, TemperatureMonthBarChartV2.TempDataListener<Entry> {

    /**
     * Set in createView and used unguarded by every other method, so createView must run before
     * anything else touches the views.
     */
    private FragmentTemperatureDayV2Binding temperatureMonthBinding;

    /**
     * Built in initView; onStart uses it without a null check, so it relies on initView having
     * already run.
     */
    private TemperatureMonthBarChartV2 temperatureMonthBarChart;

    /**
     * 0 shows Celsius and any other value shows Fahrenheit; only initView assigns it, so a unit
     * change takes effect only when the view is initialised again.
     */
    private int unit;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenterV2<>(this);
    }

    @Override
    public final View createView() {
        temperatureMonthBinding = FragmentTemperatureDayV2Binding.inflate(getLayoutInflater());
        return temperatureMonthBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        String temp = WordUtil.getString(R.string.temp_intro_v2);
        String more = "  " + WordUtil.getString(R.string.see_more) + " >";
        // The intro text and a "see more >" suffix are handed to AppUtils.toggleEllipsize with 2
        // and colour C183.
        AppUtils.toggleEllipsize(mContext, temperatureMonthBinding.tvCollapsible, 2, temp, more, R.color.C183);

        temperatureMonthBinding.tvTabTip.setVisibility(View.GONE);
        temperatureMonthBinding.llPbView.setVisibility(View.GONE);
        temperatureMonthBinding.llStateTip.setVisibility(View.GONE);

        // Passing this as the listener is what routes bar selections back into onCharData.
        temperatureMonthBarChart = new TemperatureMonthBarChartV2(mContext, temperatureMonthBinding.bcDayTemp, temperatureMonthBinding.gestureRollView, this);

        // 2 selects month mode on the calendar selector
        temperatureMonthBinding.includeCalender.csvCalender.setType(2);
        // Only startTime is used, both as the month start and as the load time; the header is
        // cleared so the previous month's selection does not stay on screen.
        temperatureMonthBinding.includeCalender.csvCalender.setListener((type, startTime, endTime) -> {
            setMonthDate(startTime);
            temperatureMonthBarChart.getTempBase(startTime);
            temperatureMonthBinding.tvStartTime.setText("");
            temperatureMonthBinding.tvTempValue.setText("");
            temperatureMonthBinding.tvTempUnit.setText("");
        });

        temperatureMonthBinding.rlUnderstandingTemp.setOnClickListener(view1 -> {
            openActivity(TempIntroductionActivity.class);
        });

        // 0 means no pending request. After handling a time, the value is posted back to 0 so that
        // observing again later does not replay the same jump. The month start is derived with
        // long2longStart, while getTempBase receives the raw time.
        MyLiveData.getInstance().tempDayLiveData.observe(this, e -> {
            if (e == 0L) return;
            temperatureMonthBinding.includeCalender.csvCalender.setTime(e);
            setMonthDate(TimeEnum.MONTH.long2longStart(e));
            temperatureMonthBarChart.getTempBase(e);
            temperatureMonthBinding.tvStartTime.setText("");
            temperatureMonthBinding.tvTempValue.setText("");
            temperatureMonthBinding.tvTempUnit.setText("");
            MyLiveData.getInstance().tempDayLiveData.postValue(0L);
        });

        // Unless a stored value exists, the default is 1 when the app language is English and 0
        // otherwise; setTempUnit must follow so the scale labels match the unit.
        unit = SPUtils.getInt("YDUnitTemperatureKey", !LanguageUtils.isEn(MyApplication.getInstance()) ? 0 : 1);
        setTempUnit();
    }

    @Override
    public void updateUi(TemperatureDataTb dataTb) {

    }

    @Override
    public void setDataList(List<TemperatureDayDataTb> list) {
        // Five toggles keyed on emptiness: the header, chart and gesture view show data, or the
        // two placeholders appear instead.
        temperatureMonthBinding.llTopContainer.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureMonthBinding.topEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        temperatureMonthBinding.bcDayTemp.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureMonthBinding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        temperatureMonthBinding.gestureRollView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        if (!list.isEmpty()) {
            // If the helper returns null, a fresh TemperatureDayDataTb takes its place and goes
            // through the same tempMonth check.
            TemperatureDayDataTb entry = ListHelper.getFromEnd(1, list);
            if (entry == null) entry = new TemperatureDayDataTb();
            // A tempMonth of 0 counts as no reading. The header text is cleared and the status
            // text and colour are left as they were.
            if (entry.getTempMonth() == 0) {
                temperatureMonthBinding.tvStartTime.setText("");
                temperatureMonthBinding.tvTempValue.setText("");
                temperatureMonthBinding.tvTempUnit.setText("");
                return;
            }
            // The exact value -0.1111f is replaced by 0.0 before formatting, so it displays as 0.0
            // and is classified like zero.
            if (entry.getTempValue() == -0.1111f) entry.setTempValue(0.0f);
            if (unit == 0) {
                // Positive values get an explicit plus: 0.3 shows "+0.3", -0.2 shows "-0.2", 0.0
                // shows "0.0". In the Fahrenheit branch the sign test still uses the Celsius
                // value, before ArithUtil.getFahrenheit2 converts it.
                temperatureMonthBinding.tvTempValue.setText(entry.getTempValue() > 0.0f ? "+" + entry.getTempValue() : entry.getTempValue() + "");
            } else {
                temperatureMonthBinding.tvTempValue.setText(entry.getTempValue() > 0.0f ? "+" + ArithUtil.getFahrenheit2(entry.getTempValue()) : ArithUtil.getFahrenheit2(entry.getTempValue()) + "");
            }
            // Unlike onCharData, this path leaves the progress segments as they are.
            temperatureMonthBinding.tvStatus.setText(presenter.getStateByValue(entry.getTempValue()));
            temperatureMonthBinding.tvStatus.setTextColor(getContext().getColor(presenter.getColorByValue(entry.getTempValue())));
            temperatureMonthBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
        }
    }

    @Override
    public void invalidateLineChart(LineData data, int timeType) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, any month chosen by the calendar or the LiveData is
        // replaced by the current month.
        temperatureMonthBarChart.setMonthStart(TimeEnum.MONTH.long2longStart(System.currentTimeMillis()));
        temperatureMonthBarChart.getTempBase(System.currentTimeMillis());
    }

    @Override
    public void onCharData(Entry entry) {
        // Assumes the chart only delivers TempEntryV2; any other Entry type would throw
        // ClassCastException here.
        TemperatureDayDataTb entryTemp = ((TempEntryV2) entry).dataDayTb;
        if (entryTemp == null || entryTemp.getTempMonth() == 0) return;
        // A bar height of 0 means no reading: the placeholder shows and the previous header text
        // stays in place underneath it.
        if (entry.getY() == 0) {
            temperatureMonthBinding.llTopContainer.setVisibility(View.GONE);
            temperatureMonthBinding.topEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        temperatureMonthBinding.llTopContainer.setVisibility(View.VISIBLE);
        temperatureMonthBinding.topEmptyView.setVisibility(View.GONE);
        temperatureMonthBinding.tvStartTime.setVisibility(View.VISIBLE);
        // Day of measurement as month and day, for example "03.07".
        temperatureMonthBinding.tvStartTime.setText(TimeUtil.long2String(entryTemp.getMeasureDay(), "MM.dd"));
        if (entryTemp.getTempValue() == -0.1111f) entryTemp.setTempValue(0.0f);
        if (unit == 0) {
            temperatureMonthBinding.tvTempValue.setText(entryTemp.getTempValue() > 0.0f ? "+" + entryTemp.getTempValue() : entryTemp.getTempValue() + "");
        } else {
            temperatureMonthBinding.tvTempValue.setText(entryTemp.getTempValue() > 0.0f ? "+" + ArithUtil.getFahrenheit2(entryTemp.getTempValue()) : ArithUtil.getFahrenheit2(entryTemp.getTempValue()) + "");
        }
        temperatureMonthBinding.tvStatus.setText(presenter.getStateByValue(entryTemp.getTempValue()));
        temperatureMonthBinding.tvStatus.setTextColor(getContext().getColor(presenter.getColorByValue(entryTemp.getTempValue())));
        // Always gets the Celsius value, because the thresholds in setProgressState are in Celsius
        // whatever unit is displayed.
        setProgressState(entryTemp.getTempValue());
        temperatureMonthBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
    }

    /**
     * Resets all five segments to grey (C154) and hides their markers, then highlights one.
     * Traces: -1.2 gives 1, -1.0 gives 2, -0.5 and 0.5 give 3, 1.0 gives 4, 1.5 gives 5. NaN fails
     * every comparison and lands in 5. The outer segments use C199, the next pair C198, and the
     * middle C200.
     */
    private void setProgressState(float temp) {
        temperatureMonthBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureMonthBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureMonthBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureMonthBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureMonthBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureMonthBinding.ivTriangleI1.setVisibility(View.GONE);
        temperatureMonthBinding.ivTriangleI2.setVisibility(View.GONE);
        temperatureMonthBinding.ivTriangleI3.setVisibility(View.GONE);
        temperatureMonthBinding.ivTriangleI4.setVisibility(View.GONE);
        temperatureMonthBinding.ivTriangleI5.setVisibility(View.GONE);
        if (temp < -1.0f) {
            temperatureMonthBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureMonthBinding.ivTriangleI1.setVisibility(View.VISIBLE);
        } else if (temp < -0.5f) {
            temperatureMonthBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureMonthBinding.ivTriangleI2.setVisibility(View.VISIBLE);
        } else if (temp >= -0.5f && temp <= 0.5f) {
            temperatureMonthBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C200));
            temperatureMonthBinding.ivTriangleI3.setVisibility(View.VISIBLE);
        } else if (temp > -0.5f && temp <= 1.0f) {
            temperatureMonthBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureMonthBinding.ivTriangleI4.setVisibility(View.VISIBLE);
        } else {
            temperatureMonthBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureMonthBinding.ivTriangleI5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the four boundary labels between the five segments; the Celsius text matches the -1.0,
     * -0.5, +0.5 and +1.0 thresholds that setProgressState tests.
     */
    private void setTempUnit() {
        if (unit == 0) {
            temperatureMonthBinding.tvT1.setText("-1.0ºC");
            temperatureMonthBinding.tvT2.setText("-0.5ºC");
            temperatureMonthBinding.tvT3.setText("+0.5ºC");
            temperatureMonthBinding.tvT4.setText("+1.0ºC");
        } else {
            temperatureMonthBinding.tvT1.setText("-2.0ºF");
            temperatureMonthBinding.tvT2.setText("-1.0ºF");
            temperatureMonthBinding.tvT3.setText("+1.0ºF");
            temperatureMonthBinding.tvT4.setText("+2.0ºF");
        }
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    /**
     * Only moves the chart's month start; callers must still call getTempBase to load data.
     */
    private void setMonthDate(long e) {
        temperatureMonthBarChart.setMonthStart(e);
    }
}
