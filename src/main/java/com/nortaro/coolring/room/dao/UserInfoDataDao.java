/*
 * Declares Room insert, update and lookup-by-userId operations on the UserInfo table, implemented
 * by UserInfoDataDao_Impl.
 */
package com.nortaro.coolring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nortaro.coolring.room.table.UserInfoTb;

/**
 * @ClassName UserInfoDataDao
 * @Description 用户信息
 */

@Dao
public interface UserInfoDataDao {

    @Insert
    long insertUserInfo(UserInfoTb userInfoTb);

    @Update
    int updateUserInfo(UserInfoTb userInfoTb);

    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT * FROM UserInfo WHERE userId = :userId")
    UserInfoTb getUserInfo(String userId);


}
