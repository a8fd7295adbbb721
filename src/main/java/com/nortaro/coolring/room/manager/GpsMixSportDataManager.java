/*
 * Gives per-user access to GPS sport sessions (DevMixSportTb) through one DAO. It supports
 * listings by range, page and month, counts, per-type distance totals, deleting one session in a
 * range, and an upsert for sessions parsed from the device. Every query passes the current user id
 * from CEBlueSharedPreference; no device MAC is used. handleBlueMixData matches an incoming
 * session by sport type and start time, updating the match under its _id or else inserting it.
 */
package com.nortaro.coolring.room.manager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.GpsMixSportDao;
import com.nortaro.coolring.room.table.DevMixSportTb;

import java.util.List;

/**
 * 智能穿戴设备gps运动解析
 */
public class GpsMixSportDataManager {

    private static final String TAG = GpsMixSportDataManager.class.getSimpleName();

    private MyDatabase database;
    private GpsMixSportDao gpsMixSport;


    public GpsMixSportDataManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        gpsMixSport = database.getGpsMixSportDao();
    }

    /**
     * Only the single row returned by queryToday for the range is deleted; the DAO's return value
     * is passed back unchanged.
     */
    public int deleteToday(long startMin, long endMax) {
        DevMixSportTb bean = gpsMixSport.queryToday(startMin, endMax, CEBlueSharedPreference.getUserId());
        return gpsMixSport.deleteToday(bean);
    }

    public DevMixSportTb getLastMixSport() {
        return gpsMixSport.queryLastMixSport(CEBlueSharedPreference.getUserId());
    }

    public List<DevMixSportTb> getMixSportAll() {
        return gpsMixSport.queryMixSportAll(CEBlueSharedPreference.getUserId());
    }

    public DevMixSportTb getMixSportByAllCount() {
        return gpsMixSport.queryMixSportByAllCount(CEBlueSharedPreference.getUserId());
    }


    /**
     * 直接获取骑行的总里程数
     */
    public int getMixSportByAllCycling() {
        // The total adds two DAO results that share the user and sport type and differ only in the
        // last argument, 0 or 1. A missing result counts as 0; for example, 1,200 and null give
        // 1,200, and two nulls give 0.
        DevMixSportTb sport1 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 2, 0);
        DevMixSportTb sport2 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 2, 1);
        int sum = 0;
        if (sport1 != null && sport2 != null) {
            sum = sport1.getCountDistance() + sport2.getCountDistance();
        } else if (sport1 != null) {
            sum = sport1.getCountDistance();
        } else if (sport2 != null) {
            sum = sport2.getCountDistance();
        }
        return sum;
    }

    /**
     * 直接获取跑步的总里程数
     */
    public int getMixSportByAllRun() {
        // Same summing as the cycling total, with a different type argument.
        DevMixSportTb sport1 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 5, 0);
        DevMixSportTb sport2 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 5, 1);
        int sum = 0;
        if (sport1 != null && sport2 != null) {
            sum = sport1.getCountDistance() + sport2.getCountDistance();
        } else if (sport1 != null) {
            sum = sport1.getCountDistance();
        } else if (sport2 != null) {
            sum = sport2.getCountDistance();
        }
        return sum;
    }

    /**
     * 直接获取走路的总里程数
     */
    public int getMixSportByAllWalking() {
        // Same summing again, with a different type argument.
        DevMixSportTb sport1 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 7, 0);
        DevMixSportTb sport2 = gpsMixSport.queryMixSportByAllDistance(CEBlueSharedPreference.getUserId(), 7, 1);
        int sum = 0;
        if (sport1 != null && sport2 != null) {
            sum = sport1.getCountDistance() + sport2.getCountDistance();
        } else if (sport1 != null) {
            sum = sport1.getCountDistance();
        } else if (sport2 != null) {
            sum = sport2.getCountDistance();
        }
        return sum;
    }


    /**
     * offset and page are handed to the DAO in this order without any change.
     */
    public List<DevMixSportTb> getMixSportByPage(int offset,int page){
        return  gpsMixSport.queryMixSportByPage(CEBlueSharedPreference.getUserId(), offset,page);
    }



    public DevMixSportTb getMixSportByTypeCount(int type) {
        return gpsMixSport.queryMixSportByTypeCount(type,CEBlueSharedPreference.getUserId());
    }

    public List<DevMixSportTb> getMixSportGroupBySportDate() {
        return gpsMixSport.queryMixSportGroupBySportDate(CEBlueSharedPreference.getUserId());
    }

    public List<DevMixSportTb> getMixSportList(long startMin, long endMax) {
        return gpsMixSport.queryMixSportList(startMin,endMax,CEBlueSharedPreference.getUserId());
    }

    public List<DevMixSportTb> getMonthMixSportByPage(int offset,int length,int year,int month) {
        return gpsMixSport.queryMonthMixSportByPage(CEBlueSharedPreference.getUserId(),offset,length,year,month);
    }

    public void handleBlueMixData(DevMixSportTb tb) {
        // Any exception during lookup or write is caught and only printed, so the caller cannot
        // tell whether the session was saved.
        try {
            long startTime = tb.getStartTime();
            int sportType = tb.getSportType();
            String userId = CEBlueSharedPreference.getUserId();
            // The key for the upsert is sport type plus start time for the current user. Reusing
            // the found _id turns the write into an update, so re-sending a session does not
            // duplicate it.
            DevMixSportTb compare = gpsMixSport.queryMixSport(sportType, startTime, userId);
            if (compare != null) {
                tb.set_id(compare.get_id());
                gpsMixSport.updateMixSport(tb);
            } else {
                gpsMixSport.insertMixSport(tb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
