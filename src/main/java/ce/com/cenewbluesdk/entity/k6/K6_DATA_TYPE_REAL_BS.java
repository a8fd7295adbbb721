/*
 * Holds one manually entered blood-sugar record as plain fields with getters and setters. It has
 * no byte parsing, no encoding and no device command of its own.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 一条血糖记录（手动录入）。
 */
public class K6_DATA_TYPE_REAL_BS implements Serializable {
    private int time;
    private float bsValue;
    private int currentStatus;
    private int drugStatus;
    private float insulinUnit;
    /**
     * Starts as an empty string, but setNotes stores whatever it is given, null included, so
     * readers cannot count on a non-null value.
     */
    private String notes = "";

    public K6_DATA_TYPE_REAL_BS() {
    }

    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    public float getBsValue() { return bsValue; }
    public void setBsValue(float bsValue) { this.bsValue = bsValue; }
    public int getCurrentStatus() { return currentStatus; }
    public void setCurrentStatus(int currentStatus) { this.currentStatus = currentStatus; }
    public int getDrugStatus() { return drugStatus; }
    public void setDrugStatus(int drugStatus) { this.drugStatus = drugStatus; }
    public float getInsulinUnit() { return insulinUnit; }
    public void setInsulinUnit(float insulinUnit) { this.insulinUnit = insulinUnit; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
}
