/*
 * Defines the Room entity for the DevTrain table, where each row holds a record time, several
 * minute and activity counters, a training-minute total and an update time, plus three float,
 * three int and three string reserve columns. The user, device and _id values it reads and writes
 * are inherited from BaseData. Room creates rows through the no-argument constructor, fills the
 * public columns as fields and reaches the private reserve columns through their getter and setter
 * pairs. App code can instead use the eight-argument constructor to fill the main columns in one
 * call.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "DevTrain")
public class DevTrainSportTb extends BaseData {
    /**
     * These public columns are read and written by Room directly as fields, so their getters and
     * setters below are for other code only.
     */
    @ColumnInfo(name = "recordTime")
    public long recordTime;
    @ColumnInfo(name = "lamMinutes")
    public int lamMinutes;
    @ColumnInfo(name = "hourlyActiveCount")
    public int hourlyActiveCount;
    @ColumnInfo(name = "lastActiveHour")
    public int lastActiveHour;
    @ColumnInfo(name = "trainingMinutes")
    public long trainingMinutes;
    @ColumnInfo(name = "updateTime")
    public long updateTime;
    /**
     * The reserve columns are private, so Room can map them only through the matching getter and
     * setter; renaming a field without its accessor pair leaves Room unable to map that column.
     */
    @ColumnInfo(name = "reserveFloat_1")
    private float reserveFloat_1;
    @ColumnInfo(name = "reserveFloat_2")
    private float reserveFloat_2;
    @ColumnInfo(name = "reserveFloat_3")
    private float reserveFloat_3;
    @ColumnInfo(name = "reserveInt_1")
    private int reserveInt_1;
    @ColumnInfo(name = "reserveInt_2")
    private int reserveInt_2;
    @ColumnInfo(name = "reserveInt_3")
    private int reserveInt_3;
    @ColumnInfo(name = "reserveStr_1")
    private String reserveStr_1;
    @ColumnInfo(name = "reserveStr_2")
    private String reserveStr_2;
    @ColumnInfo(name = "reserveStr_3")
    private String reserveStr_3;

    public DevTrainSportTb() {
    }

    /**
     * trainingMinutes and updateTime arrive as int and are widened into long fields, so callers
     * can only pass values that fit in an int; devId is not among the parameters and must be set
     * separately through setDevId.
     */
    @Ignore
    public DevTrainSportTb(long recordTime, String userId, int lamMinutes, int hourlyActiveCount, int lastActiveHour, int trainingMinutes, int updateTime, String devMac) {
        this.recordTime = recordTime;
        this.userId = userId;
        this.lamMinutes = lamMinutes;
        this.hourlyActiveCount = hourlyActiveCount;
        this.lastActiveHour = lastActiveHour;
        this.trainingMinutes = trainingMinutes;
        this.updateTime = updateTime;
        this.devMac = devMac;
    }

    /**
     * devId is declared in BaseData; this pair exposes it through this entity.
     */
    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getHourlyActiveCount() {
        return hourlyActiveCount;
    }

    public void setHourlyActiveCount(int hourlyActiveCount) {
        this.hourlyActiveCount = hourlyActiveCount;
    }

    public int getLamMinutes() {
        return lamMinutes;
    }

    public void setLamMinutes(int lamMinutes) {
        this.lamMinutes = lamMinutes;
    }

    public int getLastActiveHour() {
        return lastActiveHour;
    }

    public void setLastActiveHour(int lastActiveHour) {
        this.lastActiveHour = lastActiveHour;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public float getReserveFloat_1() {
        return reserveFloat_1;
    }

    public void setReserveFloat_1(float reserveFloat_1) {
        this.reserveFloat_1 = reserveFloat_1;
    }

    public float getReserveFloat_2() {
        return reserveFloat_2;
    }

    public void setReserveFloat_2(float reserveFloat_2) {
        this.reserveFloat_2 = reserveFloat_2;
    }

    public float getReserveFloat_3() {
        return reserveFloat_3;
    }

    public void setReserveFloat_3(float reserveFloat_3) {
        this.reserveFloat_3 = reserveFloat_3;
    }

    public int getReserveInt_1() {
        return reserveInt_1;
    }

    public void setReserveInt_1(int reserveInt_1) {
        this.reserveInt_1 = reserveInt_1;
    }

    public int getReserveInt_2() {
        return reserveInt_2;
    }

    public void setReserveInt_2(int reserveInt_2) {
        this.reserveInt_2 = reserveInt_2;
    }

    public int getReserveInt_3() {
        return reserveInt_3;
    }

    public void setReserveInt_3(int reserveInt_3) {
        this.reserveInt_3 = reserveInt_3;
    }

    public String getReserveStr_1() {
        return reserveStr_1;
    }

    public void setReserveStr_1(String reserveStr_1) {
        this.reserveStr_1 = reserveStr_1;
    }

    public String getReserveStr_2() {
        return reserveStr_2;
    }

    public void setReserveStr_2(String reserveStr_2) {
        this.reserveStr_2 = reserveStr_2;
    }

    public String getReserveStr_3() {
        return reserveStr_3;
    }

    public void setReserveStr_3(String reserveStr_3) {
        this.reserveStr_3 = reserveStr_3;
    }

    public long getTrainingMinutes() {
        return trainingMinutes;
    }

    public void setTrainingMinutes(long trainingMinutes) {
        this.trainingMinutes = trainingMinutes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * _id is inherited from BaseData; these accessors let callers read and overwrite it on this
     * row.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
