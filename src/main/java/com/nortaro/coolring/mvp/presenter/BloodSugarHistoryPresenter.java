/*
 * Loads every stored blood sugar record for the history screen. loadBsAll shows a loading
 * indicator when isBaseView reports true and queries all records in a background task. In onNext
 * it passes them to the view's updateRecordList and then stops the indicator.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodSugarHistoryView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodSugarTb;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 血糖历史记录
 */
public class BloodSugarHistoryPresenter<T extends IBloodSugarHistoryView> extends BaseBlueTooth<T> {
    public BloodSugarHistoryPresenter(T mView) {
        super(mView);
    }


    //获取血糖历史数据
    public void loadBsAll() {
        // Showing the indicator needs the view's context, so it is guarded by isBaseView.
        if (isBaseView()) {
            FitLoader.showLoading(viewRef.get().getSelfContext());
        }
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodSugarTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodSugarTb>> emitter) {
                List<BloodSugarTb> list = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarAll();
                emitter.onNext(list);
            }

            @Override
            public void onNext(List<BloodSugarTb> list) {
                // Checked again on delivery, since the view may be gone by the time the query
                // finishes.
                if (isBaseView()) {
                    viewRef.get().updateRecordList(list);
                    // Stopped after the list is handed to the view, so loading covers the whole
                    // refresh.
                    FitLoader.stopLoading(viewRef.get().getSelfContext());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
