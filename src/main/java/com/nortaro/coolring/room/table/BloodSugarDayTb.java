/*
 * Room entity for the BloodSugarDay table. Each row stores year, month and day fields; average,
 * minimum and maximum values and a single value, all as floats; an insulin amount; two status
 * codes; free-text notes; and nine reserve columns. The user, device and key columns come from
 * BaseData. Unlike the other daily tables shown, it has no uploadTime column. Room reads and
 * writes the private fields through the accessors below, while notes is public and can also be set
 * directly.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "BloodSugarDay")
public class BloodSugarDayTb extends BaseData {
    @ColumnInfo(name = "bsYear")
    private int bsYear;
    @ColumnInfo(name = "bsMonth")
    private int bsMonth;
    @ColumnInfo(name = "bsDay")
    private long bsDay;
    @Ignore
    private String timeStr = "00:00";
    /**
     * The blood-sugar values and insulinUnit are float, so Room stores them as REAL columns and
     * they keep fractional amounts. Being primitives, they are NOT NULL and default to 0.0.
     */
    @ColumnInfo(name = "avgBsValue")
    private float avgBsValue;
    @ColumnInfo(name = "minBsValue")
    private float minBsValue;
    @ColumnInfo(name = "maxBsValue")
    private float maxBsValue;
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "bsValue")
    private float bsValue;
    @ColumnInfo(name = "insulinUnit")
    private float insulinUnit;
    /**
     * currentStatus and drugStatus are plain int codes with no values defined here. An unset
     * status is stored as 0, so a stored 0 cannot be told apart from a status that was never set.
     */
    @ColumnInfo(name = "currentStatus")
    private int currentStatus;
    @ColumnInfo(name = "drugStatus")
    private int drugStatus;
    /**
     * notes is the only public field declared in this class. It maps to a nullable TEXT column, so
     * a row without notes stores NULL.
     */
    @ColumnInfo(name = "notes")
    public String notes;
    /**
     * The reserve columns come in three typed groups. The int and float ones are NOT NULL and
     * default to 0, while the String ones are nullable and default to null; nothing in this class
     * gives them a meaning.
     */
    @ColumnInfo(name = "reserveInt_1")
    private int reserveInt_1;
    @ColumnInfo(name = "reserveInt_2")
    private int reserveInt_2;
    @ColumnInfo(name = "reserveInt_3")
    private int reserveInt_3;
    @ColumnInfo(name = "reserveFloat_1")
    private float reserveFloat_1;
    @ColumnInfo(name = "reserveFloat_2")
    private float reserveFloat_2;
    @ColumnInfo(name = "reserveFloat_3")
    private float reserveFloat_3;
    @ColumnInfo(name = "reserveStr_1")
    private String reserveStr_1;
    @ColumnInfo(name = "reserveStr_2")
    private String reserveStr_2;
    @ColumnInfo(name = "reserveStr_3")
    private String reserveStr_3;

    public float getAvgBsValue() {
        return avgBsValue;
    }

    public long getBsDay() {
        return bsDay;
    }

    public int getBsMonth() {
        return bsMonth;
    }

    public float getBsValue() {
        return bsValue;
    }

    public int getBsYear() {
        return bsYear;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public int getDrugStatus() {
        return drugStatus;
    }

    public float getInsulinUnit() {
        return insulinUnit;
    }

    public float getMaxBsValue() {
        return maxBsValue;
    }

    public float getMinBsValue() {
        return minBsValue;
    }

    public String getNotes() {
        return notes;
    }

    public float getReserveFloat_1() {
        return reserveFloat_1;
    }

    public float getReserveFloat_2() {
        return reserveFloat_2;
    }

    public float getReserveFloat_3() {
        return reserveFloat_3;
    }

    public int getReserveInt_1() {
        return reserveInt_1;
    }

    public int getReserveInt_2() {
        return reserveInt_2;
    }

    public int getReserveInt_3() {
        return reserveInt_3;
    }

    public String getReserveStr_1() {
        return reserveStr_1;
    }

    public String getReserveStr_2() {
        return reserveStr_2;
    }

    public String getReserveStr_3() {
        return reserveStr_3;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int get_id() {
        return _id;
    }

    public void setAvgBsValue(float avgBsValue) {
        this.avgBsValue = avgBsValue;
    }

    public void setBsDay(long bsDay) {
        this.bsDay = bsDay;
    }

    public void setBsMonth(int bsMonth) {
        this.bsMonth = bsMonth;
    }

    public void setBsValue(float bsValue) {
        this.bsValue = bsValue;
    }

    public void setBsYear(int bsYear) {
        this.bsYear = bsYear;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDrugStatus(int drugStatus) {
        this.drugStatus = drugStatus;
    }

    public void setInsulinUnit(float insulinUnit) {
        this.insulinUnit = insulinUnit;
    }

    public void setMaxBsValue(float maxBsValue) {
        this.maxBsValue = maxBsValue;
    }

    public void setMinBsValue(float minBsValue) {
        this.minBsValue = minBsValue;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReserveFloat_1(float reserveFloat_1) {
        this.reserveFloat_1 = reserveFloat_1;
    }

    public void setReserveFloat_2(float reserveFloat_2) {
        this.reserveFloat_2 = reserveFloat_2;
    }

    public void setReserveFloat_3(float reserveFloat_3) {
        this.reserveFloat_3 = reserveFloat_3;
    }

    public void setReserveInt_1(int reserveInt_1) {
        this.reserveInt_1 = reserveInt_1;
    }

    public void setReserveInt_2(int reserveInt_2) {
        this.reserveInt_2 = reserveInt_2;
    }

    public void setReserveInt_3(int reserveInt_3) {
        this.reserveInt_3 = reserveInt_3;
    }

    public void setReserveStr_1(String reserveStr_1) {
        this.reserveStr_1 = reserveStr_1;
    }

    public void setReserveStr_2(String reserveStr_2) {
        this.reserveStr_2 = reserveStr_2;
    }

    public void setReserveStr_3(String reserveStr_3) {
        this.reserveStr_3 = reserveStr_3;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
