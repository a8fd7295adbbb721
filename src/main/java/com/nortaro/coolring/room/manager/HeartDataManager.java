/*
 * Reads and writes heart-rate sample rows and daily summary rows through the DAOs of the shared
 * MyDatabase, scoped to the user id kept in CEBlueSharedPreference. Five of the six reads resolve
 * the device MAC the same way: the current device address, or the last connected MAC when that
 * address is empty. Band readings go through handleBlueHeartData, which updates or inserts one
 * sample row keyed by start time. insertHeartDay updates or inserts one summary row keyed by user
 * and day. The only state is the DAO references set when the object is built.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.HeartDataDao;
import com.nortaro.coolring.room.dao.HeartDayDataDao;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.HeartDayDataTb;

import java.util.List;

public class HeartDataManager {
    /**
     * These fields are set when the object is built, so MyApplication.getInstance() must already
     * return a usable context before any manager is created.
     */
    private MyDatabase database = MyDatabase.getInstance(MyApplication.getInstance());
    private HeartDataDao heartDataDao = database.getHeartDataDao();
    private HeartDayDataDao heartDayDataDao = database.getHeartDayDataDao();

    public HeartDataTb getHeartByCount(long time){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The window runs from long2NoHMS(time) to exactly 86,400,000 ms (1000*60*60*24) later.
        // For a time at 15:30, both a 09:00 and a 23:59 reading of that day fall inside it.
        return heartDataDao.getHeartByDayCount(CEBlueSharedPreference.getUserId(),devMac, DateUtils.long2NoHMS(time),DateUtils.long2NoHMS(time)+1000*60*60*24);
    }

    public HeartDataTb getHeartByCount(long startTime,long endTime){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The bounds are passed through unchanged, so the caller must give them in the same
        // millisecond unit that the one-day overload builds.
        return heartDataDao.getHeartByDayCount(CEBlueSharedPreference.getUserId(),devMac, startTime,endTime);
    }

    public List<HeartDataTb> getHeartAll(){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        List<HeartDataTb> heartAll = heartDataDao.queryHeartAll(CEBlueSharedPreference.getUserId(),devMac);
        return heartAll;
    }

    public List<HeartDataTb> getHeartDataList(long startTime,long endTime){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        List<HeartDataTb> heartDataList = heartDataDao.getHeartDataList(CEBlueSharedPreference.getUserId(),devMac,startTime,endTime);
        return heartDataList;
    }

    public List<HeartDayDataTb> getHeartDayAll(){
        // This filters by user only, so summaries from every device of the user are returned.
        List<HeartDayDataTb> heartDayAll = heartDayDataDao.queryHeartDayAll(CEBlueSharedPreference.getUserId());
        return heartDayAll;
    }

    public HeartDataTb getHeartLastData(){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        HeartDataTb heartLastData = heartDataDao.getHeartLastData(CEBlueSharedPreference.getUserId(),devMac);
        return heartLastData;
    }

    /**
     * 处理从手环获取的数据
     */
    public void handleBlueHeartData(HeartDataTb heartData){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The lookup uses the user id carried in heartData, not the one in preferences, together
        // with the resolved MAC. The band's start time acts as the sample's identity.
        HeartDataTb heartTb = heartDataDao.getHeartByStartTime(heartData.getStartTime(),devMac,heartData.getUserId());
        if (heartTb!=null){
            // On a match only the heart number is replaced, and the stored row keeps all its other
            // fields. Re-sending the same sample updates it in place instead of adding a second
            // row.
            heartTb.setHeartNumber(heartData.getHeartNumber());
            heartDataDao.updateHeart(heartTb);
        }else {
            heartDataDao.insertHeart(heartData);
        }
    }

    public void insertHeartDay(HeartDataTb data){
        // The lookup is keyed by user and heartDay only, with no MAC. A second device's summary
        // for the same day therefore overwrites the first.
        HeartDayDataTb heartDayByHeartDay = heartDayDataDao.queryByHearDay(CEBlueSharedPreference.getUserId(), data.getHeartDay());
        if (heartDayByHeartDay!=null){
            // The incoming average, min, max, count and time span replace the stored values
            // outright rather than being combined with them.
            heartDayByHeartDay.setAvgHeart(data.getAvgHeart());
            heartDayByHeartDay.setMinHeart(data.getMinHeart());
            heartDayByHeartDay.setMaxHeart(data.getMaxHeart());
            heartDayByHeartDay.setCount(data.getCount());
            heartDayByHeartDay.setStartTime(data.getStartTime());
            heartDayByHeartDay.setEndTime(data.getEndTime());
            heartDayDataDao.update(heartDayByHeartDay);
        }else {
            HeartDayDataTb heartDay = new HeartDayDataTb();
            heartDay.setUserId(CEBlueSharedPreference.getUserId());
            // A new row records the device address and id as they are at insert time. Year and
            // month are derived from heartDay so rows can later be grouped by those fields.
            heartDay.setDevMac(CEBlueSharedPreference.getDevAddress());
            heartDay.setDevId(CEBlueSharedPreference.getDeviceId());
            heartDay.setHeartDay(data.getHeartDay());
            heartDay.setHeartYear(DateUtils.getYear(data.getHeartDay()));
            heartDay.setHeartMonth(DateUtils.getMonth(data.getHeartDay()));
            heartDay.setAvgHeart(data.getAvgHeart());
            heartDay.setMinHeart(data.getMinHeart());
            heartDay.setMaxHeart(data.getMaxHeart());
            heartDay.setCount(data.getCount());
            heartDay.setStartTime(data.getStartTime());
            heartDay.setEndTime(data.getEndTime());
            heartDayDataDao.insert(heartDay);
        }
    }
}
