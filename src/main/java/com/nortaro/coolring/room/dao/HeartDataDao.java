/*
 * Declares Room access to HeartData rows: single-row insert and update, lookups by exact start
 * time, time-window lists and a per-window summary. Most reads match a device by devMac and treat
 * rows whose userId is empty as belonging to any user.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.HeartDataTb;

import java.util.List;

@Dao
public interface HeartDataDao {

    /**
     * Returns the row id Room reports for the newly inserted row.
     */
    @Insert
    long insertHeart(HeartDataTb heartDataTb);

    @Update
    void updateHeart(HeartDataTb heartDataTb);

    /**
     * Matches startTime, userId and devMac exactly and does not accept empty userId rows; yields
     * null when no row matches.
     */
    @Query("SELECT * FROM HeartData WHERE startTime = :startTime AND userId = :userId AND devMac = :devMac")
    HeartDataTb getHeartByStartTime(long startTime, String userId, String devMac);

    /**
     * Window includes startTime and excludes endTime; the overloads below include endTime.
     */
    @Query("SELECT * FROM HeartData WHERE (userId = :userId OR userId ='') AND devMac = :devMac AND startTime >= :startTime AND startTime < :endTime ORDER BY startTime ASC")
    List<HeartDataTb> getHeartDataList(String userId, String devMac, long startTime, long endTime);

    @Query("SELECT * FROM HeartData WHERE (userId = :userId OR userId ='') AND devMac = :devMac AND startTime >= :startTime AND startTime <= :endTime AND type = :type ORDER BY startTime ASC")
    List<HeartDataTb> getHeartDataList(String userId, String devMac, long startTime, long endTime, int type);

    /**
     * Keeps rows whose type equals either of the two given values.
     */
    @Query("SELECT * FROM HeartData WHERE (userId = :userId OR userId ='') AND startTime >= :startTime AND startTime <= :endTime AND devMac = :devMac AND (type = :AUTO_HEART OR type = :REAL_HEART) ORDER BY startTime ASC")
    List<HeartDataTb> getHeartDataList(String userId, String devMac, long startTime, long endTime, int AUTO_HEART, int REAL_HEART);

    /**
     * Returns one row whose minHeart, maxHeart, avgHeart and count columns summarise heartNumber
     * over the window, with endTime holding the latest startTime.
     */
    @Query("SELECT *,MIN(heartNumber) AS minHeart, MAX(heartNumber) AS maxHeart , AVG(heartNumber) AS avgHeart ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartData WHERE startTime >= :startTime AND startTime < :endTime AND devMac = :devMac AND (userId = :userId OR userId ='')")
    HeartDataTb getHeartByDayCount(String userId, String devMac, long startTime, long endTime);

    @Query("SELECT * FROM HeartData WHERE (userId = :userId OR userId ='') AND devMac = :devMac ORDER BY startTime DESC")
    List<HeartDataTb> queryHeartAll(String userId, String devMac);

    @Query("SELECT * FROM HeartData WHERE (userId = :userId OR userId ='') AND devMac = :devMac ORDER BY startTime DESC LIMIT 1")
    HeartDataTb getHeartLastData(String userId, String devMac);
}
