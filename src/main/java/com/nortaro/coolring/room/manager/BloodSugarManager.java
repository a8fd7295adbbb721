/*
 * Reads and writes blood sugar readings and per-day summaries, scoped only by the user id from
 * CEBlueSharedPreference; no device address enters any query. handleBlueData upserts a reading
 * keyed by its time and user. insertBloodSugarDay keeps one day row per user and
 * DateUtils.long2NoHMS day key, overwriting its figures, status fields and notes from the reading
 * it is given.
 */
package com.nortaro.coolring.room.manager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.BloodSugarDao;
import com.nortaro.coolring.room.dao.BloodSugarDayDao;
import com.nortaro.coolring.room.table.BloodSugarDayTb;
import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.List;

public class BloodSugarManager {
    private MyDatabase database;
    private BloodSugarDao bloodSugarDao;
    private BloodSugarDayDao bloodSugarDayDao;

    public BloodSugarManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        bloodSugarDao = database.getBloodSugarDao();
        bloodSugarDayDao = database.getBloodSugarDayDao();
    }

    public BloodSugarTb getBloodSugarByCount(long startTime) {
        // The window is startTime to startTime + 86,400,000 ms, which is 24 hours and small enough
        // for int arithmetic.
        return  bloodSugarDao.queryBloodSugarByCount(CEBlueSharedPreference.getUserId(),startTime,startTime + (1000 * 60 * 60 * 24));
    }

    public List<BloodSugarTb> getBloodSugarDayList(long startTime) {
        return bloodSugarDao.queryBloodSugarDay(startTime, startTime + (1000 * 60 * 60 * 24),CEBlueSharedPreference.getUserId());
    }

    public BloodSugarTb getLastBsData() {
        return bloodSugarDao.queryLastBsData(CEBlueSharedPreference.getUserId());
    }

    // ***************find by sugarday*************************************
    public BloodSugarTb getBloodSugarByCount(long startTime,long endTime) {
        // Same DAO call as the one-argument form, with both bounds from the caller.
        return  bloodSugarDao.queryBloodSugarByCount(CEBlueSharedPreference.getUserId(),startTime,endTime);
    }

    public List<BloodSugarDayTb> getBloodSugarDayList(long startTime,long endTime) {
        // Unlike the one-argument form, this returns day summary rows from bloodSugarDayDao, not
        // raw readings; getBloodSugarList is the raw-reading counterpart.
        return bloodSugarDayDao.getBloodSugarByDay(CEBlueSharedPreference.getUserId(), startTime,endTime);
    }

    public BloodSugarTb getLastBsData(long startTime,long endTime) {
        // The window passed on is always startTime to startTime + 86,400,000 ms; for startTime 0
        // the DAO receives 0 and 86,400,000.
        return bloodSugarDao.queryLastBsData(CEBlueSharedPreference.getUserId(),startTime,startTime + (1000 * 60 * 60 * 24));
    }

    public List<BloodSugarTb> getBloodSugarAll() {
        return bloodSugarDao.queryBloodSugarAll(CEBlueSharedPreference.getUserId());
    }

    public List<BloodSugarDayTb> getBloodSugarDayAll() {
        return bloodSugarDayDao.queryBloodSugarDayAll(CEBlueSharedPreference.getUserId());
    }

    public BloodSugarDayTb getBloodSugarDayByTime(long startTime) {
        // Any timestamp that long2NoHMS maps to a stored day key finds that day row.
        return bloodSugarDayDao.queryBloodSugarByDay(CEBlueSharedPreference.getUserId(),DateUtils.long2NoHMS(startTime));
    }

    public List<BloodSugarTb> getBloodSugarList(long startTime,long endTime) {
        return bloodSugarDao.queryBloodSugarDay(startTime, endTime,CEBlueSharedPreference.getUserId());
    }

    public List<BloodSugarTb> getLastBsData_2(long beginTime) {
        // List form of the last-reading query, taking the range first and the user last.
        return bloodSugarDao.queryLastBsData(beginTime,beginTime + (1000 * 60 * 60 * 24),CEBlueSharedPreference.getUserId());
    }

    public void handleBlueData(BloodSugarTb bloodSugarTb) {
        // An existing reading is matched on the exact bsTime and the reading's own userId.
        BloodSugarTb existing = bloodSugarDao.queryBloodSugar(bloodSugarTb.getBsTime(),bloodSugarTb.getUserId());
        if(existing != null){
            // Copying the found id makes the update replace the stored reading as a whole.
            bloodSugarTb.set_id(existing.get_id());
            bloodSugarDao.updateBloodSugar(bloodSugarTb);
        }else{
            long rowId = bloodSugarDao.insertBloodSugar(bloodSugarTb);
            if (rowId > 0) {
                Logger.i("插入成功");
            } else {
                Logger.i("插入失败");
            }
        }


    }

    public void insertBloodSugarDay(BloodSugarTb bloodSugarTb){
        BloodSugarDayTb bloodSugarDayTb = null;
        // Looks up by the shared-preference user id and bsTime reduced by long2NoHMS, the same
        // form stored in bsDay below.
        bloodSugarDayTb = bloodSugarDayDao.queryBloodSugarByDay(CEBlueSharedPreference.getUserId(),DateUtils.long2NoHMS(bloodSugarTb.getBsTime()));
        if(bloodSugarDayTb != null){
            // Figures, status, insulin units and notes are all replaced by the reading's values,
            // so a reading with empty notes replaces the stored notes as well.
            bloodSugarDayTb.setMinBsValue(bloodSugarTb.getMinBsValue());
            bloodSugarDayTb.setMaxBsValue(bloodSugarTb.getMaxBsValue());
            bloodSugarDayTb.setAvgBsValue(bloodSugarTb.getAvgBsValue());
            bloodSugarDayTb.setCurrentStatus(bloodSugarTb.getCurrentStatus());
            bloodSugarDayTb.setDrugStatus(bloodSugarTb.getDrugStatus());
            bloodSugarDayTb.setInsulinUnit(bloodSugarTb.getInsulinUnit());
            bloodSugarDayTb.setNotes(bloodSugarTb.getNotes());
            bloodSugarDayDao.update(bloodSugarDayTb);
        }else{
            bloodSugarDayTb = new BloodSugarDayTb();
            // A new row takes user, address and device id from the reading, while the lookup above
            // used the shared-preference user id.
            bloodSugarDayTb.setUserId(bloodSugarTb.getUserId());
            bloodSugarDayTb.setDevMac(bloodSugarTb.getDevMac());
            bloodSugarDayTb.setDevId(bloodSugarTb.getDevId());
            bloodSugarDayTb.setBsDay(DateUtils.long2NoHMS(bloodSugarTb.getBsTime()));
            bloodSugarDayTb.setBsYear(DateUtils.getYear(bloodSugarTb.getBsTime()));
            bloodSugarDayTb.setBsMonth(DateUtils.getMonth(bloodSugarTb.getBsTime()));
            // Creation time is set only when the row is created; the update path leaves it
            // unchanged.
            bloodSugarDayTb.setCreationTime(System.currentTimeMillis());

            bloodSugarDayTb.setMinBsValue(bloodSugarTb.getMinBsValue());
            bloodSugarDayTb.setMaxBsValue(bloodSugarTb.getMaxBsValue());
            bloodSugarDayTb.setAvgBsValue(bloodSugarTb.getAvgBsValue());
            bloodSugarDayTb.setCurrentStatus(bloodSugarTb.getCurrentStatus());
            bloodSugarDayTb.setDrugStatus(bloodSugarTb.getDrugStatus());
            bloodSugarDayTb.setInsulinUnit(bloodSugarTb.getInsulinUnit());
            bloodSugarDayTb.setNotes(bloodSugarTb.getNotes());
            bloodSugarDayDao.insert(bloodSugarDayTb);
        }
    }

}
