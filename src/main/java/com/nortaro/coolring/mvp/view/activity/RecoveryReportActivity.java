/*
 * Shows the previous day's readiness report, built from three inputs: an AI analysis bean read
 * from the launching intent, an overall score pushed through a shared LiveData, and a ReportEntry
 * the presenter delivers through showScore. initViews asks the presenter to load yesterday's data
 * and subscribes to the score, so these sections can fill in any order. The overall score picks
 * the rating image, tip, advice and gauge values. showScore fills the sleep, activity, heart rate
 * and blood oxygen sections, using dash placeholders where a value is missing or zero. Tapping the
 * advice title or text opens a dialog only when an AI analysis bean was passed in.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.AIAnalyzeDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.AiAnalyzeResBean;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityRecoveryReportBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.RecoveryReportPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IRecoveryReportView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.utils.AppUtils;

public class RecoveryReportActivity extends MultipleActivity<RecoveryReportPresenter<IRecoveryReportView>, IRecoveryReportView> implements IRecoveryReportView {
    /**
     * Created in createContentView. getTitleView, initViews and showScore all dereference it, so
     * content creation must run before them.
     */
    private ActivityRecoveryReportBinding recoveryReportBinding;
    /**
     * Null when the intent carries no "BEAN" extra. The null case shows rule-based advice instead
     * of AI text and makes advice taps do nothing.
     */
    private AiAnalyzeResBean aiAnalyzeResBean;

    @Override
    public final int getLayoutId() {
        // Returns 0 because the content view comes from the view binding in createContentView, not
        // from a layout id.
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
    public final View createContentView() {
        recoveryReportBinding = ActivityRecoveryReportBinding.inflate(getLayoutInflater());
        return recoveryReportBinding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return recoveryReportBinding.includeTitle.llMyTitle;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RecoveryReportPresenter<>(this);
    }

    @Override
    public final void readIntentData(Bundle bundle) {
        // Reads the intent directly rather than the bundle argument. A missing extra leaves the
        // field null.
        aiAnalyzeResBean = (AiAnalyzeResBean) getIntent().getSerializableExtra("BEAN");
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(getString(R.string.physical_mental_readiness));
        // Subtracts 86,400,000 ms (one day) from the current time, so the label shows yesterday's
        // month and day.
        recoveryReportBinding.tvTimeData.setText(DateUtils.getTimeFormatter(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "MM月dd日"));
        // The loaded data comes back asynchronously through showScore.
        presenter.loadDayBeforeReportData();
        // Each new score emission reruns this whole block, so every branch sets or clears the
        // views it touches, keeping no text from an earlier emission.
        MyLiveData.getInstance().showScoreLiveData.observe(this, new Observer<Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer score) {
                // Caps the score at 100 before it selects the rating image. The lower clamp comes
                // after the emote lines, so a negative score reaches getRatingSrc unchanged and
                // leaves the emote visible, while the text below treats it as 0.
                if (score > 100) {
                    score = 100;
                }
                recoveryReportBinding.ivEmote.setImageResource(AppUtils.getRatingSrc(score));
                recoveryReportBinding.ivEmote.setVisibility(score == 0 ? View.GONE : View.VISIBLE);
                if (score < 0) {
                    score = 0;
                }
                // Zero is the no-data case and is shown as a dash placeholder rather than "0".
                recoveryReportBinding.tvRecoveryScore.setText(score == 0 ? "- -" : score + "");
                // An empty rating level falls back to the no-data string. The level is computed
                // twice, once for the test and once for the text.
                recoveryReportBinding.tvTotalScoreStatus.setText(TextUtils.isEmpty(AppUtils.getRatingLevel(activity, score)) ? WordUtil.getString(R.string.no_data_available) : AppUtils.getRatingLevel(activity, score));
                if (score == 0) {
                    recoveryReportBinding.tvTotalScoreTip.setText(R.string.Keep_ring_during_sleep_sub1);
                    // With the AiSuggestionSwitch feature on for this customer id, the advice text
                    // is left as it was in the zero-score case.
                    if (!AppUtils.getFunctionByKey("AiSuggestionSwitch", CEBlueSharedPreference.getCustomerId())) {
                        // Without data, a connected ring gets the plain no-data text, and a
                        // disconnected one gets the home tip string.
                        recoveryReportBinding.tvTotalScoreAdvice.setText(K6BlueTools.isConnectOk() ? R.string.no_data_available : R.string.home_not_data_top_tip);
                    }
                } else {
                    recoveryReportBinding.tvTotalScoreTip.setText(AppUtils.getRatingTip(activity, score));
                    // AI results take priority over the rule-based advice. The focus becomes the
                    // visible title, and the suggestion goes into the expandable view with a
                    // "more" suffix.
                    if (null != aiAnalyzeResBean) {
                        recoveryReportBinding.tvTotalScoreAdviceTitle.setVisibility(View.VISIBLE);
                        recoveryReportBinding.tvTotalScoreAdviceTitle.setText(aiAnalyzeResBean.getFocus());
                        recoveryReportBinding.tvTotalScoreAdvice.setExpandableText(aiAnalyzeResBean.getSuggestion(), "  " + WordUtil.getString(R.string.more), R.color.C133, 5);
                    } else {
                        // Hides and empties the title so an earlier AI focus cannot remain on
                        // screen.
                        recoveryReportBinding.tvTotalScoreAdviceTitle.setVisibility(View.GONE);
                        recoveryReportBinding.tvTotalScoreAdviceTitle.setText("");
                        recoveryReportBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(activity, score));
                    }
                }
                // The star view gets integer tenths, while the progress view gets the full 0–100
                // value. For example, 87 gives 8 stars and progress 87.
                recoveryReportBinding.sv.setScore(score / 10);
                recoveryReportBinding.pcv.setProgress(score);
            }
        });
        // customer_id为838时隐藏心率项与血氧项
        recoveryReportBinding.llHrItem.setVisibility("838".equals(CEBlueSharedPreference.getCustomerId()) ? View.GONE : View.VISIBLE);
        recoveryReportBinding.llSop2Item.setVisibility("838".equals(CEBlueSharedPreference.getCustomerId()) ? View.GONE : View.VISIBLE);
        // Both advice views route to onClick, which opens the AI dialog.
        recoveryReportBinding.tvTotalScoreAdviceTitle.setOnClickListener(this);
        recoveryReportBinding.tvTotalScoreAdvice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Uses the app module's R because the imported R belongs to the common library.
        if (id == com.nortaro.coolring.R.id.tv_total_score_advice_title || id == com.nortaro.coolring.R.id.tv_total_score_advice) {
            showAIAnalyzeDialog();
        }
    }

    private void showAIAnalyzeDialog() {
        // Without an AI bean there is nothing to show, so taps are ignored.
        if (aiAnalyzeResBean == null) return;
        AIAnalyzeDialog dialog = DialogHelper.showAIAnalyzeDialog(context, aiAnalyzeResBean.getFocus(), aiAnalyzeResBean.getSuggestion());
        // The left and right buttons both only dismiss the dialog.
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three bands: above 100, 60..100, and 1..59. Zero or a negative value matches none
     * of them, and all three indicators are hidden.
     */
    private void showHeartRateProgress(int avgHeartRate) {
        if (avgHeartRate > 100) {
            recoveryReportBinding.iv1.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (avgHeartRate <= 100 && avgHeartRate >= 60) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (avgHeartRate > 0 && avgHeartRate < 60) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.VISIBLE);
        } else {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showScore(ReportEntry reportEntry) {
        // Combines a duration part (up to 40 points) and a deep-sleep part (up to 60 points) into
        // a score from 0 to 100.
        int sleepScore;//睡眠得分
        SleepDataTb sleepData = reportEntry.getSleepData();
        if (null != sleepData) {
            // Movement times are added on top of light plus deep sleep to give the night's total
            // before it is split into hours and minutes.
            int sleepTotalTime = reportEntry.getSleepData().getDeepTime() + reportEntry.getSleepData().getLightTime();//浅睡+深睡
            int sleepNightTime = sleepTotalTime + reportEntry.getSleepData().getMovementTimes();
            int[] hourAndMinStart = TimeUtil.getHourAndMin(sleepNightTime);
            // Recombines the hour and minute parts into minutes. The existing comment on the next
            // line shows 480 as eight hours.
            int start = hourAndMinStart[0] * 60 + hourAndMinStart[1];
            float sleepRatio = start / 480f;// 总睡眠时长/8小时
            String sleepTotalTimeStr = hourAndMinStart[0] + " " + getString(R.string.hours) + " " + hourAndMinStart[1] + " " + getString(R.string.min);//睡眠总时长
            int[] hourAndMin = TimeUtil.getHourAndMin(reportEntry.getSleepData().getDeepTime());
            // Compares deep sleep with a quarter of total sleep, capped at 100. For example, 400
            // total and 80 deep gives 80 / 100 × 100 = 80. If total is 0, float division gives
            // infinity (cast to Integer.MAX_VALUE, then capped to 100), or NaN when deep is also 0
            // (cast to 0).
            int sleepEfficiency = Math.min((int) ((hourAndMin[0] * 60 + hourAndMin[1]) / (start * 0.25f) * 100), 100);// 深睡时间占总睡眠时长25%的百分比
            // The start time is in seconds, so it is multiplied by 1000 for millisecond
            // formatting.
            String sleepStatStr = DateUtils.formatDataTime(reportEntry.getSleepData().getStartTime() * 1000L, "HH:mm");//睡眠开始时间
            int deepStart = hourAndMin[0] * 60 + hourAndMin[1];
            // Example: a 420-minute total gives ratio 0.875, so 35 points. With 90 minutes of deep
            // sleep, the next line gives 90 / 120 × 60 = 45, for a total of 80.
            int sleepDurationScore = Math.min((int) (sleepRatio * 0.4f * 100), 40);//（最高40分）
            int deepSleepScore = Math.min((int) ((deepStart / 120f) * 0.6f * 100), 60);//（最高60分）
            sleepScore = sleepDurationScore + deepSleepScore;
            recoveryReportBinding.tvSleepTotalScore.setText(sleepScore + "");
            recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(R.string.sleep_total_time), sleepTotalTimeStr));
            recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(R.string.sleep_efficiency), sleepEfficiency + "%"));
            recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(R.string.sleep_start_time), sleepStatStr));
            recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(sleepScore));
            recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, sleepScore));
        } else {
            // Without sleep data, every sleep field gets a placeholder, and status and advice are
            // looked up for score 0.
            recoveryReportBinding.tvSleepTotalScore.setText("_ _");
            recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(R.string.sleep_total_time), "- -"));
            recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(R.string.sleep_efficiency), "0%"));
            recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(R.string.sleep_start_time), "- - "));
            recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(0.0f));
            recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, 0));
        }

        // The duration is divided by 60 before the hour-and-minute split. Integer division drops
        // any remainder, so 3,659 becomes 60.
        int[] exerciseDurationHourAndMins = TimeUtil.getHourAndMin(reportEntry.getExerciseDuration() / 60);//运动时长
        String exerciseDurationStr = String.format(getString(R.string.exercise_duration), exerciseDurationHourAndMins[0] + " " + getString(R.string.hours) + " " + exerciseDurationHourAndMins[1] + " " + getString(R.string.min));
        // Caps the score at 100, then truncates it to an int, so 99.9 shows as 99.
        int activityScore = (int) Math.min(reportEntry.getActivityScore(), 100.0f);

        // Zero counts as no activity and is shown as a placeholder.
        recoveryReportBinding.tvActivityScore.setText(activityScore == 0 ? "_ _" : activityScore + "");
        recoveryReportBinding.tvExerciseDuration.setText(exerciseDurationStr);
        recoveryReportBinding.tvExerciseCount.setText(String.format(getString(R.string.exercise_frequency), reportEntry.getExerciseFrequency()));
        recoveryReportBinding.tvActivitySteps.setText(String.format(getString(R.string.activity_steps), reportEntry.getActivitySteps()));
        recoveryReportBinding.tvActivityConsumption.setText(String.format(getString(R.string.activity_consumption), StringUtils.tranK_1f(reportEntry.getActivityConsumption())));
        recoveryReportBinding.ivActivityScoreBg.setImageResource(AppUtils.getActivityScoreBg(activityScore));
        recoveryReportBinding.tvActivitiesAdvice.setText(AppUtils.getActivityAdvice(activity, activityScore));

        // Unlike the sleep data and blood oxygen entries, heart data is dereferenced without a
        // null check, so the presenter must always supply it.
        HeartDataTb heartDataTb = reportEntry.getHeartData();
        // An average of 0 means no reading. It switches to the inactive icon, dashes and a hidden
        // unit.
        if (heartDataTb.getAvgHeart() == 0) {
            recoveryReportBinding.ivHrIcon.setImageResource(R.mipmap.icon_hear_rate);
            recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(R.string.resting_heart_rate), "--"));
            recoveryReportBinding.tvAvgHeartRate.setText("- -");
            recoveryReportBinding.tvHrUnit.setVisibility(View.GONE);
        } else {
            recoveryReportBinding.ivHrIcon.setImageResource(R.mipmap.icon_hear_rate1);
            recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(R.string.resting_heart_rate), heartDataTb.getAvgHeart() + ""));
            recoveryReportBinding.tvAvgHeartRate.setText(heartDataTb.getAvgHeart() + "");
            recoveryReportBinding.tvHrUnit.setVisibility(View.VISIBLE);
        }

        // Max and min are checked separately, so either one can show "--" while the other shows a
        // value.
        if (heartDataTb.getMaxHeart() == 0) {
            recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(R.string.max_heart_rate), "--"));
        } else {
            recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(R.string.max_heart_rate), heartDataTb.getMaxHeart() + ""));
        }
        if (heartDataTb.getMinHeart() == 0) {
            recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(R.string.min_heart_rate), "--"));
        } else {
            recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(R.string.min_heart_rate), heartDataTb.getMinHeart() + ""));
        }

        // Shows one band indicator: above 100, 60–100 or 1–59. Zero or a negative value hides all
        // three.
        showHeartRateProgress(heartDataTb.getAvgHeart());
        recoveryReportBinding.tvHeartRateAdvice.setText(AppUtils.getHeartRateAdvice(activity, heartDataTb.getAvgHeart()));
        // A missing entry or a non-positive value both show the placeholder.
        if (null != reportEntry.getMaxBo() && reportEntry.getMaxBo().getBoValue() > 0) {
            recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(R.string.max_blood_oxygen), reportEntry.getMaxBo().getBoValue() + "%"));
        } else {
            recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(R.string.max_blood_oxygen), "- -%"));
        }
        if (null != reportEntry.getMinBo() && reportEntry.getMinBo().getBoValue() > 0) {
            recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(R.string.min_blood_oxygen), reportEntry.getMinBo().getBoValue() + "%"));
        } else {
            recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(R.string.min_blood_oxygen), "- -%"));
        }
        // An average of 0 is the no-data case. It swaps to the normal icon and hides the unit.
        if (reportEntry.getAvgBo() != 0) {
            recoveryReportBinding.tvAvgBloodOxygen.setText(reportEntry.getAvgBo() + "");
            recoveryReportBinding.tvBoxyUnit.setVisibility(View.VISIBLE);
            recoveryReportBinding.ivBoxyIcon.setImageResource(R.mipmap.icon_boxy);
        } else {
            recoveryReportBinding.tvAvgBloodOxygen.setText("- -");
            recoveryReportBinding.tvBoxyUnit.setVisibility(View.GONE);
            recoveryReportBinding.ivBoxyIcon.setImageResource(R.mipmap.icon_boxy_normal);
        }
        recoveryReportBinding.tvBloodOxygenAdvice.setText(AppUtils.getBloodOxygenAdvice(activity, reportEntry.getAvgBo()));
        // Midnight today minus one day, formatted as month/day for the three previous-day
        // headings. This matches the date computed in initViews.
        long dayStartTime = TimeUtil.getNowLongDayStart() - 24 * 60 * 60 * 1000;
        recoveryReportBinding.tvPreviousDayActivity.setText(String.format(getString(R.string.previous_day_activity), TimeUtil.long2String(dayStartTime, "M/d")));
        recoveryReportBinding.tvPreviousDayHeartRate.setText(String.format(getString(R.string.previous_day_heart_rate), TimeUtil.long2String(dayStartTime, "M/d")));
        recoveryReportBinding.tvPreviousDayBloodoxygen.setText(String.format(getString(R.string.previous_day_oxygen), TimeUtil.long2String(dayStartTime, "M/d")));
    }
}
