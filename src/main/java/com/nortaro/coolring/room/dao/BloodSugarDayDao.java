/*
 * Room queries for per-day blood-sugar rows in the BloodSugarDay table, keyed by userId and the
 * bsDay value.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodSugarDayTb;

import java.util.List;

@Dao
public interface BloodSugarDayDao {

    @Insert
    long insert(BloodSugarDayTb bloodSugarDayTb);

    @Update
    int update(BloodSugarDayTb bloodOutRangeTb);

    @Query("SELECT * FROM BloodSugarDay WHERE userId = :userId  ORDER BY bsDay DESC")
    List<BloodSugarDayTb> queryBloodSugarDayAll(String userId);

    /**
     * Both day bounds are inclusive; GROUP BY bsDay gives each day a single row, listed with the
     * oldest day first.
     */
    @Query("SELECT * FROM BloodSugarDay WHERE userId = :userId  AND bsDay >= :startDay AND bsDay <= :endDay GROUP BY bsDay ORDER BY bsDay ASC")
    List<BloodSugarDayTb> getBloodSugarByDay(String userId, long startDay, long endDay);

    /**
     * Matches bsDay exactly; returns null when no row exists for that day.
     */
    @Query("SELECT * FROM BloodSugarDay WHERE userId = :userId AND bsDay = :bsDay")
    BloodSugarDayTb queryBloodSugarByDay(String userId, long bsDay);
}
