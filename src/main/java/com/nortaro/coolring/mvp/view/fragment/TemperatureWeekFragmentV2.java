/*
 * A fragment that shows a week of temperature readings as a bar chart, with a calendar week picker
 * and a header for one chosen reading. initView, which needs the binding that createContentView
 * inflates, builds the chart with this fragment as its TempDataListener and wires up the calendar,
 * the intro link and a shared LiveData observer. The chart reports a chosen bar through
 * onCharData, and the presenter pushes a week's records through setDataList. Both paths fill the
 * same header views. They share the unit field, which is read once in initView.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import helper.ListHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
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
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.TemperatureWeekBarChartV2;

import java.util.List;

/**
 * The view type is the day interface ITempDayView and the layout is the day binding, so this week
 * screen hides the day-only sections and leaves some interface methods empty.
 */
public class TemperatureWeekFragmentV2 extends MultipleFragment<TempCardViewPresenterV2<ITempDayView>, ITempDayView> implements ITempDayView, TemperatureWeekBarChartV2.TempDataListener<Entry> {
    private FragmentTemperatureDayV2Binding temperatureWeekBinding;
    private TemperatureWeekBarChartV2 temperatureWeekBarChart;
    /**
     * Temperature display unit: 0 shows Celsius values and labels, and any other value shows
     * Fahrenheit. It is set once in initView and read by every formatting branch.
     */
    private int unit;

    // Accessors used by the listener classes
    public static TemperatureWeekBarChartV2 getWeekBarChart(TemperatureWeekFragmentV2 fragment) {
        return fragment.temperatureWeekBarChart;
    }

    public static FragmentTemperatureDayV2Binding getWeekBinding(TemperatureWeekFragmentV2 fragment) {
        return fragment.temperatureWeekBinding;
    }

    public static void applyWeekDate(TemperatureWeekFragmentV2 fragment, long time) {
        fragment.setWeekDate(time);
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new TempCardViewPresenterV2<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The intro text is passed along with a "see more >" suffix. The tappable row that opens
        // the introduction screen is wired separately below.
        AppUtils.toggleEllipsize(mContext, temperatureWeekBinding.tvCollapsible, 2, WordUtil.getString(R.string.temp_intro_v2), "  " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
        // These views belong to the day layout and are hidden for the week view.
        temperatureWeekBinding.tvTabTip.setVisibility(View.GONE);
        temperatureWeekBinding.llPbView.setVisibility(View.GONE);
        temperatureWeekBinding.llStateTip.setVisibility(View.GONE);

        // Passing this as the listener makes the chart call onCharData when a bar's reading is to
        // be shown.
        temperatureWeekBarChart = new TemperatureWeekBarChartV2(mContext, temperatureWeekBinding.bcDayTemp, temperatureWeekBinding.gestureRollView, this);
        temperatureWeekBinding.includeCalender.csvCalender.setType(1);
        temperatureWeekBinding.includeCalender.csvCalender.setListener(new WeekSelectorListener(this));

        temperatureWeekBinding.rlUnderstandingTemp.setOnClickListener(new IntroClickListener(this));
        // The observer is tied to this fragment's lifecycle, so it only gets updates while the
        // fragment is started.
        MyLiveData.getInstance().tempDayLiveData.observe(this, new TempDayObserver(this));

        // The stored unit is used if one exists. Otherwise English locales default to 1
        // (Fahrenheit), and all other locales default to 0.
        unit = SPUtils.getInt("YDUnitTemperatureKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
        // This must run after unit is assigned, because the scale labels depend on it.
        setTempUnit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. A fragment that comes back into view is reset to the week
        // containing the current time, even if the calendar was moved earlier.
        temperatureWeekBarChart.setWeekStart(TimeEnum.WEEK.long2longStart(System.currentTimeMillis()));
        temperatureWeekBarChart.getTempBase(System.currentTimeMillis());
    }

    @Override
    public void onCharData(Entry entry) {
        // The chart's entries are expected to be TempEntryV2. Any other Entry type fails at this
        // cast.
        TemperatureDataTb temperatureDate = ((TempEntryV2) entry).dataTb;
        // With no record behind the entry, the header text is cleared and the visibility of the
        // header and empty views is left as it was.
        if (null == temperatureDate) {
            temperatureWeekBinding.tvStartTime.setText("");
            temperatureWeekBinding.tvTempValue.setText("");
            temperatureWeekBinding.tvTempUnit.setText("");
            return;
        }
        // A record with a zero measure time returns here and leaves the previous header untouched.
        if (temperatureDate.getMeasureTime() == 0) return;

        // A zero bar value swaps the header for the empty view. Any other value restores the
        // header before the text is filled in.
        if (entry.getY() == 0){
            temperatureWeekBinding.llTopContainer.setVisibility(View.GONE);
            temperatureWeekBinding.topEmptyView.setVisibility(View.VISIBLE);
            return;
        }else {
            temperatureWeekBinding.llTopContainer.setVisibility(View.VISIBLE);
            temperatureWeekBinding.topEmptyView.setVisibility(View.GONE);
        }

        // The exact value -0.1111f is rewritten to 0 before it is formatted or passed to the
        // presenter.
        if (temperatureDate.getTempValue() == -0.1111f) temperatureDate.setTempValue(0);
        temperatureWeekBinding.tvStartTime.setVisibility(View.VISIBLE);
        temperatureWeekBinding.tvStartTime.setText(TimeUtil.long2String(temperatureDate.getMeasureDay(), "MM.dd"));
        // The sign is decided from the Celsius value, even in the Fahrenheit branch. For example,
        // 0.3 shows as "+0.3", -0.2 as "-0.2", and 0 gets no plus sign.
        if (unit == 0) {
            temperatureWeekBinding.tvTempValue.setText(temperatureDate.getTempValue() > 0 ? "+" + temperatureDate.getTempValue() : "" + temperatureDate.getTempValue());
        } else {
            temperatureWeekBinding.tvTempValue.setText(temperatureDate.getTempValue() > 0 ? "+" + ArithUtil.getFahrenheit2(temperatureDate.getTempValue()) : "" + ArithUtil.getFahrenheit2(temperatureDate.getTempValue()));
        }
        // The status text and colour are always looked up from the Celsius value, whatever unit is
        // displayed.
        temperatureWeekBinding.tvStatus.setText(mPresenter.getStateByValue(temperatureDate.getTempValue()));
        temperatureWeekBinding.tvStatus.setTextColor(getContext().getColor(mPresenter.getColorByValue(temperatureDate.getTempValue())));

        temperatureWeekBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
    }

    @Override
    public final View createContentView() {
        // The binding is created here, so every method that touches temperatureWeekBinding depends
        // on this having run first.
        temperatureWeekBinding = FragmentTemperatureDayV2Binding.inflate(getLayoutInflater());
        return temperatureWeekBinding.getRoot();
    }

    private void setProgressState(float temp) {
        temperatureWeekBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureWeekBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureWeekBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureWeekBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C154));
        temperatureWeekBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C154));

        temperatureWeekBinding.ivTriangleI1.setVisibility(View.GONE);
        temperatureWeekBinding.ivTriangleI2.setVisibility(View.GONE);
        temperatureWeekBinding.ivTriangleI3.setVisibility(View.GONE);
        temperatureWeekBinding.ivTriangleI4.setVisibility(View.GONE);
        temperatureWeekBinding.ivTriangleI5.setVisibility(View.GONE);

        if (temp < -1.f) {
            temperatureWeekBinding.viewPb1.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureWeekBinding.ivTriangleI1.setVisibility(View.VISIBLE);
        } else if (temp < -0.5f) {
            temperatureWeekBinding.viewPb2.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureWeekBinding.ivTriangleI2.setVisibility(View.VISIBLE);
        } else if (temp >= -0.5f && temp <= 0.5f) {
            temperatureWeekBinding.viewPb3.setBackgroundColor(mActivity.getColor(R.color.C200));
            temperatureWeekBinding.ivTriangleI3.setVisibility(View.VISIBLE);
        } else if (temp > -0.5f && temp <= 1f) {
            temperatureWeekBinding.viewPb4.setBackgroundColor(mActivity.getColor(R.color.C198));
            temperatureWeekBinding.ivTriangleI4.setVisibility(View.VISIBLE);
        } else {
            temperatureWeekBinding.viewPb5.setBackgroundColor(mActivity.getColor(R.color.C199));
            temperatureWeekBinding.ivTriangleI5.setVisibility(View.VISIBLE);
        }
    }

    private void setTempUnit() {
        // The fixed labels of the deviation scale, chosen by unit.
        if (unit == 0) {
            temperatureWeekBinding.tvT1.setText("-1.0ºC");
            temperatureWeekBinding.tvT2.setText("-0.5ºC");
            temperatureWeekBinding.tvT3.setText("+0.5ºC");
            temperatureWeekBinding.tvT4.setText("+1.0ºC");
        } else {
            temperatureWeekBinding.tvT1.setText("-2.0ºF");
            temperatureWeekBinding.tvT2.setText("-1.0ºF");
            temperatureWeekBinding.tvT3.setText("+1.0ºF");
            temperatureWeekBinding.tvT4.setText("+2.0ºF");
        }
    }

    @Override
    public void setDataList(List<TemperatureDataTb> data) {
        // An empty list shows the no-data state and hides the chart, gesture view and header. A
        // non-empty list reverses each of these.
        temperatureWeekBinding.emptyPb.setVisibility(View.GONE);
        temperatureWeekBinding.llTopContainer.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureWeekBinding.topEmptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        temperatureWeekBinding.bcDayTemp.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        temperatureWeekBinding.tvNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        temperatureWeekBinding.gestureRollView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        if (!data.isEmpty()) {
            // The header is filled from the record that getFromEnd(1, data) returns. A fresh
            // TemperatureDataTb is used when that is null.
            TemperatureDataTb temperatureDate = ListHelper.getFromEnd(1, data);
            if (null == temperatureDate) temperatureDate = new TemperatureDataTb();

            // A zero value switches to the empty header view and skips the text. The chart
            // visibility set above still applies.
            if (temperatureDate.getTempValue() == 0){
                temperatureWeekBinding.llTopContainer.setVisibility(View.GONE);
                temperatureWeekBinding.topEmptyView.setVisibility(View.VISIBLE);
                return;
            }

            // This formatting repeats onCharData: the same -0.1111f rewrite, sign rule, unit
            // conversion and presenter status lookup.
            if (temperatureDate.getTempValue() == -0.1111f) temperatureDate.setTempValue(0);
            if (unit == 0) {
                temperatureWeekBinding.tvTempValue.setText(temperatureDate.getTempValue() > 0 ? "+" + temperatureDate.getTempValue() : "" + temperatureDate.getTempValue());
            } else {
                temperatureWeekBinding.tvTempValue.setText(temperatureDate.getTempValue() > 0 ? "+" + ArithUtil.getFahrenheit2(temperatureDate.getTempValue()) : "" + ArithUtil.getFahrenheit2(temperatureDate.getTempValue()));
            }
            temperatureWeekBinding.tvStatus.setText(mPresenter.getStateByValue(temperatureDate.getTempValue()));
            temperatureWeekBinding.tvStatus.setTextColor(getSelfContext().getColor(mPresenter.getColorByValue(temperatureDate.getTempValue())));

            temperatureWeekBinding.tvTempUnit.setText(unit == 0 ? "ºC" : "ºF");
        }
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * Both methods are no-ops here. This screen is updated through setDataList and onCharData
     * instead.
     */
    @Override
    public void updateUi(TemperatureDataTb data) {

    }

    @Override
    public void invalidateLineChart(LineData data, int type) {

    }

    /**
     * Only the chart's week start changes here. Loading data is a separate getTempBase call made
     * by the caller.
     */
    private void setWeekDate(long time){
        temperatureWeekBarChart.setWeekStart(time);
    }

    /**
     * A static class keeps an explicit fragment reference instead of an implicit outer-instance
     * reference. It forwards calendar week changes to the chart.
     */
    private static class WeekSelectorListener implements CalenderSelectorView.OnValueChangeListener {

        public final TemperatureWeekFragmentV2 fragment;

        public WeekSelectorListener(TemperatureWeekFragmentV2 fragment) {
            this.fragment = fragment;
        }

        /**
         * startTime becomes the chart's week start and endTime goes to getTempBase. The header text is
         * cleared so the previous selection's reading is not left on screen.
         */
        @Override
        public void onChange(int dir, long startTime, long endTime) {
            TemperatureWeekFragmentV2.applyWeekDate(fragment, startTime);
            TemperatureWeekFragmentV2.getWeekBarChart(fragment).getTempBase(endTime);
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvStartTime.setText("");
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempValue.setText("");
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempUnit.setText("");
        }
    }

    private static class IntroClickListener implements View.OnClickListener {

        public final TemperatureWeekFragmentV2 fragment;

        public IntroClickListener(TemperatureWeekFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Opens the temperature introduction screen through the base fragment's launchActivity
            // helper.
            fragment.launchActivity(TempIntroductionActivity.class);
        }
    }

    /**
     * This observer handles a time posted to the shared tempDayLiveData. It moves the calendar and
     * reloads the chart for that time.
     */
    private static class TempDayObserver implements Observer<Long> {

        public final TemperatureWeekFragmentV2 fragment;

        @Override
        public void onChanged(Long time) {
            // Zero is the "nothing pending" value. It is skipped so that this observer's own reset
            // below does not trigger a reload.
            if (time == 0) return;
            // The calendar is moved first, and then the chart data is requested for the same time.
            // The header is cleared so that no reading from the old week stays on screen.
            TemperatureWeekFragmentV2.getWeekBinding(fragment).includeCalender.csvCalender.setTime(time);
            TemperatureWeekFragmentV2.getWeekBarChart(fragment).getTempBase(time);
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvStartTime.setText("");
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempValue.setText("");
            TemperatureWeekFragmentV2.getWeekBinding(fragment).tvTempUnit.setText("");
            // The value is reset to 0 after it is handled. LiveData sends its latest value again
            // to an observer that becomes active, and without this reset the same jump would
            // replay each time the fragment restarts.
            MyLiveData.getInstance().tempDayLiveData.postValue(0L);
        }

        public TempDayObserver(TemperatureWeekFragmentV2 fragment) {
            this.fragment = fragment;
        }
    }
}
