/*
 * Room entity for one workout session in the DevMixSport table. A session holds sport type, start,
 * end and measurement timestamps, duration, heart rate, speed, step count, distance, calories, a
 * data-source code and reserve columns. The same row type also carries count* totals and sportYear
 * and sportMonth fields. No constructor is declared, so Room and callers use the implicit
 * no-argument constructor plus setters. getTotalTime derives a duration from the two timestamps
 * when none was stored, and toMap packs the session fields, including that derived duration, into
 * a map.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "DevMixSport")
public class DevMixSportTb extends BaseData {

    // 心跳平均值
    @ColumnInfo(name = "avgHeart")
    private int avgHeart;

    // 卡路里
    @ColumnInfo(name = "calorie")
    private int calorie;

    // 运动总步数
    @ColumnInfo(name = "count")
    private int count;

    // 数据来源
    @ColumnInfo(name = "dataSources")
    private int dataSources;

    // 距离
    @ColumnInfo(name = "distance")
    private int distance;

    // 最大心跳值
    @ColumnInfo(name = "maxHeart")
    private float maxHeart;

    // 最大速度值
    @ColumnInfo(name = "maxSpeed")
    private float maxSpeed;

    // 速度
    @ColumnInfo(name = "speed")
    private float speed;

    // 测量时间戳
    @ColumnInfo(name = "sportDate")
    private long sportDate;

    // 运动类型
    @ColumnInfo(name = "sportType")
    private int sportType;

    // 开始时间戳
    @ColumnInfo(name = "startTime")
    private long startTime;

    // 结束时间戳
    @ColumnInfo(name = "endTime")
    private long endTime;

    /**
     * A value of 0 means "not set". In that case getTotalTime falls back to endTime minus
     * startTime, so a stored zero cannot be told apart from an unset duration.
     */
    @ColumnInfo(name = "totalTime")
    private int totalTime;


    /**
     * These totals, together with countDay through countDuration and sportYear and sportMonth, are
     * not read by getTotalTime or toMap. They are used only through their own getters and setters.
     */
    @ColumnInfo(name = "countSport")
    private int countSport;

    @ColumnInfo(name = "countDay")
    private int countDay;

    @ColumnInfo(name = "countStep")
    private int countStep;

    @ColumnInfo(name = "countCalorie")
    private int countCalorie;

    @ColumnInfo(name = "countDistance")
    private int countDistance;

    @ColumnInfo(name = "countDuration")
    private int countDuration;

    @ColumnInfo(name = "sportYear")
    private int sportYear;

    @ColumnInfo(name = "sportMonth")
    private int sportMonth;

    /**
     * The reserve columns carry no meaning inside this class, but all six are still copied out by
     * toMap.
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

    /**
     * Kept as a long timestamp and passed unchanged to toMap under "uploadTime".
     */
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;


    public int getAvgHeart() {
        return avgHeart;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public int getCountCalorie() {
        return countCalorie;
    }

    public int getCountDay() {
        return countDay;
    }

    public int getCountDistance() {
        return countDistance;
    }

    public int getCountDuration() {
        return countDuration;
    }

    public int getCountSport() {
        return countSport;
    }

    public int getCountStep() {
        return countStep;
    }

    public int getDataSources() {
        return dataSources;
    }

    public int getDistance() {
        return distance;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getMaxHeart() {
        return maxHeart;
    }

    public float getMaxSpeed() {
        return maxSpeed;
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

    public float getSpeed() {
        return speed;
    }

    public long getSportDate() {
        return sportDate;
    }

    public int getSportMonth() {
        return sportMonth;
    }

    public int getSportType() {
        return sportType;
    }

    public int getSportYear() {
        return sportYear;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored duration, or the span of the timestamps when it is 0. Example: with
     * startTime 1000, endTime 4600 and totalTime 0 the result is 3600, in whatever unit the
     * timestamps use. If both timestamps are 0 the result is 0.
     */
    public int getTotalTime() {
        // The long difference is cast to int, so a span above Integer.MAX_VALUE wraps around, and
        // an endTime before startTime gives a negative value. Because totalTime is private, Room
        // reads the column through this getter, so a row inserted with 0 is stored with the
        // derived span.
        if(totalTime==0){
            return (int) (getEndTime()-getStartTime());
        }
        return totalTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int get_id() {
        return _id;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountCalorie(int countCalorie) {
        this.countCalorie = countCalorie;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

    public void setCountDistance(int countDistance) {
        this.countDistance = countDistance;
    }

    public void setCountDuration(int countDuration) {
        this.countDuration = countDuration;
    }

    public void setCountSport(int countSport) {
        this.countSport = countSport;
    }

    public void setCountStep(int countStep) {
        this.countStep = countStep;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxHeart(float maxHeart) {
        this.maxHeart = maxHeart;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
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

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSportDate(long sportDate) {
        this.sportDate = sportDate;
    }

    public void setSportMonth(int sportMonth) {
        this.sportMonth = sportMonth;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSportYear(int sportYear) {
        this.sportYear = sportYear;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Copies the session fields into a HashMap, which accepts null, so a null userId or devMac is
     * kept as a null value. sportDate, the count* totals, sportYear and sportMonth are not
     * included. totalTime goes through getTotalTime, so an unset duration appears as endTime minus
     * startTime.
     */
    @Override
    public Map<String, Object> toMap() {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("userId",getUserId());
        hashMap.put("sportType",getSportType());
        hashMap.put("startTime",getStartTime());
        hashMap.put("endTime",getEndTime());
        hashMap.put("totalTime",getTotalTime());
        hashMap.put("avgHeart",getAvgHeart());
        hashMap.put("calorie",getCalorie());
        hashMap.put("speed",getSpeed());
        hashMap.put("count",getCount());
        hashMap.put("distance",getDistance());
        hashMap.put("maxHeart",getMaxHeart());
        hashMap.put("maxSpeed",getMaxSpeed());
        hashMap.put("uploadTime", getUploadTime());
        hashMap.put("devMac", getDevMac());
        // The map key is "dataSource" while the field and column are "dataSources", so readers of
        // this map must use the key as written here.
        hashMap.put("dataSource", getDataSources());
        hashMap.put("reserveInt_1", getReserveInt_1());
        hashMap.put("reserveInt_2", getReserveInt_2());
        hashMap.put("reserveInt_3", getReserveInt_3());
        hashMap.put("reserveFloat_1", getReserveFloat_1());
        hashMap.put("reserveFloat_2", getReserveFloat_2());
        hashMap.put("reserveFloat_3", getReserveFloat_3());
        return hashMap;
    }
}
