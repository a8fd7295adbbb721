/*
 * Drives the menstrual calendar screen. It builds marked calendar days, forwards stage data to a
 * shared model, and sends cycle queries and edits to the server through Retrofit and RxJava. Each
 * request subscribes on the io scheduler and reports on the main thread, where success passes data
 * or a refresh signal to the view if it still exists. The four edit requests share one pattern:
 * success calls modifyRefresh(1), a server code error shows a dismissable dialog and calls
 * errorRefresh, and a transport failure shows a toast.
 */
package com.nortaro.coolring.mvp.presenter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.dialog.CustomDialogV4;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.MenstrualCalendarModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseMenstrualCalendarModel;
import com.nortaro.coolring.mvp.view.viewInterface.IMenstrualCalendarView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class MenstrualCalendarPresenter <T extends IMenstrualCalendarView> extends BaseBlueTooth<T> {

    /**
     * Public and handed out by reference, so any holder can add or remove marked days; keys are
     * Strings mapped to Calendar entries.
     */
    public Map<String, Calendar> menstrualDurationDate = new HashMap();
    public IBaseMenstrualCalendarModel menstrualCalendarModel;

    public MenstrualCalendarPresenter (T view) {
        super(view);
        // The model is scoped to the view's activity, so the view must still be referenced when
        // the presenter is built.
        menstrualCalendarModel = new ViewModelProvider(viewRef.get().getSelfActivity(),
                new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(MenstrualCalendarModel.class);
    }

    public void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO woman_stage_info){
        // Passes the stage data through unchanged; conversion, if any, happens in the model.
        menstrualCalendarModel.setMenstrualData(woman_stage_info);
    }

    /**
     * Builds a standalone Calendar entry carrying a marker color and text; year, month and day are
     * stored as given, without range checks.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Returns the live field rather than a copy.
     */
    public Map<String, Calendar> getMenstrualDurationDate() {
        return menstrualDurationDate;
    }

    /**
     * startTime is sent as given, and the returned list goes straight to refreshData.
     */
    public void findCycleIdealData(long startTime) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findCycleIdealData(startTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver<List<MenstrualCycleBean>>(null,false) {

            @Override
            public void onSuccess(final List<MenstrualCycleBean> data) {
                // The view may have been released before the response arrives, so it is checked
                // first.
                if (viewRef.get() != null) {
                    viewRef.get().refreshData(data);
                }
            }

            @Override
            public void onCodeError(BaseEntity<List<MenstrualCycleBean>> data) {
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Takes no arguments; the single bean returned is passed to refreshMcState.
     */
    public void selCycleDataOne() {
        RetrofitFactory.getInstence().API(HttpInterface.class).selCycleDataOne().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver<MenstrualCycleBean>(null,false) {
            @Override
            public void onSuccess(final MenstrualCycleBean data) {
                if (viewRef.get() != null) {
                    viewRef.get().refreshMcState(data);
                }
            }

            @Override
            public void onCodeError(BaseEntity<MenstrualCycleBean> data) {
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    public void operateWomanCycleData(long displayedTime) {
        TimeZone tz = TimeZone.getDefault();
        // Integer division turns the raw offset, which ignores daylight saving, into whole hours,
        // e.g. 28800000 ms gives "8".
        String timezone="" + tz.getRawOffset()/1000/60/60;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The instant is written as UTC wall-clock text and then re-read below with the default
        // zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String endLocalDate=format.format(new Date(displayedTime));
        Date endDate=new Date();
        SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Re-reading the UTC text as local time shifts the instant by the zone offset; in
            // UTC+8 the resulting millis are 8 hours earlier than displayedTime.
            endDate = formatter.parse(endLocalDate);
            // Treated like a parse error: no request is sent.
            if (endDate==null){
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Adds a leading "+", so "8" becomes "+8".
        timezone="+"+timezone;
        RetrofitFactory.getInstence().API(HttpInterface.class).operateWomanCycleData(endDate.getTime(),timezone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver(null,false) {
            @Override
            public void onSuccess(Object data) {
                if (viewRef.get() != null) {
                    viewRef.get().modifyRefresh(1);
                }
            }

            @Override
            public void onCodeError(BaseEntity data) {
                // The dialog and errorRefresh both need the view, so neither runs once it is gone.
                if (isBaseView()) {
                    showTextToast(viewRef.get().getSelfActivity(), data.getMsg());
                    viewRef.get().errorRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    public void istWomanCycleData(long timeLong) {
        // timeLong is passed to the server as given; success and error handling match
        // operateWomanCycleData.
        RetrofitFactory.getInstence().API(HttpInterface.class).istWomanCycleData(timeLong).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver(null,false) {
            @Override
            public void onSuccess(Object data) {
                if (viewRef.get() != null) {
                    viewRef.get().modifyRefresh(1);
                }
            }

            @Override
            public void onCodeError(BaseEntity data) {
                if (isBaseView()) {
                    showTextToast(viewRef.get().getSelfActivity(), data.getMsg());
                    viewRef.get().errorRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    public void delWomanCycleData(int id) {
        // Deletes by record id; on success the view reloads through modifyRefresh(1).
        RetrofitFactory.getInstence().API(HttpInterface.class).delWomanCycleData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver(null,false) {
            @Override
            public void onSuccess(Object data) {
                if (viewRef.get() != null) {
                    viewRef.get().modifyRefresh(1);
                }
            }

            @Override
            public void onCodeError(BaseEntity data) {
                if (isBaseView()) {
                    showTextToast(viewRef.get().getSelfActivity(), data.getMsg());
                    viewRef.get().errorRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    public void updWomanCycleData(int historicalId, long startTime, long endTime) {
        // historicalId and the start and end times are sent unchecked; ordering of the two times
        // is left to the server.
        RetrofitFactory.getInstence().API(HttpInterface.class).updWomanCycleData(historicalId,startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver(null,false) {
            @Override
            public void onSuccess(Object data) {
                if (viewRef.get() != null) {
                    viewRef.get().modifyRefresh(1);
                }
            }

            @Override
            public void onCodeError(BaseEntity data) {
                if (isBaseView()) {
                    showTextToast(viewRef.get().getSelfActivity(), data.getMsg());
                    viewRef.get().errorRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Shows an info dialog, not a toast, whose button only dismisses it; the shown dialog is
     * returned so the caller can close or change it.
     */
    public CustomDialogV4 showTextToast(Context context, String msg){
        CustomDialogV4 dialog = DialogHelper.showInfoDialogV4(context, msg);
        dialog.setOnBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

}
