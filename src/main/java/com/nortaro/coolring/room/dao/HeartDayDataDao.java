/*
 * Declares Room access to HeartDayData rows: insert, update, and reads that also return rows whose
 * userId is the empty string, newest heartDay first.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.HeartDayDataTb;

import java.util.List;

@Dao
public interface HeartDayDataDao {
    @Update
    int update(HeartDayDataTb heartDayDataTb);

    @Insert
    long insert(HeartDayDataTb heartDayDataTb);

    @Query("SELECT * FROM HeartDayData WHERE (userId = :userId OR userId ='') ORDER BY heartDay DESC")
    List<HeartDayDataTb> queryHeartDayAll(String userId);


    /**
     * Returns null when no row matches that heartDay for the user.
     */
    @Query("SELECT * FROM HeartDayData WHERE (userId = :userId OR userId ='') AND heartDay = :heartDay ORDER BY heartDay DESC")
    HeartDayDataTb queryByHearDay(String userId, long heartDay);

}
