/*
 * Declares the Room queries on the TemperatureDayData table, each limited to one device by devMac;
 * the range and list queries also accept rows whose userId is empty.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.TemperatureDayDataTb;

import java.util.List;

@Dao
public interface TemperatureDayDao {


    @Insert
    long insert(TemperatureDayDataTb temperatureDayData);

    @Update
    int update(TemperatureDayDataTb temperatureDayData);

    /**
     * Exact match on user, day and device, returning null when no row matches.
     */
    @Query("SELECT * FROM TemperatureDayData WHERE userId = :userId AND measureDay == :measureDay AND devMac = :devMac ")
    TemperatureDayDataTb queryByDay(String userId, long measureDay, String devMac);

    @Query("SELECT * FROM TemperatureDayData WHERE (userId = :userId OR userId ='') AND devMac = :devMac ORDER BY measureDay DESC")
    List<TemperatureDayDataTb> queryTempDayAll(String userId, String devMac);

    /**
     * The range is half-open, so windows such as [0,10) and [10,20) never return the same day
     * twice.
     */
    @Query("SELECT * FROM TemperatureDayData WHERE (userId = :userId OR userId ='') AND measureDay >= :startTime AND measureDay < :endTime AND devMac = :devMac ORDER BY measureDay DESC")
    List<TemperatureDayDataTb> getTempByDayCount(String userId, long startTime, long endTime, String devMac);

    /**
     * GROUP BY measureDay keeps at most one row per day, oldest first.
     */
    @Query("SELECT * FROM TemperatureDayData WHERE tempYear = :year AND tempMonth = :month AND (userId = :userId OR userId ='') AND devMac = :devMac GROUP BY measureDay ORDER BY measureDay ASC")
    List<TemperatureDayDataTb> queryByMonthDayList(int year, int month, String userId, String devMac);

}
