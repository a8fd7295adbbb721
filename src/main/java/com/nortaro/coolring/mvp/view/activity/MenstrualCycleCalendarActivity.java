/*
 * Turns a list of menstrual cycle records into per-day calendar labels for period, ovulation,
 * predicted period and fertile window, draws them in a month calendar, and shows for the selected
 * day how far it is into or ahead of the nearest phase. refreshData clears and rebuilds the shared
 * label map, day lists and boundary maps, then runs checkOn. checkOn decides whether the
 * period-start switch row is shown and how it is set, then calls setPredictTip to fill the
 * countdown text. Tapping a day stores it in clickCalendar and reruns checkOn; toggling the switch
 * sends the selected day's time to the presenter. onResume zeroes the cached boundary times before
 * asking the presenter for fresh data.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.kernel.util.SmartUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.databinding.ActivityMenstrualcalendarBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.MenstrualCalendarModel;
import com.nortaro.coolring.mvp.presenter.MenstrualCalendarPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMenstrualCalendarView;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen class that is both the view the presenter talks to and the listener for the calendar
 * widget; the static nested listener classes reach its private state through the static accessors
 * below.
 */
public class MenstrualCycleCalendarActivity extends MultipleActivity<MenstrualCalendarPresenter<IMenstrualCalendarView>, IMenstrualCalendarView> implements IMenstrualCalendarView, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keys are Calendar.toString() of a day-level calendar, so a lookup only hits when the key is
     * built for the same year, month and day, for example through getCurrentDay; values carry only
     * this start label, never merged text.
     */
    private Map<String, Calendar> periodStartMap = new HashMap<>(); //经期开始时间

    /**
     * Same key scheme as periodStartMap, holding only the last day of each recorded period.
     */
    private Map<String, Calendar> periodEndMap = new HashMap<>(); //经期结束时间

    /**
     * Ovulation days of every cycle, checked while building the fertile window so an ovulation day
     * gets the fertile label in front of its own.
     */
    private Map<String, Calendar> oDayMap = new HashMap<>(); //排卵日

    /**
     * Overwritten with each cycle's raw period start while refreshData walks the cycles, so it
     * ends as the start of the last cycle processed; getPeriodStartTime falls back to it.
     */
    private long periodStartTime; //开关经期开始时间

    /**
     * Zeroed at the start of refreshData and in onResume, then set to the raw end of each cycle
     * with a period spanning more than one calendar day.
     */
    private long periodEndTime; //开关经期结束时间

    /**
     * Taken only while still 0, so it keeps the first cycle's fertile start after the reset in
     * onResume; setPredictTip uses it as a fallback anchor.
     */
    private long eppStartTime; //易孕期开始时间

    /**
     * Overwritten by each cycle's fertile end, so it keeps the last one processed.
     */
    private long eppEndTime; //易孕期结束时间

    /**
     * Null until a day is chosen, and set back to null when the settings screen opens; checkOn
     * then fills it from the calendar's current selection.
     */
    private Calendar clickCalendar; //选中日期

    private CalenderSelectorView csvCalender; //选择器

    private int cycleId;

    /**
     * The last list given to refreshData; getCloseCycleId scans it and returns 0 while it is still
     * null.
     */
    private List<MenstrualCycleBean> dataResult;

    /**
     * One entry per distinct period day, stored as a local-midnight time with its cycle id; if two
     * cycles claim the same day, the first one processed keeps it.
     */
    private List<MenstrualCycleBean> periodTimeList = new ArrayList<>(); //经期每一天及所属周期ID

    /**
     * Local-midnight times of every recorded period day without duplicates; checkOn compares a
     * midnight-normalised selected day against it with contains.
     */
    private List<Long> mAllMList = new ArrayList<>(); //所有经期日期

    /**
     * Local-midnight times of every fertile-window day, added without duplicates in refreshData.
     */
    private List<Long> mAllFPList = new ArrayList<>(); //所有易孕期日期

    private ActivityMenstrualcalendarBinding binding;

    /**
     * Cycle summary read from the intent extra "BEAN"; it is null when the extra is absent and is
     * handed to the presenter in initView.
     */
    private K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info;

    //供监听类访问
    public static void setClickCalendar(MenstrualCycleCalendarActivity activity, Calendar clickCalendar) {
        activity.clickCalendar = clickCalendar;
    }

    /**
     * Lets the nested listeners rerun checkOn, so the switch row and countdown follow a new
     * selection.
     */
    public static void invokeCheckOn(MenstrualCycleCalendarActivity activity) {
        activity.checkOn();
    }

    public static ActivityMenstrualcalendarBinding getBinding(MenstrualCycleCalendarActivity activity) {
        return activity.binding;
    }

    public static Calendar getClickCalendar(MenstrualCycleCalendarActivity activity) {
        return activity.clickCalendar;
    }

    public static CalenderSelectorView getCsvCalender(MenstrualCycleCalendarActivity activity) {
        return activity.csvCalender;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MenstrualCalendarPresenter<>(this);
    }

    @Override
    public final void loadIntentData(Bundle bundle) {
        // getSerializableExtra returns null when no extra is stored under this key.
        k6_data_type_woman_stage_info = (K6_DATA_TYPE_WOMAN_STAGE_INFO) getIntent().getSerializableExtra("BEAN");
    }

    @Override
    public final View getTitleLayout() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public final View createContentView() {
        // The binding is created here, so getTitleLayout and initView depend on this running
        // first.
        binding = ActivityMenstrualcalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        BaseActivity.applyBottomInsets(binding.rootView);

        setTitleText(WordUtil.getString(R.string.menstrual_cycle));
        setRightIcon(R.mipmap.ic_menstrual_setting, noRightIconPadding ? 0 : 12, "");
        setTitleBarColor(com.nortaro.coolring.R.color.white);
        AppUtils.toggleEllipsize(activity, binding.tvCollapsible, 2, WordUtil.getString(R.string.menstrual_cycle_tip_2), "  " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);

        // The intent data goes to the presenter before its label map is read on the next line, so
        // the first drawing uses whatever the presenter built from it.
        presenter.setMenstrualData(k6_data_type_woman_stage_info);
        binding.calendarView.setSchemeDate(presenter.getMenstrualDurationDate());
        //设置日历范围
        int[] currentYmd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
        // The range opens on 1 January two years before the current year and closes in the current
        // year at month index currentYmd[1]+4, with the closing day taken from getDaysOfMonth for
        // that month.
        binding.calendarView.setRange(currentYmd[0] - 2, 1, 1, currentYmd[0], currentYmd[1] + 4, DateUtils.getDaysOfMonth(TimeUtil.ymd2Date(currentYmd[0], currentYmd[1] + 4, currentYmd[2]).getTime()));


        ((MenstrualCalendarModel) presenter.menstrualCalendarModel).menstrualData.observe(this, new MenstrualDataObserver(this));


        //周期选择器
        csvCalender = binding.includeCalender.csvCalender.findViewById(com.nortaro.coolring.R.id.csv_calender);
        // Caps the selector three months ahead at 23:59:59.999; java.util.Calendar is lenient by
        // default, so for example month index 10 (November) plus 3 rolls into February of the next
        // year.
        csvCalender.setType(2);
        csvCalender.setTemplate("yyyy年MM月");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        instance.set(java.util.Calendar.MONTH, instance.get(java.util.Calendar.MONTH) + 3);
        instance.set(java.util.Calendar.HOUR_OF_DAY, 23);
        instance.set(java.util.Calendar.MINUTE, 59);
        instance.set(java.util.Calendar.SECOND, 59);
        instance.set(java.util.Calendar.MILLISECOND, 999);
        csvCalender.setMaxTime(instance.getTimeInMillis());

        //定位当前日期
        binding.calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);

        // currentYmd is passed along so the listener can rebuild the same three-month limit when
        // it hides the next arrow.
        csvCalender.setListener(new MonthSelectorListener(this, currentYmd));


        binding.calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        binding.calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));

        binding.swStartDay.setOnSwitchButtonChangedListener(new PeriodStartSwitchListener(this));

        // A true value on this shared LiveData shows a loading dialog; onDestroy posts false so
        // the value does not linger for the next observer.
        MyLiveData.getInstance().mentalCycleUpLiveData.observe(this, new LoadingObserver(this));
        binding.rlUnderstandingMc.setOnClickListener(this);

    }

    @Override
    public final void onRightClick(View view) {
        super.onRightClick(view);
        readyGo(MenstrualCycleSettingActivity.class);
        // Cleared so that, after returning, checkOn reads the calendar's current selection instead
        // of the day chosen before.
        clickCalendar = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.rl_understanding_mc) {
            readyGo(UnderstandingMenstrualCycleActivity.class);
        }

    }

    @Override
    public void modifyRefresh(int entiranceType) {
        // Only entrance type 1 triggers a new query, dated now; other types change nothing here.
        if (entiranceType == 1) {
            presenter.findCycleIdealData(System.currentTimeMillis());
        }
    }

    @Override
    public void errorRefresh() {
        // Re-evaluates the switch and countdown against the state already held, without reloading.
        checkOn();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // LiveData hands its latest value to each new observer, so posting false keeps a stale
        // true from showing the loader on the next screen that observes it.
        MyLiveData.getInstance().mentalCycleUpLiveData.postValue(false);
    }

    @Override
    public void refreshMcState(MenstrualCycleBean menstrualCycleBean) {
        // Both values go through the same days format string, the period length from getSustain
        // and the cycle length from getCycle.
        binding.tvMcDay.setText(String.format(WordUtil.getString(R.string.days), menstrualCycleBean.getSustain() + ""));
        binding.tvAvgDay.setText(String.format(WordUtil.getString(R.string.days), menstrualCycleBean.getCycle() + ""));
    }

    /**
     * 不同日历打开关状态
     */
    private void checkOn() {
        // Falls back to the calendar's own selection, so this method can run before any tap has
        // happened.
        if (clickCalendar == null) {
            clickCalendar = binding.calendarView.getSelectedCalendar();
        }
        //将long属性值转成年月日，删除时分秒 得到标准的时间戳
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(clickCalendar.getTimeInMillis());
        int year = TimeUtil.c2ymd(calendar)[0];
        int month = TimeUtil.c2ymd(calendar)[1];
        int day = TimeUtil.c2ymd(calendar)[2];
        long selectTime = TimeUtil.ymd2Date(year, month, day).getTime();


        // A future day that is not a recorded period day hides the switch row. Today, any past
        // day, or any day that is a recorded period day shows the row, with the switch open only
        // when the day is in mAllMList. Example: a day two weeks ahead with no period recorded
        // hides the row, while yesterday with no period shows it closed.
        if (clickCalendar.getTimeInMillis() > getCurrentDay(System.currentTimeMillis()).getTimeInMillis() && !mAllMList.contains(selectTime)) {
            binding.llPeriodDay.setVisibility(View.GONE);
        } else {
            if (mAllMList.contains(selectTime)) {
                binding.swStartDay.open();
            } else {
                binding.swStartDay.close();
            }
            binding.llPeriodDay.setVisibility(View.VISIBLE);
        }
        // The countdown panel is refreshed on every branch.
        setPredictTip(clickCalendar);


    }

    /**
     * Returns the id of the first cycle whose raw start and end times, both inclusive, contain
     * selectTime; it returns 0 when nothing matches or no data has arrived yet.
     */
    private int getCloseCycleId(long selectTime) {
        if (dataResult != null) {
            for (MenstrualCycleBean cycleBean : dataResult) {
                if (selectTime >= cycleBean.getPeriodStartTime() && selectTime <= cycleBean.getPeriodEndTime()) {
                    return cycleBean.getId();
                }
            }
        }

        return 0;
    }

    /**
     * 获取周期ID
     */
    private int getOpenCycleId(long selectTime) {
        // Checks 24 days in order, from 10 days before selectTime to 13 days after, and returns
        // the cycle id of the first period day found. Matching is exact equality with the midnight
        // times in periodTimeList, so selectTime must be midnight-aligned the same way. Example: a
        // selected 20 June scans 10 June through 3 July. It returns 0 when no period day falls in
        // the window.
        long time = selectTime - 10 * 24 * 60 * 60 * 1000;

        for (int j = 0; j < 10 + 14; j++) {
            long index = time + (j * 24 * 60 * 60 * 1000L);
            for (MenstrualCycleBean bean : periodTimeList) {
                if (index == bean.getPeriodTime()) {
                    return bean.getId();
                }
            }
        }
        return 0;
    }

    private long getPeriodEndTime(Calendar scheme) {
        Calendar selectscheme = null;
        long selectTime = -1;
        // 10 days in milliseconds is 864,000,000, which still fits in an int before it is
        // subtracted from the long.
        long time = scheme.getTimeInMillis() - 10 * 24 * 60 * 60 * 1000;

        // Scans 20 days, from 10 before the given day to 9 after, and stops at the first day that
        // is a period end. If none is found it returns periodEndTime, the last processed end or 0.
        for (int j = 0; j < 10 + 10; j++) {
            long index = time + (j * 24 * 60 * 60 * 1000L);
            selectscheme = getCurrentDay(index);
            selectscheme = periodEndMap.get(selectscheme.toString());
            if (selectscheme != null) {
                break;
            }
        }
        if (selectscheme != null) {
            selectTime = selectscheme.getTimeInMillis();
        } else {
            selectTime = periodEndTime;
        }
        return selectTime;

    }

    /**
     * Same 20-day window as getPeriodEndTime, but it looks up period starts; if none is found it
     * returns periodStartTime.
     */
    private long getPeriodStartTime(Calendar scheme) {
        Calendar selectscheme = null;

        long selectTime = -1;
        long time = scheme.getTimeInMillis() - 10 * 24 * 60 * 60 * 1000;

        for (int j = 0; j < 10 + 10; j++) {
            long index = time + (j * 24 * 60 * 60 * 1000L);
            selectscheme = getCurrentDay(index);
            selectscheme = periodStartMap.get(selectscheme.toString());
            if (selectscheme != null) {
                break;
            }
        }
        if (selectscheme != null) {
            selectTime = selectscheme.getTimeInMillis();
        } else {
            selectTime = periodStartTime;
        }
        return selectTime;
    }

    /**
     * Scans forward only, from the given day to 19 days after, for the first period end; if none
     * is found it returns periodEndTime.
     */
    private long laterGetPeriodEndTime(Calendar scheme) {
        Calendar selectscheme = null;
        long selectTime = -1;
        long time = scheme.getTimeInMillis();

        for (int j = 0; j < 10 + 10; j++) {
            long index = time + (j * 24 * 60 * 60 * 1000L);
            selectscheme = getCurrentDay(index);
            selectscheme = periodEndMap.get(selectscheme.toString());
            if (selectscheme != null) {
                break;
            }
        }
        if (selectscheme != null) {
            selectTime = selectscheme.getTimeInMillis();
        } else {
            selectTime = periodEndTime;
        }
        return selectTime;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false means no day is blocked from selection.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(final Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
        Logger.e("aaa", "超出范围提示");
    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfRange) {
    }

    @Override
    public void refreshData(List<MenstrualCycleBean> middleData) {
        // Every derived collection is cleared first, so repeated calls rebuild instead of piling
        // up. Only periodEndTime among the boundary times is zeroed here; the others are zeroed in
        // onResume.
        dataResult = middleData;
        periodEndTime = 0;
        presenter.menstrualDurationDate.clear();
        periodStartMap.clear();
        periodEndMap.clear();
        oDayMap.clear();
        mAllMList.clear();
        mAllFPList.clear();
        periodTimeList.clear();
        for (MenstrualCycleBean bean : middleData) {
            // The ovulation label is added first. When the day already has an entry, the label is
            // added after it with the 、 separator, so combined labels read in insertion order, and
            // setPredictTip matches those combined strings exactly.
            Calendar oScheme = presenter.getSchemeCalendar(DateUtils.getYear(bean.getOvulation()),
                    DateUtils.getMonth(bean.getOvulation()), DateUtils.getDay(bean.getOvulation()),
                    -16181, "排卵日");
            if (presenter.menstrualDurationDate.get(oScheme.toString()) != null) {
                oScheme = presenter.menstrualDurationDate.get(oScheme.toString());
                oScheme.setScheme(oScheme.getScheme() + "、排卵日");
            }
            presenter.menstrualDurationDate.put(oScheme.toString(), oScheme);
            oDayMap.put(oScheme.toString(), oScheme);


            // Start and end are cut back to local midnight, so the day count below depends only on
            // calendar dates. Example: start 3 June 14:00 and end 7 June 09:00 become 3 June and 7
            // June, which gives Length 4 and five period days.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(bean.getPeriodStartTime());
            int syear = TimeUtil.c2ymd(calendar)[0];
            int smonth = TimeUtil.c2ymd(calendar)[1];
            int sday = TimeUtil.c2ymd(calendar)[2];
            long sTime = TimeUtil.ymd2Date(syear, smonth, sday).getTime();
            calendar.setTimeInMillis(bean.getPeriodEndTime());
            int eyearmonth = TimeUtil.c2ymd(calendar)[0];
            int emonth = TimeUtil.c2ymd(calendar)[1];
            int eday = TimeUtil.c2ymd(calendar)[2];
            long eTime = TimeUtil.ymd2Date(eyearmonth, emonth, eday).getTime();
            long mTime = eTime - sTime;
            // When start and end fall on the same calendar day, mTime is 0 and no period day is
            // written for this cycle.
            if (mTime > 0) {
                int Length = (int) (mTime / 1000 / 60 / 60 / 24);
                for (int k = 0; k <= Length; k++) {
                    //循环生成日期
                    calendar.setTimeInMillis(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L);

                    syear = TimeUtil.c2ymd(calendar)[0];
                    smonth = TimeUtil.c2ymd(calendar)[1];
                    sday = TimeUtil.c2ymd(calendar)[2];
                    sTime = TimeUtil.ymd2Date(syear, smonth, sday).getTime();
                    if (!mAllMList.contains(sTime)) {
                        mAllMList.add(sTime);
                        MenstrualCycleBean periodTimeBean = new MenstrualCycleBean();
                        periodTimeBean.setId(bean.getId());
                        periodTimeBean.setPeriodTime(sTime);
                        periodTimeList.add(periodTimeBean);
                    }
                    String type = "";
                    // Day 0 gets the START suffix and the last day gets END; days in between get
                    // no suffix. These suffixes are what setPredictTip and the lookup helpers
                    // search for.
                    if (k == 0) {
                        periodStartTime = bean.getPeriodStartTime();
                        type = "START";
                    } else if (k == Length) {
                        periodEndTime = bean.getPeriodEndTime();
                        type = "END";
                    }
                    Calendar scheme = presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            -16181, "经期" + type);
                    // When the day already has a label, for example ovulation, the period label is
                    // added after it on that same object; otherwise a fresh calendar is made.
                    if (presenter.menstrualDurationDate.containsKey(scheme.toString())) {
                        scheme = presenter.menstrualDurationDate.get(scheme.toString());
                        scheme.setScheme(scheme.getScheme() + "、经期" + type);
                    } else {
                        scheme = presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                -16181, "经期" + type);
                    }

                    presenter.menstrualDurationDate.put(scheme.toString(), scheme);

                    // The start and end maps hold separate calendars that carry only their own
                    // period label, so their lookups are not affected by merged text.
                    if (k == 0) {
                        periodStartMap.put(presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                -16181, "经期" + type).toString(), presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                -16181, "经期" + type));
                    } else if (k == Length) {
                        periodEndMap.put(presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                -16181, "经期" + type).toString(), presenter.getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                DateUtils.getMonth(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                -16181, "经期" + type));
                    }
                }

            }

            long prsTime = bean.getPremenstrualPeriodStartTime();
            long preTime = bean.getPremenstrualPeriodEndTime();

            long prTime = preTime - prsTime;
            if (prTime > 0) {
                // The long division already yields a whole number of days, so adding 0.5 and
                // casting gives that same number; for example 5 days 20 hours gives 5, and k runs
                // 0..5 over six days.
                int Length = (int) (prTime / 1000 / 60 / 60 / 24 + 0.5f);

                for (int k = 0; k <= Length; k++) {

                    // Predicted-period days are put without merging, so for these days the new
                    // entry replaces any label already stored for the date.
                    presenter.menstrualDurationDate.put(presenter.getSchemeCalendar(DateUtils.getYear(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            DateUtils.getMonth(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            -16181, "预测经期").toString(), presenter.
                            getSchemeCalendar(DateUtils.getYear(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    DateUtils.getMonth(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    DateUtils.getDay(bean.getPremenstrualPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    -16181, "预测经期"));
                }
            }

            long prspTime = bean.getEasyPregnancyPeriodStartTime();
            long prepTime = bean.getEasyPregnancyPeriodEndTime();

            long prpTime = prepTime - prspTime;
            if (prpTime > 0) {
                int Length = (int) (prpTime / 1000 / 60 / 60 / 24 + 0.5f);

                for (int k = 0; k <= Length; k++) {

                    // Fertile days are cut back to midnight only for mAllFPList; the label keys
                    // below take their date from DateUtils.
                    calendar.setTimeInMillis(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L);
                    syear = TimeUtil.c2ymd(calendar)[0];
                    smonth = TimeUtil.c2ymd(calendar)[1];
                    sday = TimeUtil.c2ymd(calendar)[2];
                    sTime = TimeUtil.ymd2Date(syear, smonth, sday).getTime();
                    if (!mAllFPList.contains(sTime)) {
                        mAllFPList.add(sTime);
                    }


                    String prtype = "";
                    if (k == 0) {
                        // Only the first cycle after a reset sets eppStartTime, while eppEndTime
                        // below follows every cycle.
                        if (eppStartTime == 0L) {
                            eppStartTime = bean.getEasyPregnancyPeriodStartTime();
                        }
                        prtype = "START";
                    } else if (k == Length) {
                        eppEndTime = bean.getEasyPregnancyPeriodEndTime();
                        prtype = "END";
                    }
                    Calendar scheme = presenter.getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                            -16181, "易孕期" + prtype);


                    // An ovulation day that already has an entry gets the fertile label in front,
                    // for example 易孕期、排卵日. That object already sits in the shared map, so changing
                    // it in place needs no put.
                    if (oDayMap.containsKey(scheme.toString())) {
                        if (presenter.menstrualDurationDate.containsKey
                                (scheme.toString())) {
                            scheme = presenter.menstrualDurationDate.get
                                    (scheme.toString());
                            scheme.setScheme("易孕期、" + scheme.getScheme());
                        } else {
                            presenter.menstrualDurationDate.put(scheme.toString(), presenter.getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    -16181, "易孕期、排卵日" + prtype + prtype));
                        }
                    } else {
                        // On other days that already have an entry, the fertile label is added
                        // without START or END, for example 经期END、易孕期; a day with no entry gets
                        // the suffixed fertile label on its own.
                        if (presenter.menstrualDurationDate.containsKey(scheme.toString())) {
                            scheme = presenter.menstrualDurationDate.get(scheme.toString());
                            scheme.setScheme(scheme.getScheme() + "、易孕期");
                        } else {
                            scheme = presenter.getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + k * 24 * 60 * 60 * 1000L),
                                    -16181, "易孕期" + prtype);
                        }

                        presenter.menstrualDurationDate.put(scheme.toString(), scheme);
                    }


                }
            }
        }

        // The rebuilt map must reach the calendar before checkOn, which reads the selection and
        // the maps to set the switch and countdown.
        binding.calendarView.setSchemeDate(presenter.getMenstrualDurationDate());
        checkOn();
        // When no day has been chosen, today's day-level calendar is used for the countdown
        // instead.
        if (clickCalendar != null) {
            setPredictTip(clickCalendar);
        } else {
            setPredictTip(getCurrentDay(System.currentTimeMillis()));
        }

        // With no cycles at all, this overrides whatever the calls above wrote: the countdown
        // shows "--" and the switch is closed.
        if (middleData.isEmpty()) {
            binding.tvPredictDay.setText("--");
            binding.swStartDay.close();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The boundary times are zeroed before reloading, so the first-seen rule for eppStartTime
        // starts over with the new data.
        periodStartTime = 0;
        periodEndTime = 0;
        eppStartTime = 0;
        eppEndTime = 0;
        presenter.findCycleIdealData(System.currentTimeMillis());
        presenter.selCycleDataOne();
    }


    @Override
    public void onMonthChange(int year, final int month) {

    }

    /**
     * Builds a day-level calendar with an empty label from a millisecond time; the time of day is
     * dropped, and its toString is the key used for every map lookup in this class.
     */
    private Calendar getCurrentDay(long time) {
        int year = DateUtils.getYear(time);
        int month = DateUtils.getMonth(time);
        int day = DateUtils.getDay(time);
        return presenter.getSchemeCalendar(year, month, day, -16181, "");

    }

    /**
     * Picks an anchor day for the selected day's phase and writes either a day count into the
     * phase or the days until the next labelled day. The first matching branch decides which phase
     * search runs. If no anchor is found, a forward scan of up to 31 days takes over.
     */
    private void setPredictTip(final Calendar calendar) {
        // Stores the shown day, so the ovulation check at the end reads this calendar's own label.
        clickCalendar = calendar;

        Calendar schemeDate = presenter.getMenstrualDurationDate().get(calendar.toString());

        Calendar scheme = schemeDate;

        binding.tvPredictDay.setVisibility(View.VISIBLE);
        Map<String, Calendar> selectDayMap = new HashMap<>();
        //经期
        if (schemeDate != null && ("经期".equals(schemeDate.getScheme()) || "经期START".equals(schemeDate.getScheme()) ||
                ("经期END".equals(schemeDate.getScheme()) || "易孕期、经期、经期".equals(schemeDate.getScheme())
                        || "易孕期、排卵日、经期END、经期".equals(schemeDate.getScheme())
                        || "经期、易孕期".equals(calendar.getScheme())
                        || "经期END、易孕期".equals(calendar.getScheme())
                        || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme())
                        || "经期END、经期END".equals(calendar.getScheme())
                        || "经期、经期".equals(calendar.getScheme())
                        || "经期END、经期".equals(calendar.getScheme())
                        || "经期START、经期START".equals(calendar.getScheme())
                        || "易孕期START、经期".equals(calendar.getScheme())
                        || "易孕期、经期".equals(calendar.getScheme())
                        || "易孕期、经期END".equals(calendar.getScheme())
                        || ! TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains("经期START")))) {

            binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.menstruation));

            // Checks 19 days, from 9 days before the selected day to 9 after, rebuilding each one
            // from year, month and day+i so it lands on local midnight, and collects every day
            // whose label contains a period start.
            for (int i = 1; i < 10 + 10; i++) {
                long time = calendar.getTimeInMillis() - 10 * 24 * 60 * 60 * 1000;
                //将long属性值转成年月日，删除时分秒 得到标准的时间戳
                java.util.Calendar sCalendar = java.util.Calendar.getInstance();
                sCalendar.setTimeInMillis(time);
                int syear = TimeUtil.c2ymd(sCalendar)[0];
                int smonth = TimeUtil.c2ymd(sCalendar)[1];
                int sday = TimeUtil.c2ymd(sCalendar)[2] + i;
                Date date = TimeUtil.ymd2Date(syear, smonth, sday);
                time = date.getTime();


                scheme = getCurrentDay(time);

                scheme = presenter.getMenstrualDurationDate().get(scheme.toString());

                if (scheme != null && ("经期START".equals(scheme.getScheme())
                        || "易孕期START、经期START、经期START".equals(scheme.getScheme()) || "经期START、易孕期".equals(scheme.getScheme())
                        || "经期START、经期START".equals(scheme.getScheme()) ||
                        !TextUtils.isEmpty(scheme.getScheme()) && scheme.getScheme().contains("经期START"))) {
                    selectDayMap.put(scheme.toString(), scheme);
                }
            }


            // With several starts in the window, only those on or before the selected day can be
            // chosen. The replacement test compares scheme, which still holds the label of the
            // last day looked up in the scan, against the selected day.
            if (selectDayMap.size() > 1) {
                for (Map.Entry<String, Calendar> entry : selectDayMap.entrySet()) {
                    if (entry.getValue().getTimeInMillis() <= calendar.getTimeInMillis()) {
                        if (scheme == null) {
                            scheme = entry.getValue();
                        } else if (scheme.getTimeInMillis() != calendar.getTimeInMillis()) {
                            scheme = entry.getValue();
                        }
                    }
                }
            } else {
                // With exactly one start it becomes the anchor; with none, scheme keeps whatever
                // the last scan lookup returned.
                for (Map.Entry<String, Calendar> entry : selectDayMap.entrySet()) {
                    scheme = entry.getValue();
                }
            }

        }
        //易孕期
        else if (schemeDate != null &&
                ("易孕期".equals(schemeDate.getScheme()) || "易孕期START".equals(schemeDate.getScheme()) || "易孕期END".equals(schemeDate.getScheme()) || "易孕期、排卵日".equals(schemeDate.getScheme())
                        || "易孕期、排卵日START".equals(schemeDate.getScheme()) ||
                        "易孕期、排卵日END".equals(schemeDate.getScheme())
                        || "易孕期、经期END".equals(schemeDate.getScheme()) ||
                        "易孕期END、易孕期".equals(calendar.getScheme()) ||
                        "易孕期START、经期START、经期".equals(calendar.getScheme()))) {
            binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.fertility_period));

            // Walks 34 days, from 13 days before the selected day to 20 after, and stops at the
            // first fertile-window start label, including combined labels that contain 易孕期START.
            for (int i = 1; i < 10 + 10 + 15; i++) {
                long time = calendar.getTimeInMillis() - 14 * 24 * 60 * 60 * 1000;
                //将long属性值转成年月日，删除时分秒 得到标准的时间戳
                java.util.Calendar sCalendar = java.util.Calendar.getInstance();
                sCalendar.setTimeInMillis(time);
                int syear = TimeUtil.c2ymd(sCalendar)[0];
                int smonth = TimeUtil.c2ymd(sCalendar)[1];
                int sday = TimeUtil.c2ymd(sCalendar)[2] + i;
                Date date = TimeUtil.ymd2Date(syear, smonth, sday);
                time = date.getTime();


                scheme = getCurrentDay(time);
                scheme = presenter.getMenstrualDurationDate().get(scheme.toString());


                if (scheme != null && ("易孕期、排卵日START".equals(scheme.getScheme())
                        || "易孕期START".equals(scheme.getScheme())
                        || "易孕期START、经期START、经期START".equals(scheme.getScheme())
                        || "经期、易孕期".equals(scheme.getScheme())
                        || "经期END、易孕期".equals(scheme.getScheme())
                        || "易孕期START、经期START、经期".equals(scheme.getScheme())
                        ||
                        !TextUtils.isEmpty(scheme.getScheme()) && scheme.getScheme().contains("易孕期START"))) {
                    break;
                }
            }

            // When the scan ends on a day with no label, the anchor falls back to the fertile
            // start kept in eppStartTime; when that is still 0, the lookup is for the day of time
            // 0.
            if (scheme == null) {
                scheme = getCurrentDay(eppStartTime);
                scheme = presenter.getMenstrualDurationDate().get(scheme.toString());
            }


        } else if (schemeDate != null && ("预测经期".equals(schemeDate.getScheme()))) {
            binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.predicting_period));
            // Walks days 1 to 34 of the selected day's month and stops at the first day labelled
            // as predicted period; getMonth() - 1 is the same shift MonthChangeListener applies
            // before ymd2Date.
            for (int i = 1; i < 10 + 10 + 15; i++) {
                java.util.Calendar sCalendar = java.util.Calendar.getInstance();

                Date date = TimeUtil.ymd2Date(calendar.getYear(), calendar.getMonth() - 1, i);
                sCalendar.setTime(date);
                scheme = getCurrentDay(sCalendar.getTimeInMillis());
                scheme = presenter.getMenstrualDurationDate().get(scheme.toString());

                if (scheme != null && ("预测经期".equals(scheme.getScheme()))) {
                    break;
                }
            }
        }


        // With no anchor, the search looks up to 30 days ahead, the selected day included, for the
        // first labelled day; the title follows that day's label and the number is the days until
        // it, 0 when it is the selected day itself.
        if (scheme == null) {
            for (int i = 0; i < 31; i++) {
                long time = calendar.getTimeInMillis() + i * 24 * 60 * 60 * 1000L;
                scheme = getCurrentDay(time);
                scheme = presenter.getMenstrualDurationDate().get(scheme.toString());
                if (scheme != null) {
                    break;
                }
            }


            if (scheme != null) {
                if ("预测经期".equals(scheme.getScheme())) {
                    binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.predicted_menstrual_period));
                } else if ("易孕期".equals(scheme.getScheme()) || "易孕期START".equals(scheme.getScheme()) ||
                        "易孕期END".equals(scheme.getScheme()) || "易孕期、排卵日START".equals(scheme.getScheme()) || "易孕期、排卵日END".equals(scheme.getScheme())) {
                    binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.predicted_fertile_period));
                } else if ("经期START".equals(scheme.getScheme())) {
                    binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.from_menstrual_period));
                }
                // Truncating division gives whole days ahead; for example a labelled day 12 days
                // after the selected day gives 12, so the larger text covers two characters.
                int selectTime = (int) ((scheme.getTimeInMillis() - calendar.getTimeInMillis()) / 1000) / 60 / 60 / 24;
                String predictDay = WordUtil.getString(R.string.days);
                // The enlarged 28dp span starts where %1$s sits in the format. It covers 2
                // characters when abs(selectTime) is at least 10, otherwise 1.
                int packStartIndex = predictDay.indexOf("%1$s");
                binding.tvPredictDay.setText(new SpannableStringHelper.Builder().content(String.format(predictDay, selectTime + "")).unit("")
                        .textSize(SmartUtil.dp2px(28.0f), packStartIndex, packStartIndex + (Math.abs(selectTime) >= 10 ? 2 : 1)).unitRelateSize(0.5f).create());

            }
        } else {
            // Here the anchor is the phase start, so the value is negative or zero; abs plus 1
            // gives the day number inside the phase. Example: a start on 3 June and a selection on
            // 7 June give -4, shown as day 5.
            int selectTime = (int) ((scheme.getTimeInMillis() - calendar.getTimeInMillis()) / 1000) / 60 / 60 / 24;
            String predictDay = WordUtil.getString(R.string.days);
            int packStartIndex = predictDay.indexOf("%1$s");
            binding.tvPredictDay.setText(new SpannableStringHelper.Builder().content(String.format(predictDay, (Math.abs(selectTime) + 1) + "")).unit("")
                    .textSize(SmartUtil.dp2px(28.0f), packStartIndex, packStartIndex + (Math.abs(selectTime) + 1 >= 10 ? 2 : 1)).unitRelateSize(0.5f).create());

        }


        // An ovulation day overrides every branch above: the title becomes ovulation and the count
        // is hidden.
        if (clickCalendar != null && ! TextUtils.isEmpty(clickCalendar.getScheme()) && clickCalendar.getScheme().contains("排卵日")) {
            binding.tvPredictDayTitle.setText(WordUtil.getString(R.string.ovulation));
            binding.tvPredictDay.setVisibility(View.GONE);
        }


    }

    /**
     * Pushes each label map published by the model into the calendar; the lookup of today's
     * yyyyMMdd key that follows has no effect on the drawing.
     */
    private static class MenstrualDataObserver implements Observer<Map<String, com.haibin.calendarview.Calendar>> {
        public final MenstrualCycleCalendarActivity activity;

        @Override
        public void onChanged(Map<String, com.haibin.calendarview.Calendar> stringCalendarMap) {
            MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.setSchemeDate(stringCalendarMap);
            stringCalendarMap.get(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyyMMdd"));
        }

        public MenstrualDataObserver(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
            this.activity = menstrualCycleCalendarActivity;
        }
    }

    /**
     * Moves the calendar one month per arrow tap on the month selector. Direction -1 goes back and
     * any other value goes forward. The next arrow becomes invisible once the shown month starts
     * at the three-month limit.
     */
    private static class MonthSelectorListener implements CalenderSelectorView.OnValueChangeListener {
        public final MenstrualCycleCalendarActivity activity;
        public final int[] currentYmd;

        public MonthSelectorListener(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity, int[] currentYmd) {
            this.activity = menstrualCycleCalendarActivity;
            this.currentYmd = currentYmd;
        }

        @Override
        public void onChange(int direction, long currentStartTime, long currentEndTime) {
            // The first day of month currentYmd[1]+3, matching the cap set on the selector in
            // initView; the arrow hides only when currentStartTime equals this value exactly.
            long maxTime = TimeUtil.ymd2Date(this.currentYmd[0], this.currentYmd[1] + 3, 1).getTime();
            MenstrualCycleCalendarActivity.getCsvCalender(this.activity).setNextVisibility(currentStartTime == maxTime ? View.INVISIBLE : View.VISIBLE);
            if (direction == -1) {
                MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.scrollToPre();
            } else {
                MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.scrollToNext();
            }
        }
    }

    /**
     * Keeps the selector's month label in step when the calendar is swiped.
     */
    private static class MonthChangeListener implements CalendarView.OnMonthChangeListener {
        public final MenstrualCycleCalendarActivity activity;

        public MonthChangeListener(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
            this.activity = menstrualCycleCalendarActivity;
        }

        @Override
        public void onMonthChange(int year, int month) {
            SystemUtils.getSystemLanguage().contains("it");
            // The month from the calendar view is lowered by one before ymd2Date, the same shift
            // used in setPredictTip's predicted-period scan.
            MenstrualCycleCalendarActivity.getCsvCalender(this.activity).setTime(TimeUtil.ymd2Date(year, month - 1, 1).getTime());
        }
    }

    /**
     * Forwards a day selection to the activity, stores it as clickCalendar and reruns checkOn; a
     * null selection is ignored.
     */
    private static class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
        public final MenstrualCycleCalendarActivity activity;

        public CalendarSelectListener(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
            this.activity = menstrualCycleCalendarActivity;
        }

        @Override
        public void onCalendarOutOfRange(Calendar calendar) {
        }

        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            if (calendar == null) {
                return;
            }
            MenstrualCycleCalendarActivity.setClickCalendar(this.activity, calendar);
            MenstrualCycleCalendarActivity.invokeCheckOn(this.activity);
        }
    }

    /**
     * Reacts to the period-start switch; isOpen is not passed on, and only the selected day's
     * timestamp reaches the presenter.
     */
    private static class PeriodStartSwitchListener implements IosSwitchButton.OnSwitchButtonChangedListener {
        public final MenstrualCycleCalendarActivity activity;

        public PeriodStartSwitchListener(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
            this.activity = menstrualCycleCalendarActivity;
        }

        @Override
        public void onCheckedChanged(boolean isOpen) {
            // Re-reads the calendar's selection first, so the presenter gets the day currently
            // highlighted even if clickCalendar was cleared.
            MenstrualCycleCalendarActivity.setClickCalendar(this.activity, MenstrualCycleCalendarActivity.getBinding(this.activity).calendarView.getSelectedCalendar());
            ((MenstrualCalendarPresenter) this.activity.presenter).operateWomanCycleData(MenstrualCycleCalendarActivity.getClickCalendar(this.activity).getTimeInMillis());
        }
    }

    /**
     * Shows the cancelable loading style on a true value; a false value does nothing here.
     */
    private static class LoadingObserver implements Observer<Boolean> {
        public final MenstrualCycleCalendarActivity activity;

        public LoadingObserver(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
            this.activity = menstrualCycleCalendarActivity;
        }

        @Override
        public void onChanged(Boolean needLoading) {
            if (needLoading) {
                int defaultValue = MenstrualCycleCalendarActivity.DEFAULT_VALUE;
                FitLoader.showStyleLoading(this.activity.activity, "", true);
            }
        }
    }
}
