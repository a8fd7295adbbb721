/*
 * Declares the reads and the insert for the GpsStepInfoPoint table. Every query filters by userId,
 * and all but queryAll also filter by an inclusive time range and a type.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import java.util.List;

@Dao
public interface GpsStepInfoPointDao {

    //查询用户全部记录
    @Query("SELECT * FROM GpsStepInfoPoint WHERE userId = :userId ORDER BY time DESC")
    List<GpsStepInfoPointTb> queryAll(String userId);

    @Query("SELECT * FROM GpsStepInfoPoint WHERE userId = :userId and time >= :startTime and time <= :endTime and type = :type order by time ASC")
    List<GpsStepInfoPointTb> queryDataList(long startTime, long endTime, int type, String userId);

    /**
     * DESC with LIMIT 0,1 yields a list holding at most the single latest row in range, or an
     * empty list.
     */
    @Query("SELECT * FROM GpsStepInfoPoint WHERE userId = :userId and time >= :startTime and time <= :endTime and type = :type order by time DESC  LIMIT 0,1")
    List<GpsStepInfoPointTb> queryDataLimit(long startTime, long endTime, int type, String userId);

    @Insert
    void insert(List<GpsStepInfoPointTb> userListDeviceInfoTbs);


    /**
     * Keeps only rows whose reserveInt_2 is nonzero and lies between startDistance and endDistance
     * inclusive, newest first.
     */
    @Query("SELECT * FROM GpsStepInfoPoint WHERE userId = :userId and time >= :startTime and time <= :endTime and reserveInt_2 !=0 and reserveInt_2 >= :startDistance and reserveInt_2 <= :endDistance and type = :type order by time DESC")
    List<GpsStepInfoPointTb> queryData(long startTime, long endTime, int startDistance, int endDistance, int type, String userId);
}
