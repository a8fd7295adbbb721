/*
 * Room access to daily activity rows in DevDaySport, looked up by time range or by day value, for
 * a user and a device MAC. Further queries return a week by sportDay range and a month by
 * sportYear and sportMonth. A year query returns one row per sportMonth, carrying SUM totals of
 * steps, distance, calories and duration.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.DevDaySportTb;

import java.util.List;

@Dao
public interface DevDaySportDao {

    @Insert
    void insertDayDevSport(DevDaySportTb devDaySports);

    @Update
    void updateDaySport(DevDaySportTb... devDaySports);

    /**
     * Filters on sportDayTime but sorts by sportDay, and does not restrict devMac, so rows from
     * every device of the user appear.
     */
    @Query("SELECT * FROM DevDaySport WHERE  sportDayTime >= :startDayTime AND sportDayTime <= :endDayTime AND userId = :userId ORDER BY sportDay ASC")
    List<DevDaySportTb> getDayDataList2(long startDayTime, long endDayTime, String userId);

    /**
     * GROUP BY sportDay collapses rows that share a day into one, so each day appears once even
     * when several rows exist for it.
     */
    @Query("SELECT * FROM DevDaySport WHERE sportDayTime >= :s_time AND sportDayTime <= :e_time and userId = :userId  AND devMac =:mac GROUP BY sportDay ORDER BY sportDay ASC")
    List<DevDaySportTb> getDayDataList(long s_time, long e_time, String userId, String mac);

    /**
     * Both time bounds are inclusive; returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM DevDaySport WHERE sportDayTime >= :s_time AND sportDayTime <= :e_time and userId = :userId AND devMac =:mac")
    DevDaySportTb queryDaySportByDay(long s_time, long e_time, String userId, String mac);

    /**
     * sportDay is compared as a string, so the argument must use the exact stored format.
     */
    @Query("SELECT * FROM DevDaySport WHERE sportDay = :day and userId = :userId  AND devMac =:mac")
    DevDaySportTb queryDaySportByDay(String day, String userId, String mac);

    // 查询一周
    @Query("SELECT * FROM DevDaySport WHERE sportDay >= :startDate AND sportDay <= :endDate AND userId = :userId GROUP BY sportDay ORDER BY sportDay ASC")
    List<DevDaySportTb> queryWeekDataList(String startDate, String endDate, String userId);

    // 查询一个月
    @Query("SELECT * FROM DevDaySport WHERE sportYear = :year AND sportMonth = :month AND userId = :userId GROUP BY sportDay ORDER BY sportDay ASC")
    List<DevDaySportTb> queryMonthDayDatas(int year, int month, String userId);

    // 查询一年
    @Query("SELECT * ,SUM(walkSteps) as countSteps , SUM(distance) as countDistance , SUM(calories) as countCalories , SUM(duration) as countDuration FROM DevDaySport WHERE sportYear = :year AND userId = :userId GROUP BY sportMonth ORDER BY sportDay ASC")
    List<DevDaySportTb> querySportYearForMonth(int year, String userId);
}
