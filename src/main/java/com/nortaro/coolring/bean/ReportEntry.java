/*
 * Extends the chart library's Entry so a chart point can carry the data behind it: heart and sleep
 * records, the lowest, highest and average blood oxygen with its list, daily steps and
 * consumption, exercise count and duration, sport lists for a day and a week, and a set of scores.
 * Values are only stored and returned; nothing here computes a score or an average, so callers
 * fill each field. The two sport list getters return an empty list instead of null; the other
 * object fields may be null.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.Entry;
import com.nortaro.coolring.room.table.BloodOxygenTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and the point's x and y are
 * set through the inherited setters.
 */
public class ReportEntry extends Entry implements Serializable {
    private HeartDataTb heartData;
    /**
     * maxBo and minBo hold whole records rather than numbers, so the chart can reach each
     * extreme's other fields; avgBo is a plain int worked out by the caller.
     */
    private BloodOxygenTb maxBo;
    private BloodOxygenTb minBo;
    private int avgBo;
    private SleepDataTb sleepData;
    /**
     * Stays null until set, unlike the sport lists, whose getters substitute an empty list.
     */
    private List<BloodOxygenTb> bloodXxyList;

    //运动
    private int activitySteps;
    private int activityConsumption;
    private int exerciseFrequency;//运动次数
    private int exerciseDuration;//运动时长
    private List<DevMixSportTb> sportDayBeforeList;
    private List<DevMixSportTb> sportWeekList;

    //得分详情
    private float exerciseScore;//运动得分
    private float activityScore;//活动得分
    private float activityRatingScore;//每日活动评分
    private float beneficialActivitiesScore;//有益活动
    private float exerciseFrequencyScore;//运动频率
    /**
     * Stored as given; unlike ScoreEntry, this class does not clamp negative totals to zero.
     */
    private float totalScore;//总分
    public int getActivityConsumption() {
        return activityConsumption;
    }

    public float getActivityRatingScore() {
        return activityRatingScore;
    }

    public float getActivityScore() {
        return activityScore;
    }

    public int getActivitySteps() {
        return activitySteps;
    }

    public int getAvgBo() {
        return avgBo;
    }

    public float getBeneficialActivitiesScore() {
        return beneficialActivitiesScore;
    }

    public List<BloodOxygenTb> getBloodXxyList() {
        return bloodXxyList;
    }

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public int getExerciseFrequency() {
        return exerciseFrequency;
    }

    public float getExerciseFrequencyScore() {
        return exerciseFrequencyScore;
    }

    public float getExerciseScore() {
        return exerciseScore;
    }

    public HeartDataTb getHeartData() {
        return heartData;
    }

    public BloodOxygenTb getMaxBo() {
        return maxBo;
    }

    public BloodOxygenTb getMinBo() {
        return minBo;
    }

    public SleepDataTb getSleepData() {
        return sleepData;
    }

    public List<DevMixSportTb> getSportDayBeforeList() {
        // When unset, returns a fresh empty ArrayList that is not stored, so items added to it are
        // lost and each call yields a new object; call setSportDayBeforeList to keep data.
        return sportDayBeforeList == null ? new ArrayList<>() : sportDayBeforeList;
    }

    public List<DevMixSportTb> getSportWeekList() {
        // Same null handling as the day list: a new empty list on each call while the field is
        // null.
        return sportWeekList == null ? new ArrayList<>() : sportWeekList;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setActivityConsumption(int activityConsumption) {
        this.activityConsumption = activityConsumption;
    }

    public void setActivityRatingScore(float activityRatingScore) {
        this.activityRatingScore = activityRatingScore;
    }

    public void setActivityScore(float activityScore) {
        this.activityScore = activityScore;
    }

    public void setActivitySteps(int activitySteps) {
        this.activitySteps = activitySteps;
    }

    public void setAvgBo(int avgBo) {
        this.avgBo = avgBo;
    }

    public void setBeneficialActivitiesScore(float beneficialActivitiesScore) {
        this.beneficialActivitiesScore = beneficialActivitiesScore;
    }

    public void setBloodXxyList(List<BloodOxygenTb> bloodXxyList) {
        this.bloodXxyList = bloodXxyList;
    }

    public void setExerciseDuration(int exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    public void setExerciseFrequency(int exerciseFrequency) {
        this.exerciseFrequency = exerciseFrequency;
    }

    public void setExerciseFrequencyScore(float exerciseFrequencyScore) {
        this.exerciseFrequencyScore = exerciseFrequencyScore;
    }

    public void setExerciseScore(float exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public void setHeartData(HeartDataTb heartData) {
        this.heartData = heartData;
    }

    public void setMaxBo(BloodOxygenTb maxBo) {
        this.maxBo = maxBo;
    }

    public void setMinBo(BloodOxygenTb minBo) {
        this.minBo = minBo;
    }

    public void setSleepData(SleepDataTb sleepData) {
        this.sleepData = sleepData;
    }

    public void setSportDayBeforeList(List<DevMixSportTb> sportDayBeforeList) {
        this.sportDayBeforeList = sportDayBeforeList;
    }

    public void setSportWeekList(List<DevMixSportTb> sportWeekList) {
        this.sportWeekList = sportWeekList;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
