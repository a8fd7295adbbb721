/*
 * Declares the Room access contract for AI analysis rows: insert returning the new row id, update
 * by primary key, delete by id, and one lookup by time window, user and device.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.AiAnalyzeTb;

@Dao
public interface AiAnalyzeDao {

    @Insert
    long insert(AiAnalyzeTb AiAnalyzeTb);

    @Update
    void update(AiAnalyzeTb AiAnalyzeTb);

    /**
     * The window is half-open, rows with an empty userId also match, and a single entity is
     * returned, so the earliest matching row is the one used.
     */
    @Query("SELECT * FROM AiAnalyze WHERE createTime >= :startTime AND createTime < :endTime AND (userId = :userId OR userId ='') AND devMac =:mac ORDER BY createTime ASC")
    AiAnalyzeTb queryAiAnalyzeContent(String userId, String mac, long startTime, long endTime);


    @Query("DELETE FROM AiAnalyze WHERE _id = :id")
    void deleteById(long id);
}
