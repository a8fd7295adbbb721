/*
 * Defines the Room entity for the GpsStepInfoPoint table, where each row is a timestamped point
 * holding cadence, stride and pace, a type tag, an upload time and six reserve columns. The three
 * metrics are passed through ArithUtil.keepFloatCount with 2 when the constructor runs and again
 * on every getter call, while the setters store the raw value. getDefault builds an all-zero point
 * for the current user. Distance, step and speed ride along on the object only and are never
 * stored.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.ArithUtil;

@Entity(tableName = "GpsStepInfoPoint")
public class GpsStepInfoPointTb extends BaseData {
    /**
     * These are the values used for the type column to tell which kind of point a row holds; the
     * class never checks that type is one of them.
     */
    public static final int TYPE_CADENCE_STRIDE = 1;
    public static final int TYPE_PACE = 2;
    public static final int TYPE_SEGMENT_DETAILS = 3;
    @ColumnInfo(name = "time")
    private long time;
    @ColumnInfo(name = "cadence")
    private float cadence;
    @ColumnInfo(name = "stride")
    private float stride;
    @ColumnInfo(name = "pace")
    private float pace;
    @ColumnInfo(name = "type")
    private int type;
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;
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
    @Ignore
    private int distance;

    @Ignore
    private int step;

    @Ignore
    private float speed;

    /**
     * The parameter order is cadence, pace, stride, unlike the field order, so swapped arguments
     * compile silently; each of the three is passed through keepFloatCount with 2 before it is
     * stored.
     */
    public GpsStepInfoPointTb(String userId, long time, float cadence, float pace, float stride) {
        this.userId = userId;
        this.time = time;
        this.cadence = ArithUtil.keepFloatCount(cadence, 2);
        this.pace = ArithUtil.keepFloatCount(pace, 2);
        this.stride = ArithUtil.keepFloatCount(stride, 2);
    }

    /**
     * Builds a zero-valued point for the user from CEBlueSharedPreference, with time in whole
     * seconds: for example, 1,700,000,000,123 ms becomes 1,700,000,000.
     */
    public static GpsStepInfoPointTb getDefault() {
        return new GpsStepInfoPointTb(CEBlueSharedPreference.getUserId(), System.currentTimeMillis() / 1000L, 0f, 0f, 0f);
    }

    /**
     * The setter stores the raw value and this getter applies keepFloatCount with 2 on each read;
     * because Room reads private columns through their getters, the value written to the database
     * goes through that call as well.
     */
    public float getCadence() {
        return ArithUtil.keepFloatCount(cadence, 2);
    }

    public void setCadence(float cadence) {
        this.cadence = cadence;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getPace() {
        return ArithUtil.keepFloatCount(pace, 2);
    }

    public void setPace(float pace) {
        this.pace = pace;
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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Same pattern as getCadence: the raw stride set through setStride is only passed through
     * keepFloatCount when it is read back.
     */
    public float getStride() {
        return ArithUtil.keepFloatCount(stride, 2);
    }

    public void setStride(float stride) {
        this.stride = stride;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
