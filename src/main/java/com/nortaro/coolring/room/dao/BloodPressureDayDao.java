/*
 * Declares Room access to per-day blood pressure summaries, stored one row per bpDay for a user
 * and device.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodPressureDayTb;

import java.util.List;

@Dao
public interface BloodPressureDayDao {
    @Insert
    long insert(BloodPressureDayTb bloodPressureDayTb);

    @Update
    int update(BloodPressureDayTb bloodPressureDayTb);

    @Query("SELECT * FROM BloodPressureDay WHERE userId = :userId AND devMac =:mac ORDER BY bpDay DESC")
    List<BloodPressureDayTb> queryBloodPressureDayAll(String userId, String mac);

    /**
     * Exact match on userId, unlike the blood oxygen day lookup, so rows saved with an empty
     * userId are not returned.
     */
    @Query("SELECT * FROM BloodPressureDay WHERE userId = :userId AND devMac =:mac AND bpDay = :bpDay")
    BloodPressureDayTb queryBloodPressureByDay(String userId, String mac, long bpDay);
}
