/*
 * Room entity for the BloodPressure table. Each row pairs a single systolic and diastolic reading
 * with a bpTime value and with average, minimum and maximum values for both pressures, plus
 * creation and upload times. It shares column names such as avgSystolicPressure with
 * BloodPressureDayTb, but the two map to separate tables, so changing one class's columns does not
 * alter the other's. The user, device and key columns come from BaseData.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "BloodPressure")
public class BloodPressureTb extends BaseData {

    @ColumnInfo(name = "bpTime")
    private long bpTime;
    @Ignore
    private String timeStr = "00:00";
    @ColumnInfo(name = "avgSystolicPressure")
    private int avgSystolicPressure;
    @ColumnInfo(name = "avgDiastolicPressure")
    private int avgDiastolicPressure;
    /**
     * The single reading sits beside the aggregate columns in the same row. Room stores each as
     * its own NOT NULL INTEGER, so a row that sets only the reading keeps 0 in every min, avg and
     * max column.
     */
    @ColumnInfo(name = "systolicPressure")
    private int systolicPressure;
    @ColumnInfo(name = "diastolicPressure")
    private int diastolicPressure;
    @ColumnInfo(name = "minSystolicPressure")
    private int minSystolicPressure;
    @ColumnInfo(name = "maxSystolicPressure")
    private int maxSystolicPressure;
    @ColumnInfo(name = "minDiastolicPressure")
    private int minDiastolicPressure;
    @ColumnInfo(name = "maxDiastolicPressure")
    private int maxDiastolicPressure;
    /**
     * creationTime and uploadTime are long columns whose only default is 0, so a row saved without
     * setting them stores 0.
     */
    @ColumnInfo(name = "creationTime")
    private long creationTime;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;

    public int getAvgDiastolicPressure() {
        return avgDiastolicPressure;
    }

    public int getAvgSystolicPressure() {
        return avgSystolicPressure;
    }

    public long getBpTime() {
        return bpTime;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getMaxDiastolicPressure() {
        return maxDiastolicPressure;
    }

    public int getMaxSystolicPressure() {
        return maxSystolicPressure;
    }

    public int getMinDiastolicPressure() {
        return minDiastolicPressure;
    }

    public int getMinSystolicPressure() {
        return minSystolicPressure;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int get_id() {
        return _id;
    }

    public void setAvgDiastolicPressure(int avgDiastolicPressure) {
        this.avgDiastolicPressure = avgDiastolicPressure;
    }

    public void setAvgSystolicPressure(int avgSystolicPressure) {
        this.avgSystolicPressure = avgSystolicPressure;
    }

    public void setBpTime(long bpTime) {
        this.bpTime = bpTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setMaxDiastolicPressure(int maxDiastolicPressure) {
        this.maxDiastolicPressure = maxDiastolicPressure;
    }

    public void setMaxSystolicPressure(int maxSystolicPressure) {
        this.maxSystolicPressure = maxSystolicPressure;
    }

    public void setMinDiastolicPressure(int minDiastolicPressure) {
        this.minDiastolicPressure = minDiastolicPressure;
    }

    public void setMinSystolicPressure(int minSystolicPressure) {
        this.minSystolicPressure = minSystolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

}
