/*
 * Declares the reads and writes on the DevTrain table, storing DevTrainSportTb rows and reading
 * them back per user and device within a time window.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.DevTrainSportTb;

import java.util.List;

@Dao
public interface DevTrainSportDao {

    /**
     * 新增数据
     */
    @Insert
    void insert(DevTrainSportTb... devTrainSportTbs);

    /**
     * 更新数据
     */
    @Update
    void update(DevTrainSportTb devTrainSportTb);

    /**
     * 查询记录
     *
     * @param startTime 查询时间的开始时间
     * @param endTime   查询时间的结束时间
     */
    @Query("SELECT * FROM DevTrain WHERE recordTime >= :startTime AND recordTime < :endTime AND (userId = :userId OR userId ='') AND devMac =:mac ORDER BY recordTime ASC")
    List<DevTrainSportTb> getTrainListByTime(String userId, String mac, long startTime, long endTime);

    /**
     * Returns at most one row, the one with the latest recordTime in [dayStart, dayEnd); only an
     * exact userId matches here, not an empty one.
     */
    @Query("SELECT * FROM DevTrain WHERE recordTime >= :dayStart AND recordTime < :dayEnd AND userId = :userId AND devMac =:mac ORDER BY recordTime DESC LIMIT 0,1")
    DevTrainSportTb getDayLastData(long dayStart, long dayEnd, String userId, String mac);
}
