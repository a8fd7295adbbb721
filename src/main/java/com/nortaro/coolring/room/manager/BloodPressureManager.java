/*
 * Reads and writes blood pressure readings and per-day summaries. Each query is scoped to the user
 * id in CEBlueSharedPreference and to a device address that falls back to the last connected
 * address when the current one is empty. Most single-argument queries cover startTime plus
 * 86,400,000 ms, and most two-argument ones take the caller's bounds. handleBlueData upserts a
 * reading keyed by its time, user and the resolved address. insertBloodPressureDay keeps one day
 * row per user, address and DateUtils.long2NoHMS day key. When a match exists, both methods
 * overwrite the stored values instead of combining them.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.BloodPressureDao;
import com.nortaro.coolring.room.dao.BloodPressureDayDao;
import com.nortaro.coolring.room.table.BloodPressureDayTb;
import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.List;

public class BloodPressureManager {
    private MyDatabase database;
    private BloodPressureDao bloodPressureDao;
    private BloodPressureDayDao bloodPressureDayDao;

    public BloodPressureManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        bloodPressureDao = database.getBloodPressureDao();
        bloodPressureDayDao = database.getBloodPressureDayDao();
    }

    public BloodPressureTb getBloodPressureByCount(long startTime) {
        String devMac;
        // TextUtils.isEmpty is true for both null and an empty address, so either case switches to
        // the last connected address; every method below resolves the address the same way.
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // Argument order here is user, address, start, end, while queryBloodPressureDay takes the
        // range first; the end is startTime + 86,400,000 ms.
        return bloodPressureDao.queryBloodPressureByCount(CEBlueSharedPreference.getUserId(),devMac,startTime,startTime + (1000 * 60 * 60 * 24));
    }

    public List<BloodPressureTb> getBloodPressureDayList(long startTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodPressureDao.queryBloodPressureDay(startTime, startTime + (1000 * 60 * 60 * 24),CEBlueSharedPreference.getUserId(),devMac);
    }

    public BloodPressureTb getLastBpData() {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // With no range given, queryLastBpData is asked only by user and address.
        return bloodPressureDao.queryLastBpData(CEBlueSharedPreference.getUserId(),devMac);
    }

    // **************************find bloodpressure day************************************
    public BloodPressureTb getBloodPressureByCount(long startTime,long endTime) {
        // Same DAO call as the one-argument form, but the caller sets both bounds.
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodPressureDao.queryBloodPressureByCount(CEBlueSharedPreference.getUserId(),devMac,startTime,endTime);
    }

    public List<BloodPressureTb> getBloodPressureDayList(long startTime,long endTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodPressureDao.queryBloodPressureDay(startTime, endTime,CEBlueSharedPreference.getUserId(),devMac);
    }

    public BloodPressureTb getLastBpData(long startTime,long endTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // The window passed on is always startTime to startTime + 86,400,000 ms; for startTime 0
        // the DAO receives 0 and 86,400,000.
        return bloodPressureDao.queryLastBpData(CEBlueSharedPreference.getUserId(),devMac,startTime,startTime + (1000 * 60 * 60 * 24));
    }

    public BloodPressureDayTb getBPressureDayByTime(long startTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // The day row is found by the long2NoHMS form of startTime, so any timestamp that maps to
        // a stored bpDay reaches that row.
        return bloodPressureDayDao.queryBloodPressureByDay(CEBlueSharedPreference.getUserId(),devMac,DateUtils.long2NoHMS(startTime));
    }

    public List<BloodPressureTb> getBloodPressureAll() {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodPressureDao.queryBloodPressureAll(CEBlueSharedPreference.getUserId(),devMac);
    }

    public List<BloodPressureDayTb> getBloodPressureDayAll() {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        return bloodPressureDayDao.queryBloodPressureDayAll(CEBlueSharedPreference.getUserId(),devMac);
    }

    public List<BloodPressureTb> getLastBpData2(long startTime) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // List-returning overload of queryLastBpData, which takes the range first and then user
        // and address.
        return bloodPressureDao.queryLastBpData(startTime,startTime + (1000 * 60 * 60 * 24),CEBlueSharedPreference.getUserId(),devMac);
    }


    public void handleBlueData(BloodPressureTb bloodPressureTb) {
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // Matches on the exact bpTime and the reading's own userId, but on the resolved
        // shared-preference address rather than the reading's devMac.
        BloodPressureTb existing  = bloodPressureDao.queryBloodPressure(bloodPressureTb.getBpTime(),bloodPressureTb.getUserId(),devMac);
        if(existing != null){
            // Taking the existing id makes the update replace that row with the incoming reading
            // as a whole.
            bloodPressureTb.set_id(existing.get_id());
            bloodPressureDao.updateBloodPressure(bloodPressureTb);
        }else{
            // Only the insert path logs its outcome; the update result is not checked.
            long rowId = bloodPressureDao.insertBloodPressure(bloodPressureTb);
            if (rowId > 0) {
                Logger.i("插入成功");
            } else {
                Logger.i("插入失败");
            }
        }
    }

    public void insertBloodPressureDay(BloodPressureTb bloodPressureTb){
        BloodPressureDayTb bloodPressureDayTb = null;
        String devMac;
        if(TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
            devMac = CEBlueSharedPreference.getLastConnectDevMac();
        }else{
            devMac = CEBlueSharedPreference.getDevAddress();
        }
        // Looks up by the shared-preference user id and resolved address, with bpTime reduced by
        // long2NoHMS to the same day key stored in bpDay.
        bloodPressureDayTb = bloodPressureDayDao.queryBloodPressureByDay(CEBlueSharedPreference.getUserId(),devMac,DateUtils.long2NoHMS(bloodPressureTb.getBpTime()));
        if(bloodPressureDayTb != null){
            // The six pressure figures replace the stored ones instead of being combined, so the
            // day row shows whatever the latest call passed in.
            bloodPressureDayTb.setMinDiastolicPressure(bloodPressureTb.getMinDiastolicPressure());
            bloodPressureDayTb.setMaxDiastolicPressure(bloodPressureTb.getMaxDiastolicPressure());
            bloodPressureDayTb.setAvgDiastolicPressure(bloodPressureTb.getAvgDiastolicPressure());

            bloodPressureDayTb.setMinSystolicPressure(bloodPressureTb.getMinSystolicPressure());
            bloodPressureDayTb.setMaxSystolicPressure(bloodPressureTb.getMaxSystolicPressure());
            bloodPressureDayTb.setAvgSystolicPressure(bloodPressureTb.getAvgSystolicPressure());

            bloodPressureDayDao.update(bloodPressureDayTb);
        }else{
            bloodPressureDayTb = new BloodPressureDayTb();
            // A new row takes user, address and device id from the reading itself, while the
            // lookup above used the shared-preference user id and resolved address.
            bloodPressureDayTb.setUserId(bloodPressureTb.getUserId());
            bloodPressureDayTb.setDevMac(bloodPressureTb.getDevMac());
            bloodPressureDayTb.setDevId(bloodPressureTb.getDevId());
            // bpDay is stored already normalised by long2NoHMS, the form that both the lookup and
            // getBPressureDayByTime query with.
            bloodPressureDayTb.setBpDay(DateUtils.long2NoHMS(bloodPressureTb.getBpTime()));
            bloodPressureDayTb.setBpYear(DateUtils.getYear(bloodPressureTb.getBpTime()));
            bloodPressureDayTb.setBpMonth(DateUtils.getMonth(bloodPressureTb.getBpTime()));
            // Creation time is set only here; the update path leaves it as first written.
            bloodPressureDayTb.setCreationTime(System.currentTimeMillis());

            bloodPressureDayTb.setMinDiastolicPressure(bloodPressureTb.getMinDiastolicPressure());
            bloodPressureDayTb.setMaxDiastolicPressure(bloodPressureTb.getMaxDiastolicPressure());
            bloodPressureDayTb.setAvgDiastolicPressure(bloodPressureTb.getAvgDiastolicPressure());

            bloodPressureDayTb.setMinSystolicPressure(bloodPressureTb.getMinSystolicPressure());
            bloodPressureDayTb.setMaxSystolicPressure(bloodPressureTb.getMaxSystolicPressure());
            bloodPressureDayTb.setAvgSystolicPressure(bloodPressureTb.getAvgSystolicPressure());
            bloodPressureDayDao.insert(bloodPressureDayTb);
        }
    }


}
