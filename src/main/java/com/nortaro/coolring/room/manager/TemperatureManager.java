/*
 * Reads and writes body-temperature rows for the current user and ring through two DAOs taken from
 * the shared database: per-measurement rows (TemperatureDataTb) and per-day summary rows
 * (TemperatureDayDataTb). Each method first picks a device MAC. It uses CEBlueSharedPreference's
 * current device address, or the last-connected MAC when that address is empty, so data from a
 * ring that is not connected can still be read and written. Most methods also read the user id
 * from the same preferences and turn a timestamp into a millisecond window before passing it to
 * the DAO. The write methods look for a matching row first and update it, inserting only when none
 * is found.
 */
package com.nortaro.coolring.room.manager;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.TemperatureDao;
import com.nortaro.coolring.room.dao.TemperatureDayDao;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;

import java.util.List;

/**
 * Beyond the database and two DAO fields, the class keeps no state; user id and device are read
 * from preferences on every call, so results follow whichever user and ring are current at that
 * moment.
 */
public class TemperatureManager {

    /**
     * The database and both DAOs are fetched once, when a manager is constructed, so
     * MyApplication.getInstance() must already be usable then.
     */
    private MyDatabase database = MyDatabase.getInstance(MyApplication.getInstance());

    private TemperatureDao temperatureDao = database.getTemperatureDao();
    private TemperatureDayDao temperatureDayDao = database.getTemperatureDayDao();


    /**
     * 获取指定时间起十小时内的体温均值
     *
     * @param time
     * @return
     */
    public float getTempAverage(long time) {
        // An empty current address means the last-connected MAC is used; every method in this
        // class repeats this same choice before querying or writing.
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Ten hours in milliseconds is 1000 × 60 × 60 × 10 = 36,000,000, so the window runs from
        // time to time + 36,000,000; the int product fits without overflow.
        return temperatureDao.getTempAverage(CEBlueSharedPreference.getUserId(),
                time,time + (1000 * 60 * 60 * 10), devMac);
    }

    /**
     * 获取指定时间的体温均值
     *
     * @param time
     * @return
     */
    public TemperatureDataTb getTempByCount(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Both ends are built from DateUtils.long2NoHMS(time), and the end adds 86,400,000 ms (24
        // hours) to that start.
        return temperatureDao.getTempByDayCount(CEBlueSharedPreference.getUserId(),
                DateUtils.long2NoHMS(time), DateUtils.long2NoHMS(time) + (1000 * 60 * 60 * 24), devMac);
    }

    /**
     * 获取一天的体温数据
     *
     * @param time
     * @return
     */
    public List<TemperatureDataTb> getTempDayList(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Unlike getTempByCount, time is not passed through long2NoHMS here, so the 24-hour window
        // starts exactly at the given time.
        return temperatureDao.queryByDayList(CEBlueSharedPreference.getUserId(), time,
                time + (1000 * 60 * 60 * 24), devMac);
    }


    /**
     * 获取指定时间段的体温均值
     *
     * @param time
     * @param endTime
     * @return
     */
    public float getTempAverage(long time, long endTime) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The explicit-range variants pass time and endTime straight through with no rounding;
        // keeping time before endTime is up to the caller.
        return temperatureDao.getTempAverage(CEBlueSharedPreference.getUserId(),
                time,endTime, devMac);
    }

    /**
     * 获取指定时间段的体温均值
     *
     * @param time
     * @param endTime
     * @return
     */
    public TemperatureDataTb getTempByCount(long time, long endTime) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return temperatureDao.getTempByDayCount(CEBlueSharedPreference.getUserId(),
                time, endTime, devMac);
    }

    /**
     * 获取指定时间段的体温数据
     *
     * @param time
     * @param endTime
     * @return
     */
    public List<TemperatureDataTb> getTempDayList(long time, long endTime) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return temperatureDao.queryByDayList(CEBlueSharedPreference.getUserId(), time,
                endTime, devMac);
    }











    /**
     * 删除一个体温
     *
     * @param temperatureDataTb
     * @return
     */
    public int delTempItem(TemperatureDataTb temperatureDataTb) {
        // No user or device filter is applied here; the passed entity alone decides which row the
        // DAO targets, and the DAO's int result is returned unchanged.
        return temperatureDao.delete(temperatureDataTb);
    }


    /**
     * 获取指定时间一天内的华氏体温均值
     *
     * @param time
     * @return
     */
    public float getFahrenheitAverage(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Same raw 24-hour window as getTempDayList, but the result comes from the DAO's
        // Fahrenheit average query.
        return temperatureDao.getFahrenheitAverage(CEBlueSharedPreference.getUserId(),
                time, time + (1000 * 60 * 60 * 24), devMac);
    }



    /**
     * 获取最后一条体温
     *
     * @return
     */
    public TemperatureDataTb getLastTempData() {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // No time bound is given; only the user id and the resolved MAC narrow the lookup.
        return temperatureDao.queryLastTemp(CEBlueSharedPreference.getUserId(), devMac);
    }


    /**
     * 获取一个月的体温均值
     *
     * @param time
     * @return
     */
    public TemperatureDataTb getMonthTempByCount(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The 24L literal makes the span a long: for a 31-day month, 86,400,000 × 31 =
        // 2,678,400,000 ms, which is above Integer.MAX_VALUE (2,147,483,647) and would overflow as
        // an int. The window starts at long2NoHMS(time) and spans getDaysOfMonth(time) days.
        return temperatureDao.getTempByDayCount(CEBlueSharedPreference.getUserId(),
                DateUtils.long2NoHMS(time), DateUtils.long2NoHMS(time)
                        + ((1000 * 60 * 60 * 24L) * DateUtils.getDaysOfMonth(time)), devMac);
    }


    /**
     * 查询指定时间的数据
     * @param time
     * @return
     */
    public List<TemperatureDataTb> getTempByDay(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The raw time goes to queryTempByDay as is; how it is matched against stored rows is
        // decided there.
        return temperatureDao.queryTempByDay(CEBlueSharedPreference.getUserId(), time, devMac);
    }



    /**
     * 查询所有的数据
     * @return
     */
    public List<TemperatureDataTb> getTempDayAll() {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Returns every measurement row for the user and device, with no time bound.
        return temperatureDao.queryByDataAll(CEBlueSharedPreference.getUserId(), devMac);
    }

    /**
     * 查询指定时间的一天数据，按天分组
     * @param time
     * @return
     */
    public TemperatureDataTb getTempGroupByDay(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        return temperatureDao.queryTempGroupByDay(CEBlueSharedPreference.getUserId(), time, devMac);
    }


    /**
     * 查询指定月份的日数据
     * @param time
     * @return
     */
    public List<TemperatureDayDataTb> getTempMonthList(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Reads the per-day table by the year and month taken from time, not by a millisecond
        // window, so any two times with the same year and month return the same rows.
        return temperatureDayDao.queryByMonthDayList(DateUtils.getYear(time), DateUtils.getMonth(time),
                CEBlueSharedPreference.getUserId(), devMac);
    }

    /**
     * 查询指定时间的一周数据
     *
     * @param time
     * @return
     */
    public List<TemperatureDataTb> getTempWeekList(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Seven days is 86,400,000 × 7 = 604,800,000 ms, which still fits in an int; the start is
        // the raw time, not passed through long2NoHMS as in getWeekTempByCount.
        return temperatureDao.queryByDayList(CEBlueSharedPreference.getUserId(), time,
                time + ((1000 * 60 * 60 * 24) * 7), devMac);
    }


    /**
     * 查询一周体温均值
     * @param time
     * @return
     */
    public TemperatureDataTb getWeekTempByCount(long time) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Same seven-day span as getTempWeekList, but it starts from long2NoHMS(time).
        return temperatureDao.getTempByDayCount(CEBlueSharedPreference.getUserId(),
                DateUtils.long2NoHMS(time), DateUtils.long2NoHMS(time)
                        + ((1000 * 60 * 60 * 24) * 7), devMac);
    }













    /**
     * 插入蓝牙端的数据
     *
     * @param temperatureDataTb
     */
    public void handleBlueTempData(TemperatureDataTb temperatureDataTb) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The match uses the measure time, the user id carried by the incoming row (not the one in
        // preferences) and the resolved MAC.
        TemperatureDataTb existing = temperatureDao.getTempByStartTime(
                temperatureDataTb.getMeasureTime(), temperatureDataTb.getUserId(), devMac);
        if (existing != null) {
            // Only the temperature value is copied onto the stored row; the incoming row's other
            // fields, such as its Fahrenheit value, are not used on this path.
            existing.setTempValue(temperatureDataTb.getTempValue());
            temperatureDao.update(existing);
        } else {
            // With no match, the incoming row is stored as given, with whatever user id, MAC and
            // other fields it already carries.
            temperatureDao.insert(temperatureDataTb);
        }
    }


    /**
     * 插入体温
     *
     * @param tempValue
     * @param fahrenheit
     * @param start_time
     * @return
     */
    public long insert(float tempValue, float fahrenheit, long start_time, int dataSource) {

        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();

        // The lookup uses start time, data source and MAC; the user id is not part of it.
        TemperatureDataTb temperatureDataTb = temperatureDao.queryForTime(
                start_time, dataSource, devMac);
        if (temperatureDataTb != null) {
            // On update the measure time goes through DateUtils.delSecondTime, while a new row
            // below stores start_time unchanged.
            temperatureDataTb.setMeasureTime(DateUtils.delSecondTime(start_time));
            temperatureDataTb.setTempValue(tempValue);
            temperatureDataTb.setFahrenheitValue(fahrenheit);
            temperatureDataTb.setDataSource(dataSource);
            temperatureDao.update(temperatureDataTb);
            // Returning -1 tells callers that an existing row was updated rather than a new one
            // inserted.
            return -1;
        } else {
            TemperatureDataTb temperatureData = new TemperatureDataTb();
            // A new row takes its user, device and customer ids from preferences at call time.
            temperatureData.setUserId(CEBlueSharedPreference.getUserId());
            // The stored MAC is the same, with fallback, that the lookup above used.
            temperatureData.setDevMac(devMac);
            temperatureData.setDevId(CEBlueSharedPreference.getDeviceId());
            temperatureData.setCustomerId(CEBlueSharedPreference.getCustomerId());
            temperatureData.setTempValue(tempValue);
            temperatureData.setFahrenheitValue(fahrenheit);
            temperatureData.setMeasureTime(start_time);
            // The measure day, month and year are all derived from start_time, so the row carries
            // its own day, month and year.
            temperatureData.setMeasureDay(DateUtils.long2NoHMS(start_time));
            temperatureData.setDataSource(dataSource);
            temperatureData.setTempMonth(DateUtils.getMonth(start_time));
            temperatureData.setTempYear(DateUtils.getYear(start_time));
            return temperatureDao.insert(temperatureData);
        }
    }

    /**
     * 添加一条数据到DB,按天分组
     *
     * @param data
     */
    public void insertDay(TemperatureDataTb data) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // The summary row is found by user id, data.getMeasureDay() and MAC. The incoming
        // TemperatureDataTb supplies aggregate fields (averages, minimums, maximums) rather than a
        // single reading.
        TemperatureDayDataTb dayDataTb = temperatureDayDao.queryByDay(CEBlueSharedPreference.getUserId(),
                data.getMeasureDay(), devMac);
        if (dayDataTb == null) {
            TemperatureDayDataTb temperatureBlueDayDataTb = new TemperatureDayDataTb();
            temperatureBlueDayDataTb.setUserId(CEBlueSharedPreference.getUserId());
            temperatureBlueDayDataTb.setDevMac(devMac);
            temperatureBlueDayDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            temperatureBlueDayDataTb.setMeasureDay(data.getMeasureDay());
            temperatureBlueDayDataTb.setTempYear(DateUtils.getYear(data.getMeasureDay()));
            temperatureBlueDayDataTb.setTempMonth(DateUtils.getMonth(data.getMeasureDay()));
            // Averages pass through ArithUtil.keepFloatCount with 1 before storage, while the
            // minimums and maximums are copied as they are.
            temperatureBlueDayDataTb.setFahrenheitAverage(ArithUtil.keepFloatCount(data.getFahrenheitAverage(), 1));
            temperatureBlueDayDataTb.setTempAverage(ArithUtil.keepFloatCount(data.getTempAverage(), 1));
            temperatureBlueDayDataTb.setMinFahrenheitValue(data.getMinFahrenheitValue());
            temperatureBlueDayDataTb.setMinTempValue(data.getMinTempValue());
            temperatureBlueDayDataTb.setMaxFahrenheitValue(data.getMaxFahrenheitValue());
            temperatureBlueDayDataTb.setMaxTempValue(data.getMaxTempValue());
            temperatureDayDao.insert(temperatureBlueDayDataTb);
        } else {
            // An update overwrites the device address (with fallback) and id; the measure day is
            // left unchanged.
            dayDataTb.setDevMac(devMac);
            dayDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            dayDataTb.setFahrenheitAverage(ArithUtil.keepFloatCount(data.getFahrenheitAverage(), 1));
            dayDataTb.setTempAverage(ArithUtil.keepFloatCount(data.getTempAverage(), 1));
            dayDataTb.setMinFahrenheitValue(data.getMinFahrenheitValue());
            dayDataTb.setMinTempValue(data.getMinTempValue());
            dayDataTb.setMaxFahrenheitValue(data.getMaxFahrenheitValue());
            dayDataTb.setMaxTempValue(data.getMaxTempValue());
            dayDataTb.setTempYear(DateUtils.getYear(data.getMeasureDay()));
            dayDataTb.setTempMonth(DateUtils.getMonth(data.getMeasureDay()));
            // Year and month are recomputed from the incoming measure day before the update.
            temperatureDayDao.update(dayDataTb);
        }
    }









    public List<TemperatureDayDataTb> queryTempDayAll() {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // Returns every per-day summary row for the user and device, with no time bound.
        return temperatureDayDao.queryTempDayAll(CEBlueSharedPreference.getUserId(), devMac);
    }

    public List<TemperatureDayDataTb> queryTempDayByTime(long startTime, long endTime) {
        String devMac = TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()) ?
                CEBlueSharedPreference.getLastConnectDevMac() : CEBlueSharedPreference.getDevAddress();
        // This call goes to the per-day DAO, not the per-measurement one, with startTime and
        // endTime passed straight through.
        return temperatureDayDao.getTempByDayCount(CEBlueSharedPreference.getUserId(),
                startTime, endTime, devMac);
    }


}
