/*
 * Loads the blood-oxygen rows stored for one day in the local Room tables and reports them to a
 * listener. The query runs inside the subscribe callback handed to RXJavaUtils.backProcessor,
 * which then routes the emitted list to onNext or a failure to onError.
 */
package com.nortaro.coolring.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseBloodOxygenDayModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class BloodOxygenDayModel extends BaseModel implements IBaseBloodOxygenDayModel {
    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    public BloodOxygenDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getBloodOxygenData(long dayTime, OnLoadDataListener<List<BloodOxygenTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> emitter) {
                // One list is emitted per call, and the manager works out the day's range from
                // dayTime alone; PressureDayModel instead passes an explicit end time.
                emitter.onNext(DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(dayTime));
            }

            @Override
            public void onNext(List<BloodOxygenTb> list) {
                // The list goes out as returned, so a day with no rows still reaches onSuccess,
                // not onFailure.
                if (listener != null) listener.onSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                // Error details are dropped, and a null listener means both outcomes are silently
                // ignored.
                if (listener != null) listener.onFailure();
            }
        });
    }
}
