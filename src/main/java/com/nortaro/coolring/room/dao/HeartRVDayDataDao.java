/*
 * Declares Room access to HeartRVDayData rows: insert, update, a per-day lookup for one device,
 * and a list of a user's days, newest first.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.HeartRVDayDataTb;

import java.util.List;

@Dao
public interface HeartRVDayDataDao {

    @Insert
    long insert(HeartRVDayDataTb heartRVDayDataTb);

    /**
     * Needs an exact userId, unlike queryHeartRVDayAll, which also returns empty-userId rows.
     */
    @Query("SELECT * FROM HeartRVDayData WHERE userId = :userId AND heartRvDay = :heartDay AND devMac =:mac ORDER BY heartRvDay DESC")
    HeartRVDayDataTb queryByHearRVDay(String userId, long heartDay, String mac);


    @Query("SELECT * FROM HeartRVDayData WHERE (userId = :userId OR userId ='') ORDER BY heartRvDay DESC")
    List<HeartRVDayDataTb> queryHeartRVDayAll(String userId);


    @Update
    int update(HeartRVDayDataTb heartRVDayDataTb);
}
