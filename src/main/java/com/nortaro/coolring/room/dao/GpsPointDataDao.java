/*
 * Room DAO for stored GPS points, with each query filtered by userId.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.GpsPointTb;

import java.util.List;

@Dao
public interface GpsPointDataDao {
    @Insert
    void insert(GpsPointTb pointTb);

    @Insert
    void insertList(List<GpsPointTb> points);

    /**
     * Returns the newest point first, ordered by curTime.
     */
    @Query("SELECT * FROM GpsPoint WHERE userId = :userId ORDER BY curTime DESC")
    List<GpsPointTb> queryGpsPointAll(String userId);

    /**
     * Half-open range: a point at endTime belongs to the next window, e.g. [0,60) and [60,120)
     * share nothing. Results come oldest first.
     */
    @Query("SELECT * FROM GpsPoint WHERE curTime >= :startTime AND curTime < :endTime AND userId = :userId ORDER BY curTime ASC")
    List<GpsPointTb> queryGpsPoints(long startTime, long endTime, String userId);

    /**
     * Latitude and longitude use exact double equality, and Room returns null when no row matches.
     */
    @Query("SELECT * FROM GpsPoint WHERE userId = :userId AND curTime = :time AND latitude = :latitude AND longitude = :longitude")
    GpsPointTb queryGpsPointByTimeAndLocation(String userId, long time, double latitude, double longitude);

    @Update
    int update(GpsPointTb pointTb);
}
