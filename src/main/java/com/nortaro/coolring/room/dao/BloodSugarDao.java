/*
 * Declares Room queries over the BloodSugar table, each filtered by userId, for saving and
 * updating readings and for fetching them by exact time, by time range or by recency.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.List;

@Dao
public interface BloodSugarDao {

    @Insert
    long insertBloodSugar(final BloodSugarTb bloodSugarTb);

    @Query("SELECT * FROM BloodSugar WHERE bsTime >= :startTime AND bsTime <= :endTime AND userId = :userId ORDER BY bsTime DESC")
    List<BloodSugarTb> queryBloodSugarDay(long startTime, long endTime, String userId);

    /**
     * Matches bsTime exactly and returns null when no reading has that time; here the time
     * argument comes before userId.
     */
    @Query("SELECT * FROM BloodSugar WHERE userId = :userId  and bsTime = :time")
    BloodSugarTb queryBloodSugar(long time, String userId);

    /**
     * The range here is half-open, with startTime included and endTime excluded. MIN, MAX and AVG
     * fold the range into one row whose aggregate columns are named minBsValue, maxBsValue and
     * avgBsValue.
     */
    @Query("SELECT *,MIN(bsValue) AS minBsValue ,MAX(bsValue) AS maxBsValue,AVG(bsValue) AS avgBsValue  FROM BloodSugar WHERE userId = :userId  AND bsTime >= :startTime AND bsTime < :endTime ")
    BloodSugarTb queryBloodSugarByCount(String userId, long startTime, long endTime);

    /**
     * Picks the latest row by insertion order (_id), not by reading time.
     */
    @Query("SELECT * FROM BloodSugar WHERE userId = :userId  ORDER BY _id DESC LIMIT 1")
    BloodSugarTb queryLastBsData(String userId);

    @Query("SELECT * FROM BloodSugar WHERE userId = :userId  AND bsTime >= :startTime AND bsTime <= :endTime ORDER BY bsTime DESC LIMIT 1")
    BloodSugarTb queryLastBsData(String userId, long startTime, long endTime);

    @Query("SELECT * FROM BloodSugar WHERE userId = :userId  ORDER BY bsTime DESC")
    List<BloodSugarTb> queryBloodSugarAll(String userId);

    /**
     * Unlike the other overloads of this name, it returns up to two rows, newest bsTime first, and
     * takes the time bounds ahead of userId.
     */
    @Query("SELECT * FROM BloodSugar WHERE bsTime >= :startTime AND bsTime <= :endTime AND userId = :userId  ORDER BY bsTime DESC LIMIT 2")
    List<BloodSugarTb> queryLastBsData(long startTime, long endTime, String userId);

    @Update
    int updateBloodSugar(BloodSugarTb bloodSugarTb);
}
