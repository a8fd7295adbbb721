/*
 * Keeps one locally stored user-profile row per user id, upserting it from either a UserInfo bean
 * or a UserInfoTb entity and reading it back. Each handleUserinfo overload looks up the row by the
 * user id as a String, copies the same set of profile fields onto it, and then updates it or
 * inserts a new one. getUserInfo never returns null: when no row exists it returns a new
 * UserInfoTb that is not saved.
 */
package com.nortaro.coolring.room.manager;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.UserInfoDataDao;
import com.nortaro.coolring.room.table.UserInfoTb;

public class UserInfoDataManager {

    private MyDatabase database = MyDatabase.getInstance(MyApplication.getInstance());
    /**
     * The DAO is bound to the shared database once per manager instance.
     */
    private UserInfoDataDao userInfoDataDao = database.getUserInfoDao();

    /**
     * 处理用户信息数据，如果不存在这个用户信息，则插入；
     * 存在，则更新
     *
     * @param data
     */
    public void handleUserinfo(UserInfo data) {
        // The bean's user id is turned into a String by concatenating "" (a numeric 42 becomes
        // "42"), which is the key type the DAO lookup takes.
        UserInfoTb dataDb = userInfoDataDao.getUserInfo(data.getUserId() + "");
        if (dataDb != null) {
            dataDb.setUserType(data.getUserType());
            // Setting the user id again to the key it was found by leaves the row's key unchanged.
            dataDb.setUserId(data.getUserId() + "");
            dataDb.setToken(data.getToken());
            dataDb.setNickName(data.getNickName());
            dataDb.setEmail(data.getEmail());
            dataDb.setHeadIcon(data.getHeadIcon());
            dataDb.setSex(data.getSex());
            dataDb.setBirthYear(data.getBirthYear());
            dataDb.setHeight(data.getHeight());
            dataDb.setWeight(data.getWeight());
            // The bean's phone number is stored in the reserve_1 field; the UserInfoTb overload
            // copies reserve_1 directly, so both paths fill the same field.
            dataDb.setReserve_1(data.getPhone());
            userInfoDataDao.updateUserInfo(dataDb);
        } else {
            UserInfoTb dataDbCreate = new UserInfoTb();
            dataDbCreate.setUserType(data.getUserType());
            dataDbCreate.setUserId(data.getUserId() + "");
            dataDbCreate.setToken(data.getToken());
            dataDbCreate.setNickName(data.getNickName());
            dataDbCreate.setEmail(data.getEmail());
            dataDbCreate.setHeadIcon(data.getHeadIcon());
            dataDbCreate.setSex(data.getSex());
            dataDbCreate.setBirthYear(data.getBirthYear());
            dataDbCreate.setHeight(data.getHeight());
            dataDbCreate.setWeight(data.getWeight());
            dataDbCreate.setReserve_1(data.getPhone());
            // This field list mirrors the update branch; a field added to one branch needs adding
            // to the other, or the two paths will store different profiles.
            userInfoDataDao.insertUserInfo(dataDbCreate);
        }
    }

    /**
     * 处理用户信息数据，如果不存在这个用户信息，则插入；
     * 存在，则更新
     *
     * @param data
     */
    public void handleUserinfo(UserInfoTb data) {
        // The entity's user id is already a String and is used as the lookup key directly.
        UserInfoTb dataDb = userInfoDataDao.getUserInfo(data.getUserId());
        if (dataDb != null) {
            dataDb.setUserType(data.getUserType());
            dataDb.setUserId(data.getUserId());
            dataDb.setToken(data.getToken());
            dataDb.setNickName(data.getNickName());
            dataDb.setEmail(data.getEmail());
            dataDb.setHeadIcon(data.getHeadIcon());
            dataDb.setSex(data.getSex());
            dataDb.setBirthYear(data.getBirthYear());
            dataDb.setHeight(data.getHeight());
            dataDb.setWeight(data.getWeight());
            dataDb.setReserve_1(data.getReserve_1());
            userInfoDataDao.updateUserInfo(dataDb);
        } else {
            UserInfoTb dataDbCreate = new UserInfoTb();
            dataDbCreate.setUserType(data.getUserType());
            // Concatenating "" leaves a non-null String id unchanged, so a new row gets the same
            // key the lookup above used.
            dataDbCreate.setUserId(data.getUserId() + "");
            dataDbCreate.setToken(data.getToken());
            dataDbCreate.setNickName(data.getNickName());
            dataDbCreate.setEmail(data.getEmail());
            dataDbCreate.setHeadIcon(data.getHeadIcon());
            dataDbCreate.setSex(data.getSex());
            dataDbCreate.setBirthYear(data.getBirthYear());
            dataDbCreate.setHeight(data.getHeight());
            dataDbCreate.setWeight(data.getWeight());
            dataDbCreate.setReserve_1(data.getReserve_1());
            userInfoDataDao.insertUserInfo(dataDbCreate);
        }
    }


    /**
     * 查询用户信息
     *
     * @param userId
     */
    public UserInfoTb getUserInfo(String userId) {
        UserInfoTb userInfoTb = userInfoDataDao.getUserInfo(userId);
        if (userInfoTb == null) {
            // A missing user yields a fresh, unsaved UserInfoTb instead of null, so callers can
            // read fields without a null check.
            userInfoTb = new UserInfoTb();
        }
        return userInfoTb;
    }
}
