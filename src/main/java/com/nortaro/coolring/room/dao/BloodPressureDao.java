/*
 * Declares Room access to individual blood pressure readings in the BloodPressure table. Every
 * query filters on both userId and devMac. Most queries also narrow by bpTime, either to an exact
 * time or a time range.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.List;

@Dao
public interface BloodPressureDao {
    @Insert
    long insertBloodPressure(BloodPressureTb bloodPressureTb);

    @Update
    int updateBloodPressure(BloodPressureTb bloodPressureTb);

    /**
     * Adds MIN/MAX/AVG of diastolic and systolic pressure over readings with bpTime in [startTime,
     * endTime). The end is excluded here, while the other range queries include endTime.
     */
    @Query("SELECT *,MIN(diastolicPressure) AS minDiastolicPressure ,MAX(diastolicPressure) AS maxDiastolicPressure,AVG(diastolicPressure) AS avgDiastolicPressure,MIN(systolicPressure) AS minSystolicPressure ,MAX(systolicPressure) AS maxSystolicPressure,AVG(systolicPressure) AS avgSystolicPressure  FROM BloodPressure WHERE userId = :userId AND devMac =:mac AND bpTime >= :startTime AND bpTime < :endTime ")
    BloodPressureTb queryBloodPressureByCount(String userId,String mac,long startTime,long endTime);

    @Query("SELECT * FROM BloodPressure WHERE userId = :userId AND devMac =:mac and bpTime = :time")
    BloodPressureTb queryBloodPressure(long time,String userId,String mac);

    @Query("SELECT * FROM BloodPressure WHERE bpTime >= :startTime AND bpTime <= :endTime AND userId = :userId AND devMac =:mac ORDER BY bpTime DESC")
    List<BloodPressureTb> queryBloodPressureDay(long startTime,long endTime,String userId,String mac);

    @Query("SELECT * FROM BloodPressure WHERE userId = :userId AND devMac =:mac ORDER BY bpTime DESC")
    List<BloodPressureTb> queryBloodPressureAll(String userId,String mac);

    /**
     * "Last" here means highest _id, the most recently inserted row, not the latest bpTime.
     */
    @Query("SELECT * FROM BloodPressure WHERE userId = :userId AND devMac =:mac ORDER BY _id DESC LIMIT 1")
    BloodPressureTb queryLastBpData(String userId,String mac);

    /**
     * Latest reading by bpTime within the inclusive range, or null if none.
     */
    @Query("SELECT * FROM BloodPressure WHERE userId = :userId AND devMac =:mac AND bpTime >= :startTime AND bpTime <= :endTime ORDER BY bpTime DESC LIMIT 1")
    BloodPressureTb queryLastBpData(String userId,String mac,long startTime,long endTime);

    /**
     * Returns at most two readings, newest bpTime first. Fewer rows come back when the range holds
     * fewer.
     */
    @Query("SELECT * FROM BloodPressure WHERE bpTime >= :startTime AND bpTime <= :endTime AND userId = :userId AND devMac =:mac ORDER BY bpTime DESC LIMIT 2")
    List<BloodPressureTb> queryLastBpData(long startTime,long endTime,String userId,String mac);
}
