/*
 * Supplies the sleep manager screen with one day's sleep record and with a month of dates tagged
 * with stored daily sleep summaries. The single-day path either hands over built-in test data or
 * asks the activity-scoped SleepDayModel and merges its rows with SleepDataViewNew. The month path
 * builds the date list on the calling thread. A background task then attaches matching
 * SleepDayDataTb rows to those same list objects before onNext passes the list to the view.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.SleepDayModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseSleepDayModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;
import com.nortaro.coolring.widget.SleepDataViewNew;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SleepManagerPresenter<T extends ISleepManagerView> extends BaseFmBlueTooth<T> {
    private IBaseSleepDayModel sleepDayModel;
    public static final int[] PIE_COLORS = {
            Color.rgb(107, 107, 232), Color.rgb(100, 198, 255), Color.rgb(60, 255, 84), Color.rgb(76, 61, 179)
    };

    public SleepManagerPresenter(T view) {
        super(view);
        // ViewModelProvider keyed on the view's activity returns the same SleepDayModel to every
        // caller on that activity.
        sleepDayModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(SleepDayModel.class);
    }

    public void getSleepData(long dateTimeSecond) {
        // With the test-data switch on, the model is skipped, and nothing is sent if the test
        // record is null.
        if (AppUtils.isUseSleepTestData) {
            SleepDataTb sleepDataTb = AppUtils.getSleepTestData();
            if (sleepDataTb != null) {
                viewRef.get().setSleepData(sleepDataTb);
            }
        } else {
            sleepDayModel.getSleepData(dateTimeSecond, new OnLoadDataListener<List<SleepDataTb>>() {
                @Override
                public void onSuccess(List<SleepDataTb> data) {
                    // Non-empty rows are merged, and a null merge result sends nothing; a null or
                    // empty list clears the view. A missing view is logged only on the
                    // merged-record path.
                    if (data != null && !data.isEmpty()) {
                        SleepDataTb sleepDataTb = SleepDataViewNew.transSleepData(data);
                        if (sleepDataTb != null) {
                            if (isBaseView()) {
                                viewRef.get().setSleepData(sleepDataTb);
                            } else {
                                PointLog.logPoint("iBaseView.get() is null ---->");
                            }
                        }
                    } else {
                        if (isBaseView()) {
                            viewRef.get().setSleepData(null);
                        }
                    }
                }

                // Errors are ignored, so the view keeps what it showed before.
                @Override
                public void onCodeError(BaseEntity<List<SleepDataTb>> baseEntity) {
                }

                @Override
                public void onFailure() {
                }
            });
        }

    }

    public void getSleepData() {
        List<SleepDateBean> sleepDates = new ArrayList<>();
        // Day i (1 to 31) is previousMonthTime plus i days and is kept only while it does not pass
        // getCurrentDay. If the current day is ten days after the start, entries 1 to 10 are kept.
        // The day index is stored as sleepDuration.
        for (int i = 1; i < 32; i++) {
            if ((DateUtils.getPreviousMonthTime() + (i * 24 * 60 * 60 * 1000L)) <= DateUtils.getCurrentDay()) {
                SleepDateBean sleepDateBean = new SleepDateBean();
                sleepDateBean.setSleepDuration(i);
                sleepDateBean.setDateTime(DateUtils.getPreviousMonthTime() + i * 24 * 60 * 60 * 1000L);
                sleepDates.add(sleepDateBean);
            }
        }
        long sleepMonthStartTime = DateUtils.getPreviousMonthTime();
        // The end is the start plus one day per kept entry, so the query window covers exactly the
        // listed dates.
        long sleepMonthEndTime = DateUtils.getPreviousMonthTime() + sleepDates.size() * 24 * 60 * 60 * 1000L;
        RXJavaUtils.backProcessor(viewRef.get().getSelfContext(), new OnRxJavaBackProcessorListenter<List<SleepDayDataTb>>() {
            @Override
            public void onNext(List<SleepDayDataTb> sleepDayDataTbs) {
                // Passes sleepDates, which subscribe filled in place, rather than the emitted
                // rows.
                if (isBaseView()) {
                    viewRef.get().setSleepDay(sleepDates);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed; the view is not told.
                e.printStackTrace();
            }

            @Override
            public void subscribe(ObservableEmitter<List<SleepDayDataTb>> emitter) {
                List<SleepDayDataTb> sleepDayDataTbs = DataManagerFactory.getInstance().getSleepDataManager().getSleepWeekList(sleepMonthStartTime, sleepMonthEndTime);
                for (SleepDayDataTb sleepDayDataTb : sleepDayDataTbs) {
                    long sleepDay = sleepDayDataTb.getSleepDay();
                    SleepDateBean sleepDateBean = new SleepDateBean();
                    // sleepDay is in seconds, so it is scaled to milliseconds. indexOf then finds
                    // the listed date whose bean equals this probe, and rows with no listed date
                    // are dropped.
                    sleepDateBean.setDateTime(sleepDay * 1000L);
                    int i = sleepDates.indexOf(sleepDateBean);
                    if (i != -1) {
                        SleepDateBean realDate = sleepDates.get(i);
                        realDate.setSleepDayDataTb(sleepDayDataTb);
                    }
                }
                emitter.onNext(sleepDayDataTbs);
            }
        });
    }
}
