/*
 * Calendar screen that stacks a top view and twelve month views in one container, all marking the
 * time passed in as TIME_CHANGE. The time is read in initExtras and used when initData builds the
 * views. The screen has no title bar, ignores scheme data from the presenter, and closes when the
 * close or click view is tapped.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivitySportsCalendarNewBinding;
import com.nortaro.coolring.mvp.presenter.SportsCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICalendarView;
import com.nortaro.coolring.widget.SportCalendarItemView;
import com.nortaro.coolring.widget.SportCalendarTopView;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 运动记录日历
 * Athletics logging calendar
 */
public class SportsCalendarActivityNew extends MultipleActivity<SportsCalendarPresenter<ICalendarView>, ICalendarView> implements ICalendarView {

    private static final Logger log = LoggerFactory.getLogger(SportsCalendarActivityNew.class);

    private long selectTime;
    private ActivitySportsCalendarNewBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new SportsCalendarPresenter<ICalendarView>(this);
    }


    @Override
    public final void initExtras(Bundle extras) {
        // Falls back to now when the extras have no TIME_CHANGE value.
        selectTime = extras.getLong("TIME_CHANGE",System.currentTimeMillis());
    }

    @Override
    public final View getTitleView() {
        // Returning null means this screen has no title bar view.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createView() {
        binding = ActivitySportsCalendarNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The top view is added first, so it sits above the month views and scrolls to the
        // selected time.
        SportCalendarTopView topView = new SportCalendarTopView(context);
        binding.llContainer.addView(topView);
        topView.scrollToCalendar(selectTime);
        long value = System.currentTimeMillis();
        // one view per month for the previous 12 months
        for (int i = 0; i < 12; i++) {
            SportCalendarItemView sportCalendarItemView = new SportCalendarItemView(context);
            // The time is stepped back before each view is made, so the first month view shows the
            // month before now and the twelfth shows twelve months back.
            value = DateUtils.getPreMonthTime(value);
            binding.llContainer.addView(sportCalendarItemView);
            sportCalendarItemView.setTimeMillis(value,selectTime);
        }
        // The base setup runs only after all month views have been added.
        super.initData(savedInstanceState);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both the close icon and the click view end the screen without returning a value.
        if(id == R.id.iv_close || id == R.id.iv_click){
            finish();
        }
    }
}
