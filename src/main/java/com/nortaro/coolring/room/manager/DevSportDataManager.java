/*
 * Reads and writes the current user's step data. Detail rows (DevSportTb) are keyed by a time
 * slot, and there is one total row (DevDaySportTb) per calendar day, held in two DAOs from the app
 * database. Most readers scope their query by user id and by a device MAC: the current device
 * address, or the last connected device's MAC when that address is empty. handleBlueDevSport turns
 * one device sample into both rows. It snaps the time to a slot, drops samples that would lower
 * the day's steps, then upserts the detail row by slot and the day row by its date string.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.DevDaySportDao;
import com.nortaro.coolring.room.dao.DevSportDao;
import com.nortaro.coolring.room.table.BaseData;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevSportTb;

import java.util.List;

/**
 * 计步信息
 */
public class DevSportDataManager {
    private static final String TAG = DevSportDataManager.class.getSimpleName();

    private MyDatabase database;
    private DevSportDao detailSportDao;
    private DevDaySportDao daySportDao;

    /**
     * The database and both DAOs are taken once here and reused by every method.
     */
    public DevSportDataManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        detailSportDao = database.getDevSportDao();
        daySportDao = database.getDevDaySportDao();
    }

    /**
     * 返回今天的数据
     */
    public DevSportTb getDayLastDevSport() {
        // The MAC falls back to the last connected device when no device address is stored, so
        // today's data can still be read while disconnected. The same fallback is repeated in the
        // other MAC-scoped readers.
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return detailSportDao.getDayLastDevSport(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayEnd(),
                CEBlueSharedPreference.getUserId(), mac);
    }

    /**
     * 获取某一天日的数据
     */
    public DevDaySportTb getDaySportData(long startMin, long endMax) {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return daySportDao.queryDaySportByDay(startMin, endMax, CEBlueSharedPreference.getUserId(), mac);
    }

    public List<DevDaySportTb> getDaySportList(long startMin, long endMax) {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return daySportDao.getDayDataList(startMin, endMax, CEBlueSharedPreference.getUserId(), mac);
    }

    public List<DevSportTb> getSportDetailList(long startMin, long endMax) {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return detailSportDao.getDayDetailList(CEBlueSharedPreference.getUserId(), mac, startMin, endMax);
    }

    /**
     * No MAC is passed to the month and year queries, only the user id.
     */
    public List<DevDaySportTb> getSportMonthDayDatas(int year, int month) {
        return daySportDao.queryMonthDayDatas(year, month, CEBlueSharedPreference.getUserId());
    }

    public List<DevDaySportTb> getSportYearForMonth(int year) {
        return daySportDao.querySportYearForMonth(year, CEBlueSharedPreference.getUserId());
    }

    /**
     * Only the user id is passed, so rows are not narrowed by device here.
     */
    public List<DevSportTb> getStepDataAll() {
        return detailSportDao.querySportDetailAll(CEBlueSharedPreference.getUserId());
    }

    public List<DevDaySportTb> getStepDayDataAll() {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The day list is fetched through the detail DAO, not daySportDao, with the same user and
        // MAC scope.
        return detailSportDao.querySportDayAll(CEBlueSharedPreference.getUserId(), mac);
    }

    /**
     * Does the same as getDayLastDevSport, but over a window the caller chooses instead of today.
     */
    public DevSportTb getStepDayDataLast(long startMin,long endMax) {
        String mac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ? CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return detailSportDao.getDayLastDevSport(startMin,endMax,CEBlueSharedPreference.getUserId(), mac);
    }

    /**
     * Both bounds are turned into yyyy-MM-dd strings, so the DAO receives day strings rather than
     * millisecond times.
     */
    public List<DevDaySportTb> getWeekDataList(long startMin, long endMax) {
        return daySportDao.queryWeekDataList(DateUtils.formatDataTime(startMin, "yyyy-MM-dd"),
                DateUtils.formatDataTime(endMax, "yyyy-MM-dd"), CEBlueSharedPreference.getUserId());
    }

    //从当周开始计算
    public List<DevDaySportTb> getWeekDataList2(long time) {
        // startTime is the start of the week that contains time.
        long startTime = TimeEnum.WEEK.long2longStart(time);
        // 周起始时间加 6 天
        long endTime = 518400000L + startTime;
        return daySportDao.queryWeekDataList(DateUtils.formatDataTime(startTime, "yyyy-MM-dd"),
                DateUtils.formatDataTime(endTime, "yyyy-MM-dd"), CEBlueSharedPreference.getUserId());
    }

    /**
     * 保存运动数据
     */
    public void handleBlueDevSport(K6_Sport bleSport) {
        String userId = CEBlueSharedPreference.getUserId();
        String mac = CEBlueSharedPreference.getDevAddress();
        String id = CEBlueSharedPreference.getDeviceId();
        // The device reports its start time in seconds; multiplying by 1000 gives milliseconds.
        long tmpStart = bleSport.getStarTime() * 1000L;
        // A start time of 0 from the device is replaced by the current time, so the sample is
        // filed under now.
        tmpStart = (tmpStart == 0) ? System.currentTimeMillis() : tmpStart;


        long half30Time = DateUtils.getHalfHourTime(tmpStart);
        // A slot time of 0 from DateUtils.getHalfHourTime makes the whole sample be dropped
        // without any write.
        if (half30Time == 0) return;

        long dayStart = TimeUtil.long2longDayStart(tmpStart);
        // The window runs from the start of the sample's day to the end of that same day.
        long nextDayStart = DateUtils.ONE_DAY_MS + dayStart;
        DevSportTb lastDevSport = detailSportDao.getDayLastDevSport(dayStart, nextDayStart, userId, mac);
        // A sample is dropped when the day's latest stored row started before it and already has
        // more steps, so a day's stored step count does not go down. Example: if the stored row
        // has 4,200 steps and a later sample has 3,900, the method returns without writing.
        if (lastDevSport != null && lastDevSport.startTime < tmpStart && lastDevSport.walkSteps > bleSport.getWalkSteps()) {
            return;
        }
        //保存数据库
        DevSportTb sportTb = new DevSportTb();
        sportTb.userId = userId;
        sportTb.uploadTime = 0;
        // startTime holds the slot and is the key for the upsert below; devTime keeps the raw
        // sample time, which decides which sample for a slot wins.
        sportTb.startTime = half30Time;
        sportTb.calories = bleSport.getCalories();
        sportTb.distance = bleSport.getDistance();
        sportTb.walkSteps = bleSport.getWalkSteps();
        sportTb.duration = bleSport.getDuration();
        sportTb.devTime = tmpStart;
        sportTb.devMac = mac;
        sportTb.devId = id;

        // The day row copies this sample's totals rather than adding to them, so the day total
        // becomes the latest accepted sample's values.
        DevDaySportTb daySportTb = new DevDaySportTb();
        daySportTb.setSportDay(DateUtils.formatDataTime(tmpStart, "yyyy-MM-dd"));
        daySportTb.setSportDayTime(tmpStart);
        daySportTb.setSportMonth(DateUtils.getMonth(tmpStart));
        daySportTb.setSportYear(DateUtils.getYear(tmpStart));
        daySportTb.setUploadTime(0);
        daySportTb.setUserId(userId);
        daySportTb.setWalkSteps(bleSport.getWalkSteps());
        daySportTb.setDistance(bleSport.getDistance());
        daySportTb.setCalories(bleSport.getCalories());
        daySportTb.setDuration(bleSport.getDuration());
        daySportTb.setDevMac(mac);
        daySportTb.setDevId(id);

        // Upsert by slot. An existing row is replaced, keeping its _id, only if its devTime is not
        // newer than this sample's. An older sample for the same slot leaves the detail row
        // unchanged, but the day row below is still written.
        DevSportTb tmp = detailSportDao.queryDevSportByStartTime(sportTb.startTime, userId, mac);
        if (tmp != null) {
            if (tmp.devTime <= sportTb.devTime) {
                sportTb.set_id(tmp.get_id());
                detailSportDao.updateDevSport(sportTb);
            }
        } else {
            detailSportDao.insertDevSport(sportTb);
        }

        // The day row is matched by its yyyy-MM-dd string, user and MAC. A match is always
        // overwritten under its _id; with no match a new row is inserted.
        DevDaySportTb tmpDay = daySportDao.queryDaySportByDay(daySportTb.getSportDay(), userId, mac);
        if (tmpDay != null) {
            daySportTb.set_id(tmpDay.get_id());
            daySportDao.updateDaySport(daySportTb);
        } else {
            daySportDao.insertDayDevSport(daySportTb);
        }
    }

}
