/*
 * Stores and queries sleep data through one SleepDataDao. There are two kinds of row: SleepDataTb,
 * one per sleep record from the band, and SleepDayDataTb, one daily summary. Day keys are kept in
 * seconds and normalised with DateUtils.long2NoHMS before they are stored or looked up.
 * Millisecond bounds are divided by 1000 only in the week queries. Queries differ in scope: some
 * use the current address with a last-connected fallback, getSleepByDay uses the current address
 * alone, and others filter by user only. handleBlueSleepData maps an SDK K6_sleepData into a
 * record row. handleSleepDayData updates or inserts a summary by user, device and day.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.SleepDataDao;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.util.ArrayList;
import java.util.List;

public class SleepDataManager {
    private MyDatabase database = MyDatabase.getInstance(MyApplication.getInstance());
    private SleepDataDao sleepDataDao = database.getSleepDataDao();

    public List<SleepDayDataTb> getSleepWeekList(long time){
        String devMac = CEBlueSharedPreference.getDevAddress();
        long mTime = TimeEnum.WEEK.long2longStart(time);
        // The end bound is the computed week start plus 518,400,000 ms (six days). Both bounds are
        // then divided by 1000 because this DAO compares seconds. Example: 1,700,000,000,000 ms
        // becomes 1,700,000,000.
        List<SleepDayDataTb> sleepDayDataTbs = sleepDataDao.getSleepWeekList(CEBlueSharedPreference.getUserId(), TextUtils.isEmpty(devMac)?CEBlueSharedPreference.getLastConnectDevMac():devMac,mTime/1000,(mTime+1000*60*60*24*6)/1000);
        // A single row with sleep time 0 is turned into an empty list. Callers then see the week
        // as having no data instead of one zero entry.
        if(sleepDayDataTbs!=null && sleepDayDataTbs.size()==1 && sleepDayDataTbs.get(0).getSleepTime()==0) {
            return new ArrayList<>();
        }
        return sleepDayDataTbs;
    }
    public List<SleepDayDataTb> getSleepWeekList(long startTime,long endTime){
        String devMac = CEBlueSharedPreference.getDevAddress();
        // The caller's millisecond bounds are converted to seconds here, matching the one-argument
        // overload.
        return sleepDataDao.getSleepWeekList(CEBlueSharedPreference.getUserId(), TextUtils.isEmpty(devMac)?CEBlueSharedPreference.getLastConnectDevMac():devMac,startTime/1000,endTime/1000);
    }

    public SleepDataTb getLastSleepDetail(){
        // This is scoped by user only, with no device filter.
        return sleepDataDao.queryLastSleepDetail(CEBlueSharedPreference.getUserId());
    }

    public SleepDataTb getLastSleepDetail2(long sleepDay){
        return sleepDataDao.queryLastSleepDetail2(sleepDay,CEBlueSharedPreference.getUserId());
    }

    public List<SleepDataTb> getSleepByDay(long sleepDay){
        String devMac = CEBlueSharedPreference.getDevAddress();
        // This filters by the current device address as stored, with no fallback to the last
        // connected MAC.
        return sleepDataDao.querySleepByDay(sleepDay,CEBlueSharedPreference.getUserId(),devMac);
    }

    public List<SleepDataTb> getSleepDataAll(){
        return sleepDataDao.querySleepDataAll(CEBlueSharedPreference.getUserId());
    }

    public List<SleepDayDataTb> getSleepDayDataAll(){
        String devMac = CEBlueSharedPreference.getDevAddress();
        return sleepDataDao.querySleepDayAll(CEBlueSharedPreference.getUserId(),TextUtils.isEmpty(devMac)?CEBlueSharedPreference.getLastConnectDevMac():devMac);
    }

    public List<SleepDataTb> getSleepDayList(long startTime,long endTime){
        String devMac = CEBlueSharedPreference.getDevAddress();
        // The bounds are passed without dividing by 1000, so they must already be in the unit this
        // DAO compares.
        return sleepDataDao.getSleepDayList(startTime,endTime,CEBlueSharedPreference.getUserId(),TextUtils.isEmpty(devMac)?CEBlueSharedPreference.getLastConnectDevMac():devMac);
    }

    public List<SleepDayDataTb> getSleepMonthList(int year,int month){
        String devMac = CEBlueSharedPreference.getDevAddress();
        // Filters by year and month values like the ones handleSleepDayData derives with
        // DateUtils.getYear and getMonth.
        return sleepDataDao.queryByMonthDayList(year, month,CEBlueSharedPreference.getUserId(),TextUtils.isEmpty(devMac)?CEBlueSharedPreference.getLastConnectDevMac():devMac);
    }

    public List<SleepDayDataTb> getSleepYearList(int year){
        // Only the year and user scope this query, not the device.
        return sleepDataDao.querySleepYearForMonth(year,CEBlueSharedPreference.getUserId());
    }


    /**
     * 处理从手环获取的数据
     */
    public void handleBlueSleepData(K6_sleepData sleepData) {
        // An existing record is identified by the band's end time, the user, and the current
        // device address. A match is overwritten; otherwise a new row is inserted.
        SleepDataTb sleepDayData = sleepDataDao.quryBySleepDay(sleepData.getEndTime(), CEBlueSharedPreference.getUserId(),CEBlueSharedPreference.getDevAddress());
        if (sleepDayData != null) {//存在,更新数据
            sleepDayData.set_id(sleepDayData.get_id());
            sleepDayData.setDevMac(CEBlueSharedPreference.getDevAddress());
            sleepDayData.setUserId(CEBlueSharedPreference.getUserId());
            sleepDayData.setDevId(CEBlueSharedPreference.getDeviceId());
            sleepDayData.setDeepTime(sleepData.getDeepTime());
            sleepDayData.setEndTime(sleepData.getEndTime());
            sleepDayData.setMovementTimes(sleepData.getMovementTime());
            sleepDayData.setLightTime(sleepData.getLightTime());
            sleepDayData.setRevivetimes(sleepData.getRevivetimes());
            // sleepDay arrives in seconds. The 1000L makes the product long, so 1,700,000,000 s
            // becomes 1,700,000,000,000 ms without int overflow. After long2NoHMS the result is
            // divided back to seconds.
            sleepDayData.setSleepDay(DateUtils.long2NoHMS(sleepData.getSleepDay() * 1000L) / 1000);//date
            sleepDayData.setSleepDetail(sleepData.getSleepDetail());
            sleepDayData.setSleepDetailOriginal(sleepData.getOriginalSleepDetail());
            sleepDayData.setStartTime(sleepData.getStartTime());
            // uploadTime is stored in milliseconds, unlike sleepDay, which stays in seconds.
            sleepDayData.setUploadTime(System.currentTimeMillis());
            sleepDayData.setSleepTime(sleepData.getSleepTime());
            sleepDataDao.updateSleep(sleepDayData);
        } else {//不存在数据
            // A new record copies the same SDK fields as the update branch, plus the current user,
            // device address and device id.
            SleepDataTb sleepDataTb = new SleepDataTb();
            sleepDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            sleepDataTb.setUserId(CEBlueSharedPreference.getUserId());
            sleepDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            sleepDataTb.setDeepTime(sleepData.getDeepTime());
            sleepDataTb.setEndTime(sleepData.getEndTime());
            sleepDataTb.setLightTime(sleepData.getLightTime());
            sleepDataTb.setRevivetimes(sleepData.getRevivetimes());
            sleepDataTb.setMovementTimes(sleepData.getMovementTime());
            sleepDataTb.setSleepDay(DateUtils.long2NoHMS(sleepData.getSleepDay() * 1000L) / 1000);//date
            sleepDataTb.setSleepDetail(sleepData.getSleepDetail());
            sleepDataTb.setSleepDetailOriginal(sleepData.getOriginalSleepDetail());
            sleepDataTb.setStartTime(sleepData.getStartTime());
            sleepDataTb.setUploadTime(System.currentTimeMillis());
            sleepDataTb.setSleepTime(sleepData.getSleepTime());
            sleepDataDao.insertSleep(sleepDataTb);

        }

    }

    public void handleSleepDayData(SleepDayDataTb dataTb){
        // sleepDay is truncated to day start in seconds before the lookup, so it matches the
        // value stored on insert.
        dataTb.setSleepDay(DateUtils.long2NoHMS(dataTb.getSleepDay()*1000L)/1000);//date
        // The lookup is keyed by user, current device address and the normalised day.
        SleepDayDataTb existing = sleepDataDao.quryBySleepDay(CEBlueSharedPreference.getUserId(), CEBlueSharedPreference.getDevAddress(), dataTb.getSleepDay());
        if(existing!=null){
            // Copying the stored _id onto the incoming object makes updateSleepDay replace that
            // row. The stored row is overwritten with the incoming object's values rather than
            // merged field by field.
            dataTb.set_id(existing.get_id());
            dataTb.setUserId(CEBlueSharedPreference.getUserId());
            dataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            dataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            // getYear and getMonth are given milliseconds, so the day in seconds is multiplied by
            // 1000L first.
            dataTb.setSleepYear(DateUtils.getYear(dataTb.getSleepDay()*1000L));
            dataTb.setSleepMonth(DateUtils.getMonth(dataTb.getSleepDay()*1000L));
            dataTb.setUploadTime(System.currentTimeMillis());
            sleepDataDao.updateSleepDay(dataTb);
        }else {
            // A new summary gets the user, device address and device id from preferences, plus
            // year, month and upload time derived the same way as in the update branch.
            dataTb.setUserId(CEBlueSharedPreference.getUserId());
            dataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            dataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            dataTb.setSleepDay(DateUtils.long2NoHMS(dataTb.getSleepDay()*1000L)/1000);//date
            dataTb.setSleepYear(DateUtils.getYear(dataTb.getSleepDay()*1000L));
            dataTb.setSleepMonth(DateUtils.getMonth(dataTb.getSleepDay()*1000L));
            dataTb.setUploadTime(System.currentTimeMillis());
            sleepDataDao.insertSleepDay(dataTb);
        }
    }

}
