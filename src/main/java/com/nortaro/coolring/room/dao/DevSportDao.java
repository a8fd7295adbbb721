/*
 * Room queries over per-session DevSport rows and, in one case, the daily DevDaySport table,
 * filtered by user, device MAC and start time.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevSportTb;

import java.util.List;

@Dao
public interface DevSportDao {

    @Insert
    void insertDevSport(DevSportTb... devSports);

    @Update
    void updateDevSport(DevSportTb unique);

    /**
     * Uses the half-open range [startTime, endTime); rows whose userId is the empty string are
     * returned along with the user's own.
     */
    @Query("SELECT * FROM DevSport WHERE startTime >= :startTime AND startTime < :endTime AND (userId = :userId OR userId ='') AND devMac =:mac ORDER BY startTime ASC")
    List<DevSportTb> getDayDetailList(String userId, String mac, long startTime, long endTime);

    /**
     * Reads the daily table rather than DevSport and returns DevDaySportTb rows newest first;
     * SQLite table names ignore case, so devdaysport refers to DevDaySport.
     */
    @Query("SELECT * FROM devdaysport WHERE (userId = :userId OR userId ='') AND devMac =:mac ORDER BY sportDayTime DESC")
    List<DevDaySportTb> querySportDayAll(String userId, String mac);

    /**
     * Matches on startTime and userId only, with no devMac filter; returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM DevSport WHERE startTime = :time AND userId = :userId")
    DevSportTb getDevSport(long time,String userId);
    @Query("SELECT * FROM DevSport WHERE startTime = :startTime AND userId = :userId  AND devMac =:mac ORDER BY startTime ASC")
    DevSportTb queryDevSportByStartTime(long startTime, String userId, String mac);

    @Query("SELECT * FROM DevSport WHERE (userId = :userId OR userId ='') ORDER BY startTime DESC")
    List<DevSportTb> querySportDetailAll(String userId);

    /**
     * LIMIT 0,1 means offset 0 and one row, so with DESC ordering this returns the session with
     * the latest start inside [dayStart, dayEnd), or null.
     */
    @Query("SELECT * FROM DevSport WHERE startTime >= :dayStart AND startTime < :dayEnd AND userId = :userId AND devMac =:mac ORDER BY startTime DESC LIMIT 0,1")
    DevSportTb getDayLastDevSport(long dayStart, long dayEnd, String userId, String mac);
}
