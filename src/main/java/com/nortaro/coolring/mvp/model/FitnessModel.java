/*
 * Reads sport records from the local Room database for the fitness screens: today's plain sport
 * entries, today's mixed sport entries, a seven-day window of mixed entries, or mixed entries in a
 * range the caller gives. Every method follows one pattern. The query runs inside the subscribe
 * callback of RXJavaUtils.backProcessor, the result is emitted through the ObservableEmitter, and
 * onNext hands it to the optional listener. A null or empty query result is replaced by a new
 * empty list, so the listener gets a list it can iterate without a null check.
 */
package com.nortaro.coolring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseFitnessModel;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class FitnessModel extends BaseModel implements IBaseFitnessModel {
    public FitnessModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadSportData(OnLoadDataListener<List<DevSportTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevSportTb>> e) {
                try {
                    // The window starts at the day start given by TimeUtil and spans 24 * 60 * 60
                    // * 1000 = 86,400,000 ms, one full day; the product fits in an int, so no long
                    // literal is needed.
                    List<DevSportTb> list = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000);
                    if (null != list && list.size() > 0) {
                        e.onNext(list);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A query exception is sent to onError instead of onNext, so no list is
                    // emitted for that call.
                    e.onError(ex);
                }
            }

            @Override
            public void onNext(List<DevSportTb> devSportTbs) {
                if (null != listener) {
                    listener.onSuccess(devSportTbs);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void loadWeekSportData(long timestamps, OnLoadDataListener<List<DevMixSportTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    // six days before the given day through the last second of the given day
                    List<DevMixSportTb> list = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList( timestamps-6*24 * 60 * 60 * 1000,timestamps+24 * 60 * 60 * 1000-1000);
                    if (null != list && list.size() > 0) {
                        e.onNext(list);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }

            @Override
            public void onNext(List<DevMixSportTb> devSportTbs) {
                if (null != listener) {
                    listener.onSuccess(devSportTbs);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void loadDaySportData(OnLoadDataListener<List<DevMixSportTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    // Same today-only range as loadSportData, but queried from the mixed sport
                    // manager instead of the plain sport one.
                    List<DevMixSportTb> list = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 60 * 60 * 1000);
                    if (null != list && list.size() > 0) {
                        e.onNext(list);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }

            @Override
            public void onNext(List<DevMixSportTb> devSportTbs) {
                if (null != listener) {
                    listener.onSuccess(devSportTbs);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void loadDaySportData(long satrtime, long endtime, OnLoadDataListener<List<DevMixSportTb>> listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    List<DevMixSportTb> list = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(satrtime, endtime);
                    // RxJava 2 rejects null in onNext, so replacing a null result with an empty
                    // list also keeps an empty query from turning into an error.
                    if (null != list && list.size() > 0) {
                        e.onNext(list);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }

            @Override
            public void onNext(List<DevMixSportTb> devSportTbs) {
                if (null != listener) {
                    listener.onSuccess(devSportTbs);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
