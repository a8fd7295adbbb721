/*
 * Builds the previous day's health report from the local database. It covers sleep, sport totals,
 * an activity score against the device's step, distance and calorie targets, heart-rate max,
 * average and min, and blood-oxygen max, average and min. All queries and arithmetic run in one
 * background job started by RXJavaUtils.backProcessor. The finished ReportEntry is emitted once
 * and handed to the listener's onSuccess. Any exception is printed and sent to onError, which does
 * nothing, so the listener is not called in that case.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseRecoverReportModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.widget.SleepDataView;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class RecoverReportModel extends BaseModel implements IBaseRecoverReportModel {

    public RecoverReportModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener receives at most one ReportEntry per call. Nothing is cached between calls.
     */
    @Override
    public void loadDayBeforeReportData(OnLoadDataListener<ReportEntry> onLoadDataListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<ReportEntry>() {
            @Override
            public void subscribe(ObservableEmitter<ReportEntry> emitter) {
                try {
                    ReportEntry reportEntry = new ReportEntry();
                    long todayStartTime = TimeUtil.getNowLongDayStart();
                    // The report window is the previous calendar day in milliseconds. If today
                    // starts at T, the window runs from T - 86,400,000 to T.
                    long lastDayStartTime = todayStartTime - 24 * 60 * 60 * 1000;

                    //睡眠数据(日)
                    SleepDataTb sleepDataItem;
                    // When the test-data switch in AppUtils is on, a fixed sleep record replaces
                    // the database query.
                    if (AppUtils.isUseSleepTestData) {
                        sleepDataItem = AppUtils.getSleepTestData();
                    } else {
                        // Sleep rows are queried in seconds, not milliseconds, starting from
                        // TimeUtil's sleep-day start. A start of 1,700,000,000,000 ms becomes
                        // 1,700,000,000 s, with an end of 1,700,086,400 s.
                        long startTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                        long endTime = startTime + 24 * 60 * 60;
                        List<SleepDataTb> sleepList = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(startTime, endTime);
                        // The sleep rows for the window are merged into a single SleepDataTb for
                        // the report.
                        sleepDataItem = SleepDataView.transSleepData(sleepList);
                    }
                    reportEntry.setSleepData(sleepDataItem);

                    //运动数据(日)
                    reportEntry.setSportDayBeforeList(DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(lastDayStartTime, todayStartTime));
                    int exerciseTime = 0;

                    int totalStep = 0;
                    int totalCalorie = 0;
                    int totalDistance = 0;
                    // Every mixed-sport row in the window is added to the totals.
                    for (DevMixSportTb sportTb : reportEntry.getSportDayBeforeList()) {
                        exerciseTime += sportTb.getTotalTime();
                        totalStep += sportTb.getCount();
                        totalCalorie += sportTb.getCalorie();
                        totalDistance += sportTb.getDistance();
                    }
                    List<DevSportTb> sportDayBeforeList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(lastDayStartTime, todayStartTime);
                    // From the device sport details only the last row is added, not the sum of all
                    // rows. For rows of 300, 800 and 1,200 steps, 1,200 steps are added.
                    if (sportDayBeforeList != null && sportDayBeforeList.size() > 0) {
                        DevSportTb sportTb = sportDayBeforeList.get(sportDayBeforeList.size() - 1);
                        exerciseTime += sportTb.getDuration();
                        totalStep += sportTb.getWalkSteps();
                        totalCalorie += sportTb.getCalories();
                        totalDistance += sportTb.getDistance();
                    }
                    reportEntry.setExerciseDuration(exerciseTime);
                    // Exercise frequency counts only the mixed-sport sessions, not the device
                    // sport details.
                    reportEntry.setExerciseFrequency(reportEntry.getSportDayBeforeList().size());
                    reportEntry.setActivitySteps(totalStep);
                    reportEntry.setActivityConsumption(totalCalorie);

                    //运动评分
                    int targetStep = CEBlueSharedPreference.getTargetStep();
                    // The calorie target is multiplied by 1000 before being compared with the
                    // summed calories.
                    int targetCalorie = CEBlueSharedPreference.getTargetCalorie() * 1000;
                    int targetDistance = CEBlueSharedPreference.getTargetDistance();
                    // The score adds three ratios of done to target. The +0.5 keeps a zero target
                    // from dividing by zero. Example: 5,000 of 10,000 steps gives about 0.5, 2,000
                    // of 4,000 distance about 0.5, and 150 calories against a target of 300 × 1000
                    // about 0.0005. The sum is about 1.0005.
                    float sportScore = totalStep * 1.f / (targetStep + 0.5f) * 1.f + totalDistance * 1.f / (targetDistance + 0.5f) + totalCalorie * 1.f / (targetCalorie + 0.5f);
                    // The average ratio is turned into a percentage and truncated, so the example
                    // above gives (int) 33.35 = 33. Going over the targets can push the score
                    // above 100.
                    reportEntry.setActivityScore((int) (sportScore / 3 * 100));

                    //心率数据(日)
                    List<HeartDataTb> heartList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(lastDayStartTime, todayStartTime);
                    int heartTotal = 0;
                    int heartCount = 0;
                    int heartMax = 0;
                    int heartMin = 0;
                    // One pass finds the max, min and sum of all heart-rate readings in the
                    // window.
                    for (HeartDataTb heartDataTb : heartList) {
                        heartDataTb.setStartTime(heartDataTb.getStartTime());
                        if (heartMax < heartDataTb.getHeartNumber()) {
                            heartMax = heartDataTb.getHeartNumber();
                        }
                        // The first reading seeds the minimum, so the 0 starting value never wins
                        // unless a reading is 0.
                        if (heartCount == 0) {
                            heartMin = heartDataTb.getHeartNumber();
                        }
                        if (heartMin > heartDataTb.getHeartNumber()) {
                            heartMin = heartDataTb.getHeartNumber();
                        }
                        heartTotal = heartTotal + heartDataTb.getHeartNumber();
                        heartCount++;
                    }
                    HeartDataTb heartItem = new HeartDataTb();
                    // No readings give 0 for all three values, and a single reading is used as
                    // max, average and min.
                    if (heartList.size() == 0) {
                        heartItem.setMaxHeart(0);
                        heartItem.setAvgHeart(0);
                        heartItem.setMinHeart(0);
                    } else if (heartList.size() == 1) {
                        heartItem.setMaxHeart(heartMax);
                        heartItem.setAvgHeart(heartMax);
                        heartItem.setMinHeart(heartMax);
                    } else {
                        heartItem.setMaxHeart(heartMax);
                        // The average uses integer division, so readings of 60, 80 and 71 give 211
                        // / 3 = 70.
                        heartItem.setAvgHeart(heartTotal / heartList.size());
                        heartItem.setMinHeart(heartMin);
                    }
                    reportEntry.setHeartData(heartItem);

                    //血氧数据
                    List<BloodOxygenTb> bloodXxyList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(lastDayStartTime);
                    if (bloodXxyList != null && bloodXxyList.size() > 0) {
                        // Max and min start at the first row. The comparisons are strict, so on
                        // ties the earliest row is kept.
                        BloodOxygenTb maxBloodOxygenDataTb = bloodXxyList.get(0);
                        BloodOxygenTb minBloodOxygenDataTb = bloodXxyList.get(0);
                        int bloodOxygenCount = 0;
                        for (BloodOxygenTb bloodOxygenTb : bloodXxyList) {
                            if (bloodOxygenTb.getBoValue() < minBloodOxygenDataTb.getBoValue()) {
                                minBloodOxygenDataTb = bloodOxygenTb;
                            }
                            if (bloodOxygenTb.getBoValue() > maxBloodOxygenDataTb.getBoValue()) {
                                maxBloodOxygenDataTb = bloodOxygenTb;
                            }
                            bloodOxygenCount = bloodOxygenCount + bloodOxygenTb.getBoValue();
                        }
                        // Integer average, so values of 97, 98 and 96 give 291 / 3 = 97.
                        int aveXy = bloodOxygenCount / bloodXxyList.size();
                        reportEntry.setMaxBo(maxBloodOxygenDataTb);
                        reportEntry.setMinBo(minBloodOxygenDataTb);
                        reportEntry.setAvgBo(aveXy);
                    } else {
                        // When there is no data, empty rows are stored instead of null so the
                        // report always has max and min objects. The average is 0.
                        reportEntry.setMaxBo(new BloodOxygenTb());
                        reportEntry.setMinBo(new BloodOxygenTb());
                        reportEntry.setAvgBo(0);
                    }
                    // The raw list is stored as returned, including when it is null or empty.
                    reportEntry.setBloodXxyList(bloodXxyList);

                    emitter.onNext(reportEntry);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

            // Runs on the observer side of backProcessor and forwards the single report when a
            // listener was given.
            @Override
            public void onNext(ReportEntry o) {
                if (onLoadDataListener != null) {
                    onLoadDataListener.onSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
