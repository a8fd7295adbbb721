/*
 * Reads the current user's GPS track points and saves batches of points through
 * RXJavaUtils.backProcessor, whose subscribe callback does the writes. Each point is upserted,
 * matched on its own user id, time, latitude and longitude, so sending the same point again
 * updates its row instead of adding a duplicate.
 */
package com.nortaro.coolring.room.manager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.GpsPointDataDao;
import com.nortaro.coolring.room.table.GpsPointTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 智能穿戴设备gps运动解析
 */
public class GpsPointDataManager {

    private static final String TAG = GpsPointDataManager.class.getSimpleName();
    private MyDatabase database;
    private GpsPointDataDao gpsGpsPointDataDao;

    public GpsPointDataManager() {
        database = MyDatabase.getInstance(MyApplication.getInstance());
        gpsGpsPointDataDao = database.getGpsPointDataDao();
    }


    public List<GpsPointTb> getGpsPointAll() {
        return gpsGpsPointDataDao.queryGpsPointAll(CEBlueSharedPreference.getUserId());
    }

    public List<GpsPointTb> getGpsPoints(long startMin, long endMax) {
        return gpsGpsPointDataDao.queryGpsPoints(startMin, endMax, CEBlueSharedPreference.getUserId());
    }

    public void saveData(List<GpsPointTb> saves) {
        // A null or empty list returns at once, and no background work is started.
        if (saves == null || saves.size() <= 0) return;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter() {
            @Override
            public void onNext(Object bean) {

            }

            @Override
            public void subscribe(ObservableEmitter oe) {
                for (int i = 0; i < saves.size(); i++) {
                    // The match uses the user id stored on each point, not the current user from
                    // CEBlueSharedPreference.
                    GpsPointTb tmp = gpsGpsPointDataDao.queryGpsPointByTimeAndLocation(saves.get(i).getUserId(),
                            saves.get(i).getCurTime(),
                            saves.get(i).getLatitude(),
                            saves.get(i).getLongitude());
                    if (tmp != null) {
                        // Copying the found _id onto the incoming point makes update overwrite
                        // that row.
                        saves.get(i).set_id(tmp.get_id());
                        gpsGpsPointDataDao.update(saves.get(i));
                    } else {
                        gpsGpsPointDataDao.insert(saves.get(i));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });


    }

}
