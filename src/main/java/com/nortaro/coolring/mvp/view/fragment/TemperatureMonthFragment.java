/*
 * Shows one month of temperature readings as a bar chart, with a month calendar for picking the
 * month, minimum/average/maximum figures and a detail line for the tapped bar. Whenever a month is
 * chosen, by the calendar, by a time posted to the shared temperature LiveData, or on start, the
 * same steps run: the presenter loads that month, the chart is moved to it and reloaded, and the
 * detail line is cleared. The presenter answers through updateUi for the summary figures and
 * setDataList for the legend labels, while the chart calls onCharData when a bar is selected.
 * selectedTime is shared by these paths, so that returning to the page reloads the last chosen
 * month instead of the current one.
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
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.TemperatureMonthBarChart;

import java.util.List;

public class TemperatureMonthFragment extends MultipleFragment<TempCardViewPresenter<ITempDayView>, ITempDayView>
        implements ITempDayView, TemperatureMonthBarChart.TempDataListener<Entry> {

    /**
     * Layout binding created in createView; initView and every callback read it, so they rely on
     * createView having run first.
     */
    private FragmentTemperatureDayBinding temperatureWeekBinding;
    /**
     * Built in initView around the binding's bar chart and gesture view, with this fragment as the
     * selection listener.
     */
    private TemperatureMonthBarChart temperatureMonthBarChart;
    /**
     * Start of the last chosen month; 0 means nothing has been chosen yet, and onStart then falls
     * back to the current time.
     */
    private long selectedTime = 0;

    @Override
    public void onCharData(Entry entry) {
        //选中Entry的回调方法

        TemperatureDayDataTb temperatureDayDataTb = (TemperatureDayDataTb) entry.getData();
        // A bar with no attached day record clears the detail line instead of showing stale text.
        if (temperatureDayDataTb == null) {
            //空数据处理
            temperatureWeekBinding.tvStartTime.setText("");
            temperatureWeekBinding.tvTempValue.setText("");
            temperatureWeekBinding.tvTempUnit.setText("");
            return;
        }

        int tempType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        // A day whose minimum and maximum are both 0 counts as having no reading, so it is cleared
        // the same way as a missing record.
        if(temperatureDayDataTb.getMinTempValue() == 0 && temperatureDayDataTb.getMaxTempValue() == 0){
            //空数据处理
            temperatureWeekBinding.tvStartTime.setText("");
            temperatureWeekBinding.tvTempValue.setText("");
            temperatureWeekBinding.tvTempUnit.setText("");
            return;
        }

        // The day record's measure time is shown as a date, e.g. 2.5 written as yyyy.MM.dd like
        // "2023.04.05" style text.
        temperatureWeekBinding.tvStartTime.setText(TimeUtil.long2String(temperatureDayDataTb.getMeasureDay(),"yyyy.MM.dd"));
        // Unit 0 shows the stored values as they are; any other unit converts both ends to
        // Fahrenheit first, so the range reads "min-max" in one unit.
        if (tempType == 0) {
            temperatureWeekBinding.tvTempValue.setText(temperatureDayDataTb.getMinTempValue() + "-" + temperatureDayDataTb.getMaxTempValue());
        } else {
            temperatureWeekBinding.tvTempValue.setText(ArithUtil.getFahrenheit(temperatureDayDataTb.getMinTempValue()) + "-" + ArithUtil.getFahrenheit(temperatureDayDataTb.getMaxTempValue()));
        }
        temperatureWeekBinding.tvTempUnit.setText(tempType == 0 ? "ºC" : "ºF");
    }

    /**
     * 初始化View
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        //创建图表对象
        temperatureMonthBarChart = new TemperatureMonthBarChart(mContext, temperatureWeekBinding.bcDayTemp, temperatureWeekBinding.gestureRollView, this);
        //设置日历选择器的选择类型为月，和选择回调监听器
        temperatureWeekBinding.includeCalender.csvCalender.setType(2);
        temperatureWeekBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int typePos, long startTime, long endTime) {
                // Stored before loading so onStart can reload this month later; here the
                // calendar's start time goes to the chart unrounded.
                selectedTime = startTime;
                //根据选择的时间加载数据
                mPresenter.loadMonthTemp(startTime);
                //修改chart数据
                setMonthDate(startTime);

                //设置数据为空
                temperatureWeekBinding.tvStartTime.setText("");
                temperatureWeekBinding.tvTempValue.setText("");
                temperatureWeekBinding.tvTempUnit.setText("");
            }
        });

        //查看帮助信息
        temperatureWeekBinding.rlUnderstandingTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(TempIntroductionActivity.class);
            }
        });

        //跳转至数据检测界面
        temperatureWeekBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check screen is opened only while the ring is connected; otherwise a dialog
                // tells the user no device is connected.
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), CheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 4);
                    getContext().startActivity(intent);
                }else {
                    AppUtils.showUnconnectedDevDialog(mContext);
                }
            }
        });

        //接收外部传入的时间，切换到对应的月份
        MyLiveData.getInstance().tempDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // 0 is the reset value posted at the end of this handler, so skipping it stops the
                // reset from loading data a second time.
                if (aLong == 0) return;
                //修改日历选择器的时间，加载数据并刷新chart
                temperatureWeekBinding.includeCalender.csvCalender.setTime(aLong);
                selectedTime = aLong;
                mPresenter.loadMonthTemp(aLong);
                // As in onStart, the chart gets the first moment of that month while the presenter
                // gets the raw time.
                temperatureMonthBarChart.setMonthStart(TimeEnum.MONTH.long2longStart(aLong));
                temperatureMonthBarChart.reloadData(aLong);

                temperatureWeekBinding.tvStartTime.setText("");
                temperatureWeekBinding.tvTempValue.setText("");
                temperatureWeekBinding.tvTempUnit.setText("");
                // Resetting the shared value to 0 means a later observer start, such as coming
                // back to this page, does not jump to the same month again.
                MyLiveData.getInstance().tempDayLiveData.postValue(0L);
            }
        });

    }

    /**
     * 由子类实现生成自己的视图
     *
     * @return 子类的视图
     */
    @Override
    public final View createView() {
        temperatureWeekBinding = FragmentTemperatureDayBinding.inflate(getLayoutInflater());
        return temperatureWeekBinding.getRoot();
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenter<>(this);
    }

    @Override
    public void invalidateLineChart(LineData lineData, int range) {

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
    public void updateUi(TemperatureDataTb temperatureDataTb) {
        int tempType = AppHelpers.unitSetting("YDUnitTemperatureKey");////0 摄氏  1 华氏
        String tempTypeStr;
        if (tempType == 1) {
            tempTypeStr = "ºF";
        } else {
            tempTypeStr = "ºC";
        }

        // A value of 0 is treated as no data and shown as "--" followed by the unit, instead of a
        // converted zero.
        if (temperatureDataTb.getMaxTempValue() == 0) {
            temperatureWeekBinding.tvMaxTemp.setText("--" + tempTypeStr);
        } else {
            if (tempType == 0) {
                // Celsius values are formatted through tranStr_1f, while Fahrenheit values come
                // straight from getFahrenheit.
                temperatureWeekBinding.tvMaxTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMaxTempValue()) + tempTypeStr);
            } else {
                temperatureWeekBinding.tvMaxTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMaxTempValue()) + tempTypeStr);
            }
        }

        // The average follows the same rule: 0 shows "--", otherwise the value in the chosen unit.
        if (temperatureDataTb.getTempAverage() == 0) {
            temperatureWeekBinding.tvAvgTemp.setText("--" + tempTypeStr);
        } else {
            if (tempType == 0) {
                temperatureWeekBinding.tvAvgTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getTempAverage()) + tempTypeStr);
            } else {
                temperatureWeekBinding.tvAvgTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getTempAverage()) + tempTypeStr);
            }
        }

        // The minimum follows the same rule as the maximum and average.
        if (temperatureDataTb.getMinTempValue() == 0) {
            temperatureWeekBinding.tvMinTemp.setText("--" + tempTypeStr);
        } else {
            if (tempType == 0) {
                temperatureWeekBinding.tvMinTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMinTempValue()) + tempTypeStr);
            } else {
                temperatureWeekBinding.tvMinTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMinTempValue()) + tempTypeStr);
            }
        }
    }


    @Override
    public void setDataList(List<TemperatureDayDataTb> valsComp1) {

        //根据温度单位，设置文字说明
        int tempType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        if (tempType == 0) {
            temperatureWeekBinding.tvMin37.setText("< 37.2ºC");
            temperatureWeekBinding.tvMiddle37.setText("37.2-38.0ºC");
            temperatureWeekBinding.tvMax38.setText(">= 38.0ºC");
        } else {
            // The Fahrenheit bands match the Celsius ones: 37.2 × 9/5 + 32 = 98.96, shown as 99.0,
            // and 38.0 × 9/5 + 32 = 100.4.
            temperatureWeekBinding.tvMin37.setText("< 99.0ºF");
            temperatureWeekBinding.tvMiddle37.setText("99.0-100.4ºF");
            temperatureWeekBinding.tvMax38.setText(">= 100.4ºF ");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 进入页面后，加载数据，并按照默认选择时间，刷新折线图
        long time = selectedTime != 0 ? selectedTime : System.currentTimeMillis();
        mPresenter.loadMonthTemp(time);
        // The chart is given the first moment of the shown month, matching what the month
        // calendar reports. The presenter gets the unrounded time.
        setMonthDate(TimeEnum.MONTH.long2longStart(time));
    }

    /**
     * 切换日期
     */
    private void setMonthDate(long startTime) {
        //根据传入的时间，修改Chart展示数据
        temperatureMonthBarChart.setMonthStart(startTime);
        // The month start must be set before reloadData so the reload builds the bars for the new
        // month.
        temperatureMonthBarChart.reloadData(startTime);
    }

}
