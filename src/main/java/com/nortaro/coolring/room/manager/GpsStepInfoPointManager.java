/*
 * Reads the current user's GPS step-info points by time window and sport type, with plain, paged
 * and queryDataLimit variants, and also returns all points. Batches handed over from outside are
 * written through RXJavaUtils.backProcessor's subscribe callback as a single bulk insert. There is
 * no lookup of existing rows, unlike the per-point upsert in GpsPointDataManager.
 */
package com.nortaro.coolring.room.manager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.GpsStepInfoPointDao;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 智能穿戴设备gps运动解析
 */
public class GpsStepInfoPointManager {

    private static final String TAG = GpsStepInfoPointManager.class.getSimpleName();

    private MyDatabase database;
    private GpsStepInfoPointDao gpsStepInfoPointDao;

    public GpsStepInfoPointManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        gpsStepInfoPointDao = database.getGpsStepInfoPointDao();
    }

    public List<GpsStepInfoPointTb> getDataList(long startMs, long endMs, int sportType) {
        return gpsStepInfoPointDao.queryDataList(startMs, endMs, sportType, CEBlueSharedPreference.getUserId());
    }

    /**
     * Paged variant: offset and pageSize go to the DAO after sportType, and the user id goes last.
     */
    public List<GpsStepInfoPointTb> getDataList(long startMs, long endMs, int offset, int pageSize, int sportType) {
        return gpsStepInfoPointDao.queryData(startMs, endMs, sportType, offset, pageSize, CEBlueSharedPreference.getUserId());
    }

    /**
     * Same arguments as the first getDataList, but it calls the DAO's queryDataLimit query
     * instead.
     */
    public List<GpsStepInfoPointTb> getDataList2(long startMs, long endMs,  int sportType) {
        return gpsStepInfoPointDao.queryDataLimit(startMs, endMs, sportType, CEBlueSharedPreference.getUserId());
    }


    public List<GpsStepInfoPointTb> getDataAll() {
        return gpsStepInfoPointDao.queryAll(CEBlueSharedPreference.getUserId());
    }

    /**
     * The list is passed whole and unchecked to the DAO's insert inside the subscribe callback.
     */
    public void saveProviderData(List<GpsStepInfoPointTb> datas) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter() {
            @Override
            public void onNext(Object bean) {

            }

            @Override
            public void subscribe(ObservableEmitter oe) {
                gpsStepInfoPointDao.insert(datas);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
