/*
 * Shows one week of ring temperature readings as a bar chart, with a week calendar picker,
 * max/average/min summary labels and a detail line for the tapped bar. The week start is kept by
 * the chart, and setWeekDate keeps that week start, the chart's data and the presenter's
 * loadWeekTemp query in step whenever the week changes. A week change can come from the calendar,
 * from a one-shot day request on the shared tempDayLiveData, or from onStart. createView must run
 * before initView, which builds the chart that onStart reads.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentTemperatureDayBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.TempCardViewPresenter;
import com.nortaro.coolring.mvp.view.activity.CheckDataActivity;
import com.nortaro.coolring.mvp.view.activity.TempIntroductionActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ITempDayView;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.TemperatureWeekBarChart;

import java.util.List;

/**
 * Acts as the presenter's view through ITempDayView and as the chart's listener, so bar taps
 * arrive in onCharData.
 */
public class TemperatureWeekFragment extends MultipleFragment<TempCardViewPresenter<ITempDayView>, ITempDayView> implements ITempDayView, TemperatureWeekBarChart.TempDataListener<Entry> {

    /**
     * Created in initView; it holds the displayed week start, so onStart must not run before
     * initView.
     */
    private TemperatureWeekBarChart weekBarChart;
    private FragmentTemperatureDayBinding weekBinding;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenter<>(this);
    }

    @Override
    public void invalidateLineChart(LineData lineData, int lineType) {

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
    public final void initView(Bundle savedInstanceState) {
        // The chart gets this fragment as its TempDataListener, which routes bar selection back to
        // onCharData.
        weekBarChart = new TemperatureWeekBarChart(mContext, weekBinding.bcDayTemp, weekBinding.gestureRollView, this);
        /**
         * 周选择器
         */
        weekBinding.includeCalender.csvCalender.setType(1);
        weekBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long startTime, long endTime) {
                ((TempCardViewPresenter) presenter).loadWeekTemp(startTime);
                setWeekDate(startTime);
                // The detail labels describe a bar from the previous week, so they are blanked
                // whenever the week changes.
                weekBinding.tvStartTime.setText("");
                weekBinding.tvTempValue.setText("");
                weekBinding.tvTempUnit.setText("");
            }
        });
        //了解您的健康
        weekBinding.rlUnderstandingTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TempIntroductionActivity.class);
            }
        });
        weekBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check screen is opened only while the ring is connected; otherwise a dialog
                // is shown instead.
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), CheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 4);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(mContext);
                }
            }
        });
        // Carries a day requested by another screen; zero is the idle value and is skipped.
        MyLiveData.getInstance().tempDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                if (time == 0) {
                    return;
                }
                // The calendar and presenter get the raw time, while the chart gets the start of
                // that time's week from TimeEnum.WEEK.
                weekBinding.includeCalender.csvCalender.setTime(time);
                ((TempCardViewPresenter) presenter).loadWeekTemp(time);
                setWeekDate(TimeEnum.WEEK.long2longStart(time));
                weekBinding.tvStartTime.setText("");
                weekBinding.tvTempValue.setText("");
                weekBinding.tvTempUnit.setText("");
                // Resetting to zero makes the request one-shot, because LiveData redelivers its
                // last value when this observer becomes active again.
                MyLiveData.getInstance().tempDayLiveData.postValue(0L);
            }
        });
    }

    @Override
    public final View createView() {
        weekBinding = FragmentTemperatureDayBinding.inflate(getLayoutInflater());
        return weekBinding.getRoot();
    }

    @Override
    public void updateUi(TemperatureDataTb temperatureDataTb) {
        String unit;
        // A setting of 1 selects the °F label; 0 selects Celsius formatting in the branches below.
        int temperatureType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        if (temperatureType == 1) {
            unit = "ºF";
        } else {
            unit = "ºC";
        }

        // A stored zero means no reading, so 0 shows as "--ºC" or "--ºF" rather than a
        // temperature.
        if (temperatureDataTb.getMaxTempValue() == 0) {
            weekBinding.tvMaxTemp.setText("--" + unit);
        } else {
            // Celsius goes through tranStr_1f; otherwise the Celsius value is converted with
            // getFahrenheit.
            if (temperatureType == 0) {
                weekBinding.tvMaxTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMaxTempValue()) + unit);
            } else {
                weekBinding.tvMaxTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMaxTempValue()) + unit);
            }
        }
        if (temperatureDataTb.getTempAverage() == 0) {
            weekBinding.tvAvgTemp.setText("--" + unit);
        } else {
            if (temperatureType == 0) {
                weekBinding.tvAvgTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getTempAverage()) + unit);
            } else {
                weekBinding.tvAvgTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getTempAverage()) + unit);
            }
        }

        if (temperatureDataTb.getMinTempValue() == 0) {
            weekBinding.tvMinTemp.setText("--" + unit);
        } else {
            if (temperatureType == 0) {
                weekBinding.tvMinTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMinTempValue()) + unit);
            } else {
                weekBinding.tvMinTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMinTempValue()) + unit);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both reload the week the chart and calendar show.
        ((TempCardViewPresenter) presenter).loadWeekTemp(weekBarChart.getWeekStart());
        setWeekDate(weekBarChart.getWeekStart());
    }

    @Override
    public void setDataList(List<TemperatureDataTb> lineDataSets) {
        // Only the legend ranges are set here, chosen by unit; the Fahrenheit bounds equal the
        // Celsius ones, e.g. 37.2 × 1.8 + 32 = 98.96, shown as 99.0, and 38.0 × 1.8 + 32 = 100.4.
        int temperatureType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        if(temperatureType==0){
            weekBinding.tvMin37.setText("< 37.2ºC");
            weekBinding.tvMiddle37.setText("37.2-38.0ºC");
            weekBinding.tvMax38.setText(">= 38.0ºC");
        }else{
            weekBinding.tvMin37.setText("< 99.0ºF");
            weekBinding.tvMiddle37.setText("99.0-100.4ºF");
            weekBinding.tvMax38.setText(">= 100.4ºF ");
        }
    }

    @Override
    public void onCharData(Entry entry) {
        TemperatureDataTb temperatureData = (TemperatureDataTb) entry.getData();
        // An entry with no TemperatureDataTb attached clears the detail line.
        if (temperatureData == null) {
            weekBinding.tvStartTime.setText("");
            weekBinding.tvTempValue.setText("");
            weekBinding.tvTempUnit.setText("");
            return;
        }
        int temperatureType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        // A day with both minimum and maximum at zero has no measurement, so the detail line is
        // cleared instead of showing "0-0".
        if (temperatureData.getMinTempValue() == 0 && temperatureData.getMaxTempValue() == 0) {
            weekBinding.tvStartTime.setText("");
            weekBinding.tvTempValue.setText("");
            weekBinding.tvTempUnit.setText("");
        } else {
            weekBinding.tvStartTime.setText(TimeUtil.long2String(temperatureData.getMeasureDay(), "yyyy.MM.dd"));
            if(temperatureType==0){
                // Shows the day's range as min-max, e.g. 36.5 and 37.1 give "36.5-37.1" with "ºC"
                // in the unit label.
                weekBinding.tvTempValue.setText(temperatureData.getMinTempValue() + "-" + temperatureData.getMaxTempValue());
            }else {
                weekBinding.tvTempValue.setText(ArithUtil.getFahrenheit(temperatureData.getMinTempValue()) + "-" + ArithUtil.getFahrenheit(temperatureData.getMaxTempValue()));
            }
            weekBinding.tvTempUnit.setText(temperatureType == 0 ? "ºC" : "ºF");
        }
    }

    /**
     * setWeekStart runs before reloadData so that getWeekStart, read again in onStart, already
     * returns the week being loaded.
     */
    private void setWeekDate(long startTime) {//设置周起始日
        weekBarChart.setWeekStart(startTime);
        weekBarChart.reloadData(startTime);
    }
}
