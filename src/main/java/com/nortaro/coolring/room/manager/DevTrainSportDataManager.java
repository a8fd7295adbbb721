/*
 * Stores and reads the current user's training records (DevTrainSportTb) through one DAO. The
 * readers scope by user id and by the device address, or by the last connected MAC when that
 * address is empty. handleBlueDevTrainData converts a device struct, whose record time is in
 * seconds, into a row. It then either overwrites the latest row of that record's day or inserts a
 * new one.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.DevTrainSportDao;
import com.nortaro.coolring.room.table.DevTrainSportTb;

import java.util.List;

/**
 * 健身运动
 */
public class DevTrainSportDataManager {

    private static final String TAG = DevTrainSportDataManager.class.getSimpleName();
    private MyDatabase database;
    private DevTrainSportDao dao;

    public DevTrainSportDataManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        dao = database.getDevTrainSportDao();
    }

    /**
     * 返回时间段内最后一条数据
     */
    public DevTrainSportTb getLastData(long startMin,long endMax) {
        // The MAC falls back to the last connected device when no current address is stored.
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return dao.getDayLastData(startMin, endMax, CEBlueSharedPreference.getUserId(), mac);
    }



    public List<DevTrainSportTb> getSportDetailList(long startMin, long endMax) {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return dao.getTrainListByTime(CEBlueSharedPreference.getUserId(), mac, startMin, endMax);
    }

    /**
     * 保存运动数据
     */
    public void handleBlueDevTrainData(K6_Mix_sport_Struct struct) {
        String userId = CEBlueSharedPreference.getUserId();
        String mac = CEBlueSharedPreference.getDevAddress();
        String id = CEBlueSharedPreference.getDeviceId();

        // The lookup window is the record's own day, from the start of that day plus 24 h.
        long dayStart = DateUtils.long2NoHMS(struct.getRecordTime() * 1000L);
        long nextDayStart = DateUtils.ONE_DAY_MS + dayStart;
        DevTrainSportTb lastData = dao.getDayLastData(dayStart, nextDayStart, userId, mac);

        //保存数据库

        DevTrainSportTb sportTb = new DevTrainSportTb();
        sportTb.userId = userId;
        // updateTime is the phone's clock at save time, while recordTime below comes from the
        // device.
        sportTb.updateTime = System.currentTimeMillis();
        // The device record time is in seconds and is stored in milliseconds.
        sportTb.recordTime = struct.getRecordTime() * 1000L;
        sportTb.lamMinutes = struct.getLamMinutes();
        sportTb.hourlyActiveCount = struct.getHourlyActiveCount();
        sportTb.lastActiveHour = struct.getLastActiveHour();
        sportTb.trainingMinutes = struct.getTrainingMinutes();
        sportTb.devMac = mac;
        sportTb.devId = id;
        // This keeps one row per hour. If the record day's latest row has the same hour (by
        // DateUtils.getHourTime) as the new record, it is overwritten under its _id; otherwise a
        // new row is inserted.
        if (lastData != null) {
            // The compare is only against the day's latest row. Example: latest 10:05 and new
            // 10:50 give the same hour, so the row is updated. A new record at 11:02 adds a row,
            // and a late record from an earlier hour also adds a row.
            long lastHour = DateUtils.getHourTime(lastData.recordTime);
            long newHour = DateUtils.getHourTime(sportTb.recordTime);
            if(lastHour == newHour){
                sportTb._id = lastData._id;
                dao.update(sportTb);
            }else{
                dao.insert(sportTb);
            }

        }else{
            dao.insert(sportTb);
        }

    }
}
