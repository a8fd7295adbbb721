package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.DevMixSportTb;

import java.util.List;

/**
 * Des     : 混合运动的数据库操作接口
 * Class   : GpsMixSportDao
 */
@Dao
public interface GpsMixSportDao {

    /**
     * 新建一条混合记录
     */
    @Insert
    long insertMixSport(DevMixSportTb bean);

    /**
     * 更新一条混合记录
     */
    @Update
    int updateMixSport(DevMixSportTb bean);

    /**
     * 删除一条混合记录
     */
    @Delete
    int deleteToday(DevMixSportTb bean);

    /**
     * 按开始时间和结束时间查询一条混合记录
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param userId  用户id
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId AND startTime = :startTime AND endTime = :endTime")
    DevMixSportTb queryToday(long startTime, long endTime, String userId);

    /**
     * 按运动类型和开始时间查询一条混合记录
     *
     * @param userId  用户id
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId and sportType = :sportType and startTime = :startTime")
    DevMixSportTb queryMixSport(int sportType, long startTime, String userId);
    /**
     * 查询最新一条总时间不少于60的混合记录
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId AND totalTime >= 60 ORDER BY startTime DESC LIMIT 0,1")
    DevMixSportTb queryLastMixSport(String userId);
    /**
     * 按运动类型和数据来源查询混合记录总和
     */
    @Query(value = "SELECT *,SUM(distance) AS countDistance,SUM(count) AS countStep,SUM(totalTime) AS countDuration,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = :userId AND sportType = :sportType AND dataSources = :dataSources GROUP BY sportType")
    DevMixSportTb queryMixSportByAllDistance(String userId, int sportType, int dataSources);

    /**
     * 查询所有混合记录
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId ORDER BY startTime DESC")
    List<DevMixSportTb> queryMixSportAll(String userId);

    /**
     * 查询某个时间段的混合记录
     *
     * @param startTime 查询时间的开始时间
     * @param now       查询时间的结束时间
     * @param userId  用户id
     */
    @Query("SELECT * FROM DevMixSport WHERE startTime >= :startTime AND startTime < :now AND userId = :userId ORDER BY startTime DESC")
    List<DevMixSportTb> queryMixSportList(long startTime, long now, String userId);

    /**
     * 查询混合记录的总时间、次数和总卡路里
     *
     * @param userId  用户id
     */
    @Query(value = "SELECT *,SUM(totalTime) AS countDuration,COUNT(*) AS countSport ,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = :userId ")
    DevMixSportTb queryMixSportByAllCount(String userId);

    /**
     * 分页查询混合记录
     *
     * @param userId  用户id
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId ORDER BY startTime DESC LIMIT :index,:count")
    List<DevMixSportTb> queryMixSportByPage(String userId, int index, int count);

    /**
     * 分页查询某年某月的混合记录
     */
    @Query("SELECT * FROM DevMixSport WHERE userId = :userId AND sportYear = :year AND sportMonth = :month ORDER BY startTime DESC LIMIT :index,:count")
    List<DevMixSportTb> queryMonthMixSportByPage(String userId, int year, int month, int index, int count);

    /**
     * 查询某种运动类型的混合记录总和
     *
     * @param userId  用户id
     */
    @Query(value = "SELECT *,SUM(distance) AS countDistance,SUM(count) AS countStep,SUM(totalTime) AS countDuration,SUM(calorie) AS countCalorie FROM DevMixSport WHERE userId = :userId AND sportType = :sportType GROUP BY sportType")
    DevMixSportTb queryMixSportByTypeCount(int sportType, String userId);
    /**
     * 按运动日期分组查询混合记录
     *
     * @param userId  用户id
     */
    @Query(value = "SELECT *,COUNT(*) AS countDay FROM DevMixSport WHERE userId = :userId GROUP BY sportDate ")
    List<DevMixSportTb> queryMixSportGroupBySportDate(String userId);
}
