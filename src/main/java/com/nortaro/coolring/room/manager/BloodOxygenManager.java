/*
 * Reads and writes blood oxygen samples and their per-day summaries. The date-range queries are
 * scoped to the user id from CEBlueSharedPreference and to a device address that falls back to the
 * last connected device's address when the current one is empty. handleBlueData stores a raw
 * sample. insertBoDay keeps one day row per user, BoDate value and address, refreshing it from the
 * sample it is given.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.BloodOxygenDao;
import com.nortaro.coolring.room.dao.BloodOxygenDayDao;
import com.nortaro.coolring.room.table.BloodOxygenDayTb;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.List;

public class BloodOxygenManager {
    private MyDatabase database;
    private BloodOxygenDao bloodOxygenDao;
    private BloodOxygenDayDao bloodOxygenDayDao;

    public BloodOxygenManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        bloodOxygenDao = database.getBloodOxygenDao();
        bloodOxygenDayDao = database.getBloodOxygenDayDao();
    }

    /**
     * Covers a fixed 24-hour span: 1000*60*60*24 = 86,400,000 ms, which fits in int before being
     * added to the long startTime.
     */
    public List<BloodOxygenTb> getBloodOxygenDayList(long startTime) {
        String devMac;
        // TextUtils.isEmpty is true for both null and an empty address, so either case switches to
        // the last connected address.
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodOxygenDao.getBloodOxygenDayList(startTime,startTime + (1000 * 60 * 60 * 24),CEBlueSharedPreference.getUserId(),devMac);
    }

    public List<BloodOxygenTb> getBloodOxygenDayList(long startTime,long endTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodOxygenDao.getBloodOxygenDayList(startTime,endTime,CEBlueSharedPreference.getUserId(),devMac);
    }

    /**
     * No user or address filter is passed to the DAO here, unlike the range queries.
     */
    public List<BloodOxygenTb> getBloodOxygenAll() {
        return bloodOxygenDao.queryBloodOxygenAll();
    }

    public BloodOxygenTb getBloodOxygenByCount(long startTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodOxygenDao.queryBloodOxygenByCount(CEBlueSharedPreference.getUserId(),startTime,devMac);
    }

    /**
     * Day rows are likewise read with no user or address argument.
     */
    public List<BloodOxygenDayTb> getBloodOxygenDayAll() {
        return bloodOxygenDayDao.queryBloodOxygenDayAll();
    }

    public List<BloodOxygenTb> getBloodOxygenDayNList(long startTime) {
        // window from 20 h to 34 h after startTime
        long windowStart = startTime + (1000 * 60 * 60 * 20);
        // Example: with startTime at a day's 00:00, windowStart is +72,000,000 ms (20:00 that day)
        // and windowEnd is +122,400,000 ms (10:00 the next day). Every int product stays under the
        // int limit.
        long windowEnd = startTime + (1000 * 60 * 60 * 20) + 1000 * 60 * 60 * 14;
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodOxygenDao.getBloodOxygenDayList(windowStart,windowEnd,CEBlueSharedPreference.getUserId(),devMac);
    }

    public List<BloodOxygenTb> getBoByHourCount(long beginTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodOxygenDao.getBoByHourCount(CEBlueSharedPreference.getUserId(),beginTime,devMac);
    }

    public void handleBlueData(BloodOxygenTb bloodOxygenTb) {
        // The sample is inserted with no check for an existing row at the same time, unlike the
        // blood pressure and blood sugar managers.
        long rowId = bloodOxygenDao.insertBloodOxygen(bloodOxygenTb);
        // A row id not greater than zero is only logged; nothing is thrown or returned to the
        // caller.
        if (rowId > 0) {
            Logger.i("插入成功");
        } else {
            Logger.i("插入失败");
        }
    }

    public BloodOxygenTb getLastBloodOxygenData(){
        // Scoped by user id only; the device address is not part of this query.
        return bloodOxygenDao.queryLastBloodOxygenData(CEBlueSharedPreference.getUserId());
    }

    public void insertBoDay(BloodOxygenTb bloodOxygenTb){
        BloodOxygenDayTb bloodOxygenDayTb = null;
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // The day key is the sample's BoDate as is, with no long2NoHMS normalisation, so the same
        // BoDate value must be passed for a given day.
        bloodOxygenDayTb = bloodOxygenDayDao.queryByDay(CEBlueSharedPreference.getUserId(),bloodOxygenTb.getBoDate(),devMac);
        if(bloodOxygenDayTb != null){
            // An existing day row has its address, device id, average, minimum and maximum
            // replaced by the sample's values, not merged with earlier ones.
            bloodOxygenDayTb.setDevMac(devMac);
            bloodOxygenDayTb.setDevId(CEBlueSharedPreference.getDeviceId());
            bloodOxygenDayTb.setAvgBoValue(bloodOxygenTb.getBoAverage());
            bloodOxygenDayTb.setMinBoValue(bloodOxygenTb.getMinBo());
            bloodOxygenDayTb.setMaxBoValue(bloodOxygenTb.getMaxBo());
            bloodOxygenDayDao.update(bloodOxygenDayTb);
        }else{
            bloodOxygenDayTb = new BloodOxygenDayTb();
            bloodOxygenDayTb.setUserId(CEBlueSharedPreference.getUserId());
            bloodOxygenDayTb.setDevMac(devMac);
            bloodOxygenDayTb.setDevId(CEBlueSharedPreference.getDeviceId());
            bloodOxygenDayTb.setBoDay(bloodOxygenTb.getBoDate());
            // Year and month are derived from BoDate through DateUtils only when the row is
            // created; the update path leaves the stored ones.
            bloodOxygenDayTb.setBoYear(DateUtils.getYear(bloodOxygenTb.getBoDate()));
            bloodOxygenDayTb.setBoMonth(DateUtils.getMonth(bloodOxygenTb.getBoDate()));
            bloodOxygenDayTb.setAvgBoValue(bloodOxygenTb.getBoAverage());
            bloodOxygenDayTb.setMinBoValue(bloodOxygenTb.getMinBo());
            bloodOxygenDayTb.setMaxBoValue(bloodOxygenTb.getMaxBo());

            bloodOxygenDayDao.insert(bloodOxygenDayTb);
        }
    }
}
