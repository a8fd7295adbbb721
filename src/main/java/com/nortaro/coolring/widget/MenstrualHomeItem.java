/*
 * Shows a home-screen card for the menstrual cycle. setStateValue takes the saved cycle bean, sets
 * the icon and button text, and starts findCycleIdealData when a cycle exists. The response is
 * turned into a map of tagged calendarview days for ovulation, period, predicted period and
 * fertile window, and setPredictTip searches that map around today to choose the tip text and day
 * count. The same response feeds four reminder checks, each switched on by a status flag copied in
 * setStateValue; a check may show a dialog and post a notification, and SPUtils keys record the
 * day already handled. Taps open either the cycle setup screen or the calendar screen, depending
 * on the stored state or the button text.
 */
package com.nortaro.coolring.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.kernel.util.SmartUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.MenstrualCycleCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.MenstrualCycleStartActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.services.NotificationBroadcast;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one day map and the reminder times as instance state, so each successful response replaces
 * what the previous one built.
 */
public class MenstrualHomeItem extends LinearLayout implements View.OnClickListener {
    /**
     * Root of the inflated card layout, added as this LinearLayout's child; every child view is
     * looked up from it.
     */
    private View                      view;
    private ImageView                 iv_icon, ivDetail;
    private TextView                  tv_time;
    private TextView                  tv_menstrual_tip;
    private TextView                  tv_not_data;
    private TextView                  tv_record;
    /**
     * Day entries keyed by the string form of a calendarview Calendar whose scheme holds the tag
     * text. The map is rebuilt from scratch on every successful response and read only by
     * setPredictTip, which builds a fresh scheme-less Calendar for a day and uses its string as
     * the key.
     */
    private Map<String, Calendar>     menstrualDurationDate = new HashMap<>();
    /**
     * Reminder switches copied from the saved bean by setStateValue. A value of 1 enables the
     * matching dialog and notification check in onSuccess, and any other value skips it; all four
     * are reset to 0 on every setStateValue call.
     */
    private int                       statusPeriodStart, statusPeriodEnd, statusEppStart, statusEppEnd;
    /**
     * Times taken from the latest response. periodStarTime and periodEndTime end with the values
     * of the last record whose period ends on a later date than it starts. pPeriodStarTime holds
     * the first nonzero predicted start. eppStartTime and eppEndTime come from the first record
     * with id 0. All five are zeroed at the start of onSuccess, so 0 means not found.
     */
    private long                      periodStarTime, periodEndTime, eppStartTime, eppEndTime, pPeriodStarTime;
    private Context                   context;

    /**
     * A fixed id, so each posted reminder replaces the one still showing instead of stacking.
     */
    private static final int          NOTIFY_ID   = 201;
    /**
     * Channel and notification fields are refilled by startNotification on every call and are not
     * read anywhere else.
     */
    private String                    channelId;
    private String                    channelName;
    private Notification              notification;
    private NotificationManagerCompat notificationManager;

    public MenstrualHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public MenstrualHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }


    /**
     * The shorter constructors delegate here. It inflates the card, binds its views, and makes the
     * whole card clickable through onClick.
     */
    public MenstrualHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added below, so the layout root sits inside this
        // view.
        view = View.inflate(getContext(), R.layout.view_home_menstrual, null);
        findView();
        addView(view);
        setOnClickListener(this);
    }

    /**
     * Binds the child views from the inflated layout. It must run after inflation and before
     * setStateValue or any other method that touches these views.
     */
    private void findView() {
        iv_icon = view.findViewById(R.id.iv_icon);
        ivDetail = view.findViewById(R.id.iv_detail);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_menstrual_tip = (TextView) view.findViewById(R.id.tv_menstrual_tip);
        tv_not_data = (TextView) view.findViewById(R.id.tv_not_data);
        tv_record = (TextView) view.findViewById(R.id.tv_record);
        // The button's action depends on its current text. setStateValue writes start_using when
        // no cycle is saved, so a match opens the setup screen, and any other text opens the
        // calendar.
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WordUtil.getString(com.nortaro.commonlib.R.string.start_using).equals(tv_record.getText().toString())) {
                    Intent intent = new Intent(getContext(), MenstrualCycleStartActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MenstrualCycleCalendarActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        // Swaps in a mirrored arrow for right-to-left locales.
        if (FontUtil.isRtl(context)) {
            ivDetail.setImageResource(com.nortaro.commonlib.R.mipmap.ic_more_rtl);
        }
    }

    /**
     * 根据当天所处的周期阶段显示提示天数
     */
    private void setPredictTip(Calendar calendar) {
        // Starts by assuming data exists; only the fallback at the end finds nothing and swaps the
        // two views back.
        tv_menstrual_tip.setVisibility(View.VISIBLE);
        tv_not_data.setVisibility(View.GONE);
        // Today's own entry, if any. The argument comes from getCurrentDay, so its scheme is empty
        // and only the map entry carries a tag.
        Calendar markDay = menstrualDurationDate.get(calendar.toString());
        Map<String, Calendar> startDays = new HashMap<>();
        // The default template. It stays in use when today's entry exists but matches none of the
        // branches below, and in that case the count shown is 0 days plus 1.
        String tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip);
        // Any period tag on today, alone or combined with fertile or ovulation tags, picks the
        // in-period template and starts a search for that period's start day.
        if (markDay != null && ("经期".equals(markDay.getScheme()) || "经期START".equals(markDay.getScheme()) || "经期END".equals(markDay.getScheme())
                || "易孕期、经期、经期".equals(markDay.getScheme()) || "易孕期、排卵日、经期END、经期".equals(markDay.getScheme())
                || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme())
                || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme()) || "经期END、经期END".equals(calendar.getScheme())
                || "经期、经期".equals(calendar.getScheme()) || "经期END、经期".equals(calendar.getScheme())
                || "经期START、经期START".equals(calendar.getScheme()) || "易孕期START、经期".equals(calendar.getScheme())
                || "易孕期、经期".equals(calendar.getScheme()) || "易孕期、经期END".equals(calendar.getScheme())
                || !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains("经期START"))) {
            //经期中，在前后几天里找经期开始日
            tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip2);
            // Scans the 19 days from 9 days before today to 9 days after and collects every day
            // tagged as a period start. The offset is added to the day-of-month number, so for a
            // base on the 25th, i = 10 passes day 35 to ymd2Date.
            for (int i = 1; i < 20; i++) {
                java.util.Calendar startDate = java.util.Calendar.getInstance();
                // The base is exactly 10 days of milliseconds before today, so i = 1 lands 9 days
                // back.
                startDate.setTimeInMillis(calendar.getTimeInMillis() - 10L * 24 * 60 * 60 * 1000);
                Calendar currentDay = getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(startDate)[0], TimeUtil.c2ymd(startDate)[1], TimeUtil.c2ymd(startDate)[2] + i).getTime());
                markDay = menstrualDurationDate.get(currentDay.toString());
                if (markDay != null && ("经期START".equals(markDay.getScheme()) || "易孕期START、经期START、经期START".equals(markDay.getScheme())
                        || "经期START、易孕期".equals(markDay.getScheme()) || "经期START、经期START".equals(markDay.getScheme())
                        || !TextUtils.isEmpty(markDay.getScheme()) && markDay.getScheme().contains("经期START"))) {
                    startDays.put(markDay.toString(), markDay);
                }
            }
            // With several starts in the window, the loop keeps the last one in HashMap iteration
            // order that falls on or after today. If none does, or if no start was found at all,
            // markDay stays at the lookup of the last scanned day, which may be null. With exactly
            // one start, that start is used.
            if (startDays.size() > 1) {
                for (Map.Entry<String, Calendar> entry : startDays.entrySet()) {
                    Calendar value = entry.getValue();
                    if (value.getTimeInMillis() >= calendar.getTimeInMillis()) {
                        markDay = value;
                    }
                }
            } else {
                for (Map.Entry<String, Calendar> entry : startDays.entrySet()) {
                    markDay = entry.getValue();
                }
            }
        } else if (markDay != null && ("易孕期".equals(markDay.getScheme()) || "易孕期START".equals(markDay.getScheme())
                || "易孕期END".equals(markDay.getScheme()) || "易孕期、排卵日".equals(markDay.getScheme())
                || "易孕期、排卵日START".equals(markDay.getScheme()) || "易孕期、排卵日END".equals(markDay.getScheme())
                || "易孕期、经期END".equals(markDay.getScheme()) || "易孕期END、易孕期".equals(calendar.getScheme())
                || "易孕期START、经期START、经期".equals(calendar.getScheme()))) {
            //易孕期中，找易孕期开始日
            tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip4);
            // i runs from 1 to 34 from a base 14 days back, which covers today minus 13 through
            // today plus 20. If no start is found, markDay is left as the lookup of the last day
            // scanned.
            for (int i = 1; i < 35; i++) {
                java.util.Calendar startDate = java.util.Calendar.getInstance();
                startDate.setTimeInMillis(calendar.getTimeInMillis() - 14L * 24 * 60 * 60 * 1000);
                Calendar currentDay = getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(startDate)[0], TimeUtil.c2ymd(startDate)[1], TimeUtil.c2ymd(startDate)[2] + i).getTime());
                markDay = menstrualDurationDate.get(currentDay.toString());
                if (markDay != null && ("易孕期、排卵日START".equals(markDay.getScheme()) || "易孕期START".equals(markDay.getScheme())
                        || "易孕期START、经期START、经期START".equals(markDay.getScheme()) || "经期、易孕期".equals(markDay.getScheme())
                        || "经期END、易孕期".equals(markDay.getScheme()) || "易孕期START、经期START、经期".equals(markDay.getScheme())
                        || !TextUtils.isEmpty(markDay.getScheme()) && markDay.getScheme().contains("易孕期START"))) {
                    break;
                }
            }
        } else if (markDay != null && "预测经期".equals(markDay.getScheme())) {
            //预测经期中，找本月第一个预测经期日
            tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip5);
            for (int i = 1; i < 35; i++) {
                Calendar currentDay = getCurrentDay(TimeUtil.ymd2Date(calendar.getYear(), calendar.getMonth() - 1, i).getTime());
                markDay = menstrualDurationDate.get(currentDay.toString());
                if (markDay != null && "预测经期".equals(markDay.getScheme())) {
                    break;
                }
            }
        }
        // The count shown is the absolute day distance plus one, so it reads as the ordinal day
        // within the phase. Example: the period started on the 3rd and today is the 5th, so days
        // is -2 and the text shows 3. Integer division drops any part-day remainder.
        if (markDay != null) {
            int days = (int) ((markDay.getTimeInMillis() - calendar.getTimeInMillis()) / 1000 / 60 / 60 / 24);
            // The placeholder's position in the unformatted template. The enlarged span starts
            // here and covers one digit for values below 10 and two digits otherwise.
            int index = tip.indexOf("%1$d");
            // Base size for the surrounding text. Tablets get larger sizes for both this text and
            // the enlarged number.
            tv_menstrual_tip.setTextSize(SmartUtil.dp2px(AppUtils.isTabletDevice(context) ? 20 : 6));
            tv_menstrual_tip.setText(new SpannableStringHelper.Builder()
                    .content(String.format(tip, Math.abs(days) + 1)).unit("")
                    .textSize(SmartUtil.dp2px(AppUtils.isTabletDevice(context) ? 80 : 28), index, index + (Math.abs(days) + 1 < 10 ? 1 : 2))
                    .unitRelateSize(0.5F).create());
            return;
        }
        //当天没有标记，往后找最近一个有标记的日期
        for (int i = 0; i < 31; i++) {
            Calendar currentDay = getCurrentDay(i * 86400000L + calendar.getTimeInMillis());
            markDay = menstrualDurationDate.get(currentDay.toString());
            if (markDay != null) {
                break;
            }
        }
        // The template follows the upcoming day's tag: predicted period, fertile window, or period
        // start. Any other tag keeps whatever template tip already holds from the branches above.
        if (markDay != null) {
            if ("预测经期".equals(markDay.getScheme())) {
                tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip);
            } else if ("易孕期".equals(markDay.getScheme()) || "易孕期START".equals(markDay.getScheme())
                    || "易孕期END".equals(markDay.getScheme()) || "易孕期、排卵日".equals(markDay.getScheme())
                    || "易孕期、排卵日START".equals(markDay.getScheme()) || "易孕期、排卵日END".equals(markDay.getScheme())) {
                tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip3);
            } else if ("经期START".equals(markDay.getScheme())) {
                tip = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip6);
            }
            // Here the count is the plain distance without the plus one, so a predicted period 5
            // days away shows 5.
            int days = (int) ((markDay.getTimeInMillis() - calendar.getTimeInMillis()) / 1000 / 60 / 60 / 24);
            int index = tip.indexOf("%1$d");
            tv_menstrual_tip.setTextSize(SmartUtil.dp2px(AppUtils.isTabletDevice(context) ? 20 : 6));
            tv_menstrual_tip.setText(new SpannableStringHelper.Builder()
                    .content(String.format(tip, days)).unit("")
                    .textSize(SmartUtil.dp2px(AppUtils.isTabletDevice(context) ? 80 : 28), index, index + (Math.abs(days) < 10 ? 1 : 2))
                    .unitRelateSize(0.5F).create());
            return;
        }
        // No tagged day within 31 days, so the tip is hidden and the no-data view is shown
        // instead.
        tv_menstrual_tip.setVisibility(View.GONE);
        tv_not_data.setVisibility(View.VISIBLE);
        tv_menstrual_tip.setText("--");
    }

    /**
     * 最近经期时间查询
     */
    public void findCycleIdealData(final long time) {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // below can update views and fields directly.
        Observable observable = RetrofitFactory.getInstence().API(HttpInterface.class)
                .findCycleIdealData(time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Each callback works from the response alone. If several requests overlap, the last one
        // delivered decides the map and the card.
        GeneralObserver observer = new GeneralObserver<List<MenstrualCycleBean>>(null, false) {
            @Override
            public void onSuccess(List<MenstrualCycleBean> response) {
                //清空数据
                periodStarTime = 0;
                periodEndTime = 0;
                eppStartTime = 0;
                eppEndTime = 0;
                pPeriodStarTime = 0;
                // Clearing the map and the five times means each response fully replaces the
                // previous one. A time that no record sets stays 0, so its date never equals today
                // in the reminder checks.
                menstrualDurationDate.clear();
                //将经期数据逐个加入集合
                for (MenstrualCycleBean menstrualCycleBean : response) {
                    //排卵日
                    menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getOvulation()), DateUtils.getMonth(menstrualCycleBean.getOvulation()), DateUtils.getDay(menstrualCycleBean.getOvulation()), -16181, "排卵日").toString(), getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getOvulation()), DateUtils.getMonth(menstrualCycleBean.getOvulation()), DateUtils.getDay(menstrualCycleBean.getOvulation()), -16181, "排卵日"));
                    //经期
                    java.util.Calendar calendarStart = java.util.Calendar.getInstance();
                    // Both period ends are cut down to their year, month and day through c2ymd and
                    // ymd2Date, so the day count ignores the time of day.
                    calendarStart.setTimeInMillis(menstrualCycleBean.getPeriodStartTime());
                    long firstTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarStart)[0], TimeUtil.c2ymd(calendarStart)[1], TimeUtil.c2ymd(calendarStart)[2]).getTime();
                    java.util.Calendar calendarEnd = java.util.Calendar.getInstance();
                    calendarEnd.setTimeInMillis(menstrualCycleBean.getPeriodEndTime());
                    long lastTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarEnd)[0], TimeUtil.c2ymd(calendarEnd)[1], TimeUtil.c2ymd(calendarEnd)[2]).getTime();
                    long duration = lastTime - firstTime;
                    // Only spans that end on a later date are tagged. A period starting and ending
                    // on the same date adds no entries and leaves the period times unchanged.
                    if (duration > 0) {
                        int day = (int) (duration / 1000 / 60 / 60 / 24);
                        // The loop is inclusive. A start on the 3rd and an end on the 7th gives
                        // day = 4 and five entries: START, three untagged days, then END.
                        for (int i = 0; i <= day; i++) {
                            String tag = "";
                            //每次经期开始和结束的点做标记，中间的不用
                            if (i == 0) {
                                tag = "START";
                                periodStarTime = menstrualCycleBean.getPeriodStartTime();
                            } else if (i == day) {
                                tag = "END";
                                periodEndTime = menstrualCycleBean.getPeriodEndTime();
                            }
                            // Each day is offset from the raw start timestamp rather than the
                            // normalized firstTime. The L suffix keeps i * 24 * 60 * 60 * 1000L in
                            // long arithmetic.
                            Calendar calendar = getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "经期" + tag);
                            menstrualDurationDate.put(calendar.toString(), getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "经期" + tag));
                        }
                    }
                    //预测经期
                    long pFirstTime = menstrualCycleBean.getPremenstrualPeriodStartTime();
                    // The predicted span uses raw timestamps and an exclusive loop, so its end day
                    // is not tagged. A 5-day difference tags days 0 to 4.
                    long pLastTime = menstrualCycleBean.getPremenstrualPeriodEndTime();
                    // Only the first nonzero predicted start is kept, and it drives the
                    // period-tomorrow reminder.
                    if (pPeriodStarTime == 0) {
                        pPeriodStarTime = pFirstTime;
                    }
                    long pDuration = pLastTime - pFirstTime;
                    if (pDuration > 0) {
                        int day = (int) (pDuration / 1000 / 60 / 60 / 24);
                        for (int i = 0; i < day; i++) {
                            menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "预测经期").toString(), getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getPremenstrualPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "预测经期"));
                        }
                    }
                    //易孕期
                    long epFirstTime = menstrualCycleBean.getEasyPregnancyPeriodStartTime();
                    long epLastTime = menstrualCycleBean.getEasyPregnancyPeriodEndTime();
                    long epDuration = epLastTime - epFirstTime;
                    // The fertile span is tagged the same way as the period span: inclusive, with
                    // START and END markers.
                    if (epDuration > 0) {
                        int day = (int) (epDuration / 1000 / 60 / 60 / 24);
                        for (int i = 0; i <= day; i++) {
                            String tag = "";
                            //每次易孕期开始和结束的点做标记，中间的不用
                            if (i == 0) {
                                tag = "START";
                                // Only records with id 0 set the fertile reminder times, and only
                                // the first such start and the first such end are kept.
                                if (menstrualCycleBean.getId() == 0) {
                                    if (eppStartTime == 0) {
                                        eppStartTime = menstrualCycleBean.getEasyPregnancyPeriodStartTime();
                                    }
                                }
                            } else if (i == day) {
                                tag = "END";
                                if (menstrualCycleBean.getId() == 0) {
                                    if (eppEndTime == 0) {
                                        eppEndTime = menstrualCycleBean.getEasyPregnancyPeriodEndTime();
                                    }
                                }
                            }
                            //当天已有同样的标记时，另存为易孕期、排卵日
                            String currentDate = getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "易孕期" + tag).toString();
                            // When the map already has this key, the day is stored under the
                            // combined fertile-and-ovulation tag instead of the plain fertile tag,
                            // with the START or END suffix kept.
                            if (menstrualDurationDate.containsKey(currentDate)) {
                                menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "易孕期、排卵日" + tag).toString(), getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "易孕期、排卵日" + tag));
                            } else {
                                menstrualDurationDate.put(currentDate, getSchemeCalendar(DateUtils.getYear(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getMonth(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), DateUtils.getDay(menstrualCycleBean.getEasyPregnancyPeriodStartTime() + i * 24 * 60 * 60 * 1000L), -16181, "易孕期" + tag));
                            }
                        }
                    }
                }
                // An empty list only resets the tip text. The tip recalculation and every reminder
                // check are skipped.
                if (response.isEmpty()) {
                    tv_menstrual_tip.setText("- -");
                    tv_menstrual_tip.setTextSize(SmartUtil.dp2px(10));
                } else {
                    // Recomputes the card text for today from the fresh map before the reminder
                    // checks run.
                    setPredictTip(getCurrentDay(System.currentTimeMillis()));
                    //预测经期准备
                    if (statusPeriodStart == 1) {
                        java.util.Calendar calendarDate = java.util.Calendar.getInstance();
                        calendarDate.setTimeInMillis(pPeriodStarTime - 1000 * 60 * 60 * 24);
                        long tomorrow = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarDate)[0], TimeUtil.c2ymd(calendarDate)[1], TimeUtil.c2ymd(calendarDate)[2]).getTime();
                        //今天
                        calendarDate.setTimeInMillis(System.currentTimeMillis());
                        long today = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarDate)[0], TimeUtil.c2ymd(calendarDate)[1], TimeUtil.c2ymd(calendarDate)[2]).getTime();
                        if (today == tomorrow && (SPUtils.getLong("VIEW_PERIOD_START", 0) == 0 || SPUtils.getLong("VIEW_PERIOD_START", 0) != today)) {
                            //通知并跳转到日历，加标识
                            showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.period_tomorrow), "VIEW_PERIOD_START", today);
                        }
                        // The notification has its own key, written right after posting, so the
                        // dialog and the notification each happen at most once for a given date.
                        if (today == tomorrow && (SPUtils.getLong("NOTIFY_PERIOD_START", 0) == 0 || SPUtils.getLong("NOTIFY_PERIOD_START", 0) != today)) {
                            // toMorrow rebuilds the current moment from the first four c2ymdhs
                            // fields, and now puts 9 in the fourth. The notification waits until
                            // that field reaches 9; earlier runs skip it without writing the key,
                            // so a later refresh that day can still post it.
                            long toMorrow = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendarDate)[0], TimeUtil.c2ymdhs(calendarDate)[1], TimeUtil.c2ymdhs(calendarDate)[2], TimeUtil.c2ymdhs(calendarDate)[3]).getTime();
                            long now = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendarDate)[0], TimeUtil.c2ymdhs(calendarDate)[1], TimeUtil.c2ymdhs(calendarDate)[2], 9).getTime();
                            if (toMorrow >= now) {
                                startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.period_tomorrow));
                                SPUtils.putLong("NOTIFY_PERIOD_START", today);
                            }
                        }
                    }
                    //经期结束准备  经期结束点
                    if (statusPeriodEnd == 1) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTimeInMillis(periodEndTime);
                        long firstTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        long lastTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                        if (lastTime == firstTime && (SPUtils.getLong("VIEW_PERIOD_SEND", 0) == 0 || SPUtils.getLong("VIEW_PERIOD_SEND", 0) != lastTime)) {
                            showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.predict_end_menstruation_today), "VIEW_PERIOD_SEND", lastTime);
                        }
                        if (lastTime == firstTime && (SPUtils.getLong("NOTIFY_PERIOD_END", 0) == 0 || SPUtils.getLong("NOTIFY_PERIOD_END", 0) != lastTime)) {
                            long toMorrow = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendar)[0], TimeUtil.c2ymdhs(calendar)[1], TimeUtil.c2ymdhs(calendar)[2], TimeUtil.c2ymdhs(calendar)[3]).getTime();
                            long now = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendar)[0], TimeUtil.c2ymdhs(calendar)[1], TimeUtil.c2ymdhs(calendar)[2], 9).getTime();
                            if (toMorrow >= now) {
                                startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.predict_end_menstruation_today));
                                SPUtils.putLong("NOTIFY_PERIOD_END", lastTime);
                            }
                        }
                    }
                    //易孕期开始
                    if (statusEppStart == 1) {
                        java.util.Calendar calendarDate = java.util.Calendar.getInstance();
                        calendarDate.setTimeInMillis(eppStartTime - 1000 * 60 * 60 * 24);
                        long tomorrow = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarDate)[0], TimeUtil.c2ymd(calendarDate)[1], TimeUtil.c2ymd(calendarDate)[2]).getTime();
                        //今天
                        calendarDate.setTimeInMillis(System.currentTimeMillis());
                        long today = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendarDate)[0], TimeUtil.c2ymd(calendarDate)[1], TimeUtil.c2ymd(calendarDate)[2]).getTime();
                        if (today == tomorrow && (SPUtils.getLong("VIEW_EPP_START", 0) == 0 || SPUtils.getLong("VIEW_EPP_START", 0) != today)) {
                            showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_period_tomorrow), "VIEW_EPP_START", today);
                        }
                        if (today == tomorrow && (SPUtils.getLong("NOTIFY_EPP_START", 0) == 0 || SPUtils.getLong("NOTIFY_EPP_START", 0) != today)) {
                            long toMorrow = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendarDate)[0], TimeUtil.c2ymdhs(calendarDate)[1], TimeUtil.c2ymdhs(calendarDate)[2], TimeUtil.c2ymdhs(calendarDate)[3]).getTime();
                            long now = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendarDate)[0], TimeUtil.c2ymdhs(calendarDate)[1], TimeUtil.c2ymdhs(calendarDate)[2], 9).getTime();
                            if (toMorrow >= now) {
                                startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_period_tomorrow));
                                SPUtils.putLong("NOTIFY_EPP_START", today);
                            }
                        }
                    }
                    //易孕期结束
                    if (statusEppEnd == 1) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTimeInMillis(eppEndTime);
                        long firstTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        long lastTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                        if (lastTime == firstTime && (SPUtils.getLong("VIEW_EPP_END", 0) == 0 || SPUtils.getLong("VIEW_EPP_END", 0) != lastTime)) {
                            showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_predict_end_menstruation_today), "VIEW_EPP_END", lastTime);
                        }
                        if (lastTime == firstTime && (SPUtils.getLong("NOTIFY_EPP_END", 0) == 0 || SPUtils.getLong("NOTIFY_EPP_END", 0) != lastTime)) {
                            long toMorrow = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendar)[0], TimeUtil.c2ymdhs(calendar)[1], TimeUtil.c2ymdhs(calendar)[2], TimeUtil.c2ymdhs(calendar)[3]).getTime();
                            long now = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(calendar)[0], TimeUtil.c2ymdhs(calendar)[1], TimeUtil.c2ymdhs(calendar)[2], 9).getTime();
                            if (toMorrow >= now) {
                                startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_predict_end_menstruation_today));
                                SPUtils.putLong("NOTIFY_EPP_END", lastTime);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCodeError(BaseEntity response) {
                // For a server-side error code, the message from the response entity is shown and
                // the previous map and card stay as they were.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onFailure(Throwable e, boolean netWork) {
                // For a transport failure, the throwable's message is shown and the map and tip
                // keep their previous contents.
                ToastUtil.show(e.getMessage());
            }
        };
        observable.subscribe(observer);
    }

    /**
     * 获得指定时间所在日期
     */
    private Calendar getCurrentDay(long time) {
        // The day of the given time with an empty scheme, used only as a lookup key and for its
        // date fields.
        Calendar calendar = getSchemeCalendar(DateUtils.getYear(time), DateUtils.getMonth(time), DateUtils.getDay(time), -16181, "");
        return calendar;
    }

    /**
     * Builds a calendarview day carrying a color and scheme text. Every entry in
     * menstrualDurationDate is made here with the same color value.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onClick(View v) {
        // The tag, when set, must be a MenstrualCycleBean or the cast throws. A missing tag or any
        // state other than 1 opens the setup screen.
        if (getTag() != null && ((MenstrualCycleBean) getTag()).getState() == 1) {
            Intent intent = new Intent(context, MenstrualCycleCalendarActivity.class);
            context.startActivity(intent);
        } else {
            //没有设置过月经开启设置页
            Intent intent = new Intent(context, MenstrualCycleStartActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Entry point for each refresh. The flags are cleared first, so a bean without a saved cycle
     * turns every reminder off. The network query starts only after the flags are copied, so
     * onSuccess sees them.
     */
    public void setStateValue(MenstrualCycleBean cycleBean) {
        statusPeriodStart = 0;
        statusPeriodEnd = 0;
        statusEppStart = 0;
        statusEppEnd = 0;
        if (cycleBean.getState() == 0) {
            //未设置过月经周期
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_ms);
            tv_menstrual_tip.setText("--");
            tv_menstrual_tip.setTextSize(SmartUtil.dp2px(10));
            tv_record.setText(com.nortaro.commonlib.R.string.start_using);
        } else {
            //已经保存过月经状态
            iv_icon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_ms_ed);
            statusPeriodStart = cycleBean.getStatusPeriodStart();
            statusPeriodEnd = cycleBean.getStatusPeriodEnd();
            statusEppStart = cycleBean.getStatusEppStart();
            statusEppEnd = cycleBean.getStatusEppEnd();
            //查询经期周期数据 用作推送
            findCycleIdealData(System.currentTimeMillis());
            tv_record.setText(com.nortaro.commonlib.R.string.view_now);
        }
        // The date label is today in day/month/year form and is set on both paths.
        tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "dd/MM/yyyy"));
    }

    /**
     * A two-button prompt. Both buttons dismiss it and store value under key, which stops the
     * matching onSuccess check from showing it again for the same date. Only the right button,
     * relabeled with the view string, opens the calendar.
     */
    public CustomDialogV2 showViewDialog(Context context, String message, String key, long value) {
        CustomDialogV2 runDialog = DialogHelper.showDoubleDialogV2(context, "", message);
        runDialog.getRightTv().setTextColor(context.getResources().getColor(com.nortaro.commonlib.R.color.C111));
        runDialog.getLeftTv().setTextColor(context.getResources().getColor(com.nortaro.commonlib.R.color.C08));
        runDialog.getRightTv().setText(WordUtil.getString(com.nortaro.commonlib.R.string.view));
        runDialog.setOnLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                runDialog.dismiss();
                SPUtils.putLong(key, value);
            }
        });
        runDialog.setOnRightBtnListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                runDialog.dismiss();
                getContext().startActivity(new Intent(getContext(), MenstrualCycleCalendarActivity.class));
                SPUtils.putLong(key, value);
            }
        });
        runDialog.show();
        return runDialog;
    }

    /**
     * 开启通知提醒
     */
    public void startNotification(Context context, String msg) {
        // Channel id and name come from the same localized string, so the id depends on the
        // current language.
        channelId = WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle);
        channelName = WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle);
        try {
            // A custom layout whose close control sends a broadcast to NotificationBroadcast and
            // whose root opens the calendar, or the login screen when no user is logged in.
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.layout_menstrual_cycle_nitification);
            Intent close = new Intent("com.nortaro.coolring");
            close.setClass(context, NotificationBroadcast.class);
            // Immutable PendingIntents, as newer Android targets require. The close broadcast and
            // the content intent use request codes 1 and 0, and both are attached only to this
            // custom view.
            PendingIntent closeIntent = PendingIntent.getBroadcast(context, 1, close, PendingIntent.FLAG_IMMUTABLE);

            view.setOnClickPendingIntent(R.id.tv_close, closeIntent);

            Intent intent;
            if (AppUtils.isLogin()) {
                intent = new Intent(context, MenstrualCycleCalendarActivity.class);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            view.setOnClickPendingIntent(R.id.rl_notification_root, pendingIntent);
            view.setTextViewText(R.id.textView, msg);

            // The channel is registered only when none with this id exists, so the importance and
            // badge settings here take effect on first creation only.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            notificationManager = NotificationManagerCompat.from(context);
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(msg)
                    .setSmallIcon(com.nortaro.commonlib.R.mipmap.app_icon)
                    .setChannelId(channelId);
            // The custom RemoteViews layout is attached only when the SystemUtils device check
            // passes. Otherwise the standard template shows the message as the title.
            if (SystemUtils.isHuaWei()) {
                builder.setCustomContentView(view);
            }
            notification = builder.build();

            // Posting with NOTIFY_ID replaces any reminder still shown.
            notificationManager.notify(NOTIFY_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

}
