/*
 * Declares the Room queries over temperature readings in TemperatureData, filtered by device MAC
 * address and by measureTime or measureDay; Room supplies the implementation. Most queries accept
 * rows with an empty userId alongside the caller's, while queryAll and queryForTime ignore userId.
 * Several queries compute averages and extremes in SQL and return them through the entity or as a
 * float.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.TemperatureDataTb;

import java.util.List;

@Dao
public interface TemperatureDao {

    /**
     * Returns the new row id; under Room's default conflict strategy, a constraint clash aborts
     * and throws.
     */
    @Insert
    long insert(TemperatureDataTb bean);

    @Update
    int update(TemperatureDataTb bean);

    /**
     * Deletes the row with the entity's primary key and returns how many rows were removed, 0 if
     * none matched.
     */
    @Delete
    int delete(TemperatureDataTb bean);

    @Query("SELECT * FROM TemperatureData WHERE (userId = :userId OR userId ='') AND devMac = :devMac ORDER BY measureTime DESC")
    List<TemperatureDataTb> queryByDataAll(String userId,String devMac);

    /**
     * Filters only by device, so readings from every user are returned, newest first.
     */
    @Query("SELECT * FROM TemperatureData WHERE devMac = :devMac ORDER BY measureTime DESC")
    List<TemperatureDataTb> queryAll(String devMac);

    @Query("SELECT * FROM TemperatureData WHERE (userId = :userId OR userId ='') AND measureDay = :measureDay AND devMac = :devMac ORDER BY measureTime DESC")
    List<TemperatureDataTb> queryTempByDay(String userId, long measureDay ,String devMac);

    /**
     * Returns the newest reading for the user and device, or null when there is none.
     */
    @Query("SELECT * FROM TemperatureData WHERE (userId = :userId OR userId ='') AND devMac = :devMac ORDER BY measureTime DESC LIMIT 1" )
    TemperatureDataTb queryLastTemp(String userId,String devMac);

    /**
     * measureDay is matched exactly, so GROUP BY yields at most one row, holding the day's
     * averages and extremes of tempValue and fahrenheitValue under the aliases; the plain columns
     * come from one row of that day.
     */
    @Query("SELECT *,AVG(tempValue) AS tempAverage ,AVG(fahrenheitValue) AS fahrenheitAverage ," +
            "MIN(tempValue) AS minTempValue ,MAX(tempValue) AS maxTempValue ," +
            "MIN(fahrenheitValue) AS minFahrenheitValue ,MAX(fahrenheitValue) AS maxFahrenheitValue FROM TemperatureData WHERE (userId = :userId OR userId ='') " +
            "AND measureDay = :measureDay AND devMac = :devMac GROUP BY measureDay" )
    TemperatureDataTb queryTempGroupByDay(String userId, long measureDay ,String devMac);

    /**
     * Without GROUP BY, the aggregates fold all matches into one row, and the range is inclusive
     * at both ends, unlike queryByDayList. MIN and MAX of measureTime are returned under the
     * aliases measureTime and endTime.
     */
    @Query("SELECT *,MIN(tempValue) AS minTempValue, MAX(tempValue) AS maxTempValue , AVG(tempValue) AS tempAverage ," +
            "COUNT(*) AS count ,MIN(measureTime) AS measureTime ,MAX(measureTime) AS endTime FROM TemperatureData WHERE measureTime >= :startTime AND measureTime <= :endTime AND (userId = :userId OR userId ='') AND devMac = :devMac " )
    TemperatureDataTb getTempByDayCount(String userId, long startTime, long endTime ,String devMac);

    /**
     * Uses a half-open window, startTime included and endTime excluded, oldest first, so
     * consecutive windows never repeat a reading.
     */
    @Query("SELECT * FROM TemperatureData WHERE (userId = :userId OR userId ='') AND measureTime >= :startTime AND measureTime < :endTime AND devMac = :devMac ORDER BY measureTime ASC")
    List<TemperatureDataTb> queryByDayList(String userId, long startTime, long endTime,String devMac);

    @Query("SELECT * FROM TemperatureData WHERE measureTime = :startTime AND (userId = :userId OR userId ='') AND devMac = :devMac ")
    TemperatureDataTb getTempByStartTime(long startTime, String userId,String devMac);

    /**
     * Matches by exact time, data source and device, with no userId condition.
     */
    @Query("SELECT * FROM TemperatureData WHERE measureTime = :measureTime AND dataSource = :dataSource AND devMac = :devMac ")
    TemperatureDataTb queryForTime(long measureTime, int dataSource,String devMac);

    /**
     * Uses the same half-open window as queryByDayList; over no matching rows, AVG yields SQL
     * NULL.
     */
    @Query("SELECT AVG(tempValue) AS tempAverage  FROM TemperatureData WHERE (userId = :userId OR userId ='') AND measureTime >= :startTime AND measureTime < :endTime AND devMac = :devMac")
    float getTempAverage(String userId,long startTime,long endTime,String devMac);

    /**
     * Works like getTempAverage but averages fahrenheitValue over the same half-open window.
     */
    @Query("SELECT AVG(fahrenheitValue) AS fahrenheitAverage  FROM TemperatureData WHERE (userId = :userId OR userId ='') AND measureTime >= :startTime AND measureTime < :endTime AND devMac = :devMac ")
    float getFahrenheitAverage(String userId,long startTime,long endTime,String devMac);
}
