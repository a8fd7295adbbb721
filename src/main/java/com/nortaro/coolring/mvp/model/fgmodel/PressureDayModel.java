/*
 * Loads the HeartRVDataTb rows for one day from the local Room tables through getPreDataList and
 * reports them to a listener. The query runs in the subscribe callback given to
 * RXJavaUtils.backProcessor, which forwards the emitted list to onNext or a failure to onError.
 */
package com.nortaro.coolring.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBasePressureDayModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartRVDataTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class PressureDayModel extends BaseModel implements IBasePressureDayModel {
    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    public PressureDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getPressureData(long dayTime, OnLoadDataListener<List<HeartRVDataTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                // The window runs from dayTime to dayTime plus 86,400,000 ms (24 hours); for
                // example, dayTime 1,000 gives an end of 86,401,000. The product fits in an int
                // and is widened to long in the addition.
                emitter.onNext(DataManagerFactory.getInstance().getHeartRVDataManager().getPreDataList(dayTime, dayTime + (1000 * 60 * 60 * 24)));
            }

            @Override
            public void onNext(List<HeartRVDataTb> list) {
                // The list is passed on unchanged, so an empty day still counts as success.
                if (listener != null) listener.onSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, and the listener only learns that the load failed.
                if (listener != null) listener.onFailure();
            }
        });
    }
}
