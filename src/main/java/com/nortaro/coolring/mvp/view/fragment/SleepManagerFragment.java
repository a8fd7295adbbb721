/*
 * Shows the sleep tab: a summary of the current sleep record with duration, score and stage times,
 * a list of naps, and a pager holding a music page and a coach page. Data is requested through
 * presenter.getSleepData with the sleep-day start in seconds. The presenter answers through
 * setSleepData, which hands the record to showUi to fill the binding. Reloads come from onStart,
 * from the tab becoming visible, from pull-to-refresh, from a shared LiveData flag and from a
 * clock-change broadcast. createView must run before initData, because both showUi and the click
 * handlers use the binding, and showUi also uses the nap adapter created in initData. allSleepTime
 * and napSleepTime are shared between showUi and the time receiver.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentSleepManagerBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.nortaro.coolring.mvp.view.activity.SleepCalendarActivity;
import com.nortaro.coolring.mvp.view.activity.SleepDetailActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.adapter.StatisticsNapsAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;
import com.nortaro.coolring.widget.SleepDataViewNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠页面
 */
public class SleepManagerFragment extends MultipleFragment<SleepManagerPresenter<ISleepManagerView>, ISleepManagerView> implements ISleepManagerView, OnRefreshListener, View.OnClickListener {
    /**
     * Created in createView and used by every other method, so createView must run before
     * initData, showUi or onClick.
     */
    private FragmentSleepManagerBinding sleepManagerBinding;
    private StatisticsNapsAdapter adapter;
    private int allTime;
    private SleepDataTb sleepDataTb;
    /**
     * Moment the tab was last shown or the clock changed, passed to the coach page when the tab
     * becomes visible.
     */
    private long sleepTimeView = System.currentTimeMillis();
    private long napStartTime;//小睡开始时间
    private long napEndTime;//小睡结束时间
    private TimeChangedBroadcast timeChangedBroadcast;
    /**
     * Total minutes behind the headline duration and the score; rebuilt on each showUi call and
     * copied to AppUtils.allSleepTime, or set to zero there when the summary is blanked.
     */
    private int allSleepTime = 0;
    /**
     * Minutes added on top of the record's own total in showUi; the time-change receiver resets it
     * to zero.
     */
    private int napSleepTime = 0;

    /**
     * Rebuilds the pager with the music page at index 0 and the coach page at index 1, the order
     * onClick and onHiddenChanged depend on, and restores whichever page was selected before.
     */
    private void initFragment() {
        int selectPos = sleepManagerBinding.viewPager.getCurrentItem();
        ArrayList<Fragment> list = new ArrayList<>();
        SleepMusicFragment sleepMusicFragment = new SleepMusicFragment();
        SleepCoachFragment sleepCoachFragment = new SleepCoachFragment();
        list.add(sleepMusicFragment);
        list.add(sleepCoachFragment);
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(mActivity.getSupportFragmentManager(), list, new ArrayList<>());
        // The offscreen limit equals the page count, so neither child page is torn down when the
        // other is shown.
        sleepManagerBinding.viewPager.setOffscreenPageLimit(list.size());
        sleepManagerBinding.viewPager.setAdapter(baseFragmentAdapter);
        sleepManagerBinding.viewPager.setCurrentItem(selectPos);
    }

    /**
     * Fills every summary widget from one record, which may be null. The record's start and end
     * times are seconds and are multiplied by 1000 before formatting. Stage durations go through
     * TimeUtil.getHourAndMin and are recombined as hours * 60 + minutes, so allSleepTime ends up
     * in minutes.
     */
    private void showUi(SleepDataTb record) {
        allSleepTime = 0;
        this.sleepDataTb = record;
        int[] deep_hm = new int[2], light_hm = new int[2], rem_hm = new int[2], awake_hm = new int[2];
        int deep_time = 0, light_time = 0, rem_time = 0, wake_time = 0, all_time = 0;
        boolean startsToday = false;//今天开始的睡眠按小睡显示
        List<NapBean> napBeanArrayList = new ArrayList<>();
        //睡眠数据
        if (sleepDataTb != null) {
            // Day boundary for the current time in seconds. A record starting after it heads the
            // nap list, and its deep, light and movement times seed the nap total all_time.
            long start = DateUtils.getTimeByDate(System.currentTimeMillis()) / 1000;
            if (sleepDataTb.getStartTime() > start) {
                NapBean napBean = new NapBean();
                napBean.setStartTime(sleepDataTb.getStartTime() * 1000);//小睡开始时间
                napBean.setEndTime(sleepDataTb.getEndTime() * 1000);//小睡结束时间
                all_time = sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes();
                napBeanArrayList.add(napBean);
                // Once set, the main-sleep widgets are blanked further down, and the record
                // appears only as a nap entry.
                startsToday = true;
            }
            deep_time = sleepDataTb.getDeepTime();
            light_time = sleepDataTb.getLightTime();
            rem_time = sleepDataTb.getMovementTimes();
            wake_time = sleepDataTb.getAwakeningDuration();
            // Deep, light, movement and awake time together, split into hours and minutes and then
            // recombined into minutes, with napSleepTime added on top.
            int[] hm = TimeUtil.getHourAndMin(deep_time + light_time + rem_time + wake_time);
            allSleepTime = allSleepTime + hm[0] * 60 + hm[1] + napSleepTime;
            deep_hm = TimeUtil.getHourAndMin(deep_time);
            light_hm = TimeUtil.getHourAndMin(light_time);
            rem_hm = TimeUtil.getHourAndMin(rem_time);
            awake_hm = TimeUtil.getHourAndMin(wake_time);
        } else {
            // With no record, the total can only come from napSleepTime.
            allSleepTime += napSleepTime;
        }
        // A null record reaches this branch only when napSleepTime is non-zero. The duration text
        // then falls back to the napStartTime and napEndTime fields, which are already in
        // milliseconds.
        if (allSleepTime != 0) {
            if (this.sleepDataTb != null) {
                sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), DateUtils.formatDataTime(sleepDataTb.getEndTime() * 1000, "HH:mm")));
                String startDate = DateUtils.formatDataTime(sleepDataTb.getStartTime() * 1000, "MM/dd HH:mm");
                // The range ends at the record's nap start when one is set, otherwise at its end.
                // Both values are seconds, hence the multiplication by 1000 before comparing with
                // napEndTime, which is milliseconds.
                long endDataTime = sleepDataTb.getNapStartTime() > 0 ? sleepDataTb.getNapStartTime() : sleepDataTb.getEndTime();
                String endDate = DateUtils.formatDataTime(Math.max(napEndTime, endDataTime * 1000), "MM/dd HH:mm");
                sleepManagerBinding.tvDuration.setText(startDate + " - " + endDate);
            } else {
                String start_date = DateUtils.formatDataTime(napStartTime, "MM/dd HH:mm");
                String end_date = DateUtils.formatDataTime(napEndTime, "MM/dd HH:mm");
                sleepManagerBinding.llDurationView.setVisibility(View.VISIBLE);
                sleepManagerBinding.tvDuration.setText(start_date + " - " + end_date);
            }
            getString(R.string.hours);
            getString(R.string.min);

            sleepManagerBinding.llDurationView.setVisibility(View.VISIBLE);
            sleepManagerBinding.tvH.setText(TimeUtil.m2hm(allSleepTime)[0] + "");
            sleepManagerBinding.tvM.setText(TimeUtil.m2hm(allSleepTime)[1] + "");
            // Duration earns up to 40 points against 480 minutes, and deep sleep up to 60 points
            // against 120 minutes. Example: 240 minutes in total gives 20, and 60 deep minutes
            // gives 30, so the score is 50. 600 minutes would give 50, which is capped to 40.
            int durationScore = (int) (allSleepTime / (float) 480 * 0.4f * 100f);
            int deepScore = (int) ((deep_hm[0] * 60 + deep_hm[1]) / (float) 120 * 0.6f * 100f);
            int sleepScore = Math.min(durationScore, 40) + Math.min(deepScore, 60);
            sleepManagerBinding.tvSleepScoreStatus.setVisibility(View.VISIBLE);
            sleepManagerBinding.tvSleepScoreStatus.setText(AppUtils.getRatingLevel(mContext, sleepScore));
            sleepManagerBinding.pbSleepProgress.setProgress(sleepScore);
            sleepManagerBinding.tvSleepScore.setText(sleepScore + "");
            sleepManagerBinding.cvSleepScoreProgress.setProgress(sleepScore);
            AppUtils.allSleepTime = allSleepTime;
            sleepManagerBinding.tvSleepTimePeriodNotData.setText("");
            sleepManagerBinding.llTime.setVisibility(View.VISIBLE);
            // Each stage label reads "--" when zero, "m" followed by the minutes when under an
            // hour, and otherwise the hours, "h", "m" and the minutes.
            sleepManagerBinding.tvDeepH.setText(deep_hm[0] == 0 && deep_hm[1] == 0 ? "--" : deep_hm[0] == 0 ? "m" + deep_hm[1] : deep_hm[0] + "h" + "m" + deep_hm[1]);
            sleepManagerBinding.tvLightH.setText(light_hm[0] == 0 && light_hm[1] == 0 ? "--" : light_hm[0] == 0 ? "m" + light_hm[1] : light_hm[0] + "h" + "m" + light_hm[1]);
            sleepManagerBinding.tvRemH.setText(rem_hm[0] == 0 && rem_hm[1] == 0 ? "--" : rem_hm[0] == 0 ? "m" + rem_hm[1] : rem_hm[0] + "h" + "m" + rem_hm[1]);
            sleepManagerBinding.tvWakeH.setText(awake_hm[0] == 0 && awake_hm[1] == 0 ? "--" : awake_hm[0] == 0 ? "m" + awake_hm[1] : awake_hm[0] + "h" + "m" + awake_hm[1]);
            // The stage bar draws from the whole record; the blanking branches pass null to clear
            // it.
            sleepManagerBinding.ipSleepProgress.setProgress(sleepDataTb);
            //小睡
            sleepManagerBinding.rvNapSleep.setVisibility(View.VISIBLE);
            // Buffer of consecutive short naps. Each run is flushed into one NapBean whose span
            // comes from SleepDataViewNew.transSleepData.
            List<SleepDataTb> napListTemp = new ArrayList<>();
            if (sleepDataTb != null) {
                // Index used only to spot the last nap, so that a pending run is flushed when the
                // loop ends.
                int i = 0;
                for (SleepDataTb sleepData : sleepDataTb.getNapList()) {
                    NapBean napBean = new NapBean();
                    napBean.setStartTime(sleepData.getStartTime() * 1000);//小睡开始时间
                    napBean.setEndTime(sleepData.getEndTime() * 1000);//小睡结束时间
                    // Naps under 30 minutes (1800 s) are grouped, and a new group starts when the
                    // gap after the previous buffered nap's end exceeds 30 minutes. Example: short
                    // naps at 0-600, 900-1500 and 5000-5400 s have gaps of 300 and 3500. The first
                    // two become one entry and the third becomes its own entry.
                    if ((sleepData.getEndTime() - sleepData.getStartTime()) < 30L * 60) {
                        if (!napListTemp.isEmpty() && sleepData.getStartTime() - napListTemp.get(napListTemp.size() - 1).getEndTime() > 30L * 60) {
                            NapBean napBeanTemp = new NapBean();
                            SleepDataTb mergedNap = SleepDataViewNew.transSleepData(napListTemp);
                            napBeanTemp.setStartTime(mergedNap.getStartTime() * 1000);//小睡开始时间
                            napBeanTemp.setEndTime(mergedNap.getEndTime() * 1000);//小睡结束时间
                            napBeanArrayList.add(napBeanTemp);
                            napListTemp.clear();
                        }
                        napListTemp.add(sleepData);
                        // Flushes the run when the last nap is short. When the last nap is long,
                        // the else branch has already emptied the buffer, so nothing is left over
                        // after the loop.
                        if (i == sleepDataTb.getNapList().size() - 1) {
                            NapBean napBeanTemp = new NapBean();
                            SleepDataTb mergedNap = SleepDataViewNew.transSleepData(napListTemp);
                            napBeanTemp.setStartTime(mergedNap.getStartTime() * 1000);//小睡开始时间
                            napBeanTemp.setEndTime(mergedNap.getEndTime() * 1000);//小睡结束时间
                            napBeanArrayList.add(napBeanTemp);
                            napListTemp.clear();
                        }
                    } else {
                        // A nap of 30 minutes or more first closes any pending run, keeping list
                        // entries in input order, and is then listed on its own.
                        if (!napListTemp.isEmpty()) {
                            NapBean napBeanTemp = new NapBean();
                            SleepDataTb mergedNap = SleepDataViewNew.transSleepData(napListTemp);
                            napBeanTemp.setStartTime(mergedNap.getStartTime() * 1000);//小睡开始时间
                            napBeanTemp.setEndTime(mergedNap.getEndTime() * 1000);//小睡结束时间
                            napBeanArrayList.add(napBeanTemp);
                            napListTemp.clear();
                        }
                        napBeanArrayList.add(napBean);
                    }

                    // The nap total counts every nap's deep, light and movement time, whether
                    // merged or not, on top of any record that started today.
                    all_time += sleepData.getDeepTime();
                    all_time += sleepData.getLightTime();
                    all_time += sleepData.getMovementTimes();
                    i++;
                }
                adapter.setList(napBeanArrayList);
                sleepManagerBinding.tvNapH.setText(TimeUtil.m2hm(all_time)[0] + "");
                sleepManagerBinding.tvNapM.setText(TimeUtil.m2hm(all_time)[1] + "");
                // The hour number and its unit are hidden when the nap total is under an hour,
                // leaving only the minutes.
                sleepManagerBinding.tvNapH.setVisibility(TimeUtil.m2hm(all_time)[0] > 0 ? View.VISIBLE : View.GONE);
                sleepManagerBinding.tvHNapUnit.setVisibility(TimeUtil.m2hm(all_time)[0] > 0 ? View.VISIBLE : View.GONE);
                // The nap duration row appears only when at least one entry was produced,
                // including the today-started record itself.
                sleepManagerBinding.llNapDuration.setVisibility(!napBeanArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                // A record that started today keeps its nap entries, but the main summary is reset
                // as if no night sleep existed, including the shared AppUtils.allSleepTime.
                if (startsToday) {
                    sleepManagerBinding.llTime.setVisibility(View.GONE);
                    sleepManagerBinding.llDurationView.setVisibility(View.GONE);
                    sleepManagerBinding.tvDuration.setText("");
                    sleepManagerBinding.tvSleepScoreStatus.setVisibility(View.GONE);
                    sleepManagerBinding.tvDuration.setText(String.format(getString(R.string.sleep_total_time), ""));
                    sleepManagerBinding.cvSleepScoreProgress.setProgress(0);
                    sleepManagerBinding.tvSleepTimePeriodNotData.setText("--");
                    sleepManagerBinding.tvSleepScore.setText("--");
                    sleepManagerBinding.tvDeepH.setText("--");
                    sleepManagerBinding.tvLightH.setText("--");
                    sleepManagerBinding.tvRemH.setText("--");
                    sleepManagerBinding.tvWakeH.setText("--");
                    AppUtils.allSleepTime = 0;
                    sleepManagerBinding.ipSleepProgress.setProgress(null);
                }
            }
        } else {
            // No sleep at all: every summary field is blanked and the nap section emptied.
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            sleepManagerBinding.llTime.setVisibility(View.GONE);
            sleepManagerBinding.llDurationView.setVisibility(View.GONE);
            sleepManagerBinding.tvDuration.setText("");
            sleepManagerBinding.tvSleepScoreStatus.setVisibility(View.GONE);
            sleepManagerBinding.tvDuration.setText(String.format(getString(R.string.sleep_total_time), ""));
            sleepManagerBinding.cvSleepScoreProgress.setProgress(0);
            sleepManagerBinding.tvSleepTimePeriodNotData.setText("--");
            sleepManagerBinding.tvSleepScore.setText("--");
            sleepManagerBinding.tvDeepH.setText("--");
            sleepManagerBinding.tvLightH.setText("--");
            sleepManagerBinding.tvRemH.setText("--");
            sleepManagerBinding.tvWakeH.setText("--");
            AppUtils.allSleepTime = 0;
            sleepManagerBinding.ipSleepProgress.setProgress(null);
            //小睡
            sleepManagerBinding.llNapDuration.setVisibility(View.GONE);
            sleepManagerBinding.rvNapSleep.setVisibility(View.INVISIBLE);
            adapter.setList(null);
        }
        sleepManagerBinding.tvSleepTotalTitle.setText(String.format(getString(R.string.sleep_total_time), ""));
        // Without a record, or with a zero total, the update time shows the current clock instead
        // of the record's end time.
        if (allSleepTime == 0 || this.sleepDataTb == null) {
            sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm")));
        }
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        // The presenter gets this fragment as its view and answers through setSleepData and
        // setSleepDay.
        return new SleepManagerPresenter<>(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The adapter must exist before any presenter answer arrives, because showUi calls
        // adapter.setList in both of its main branches.
        adapter = new StatisticsNapsAdapter(mActivity);
        sleepManagerBinding.rvNapSleep.setAdapter(adapter);
        sleepManagerBinding.refreshLayout.setOnRefreshListener(this);
        initFragment();
        // Registers timeReceiver on the same context that onDestroy later unregisters it from.
        timeChangedBroadcast = new TimeChangedBroadcast(getSelfContext());
        timeChangedBroadcast.register();
        // Observed with this fragment as lifecycle owner, so callbacks stop once it is destroyed.
        // Only a true value triggers a reload.
        MyLiveData.getInstance().refreshData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
                }
            }
        });
        // Right-to-left layouts swap in a mirrored arrow icon.
        if (FontUtil.isRtl(mContext)) {
            sleepManagerBinding.ivRight.setImageResource(R.mipmap.icon_jt_rtl_right);
        }
        // The top summary opens the detail page, the calendar icon opens the calendar, and the two
        // text buttons switch pager pages.
        sleepManagerBinding.rlSleepTop.setOnClickListener(this);
        sleepManagerBinding.ivSleepCalendar.setOnClickListener(this);
        sleepManagerBinding.tvSleepingMusic.setOnClickListener(this);
        sleepManagerBinding.tvSleepingCoach.setOnClickListener(this);
    }

    @Override
    public final View createView() {
        sleepManagerBinding = FragmentSleepManagerBinding.inflate(getLayoutInflater());
        return sleepManagerBinding.getRoot();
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
    public void setSleepData(SleepDataTb sleepDataTb) {
        showUi(sleepDataTb);
    }

    @Override
    public void setSleepDay(List<SleepDateBean> sleepDateBeans) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.nortaro.coolring.R.id.iv_sleep_calendar) {//日历
            openPage(SleepCalendarActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.rl_sleep_top) {
            openPage(SleepDetailActivity.class);
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_sleeping_music) {//music
            sleepManagerBinding.tvSleepingMusic.setChecked(true);
            sleepManagerBinding.tvSleepingMusic.setBackgroundResource(R.drawable.bg_radius_19_c02);
            sleepManagerBinding.tvSleepingCoach.setBackground(null);
            sleepManagerBinding.tvSleepingCoach.setChecked(false);
            sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
            sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(R.color.C137));
            sleepManagerBinding.viewPager.setCurrentItem(0);
        } else if (v.getId() == com.nortaro.coolring.R.id.tv_sleeping_coach) {//coach
            sleepManagerBinding.tvSleepingMusic.setChecked(false);
            sleepManagerBinding.tvSleepingMusic.setBackground(null);
            sleepManagerBinding.tvSleepingCoach.setChecked(true);
            sleepManagerBinding.tvSleepingCoach.setBackgroundResource(R.drawable.bg_radius_19_c02);
            sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(com.nortaro.coolring.R.color.white));
            sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(R.color.C137));
            sleepManagerBinding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSelfContext().unregisterReceiver(timeReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (presenter != null) {
                presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
            }
            sleepTimeView = System.currentTimeMillis();
            if (sleepManagerBinding != null) {
                // This local adapter shadows the nap adapter field. The casts assume the
                // music-then-coach order from initFragment.
                BaseFragmentAdapter adapter = (BaseFragmentAdapter) sleepManagerBinding.viewPager.getAdapter();
                if (adapter != null) {
                    ((SleepMusicFragment) adapter.getItem(0)).onHiddenChanged(false);
                    ((SleepCoachFragment) adapter.getItem(1)).onHiddenChanged(sleepTimeView);
                }
            }
            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.appOpening();
            K6BlueTools.requestDataSYNC();
        }
        onHiddenChanged(false);
        sleepManagerBinding.refreshLayout.finishRefresh();
        PointLog.logPoint("下拉刷新睡眠---->");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
        }
    }

    /**
     * Registered for tick, time-changed and time-zone actions, but only ACTION_TIME_CHANGED acts.
     * It zeroes the running totals, restamps sleepTimeView and reloads through onHiddenChanged.
     * Exceptions are printed and swallowed so they do not escape onReceive.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (null != intent) {
                    String action = intent.getAction();
                    if (action != null && !action.isEmpty()) {
                        if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                            allSleepTime = 0;
                            napSleepTime = 0;
                            sleepTimeView = System.currentTimeMillis();
                            onHiddenChanged(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Helper that only registers the fragment's timeReceiver with the given context. It holds no
     * receiver of its own, so onDestroy unregisters timeReceiver directly.
     */
    public class TimeChangedBroadcast{

        private Context context;

        public TimeChangedBroadcast(Context context) {
            this.context = context;
        }

        public void register() {
            IntentFilter intentFilter = new IntentFilter();
            // Tick arrives every minute and time-zone changes are also delivered, yet the receiver
            // ignores both.
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            // An explicit export flag is passed because newer Android versions require one when a
            // receiver is registered at runtime.
            context.registerReceiver(timeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }

    }

}
