/*
 * Connects the sport-record view to SportRecordModel. The constructor obtains the model from a
 * ViewModelProvider scoped to the view's activity and registers three LiveData observers. After
 * that, the public load methods ask the model to fetch data, and the results reach the view
 * through those observers. The isRefresh flag set by loadSportRecord decides whether a list result
 * replaces the shown data or is appended, and whether an empty result shows the empty state or
 * ends load-more. The observers follow the activity's lifecycle.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.model.SportRecordModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSportRecordModel;
import com.nortaro.coolring.mvp.view.viewInterface.ISportRecordView;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;

import java.util.List;

public class SportRecordPresenter<T extends ISportRecordView> extends BaseBlueTooth<T> {
    /**
     * Typed as the interface but cast to SportRecordModel in each subscribe method to reach its
     * LiveData fields.
     */
    private IBaseSportRecordModel sportRecordModel;
    /**
     * Written by loadSportRecord and read by the mixSportLiveData observer, so it reflects the
     * most recent request when results arrive.
     */
    private boolean isRefresh;

    public SportRecordPresenter(T viewRef) {
        super(viewRef);
        // Scoping to the activity returns the same SportRecordModel instance for every request
        // from that activity.
        sportRecordModel = new ViewModelProvider(this.viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(SportRecordModel.class);
        subscribeSportRecord();
        subscribeSportCount();
        subscribeDevDaySport();
    }

    private void subscribeDevDaySport() {
        SportRecordModel temp = (SportRecordModel) sportRecordModel;
            temp.sportDevDayLiveData.observe(viewRef.get().getSelfActivity(), new Observer<List<DevDaySportTb>>() {
            @Override
            public void onChanged(List<DevDaySportTb> sportTbs) {
                viewRef.get().setDevDaySport(sportTbs);
            }
        });
    }

    private void subscribeSportCount() {
        SportRecordModel temp = (SportRecordModel) sportRecordModel;
        temp.sportCountLiveData.observe(viewRef.get().getSelfActivity(), new Observer<DevMixSportTb>() {
            @Override
            public void onChanged(DevMixSportTb tb) {
                if (tb==null)return;
                if (viewRef==null)return;
                viewRef.get().setSportCount(tb);
            }
        });
    }

    private void subscribeSportRecord() {
        if (viewRef == null) return;
        SportRecordModel temp = (SportRecordModel) sportRecordModel;
        temp.mixSportLiveData.observe(viewRef.get().getSelfActivity(), new Observer<List<DevMixSportTb>>() {
            @Override
            public void onChanged(List<DevMixSportTb> tbs) {
                // Example: after loadSportRecord(page, ts, false) an empty list calls
                // setLoadMoreComplete, while with isRefresh true it calls setEmptyData.
                if (tbs!=null&&tbs.size()>0){
                    if (viewRef!=null){
                        if (isRefresh){
                            viewRef.get().loadData(tbs);
                        }else{
                            viewRef.get().loadMoreData(tbs);
                        }
                    }
                }else{
                    if (viewRef!=null){
                        if (isRefresh){
                            viewRef.get().setEmptyData();
                        }else{
                            viewRef.get().setLoadMoreComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * 得到分类运动信息
     */
    public void loadMixSportByAllCount(){
        // Passes null as the activity when viewRef is null.
        sportRecordModel.loadMixSportByAllCount(viewRef!=null?viewRef.get().getSelfActivity():null);
    }

    public void getSportMonthDayData(int year,int month){
        sportRecordModel.getSportMonthDayData(viewRef!=null?viewRef.get().getSelfActivity():null,year,month);
    }

    public void loadSportRecord(int page,int lastTimeStamp,boolean isRefresh){
        // Stored before the request so the observer can tell a refresh from a page append when the
        // result is posted.
        this.isRefresh=isRefresh;
        sportRecordModel.loadSportRecord(viewRef!=null?viewRef.get().getSelfActivity():null,page,lastTimeStamp,isRefresh);
    }
}
