/*
 * Declares Room access to daily blood-oxygen records: list all by boDay descending, insert,
 * update, and look up one day by device and user.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodOxygenDayTb;

import java.util.List;

@Dao
public interface BloodOxygenDayDao {

    @Query("SELECT * FROM BloodOxygenDay ORDER BY boDay DESC")
    List<BloodOxygenDayTb> queryBloodOxygenDayAll();

    @Insert
    long insert(BloodOxygenDayTb bloodOxygenDayTb);

    @Update
    int update(BloodOxygenDayTb bloodOxygenDayTb);

    /**
     * Either an exact userId or an empty userId qualifies; the mac must match exactly.
     */
    @Query("SELECT * FROM BloodOxygenDay WHERE boDay = :boDay AND (userId = :userId OR userId ='') AND devMac =:mac ")
    BloodOxygenDayTb queryByDay(String userId, long boDay, String mac);
}
