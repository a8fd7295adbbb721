/*
 * Declares the Room queries over HeartRvData rows: single inserts and updates, and time-window
 * lists filtered by user, device MAC and type or by positive readings. Aggregate queries fold a
 * window into one HeartRVDataTb that carries min, max, average and count columns. Every query
 * except getHeartRVByStartTime also matches rows whose userId is the empty string.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.HeartRVDataTb;

import java.util.List;

@Dao
public interface HeartRVDataDao {

    /**
     * Returns nothing, so callers cannot tell whether any row matched the entity's key.
     */
    @Update
    void updateHeart(HeartRVDataTb heartData);

    @Insert
    long insertHeart(HeartRVDataTb heartData);


    /**
     * Both ends of the window are inclusive here, unlike the half-open windows used by the queries
     * further down.
     */
    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND startTime >= :startTime AND startTime <= :endTime AND type = :type ORDER BY startTime ASC")
    List<HeartRVDataTb> getHeartRVDataList(String userId, long startTime, long endTime,int type);


    /**
     * Matches either of the two type values; the parameters bind by name, so their order in the
     * signature does not matter to the SQL.
     */
    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND startTime >= :startTime AND startTime <= :endTime AND (type = :AUTO_HEART OR type = :REAL_HEART) ORDER BY startTime ASC")
    List<HeartRVDataTb> getHeartRVDataList(String userId, long startTime, long endTime, int REAL_HEART, int AUTO_HEART);


    /**
     * Needs an exact userId and MAC, with no fallback to empty-userId rows; returns null when
     * nothing matches.
     */
    @Query("SELECT * FROM HeartRvData WHERE startTime = :startTime AND userId = :userId AND devMac =:mac")
    HeartRVDataTb getHeartRVByStartTime(long startTime, String userId, String mac);

    /**
     * Returns the latest row by startTime for this user and device, or null when there is none.
     */
    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND devMac =:mac ORDER BY startTime DESC LIMIT 1")
    HeartRVDataTb getHeartRVLastData(String userId, String mac);


    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND devMac =:mac AND startTime >= :startTime AND startTime < :endTime AND heartRvRomNumber >0  ORDER BY startTime ASC")
    List<HeartRVDataTb> getHeartVDataList(String userId, String mac, long startTime, long endTime);


    /**
     * An aggregate without GROUP BY yields one row even when nothing matches, with count 0. Only
     * rows with heartRvNumber above 0 enter the min, max and average. The window is startTime >=
     * start and < end, so consecutive days do not overlap.
     */
    @Query("SELECT *,MIN(heartRvNumber) AS minHeartRv, MAX(heartRvNumber) AS maxHeartRv , AVG(heartRvNumber) AS avgHeartRv ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= :startTime AND startTime < :endTime AND (userId = :userId OR userId ='') AND heartRvNumber>0 AND devMac =:mac")
    HeartRVDataTb getHeartRvByDayCount(String userId, long startTime, long endTime, String mac);


    /**
     * Same aggregate without the heartRvNumber > 0 filter, so zero readings lower the minimum and
     * the average and add to the count.
     */
    @Query("SELECT *,MIN(heartRvNumber) AS minHeartRv, MAX(heartRvNumber) AS maxHeartRv , AVG(heartRvNumber) AS avgHeartRv ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= :startTime AND startTime < :endTime AND (userId = :userId OR userId ='') AND devMac =:mac")
    HeartRVDataTb getHeartRv30DayCount(String userId, String mac, long startTime, long endTime);


    /**
     * Aggregates pressureNumber instead, skipping rows whose pressure is 0 or below.
     */
    @Query("SELECT *,MIN(pressureNumber) AS minPressure, MAX(pressureNumber) AS maxPressure , AVG(pressureNumber) AS avgPressure ,COUNT(*) AS count ,MIN(startTime) AS startTime ,MAX(startTime) AS endTime FROM HeartRvData WHERE startTime >= :startTime AND startTime < :endTime AND (userId = :userId OR userId ='') AND pressureNumber>0  AND devMac =:mac")
    HeartRVDataTb getPressureByDayCount(String userId, String mac, long startTime, long endTime);

    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND devMac =:mac ORDER BY startTime DESC")
    List<HeartRVDataTb> queryHeartRVAll(String userId, String mac);


    /**
     * Lists only rows with a positive pressure reading, oldest first.
     */
    @Query("SELECT * FROM HeartRvData WHERE (userId = :userId OR userId ='') AND devMac =:mac AND startTime >= :startTime AND startTime < :endTime AND pressureNumber >0  ORDER BY startTime ASC")
    List<HeartRVDataTb> getPreDataList(String userId, String mac, long startTime, long endTime);
}
