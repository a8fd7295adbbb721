/*
 * Loads sport records from the local database and publishes them through three LiveData fields:
 * per-day totals for a time range, an overall mixed-sport summary, and pages of mixed-sport
 * records. Each method hands a query to RXJavaUtils.backProcessor, runs it in subscribe and
 * publishes the result in onNext. The paging method keeps its position in the index field between
 * calls, so a load with reset false continues from the page the previous call reached.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSportRecordModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SportRecordModel extends BaseModel implements IBaseSportRecordModel {
    public MutableLiveData<List<DevMixSportTb>> mixSportLiveData = new MutableLiveData<>();
    public MutableLiveData<DevMixSportTb> sportCountLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DevDaySportTb>> sportDevDayLiveData = new MutableLiveData<>();
    /**
     * Row offset of the current page for loadSportRecord. It is advanced or restored by count on
     * each call and is shared by all calls on this model.
     */
    private int index = 0;
    private int count = 10;

    public SportRecordModel(@NonNull Application application) {
        super(application);
    }

    //通过时间戳加载运动数据
    @Override
    public void getSportMonthDayData(Context mContext,int startTime, int endTime) {
        RXJavaUtils.backProcessor(mContext, new OnRxJavaBackProcessorListenter<List<DevDaySportTb>>() {
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // On failure an empty list is posted, so observers of the day totals still receive
                // a value instead of keeping the old one.
                sportDevDayLiveData.postValue(new ArrayList<>());
            }

            @Override
            public void onNext(List<DevDaySportTb> tbList) {
                // onNext uses setValue while onError uses postValue. LiveData.setValue throws
                // unless it is called on the main thread, so this relies on backProcessor
                // delivering onNext there.
                sportDevDayLiveData.setValue(tbList);
            }

            @Override
            public void subscribe(ObservableEmitter<List<DevDaySportTb>> emitter) {
                List<DevDaySportTb> devDaySportTbs = DataManagerFactory.getInstance().getDevSportDataManager().getSportMonthDayDatas(startTime, endTime);
                emitter.onNext(devDaySportTbs);
            }
        });
    }

    @Override
    public void loadMixSportByAllCount(Context mContext) {
        RXJavaUtils.backProcessor(mContext, new OnRxJavaBackProcessorListenter<DevMixSportTb>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(DevMixSportTb sportTb) {
                sportCountLiveData.setValue(sportTb);
            }

            @Override
            public void subscribe(ObservableEmitter<DevMixSportTb> emitter) {
                DevMixSportTb mixSportTb = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportByAllCount();
                if (mixSportTb != null) {
                    int countDay = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportGroupBySportDate().size();
                    mixSportTb.setCountDay(countDay);
                    emitter.onNext(mixSportTb);
                } else {
                    // When there is no summary row, an empty DevMixSportTb is emitted, so
                    // observers get a non-null value.
                    emitter.onNext(new DevMixSportTb());
                }
            }
        });
    }

    //通过时间戳加载运动数据
    @Override
    public void loadSportRecord(Context mContext,int startTime, int endTime, boolean reset) {
        RXJavaUtils.backProcessor(mContext, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(List<DevMixSportTb> mixSportTbList) {
                if (mixSportTbList != null) {
                    mixSportLiveData.setValue(mixSportTbList);
                }
            }

            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> emitter) {
                try {
                    // Paging trace with count 10: reset gives offset 0 (rows 0 to 9), the next
                    // non-reset call gives 10 (rows 10 to 19), then 20, and so on.
                    if (reset) {
                        index = 0;
                    } else {
                        index += count;
                    }
                    List<DevMixSportTb> mixSportTbs = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMonthMixSportByPage(startTime, endTime, index, count);
                    if (mixSportTbs != null && mixSportTbs.size() > 0) {
                        emitter.onNext(mixSportTbs);
                    } else {
                        // An empty page undoes the advance, so once the end is reached, further
                        // non-reset calls keep asking for the same offset rather than moving past
                        // it. For example, an empty result at offset 20 restores 10.
                        if (!reset) {
                            index -= count;
                        }
                        if (index < 0) {
                            index = 10;
                        }
                        // An empty list is still emitted and onNext publishes it, which lets
                        // observers tell that no further rows were found.
                        emitter.onNext(new ArrayList<>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }
}
