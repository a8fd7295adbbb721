/*
 * Reads and writes HeartRV sample rows and their daily summaries through the DAOs of the shared
 * MyDatabase. Every method except getHeartDayAll and handleBlueHeartRvData scopes its query to the
 * stored user id and a MAC resolved as the current device address, or the last connected MAC when
 * that address is empty. Queries cover one day, an explicit range, the latest row, all rows, and a
 * span from 30 days before a day to the end of that day. getPreDataList and getPressureByDayCount
 * read through the same HeartRV DAO. Samples are inserted as-is, while insertHeartRvDay updates or
 * inserts one summary per user, day and MAC.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.HeartRVDataDao;
import com.nortaro.coolring.room.dao.HeartRVDayDataDao;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.room.table.HeartRVDayDataTb;

import java.util.List;

public class HeartRVDataManager {
    private MyDatabase database = MyDatabase.getInstance(MyApplication.getInstance());
    private HeartRVDataDao heartRVDataDao = database.getHeartRVDataDao();
    private HeartRVDayDataDao heartRVDayDataDao = database.getHeartRVDayDataDao();

    public HeartRVDataTb getHeartRvByCount(long time){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // This DAO takes its arguments in the order user, start, end, MAC, which differs from the
        // order user, MAC, start, end used by the range queries below. Keep that order when
        // editing. The window is one day long, from long2NoHMS(time) plus 86,400,000 ms.
        return heartRVDataDao.getHeartRvByDayCount(CEBlueSharedPreference.getUserId(), DateUtils.long2NoHMS(time),DateUtils.long2NoHMS(time)+1000*60*60*24,devMac);
    }

    public HeartRVDataTb getHeartRvByCount(long startTime,long endTime){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The caller's bounds go to the DAO unchanged, in the same user, start, end, MAC order.
        return heartRVDataDao.getHeartRvByDayCount(CEBlueSharedPreference.getUserId(), startTime,endTime,devMac);
    }

    public List<HeartRVDataTb> getHeartAll(){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        List<HeartRVDataTb> heartAll = heartRVDataDao.queryHeartRVAll(CEBlueSharedPreference.getUserId(),devMac);
        return heartAll;
    }

    public List<HeartRVDayDataTb> getHeartDayAll(){
        // This filters by user only; daily summaries from every device are included.
        List<HeartRVDayDataTb> heartRVDayAll = heartRVDayDataDao.queryHeartRVDayAll(CEBlueSharedPreference.getUserId());
        return heartRVDayAll;
    }

    public HeartRVDataTb getHeartLastData(){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        HeartRVDataTb heartRVLastData = heartRVDataDao.getHeartRVLastData(CEBlueSharedPreference.getUserId(),devMac);
        return heartRVLastData;
    }

    public List<HeartRVDataTb> getHeartRVDataList(long startTime,long endTime){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The result is scoped by user and resolved MAC over the caller's range. The bounds are in
        // the same unit as getHeartRvByCount(long, long).
        return heartRVDataDao.getHeartVDataList(CEBlueSharedPreference.getUserId(),devMac,startTime,endTime);
    }

    //获取某一时间前30天的数据
    public HeartRVDataTb getHeartRvBefore30Count(long time){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The trailing 30L makes the multiplication long. 86,400,000 * 30 = 2,592,000,000, which
        // is above Integer.MAX_VALUE (2,147,483,647), so int arithmetic would wrap.
        long startTime = DateUtils.long2NoHMS(time)-1000*60*60*24*30L;
        // The end bound is the start of the following day, so the range covers the 30 prior days
        // plus the whole day of time: 31 day-spans.
        return heartRVDataDao.getHeartRv30DayCount(CEBlueSharedPreference.getUserId(),devMac,startTime,DateUtils.long2NoHMS(time)+1000*60*60*24);
    }

    public List<HeartRVDataTb> getPreDataList(long startTime,long endTime){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        return heartRVDataDao.getPreDataList(CEBlueSharedPreference.getUserId(),devMac,startTime,endTime);
    }

    public HeartRVDataTb getPressureByDayCount(long time){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // Uses the same one-day window as getHeartRvByCount(long), with arguments in user, MAC,
        // start, end order.
        return heartRVDataDao.getPressureByDayCount(CEBlueSharedPreference.getUserId(),devMac, DateUtils.long2NoHMS(time),DateUtils.long2NoHMS(time)+1000*60*60*24);
    }

    public void handleBlueHeartRvData(HeartRVDataTb data){
        // The row is inserted with no lookup, so its own userId and devMac fields decide who it
        // belongs to. Repeated calls with the same sample reach insertHeart each time.
        heartRVDataDao.insertHeart(data);
    }

    public void insertHeartRvDay(HeartRVDataTb data){
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?CEBlueSharedPreference.getLastConnectDevMac():CEBlueSharedPreference.getDevAddress();
        // The lookup is keyed by user, day and resolved MAC, so each device keeps a separate
        // summary for the same day.
        HeartRVDayDataTb heartRVDayByHeartDay = heartRVDayDataDao.queryByHearRVDay(CEBlueSharedPreference.getUserId(), data.getHeartRVDay(),devMac);
        if (heartRVDayByHeartDay!=null){
            // A matching summary has its statistics and time span replaced by the incoming values
            // rather than merged with them.
            heartRVDayByHeartDay.setAvgHeartRV(data.getAvgHeartRv());
            heartRVDayByHeartDay.setMinHeartRv(data.getMinHeartRv());
            heartRVDayByHeartDay.setMaxHeartRv(data.getMaxHeartRv());
            heartRVDayByHeartDay.setCount(data.getCount());
            heartRVDayByHeartDay.setStartTime(data.getStartTime());
            heartRVDayByHeartDay.setEndTime(data.getEndTime());
            heartRVDayDataDao.update(heartRVDayByHeartDay);
        }else {
            HeartRVDayDataTb heartDay = new HeartRVDayDataTb();
            heartDay.setUserId(CEBlueSharedPreference.getUserId());
            // This stores the same MAC, with fallback, that the lookup above used.
            heartDay.setDevMac(devMac);
            heartDay.setDevId(CEBlueSharedPreference.getDeviceId());
            heartDay.setHeartRVDay(data.getHeartRVDay());
            // Year and month are derived from the HeartRV day value so rows can be grouped by
            // those fields.
            heartDay.setHeartRvYear(DateUtils.getYear(data.getHeartRVDay()));
            heartDay.setHeartRvMonth(DateUtils.getMonth(data.getHeartRVDay()));
            heartDay.setAvgHeartRV(data.getAvgHeartRv());
            heartDay.setMinHeartRv(data.getMinHeartRv());
            heartDay.setMaxHeartRv(data.getMaxHeartRv());
            heartDay.setCount(data.getCount());
            heartDay.setStartTime(data.getStartTime());
            heartDay.setEndTime(data.getEndTime());
            heartRVDayDataDao.insert(heartDay);
        }
    }
}
