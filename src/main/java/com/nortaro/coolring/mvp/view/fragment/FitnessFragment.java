/*
 * Drives the daily fitness screen: step, distance and calorie totals against the user's targets, a
 * week-strip calendar, a score breakdown, the day's workout records and shortcuts that start a
 * run, walk or ride. Live device records arrive through the sportDataLiveData observer, while past
 * days are fetched through presenter.getSportDetailList in showDailyActivities, and both fill the
 * same views. The isChangeTime flag and selectDate are the shared state that decide which source
 * wins. A user-picked date sets the flag and pauses live updates; pull-to-refresh, becoming
 * visible again on the same day, or eleven ignored live deliveries clear it. The presenter reports
 * back through showSchemeDate and showScore. Starting a sport runs showStartSportDialog, then
 * goSport, before CountBackWordsActivity opens.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import helper.ListHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.CalendarsBean;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bean.ScoreEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentFitnessBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.fgPresenter.FitnessPresenter;
import com.nortaro.coolring.mvp.view.activity.CountBackWordsActivity;
import com.nortaro.coolring.mvp.view.activity.GpsSportDetailActivity;
import com.nortaro.coolring.mvp.view.activity.SetTargetActivity;
import com.nortaro.coolring.mvp.view.activity.ShareActivity;
import com.nortaro.coolring.mvp.view.activity.SportRecordActivity;
import com.nortaro.coolring.mvp.view.activity.SportsCalendarActivityNew;
import com.nortaro.coolring.mvp.view.activity.TypeExerciseActivity;
import com.nortaro.coolring.mvp.view.adapter.CalendarAdapter;
import com.nortaro.coolring.mvp.view.adapter.ExerciseTypeFragmentAdapter;
import com.nortaro.coolring.mvp.view.adapter.FitnessSportRecordAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IFitnessView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.coolring.utils.PointLog;
import com.nortaro.coolring.widget.PopWindowMonthDay;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * @describe 运动Fragment
 */
public class FitnessFragment extends MultipleFragment<FitnessPresenter<IFitnessView>, IFitnessView>
        implements IFitnessView, OnRefreshListener, OnItemClickListener, View.OnClickListener {

    /**
     * Adapter for the day strip in recyclerView; monthChange fills it with one entry per day of
     * the chosen month.
     */
    private CalendarAdapter calendarAdapter;
    /**
     * Sport chosen in the start-sport dialog; the dialog's confirm button sets it and goSport
     * reads it, returning without action while it is null.
     */
    private SportType sportTypeBean;
    private FragmentFitnessBinding fragmentFitnessBinding;
    private ExerciseTypeFragmentAdapter exAdapter;
    private PopWindowMonthDay popWindowMonthDay;
    /**
     * Counts live deliveries that were ignored because the record was null or a chosen date was on
     * screen. Only the reset branch in the live observer sets it back to zero, so the count
     * carries across separate date selections.
     */
    private int receiveCount;//接收的心跳计数
    /**
     * Latest non-null live record put on screen; the share button sends it, and it stays null
     * until the first live record arrives.
     */
    private DevSportTb currentDevSportTb;//当前的比较实时数据
    /**
     * Millisecond timestamp of the day in focus; it drives scrollToCalendar, the date label in
     * showScoreUi and the TIME_CHANGE extra sent to SportsCalendarActivityNew.
     */
    private long selectDate;
    private FitnessSportRecordAdapter sportRecordAdapter;
    /**
     * True once the user picks a day. While it is true, the live observer ignores device records,
     * so they cannot overwrite the chosen day's numbers.
     */
    private boolean isChangeTime = false;
    /**
     * These three app-side totals are added to the device totals on display; in this class they
     * are only ever assigned zero, in showScoreUi.
     */
    private int appSportsSteps;//app本地运动步数
    private int appSportsDistance;//app本地运动距离
    private int appSportsCalories;//app本地运动卡路里


    /**
     * Each fragment instance gets its own presenter, bound to this fragment as its IFitnessView.
     */
    @Override
    public final FitnessPresenter<IFitnessView> createPresenter() {
        return new FitnessPresenter<>(this);
    }

    @Override
    public final View createView() {
        // The binding is kept in a field because every other method reaches its views through it.
        fragmentFitnessBinding = FragmentFitnessBinding.inflate(getLayoutInflater());
        return fragmentFitnessBinding.getRoot();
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
     * Requests today's data over a window of 24*60*60*1000 = 86,400,000 ms from the start of
     * today. It then limits the calendar to run from day 1 of the month given by getPreMonthTime,
     * in the year given by getLastYearTime, up to today. Four observers tied to this fragment's
     * lifecycle follow: live device records, dates picked elsewhere, target edits and record
     * refreshes. The pager, lists, RTL arrow, calendar listener and click handlers are set up
     * afterwards.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        //请求日的详细运动数据
        presenter.loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000L);
        //设置日历的结束date
        fragmentFitnessBinding.sportCalendarView.setRange(DateUtils.getYear(DateUtils.getLastYearTime(System.currentTimeMillis())), DateUtils.getMonth(DateUtils.getPreMonthTime(System.currentTimeMillis())), 1,
                DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()));
        //接收实时数据
        MyLiveData.getInstance().sportDataLiveData.observe(this, new Observer<DevSportTb>() {
            // A null record, or any record arriving while a chosen date is shown, only counts
            // toward the reset. Otherwise the record's steps, distance and calories, plus the app
            // totals, fill the numbers and the three progress rings.
            @Override
            public void onChanged(DevSportTb devSportTb) {
                //只要没点击日历 我们就给他持续接收心跳
                if (devSportTb == null || isChangeTime) {
                    receiveCount++;
                    // With receiveCount starting at 0, deliveries 1 to 10 only count. Delivery 11
                    // makes it 11 > 10, so focus returns to the current time and the counter
                    // restarts.
                    if (receiveCount > 10) {
                        // Clearing the flag lets the next non-null record update the numbers
                        // again; the numbers themselves are not redrawn in this branch.
                        isChangeTime = false;
                        receiveCount = 0;
                        selectDate = System.currentTimeMillis();
                        // The scroll is issued while the month pager is the visible one, and the
                        // week pager is swapped back in right after, so the strip ends in week
                        // mode on the target day. The same four-step sequence recurs wherever the
                        // calendar is moved.
                        fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
                        fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                        fragmentFitnessBinding.sportCalendarView.scrollToCalendar(DateUtils.getYear(selectDate), DateUtils.getMonth(selectDate), DateUtils.getDay(selectDate), true);
                        fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                        fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
                    }
                } else {
                    // Kept so the share button sends the record now on screen.
                    currentDevSportTb = devSportTb;
                    fragmentFitnessBinding.tvSteps.setText(devSportTb.getWalkSteps() + appSportsSteps + "");//显示app步数和固件上传步数总和
                    fragmentFitnessBinding.tvStepsUnit.setText("/" + String.format(WordUtil.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim());//显示目标文字
                    fragmentFitnessBinding.pcvSteps.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetStep(), 0.5F, appSportsSteps + devSportTb.getWalkSteps(), 100.0F));//显示百分比
                    //目标距离完成进度 =  固件运动距离 + app运动距离 / 目标距离
                    fragmentFitnessBinding.pcvDistance.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetDistance(), 0.5F, appSportsDistance + devSportTb.getDistance(), 100.0F));
                    // The length unit comes from the stored YDUnitLengthKey value, and 0 selects
                    // kilometres. When nothing is stored, the default is 1 for an English locale
                    // and 0 otherwise.
                    if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0) == 0) {
                        // The combined metres are divided by 1000 with scale 2, so 3450 m shows as
                        // 3.45 and the target is formatted the same way.
                        fragmentFitnessBinding.tvDistance.setText(ArithUtil.div(appSportsDistance + devSportTb.getDistance(), 1000.0F, 2) + "");
                        fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.km), ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000.0F, 2)));//显示公里
                    } else {
                        // Miles branch: the same UnitUtil.getDistance call formats both the target
                        // and the combined distance.
                        fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.mile), UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));//显示目标英里
                        fragmentFitnessBinding.tvDistance.setText(UnitUtil.getDistance(appSportsDistance + devSportTb.getDistance()) + "");
                    }
                    //卡路里换算为千卡
                    fragmentFitnessBinding.tvCalories.setText((devSportTb.getCalories() + appSportsCalories) / 1000 + "");
                    fragmentFitnessBinding.tvCaloriesUnit.setText("/" + String.format(WordUtil.getString(R.string.kcal), CEBlueSharedPreference.getTargetCalorie()));
                    fragmentFitnessBinding.pcvCalories.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(), 0.5F, appSportsCalories + devSportTb.getCalories() / 1000, 100.0F));
                }
            }

        });
        //手动选择时间刷新
        MyLiveData.getInstance().sportsLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // -1 is treated as no selection, so posting it to sportsLiveData leaves the screen
                // as it is.
                if (time == -1) {
                    return;
                }
                // Marking the day as chosen stops live records from overwriting it until a reset
                // path clears the flag.
                selectDate = time;
                isChangeTime = true;
                fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
                fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                fragmentFitnessBinding.sportCalendarView.scrollToCalendar(DateUtils.getYear(time), DateUtils.getMonth(time), DateUtils.getDay(time), true);
                fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
                //刷新当天的UI
                showDailyActivities(time);
            }
        });
        //监听目标修改
        MyLiveData.getInstance().targetModifyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean change) {
                // Only the target labels are rewritten here; the progress rings keep their old
                // values until the next live record or day load redraws them.
                fragmentFitnessBinding.tvStepsUnit.setText("/" + String.format(WordUtil.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim());//显示目标文字
                if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0) == 0) {
                    fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.km), ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000.0F, 2)));//显示公里
                } else {
                    fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.mile), UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));//显示目标英里
                }
                fragmentFitnessBinding.tvCaloriesUnit.setText("/" + String.format(WordUtil.getString(R.string.kcal), CEBlueSharedPreference.getTargetCalorie()));
            }

        });
        //刷新记录
        MyLiveData.getInstance().refreshRecordLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Always reloads today, whatever day is selected on the calendar.
                presenter.loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000L);

            }
        });
        // Pull-to-refresh calls onRefresh on this fragment.
        fragmentFitnessBinding.refreshLayout.setOnRefreshListener(this);
        initViewPager();
        initRecyclerView();
        if (FontUtil.isRtl(mContext)) {
            //是阿语的话 要求左边为向右的箭头 右边为向左的箭头
            fragmentFitnessBinding.ivArrow.setImageResource(R.mipmap.icon_jt_rtl_right);
        }
        // Only selections with isClick true mark the day as chosen and load its data; other
        // selections just update selectDate.
        fragmentFitnessBinding.sportCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                // An out-of-range date resets focus to now and rebuilds the range from the current
                // time, so the end of the range becomes today. The data loaded afterwards is still
                // that of the out-of-range entry's own time.
                selectDate = System.currentTimeMillis();
                fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
                fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                fragmentFitnessBinding.sportCalendarView.setRange(DateUtils.getYear(DateUtils.getLastYearTime(System.currentTimeMillis())), DateUtils.getMonth(DateUtils.getPreMonthTime(System.currentTimeMillis())), 1,
                        DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()));
                fragmentFitnessBinding.sportCalendarView.updateCurrentDate();
                fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
                showDailyActivities(calendar.getTimeInMillis());
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The flag is set before loading, so the next live record does not replace the
                // loaded day.
                if (isClick) {
                    isChangeTime = true;
                    showDailyActivities(calendar.getTimeInMillis());
                }
                selectDate = calendar.getTimeInMillis();
            }
        });
        // All these views share onClick, which branches on the view id.
        fragmentFitnessBinding.tvSetTarget.setOnClickListener(this);//设置目标
        fragmentFitnessBinding.rlRun.setOnClickListener(this);//跑步
        fragmentFitnessBinding.rlWalk.setOnClickListener(this);//步行
        fragmentFitnessBinding.rlGoCycling.setOnClickListener(this);//骑行
        fragmentFitnessBinding.ivSportsCalendar.setOnClickListener(this);//运动日历
        fragmentFitnessBinding.llTypeExercise.setOnClickListener(this);//类型锻炼
        fragmentFitnessBinding.rlSportsRecords.setOnClickListener(this);//运动记录
        fragmentFitnessBinding.rlDate.setOnClickListener(this);//日期弹窗按钮
        fragmentFitnessBinding.ivShare.setOnClickListener(this);//分享按钮
    }

    @Override
    public void go() {

    }

    @Override
    public void startGo() {

    }

    /**
     * 根据选择的日期去UI显示
     */
    private void showDailyActivities(long time) {
        // Asks the presenter for the stored records at time. On success, the entry taken with
        // ListHelper.getFromEnd(1, ...) fills the same steps, distance and calorie views as the
        // live observer. An empty or null list, or either error callback, leaves the screen
        // unchanged, so the numbers from before stay visible.
        presenter.getSportDetailList(time, new OnLoadDataListener() {
            @Override
            public void onSuccess(Object o) {
                // Casting null yields null without error, so the o != null test on the next line
                // still guards the size call.
                List<DevSportTb> devSportTbs = (List<DevSportTb>) o;
                if (o != null && devSportTbs.size() > 0) {
                    DevSportTb devSportTb = ListHelper.getFromEnd(1, devSportTbs);
                    // Past days still add the app totals, which showScoreUi leaves at zero.
                    fragmentFitnessBinding.tvSteps.setText(devSportTb.getWalkSteps() + appSportsSteps + "");//显示app步数和固件上传步数总和
                    fragmentFitnessBinding.tvStepsUnit.setText("/" + String.format(WordUtil.getString(R.string.steps), CEBlueSharedPreference.getTargetStep()).trim());//显示目标文字
                    fragmentFitnessBinding.pcvSteps.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetStep(), 0.5F, appSportsSteps + devSportTb.getWalkSteps(), 100.0F));//显示百分比
                    //目标距离完成进度 =  固件运动距离 + app运动距离 / 目标距离
                    fragmentFitnessBinding.pcvDistance.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetDistance(), 0.5F, appSportsDistance + devSportTb.getDistance(), 100.0F));
                    if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0) == 0) {
                        fragmentFitnessBinding.tvDistance.setText(ArithUtil.div(appSportsDistance + devSportTb.getDistance(), 1000.0F, 2) + "");
                        fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.km), ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000.0F, 2)));//显示公里
                    } else {
                        fragmentFitnessBinding.tvDistance.setText(UnitUtil.getDistance(appSportsDistance + devSportTb.getDistance()) + "");
                        fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.mile), UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));//显示目标英里
                    }
                    //卡路里换算为千卡
                    fragmentFitnessBinding.tvCalories.setText((devSportTb.getCalories() + appSportsCalories) / 1000 + "");
                    fragmentFitnessBinding.tvCaloriesUnit.setText("/" + String.format(WordUtil.getString(R.string.kcal), CEBlueSharedPreference.getTargetCalorie()));
                    fragmentFitnessBinding.pcvCalories.setProgress((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(), 0.5F, appSportsCalories + devSportTb.getCalories() / 1000, 100.0F));
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {

            }
        });

    }

    /**
     * 初始化ViewPager //UI就是一个个fragment嵌套成的
     */
    private void initViewPager() {
        // Builds one ExerciseTypeCardFragment per default sport, each receiving its SportType
        // under the BEAN key. They are shown in a pager whose negative page margin draws
        // neighbouring cards closer together.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<SportType> defaultSport = presenter.getDefaultSport();
        for (int i = 0; i < defaultSport.size(); i++) {
            //fragment内只需要把fragment对应的bean显示出来即可
            ExerciseTypeCardFragment exerciseTypeFragment = new ExerciseTypeCardFragment();
            Bundle bundle = new Bundle();
            //传递给fragment一个对象
            bundle.putSerializable("BEAN", defaultSport.get(i));
            exerciseTypeFragment.setArguments(bundle);
            fragments.add(exerciseTypeFragment);
        }
        // The offscreen limit equals the card count, so each card page stays alive once created
        // instead of being rebuilt on swipe.
        fragmentFitnessBinding.viewPager.setOffscreenPageLimit(defaultSport.size());
        exAdapter = new ExerciseTypeFragmentAdapter(getChildFragmentManager(), fragments);
        fragmentFitnessBinding.viewPager.setAdapter(exAdapter);

        //计算屏幕宽度
        DisplayMetrics displayMetrics = DensityUtils.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int dpi = displayMetrics.densityDpi;
        // Example at 1080 px wide and 480 dpi: spaceWidth = 1080/13 = 83 and nDpiValue = 50, so
        // the margin is -(540 + 83 - 48 + 50) = -625 px. At 440 dpi the extra 50 is not added and
        // dpi/10 is 44.
        int spaceWidth = screenWidth / 13;
        int nDpiValue = 0;
        // Only densities from 480 up to 519 get the extra 50 px.
        if (dpi >= 480) {
            if (dpi < 520) {
                nDpiValue = 50;
            }
        }
        int pagesetSpace = -(screenWidth / 2 + spaceWidth - dpi / 10 + nDpiValue);
        fragmentFitnessBinding.viewPager.setPageMargin(pagesetSpace);

        Configuration config = getResources().getConfiguration();
        if (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Right-to-left layouts open on page index 2, and left-to-right ones on index 0.
            fragmentFitnessBinding.viewPager.setCurrentItem(2);
        } else {
            fragmentFitnessBinding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * 切换月份
     *
     * @param millisecond
     */
    private void monthChange(long millisecond) {
        // Replaces the day strip with one CalendarsBean per day of the month that contains
        // millisecond. A 30-day month gives 30 entries labelled 1 to 30, each with its weekday
        // text and its own timestamp with the hour set to 0.
        List<CalendarsBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, DateUtils.getYear(millisecond));
        // Calendar months are zero-based, so the month from DateUtils.getMonth is reduced by 1
        // here.
        calendar.set(Calendar.MONTH, DateUtils.getMonth(millisecond) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        for (int i = 1; i <= DateUtils.getDaysOfMonth(millisecond); i++) {
            //把每一天的数据都初始化
            calendar.set(Calendar.DAY_OF_MONTH, i);
            CalendarsBean calendarsBean = new CalendarsBean();
            calendarsBean.setTv_week_x(DateUtils.getWhatDay(calendar.getTimeInMillis()));
            calendarsBean.setDateDay(i + "");
            calendarsBean.setMillisecond(calendar.getTimeInMillis());
            list.add(calendarsBean);
        }
        calendarAdapter.setList(list);
    }

    /**
     * 展示月份选择
     *
     * @param view
     */
    private void showPopWindow(View view) {
        // A new popup is built on each call. Choosing a month shows its label, rebuilds the strip
        // for that month of the current year, scrolls to its last day and closes the popup.
        popWindowMonthDay = new PopWindowMonthDay(mContext);
        popWindowMonthDay.setOnItemListener(new PopWindowMonthDay.OnPopWindowListener() {
            @Override
            public void onItemClick(String date, int position) {
                fragmentFitnessBinding.tvMonth.setText(date);
                //把点击的月份换出来
                int year = DateUtils.getYear(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The list position is used directly as Calendar.MONTH, so position 0 is January
                // of the current year.
                calendar.set(Calendar.MONTH, position);
                // The helper receives the pairs DAY_OF_MONTH 1 and HOUR_OF_DAY 0, and monthChange
                // reads the year, month and day count from the time it returns.
                monthChange(androidx.core.content.CommonHelpers.setAndGetTime(calendar, Calendar.DAY_OF_MONTH, 1, Calendar.HOUR_OF_DAY, 0));
                //选择日期后日历滑动到最后
                fragmentFitnessBinding.recyclerView.getLayoutManager().smoothScrollToPosition(fragmentFitnessBinding.recyclerView, null, calendarAdapter.getItemCount() - 1);
                dismissAddDevicePopWindow();
            }
        });
        if (!popWindowMonthDay.isShowing()) {
            popWindowMonthDay.showPopupWindow(view);
        }
    }

    /**
     * 初始化主界面Adapter
     */
    private void initRecyclerView() {
        // Taps on the record list go to onItemClick on this fragment. The day-strip adapter is
        // created empty and is filled only through monthChange.
        sportRecordAdapter = new FitnessSportRecordAdapter();
        fragmentFitnessBinding.recordRecyclerView.setAdapter(sportRecordAdapter);
        sportRecordAdapter.setOnItemClickListener(this);
        calendarAdapter = new CalendarAdapter(mContext);
        fragmentFitnessBinding.recyclerView.setAdapter(calendarAdapter);
    }


    /**
     * 关闭PopWindow
     */
    private void dismissAddDevicePopWindow() {
        // Clearing the field after dismissing means later calls do nothing until showPopWindow
        // creates a new popup.
        if (popWindowMonthDay != null) {
            if (popWindowMonthDay.isShowing()) {
                popWindowMonthDay.dismissPopupWindow();
            }
            popWindowMonthDay = null;
        }
    }


    @Override
    public void showSchemeDate(Map<String, com.haibin.calendarview.Calendar> devStepMap) {
        // Marks on the calendar the days given in the presenter's map.
        fragmentFitnessBinding.sportCalendarView.setSchemeDate(devStepMap);
    }

    @Override
    public void showScore(ScoreEntry scoreEntry) {
        showScoreUi(scoreEntry);
    }

    /**
     * Fills the score card and the record list from one ScoreEntry. It also resets the three app
     * totals to zero, so later sums in the observer and showDailyActivities equal the device
     * values.
     */
    private void showScoreUi(ScoreEntry scoreEntry) {
        appSportsSteps = 0;
        appSportsDistance = 0;
        appSportsCalories = 0;
        // The label shows today's update time as HH:mm unless a day was chosen, in which case it
        // shows selectDate as yyyy-M-d.
        if (!isChangeTime) {
            fragmentFitnessBinding.tvRefreshTime.setText(String.format(getString(R.string.today_update), DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm")));
        } else {
            fragmentFitnessBinding.tvRefreshTime.setText(DateUtils.formatDataTime(selectDate, "yyyy-M-d"));
        }
        // A total of exactly 0 is read as no data: a dash placeholder, an empty ring, the no-data
        // status and the advice for level 0, with the face icon hidden.
        if (scoreEntry.getTotalScore() == 0) {
            fragmentFitnessBinding.tvTotalScore.setText("- -");
            fragmentFitnessBinding.cvTotalScore.setProgress(0);
            fragmentFitnessBinding.tvScoreStatus.setText(R.string.no_data_available);
            fragmentFitnessBinding.tvScoreTip.setText("\n" + AppUtils.getActivityAdvice(mContext, 0));
            fragmentFitnessBinding.ivEmote.setVisibility(View.GONE);
        } else {
            // Any fractional part of the score is dropped by the int cast before it is shown,
            // drawn and rated.
            fragmentFitnessBinding.tvTotalScore.setText((int) scoreEntry.getTotalScore() + "");
            fragmentFitnessBinding.cvTotalScore.setProgress((int) scoreEntry.getTotalScore());
            fragmentFitnessBinding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, (int) scoreEntry.getTotalScore()));
            fragmentFitnessBinding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, (int) scoreEntry.getTotalScore()));
            fragmentFitnessBinding.ivEmote.setVisibility(View.VISIBLE);
            fragmentFitnessBinding.ivEmote.setImageResource(AppUtils.getRatingSrc((int) scoreEntry.getTotalScore()));
        }
        // Each of the four sub-scores drives a progress bar and a rating word from
        // AppUtils.getRatingLevel.
        fragmentFitnessBinding.pbActivityRating.setProgress((int) scoreEntry.getActivityRatingScore());//活动评级
        fragmentFitnessBinding.tvActivityRating.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getActivityRatingScore()));
        fragmentFitnessBinding.pbBeneficialActivities.setProgress((int) scoreEntry.getBeneficialActivitiesScore());//益处性活动
        fragmentFitnessBinding.tvBeneficialActivities.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getBeneficialActivitiesScore()));
        fragmentFitnessBinding.pbExercise.setProgress((int) scoreEntry.getExerciseScore());
        fragmentFitnessBinding.tvExercise.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getExerciseScore()));
        fragmentFitnessBinding.pbExerciseFrequency.setProgress((int) scoreEntry.getExerciseFrequencyScore());
        fragmentFitnessBinding.tvExerciseFrequency.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getExerciseFrequencyScore()));
        // The no-records panel shows when the day has no sports or no device address is stored, so
        // without an address the list stays hidden even when records exist.
        if (scoreEntry.getSportDayList().isEmpty() || TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            fragmentFitnessBinding.llNoRecordsToday.setVisibility(View.VISIBLE);
            fragmentFitnessBinding.recordRecyclerView.setVisibility(View.GONE);
        } else {
            fragmentFitnessBinding.llNoRecordsToday.setVisibility(View.GONE);
            fragmentFitnessBinding.recordRecyclerView.setVisibility(View.VISIBLE);
        }
        // Without an address the adapter is also given null, so the list is emptied rather than
        // only hidden.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            sportRecordAdapter.setList(null);
        } else {
            sportRecordAdapter.setList(scoreEntry.getSportDayList());
        }

    }

    /**
     * On each start, the distance target label is redrawn in the stored unit and the presenter
     * reloads sports data. Today's records are also shown if K6BlueTools reports a connection.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The unit here is read through AppHelpers.unitSetting rather than the SPUtils lookup used
        // elsewhere; 0 again selects kilometres.
        if (AppHelpers.unitSetting("YDUnitLengthKey") == 0) {
            fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.km), ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000.0F, 2)));//显示公里
        } else {
            fragmentFitnessBinding.tvDistanceUnit.setText("/" + String.format(WordUtil.getString(R.string.mile), UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));//显示目标英里
        }
        presenter.getSportsData();
        if (K6BlueTools.isConnectOk()) {
            showDailyActivities(TimeUtil.getNowLongDayStart());
        }
    }

    /**
     * Dispatches on the clicked view id. The three sport shortcuts pass the type codes 5 for run,
     * 7 for walk and 2 for cycling, which showStartSportDialog maps back to SportType objects.
     */
    @Override
    public void onClick(View view) {
        //设置目标
        if (view.getId() == com.nortaro.coolring.R.id.tv_setTarget) {
            openActivity(SetTargetActivity.class);
        }
        //类型锻炼
        else if (view.getId() == com.nortaro.coolring.R.id.ll_type_exercise) {
            openActivity(TypeExerciseActivity.class);
        }
        //运动记录
        else if (view.getId() == com.nortaro.coolring.R.id.rl_sports_records) {
            openActivity(SportRecordActivity.class);
        }
        //跑步
        else if (view.getId() == com.nortaro.coolring.R.id.rl_run) {
            showStartSportDialog(5);
        }
        //步行
        else if (view.getId() == com.nortaro.coolring.R.id.rl_walk) {
            showStartSportDialog(7);
        }
        //骑行
        else if (view.getId() == com.nortaro.coolring.R.id.rl_go_cycling) {
            showStartSportDialog(2);
        }
        //运动日历
        else if (view.getId() == com.nortaro.coolring.R.id.iv_sports_calendar) {
            Bundle bundle = new Bundle();
            // The calendar screen opens on selectDate, the day in focus here.
            bundle.putLong("TIME_CHANGE", selectDate);
            openActivityWithBundle(SportsCalendarActivityNew.class, bundle);
        }
        //点击展示日期选择PopWindow
        else if (view.getId() == com.nortaro.coolring.R.id.rl_date) {
            showPopWindow(fragmentFitnessBinding.rlDate);
        }
        //点击分享
        else if (view.getId() == com.nortaro.coolring.R.id.iv_share) {
            Bundle bundle = new Bundle();
            // If no live record has arrived yet, currentDevSportTb is still null and is sent that
            // way.
            bundle.putSerializable("BEAN", currentDevSportTb);
            openActivityWithBundle(ShareActivity.class, bundle);
        }
    }

    /**
     * Pull-to-refresh always returns focus to today. With a device connected it calls
     * K6BlueTools.requestDataSYNC; otherwise it shows today's stored records. Either way it
     * reloads today's day data, calls reConnectDevDirect and moves the calendar to today.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isChangeTime = false;
        selectDate = System.currentTimeMillis();
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.requestDataSYNC();
        } else {
            showDailyActivities(TimeUtil.getNowLongDayStart());
        }
        presenter.loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000L);
        K6BlueTools.reConnectDevDirect();
        //切换回默认
        fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
        fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
        fragmentFitnessBinding.sportCalendarView.scrollToCalendar(DateUtils.getYear(selectDate), DateUtils.getMonth(selectDate), DateUtils.getDay(selectDate), true);
        fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
        fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
        // The spinner stops right away, not when the sync or load finishes.
        fragmentFitnessBinding.refreshLayout.finishRefresh();
        PointLog.logPoint("下拉刷新运动---->");
    }

    /**
     * 选择运动后,弹框让用户选择
     */
    private void showStartSportDialog(int sportType) {
        // Three checks stop the flow with a message before any dialog appears: no device
        // connection, a charging device, and a stored battery level of 10 or less.
        if (!K6BlueTools.isConnectOk()) {
            AppUtils.showUnconnectedDevDialog(mContext);
            return;
        }
        if (AppUtils.battery_info != null && AppUtils.battery_info.isChargerStatus()) {
            ToastUtil.showToast(R.string.charging_cannot_used);
            return;
        }
        // Integer.parseInt throws NumberFormatException if the stored battery text is not a
        // decimal integer, and a level of exactly 10 already counts as low.
        if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 10) {
            ToastUtil.showToast(R.string.battery_low_tip);
            return;
        }
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(mContext, getString(R.string.movement), getString(R.string.start_exercise));
        // Cancel only closes the dialog.
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm builds the SportType for the code, each with its own icon, name and colour, and
        // hands over to goSport. Any code other than 5 or 7 falls to the cycling branch.
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (sportType == 5) {
                    sportTypeBean = new SportType(R.mipmap.icon_run, R.mipmap.icon_run, 5, R.string.sport_type_run_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C50));
                } else if (sportType == 7) {
                    sportTypeBean = new SportType(R.mipmap.icon_walk, R.mipmap.icon_walk, 7, R.string.sport_type_walking, MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else {
                    sportTypeBean = new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C62));
                }

                goSport();
            }
        });
        dialog.show();
    }


    /**
     * 思路
     * 1.检查App端有没有GPS GPS权限
     * 2.检查运动是不是由设备控制
     * 3.对应运动是不是有GPS数据
     */
    private void goSport() {
        // Nothing happens when hasLocationPermission returns false or no sport has been chosen.
        if (!presenter.hasLocationPermission() || sportTypeBean == null) { //没开就直接返回
            return;
        }
        //如果是设备控制，则不检查gps
        GpsSportTypeConfigItem configItem = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(sportTypeBean.type);
        // The GPS prompt appears only when this sport's sensor configuration includes
        // GSState.GPS_ACTION and system GPS is off; sports without that flag continue with GPS
        // off.
        if (GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, configItem.getSensor()) && !SystemGpsUtils.isGpsOpen(mContext)) {
            SystemGpsUtils.showOpenLocDialog(mContext, R.string.open_gps_switch_for_gpssport);
            return;
        }
        // Sports flagged as needing the band check the connection again before the countdown
        // opens. Others open CountBackWordsActivity directly with the same BEAN extra.
        if (configItem.isNeedConnectBand()) {
            if (K6BlueTools.isConnectOk()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", sportTypeBean);
                openActivityWithBundle(CountBackWordsActivity.class, bundle);
            } else {
                ToastUtil.show(R.string.device_not_connected);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BEAN", sportTypeBean);
            openActivityWithBundle(CountBackWordsActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The SportType is resolved from the record's sport type and data source, and when the
        // adapter finds none the tap is ignored. Otherwise the detail screen receives the sport's
        // localized name as TITLE and the record itself as BEAN.
        SportType currentSportType = sportRecordAdapter.getCurrentSportType(sportRecordAdapter.getItem(position).getSportType(), sportRecordAdapter.getItem(position).getDataSources());
        if (currentSportType != null) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", WordUtil.getString(currentSportType.name));
            bundle.putSerializable("BEAN", sportRecordAdapter.getItem(position));
            openActivityWithBundle(GpsSportDetailActivity.class, bundle);
        }

    }

    /**
     * Acts only when the fragment becomes visible again and the presenter exists. It reloads
     * today's data, reconnects, and compares MyApplication.devConnectCalendar with now to see
     * whether the day has changed, storing now for the next check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (presenter != null) {
                presenter.loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000L);
                K6BlueTools.reConnectDevDirect();
                boolean nextDay = TimeUtil.isNextDay(MyApplication.devConnectCalendar, Calendar.getInstance());
                MyApplication.devConnectCalendar = Calendar.getInstance();
                // On a new day the calendar range is rebuilt so that today becomes selectable, and
                // focus moves to now. An empty DevSportTb is posted so the live observer redraws
                // from a fresh record; that redraw happens only if isChangeTime is already false,
                // since this branch leaves the flag as it was.
                if (nextDay) {
                    selectDate = System.currentTimeMillis();
                    fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
                    fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                    fragmentFitnessBinding.sportCalendarView.setRange(DateUtils.getYear(DateUtils.getLastYearTime(System.currentTimeMillis())), DateUtils.getMonth(DateUtils.getPreMonthTime(System.currentTimeMillis())), 1,
                            DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()));
                    fragmentFitnessBinding.sportCalendarView.scrollToCalendar(DateUtils.getYear(selectDate), DateUtils.getMonth(selectDate), DateUtils.getDay(selectDate), true);
                    fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                    fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
                    fragmentFitnessBinding.sportCalendarView.updateCurrentDate();
                    showDailyActivities(selectDate);
                    MyLiveData.getInstance().sportDataLiveData.setValue(new DevSportTb());
                } else {
                    // Same day: any chosen date is dropped, and the calendar and numbers return to
                    // today.
                    isChangeTime = false;
                    selectDate = System.currentTimeMillis();
                    fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.GONE);
                    fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                    fragmentFitnessBinding.sportCalendarView.scrollToCalendar(DateUtils.getYear(selectDate), DateUtils.getMonth(selectDate), DateUtils.getDay(selectDate), true);
                    fragmentFitnessBinding.sportCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                    fragmentFitnessBinding.sportCalendarView.getMonthViewPager().setVisibility(View.GONE);
                    showDailyActivities(System.currentTimeMillis());
                }
            }
        }
    }
}
