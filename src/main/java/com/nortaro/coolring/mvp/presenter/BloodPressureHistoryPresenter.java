/*
 * Loads every stored blood pressure record for the history screen. loadBpAll shows a loading
 * indicator when isBaseView reports true and reads all records in a background task. In onNext it
 * hands the list to the view's updateRecordList and then stops the indicator.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureHistoryView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodPressureTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 血压历史记录
 */
public class BloodPressureHistoryPresenter<T extends IBloodPressureHistoryView> extends BaseBlueTooth<T> {
    public BloodPressureHistoryPresenter(T mView) {
        super(mView);
    }


    //获取血压历史数据
    public void loadBpAll() {
        // The indicator needs the view's context, so it is shown only when isBaseView reports
        // true.
        if (isBaseView()) {
            FitLoader.showLoading(viewRef.get().getSelfContext());
        }
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodPressureTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodPressureTb>> emitter) {
                List<BloodPressureTb> list = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureAll();
                emitter.onNext(list);
            }

            @Override
            public void onNext(List<BloodPressureTb> list) {
                // The same check runs again on delivery, since the view may have changed while the
                // query ran.
                if (isBaseView()) {
                    viewRef.get().updateRecordList(list);
                    // Stopped only after the list is handed over, so the indicator stays up until
                    // the records are in place.
                    FitLoader.stopLoading(viewRef.get().getSelfContext());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
