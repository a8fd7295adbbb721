/*
 * Computes daily recovery and sleep ratings from stored sleep, heart-rate and activity records,
 * each rating method doing its work in the subscribe body handed to RXJavaUtils.backProcessor and
 * delivering one Integer to onNext. The three getRecoveryScore methods map each measure onto a
 * -100..100 scale, weight the scales and add them to a base of 75. todayRating and yesterdayRating
 * instead sum capped point buckets. Results go either to a MyLiveData stream or to
 * HomeFragment.yesterdayScore, and getRecoveryScore_td also leaves its normalized values and raw
 * data strings in public static fields that outlive the call. getScore grades a ReportEntry on its
 * own, and getStandardHr supplies the age-based reference heart rate for the heart terms.
 */
package com.nortaro.coolring.utils;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.Persistent;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bean.AiAnalyzeReqBean;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.bean.UpLoadSynActModel;
import com.nortaro.coolring.bean.UpLoadSynHrModel;
import com.nortaro.coolring.bean.UpLoadSynSleepModel;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.fragment.HomeFragment;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.DevTrainSportTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.widget.SleepDataView;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * All members are static, so values written by one rating run stay in the fields, where
 * scoreChanged and later runs see them, until another run overwrites them.
 */
public class SleepScoringRules {
    /**
     * The recovery scores add this as their base.
     */
    private static final int INIT_SCORE = 75;

    /**
     * These three start at -1 and are compared by scoreChanged against the current TST, HR and ST.
     */
    public static int PRE_TST = -1;
    public static int PRE_HR = -1;
    public static int PRE_ST = -1;

    //归一化
    public static int TST;
    /**
     * TST, WASO, TTT, HR, LAM, H_cov, TV, ST and G are written by getRecoveryScore_td. Each is
     * clamped to -100..100, with G as a float, and each is set to 0 when its source record is
     * missing.
     */
    public static int WASO;
    public static int TTT;
    public static int HR;

    public static int LAM;
    public static int H_cov;
    public static int TV;
    public static int ST;
    public static float G;

    public static int AWAKE_T;
    public static int PRE_TTT = 0;
    public static float PRE_LAM = 0;
    public static float PRE_H_cov = 0;
    public static float PRE_TV = 0;
    public static int PRE_STEP = 0;
    public static float PRE_G = 0;
    /**
     * Written by getRecoveryScore_td_ai with the night's total sleep in minutes after the
     * 540-minute cap, so it never exceeds 540 when set there.
     */
    public static int PRE_SLEEP_ALL_DURATION = 0;
    public static int PRE_WASO = 0;
    public static List<AiAnalyzeReqBean> PRE_MESSAGE;
    public static int PRE_NAP;
    /**
     * getRecoveryScore_td resets every one of these strings to empty at the start of a run and
     * fills each only when its record exists, so an empty string after a run means that run found
     * no data for it.
     */
    public static String SLEEP_RAW_DATA = "";//睡眠数据 json
    public static String AWAKE_RAW_DATA = "";//清醒时间
    public static String NAP_RAW_DATA = "";//小睡时间
    public static String HR_RAW_DATA = "";//心率数据 json
    public static String BED_RAW_DATA = "";//上床时间
    public static String LAM_RAW_DATA = "";//长时活动
    public static String H_COV_RAW_DATA = "";//活动有效小时数
    public static String TV_RAW_DATA = "";//训练量
    public static String ACT_RAW_DATA = "";//活动消耗
    public static String G_RAW_DATA = "";//活动完成率
    public static String WEEK_HR_RAW_DATA = "";//最近一周的最高心率 平均心率 最低心率

    /**
     * Recomputed on every call from the stored user profile, with no caching, so each call repeats
     * the database read.
     */
    public static int getStandardHeartRate() {
        return getStandardHr();
    }

    /**
     * 睡眠质量
     */

    public static void getRecoveryScore_td(int napTime) {
        // Scores this morning's recovery from last night's sleep, that night's heart rate and
        // yesterday's activity. subscribe computes the value and emits it, and onNext posts it to
        // showScoreLiveData.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void onNext(Integer rating) {
                // With no stored device address the posted value is 0, whatever rating was
                // computed.
                int score = !TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? rating : 0;
                MyLiveData.getInstance().showScoreLiveData.postValue(score);

            }

            // Exceptions from subscribe arrive here and are not handled, so a failed run posts
            // nothing.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                // Any exception from the database reads or the JSON parsing goes to onError
                // instead of a score.
                try {
                    int score = 0;
                    // The strings are cleared first so that text from an earlier run cannot
                    // survive into this one when a record is missing.
                    SLEEP_RAW_DATA = "";//睡眠数据 json
                    AWAKE_RAW_DATA = "";//清醒时间
                    NAP_RAW_DATA = "";//小睡时间
                    HR_RAW_DATA = "";//心率数据 json
                    BED_RAW_DATA = "";//上床时间
                    LAM_RAW_DATA = "";//长时活动
                    H_COV_RAW_DATA = "";//活动有效小时数
                    TV_RAW_DATA = "";//训练量
                    ACT_RAW_DATA = "";//活动消耗
                    G_RAW_DATA = "";//活动完成率
                    WEEK_HR_RAW_DATA = "";//最近一周的最高心率 平均心率 最低心率

                    //昨天的睡眠信息
                    long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                    // The sleep-day start is turned from milliseconds into seconds, the unit the
                    // sleep records use, and the window covers the next 24 hours.
                    long endTime = startTime + 24 * 3600;
                    List<SleepDataTb> sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(startTime, endTime);
                    //合并后的睡眠数据
                    SleepDataTb mergeSleepData = SleepDataView.transSleepData(sleepDayList);
                    // A null merge result sets TST, WASO and TTT to 0 and leaves the sleep, awake,
                    // nap and bed strings empty.
                    if (mergeSleepData != null) {
                        //合并后实际睡眠时间
                        int sleepTimes = mergeSleepData.getDeepTime() + mergeSleepData.getLightTime() + mergeSleepData.getMovementTimes();
                        //合并后的醒来时间
                        int awakeTimes = mergeSleepData.getAwakeningDuration();
                        int napTimes = 0;
                        // Nap minutes are the deep, light and movement minutes of every nap
                        // segment, added on top of the main sleep.
                        for (SleepDataTb sleepDataTb : mergeSleepData.getNapList()) {
                            NapBean napBean = new NapBean();
                            napBean.setStartTime(sleepDataTb.getStartTime() * 1000);
                            napBean.setEndTime(sleepDataTb.getEndTime() * 1000);
                            //小睡
                            napTimes += sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes();
                        }
                        //睡眠总时长
                        int totalSleepTime = sleepTimes + napTimes;
                        // TST caps total sleep at 540 minutes, subtracts 360 and scales 120
                        // minutes to 100. 480 minutes gives 100, 300 gives -60 * 100 / 120 = -50,
                        // and anything from 480 up clamps to 100.
                        TST = (totalSleepTime > 9 * 60 ? 9 * 60 : totalSleepTime) - 6 * 60;
                        TST = TST * 100 / (120);
                        TST = Math.max(TST, -100);
                        TST = Math.min(TST, 100);
                        //如果醒来时间> 15分钟)
                        WASO = 15 - awakeTimes;
                        WASO = WASO * 100 / 15;
                        WASO = Math.max(WASO, -100);
                        WASO = Math.min(WASO, 100);

                        // TTT counts the minutes sleep began before the millisecond start of the
                        // current day, with 120 minutes mapping to 100. Starting 60 minutes before
                        // the day start gives 50, and 30 minutes after it gives -25. The start
                        // time is in seconds, hence the * 1000.
                        long nowLongDayStart = TimeUtil.getNowLongDayStart(System.currentTimeMillis());
                        TTT = (int) (-((mergeSleepData.getStartTime() * 1000 - nowLongDayStart) / 1000 / 60));
                        TTT = TTT * 100 / (60 * 2);
                        TTT = Math.max(TTT, -100);
                        TTT = Math.min(TTT, 100);

                        //睡眠原始数据（规整）
                        ArrayList<UpLoadSynSleepModel> model = new ArrayList<>();
                        // Each segment's original detail is a JSON array of single-key objects.
                        // The key becomes the stage type, and its value divided by 1000 becomes
                        // the time. A segment whose detail parses to null adds nothing.
                        for (SleepDataTb sleepDataTb : sleepDayList) {
                            JSONArray jsonArray = JSON.parseArray(sleepDataTb.getSleepDetailOriginal());
                            if (jsonArray != null) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    UpLoadSynSleepModel synSleepModel = new UpLoadSynSleepModel();
                                    // Only the first key of each object is read. An object with no
                                    // keys throws NoSuchElementException, which ends the run
                                    // through onError.
                                    String key = jsonObject.keySet().iterator().next();
                                    synSleepModel.setType(key);
                                    synSleepModel.setT(jsonObject.getLongValue(key) / 1000);
                                    model.add(synSleepModel);
                                }
                            }
                        }
                        // The model list is serialized, parsed back and serialized again to give
                        // SLEEP_RAW_DATA its JSON array text.
                        String s = JSON.toJSONString(model);
                        JSONArray jsonArray = JSON.parseArray(s);
                        SLEEP_RAW_DATA = jsonArray.toJSONString();
                        // These hold the awake minutes, the nap minutes and the merged start time
                        // in seconds, as plain decimal text.
                        AWAKE_RAW_DATA = awakeTimes + "";
                        NAP_RAW_DATA = napTimes + "";
                        BED_RAW_DATA = mergeSleepData.getStartTime() + "";
                    } else {
                        //初始化默认分数
                        TST = 0;
                        WASO = 0;
                        TTT = 0;
                    }

                    // Without sleep data, a placeholder record spans 14 hours from the sleep-day
                    // start so the heart queries still get a window. The final no-data check below
                    // also reads this placeholder.
                    if (mergeSleepData == null) {
                        mergeSleepData = new SleepDataTb();
                        mergeSleepData.setStartTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
                        mergeSleepData.setEndTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000 + 14 * 3600);
                    }
                    //昨天的心率信息
                    HeartDataTb sleepHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(mergeSleepData.getStartTime() * 1000, mergeSleepData.getEndTime() * 1000);
                    // The heart queries take milliseconds, hence the * 1000 on the second-based
                    // sleep times. The count query supplies the average used for HR, and the list
                    // supplies the samples for HR_RAW_DATA.
                    List<HeartDataTb> heartTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(mergeSleepData.getStartTime() * 1000, mergeSleepData.getEndTime() * 1000);


                    //规整：
                    ArrayList<UpLoadSynHrModel> models = new ArrayList<>();
                    // Each sample becomes an entry of t in seconds and hr. HR_RAW_DATA stays empty
                    // when the list has no samples.
                    for (HeartDataTb heartDataTb : heartTbList) {
                        UpLoadSynHrModel model = new UpLoadSynHrModel();
                        model.setT(heartDataTb.getStartTime() / 1000);
                        model.setHr(heartDataTb.getHeartNumber());
                        models.add(model);
                    }
                    if (!heartTbList.isEmpty()) {
                        String s = JSON.toJSONString(models);
                        JSONArray jsonArray = JSON.parseArray(s);
                        HR_RAW_DATA = jsonArray.toJSONString();
                    }
                    // HR rewards an average close to the age-based reference: a 10 bpm gap scores
                    // 0, and each bpm is worth 10 points. Reference 55 with average 60 gives 50,
                    // and average 75 clamps to -100. A zero average counts as no data and scores
                    // 0.
                    if (sleepHeart.getAvgHeart() != 0) {
                        HR = 10 - Math.abs(sleepHeart.getAvgHeart() - getStandardHeartRate());
                        HR = HR * 100 / (10);
                        HR = Math.max(HR, -100);
                        HR = Math.min(HR, 100);
                    } else {
                        HR = 0;
                    }

                    //昨天的运动信息
                    //昨天的开始时间和结束时间
                    long yesterdayDayStart = TimeUtil.getNowLongDayStart() - 24 * 3600 * 1000;
                    // Yesterday's bounds are today's millisecond bounds moved back 86,400,000 ms.
                    // The sport tables are queried in milliseconds, unlike the sleep table.
                    long yesterdayDayEnd = TimeUtil.getNowLongDayEnd() - 24 * 3600 * 1000;
                    DevDaySportTb todayDaySportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(yesterdayDayStart, yesterdayDayEnd);
                    // A record with zero steps is handled like a missing one: ST and G become 0,
                    // and ACT_RAW_DATA and G_RAW_DATA stay empty.
                    if (todayDaySportData != null && todayDaySportData.getWalkSteps() != 0) {
                        int todaySteps = todayDaySportData.getWalkSteps();
                        // ST maps 3,000 steps to 0 and 6,000 or more to 100. 4,500 steps gives 50,
                        // and 1,500 gives -50.
                        ST = (todaySteps - 3000) * 100 / 3000;
                        ST = Math.max(ST, -100);
                        ST = Math.min(ST, 100);

                        //卡路里完成度
                        G = Math.min((int) (todayDaySportData.getCalories() / (CEBlueSharedPreference.getTargetCalorie() * 1000.0f) * 10.0f) / 10.0f, 1.5f);
                        // G takes calories over the calorie target times 1000, truncates that
                        // ratio to one decimal and caps it at 1.5, then maps 0.8 to 0 and 1.0 to
                        // 100. A ratio of 0.87 truncates to 0.8 and scores 0, 0.95 becomes 0.9 and
                        // scores 50, and 0.6 or less reaches -100.
                        G = (G - 0.8f) * 100.0f / 0.2f;
                        G = Math.max(G, -100.0f);
                        G = Math.min(G, 100.0f);

                        //补充数据
                        UpLoadSynActModel upActModel = new UpLoadSynActModel();
                        upActModel.setSteps(todaySteps);
                        upActModel.setDistance(todayDaySportData.getDistance());
                        upActModel.setCalories(todayDaySportData.getCalories());
                        ACT_RAW_DATA = JSON.toJSONString(upActModel);

                        float G_VALUE = (float) todayDaySportData.getCalories() / 1000;
                        //活动完成率
                        G_RAW_DATA = ((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(), 0.5f, G_VALUE, 100.0f)) + "%";
                    } else {
                        ST = 0;
                        G = 0;
                    }

                    //今日完成的锻炼运动--前一天的活动情况
                    DevTrainSportTb lastTrainSportData = DataManagerFactory.getInstance().getTrainSportDataManager().getLastData(yesterdayDayStart, yesterdayDayEnd);
                    // The latest training record in yesterday's window feeds LAM, H_cov and TV.
                    // Without one all three are 0 and their raw strings stay empty.
                    if (lastTrainSportData != null) {
                        LAM = lastTrainSportData.getLamMinutes();
                        // LAM maps 30 minutes to 0 and 60 minutes to 100. 45 minutes gives 50, and
                        // 0 minutes gives -100.
                        LAM = (LAM - 30) * 100 / 30;
                        LAM = Math.max(LAM, -100);
                        LAM = Math.min(LAM, 100);
                        LAM_RAW_DATA = lastTrainSportData.getLamMinutes() + "";

                        // H_cov takes active hours over 12, capped at 1, subtracts 0.6 and scales
                        // 0.4 to 100. The inner int cast truncates before the division. 9 hours
                        // gives 15, then 37, 6 hours gives -25, and 12 or more gives 100.
                        H_cov = (int) ((int) ((Math.min(lastTrainSportData.getHourlyActiveCount() / 12.0f, 1.0f) - 0.6) * 100) / 0.4f);
                        H_cov = Math.max(H_cov, -100);
                        H_cov = Math.min(H_cov, 100);
                        H_COV_RAW_DATA = lastTrainSportData.getHourlyActiveCount() + "";

                        // TV maps 150 training minutes to 0, with 50 minutes per 100 points. 175
                        // minutes gives 50, and 100 or fewer gives -100.
                        TV = (int) ((lastTrainSportData.getTrainingMinutes() - 150) * 100 / 50.0f);
                        TV = Math.max(TV, -100);
                        TV = Math.min(TV, 100);
                        TV_RAW_DATA = lastTrainSportData.getTrainingMinutes() + "";


                    } else {
                        LAM = 0;
                        H_cov = 0;
                        TV = 0;
                    }

                    // The week loop queries seven 14-hour windows, the first at the sleep-day
                    // start and each next one a day earlier. max is the highest heart number and
                    // min the lowest positive one. The average sum is divided by 7 even when some
                    // days have no data, so three days averaging 60 report 180 / 7 = 25.
                    int maxHr = 0;
                    int avgHr = 0;
                    int minHr = 0;
                    //计算7天的心率
                    for (int index = 0; index <= 6; index++) {
                        HeartDataTb todayHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(startTime * 1000 - index * 24 * 3600 * 1000, startTime * 1000 + 14 * 3600 * 1000 - index * 24 * 3600 * 1000);
                        avgHr += todayHeart.getAvgHeart();
                        if (todayHeart.getHeartNumber() > maxHr) {
                            maxHr = todayHeart.getHeartNumber();
                        }
                        if (todayHeart.getHeartNumber() > 0 && (minHr == 0 || todayHeart.getHeartNumber() < minHr)) {
                            minHr = todayHeart.getHeartNumber();
                        }

                    }
                    WEEK_HR_RAW_DATA = "[{最高心率:" + maxHr + "},{平均心率:" + avgHr / 7 + "},{最低心率:" + minHr + "}]";
                    //睡眠和心率部分
                    int sleepScore = Math.round(TTT / 100.0f * 1.5f + androidx.core.content.CommonHelpers.addWeightedShare(HR, 100.0f, 4.5f,
                            androidx.core.content.CommonHelpers.addWeightedShare(WASO, 100.0f, 0.9f, TST / 100.0f * 8.1f)));
                    //活动部分
                    float activity = LAM / 100.0f * 2.4f;
                    // The sleep part weights TTT 1.5, HR 4.5, WASO 0.9 and TST 8.1, 15 in all. The
                    // activity part weights LAM 2.4, H_cov 3.6, TV 1.6, ST 2.0 and G 0.4, 10 in
                    // all. Each part is rounded to an int on its own.
                    activity = H_cov / 100.0f * 3.6f + activity;
                    activity = TV / 100.0f * 1.6f + activity;
                    // The inline terms follow value / 100 * weight, so a normalized -100 subtracts
                    // its full weight and +100 adds it. Adding 15 and 10 to the base of 75 gives
                    // 100.
                    int activityScore = Math.round(G / 100.0f * 0.4f + androidx.core.content.CommonHelpers.addWeightedShare(ST, 100.0f, 2.0f, activity));
                    // The score is 0 only when the merged or placeholder record has no sleep time,
                    // the sleep-window average heart rate is 0 and yesterday has no sport record
                    // at all. Otherwise the two parts are added to the base.
                    if (mergeSleepData.getSleepTime() != 0 || sleepHeart.getAvgHeart() != 0 || todayDaySportData != null) {
                        score = sleepScore + INIT_SCORE + activityScore;
                    } else {
                        score = 0;
                    }
                    // Only the top is capped here. The capped value is what onNext receives.
                    score = Math.min(score, 100);
                    e.onNext(score);
                } catch (Exception error) {
                    e.onError(error);
                }
            }
        });
    }

    public static void getRecoveryScore_td_ai(int napTime) {
        // Scores the same sleep and heart terms as getRecoveryScore_td, but in locals and with
        // today's activity instead of yesterday's, and posts to changeAiLiveData. It leaves the
        // normalized statics and raw strings alone, apart from PRE_SLEEP_ALL_DURATION, and saves
        // the uncapped score through SPUtils.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void onNext(Integer rating) {
                // As in getRecoveryScore_td, a missing device address turns any rating into 0
                // before posting.
                int score = !TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? rating : 0;
                MyLiveData.getInstance().changeAiLiveData.postValue(score);

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                try {
                    int score = 0;
                    //昨天的睡眠信息
                    long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                    long endTime = startTime + 24 * 3600;
                    List<SleepDataTb> sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(startTime, endTime);
                    //合并后的睡眠数据
                    SleepDataTb mergeSleepData = SleepDataView.transSleepData(sleepDayList);
                    int tst_value = 0;
                    int waso_value = 0;
                    int ttt_value = 0;
                    if (mergeSleepData != null) {
                        //合并后实际睡眠时间
                        int sleepTimes = mergeSleepData.getDeepTime() + mergeSleepData.getLightTime() + mergeSleepData.getMovementTimes();
                        //合并后的醒来时间
                        int awakeTimes = mergeSleepData.getAwakeningDuration();
                        int napTimes = 0;
                        for (SleepDataTb sleepDataTb : mergeSleepData.getNapList()) {
                            NapBean napBean = new NapBean();
                            napBean.setStartTime(sleepDataTb.getStartTime() * 1000);
                            napBean.setEndTime(sleepDataTb.getEndTime() * 1000);
                            //小睡
                            napTimes += sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes();
                        }
                        //睡眠总时长
                        int totalSleepTime = sleepTimes + napTimes;
                        totalSleepTime = totalSleepTime > 9 * 60 ? 9 * 60 : totalSleepTime;
                        // Stored after the 540-minute cap, so a 600-minute night records 540.
                        PRE_SLEEP_ALL_DURATION = totalSleepTime;
                        tst_value = totalSleepTime - 6 * 60;
                        tst_value = tst_value * 100 / (120);
                        tst_value = Math.max(tst_value, -100);
                        tst_value = Math.min(tst_value, 100);


                        //如果醒来时间> 15分钟)
                        waso_value = 15 - awakeTimes;
                        waso_value = waso_value * 100 / 15;
                        waso_value = Math.max(waso_value, -100);
                        waso_value = Math.min(waso_value, 100);
                        long nowLongDayStart = TimeUtil.getNowLongDayStart(System.currentTimeMillis());
                        // Same minute offset as getRecoveryScore_td: starting 90 minutes before
                        // the day start gives 90 * 100 / 120 = 75.
                        ttt_value = (int) (-((mergeSleepData.getStartTime() * 1000 - nowLongDayStart) / 1000 / 60));
                        ttt_value = ttt_value * 100 / (60 * 2);
                        ttt_value = Math.max(ttt_value, -100);
                        ttt_value = Math.min(ttt_value, 100);
                    }

                    if (mergeSleepData == null) {
                        mergeSleepData = new SleepDataTb();
                        mergeSleepData.setStartTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
                        mergeSleepData.setEndTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000 + 14 * 3600);
                    }
                    int hr_value = 0;
                    //昨天的心率信息
                    HeartDataTb sleepHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(mergeSleepData.getStartTime() * 1000, mergeSleepData.getEndTime() * 1000);
                    if (sleepHeart.getAvgHeart() != 0) {
                        hr_value = 10 - Math.abs(sleepHeart.getAvgHeart() - getStandardHeartRate());
                        hr_value = hr_value * 100 / (10);
                        hr_value = Math.max(hr_value, -100);
                        hr_value = Math.min(hr_value, 100);
                    } else {
                        hr_value = 0;
                    }

                    int st_value = 0;
                    float G_VALUE_STEP = 0;
                    //今天的运动信息
                    //今天的开始时间和结束时间
                    long yesterdayDayStart = TimeUtil.getNowLongDayStart();
                    long yesterdayDayEnd = TimeUtil.getNowLongDayEnd();
                    DevDaySportTb todayDaySportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(yesterdayDayStart, yesterdayDayEnd);
                    // ST and G use the same 3,000-step and 0.8-ratio mappings as
                    // getRecoveryScore_td. Zero steps leaves both at 0, and nothing is written to
                    // the raw strings.
                    if (todayDaySportData != null && todayDaySportData.getWalkSteps() != 0) {
                        int todaySteps = todayDaySportData.getWalkSteps();
                        st_value = (todaySteps - 3000) * 100 / 3000;
                        st_value = Math.max(st_value, -100);
                        st_value = Math.min(st_value, 100);
                        //卡路里完成度
                        G_VALUE_STEP = Math.min((int) (todayDaySportData.getCalories() / (CEBlueSharedPreference.getTargetCalorie() * 1000.0f) * 10.0f) / 10.0f, 1.5f);
                        G_VALUE_STEP = (G_VALUE_STEP - 0.8f) * 100.0f / 0.2f;
                        G_VALUE_STEP = Math.max(G_VALUE_STEP, -100.0f);
                        G_VALUE_STEP = Math.min(G_VALUE_STEP, 100.0f);
                    } else {
                        st_value = 0;
                        G_VALUE_STEP = 0;
                    }

                    //今日完成的锻炼运动
                    DevTrainSportTb lastTrainSportData = DataManagerFactory.getInstance().getTrainSportDataManager().getLastData(yesterdayDayStart, yesterdayDayEnd);
                    int LAM_VALUE = 0;
                    int Hcov_Value = 0;
                    int tv_value = 0;
                    // Same LAM, H_cov and TV mappings as the other recovery scores. The TV clamp
                    // uses conditionals but keeps the same -100..100 range.
                    if (lastTrainSportData != null) {
                        LAM_VALUE = lastTrainSportData.getLamMinutes();
                        LAM_VALUE = (LAM_VALUE - 30) * 100 / 30;
                        LAM_VALUE = Math.max(LAM_VALUE, -100);
                        LAM_VALUE = Math.min(LAM_VALUE, 100);
                        Hcov_Value = (int) ((int) ((Math.min(lastTrainSportData.getHourlyActiveCount() / 12.0f, 1.0f) - 0.6) * 100) / 0.4f);
                        Hcov_Value = Math.max(Hcov_Value, -100);
                        Hcov_Value = Math.min(Hcov_Value, 100);
                        tv_value = (int) ((lastTrainSportData.getTrainingMinutes() - 150) * 100 / 50.0f);
                        tv_value = tv_value < -100 ? -100 : tv_value;
                        tv_value = tv_value > 100 ? 100 : tv_value;
                    }


                    //睡眠和心率部分
                    int sleepScore = Math.round(ttt_value / 100.0f * 1.5f + androidx.core.content.CommonHelpers.addWeightedShare(hr_value, 100.0f, 4.5f,
                            androidx.core.content.CommonHelpers.addWeightedShare(waso_value, 100.0f, 0.9f, tst_value / 100.0f * 8.1f)));
                    //活动部分
                    float activity = LAM_VALUE / 100.0f * 2.4f;
                    activity = Hcov_Value / 100.0f * 3.6f + activity;
                    // TV is folded into the argument passed to addWeightedShare rather than into
                    // activity beforehand. The five activity weights are the same as in
                    // getRecoveryScore_td.
                    int activityScore = Math.round(G_VALUE_STEP / 100.0f * 0.4f
                            + androidx.core.content.CommonHelpers.addWeightedShare(st_value, 100.0f, 2.0f, tv_value / 100.0f * 1.6f + activity));
                    // Zero only when there is no sleep time, no sleep-window average heart rate
                    // and no sport record for today.
                    if (mergeSleepData.getSleepTime() != 0 || sleepHeart.getAvgHeart() != 0 || todayDaySportData != null) {
                        score = sleepScore + INIT_SCORE + activityScore;
                    } else {
                        score = 0;
                    }
                    // The saved value is taken before the 100 cap, so it can exceed what is
                    // posted: a sum of 103 is stored as 103 and emitted as 100.
                    SPUtils.putInt("PRE_RAI_ALL_SCORE", score);
                    score = Math.min(score, 100);
                    e.onNext(score);
                } catch (Exception error) {
                    e.onError(error);
                }
            }
        });

    }


    public static void getRecoveryScore_yd(int napTime, HomeFragment homeFragment) {
        // Scores the previous morning. It uses the sleep day before the current one, that night's
        // heart window and the activity of two days ago, and writes the rating straight into
        // homeFragment.yesterdayScore without a device-address check.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void onNext(Integer rating) {
                // The rating replaces homeFragment.yesterdayScore directly, and nothing is posted
                // to LiveData.
                homeFragment.yesterdayScore = rating;

            }

            @Override
            public void onError(Throwable throwable) {

            }


            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                try {
                    int score = 0;
                    //前天晚上的睡眠信息
                    long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;

                    // The sleep window is the 24 hours before the current sleep-day start, both
                    // bounds in seconds.
                    List<SleepDataTb> sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(startTime - 24 * 3600, startTime);


                    //合并后的睡眠数据
                    SleepDataTb mergeSleepData = SleepDataView.transSleepData(sleepDayList);
                    int tst_value = 0;
                    int waso_value = 0;
                    int ttt_value = 0;
                    if (mergeSleepData != null) {
                        //合并后实际睡眠时间
                        int sleepTimes = mergeSleepData.getDeepTime() + mergeSleepData.getLightTime() + mergeSleepData.getMovementTimes();
                        //合并后的醒来时间
                        int awakeTimes = mergeSleepData.getAwakeningDuration();
                        int napTimes = 0;
                        for (SleepDataTb sleepDataTb : mergeSleepData.getNapList()) {
                            NapBean napBean = new NapBean();
                            napBean.setStartTime(sleepDataTb.getStartTime() * 1000);
                            napBean.setEndTime(sleepDataTb.getEndTime() * 1000);

                            //小睡
                            napTimes += sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes();
                        }
                        //睡眠总时长
                        int totalSleepTime = sleepTimes + napTimes;

                        // Same TST mapping as the other methods, with the 540-minute cap written
                        // as Math.min.
                        tst_value = Math.min(totalSleepTime, 9 * 60);

                        tst_value = (tst_value - 6 * 60) * 100 / (120);
                        tst_value = Math.max(tst_value, -100);
                        tst_value = Math.min(tst_value, 100);


                        //如果醒来时间> 15分钟)
                        waso_value = 15 - awakeTimes;
                        waso_value = waso_value * 100 / 15;
                        waso_value = Math.max(waso_value, -100);
                        waso_value = Math.min(waso_value, 100);


                        // The reference day start is moved back one day to match the earlier
                        // night, so TTT counts the minutes before the previous day's start.
                        long nowLongDayStart = TimeUtil.getNowLongDayStart(System.currentTimeMillis()) - 24 * 3600 * 1000L;
                        ttt_value = (int) (-((mergeSleepData.getStartTime() * 1000 - nowLongDayStart) / 1000 / 60));
                        ttt_value = ttt_value * 100 / (60 * 2);
                        ttt_value = Math.max(ttt_value, -100);
                        ttt_value = Math.min(ttt_value, 100);

                    } else {
                        //初始化默认分数
                        tst_value = 0;
                        waso_value = 0;
                        ttt_value = 0;
                    }

                    if (mergeSleepData == null) {
                        mergeSleepData = new SleepDataTb();
                        // The placeholder for a missing night starts 24 hours before the current
                        // sleep-day start and lasts 14 hours, matching the shifted window.
                        mergeSleepData.setStartTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000 - 24 * 3600);
                        mergeSleepData.setEndTime(TimeUtil.getNowLongDaySleepTimeStart() / 1000 - 10 * 3600);
                    }
                    int hr_value = 0;
                    //前天晚上的心率信息
                    HeartDataTb sleepHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(mergeSleepData.getStartTime() * 1000, mergeSleepData.getEndTime() * 1000);
                    if (sleepHeart.getAvgHeart() != 0) {
                        hr_value = 10 - Math.abs(sleepHeart.getAvgHeart() - getStandardHeartRate());

                        hr_value = hr_value * 100 / (10);
                        hr_value = Math.max(hr_value, -100);
                        hr_value = Math.min(hr_value, 100);
                    } else {
                        hr_value = 0;
                    }

                    int st_value = 0;
                    float G_VALUE_STEP = 0;
                    //前天的运动信息
                    //前天的开始时间和结束时间
                    long yesterdayDayStart = TimeUtil.getNowLongDayStart() - 1000 * 24 * 3600 * 2;
                    long yesterdayDayEnd = TimeUtil.getNowLongDayEnd() - 1000 * 24 * 3600 * 2;
                    DevDaySportTb todayDaySportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(yesterdayDayStart, yesterdayDayEnd);
                    if (todayDaySportData != null && todayDaySportData.getWalkSteps() != 0) {
                        int todaySteps = todayDaySportData.getWalkSteps();
                        st_value = (todaySteps - 3000) * 100 / 3000;
                        st_value = Math.max(st_value, -100);
                        st_value = Math.min(st_value, 100);
                        //卡路里完成度
                        G_VALUE_STEP = Math.min((int) (todayDaySportData.getCalories() / (CEBlueSharedPreference.getTargetCalorie() * 1000.0f) * 10.0f) / 10.0f, 1.5f);
                        G_VALUE_STEP = (G_VALUE_STEP - 0.8f) * 100.0f / 0.2f;
                        G_VALUE_STEP = Math.max(G_VALUE_STEP, -100.0f);
                        G_VALUE_STEP = Math.min(G_VALUE_STEP, 100.0f);
                    } else {
                        st_value = 0;
                        G_VALUE_STEP = 0;
                    }


                    //前天完成的锻炼运动
                    DevTrainSportTb lastTrainSportData = DataManagerFactory.getInstance().getTrainSportDataManager().getLastData(yesterdayDayStart, yesterdayDayEnd);
                    float LAM_VALUE = 0;
                    float Hcov_Value = 0;
                    float tv_value = 0;
                    if (lastTrainSportData != null) {
                        // The bracketed expression is int arithmetic and is widened to float only
                        // afterwards, so LAM truncates as in the int versions: 44 minutes gives 14
                        // * 100 / 30 = 46.
                        LAM_VALUE = Math.max((lastTrainSportData.getLamMinutes() - 30) * 100 / 30, -100.0f);
                        LAM_VALUE = Math.min(LAM_VALUE, 100);

                        Hcov_Value = Math.max((int) ((int) ((Math.min(lastTrainSportData.getHourlyActiveCount() / 12.0f, 1.0f) - 0.6) * 100) / 0.4f), -100.0f);
                        Hcov_Value = Math.min(Hcov_Value, 100);
                        tv_value = Math.max((int) ((lastTrainSportData.getTrainingMinutes() - 150) * 100 / 50.0f), -100.0f);
                        tv_value = Math.min(tv_value, 100);
                    }


                    // score1 and score2 are the same 15-weight sleep part and 10-weight activity
                    // part. Here every activity term except G and the LAM seed goes through nested
                    // addWeightedShare calls.
                    int score1 = Math.round(ttt_value / 100.0f * 1.5f + androidx.core.content.CommonHelpers.addWeightedShare(hr_value, 100.0f, 4.5f,
                            androidx.core.content.CommonHelpers.addWeightedShare(waso_value, 100.0f, 0.9f, tst_value / 100.0f * 8.1f)));
                    int score2 = Math.round(G_VALUE_STEP / 100.0f * 0.4f + androidx.core.content.CommonHelpers.addWeightedShare(st_value, 100.0f, 2.0f,
                            androidx.core.content.CommonHelpers.addWeightedShare(tv_value, 100.0f, 1.6f,
                            androidx.core.content.CommonHelpers.addWeightedShare(Hcov_Value, 100.0f, 3.6f, 2.4f * (LAM_VALUE / 100.0f)))));


                    // Zero only when the earlier night has no sleep time and no average heart
                    // rate, and two days ago has no sport record.
                    if (mergeSleepData.getSleepTime() != 0 || sleepHeart.getAvgHeart() != 0 || todayDaySportData != null) {
                        score = score1 + INIT_SCORE + score2;
                    } else {
                        score = 0;
                    }
                    score = Math.min(score, 100);
                    e.onNext(score);
                } catch (Exception err) {
                    e.onError(err);
                }
            }

        });
    }


    /**
     * @param minutes 睡眠时间
     * 计算睡眠得分
     */
    public static int getScore(int minutes, ReportEntry model) {
        // Adds fixed-point buckets: 35 to 50 for duration, 5 to 10 for deep-sleep share, up to 20
        // for deep minutes, 5 to 10 for exercise, a calorie step, and plus or minus 5 for blood
        // oxygen. Zero minutes returns 0 at once, and a null model returns only the duration
        // bucket.
        if (minutes == 0) {
            return 0;
        }
        int score = 0;
        int sleepPercent = minutes;

        // Duration tiers in minutes: 450 or more gives 50, 390 or more gives 45, 270 or more gives
        // 40, and any other positive value gives 35. Negative minutes leave 0.
        if (sleepPercent >= 450) {
            score = 50;
        } else if (sleepPercent >= 390) {
            score = 45;
        } else if (sleepPercent >= 270) {
            score = 40;
        } else if (sleepPercent > 0) {
            score = 35;
        }
        if (model == null) {
            return score;
        }
        // Without sleep data deepTime stays at zero, which skips the share bucket and also zeroes
        // minDuration, so no deep-minutes bonus is added.
        int[] deepTime = new int[]{0, 0};
        if (model.getSleepData() != null) {
            deepTime = TimeUtil.getHourAndMin(model.getSleepData().getDeepTime());
            // Deep share compares deep minutes with a quarter of the total. 400 minutes with 90
            // deep gives 90 / 100 * 100 = 90, so +10. 80 deep gives 80, so +7. Anything lower adds
            // 5.
            int i = (int) (((1.0f * (deepTime[0] * 60 + deepTime[1])) / (minutes * 1.0f * 0.25f)) * 100);
            i = Math.min(i, 100);
            if (i >= 85) {
                score = score + 10;
            } else if (i >= 75) {
                score = score + 7;
            } else {
                score = score + 5;
            }
        }

        // Deep minutes: 120 or more adds 20, 60 or more adds 15, and any other nonzero amount adds
        // 10.
        int minDuration = deepTime[0] * 60 + deepTime[1];
        if (minDuration >= 120) {
            score = score + 20;
        } else if (minDuration >= 60) {
            score = score + 15;
        } else if (minDuration != 0) {
            score = score + 10;
        }


        //运动目标完成度
        int exerciseDuration = model.getExerciseDuration() / 60;
        // Exercise duration is divided by 60 and truncated before the tiers: above 30 adds 10,
        // above 10 adds 7, and the rest adds 5. A duration of 1,860 gives 31, so +10.
        if (exerciseDuration > 30) {
            score = score + 10;
        } else if (exerciseDuration > 10) {
            score = score + 7;
        } else {
            score = score + 5;
        }

        int calorie = model.getActivityConsumption();
        // Both calorie checks can fire. Above 600000 the +5 and -5 cancel, so only values from
        // 200001 to 600000 gain 5.
        if (calorie > 200000) {
            score = score + 5;
        }
        if (calorie > 600000) {
            score = score - 5;
        }

        // Blood oxygen adds 5 when the minimum is at least 95 and the maximum at most 99, and
        // subtracts 5 otherwise.
        if (model.getMinBo().getBoValue() >= 95 && model.getMaxBo().getBoValue() <= 99) {
            score += 5;
        } else {
            score = score - 5;
        }


        // With every top bucket the total reaches 50 + 10 + 20 + 10 + 5 + 5 = 100.
        return score;
    }

    /**
     * 返回基础心率
     */
    private static int getStandardHr() {
        //计算年龄
        String userId = Persistent.getInstance().getUserId();
        // Reads the current user's profile. A birth year of 0 falls back to the string 199006, and
        // a four-digit year gets 01 appended, so the string splits into a year and a month below.
        UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        String birthday;
        if (userInfo.getBirthYear() == 0) {
            birthday = "199006";
        } else {
            birthday = (userInfo.getBirthYear() + "");
            if (birthday.length() == 4) {
                birthday += "01";
            }
        }
        // The first four characters are the year and the rest the month, so 199006 splits into
        // 1990 and 06.
        String birthday_year = birthday.substring(0, 4);
        String birthday_month = birthday.substring(4);
        Calendar calendar = Calendar.getInstance();
        int[] ymd = TimeUtil.c2ymd(calendar);
        int age = ymd[0] - Integer.parseInt(birthday_year);
        // Age is the year difference, lowered by one when the current month (0-based in c2ymd) is
        // before the birth month.
        if (ymd[1] + 1 < Integer.parseInt(birthday_month)) {
            age--;
        }

        // Reference rates by age: under 6 gives 95, 6 to 12 gives 80, 13 to 17 gives 70, 18 to 60
        // gives 55, and older ages give 60.
        if (age < 6) {
            //0-6
            return 95;
        } else if (age <= 12) {
            //6-12;
            return 80;
        } else if (age < 18) {
            return 70;
        } else if (age <= 60) {
            return 55;
        } else {
            return 60;
        }


    }


    /**
     * 最后一次评分
     *
     * @return true 改变   false  不变
     */
    public static boolean scoreChanged() {
        // && binds tighter than ||, so the result is true when TST differs, or when HR and ST both
        // differ. A change in HR alone or ST alone returns false.
        return PRE_TST != TST || PRE_HR != HR && PRE_ST != ST;
    }


    /**
     * 今日评分规则
     *
     * @param todayNapMinute 小睡分钟
     */
    public static void todayRating(int todayNapMinute) {
        // Adds capped point buckets for this morning: today's steps, last night's sleep stages and
        // awakenings, the night's heart rate against the past week, yesterday's last workout and
        // bedtime regularity. The total goes to showScoreLiveData, the stream getRecoveryScore_td
        // also posts to, or 0 when no device address is stored.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void onNext(Integer rating) {
                int score = !TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? rating : 0;
                MyLiveData.getInstance().showScoreLiveData.postValue(score);

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                try {
                    int yesterday_walk_score;
                    int yesterday_walk_target_score;

                    int today_nap_score;
                    int today_sleep_time_score;
                    int today_deep_sleep_score;
                    int today_motion_sleep_score;
                    int today_wake_sleep_score;
                    int today_heart_avg_score;
                    int today_heart_min_score;

                    int yesterday_sport_number_score;
                    int yesterday_sport_time_score;
                    // The bed-time bucket starts at 3, which is kept when there is a merged night
                    // but the week list is empty.
                    int today_bed_time_score = 3;


                    long nowLongDayStart = TimeUtil.getNowLongDayStart();
                    long nowLongDayEnd = TimeUtil.getNowLongDayEnd();
                    // The sport record here is today's, queried with today's millisecond bounds. A
                    // missing record scores both step buckets 0.
                    DevDaySportTb todayDaySportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(nowLongDayStart, nowLongDayEnd);
                    if (todayDaySportData != null) {
                        // 步数分数
                        int walk_step_score;
                        int finished_target_score;

                        int steps = todayDaySportData.getWalkSteps();
                        // The step score is steps as a percentage of 10,000, halved and capped at
                        // 50. 8,000 steps gives 80, then 40. 12,000 gives 60, capped to 50.
                        int walk_step_sub_value = steps * 100 / (10000);
                        walk_step_score = Math.min((int) (walk_step_sub_value * 0.5f), 50);

                        //完成度分数
                        float walk_step_target_value = (steps * 1.0f / CEBlueSharedPreference.getTargetStep()) * 100;
                        // The target score is steps over the step target as a percentage, times
                        // 0.35 and capped at 100. 8,000 of a 10,000 target gives 80 * 0.35 = 28.
                        finished_target_score = Math.min((int) (walk_step_target_value * 0.35f), 100);
                        yesterday_walk_score = walk_step_score;
                        yesterday_walk_target_score = finished_target_score;
                    } else {
                        yesterday_walk_score = 0;
                        yesterday_walk_target_score = 0;
                    }

                    long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                    long endTime = startTime + 24 * 3600;

                    List<SleepDataTb> sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(startTime, endTime);


                    //合并后的睡眠数据
                    SleepDataTb mergeSleepData = SleepDataView.transSleepData(sleepDayList);
                    // A null merge skips all of these reads and uses the fixed defaults in the
                    // else branch.
                    if (mergeSleepData != null) {
                        //如果已经睡了6小时了
                        int all_sleep_time = mergeSleepData.getSleepTime();
                        int wake_up_time = mergeSleepData.getAwakeningDuration();
                        // At least 360 minutes of sleep after subtracting awake time earns the
                        // full 15. Otherwise the nap minutes, or the whole shortfall when none are
                        // given, are scored against the shortfall. 300 minutes slept with a
                        // 30-minute nap gives 30 * 100 / 60 = 50, so 7.
                        if (all_sleep_time - wake_up_time >= 6 * 60) {
                            today_nap_score = 15;
                        } else {
                            //计算小睡时长,如果小睡时长大于0  就计算小睡时间    如果等于0  就把剩余的时间都作为小睡
                            int value = 0;
                            if (todayNapMinute != 0) {
                                value = todayNapMinute;
                            } else {
                                //都作为小睡
                                value = 6 * 60 - (mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration());
                            }
                            // When no nap minutes are passed, the value equals the shortfall
                            // itself, so it becomes 100 and then 15.
                            value = value * 100 / (6 * 60 - (mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration()));
                            value = (int) (value * 0.15f);
                            today_nap_score = Math.min(value, 15);
                        }

                        //计算实际入睡时长
                        int realSleepTime = mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration();
                        // The sleep-time score is real sleep over 480 minutes, times 0.4 and
                        // capped at 40. 420 minutes gives 87.5 * 0.4 = 35.
                        today_sleep_time_score = Math.min((int) (realSleepTime * 100.0f / (8 * 60) * 0.4f), 40);


                        //深睡得分, 最多20分
                        int deep_sleep_time = mergeSleepData.getDeepTime();
                        // Deep sleep reaches the full 20 at 90 minutes, so 45 minutes gives 10.
                        today_deep_sleep_score = Math.min((int) (deep_sleep_time * 100.0f / 90 * 0.2f), 20);

                        int movement_times = mergeSleepData.getMovementTimes();
                        // Movement minutes use the same 90-minute base with a 0.1 weight, capped
                        // at 10, so 45 minutes gives 5.
                        today_motion_sleep_score = Math.min((int) (movement_times * 100.0f / 90f * 0.1f), 10);

                        //醒来次数得分
                        int awakenings = mergeSleepData.getRevivetimes() - 1;
                        // More than six revive counts scores 0. Otherwise (1 - count / 5) * 5 +
                        // 0.5 is truncated: 0 gives 5, 2 gives 3, 5 gives 0, and 6 gives -0.5,
                        // which truncates to 0.
                        if (awakenings > 5) {
                            //不得分
                            today_wake_sleep_score = 0;
                        } else {
                            today_wake_sleep_score = (int) ((1.0f - (mergeSleepData.getRevivetimes() / 5.0f)) * 100 * 0.05f + 0.5f);
                        }
                    } else {
                        //没有睡眠数据时的默认分数
                        today_nap_score = 0;

                        // Without sleep data the four stage buckets get 26, 13, 7 and 3, and the
                        // nap bucket gets 0.
                        today_sleep_time_score = 26;
                        today_deep_sleep_score = 13;
                        today_motion_sleep_score = 7;
                        today_wake_sleep_score = 3;
                    }


                    int heart_avg_reate = 0;
                    int heart_min_reate = 0;
                    int today_avg_heart = 0;
                    int today_min_heart = 0;
                    //最近七天的心率
                    for (int index = 0; index < 7; index++) {
                        // Seven 14-hour windows from the sleep-day start, each a day earlier than
                        // the last. Index 0 is the current night and supplies today's average and
                        // minimum, and all seven feed the sums that are divided by 7.
                        HeartDataTb todayHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(startTime * 1000 - index * 24 * 3600 * 1000, startTime * 1000 + 14 * 3600 * 1000 - index * 24 * 3600 * 1000);
                        heart_avg_reate += todayHeart.getAvgHeart();
                        heart_min_reate += todayHeart.getMinHeart();
                        if (index == 0) {
                            today_avg_heart = todayHeart.getAvgHeart();
                            today_min_heart = todayHeart.getMinHeart();
                        }
                    }
                    // The week average is truncated so the comparisons below work in whole beats.
                    float average = heart_avg_reate / 7.0f;
                    average = (int) average;


                    //计算最近七天的平均心率与今天的平均心率进行比较
                    int yeasterday_heart_avg_rate = today_avg_heart - (int) average;

                    //相差大于10次就没有分数, 低于平均值就是5分
                    //计算占比
                    float prop_target = yeasterday_heart_avg_rate > 10 ? 1 : yeasterday_heart_avg_rate / 10.0f;
                    // An average below the week's scores 5. Otherwise a gap above 10 beats scores
                    // 0, and smaller gaps score (1 - gap / 10) * 5 + 0.5, truncated. An equal
                    // average gives 5, and 4 beats above gives 3.
                    if (today_avg_heart < (int) average) {
                        today_heart_avg_score = 5;
                    } else {
                        if (prop_target >= 1) {
                            today_heart_avg_score = 0;
                        } else {
                            today_heart_avg_score = (int) Math.min((1.0f - prop_target) * 100 * 0.05f + 0.5f, 100.0f);
                        }
                    }

                    int min_average = (int) (heart_min_reate / 7.0f);
                    //计算最近七天的最低心率与今天的最低心率进行比较
                    int yeasterday_heart_min_rate = today_min_heart - min_average;
                    //相差大于5次就没有分数, 低于平均值就是5分
                    //计算占比
                    float prop_min_target = yeasterday_heart_min_rate > 5 ? 1 : yeasterday_heart_min_rate / 5.0f;
                    // The minimum uses a 5-beat scale: 2 beats above the week's mean minimum gives
                    // (1 - 0.4) * 5 + 0.5 = 3.5, truncated to 3.
                    if (today_min_heart < min_average) {
                        today_heart_min_score = 5;
                    } else {
                        if (prop_min_target >= 1) {
                            today_heart_min_score = 0;
                        } else {
                            today_heart_min_score = (int) Math.min((1.0f - prop_min_target) * 100 * 0.05f + 0.5f, 100.0f);
                        }
                    }

                    //如果没有心率数据,先给3分.
                    if (today_avg_heart == 0) {
                        // A zero average for the current night replaces both heart buckets with 3,
                        // after they were computed.
                        today_heart_min_score = 3;
                        today_heart_avg_score = 3;
                    }
                    //检测前一天的运动情况
                    List<DevSportTb> sportDetailList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(nowLongDayStart - 24 * 3600 * 1000, nowLongDayEnd - 24 * 3600 * 1000);

                    //如果做了一次运动,检测运动的步数和运动的时间
                    if (!sportDetailList.isEmpty()) {
                        // Only yesterday's last workout, taken from the end of the list, counts.
                        // 5,000 steps gives 50 * 0.1 = 5 of 10. A duration of 3,600 gives 3600 *
                        // 100 / 60 / 120 = 50, then 2 of 5. With no workout the buckets default to
                        // 7 and 3.
                        DevSportTb devSportTb = sportDetailList.get(sportDetailList.size() - 1);
                        //运动步数得分
                        int yesterday_sport_number = devSportTb.getWalkSteps();
                        yesterday_sport_number = yesterday_sport_number * 100 / (10000);
                        yesterday_sport_number = Math.min((int) (yesterday_sport_number * 0.1f), 10);
                        yesterday_sport_number_score = yesterday_sport_number;

                        //检测运动时间
                        int yesterday_sport_duration = devSportTb.getDuration() * 100 / 60 / (2 * 60);
                        yesterday_sport_duration = Math.min((int) (yesterday_sport_duration * 0.05f), 5);
                        yesterday_sport_time_score = yesterday_sport_duration;
                    } else {
                        yesterday_sport_number_score = 7;
                        yesterday_sport_time_score = 3;
                    }


                    //和最近一周的睡眠情况做比较
                    List<SleepDayDataTb> week_sleep_list = DataManagerFactory.getInstance().getSleepDataManager().getSleepWeekList(startTime - 6 * 24 * 3600, endTime);
                    // The week list spans seven sleep days, from six days before the current
                    // sleep-day start to the end of the current one.
                    int sum_sleep_time = 0;
                    for (int index = 0; index < week_sleep_list.size(); index++) {
                        sum_sleep_time += week_sleep_list.get(index).getSleepTime();
                    }
                    int sleep_time = 0;
                    if (!week_sleep_list.isEmpty()) {
                        sleep_time = sum_sleep_time / week_sleep_list.size();
                    }


                    // Each day's start time is reduced to its hour and minute through hmToData for
                    // the bedtime median, and the first value of the first object in its sleep
                    // detail is summed. A detail that is not a JSON array with an object at index
                    // 0 throws JSONException, which ends the run through onError.
                    List<Long> wakeUpList = new ArrayList<>();
                    int average_create_number = 0;
                    for (int index = 0; index < week_sleep_list.size(); index++) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(week_sleep_list.get(index).getStartTime() * 1000);
                        int[] ymdHms = TimeUtil.c2ymdhs(instance);
                        long hmToData = TimeUtil.hmToData(ymdHms[3], ymdHms[4]);
                        wakeUpList.add(hmToData);
                        org.json.JSONArray jsonArray = new org.json.JSONArray(week_sleep_list.get(index).getSleepDetail());
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String s = jsonObject.keys().next();
                        average_create_number += jsonObject.getInt(s);
                    }


                    //一周的上床时间排序
                    Collections.sort(wakeUpList);

                    //和最近一周的上床时间做比较
                    if (mergeSleepData != null) {
                        //开始时间
                        long start = mergeSleepData.getStartTime();
                        //入睡时间
                        Calendar calendar = Calendar.getInstance();
                        // Tonight's start and the middle sorted entry are compared by hour and
                        // minute only. For an even count the upper middle is used, so four entries
                        // pick index 2, and a single entry is index 0 either way.
                        calendar.setTimeInMillis(start * 1000);
                        int[] ymdhs = TimeUtil.c2ymdhs(calendar);

                        //最近一周上床时间的中位数
                        Calendar calendar1 = Calendar.getInstance();
                        //如果列表为空
                        if (!wakeUpList.isEmpty()) {
                            if (wakeUpList.size() != 1) {
                                calendar1.setTimeInMillis(wakeUpList.get(wakeUpList.size() / 2));
                            } else {
                                //一周只有一天的记录
                                calendar1.setTimeInMillis(wakeUpList.get(0));

                            }
                            int[] ymdhs1 = TimeUtil.c2ymdhs(calendar1);
                            int first_wake_up_time = ymdhs[3] * 60 + ymdhs[4];
                            int second_wake_up_time = (ymdhs1[3] * 60 + ymdhs1[4]);
                            // The difference is wrapped into -720..720 so bedtimes on either side
                            // of midnight compare as close. 23:30 against a median of 00:30 gives
                            // 1410 - 30 = 1380, which wraps to -60, so 60 minutes.
                            int wake_up_diff = first_wake_up_time - second_wake_up_time;

                            //计算和平均值相差的分钟数
                            int diff_minutes = wake_up_diff < -12 * 60 ? wake_up_diff + 24 * 60 : (wake_up_diff > 12 * 60 ? wake_up_diff - 24 * 60 : wake_up_diff);
                            diff_minutes = Math.abs(diff_minutes);
                            // An exact match is checked first and scores the full 5.
                            if (wake_up_diff == 0) {
                                today_bed_time_score = 5;
                            } else {
                                // Beyond 90 minutes scores 0, and 30 minutes or less scores 5. In
                                // between, (1 - diff / 90) * 5 is truncated, so 60 minutes gives
                                // 1.67 and scores 1.
                                if (diff_minutes > 90) {
                                    today_bed_time_score = 0;
                                } else {
                                    int prop = diff_minutes <= 30 ? 5 : (int) (Math.abs(1 - diff_minutes / 90.0f) * 100 * 0.05f);
                                    today_bed_time_score = Math.min(prop, 5);
                                    if (diff_minutes <= 90) {
                                        int prop1 = diff_minutes <= 30 ? 20 : (int) (Math.abs(1 - diff_minutes / 90.0f) * 100 * 0.2f);
                                        prop1 = Math.min(prop1, 20);
                                    }
                                }
                            }

                        }
                        int avg_create = wakeUpList.isEmpty() ? 0 : average_create_number / wakeUpList.size();

                        if (avg_create > 0) {
                            if (avg_create > 10 && wakeUpList.size() != 1) {
                                int sub = avg_create - 15;
                                int pro = (int) ((1 - sub / 15.0f) * 100 * 0.15f);
                                pro = Math.min(pro, 15);
                            } else {
                                int pro = (int) ((avg_create / 15.0f * 100) * 0.15f);
                                pro = Math.min(pro, 15);
                            }
                        }

                    } else {

                        // With no merged night there is no bedtime to compare, so the bucket drops
                        // from its starting 3 to 0.
                        today_bed_time_score = 0;
                    }


                    List<DevDaySportTb> week_sport_list = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportList(nowLongDayStart - 24 * 3600 * 1000 * 7, nowLongDayEnd - 24 * 3600 * 1000);
                    int sum_week_sport_step = 0;
                    for (int index = 0; index < week_sport_list.size(); index++) {

                        sum_week_sport_step += week_sport_list.get(index).getWalkSteps();
                    }

                    float avg_sport_step = 0;
                    if (!week_sport_list.isEmpty()) {
                        avg_sport_step = sum_week_sport_step / week_sport_list.size();
                    }

                    //和最近七天心率比较
                    int week_avg_heart_rate = 0;
                    int week_all_number = 0;
                    for (int index = 0; index < 7; index++) {
                        HeartDataTb todayHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(startTime * 1000 - index * 24 * 3600 * 1000, startTime * 1000 + 14 * 3600 * 1000 - index * 24 * 3600 * 1000);
                        week_avg_heart_rate += todayHeart.getAvgHeart();
                        if (todayHeart.getAvgHeart() > 0) {
                            week_all_number++;
                        }
                    }
                    if (week_all_number != 0) {
                        week_avg_heart_rate = week_avg_heart_rate / week_all_number;
                    }
                    getStandardHeartRate();


                    //计算出最终的得分
                    float prop_sport_average = ((yesterday_walk_score + today_nap_score + yesterday_walk_target_score) * 0.3f);
                    // The activity group is both step buckets plus the nap bucket, weighted 0.3,
                    // truncated and capped at 30. 40 + 15 + 28 = 83 gives 24.9, so 24, and 165
                    // would give 49.5, capped to 30.
                    prop_sport_average = Math.min((int) prop_sport_average, 30);
                    float sleep_prop_average = ((today_sleep_time_score + today_deep_sleep_score + today_motion_sleep_score + today_wake_sleep_score + today_bed_time_score + today_heart_avg_score + today_heart_min_score + yesterday_sport_number_score + yesterday_sport_time_score) * 1.0f);
                    // The nine sleep, heart, bedtime and workout buckets are summed unweighted and
                    // capped at 100, and the two groups together are capped at 100 again.
                    sleep_prop_average = Math.min((int) sleep_prop_average, 100);

                    int score = (int) (prop_sport_average + sleep_prop_average);
                    score = Math.min(score, 100);
                    e.onNext(score);
                } catch (Exception error) {
                    e.onError(error);
                }
            }
        });

    }

    /**
     * 昨天评分规则
     *
     * @param todayNapMinute 小睡分钟
     */
    public static void yesterdayRating(int todayNapMinute, HomeFragment homeFragment) {
        // Uses the same buckets as todayRating shifted back one day: yesterday's steps, the
        // previous sleep day, that night's heart windows and the workout from two days ago. The
        // result goes to homeFragment.yesterdayScore. Missing sleep and missing workouts score 0
        // here instead of the todayRating defaults, and absent heart data gets no override to 3.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {

            @Override
            public void onNext(Integer rating) {
                homeFragment.yesterdayScore = rating;

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                try {
                    int yesterday_walk_score;
                    int yesterday_walk_target_score;

                    int today_nap_score;
                    int today_sleep_time_score;
                    int today_deep_sleep_score;
                    int today_motion_sleep_score;
                    int today_wake_sleep_score;
                    int today_heart_avg_score;
                    int today_heart_min_score;

                    int yesterday_sport_number_score;
                    int yesterday_sport_time_score;
                    int today_bed_time_score = 3;


                    long nowLongDayStart = TimeUtil.getNowLongDayStart();
                    long nowLongDayEnd = TimeUtil.getNowLongDayEnd();
                    // Yesterday's sport record, using today's millisecond bounds moved back
                    // 86,400,000 ms.
                    DevDaySportTb todayDaySportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(nowLongDayStart - 24 * 3600 * 1000, nowLongDayEnd - 24 * 3600 * 1000);
                    if (todayDaySportData != null) {
                        // 昨天 步数分数
                        int walk_step_score;
                        int finished_target_score;

                        int steps = todayDaySportData.getWalkSteps();
                        int walk_step_sub_value = steps * 100 / (10000);
                        walk_step_score = Math.min((int) (walk_step_sub_value * 0.5f), 50);

                        //完成度分数
                        float walk_step_target_value = (steps * 1.0f / CEBlueSharedPreference.getTargetStep()) * 100;
                        finished_target_score = Math.min((int) (walk_step_target_value * 0.35f), 100);
                        yesterday_walk_score = walk_step_score;
                        yesterday_walk_target_score = finished_target_score;
                    } else {
                        yesterday_walk_score = 0;
                        yesterday_walk_target_score = 0;
                    }

                    long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                    // The previous sleep day covers the 24 hours before the current sleep-day
                    // start, in seconds. The heart windows below also start from it.
                    long yesterdayStartTime = startTime - 24 * 3600;

                    List<SleepDataTb> sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(yesterdayStartTime, startTime);


                    //合并后的睡眠数据
                    SleepDataTb mergeSleepData = SleepDataView.transSleepData(sleepDayList);
                    if (mergeSleepData != null) {
                        //如果已经睡了6小时了
                        int all_sleep_time = mergeSleepData.getSleepTime();
                        int wake_up_time = mergeSleepData.getAwakeningDuration();
                        // Same nap rule as todayRating: 15 once real sleep reaches 360 minutes,
                        // and otherwise the nap minutes, or the whole shortfall, scored against
                        // the shortfall.
                        if (all_sleep_time - wake_up_time >= 6 * 60) {
                            today_nap_score = 15;
                        } else {
                            //计算小睡时长,如果小睡时长大于0  就计算小睡时间    如果等于0  就把剩余的时间都作为小睡
                            int value = 0;
                            if (todayNapMinute != 0) {
                                value = todayNapMinute;
                            } else {
                                //都作为小睡
                                value = 6 * 60 - (mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration());
                            }
                            value = value * 100 / (6 * 60 - (mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration()));
                            value = (int) (value * 0.15f);
                            today_nap_score = Math.min(value, 15);
                        }

                        //计算实际入睡时长
                        int realSleepTime = mergeSleepData.getSleepTime() - mergeSleepData.getAwakeningDuration();
                        today_sleep_time_score = Math.min((int) (realSleepTime * 100.0f / (8 * 60) * 0.4f), 40);


                        //深睡得分, 最多20分
                        int deep_sleep_time = mergeSleepData.getDeepTime();
                        today_deep_sleep_score = Math.min((int) (deep_sleep_time * 100.0f / 90 * 0.2f), 20);

                        int movement_times = mergeSleepData.getMovementTimes();
                        today_motion_sleep_score = Math.min((int) (movement_times * 100.0f / 90f * 0.1f), 10);

                        //醒来次数得分
                        int awakenings = mergeSleepData.getRevivetimes() - 1;
                        if (awakenings > 5) {
                            //不得分
                            today_wake_sleep_score = 0;
                        } else {
                            today_wake_sleep_score = (int) ((1.0f - (mergeSleepData.getRevivetimes() / 5.0f)) * 100 * 0.05f + 0.5f);
                        }
                    } else {
                        // Every sleep bucket is 0 when the previous sleep day has no data.
                        today_nap_score = 0;

                        today_sleep_time_score = 0;
                        today_deep_sleep_score = 0;
                        today_motion_sleep_score = 0;
                        today_wake_sleep_score = 0;
                    }


                    int heart_avg_reate = 0;
                    int heart_min_reate = 0;
                    int today_avg_heart = 0;
                    int today_min_heart = 0;
                    //最近七天的心率
                    for (int index = 0; index < 7; index++) {
                        // Index 0 is the previous night's window, and the six earlier windows
                        // complete the seven-day sums.
                        HeartDataTb todayHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(yesterdayStartTime * 1000 - index * 24 * 3600 * 1000, yesterdayStartTime * 1000 + 14 * 3600 * 1000 - index * 24 * 3600 * 1000);
                        heart_avg_reate += todayHeart.getAvgHeart();
                        heart_min_reate += todayHeart.getMinHeart();
                        if (index == 0) {
                            today_avg_heart = todayHeart.getAvgHeart();
                            today_min_heart = todayHeart.getMinHeart();
                        }
                    }
                    float average = heart_avg_reate / 7.0f;
                    average = (int) average;


                    //计算最近七天的平均心率与当天的平均心率进行比较
                    int yeasterday_heart_avg_rate = today_avg_heart - (int) average;

                    //相差大于10次就没有分数, 低于平均值就是5分
                    //计算占比
                    float prop_target = yeasterday_heart_avg_rate > 10 ? 1 : yeasterday_heart_avg_rate / 10.0f;
                    // Same 10-beat average and 5-beat minimum scales as todayRating, where values
                    // below the week's figures score 5.
                    if (today_avg_heart < (int) average) {
                        today_heart_avg_score = 5;
                    } else {
                        if (prop_target >= 1) {
                            today_heart_avg_score = 0;
                        } else {
                            today_heart_avg_score = (int) Math.min((1.0f - prop_target) * 100 * 0.05f + 0.5f, 100.0f);
                        }
                    }

                    int min_average = (int) (heart_min_reate / 7.0f);
                    //计算最近七天的最低心率与当天的最低心率进行比较
                    int yeasterday_heart_min_rate = today_min_heart - min_average;
                    //相差大于5次就没有分数, 低于平均值就是5分
                    //计算占比
                    float prop_min_target = yeasterday_heart_min_rate > 5 ? 1 : yeasterday_heart_min_rate / 5.0f;
                    if (today_min_heart < min_average) {
                        today_heart_min_score = 5;
                    } else {
                        if (prop_min_target >= 1) {
                            today_heart_min_score = 0;
                        } else {
                            today_heart_min_score = (int) Math.min((1.0f - prop_min_target) * 100 * 0.05f + 0.5f, 100.0f);
                        }
                    }


                    //检测前一天的运动情况
                    List<DevSportTb> sportDetailList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(nowLongDayStart - 24 * 3600 * 1000 * 2, nowLongDayEnd - 24 * 3600 * 1000 * 2);

                    //如果做了一次运动,检测运动的步数和运动的时间
                    if (!sportDetailList.isEmpty()) {
                        // The last workout from two days ago, scored like todayRating's. With
                        // none, both buckets are 0.
                        DevSportTb devSportTb = sportDetailList.get(sportDetailList.size() - 1);
                        //运动步数得分
                        int yesterday_sport_number = devSportTb.getWalkSteps();
                        yesterday_sport_number = yesterday_sport_number * 100 / (10000);
                        yesterday_sport_number = Math.min((int) (yesterday_sport_number * 0.1f), 10);
                        yesterday_sport_number_score = yesterday_sport_number;

                        //检测运动时间
                        int yesterday_sport_duration = devSportTb.getDuration() * 100 / 60 / (2 * 60);
                        yesterday_sport_duration = Math.min((int) (yesterday_sport_duration * 0.05f), 5);
                        yesterday_sport_time_score = yesterday_sport_duration;
                    } else {
                        yesterday_sport_number_score = 0;
                        yesterday_sport_time_score = 0;
                    }


                    //和最近一周的睡眠情况做比较
                    List<SleepDayDataTb> week_sleep_list = DataManagerFactory.getInstance().getSleepDataManager().getSleepWeekList(startTime - 7 * 24 * 3600, startTime);
                    // This week list runs from seven days before the current sleep-day start up to
                    // that start, so it ends where the previous sleep day ends.
                    int sum_sleep_time = 0;
                    for (int index = 0; index < week_sleep_list.size(); index++) {
                        sum_sleep_time += week_sleep_list.get(index).getSleepTime();
                    }
                    int sleep_time = 0;
                    if (!week_sleep_list.isEmpty()) {
                        sleep_time = sum_sleep_time / week_sleep_list.size();
                    }


                    List<Long> wakeUpList = new ArrayList<>();
                    int average_create_number = 0;
                    // Bedtimes and detail values are collected as in todayRating. A malformed
                    // detail throws, and the run ends through onError.
                    for (int index = 0; index < week_sleep_list.size(); index++) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(week_sleep_list.get(index).getStartTime() * 1000);
                        int[] ymdHms = TimeUtil.c2ymdhs(instance);
                        long hmToData = TimeUtil.hmToData(ymdHms[3], ymdHms[4]);
                        wakeUpList.add(hmToData);
                        org.json.JSONArray jsonArray = new org.json.JSONArray(week_sleep_list.get(index).getSleepDetail());
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String s = jsonObject.keys().next();
                        average_create_number += jsonObject.getInt(s);
                    }


                    //一周的上床时间排序
                    Collections.sort(wakeUpList);

                    //和最近一周的上床时间做比较
                    if (mergeSleepData != null) {
                        //开始时间
                        long start = mergeSleepData.getStartTime();
                        //入睡时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(start * 1000);
                        int[] ymdhs = TimeUtil.c2ymdhs(calendar);

                        //最近一周上床时间的中位数
                        Calendar calendar1 = Calendar.getInstance();
                        //如果列表为空
                        if (!wakeUpList.isEmpty()) {
                            if (wakeUpList.size() != 1) {
                                calendar1.setTimeInMillis(wakeUpList.get(wakeUpList.size() / 2));
                            } else {
                                //一周只有一天的记录
                                calendar1.setTimeInMillis(wakeUpList.get(0));

                            }
                            int[] ymdhs1 = TimeUtil.c2ymdhs(calendar1);
                            // Minutes of day of the previous night's start minus those of the
                            // median. The wrap and the 90-minute scoring match todayRating.
                            int wake_up_time = ymdhs[3] * 60 + ymdhs[4] - (ymdhs1[3] * 60 + ymdhs1[4]);

                            //计算和平均值相差的分钟数
                            int diff_minutes = wake_up_time < -12 * 60 ? wake_up_time + 24 * 60 : (wake_up_time > 12 * 60 ? wake_up_time - 24 * 60 : wake_up_time);
                            diff_minutes = Math.abs(diff_minutes);

                            if (wake_up_time == 0) {
                                today_bed_time_score = 5;
                            } else {
                                if (diff_minutes > 90) {
                                    today_bed_time_score = 0;

                                } else {
                                    int prop = diff_minutes <= 30 ? 5 : (int) (Math.abs(1 - diff_minutes / 90.0f) * 100 * 0.05f);
                                    today_bed_time_score = Math.min(prop, 5);
                                    if (diff_minutes <= 90) {


                                        int prop1 = diff_minutes <= 30 ? 20 : (int) (Math.abs(1 - diff_minutes / 90.0f) * 100 * 0.2f);
                                        prop1 = Math.min(prop1, 20);
                                    }
                                }
                            }
                        }
                        int avg_create = wakeUpList.isEmpty() ? 0 : average_create_number / wakeUpList.size();

                        if (avg_create > 0) {
                            if (avg_create > 10 && wakeUpList.size() != 1) {
                                int pro = (int) ((1 - (avg_create - 15) / 15.0f) * 100 * 0.15f);
                                pro = Math.min(pro, 15);
                            } else {
                                int pro = (int) ((avg_create / 15.0f * 100) * 0.15f);
                                pro = Math.min(pro, 15);
                            }
                        }
                    } else {

                        // With no record for the previous night, the bed-time bucket drops from 3
                        // to 0.
                        today_bed_time_score = 0;
                    }


                    List<DevDaySportTb> week_sport_list = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportList(nowLongDayStart - 24 * 3600 * 1000 * 8, nowLongDayEnd - 24 * 3600 * 1000 * 2);
                    int sum_week_sport_step = 0;
                    for (int index = 0; index < week_sport_list.size(); index++) {

                        sum_week_sport_step += week_sport_list.get(index).getWalkSteps();
                    }

                    float avg_sport_step = 0;
                    if (!week_sport_list.isEmpty()) {
                        avg_sport_step = sum_week_sport_step / week_sport_list.size();
                    }

                    //和最近七天心率比较
                    int week_avg_heart_rate = 0;
                    int week_all_number = 0;
                    for (int index = 0; index < 7; index++) {
                        HeartDataTb todayHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(yesterdayStartTime * 1000 - index * 24 * 3600 * 1000, yesterdayStartTime * 1000 + 14 * 3600 * 1000 - index * 24 * 3600 * 1000);
                        week_avg_heart_rate += todayHeart.getAvgHeart();
                        if (todayHeart.getAvgHeart() > 0) {
                            week_all_number++;
                        }
                    }

                    if (week_all_number != 0) {
                        week_avg_heart_rate = week_avg_heart_rate / week_all_number;
                    }

                    getStandardHeartRate();


                    //计算出最终的得分
                    float prop_sport_average = ((yesterday_walk_score + today_nap_score + yesterday_walk_target_score) * 0.3f);
                    // The final combination matches todayRating: the activity group is weighted
                    // 0.3 and capped at 30, the sleep group is capped at 100, and the total is
                    // capped at 100.
                    prop_sport_average = Math.min((int) prop_sport_average, 30);
                    float sleep_prop_average = ((today_sleep_time_score + today_deep_sleep_score + today_motion_sleep_score + today_wake_sleep_score + today_bed_time_score + today_heart_avg_score + today_heart_min_score + yesterday_sport_number_score + yesterday_sport_time_score) * 1.0f);
                    sleep_prop_average = Math.min((int) sleep_prop_average, 100);


                    int t = (int) (prop_sport_average + sleep_prop_average);
                    t = Math.min(t, 100);
                    e.onNext(t);
                } catch (Exception err) {
                    e.onError(err);
                }
            }
        });
    }
}
