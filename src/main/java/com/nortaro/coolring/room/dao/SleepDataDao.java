/*
 * Declares the Room queries for raw sleep records in SleepData and for daily sleep summaries in
 * SleepDayData; Room supplies the implementation. Every query matches the caller's userId or rows
 * whose userId is empty, so records without a user show up for everyone.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.util.List;

@Dao
public interface SleepDataDao {

    /**
     * Returns the new row id; under Room's default conflict strategy, a constraint clash aborts
     * and throws.
     */
    @Insert
    long insertSleep(SleepDataTb bean);

    /**
     * Matches the row by primary key and returns how many rows changed, 0 if none matched.
     */
    @Update
    int updateSleep(SleepDataTb bean);

    /**
     * Picks the single most recent record by endTime across all devices, or null when there is
     * none.
     */
    @Query("SELECT * FROM SleepData WHERE (userId = :userId OR userId ='') ORDER BY endTime DESC Limit 1")
    SleepDataTb queryLastSleepDetail(String userId);

    /**
     * Picks the latest record ending at or before endTime, so a cutoff equal to a record's endTime
     * still includes that record.
     */
    @Query("SELECT * FROM SleepData WHERE (userId = :userId OR userId ='') AND endTime <= :endTime ORDER BY endTime DESC Limit 1")
    SleepDataTb queryLastSleepDetail2(long endTime,String userId);

    @Query("SELECT * FROM SleepData WHERE userId = :userId OR userId ='' ORDER BY startTime DESC")
    List<SleepDataTb> querySleepDataAll(String userId);

    /**
     * sleepDay is only a lower bound, so every day from sleepDay onward is returned, earliest end
     * first.
     */
    @Query("SELECT * FROM SleepData WHERE (userId = :userId OR userId ='') AND sleepDay >= :sleepDay AND devMac =:mac ORDER BY endTime ASC")
    List<SleepDataTb> querySleepByDay(long sleepDay, String userId, String mac);

    @Insert
    long insertSleepDay(SleepDayDataTb bean);

    @Update
    int updateSleepDay(SleepDayDataTb bean);

    @Query("SELECT * FROM SleepDayData WHERE (userId = :userId OR userId ='') AND devMac =:mac ORDER BY startTime DESC")
    List<SleepDayDataTb> querySleepDayAll(String userId, String mac);

    /**
     * The two overloads named quryBySleepDay differ by parameter order: this (String, String,
     * long) one reads SleepDayData by exact day.
     */
    @Query("SELECT * FROM SleepDayData WHERE sleepDay = :sleepDay AND (userId = :userId OR userId ='') AND devMac =:mac")
    SleepDayDataTb quryBySleepDay(String userId,String mac,long sleepDay);

    /**
     * This (long, String, String) overload reads SleepData rather than SleepDayData, matching an
     * exact endTime.
     */
    @Query("SELECT * from SleepData where endTime = :endTime and (userId = :userId OR userId ='') AND devMac =:mac")
    SleepDataTb quryBySleepDay(long endTime,String userId,String mac);

    /**
     * GROUP BY sleepDay with SELECT * returns one row per day; when a day has several rows, SQLite
     * takes the remaining columns from one of them.
     */
    @Query("SELECT * FROM SleepDayData WHERE sleepYear = :year AND sleepMonth = :month AND (userId = :userId OR userId ='') AND devMac =:mac GROUP BY sleepDay ORDER BY sleepDay ASC")
    List<SleepDayDataTb> queryByMonthDayList(int year, int month, String userId, String mac);

    /**
     * Uses a half-open window: a record whose endTime equals startTime is included, one whose
     * endTime equals endTime is not, so adjacent windows never share a record.
     */
    @Query("SELECT * FROM SleepData WHERE (userId = :userId OR userId ='') AND devMac =:mac AND endTime >= :startTime AND endTime < :endTime ORDER BY endTime ASC")
    List<SleepDataTb> getSleepDayList(long startTime,long endTime,String userId,String mac);

    /**
     * 统计每天的睡眠
     */
    @Query("SELECT * FROM SleepDayData WHERE (userId = :userId OR userId ='')  AND devMac =:mac AND sleepDay >= :startDay AND sleepDay <= :endDay GROUP BY sleepDay ORDER BY sleepDay ASC")
    List<SleepDayDataTb> getSleepWeekList(String userId, String mac, long startDay, long endDay);

    /**
     * 根据年份分组统计 包月
     */
    @Query("SELECT * ,SUM(sleepTime) AS countSleepTime , SUM(deepTime) AS countDeepTime , SUM(lightTime) AS countLightTime , SUM(wakeupTime) AS countWakeupTime , SUM(movementTimes) AS countMovementTimes , SUM(revivetimes) AS countRevivetimes FROM SleepDayData WHERE sleepYear = :sleepYear AND (userId = :userId OR userId ='') GROUP BY sleepMonth ORDER BY sleepMonth ASC" )
    List<SleepDayDataTb> querySleepYearForMonth(int sleepYear, String userId);
}
