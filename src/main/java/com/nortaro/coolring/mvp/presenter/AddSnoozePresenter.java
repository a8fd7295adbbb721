/*
 * Supplies a nap-entry screen with zero-padded hour and minute choices, and adds, edits or deletes
 * nap records through the HTTP API. Each network call runs on the IO scheduler and reports back on
 * the main thread through a GeneralObserver. A server error code goes to the view, a failure shows
 * its message as a toast, and a success shows a toast, closes the screen and posts 0 to the shared
 * napSleepLiveData so that observers elsewhere can refresh.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.viewInterface.IAddSnoozeView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 短睡眠数据相关接口服务类
 */
public class AddSnoozePresenter<T extends IAddSnoozeView> extends BaseBlueTooth<T>{
    public AddSnoozePresenter(T t) {
        super(t);
    }


    /**
     * Returns 24 two-digit strings from "00" to "23"; for example 7 becomes "07" and 15 stays
     * "15".
     */
    public List<String> getHourData(){
        List<String> hourLists = new ArrayList<>();
        for (int i=0;i<=23;i++){
            if (i<10){
                String hour = "0" + i;
                hourLists.add(hour);
            } else {
                String hour = i +"";
                hourLists.add(hour);
            }
        }

        return hourLists;
    }

    /**
     * Returns 60 two-digit strings from "00" to "59"; values under 10 get a leading zero, so 5
     * becomes "05".
     */
    public List<String> getMinData(){
        List<String> minLists = new ArrayList<>();
        for (int j = 0; j <= 59; j++) {
            if (j < 10) {
                String min = "0" + j;
                minLists.add(min);
            } else {
                String min = j + "";
                minLists.add(min);
            }
        }
        return minLists;
    }

    /**
     * startTime and endTime go to the server unchanged; the view must be attached when this is
     * called, because its activity is read when the observer is built.
     */
    public   void   addNapData(long startTime,long endTime){
        RetrofitFactory.getInstence().API(HttpInterface.class).addNapData(startTime,endTime)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new GeneralObserver(mViewRef.get().getSelfActivity(),false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // Unlike editNapData, this path does not check isBaseView() before
                        // reaching the view.
                        mViewRef.get().onCodeError(entity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorNetWork) {
                        ToastUtil.show(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show(R.string.CE_SaveSuccess);
                        // The activity is finished first; postValue still delivers the 0 to
                        // observers of napSleepLiveData that remain active.
                        mViewRef.get().getSelfActivity().finish();
                        MyLiveData.getInstance().napSleepLiveData.postValue(0);
                    }
                });
    }
    /**
     * sid identifies the existing record to change; the success and failure handling matches
     * addNapData.
     */
    public   void   editNapData(int sid,long startTime,long endTime){
        RetrofitFactory.getInstence().API(HttpInterface.class).editNapData(sid,startTime,endTime)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new GeneralObserver(mViewRef.get().getSelfActivity(),false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // Error codes reach the view only while isBaseView() holds, so a closed
                        // screen is not touched.
                        if (isBaseView()) {
                            mViewRef.get().onCodeError(entity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorNetWork) {
                        ToastUtil.show(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show(R.string.CE_SaveSuccess);
                        mViewRef.get().getSelfActivity().finish();
                        MyLiveData.getInstance().napSleepLiveData.postValue(0);
                    }
                });
    }

    /**
     * Deletes the record with this sid; on success it shows a delete toast instead of the save
     * toast, and the rest of the flow matches addNapData.
     */
    public   void   delNapData(int sid){
        RetrofitFactory.getInstence().API(HttpInterface.class).delNapData(sid)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new GeneralObserver(mViewRef.get().getSelfActivity(),false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        mViewRef.get().onCodeError(entity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorNetWork) {
                        ToastUtil.show(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show(R.string.success_deleted);
                        mViewRef.get().getSelfActivity().finish();

                        MyLiveData.getInstance().napSleepLiveData.postValue(0);
                    }

                });
    }
}
