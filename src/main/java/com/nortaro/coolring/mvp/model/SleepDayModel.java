/*
 * Reads one day of sleep records from the local database through RXJavaUtils.backProcessor and
 * reports them to an OnLoadDataListener. The query runs in subscribe, and its result or any error
 * arrives in onNext or onError. Those callbacks forward to the listener when it is not null.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSleepDayModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.manager.SleepDataManager;
import com.nortaro.coolring.room.table.SleepDataTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class SleepDayModel extends BaseModel implements IBaseSleepDayModel {

    public SleepDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getSleepData(long timeStamp, OnLoadDataListener<List<SleepDataTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<SleepDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDataTb>> emitter) {
                SleepDataManager sleepDataManager = DataManagerFactory.getInstance().getSleepDataManager();
                // The window spans 24 * 60 * 60 = 86400 units after timeStamp, so timeStamp is in
                // seconds. For a timeStamp of 1000 the query covers 1000 to 87400.
                List<SleepDataTb> sleepList = sleepDataManager.getSleepDayList(timeStamp, timeStamp + 24 * 60 * 60);
                emitter.onNext(sleepList);
            }

            @Override
            public void onNext(List<SleepDataTb> sleepDataTbs) {
                if (listener != null)
                    listener.onSuccess(sleepDataTbs);
            }

            @Override
            public void onError(Throwable t) {
                // An error is reported through the no-argument onFailure, so the cause is not
                // passed on.
                if (listener != null)
                    listener.onFailure();
            }

        });
    }
}
