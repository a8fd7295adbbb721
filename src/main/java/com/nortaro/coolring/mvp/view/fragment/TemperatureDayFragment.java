/*
 * Shows one day of temperature readings and keeps the day now displayed in startTime. The calendar
 * selector and the shared tempDayLiveData can each pick a day. Each pick sets startTime, asks the
 * presenter to loadDayTemp, has the chart reloadData, and blanks the three readout labels. The
 * presenter's results arrive through updateUi (max, average and min) and setDataList (legend
 * text), while the chart reports a picked bar through onCharData. onStart repeats that load for
 * startTime, so it relies on initView having built the chart and seeded startTime first.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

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
import com.nortaro.coolring.utils.TemperatureDayBarChart;

import java.util.List;

public class TemperatureDayFragment extends MultipleFragment<TempCardViewPresenter<ITempDayView>, ITempDayView> implements
        ITempDayView, TemperatureDayBarChart.TempDataListener<Entry> {
    private FragmentTemperatureDayBinding temperatureDayBinding;
    private TemperatureDayBarChart temperatureDayBarChart;
    /**
     * startTime starts as the chart's getDayStart and is then overwritten by the calendar and
     * live-data paths, so it always names the last day requested.
     */
    private long startTime, endTime;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The chart has to exist before getDayStart is read from it and before either listener
        // below can call reloadData.
        temperatureDayBarChart = new TemperatureDayBarChart(mContext, temperatureDayBinding.bcDayTemp, temperatureDayBinding.gestureRollView, this);
        startTime = temperatureDayBarChart.getDayStart();

        temperatureDayBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long start, long end) {
                // Keeping the picked day here is what lets onStart reload the same day rather than
                // the chart's initial one.
                startTime = start;
                presenter.loadDayTemp(start);
                temperatureDayBarChart.reloadData(start);
                // The readout shows the bar picked on the previous day, which is gone after the
                // reload, so it is blanked.
                temperatureDayBinding.tvStartTime.setText("");
                temperatureDayBinding.tvTempValue.setText("");
                temperatureDayBinding.tvTempUnit.setText("");
            }
        });

        temperatureDayBinding.rlUnderstandingTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TempIntroductionActivity.class);
            }
        });

        temperatureDayBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check screen opens only with a live device connection; otherwise the
                // unconnected-device dialog is shown.
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), CheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 4);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(mContext);
                }
            }
        });

        MyLiveData.getInstance().tempDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Zero is the reset value this observer posts for itself below, so it is skipped;
                // without this return each reset would trigger a load with a day start of 0.
                if(aLong == 0){
                    return;
                }

                temperatureDayBinding.includeCalender.csvCalender.setTime(aLong);
                startTime = aLong;
                presenter.loadDayTemp(aLong);
                temperatureDayBarChart.reloadData(aLong);
                temperatureDayBinding.tvStartTime.setText("");
                temperatureDayBinding.tvTempValue.setText("");
                temperatureDayBinding.tvTempUnit.setText("");
                // Posting 0 consumes the request, so an observer attached later, which LiveData
                // hands the latest value, does not replay the same day.
                MyLiveData.getInstance().tempDayLiveData.postValue(0L);
            }
        });
    }

    @Override
    public final View inflateView() {
        temperatureDayBinding = FragmentTemperatureDayBinding.inflate(getLayoutInflater());
        return temperatureDayBinding.getRoot();
    }

    @Override
    public void updateUi(TemperatureDataTb temperatureDataTb) {
        // A setting of 1 selects the ºF label. Only 0 keeps Celsius values, formatted by
        // tranStr_1f; any other setting converts with getFahrenheit.
        int unitType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        String unit = unitType == 1 ? "ºF" : "ºC";
        // A value of exactly 0 is treated as absent and shown as "--" plus the unit. The same rule
        // applies to the average and the minimum below.
        if (temperatureDataTb.getMaxTempValue() == 0) {
            temperatureDayBinding.tvMaxTemp.setText("--" + unit);
        } else if (unitType == 0) {
            temperatureDayBinding.tvMaxTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMaxTempValue()) + unit);
        } else {
            temperatureDayBinding.tvMaxTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMaxTempValue()) + unit);
        }
        if (temperatureDataTb.getTempAverage() == 0) {
            temperatureDayBinding.tvAvgTemp.setText("--" + unit);
        } else if (unitType == 0) {
            temperatureDayBinding.tvAvgTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getTempAverage()) + unit);
        } else {
            temperatureDayBinding.tvAvgTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getTempAverage()) + unit);
        }
        if (temperatureDataTb.getMinTempValue() == 0) {
            temperatureDayBinding.tvMinTemp.setText("--" + unit);
        } else if (unitType == 0) {
            temperatureDayBinding.tvMinTemp.setText(StringUtils.tranStr_1f(temperatureDataTb.getMinTempValue()) + unit);
        } else {
            temperatureDayBinding.tvMinTemp.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMinTempValue()) + unit);
        }
    }

    @Override
    public void setDataList(List<TemperatureDataTb> entryList) {
        // Only the legend depends on the unit; the list is not read. The Fahrenheit bounds are the
        // Celsius ones converted: 37.2 × 1.8 + 32 = 98.96, rounded to 99.0, and 38.0 × 1.8 + 32 =
        // 100.4.
        if (AppHelpers.unitSetting("YDUnitTemperatureKey") == 0) {
            temperatureDayBinding.tvMin37.setText("< 37.2ºC");
            temperatureDayBinding.tvMiddle37.setText("37.2-38.0ºC");
            temperatureDayBinding.tvMax38.setText(">= 38.0ºC");
        } else {
            temperatureDayBinding.tvMin37.setText("< 99.0ºF");
            temperatureDayBinding.tvMiddle37.setText("99.0-100.4ºF");
            temperatureDayBinding.tvMax38.setText(">= 100.4ºF ");
        }
    }

    @Override
    public void invalidateLineChart(LineData lineData, int rate) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads the day shown in the calendar selector, and the bar readout is
        // cleared.
        presenter.loadDayTemp(startTime);
        temperatureDayBarChart.reloadData(startTime);
        temperatureDayBinding.tvStartTime.setText("");
        temperatureDayBinding.tvTempValue.setText("");
        temperatureDayBinding.tvTempUnit.setText("");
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
    public void onCharData(Entry entry) {
        // The bar's data object is cast to TemperatureDataTb; when it is null the readout is
        // cleared.
        TemperatureDataTb temperatureDataTb = (TemperatureDataTb) entry.getData();
        if (temperatureDataTb == null) {
            temperatureDayBinding.tvStartTime.setText("");
            temperatureDayBinding.tvTempValue.setText("");
            temperatureDayBinding.tvTempUnit.setText("");
            return;
        }
        int unitType = AppHelpers.unitSetting("YDUnitTemperatureKey");
        // A bar whose min and max are both 0 counts as empty and is cleared the same way as a null
        // bar.
        if(temperatureDataTb.getMinTempValue() == 0 && temperatureDataTb.getMaxTempValue() == 0){
            temperatureDayBinding.tvStartTime.setText("");
            temperatureDayBinding.tvTempValue.setText("");
            temperatureDayBinding.tvTempUnit.setText("");
            return;
        }
        // x is treated as the end hour of a one-hour slot, and the int cast drops any fraction: x
        // = 9.0 gives "8:00-9:00".
        temperatureDayBinding.tvStartTime.setText((int)entry.getX()-1 + ":00-" + (int)entry.getX() + ":00");
        // The swap writes back into the bar's own object, so later reads of it also see the
        // ordered pair. Example: min 36.8 and max 36.5 become 36.5-36.8.
        if (temperatureDataTb.getMinTempValue() > temperatureDataTb.getMaxTempValue()) {
            float temp = temperatureDataTb.getMinTempValue();
            temperatureDataTb.setMinTempValue(temperatureDataTb.getMaxTempValue());
            temperatureDataTb.setMaxTempValue(temp);
        }
        // Celsius ends are concatenated as raw floats, giving for example "36.5-36.8"; otherwise
        // each end goes through getFahrenheit.
        if (unitType == 0) {
            temperatureDayBinding.tvTempValue.setText(temperatureDataTb.getMinTempValue() + "-" + temperatureDataTb.getMaxTempValue());
        } else {
            temperatureDayBinding.tvTempValue.setText(ArithUtil.getFahrenheit(temperatureDataTb.getMinTempValue()) + "-" + ArithUtil.getFahrenheit(temperatureDataTb.getMaxTempValue()));
        }
        temperatureDayBinding.tvTempUnit.setText(unitType == 0 ? "ºC" : "ºF");
    }
}
