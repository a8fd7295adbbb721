/*
 * Room entity for per-day activity totals (steps, distance, calories, duration) of a user and
 * device in the DevDaySport table. It also has count* totals and sportYear and sportMonth columns.
 * Room builds rows with the no-argument constructor and the setters. The three @Ignore
 * constructors are shortcuts for creating records in code, and each fills only some fields,
 * leaving the rest at 0 or null. toMap turns a day record into an eight-entry map, and toString
 * gives a short log form.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Hashtable;
import java.util.Map;

@Entity(tableName = "DevDaySport")
public class DevDaySportTb extends BaseData{

    // 运动日期
    @ColumnInfo(name = "sportDay")
    private String sportDay;
    // 时间戳
    @ColumnInfo(name = "sportDayTime")
    private long sportDayTime;
    // 日期为YYYY
    @ColumnInfo(name = "sportYear")
    private int sportYear;
    // 日期为MM
    @ColumnInfo(name = "sportMonth")
    private int sportMonth;
    // 总步数
    // total step
    @ColumnInfo(name = "countSteps")
    private int countSteps;
    // 总卡路里
    // Calorie of TOTAL
    @ColumnInfo(name = "countCalories")
    private int countCalories;
    // 总距离
    // total distance
    @ColumnInfo(name = "countDistance")
    private int countDistance;
    // 总时长
    // total duration
    @ColumnInfo(name = "countDuration")
    private int countDuration;
    // 步数
    @ColumnInfo(name = "walkSteps")
    private int walkSteps;
    // 距离
    @ColumnInfo(name = "distance")
    private int distance;
    // calories
    @ColumnInfo(name = "calories")
    private int calories;
    // 时长
    @ColumnInfo(name = "duration")
    private int duration;
    // 数据上传时间
    @ColumnInfo(name = "uploadTime")
    private long uploadTime;

    public DevDaySportTb(){
    }
    /**
     *
     * @param sportDay  运动日期
     * @param walkSteps 步数
     * @param distance  距离
     * @param calories  卡路里
     * @param duration  时长
     * @param uploadTime 上传时间戳
     * @param devMac    设备Mac地址
     */
    @Ignore
    public DevDaySportTb(String sportDay,String userId, int walkSteps, int distance, int calories, int duration,
                         long uploadTime,String devMac) {
        // Only the day string is set. sportDayTime, sportYear, sportMonth and all count* fields
        // stay 0, so use the next constructor when the day is also needed as a timestamp.
        this.sportDay=sportDay;
        // userId and devMac are fields of BaseData, assigned directly rather than through setters.
        this.userId = userId;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
        this.uploadTime = uploadTime;
        this.devMac=devMac;
    }

    /**
     *
     * @param sportDay  运动日期
     * @param sportDayTime  时间戳形式的运动日期
     * @param walkSteps 步数
     * @param distance  距离
     * @param calories  卡路里
     * @param duration  时长
     * @param uploadTime 上传时间戳
     * @param devMac    设备Mac地址
     */
    @Ignore
    public DevDaySportTb(String sportDay,long sportDayTime,String userId, int walkSteps, int distance, int calories, int duration,
                         long uploadTime,String devMac) {
        // Same as the previous constructor, except that it also stores the day as a timestamp in
        // sportDayTime.
        this.sportDay=sportDay;
        this.sportDayTime=sportDayTime;
        this.userId = userId;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
        this.uploadTime = uploadTime;
        this.devMac=devMac;
    }

    /**
     * Fills only the month-level fields. sportDay stays null, and walkSteps, distance, calories,
     * duration and uploadTime stay 0.
     */
    @Ignore
    public DevDaySportTb(String userId, String devMac,int sportMonth, int countSteps) {
        this.userId = userId;
        this.devMac=devMac;
        // 日期为MM
        this.sportMonth = sportMonth;
        // 总步数
        this.countSteps = countSteps;
    }

    public int getCalories() {
        return calories;
    }
    public int getCountCalories() {
        return countCalories;
    }

    public int getCountDistance() {
        return countDistance;
    }

    public int getCountDuration() {
        return countDuration;
    }

    public int getCountSteps() {
        return countSteps;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getSportDay() {
        return sportDay;
    }

    public long getSportDayTime() {
        return sportDayTime;
    }

    public int getSportMonth() {
        return sportMonth;
    }

    public int getSportYear() {
        return sportYear;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }


    /**
     * Reads the _id field inherited from BaseData.
     */
    public int get_id() {
        return _id;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
    public void setCountCalories(int countCalories) {
        this.countCalories = countCalories;
    }

    public void setCountDistance(int countDistance) {
        this.countDistance = countDistance;
    }

    public void setCountDuration(int countDuration) {
        this.countDuration = countDuration;
    }

    public void setCountSteps(int countSteps) {
        this.countSteps = countSteps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSportDay(String sportDay) {
        this.sportDay = sportDay;
    }

    public void setSportDayTime(long sportDayTime) {
        this.sportDayTime = sportDayTime;
    }

    public void setSportMonth(int sportMonth) {
        this.sportMonth = sportMonth;
    }

    public void setSportYear(int sportYear) {
        this.sportYear = sportYear;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Builds the map from the per-day fields only. sportDayTime, sportYear, sportMonth and the
     * count* totals are left out. Hashtable refuses null values, so sportDay, userId and devMac
     * must be non-null or put throws NullPointerException. Objects made by the month constructor
     * have a null sportDay.
     */
    @Override
    public Map<String, Object> toMap() {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("sportDay",getSportDay());
        // Primitive values are boxed, so walkSteps 5000 is stored as the Integer 5000 under
        // "walkSteps".
        hashtable.put("walkSteps",getWalkSteps());
        hashtable.put("calories",getCalories());
        hashtable.put("distance",getDistance());
        hashtable.put("userId",getUserId());
        hashtable.put("duration",getDuration());
        hashtable.put("uploadTime",getUploadTime());
        hashtable.put("devMac",getDevMac());
        return hashtable;
    }
    /**
     * Log text covering day, steps, calories, distance and upload time. userId, devMac and
     * duration are not included.
     */
    @Override
    public String toString() {
        return "DevDaySport:{sportDay:"+getSportDay()+",walkSteps:"+getWalkSteps()+",calories:"+getCalories()+",distance:"+getDistance()+",uploadTime:"+getUploadTime()+"}";
    }
}
