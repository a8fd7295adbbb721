/*
 * Serializable card model for a friend's daily health summary in a multi-type list: it implements
 * MultiItemEntity, so the adapter reads getItemType to pick a layout from the type given to the
 * constructor. The constants 0 to 4 name the card kinds, and one class carries every metric, so
 * fields a caller never sets stay at 0 or null.
 */
package com.nortaro.coolring.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FriendsCardBean implements Serializable, MultiItemEntity {

    //每日任务
    public static final int ITE_ACT_TYPE = 1;
    //恢复力
    public static final int ITE_SCORE_TYPE = 0;
    //心率
    public static final int ITE_HR_TYPE = 2;
    //血氧
    public static final int ITE_BOXY_TYPE = 3;
    //睡眠
    public static final int ITE_SLEEP_TYPE = 4;


    private String userId, nickName;
    private int restoreScore, steps;//恢复力、步数
    private float distance, consume;//距离、消耗
    private int sleepTotal, sleepScore;//总睡眠分钟、分数
    private int hrAverage, hrMax, hrMin;//平均心率、最高心率、最低心率
    private int spoMin, spoAverage, spoMax;//血氧最小、平均、最高
    /**
     * No unit is fixed for dateTime here, and nothing in this class converts it.
     */
    private long dateTime;
    private int itemViewType;
    private boolean isShowDate;

    /**
     * The only constructor, and no setter exists for itemViewType, so a card's type cannot change
     * afterwards.
     */
    public FriendsCardBean(int itemType) {
        this.itemViewType = itemType;
    }


    public float getConsume() {
        return consume;
    }

    public long getDateTime() {
        return dateTime;
    }

    public float getDistance() {
        return distance;
    }

    public int getHrAverage() {
        return hrAverage;
    }

    public int getHrMax() {
        return hrMax;
    }

    public int getHrMin() {
        return hrMin;
    }

    /**
     * Returns the type passed to the constructor; a value outside the declared constants still
     * passes through unchanged.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRestoreScore() {
        return restoreScore;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public int getSleepTotal() {
        return sleepTotal;
    }

    public int getSpoAverage() {
        return spoAverage;
    }

    public int getSpoMax() {
        return spoMax;
    }

    public int getSpoMin() {
        return spoMin;
    }

    public int getSteps() {
        return steps;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setConsume(float consume) {
        this.consume = consume;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setHrAverage(int hrAverage) {
        this.hrAverage = hrAverage;
    }

    public void setHrMax(int hrMax) {
        this.hrMax = hrMax;
    }

    public void setHrMin(int hrMin) {
        this.hrMin = hrMin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRestoreScore(int restoreScore) {
        this.restoreScore = restoreScore;
    }

    /**
     * Writes isShowDate, which isShowDate() reads back, following bean naming for a boolean with
     * an is prefix.
     */
    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setSleepTotal(int sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public void setSpoAverage(int spoAverage) {
        this.spoAverage = spoAverage;
    }

    public void setSpoMax(int spoMax) {
        this.spoMax = spoMax;
    }

    public void setSpoMin(int spoMin) {
        this.spoMin = spoMin;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
