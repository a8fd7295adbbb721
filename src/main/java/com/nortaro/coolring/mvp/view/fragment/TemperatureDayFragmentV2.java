/*
 * Shows one day of temperature as signed values, with a five-segment scale marking the band a
 * value falls in. Every day change goes through the chart's getTempBase, whether it comes from the
 * calendar, from a day posted on tempDayLiveData, or from today's start during initView. The
 * fragment itself stores no day. setDataList switches between the content and empty views and
 * shows one reading from the list, and onCharData shows the reading of a picked bar. Both run the
 * same steps for value text, presenter status and scale, all driven by unit, which is read once in
 * initView.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import helper.ListHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.coolring.bean.TempEntryV2;
import com.nortaro.coolring.databinding.FragmentTemperatureDayV2Binding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.TempCardViewPresenterV2;
import com.nortaro.coolring.mvp.view.activity.TempIntroductionActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ITempDayView;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.TemperatureDayBarChartV2;

import java.util.List;

/**
 * Passes itself to the presenter as its view and to the chart as the listener for picked bars.
 */
public class TemperatureDayFragmentV2 extends MultipleFragment<TempCardViewPresenterV2<ITempDayView>, ITempDayView> implements
        ITempDayView, TemperatureDayBarChartV2.TempDataListener<Entry> {
    private FragmentTemperatureDayV2Binding temperatureDayBinding;
    private TemperatureDayBarChartV2 temperatureDayBarChart;
    /**
     * 0 gives Celsius text and any other value Fahrenheit. It is read once in initView, so a
     * changed setting only shows after initView runs again.
     */
    private int unit;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenterV2<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        AppUtils.toggleEllipsize(mContext, temperatureDayBinding.tvCollapsible, 2,
                WordUtil.getString(R.string.temp_intro_v2),
                "   " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
        // The chart is built before the listeners and the initial getTempBase call below, since
        // all of them call into it.
        temperatureDayBarChart = new TemperatureDayBarChartV2(mContext, temperatureDayBinding.bcDayTemp, temperatureDayBinding.gestureRollView, this);

        temperatureDayBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int type, long start, long end) {
                // Only the start of the picked range is passed on. The readout is blanked because
                // it describes a bar of the previous day.
                temperatureDayBarChart.getTempBase(start);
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



        MyLiveData.getInstance().tempDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Zero is the reset value this observer posts for itself below, so it is skipped
                // rather than requesting a day start of 0.
                if(aLong == 0){
                    return;
                }

                temperatureDayBinding.includeCalender.csvCalender.setTime(aLong);
                temperatureDayBarChart.getTempBase(aLong);
                temperatureDayBinding.tvStartTime.setText("");
                temperatureDayBinding.tvTempValue.setText("");
                temperatureDayBinding.tvTempUnit.setText("");
                // Resetting to 0 consumes the request, so an observer attached later is not handed
                // the same day again.
                MyLiveData.getInstance().tempDayLiveData.postValue(0L);
            }
        });
        // long2longStart turns the current time into the start of today, which is the day loaded
        // first.
        temperatureDayBarChart.getTempBase(TimeEnum.DAY.long2longStart(System.currentTimeMillis()));

        // setTempUnit reads unit, so the assignment must come first.
        unit = SPUtils.getInt("YDUnitTemperatureKey", 0);
        setTempUnit();
    }

    @Override
    public final View inflateView() {
        temperatureDayBinding = FragmentTemperatureDayV2Binding.inflate(getLayoutInflater());
        return temperatureDayBinding.getRoot();
    }

    @Override
    public void updateUi(TemperatureDataTb temperatureDataTb) {

    }

    @Override
    public void invalidateLineChart(LineData lineData, int rate) {
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void setDataList(List<TemperatureDataTb> list) {
        // An empty list hides the summary and the chart and shows both empty views; a non-empty
        // list does the reverse.
        temperatureDayBinding.llTopContainer.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureDayBinding.topEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        temperatureDayBinding.bcDayTemp.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureDayBinding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (!list.isEmpty()) {
            // The entry from getFromEnd(1, list) drives the summary. If it is null, a new
            // TemperatureDataTb is used, so the code below needs no null test.
            TemperatureDataTb temperatureDataTb = ListHelper.getFromEnd(1, list);
            if (temperatureDataTb == null) {
                temperatureDataTb = new TemperatureDataTb();
            }
            // A value of exactly 0 means no reading. It switches just the top area back to its
            // empty view while the chart stays visible. This is why a real zero needs the marker
            // handled below.
            if (temperatureDataTb.getTempValue() == 0) {
                temperatureDayBinding.llTopContainer.setVisibility(View.GONE);
                temperatureDayBinding.topEmptyView.setVisibility(View.VISIBLE);
            } else {
                // -0.1111 marks a stored reading of exactly zero
                if (temperatureDataTb.getTempValue() == -0.1111F) {
                    temperatureDataTb.setTempValue(0);
                }
                if (unit == 0) {
                    // Positive values get an explicit plus sign, while negatives keep their own
                    // minus: 0.3 shows "+0.3" and -0.2 shows "-0.2". In Fahrenheit the sign test
                    // still uses the unconverted value.
                    temperatureDayBinding.tvTempValue.setText(temperatureDataTb.getTempValue() > 0 ? ("+" + temperatureDataTb.getTempValue()) : (temperatureDataTb.getTempValue() + ""));
                } else {
                    temperatureDayBinding.tvTempValue.setText(temperatureDataTb.getTempValue() > 0 ? ("+" + ArithUtil.getFahrenheit2(temperatureDataTb.getTempValue())) : (ArithUtil.getFahrenheit2(temperatureDataTb.getTempValue()) + ""));
                }

                // Status text and colour both come from the presenter for the same value as the
                // scale, so label, colour and segment agree.
                temperatureDayBinding.tvStatus.setText(presenter.getStateByValue(temperatureDataTb.getTempValue()));
                temperatureDayBinding.tvStatus.setTextColor(getContext().getColor(presenter.getColorByValue(temperatureDataTb.getTempValue())));
                temperatureDayBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
                setProgressState(temperatureDataTb.getTempValue());
            }
        }
    }

    @Override
    public void onCharData(Entry entry) {
        // The entry is cast to TempEntryV2 to reach its row. A null row or a measure time of 0
        // marks an empty slot, which blanks the readout, scale and status.
        TemperatureDataTb temperatureDataTb = ((TempEntryV2) entry).dataTb;
        if (temperatureDataTb == null || temperatureDataTb.getMeasureTime() == 0) {
            temperatureDayBinding.tvStartTime.setText("");
            temperatureDayBinding.tvTempValue.setText("");
            temperatureDayBinding.tvTempUnit.setText("");
            setEmptyProgressState();
            return;
        }

        // -0.1111 marks a stored reading of exactly zero
        if (temperatureDataTb.getTempValue() == -0.1111F) {
            temperatureDataTb.setTempValue(0);
        }
        if(unit == 0) {
            temperatureDayBinding.tvTempValue.setText(temperatureDataTb.getTempValue() > 0 ? ("+"+temperatureDataTb.getTempValue()) : (""+temperatureDataTb.getTempValue()));
        }else{
            temperatureDayBinding.tvTempValue.setText(temperatureDataTb.getTempValue() > 0 ? ("+"+ArithUtil.getFahrenheit2(temperatureDataTb.getTempValue())) : (""+ArithUtil.getFahrenheit2(temperatureDataTb.getTempValue())));
        }

        temperatureDayBinding.tvStatus.setText(presenter.getStateByValue(temperatureDataTb.getTempValue()));
        temperatureDayBinding.tvStatus.setTextColor(getContext().getColor(presenter.getColorByValue(temperatureDataTb.getTempValue())));
        setProgressState(temperatureDataTb.getTempValue());
        temperatureDayBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
    }

    /**
     * Resets all five segments to C154 and hides every pointer, like the first half of
     * setProgressState, and also clears the status text.
     */
    private void setEmptyProgressState(){
        temperatureDayBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C154));

        temperatureDayBinding.ivTriangleI1.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI2.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI3.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI4.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI5.setVisibility(View.GONE);

        temperatureDayBinding.tvStatus.setText("");
    }

    /**
     * Resets the scale, then lights exactly one segment and shows its pointer. Below -1.0 is
     * segment 1; -1.0 up to below -0.5 is segment 2; -0.5 to 0.5 is segment 3; above 0.5 up to 1.0
     * is segment 4; anything else is segment 5. The fourth test only sees values above 0.5.
     * Example: 0.7 fails the first three tests and lands in segment 4, while 1.2 reaches segment
     * 5.
     */
    private void setProgressState(float value) {
        temperatureDayBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureDayBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C154));

        temperatureDayBinding.ivTriangleI1.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI2.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI3.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI4.setVisibility(View.GONE);
        temperatureDayBinding.ivTriangleI5.setVisibility(View.GONE);
        if (value < -1.0f) {
            temperatureDayBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureDayBinding.ivTriangleI1.setVisibility(View.VISIBLE);
        } else if (value < -0.5f) {
            temperatureDayBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureDayBinding.ivTriangleI2.setVisibility(View.VISIBLE);
        } else if (value >= -0.5f && value <= 0.5f) {
            temperatureDayBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C200));
            temperatureDayBinding.ivTriangleI3.setVisibility(View.VISIBLE);
        } else if (value > -0.5f && value <= 1.0f) {
            temperatureDayBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureDayBinding.ivTriangleI4.setVisibility(View.VISIBLE);
        } else {
            temperatureDayBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureDayBinding.ivTriangleI5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Fahrenheit tick labels are the Celsius offsets scaled by 1.8 and rounded: 0.5 × 1.8 =
     * 0.9 ≈ 1.0 and 1.0 × 1.8 = 1.8 ≈ 2.0. setProgressState still compares against ±0.5 and ±1.0.
     */
    private void setTempUnit(){
        if(unit == 0){
            temperatureDayBinding.tvT1.setText("-1.0ºC");
            temperatureDayBinding.tvT2.setText("-0.5ºC");
            temperatureDayBinding.tvT3.setText("+0.5ºC");
            temperatureDayBinding.tvT4.setText("+1.0ºC");
        }else{
            temperatureDayBinding.tvT1.setText("-2.0ºF");
            temperatureDayBinding.tvT2.setText("-1.0ºF");
            temperatureDayBinding.tvT3.setText("+1.0ºF");
            temperatureDayBinding.tvT4.setText("+2.0ºF");
        }
    }
}
