/*
 * Extends the chart library's Entry with the score breakdown for one point and the sport records
 * for a day and a week. Scores are stored as floats; only getTotalScore changes a value on the way
 * out, clamping negatives to zero. Both list getters return an empty list when unset, so callers
 * can iterate without a null check.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.Entry;
import com.nortaro.coolring.room.table.DevMixSportTb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreEntry extends Entry implements Serializable {
    private float exerciseScore;//运动得分
    private float activityRatingScore;//每日活动评分
    private float beneficialActivitiesScore;//有益活动
    private float exerciseFrequencyScore;//运动频率
    private float totalScore;//总分

    private List<DevMixSportTb> sportDayList;
    private List<DevMixSportTb> sportWeekList;

    public float getActivityRatingScore() {
        return activityRatingScore;
    }

    public float getBeneficialActivitiesScore() {
        return beneficialActivitiesScore;
    }

    public float getExerciseFrequencyScore() {
        return exerciseFrequencyScore;
    }

    public float getExerciseScore() {
        return exerciseScore;
    }

    public List<DevMixSportTb> getSportDayList() {
        // A null field yields a new empty ArrayList that is not saved back, so adding to the
        // result does not change the bean.
        return sportDayList == null ? new ArrayList<>() : sportDayList;
    }

    public List<DevMixSportTb> getSportWeekList() {
        return sportWeekList == null ? new ArrayList<>() : sportWeekList;
    }

    public float getTotalScore() {
        // The stored field keeps its sign and only the returned value is clamped, e.g. -3.5 reads
        // as 0 and 42.0 stays 42.0.
        return totalScore < 0 ? 0 : totalScore;
    }

    public void setActivityRatingScore(float activityRatingScore) {
        this.activityRatingScore = activityRatingScore;
    }

    public void setBeneficialActivitiesScore(float beneficialActivitiesScore) {
        this.beneficialActivitiesScore = beneficialActivitiesScore;
    }

    public void setExerciseFrequencyScore(float exerciseFrequencyScore) {
        this.exerciseFrequencyScore = exerciseFrequencyScore;
    }

    public void setExerciseScore(float exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public void setSportDayList(List<DevMixSportTb> sportDayList) {
        this.sportDayList = sportDayList;
    }

    public void setSportWeekList(List<DevMixSportTb> sportWeekList) {
        this.sportWeekList = sportWeekList;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
