/*
 * Shows a month of exercise records as a list with summary totals for duration, distance, calories
 * and record count. The displayed month is held in dateTime and the query month in year and month;
 * the arrow buttons and the month popup change them and ask the presenter to reload. The presenter
 * answers through loadData, setDevDaySport, setEmptyData and setLoadMoreComplete, and each of
 * these fills or clears the list, the totals and the refresh state. Pull-to-refresh reloads the
 * first page and the count, and tapping a record opens its detail screen.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivitySportRecordBinding;
import com.nortaro.coolring.mvp.presenter.SportRecordPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.SportRecordAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ISportRecordView;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.widget.PopWindowMonthDay;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SportRecordActivity extends MultipleActivity<SportRecordPresenter<ISportRecordView>, ISportRecordView> implements ISportRecordView, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private ActivitySportRecordBinding sportRecordBinding;
    private SportRecordAdapter sportRecordAdapter;
    /**
     * Scratch calendar reused by the arrow handlers; it is reset from dateTime before each month
     * step, so steps never build on each other.
     */
    private Calendar calendar;
    /**
     * Time whose year and month are shown in tvDate; the arrow buttons step from it.
     */
    private long dateTime;
    private PopWindowMonthDay popWindowMonthDay;
    /**
     * Year and month (month counted from 1) passed to every presenter load, including load-more
     * and refresh.
     */
    private int year;
    private int month;
    /**
     * Running totals rebuilt from zero on each non-empty result in loadData or setDevDaySport.
     */
    private int allStep = 0;
    private int allTime = 0;
    private float allDistance = 0;
    private float allCkal = 0;

    @Override
    public final View getTitleView() {
        return sportRecordBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returning 0 leaves the content view to createView's binding root.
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
        sportRecordBinding = ActivitySportRecordBinding.inflate(getLayoutInflater());
        return sportRecordBinding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleText(getString(R.string.exercise_record));
        calendar = Calendar.getInstance();
        dateTime = System.currentTimeMillis();
        sportRecordBinding.tvDate.setText(DateUtils.formatDataTime(dateTime, "yyyy-MM"));

        // Unit setting 0 selects the kilometre label and any other value the miles label; when
        // nothing is stored, English defaults to 1 (miles) and other languages to 0.
        int unitType = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
        sportRecordBinding.tvInfo.setText(unitType == 0 ? R.string.total_km : R.string.total_miles);
        List<String> months = Arrays.asList(context.getResources().getStringArray(R.array.date_month));
        // The month name comes from the date_month array indexed by month number minus one, e.g.
        // March formats as "3" and picks index 2.
        sportRecordBinding.tvMonth.setText(months.get(Integer.parseInt(DateUtils.formatDataTime(System.currentTimeMillis(), "M")) - 1));
        initRecyclerView();

        year = DateUtils.getYear(System.currentTimeMillis());
        month = DateUtils.getMonth(System.currentTimeMillis());
        // true asks for the first page of the current month.
        presenter.loadSportRecord(year, month, true);

        sportRecordBinding.rlDate.setOnClickListener(this);
        sportRecordBinding.ivDateLeft.setOnClickListener(this);
        sportRecordBinding.ivDateRight.setOnClickListener(this);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SportRecordPresenter<ISportRecordView>(this);
    }

    private void initRecyclerView() {
        sportRecordAdapter = new SportRecordAdapter();
        sportRecordBinding.recyclerView.setAdapter(sportRecordAdapter);
        sportRecordAdapter.setOnItemClickListener(this);

        sportRecordBinding.refreshLayout.setOnRefreshListener(this);
        sportRecordBinding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData(List<DevMixSportTb> list) {
        // no bound device: show no records
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            list.clear();
        }
        sportRecordAdapter.setList(list);
        sportRecordBinding.refreshLayout.finishRefresh();
        sportRecordBinding.llEmptyNoData.setVisibility(View.GONE);

        if (list != null && list.size() > 0) {
            allStep = 0;
            allTime = 0;
            allCkal = 0;
            allDistance = 0;

            // Sums count, total time, calories converted by UnitUtil.cal2Kcal, and distance
            // converted by UnitUtil.getDistance over all records.
            for (DevMixSportTb bean : list) {
                allStep += bean.getCount();
                allTime += bean.getTotalTime();
                allCkal += UnitUtil.cal2Kcal(bean.getCalorie());
                allDistance += UnitUtil.getDistance(bean.getDistance());
            }

            // Integer division by 60, e.g. a total of 3725 is shown as 62 with the remainder
            // dropped.
            sportRecordBinding.tvAllDuration.setText(allTime / 60 + "");
            sportRecordBinding.tvAllDistance.setText(StringUtils.tranStr(allDistance));
            sportRecordBinding.tvAllCalorie.setText(StringUtils.tranStr_1f(allCkal));
            // The count shown is the number of records, not the summed allStep.
            sportRecordBinding.tvAllCount.setText("" + list.size());
        } else {
            sportRecordBinding.tvAllDuration.setText("--");
            sportRecordBinding.tvAllDistance.setText("--");
            sportRecordBinding.tvAllCalorie.setText("--");
            sportRecordBinding.tvAllCount.setText("--");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == com.nortaro.coolring.R.id.rl_date) {
            showPopWindow(sportRecordBinding.rlDate);

        } else if (i == com.nortaro.coolring.R.id.iv_date_left) {
            //上个月
            calendar.setTimeInMillis(DateUtils.long2NoHMS(dateTime));
            calendar.add(Calendar.MONTH, -1);
            setDateInfo(calendar.getTimeInMillis());
            year = DateUtils.getYear(calendar.getTimeInMillis());
            month = DateUtils.getMonth(calendar.getTimeInMillis());
            presenter.loadSportRecord(year, month, true);

        } else if (i == com.nortaro.coolring.R.id.iv_date_right) {
            //下个月
            calendar.setTimeInMillis(DateUtils.long2NoHMS(dateTime));
            calendar.add(Calendar.MONTH, 1);
            // A forward step is taken only if the new time is not later than now, so the arrow
            // cannot move past the current month.
            if(calendar.getTimeInMillis() <= System.currentTimeMillis()){
                setDateInfo(calendar.getTimeInMillis());
                year = DateUtils.getYear(calendar.getTimeInMillis());
                month = DateUtils.getMonth(calendar.getTimeInMillis());
                presenter.loadSportRecord(year, month, true);
            }

        }
    }

    /**
     * Stores time as the displayed month and refreshes the date, month name and unit label; tvDate
     * reads the calendar, so callers must set the calendar to the same time first.
     */
    private void setDateInfo(long time) {
        dateTime = time;
        sportRecordBinding.tvDate.setText(DateUtils.formatDataTime(calendar.getTimeInMillis(), "yyyy-MM"));
        int unitType = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
        List<String> months = Arrays.asList(context.getResources().getStringArray(R.array.date_month));
        sportRecordBinding.tvMonth.setText(months.get(Integer.parseInt(DateUtils.formatDataTime(time, "M")) - 1));
        sportRecordBinding.tvInfo.setText(unitType == 0 ? R.string.total_km : R.string.total_miles);
    }

    private void showPopWindow(View anchorView) {
        // A new popup is built on each tap, so the listener always writes to the current fields.
        popWindowMonthDay = new PopWindowMonthDay(context);
        popWindowMonthDay.setOnItemListener(new PopWindowMonthDay.OnPopWindowListener() {
            @Override
            public void onItemClick(String s, int position) {
                sportRecordBinding.tvMonth.setText(s);
                // The year comes from the scratch calendar as it was last set, and the month from
                // the list position, e.g. position 0 gives month 1; dateTime and tvDate are not
                // changed here.
                year = DateUtils.getYear(calendar.getTimeInMillis());
                month = position + 1;
                presenter.loadSportRecord(year, month, true);
                dismissAddDevicePopWindow();
            }
        });

        if (!popWindowMonthDay.isShowing()) {
            popWindowMonthDay.showPopupWindow(anchorView);
        }
    }

    /**
     * Dismisses the popup if it is showing and drops the reference so the next tap builds a new
     * one.
     */
    private void dismissAddDevicePopWindow() {
        if (popWindowMonthDay != null) {
            if (popWindowMonthDay.isShowing()) {
                popWindowMonthDay.dismissPopupWindow();
            }
            popWindowMonthDay = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The sport type is resolved from the record's sport type and data source; when none
        // matches, the tap does nothing.
        SportType sportType = sportRecordAdapter.getCurrentSportType(sportRecordAdapter.getItem(position).getSportType(), sportRecordAdapter.getItem(position).getDataSources());
        if (sportType == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", WordUtil.getString(sportType.name));
        bundle.putSerializable("BEAN", sportRecordAdapter.getItem(position));
        // Passes the localized sport name as TITLE and the whole record as BEAN to the detail
        // screen.
        readyGo(GpsSportDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page of the same year and month.
        presenter.loadSportRecord(year, month, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the first page and also asks the presenter for the overall record count.
        presenter.loadSportRecord(year, month, true);
        presenter.loadMixSportByAllCount();
    }

    @Override
    public void setEmptyData() {
        sportRecordAdapter.setList(new ArrayList<>());
        sportRecordBinding.llEmptyNoData.setVisibility(View.VISIBLE);
        sportRecordBinding.refreshLayout.finishRefresh();

        sportRecordBinding.tvAllDuration.setText("--");
        sportRecordBinding.tvAllDistance.setText("--");
        sportRecordBinding.tvAllCalorie.setText("--");
        sportRecordBinding.tvAllCount.setText("--");
    }

    @Override
    public void loadMoreData(List<DevMixSportTb> list) {

    }

    @Override
    public void setLoadMoreComplete() {
        // Ends the load-more animation and marks the list as having no further pages.
        sportRecordBinding.refreshLayout.finishLoadMore();
        sportRecordBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setSportCount(DevMixSportTb devMixSportTb) {

    }

    @Override
    public void setDevDaySport(List<DevDaySportTb> list) {
        if (list != null && list.size() > 0) {

            allStep = 0;
            allTime = 0;
            allCkal = 0;
            allDistance = 0;

            for (DevDaySportTb bean : list) {
                allStep += bean.getWalkSteps();
                allTime += bean.getDuration();
                allCkal += UnitUtil.cal2Kcal(bean.getCalories());
                allDistance += UnitUtil.getDistance(bean.getDistance());
            }

            sportRecordBinding.tvAllDuration.setText(allTime / 60 + "");
            sportRecordBinding.tvAllDistance.setText(StringUtils.tranStr(allDistance));
            sportRecordBinding.tvAllCalorie.setText(StringUtils.tranStr_1f(allCkal));
            sportRecordBinding.tvAllCount.setText("" + list.size());
        } else {
            sportRecordBinding.tvAllDuration.setText("--");
            sportRecordBinding.tvAllDistance.setText("--");
            sportRecordBinding.tvAllCalorie.setText("--");
            sportRecordBinding.tvAllCount.setText("--");
        }
    }
}
