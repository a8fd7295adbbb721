/*
 * Builds the sleep coach screen's data from local tables and the server. getNapData resets the
 * four public figures and, on a background thread, computes the day's sport time, two heart-RV
 * averages and a daily sleep average. It stores them in the fields, and then onNext sends them
 * with the date to the nap endpoint, whose reply or failure goes to the view. getSleepData reads a
 * day's sleep rows through the activity-scoped SleepDayModel and passes the merged record, or
 * null, to setSleepData.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.NapDataListBean;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.SleepDayModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSleepDayModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepCoachView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.widget.SleepDataView;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SleepCoachPresenter<T extends ISleepCoachView> extends BaseFmBlueTooth<T> {
    /**
     * Public results of the last getNapData run. They are reset to zero at its start and written
     * from the background thread, so a reader may see zeros until subscribe finishes.
     */
    public int sportTotalTime = 0;
    public int weekAvgHeartRate = 0;
    public int avgHeartRateBefore30 = 0;
    public int avgSleepMinutesPerDay = 0;

    private IBaseSleepDayModel sleepDayModel;

    public SleepCoachPresenter(T view) {
        super(view);
        sleepDayModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(SleepDayModel.class);
    }

    public void getNapData(long dateTimeSecond) {
        sportTotalTime = 0;
        weekAvgHeartRate = 0;
        avgHeartRateBefore30 = 0;
        avgSleepMinutesPerDay = 0;

        // A final array lets the anonymous listener write the four values. Slot 0 is sport time
        // and slot 1 the heart-RV average from seven days before the day's start to the next day's
        // start. Slot 2 is the getHeartRvBefore30Count average and slot 3 the average sleep
        // minutes per day. Any slot left unset stays 0.
        final int[] napValues = new int[4];
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<SleepDataTb>>() {
            @Override
            public void onNext(List<SleepDataTb> dayDataTbList) {
                // This only runs after subscribe has filled this call's values, so the request
                // carries the computed values. Both outcomes reach the view only while
                // isBaseView() holds.
                RetrofitFactory.getInstence().API(HttpInterface.class).getNapDataPlus2(dateTimeSecond, napValues[0], napValues[1], napValues[2], napValues[3]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver<NapDataListBean>(null, false) {
                    @Override
                    public void onSuccess(NapDataListBean napDataListBean) {
                        if (isBaseView()) {
                            viewRef.get().refreshData(napDataListBean, false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isCancel) {
                        if (isBaseView()) {
                            viewRef.get().refreshData(null, isCancel);
                        }
                        // Posted on every failure, even when the view is gone, so observers of the
                        // all-time sleep data receive null.
                        MyLiveData.getInstance().refreshSleepAllTimeLiveData.postValue(null);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Reached when the local computation fails. The request is then never sent, and
                // the view gets null with the cancel flag false.
                if (isBaseView()) {
                    viewRef.get().refreshData(null, false);
                }
            }

            @Override
            public void subscribe(ObservableEmitter<List<SleepDataTb>> emitter) {
                // Adds up getTotalTime of every mixed-sport row between the day's start and 24
                // hours later.
                List<DevMixSportTb> daySportList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(TimeUtil.getNowLongDayStart(dateTimeSecond), TimeUtil.getNowLongDayStart(dateTimeSecond) + 24 * 60 * 60 * 1000);
                for (DevMixSportTb mixSportTb : daySportList) {
                    napValues[0] += mixSportTb.getTotalTime();
                }
                //最近7天的平均值
                napValues[1] = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvByCount(DateUtils.long2NoHMS(dateTimeSecond) - 7 * 24 * 60 * 60 * 1000, DateUtils.long2NoHMS(dateTimeSecond) + 24 * 60 * 60 * 1000).getAvgHeartRv();

                //前30分钟的平均值
                napValues[2] = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvBefore30Count(dateTimeSecond).getAvgHeartRv();

                // Sleep rows are fetched from the sleep-day start seven days earlier up to the one
                // a day later, with both bounds converted to seconds. transSleepData merges them
                // into one record; if it returns null, slot 3 stays 0.
                List<SleepDataTb> sleepDataTbs = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(TimeUtil.getNowLongDaySleepTimeStart(dateTimeSecond - 1000 * 60 * 60 * 24 * 7) / 1000, TimeUtil.getNowLongDaySleepTimeStart(dateTimeSecond + 1000 * 60 * 60 * 24) / 1000);
                SleepDataTb weekSleepDay = SleepDataView.transSleepData(sleepDataTbs);
                if (weekSleepDay != null) {
                    //深睡与浅睡时长
                    int sleepTime = weekSleepDay.getDeepTime() + weekSleepDay.getLightTime();
                    //总时长
                    int dayDurationT = sleepTime + weekSleepDay.getMovementTimes();
                    // The total goes through getHourAndMin and back to whole minutes, and integer
                    // division by 7 then gives a daily mean. For example, a pair of 52 and 30 is
                    // 3150 minutes, and 3150 / 7 = 450.
                    int[] hourAndMin = TimeUtil.getHourAndMin(dayDurationT);
                    int totalTime = hourAndMin[0] * 60 + hourAndMin[1];
                    napValues[3] = totalTime / 7;
                }
                // Copied into the fields before emitting, so they already hold this run's values
                // when onNext starts the request.
                sportTotalTime = napValues[0];
                weekAvgHeartRate = napValues[1];
                avgHeartRateBefore30 = napValues[2];
                avgSleepMinutesPerDay = napValues[3];

                // onNext uses the emitted list only as a trigger; the request itself reads
                // napValues.
                emitter.onNext(sleepDataTbs);
            }
        });
    }

    public void getSleepData(long sleepDateTime) {
        // Both error callbacks are empty, so after an error the view keeps its old sleep data.
        sleepDayModel.getSleepData(sleepDateTime, new OnLoadDataListener<List<SleepDataTb>>() {
            @Override
            public void onSuccess(List<SleepDataTb> data) {
                // A non-empty list is merged into one record, and if the merge returns null
                // nothing is sent. A null or empty list clears the view with setSleepData(null).
                if (data != null && data.size() > 0) {
                    SleepDataTb sleepDataTb = SleepDataView.transSleepData(data);
                    if (sleepDataTb != null) {
                        if (viewRef != null) {
                            viewRef.get().setSleepData(sleepDataTb);
                        }
                    }
                } else {
                    if (viewRef != null) {
                        viewRef.get().setSleepData(null);
                    }
                }
            }

            @Override
            public void onCodeError(BaseEntity<List<SleepDataTb>> baseEntity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
