/*
 * Declares Room queries over blood-oxygen samples: a raw listing, per-day and per-hour aggregates,
 * a time-window list, single-row lookups, insert and update.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.List;

@Dao
public interface BloodOxygenDao {

    @Query("SELECT * FROM BloodOxygen ORDER BY time DESC")
    List<BloodOxygenTb> queryBloodOxygenAll();

    /**
     * Adds AVG, MIN and MAX of boValue for one boDate as boAverage, minBo and maxBo; grouping by
     * the filtered boDate yields at most one row.
     */
    @Query("SELECT *,AVG(boValue) AS boAverage ,MIN(boValue) minBo ,MAX(boValue) maxBo FROM BloodOxygen WHERE (userId = :userId OR userId ='') AND devMac =:mac AND boDate = :boDate GROUP BY boDate ORDER BY boDate DESC LIMIT 1")
    BloodOxygenTb queryBloodOxygenByCount(String userId,long boDate, String mac);
    /**
     * Half-open time window, newest sample first; an empty userId also matches.
     */
    @Query("SELECT * FROM BloodOxygen WHERE time >= :startTime AND time < :endTime AND (userId = :userId OR userId ='') AND devMac =:mac  ORDER BY time DESC")
    List<BloodOxygenTb> getBloodOxygenDayList(long startTime, long endTime, String userId,String mac);

    @Insert
    long insertBloodOxygen(BloodOxygenTb bloodOxygenTb);

    /**
     * Returns the number of rows changed, 0 when no row has the entity's primary key.
     */
    @Update
    int updateBloodOxygen(BloodOxygenTb bloodOxygenTb);

    /**
     * Requires an exact userId match; rows with an empty userId are not returned here.
     */
    @Query("SELECT * FROM BloodOxygen WHERE time = :time AND userId = :userId AND devMac =:mac ")
    BloodOxygenTb queryBloodOxygenDay(String userId, long time, String mac);

    /**
     * Filters by user only, across every device; the sample with the latest time wins.
     */
    @Query("SELECT * FROM BloodOxygen WHERE userId = :userId or userId ='' ORDER BY time DESC LIMIT 1")
    BloodOxygenTb queryLastBloodOxygenData(String userId);

    /**
     * One aggregate row per boHourTime within the day, earliest hour first.
     */
    @Query("SELECT *,AVG(boValue) AS boAverage ,MIN(boValue) minBo ,MAX(boValue) maxBo FROM BloodOxygen WHERE (userId = :userId OR userId ='') AND devMac =:mac AND boDate = :boDate GROUP BY boHourTime ORDER BY boHourTime ASC")
    List<BloodOxygenTb> getBoByHourCount(String userId, long boDate, String mac);
}
