/*
 * Backs the menstrual-cycle screen. At construction it fills three picker lists, and it also
 * builds day-number lists on demand, sends insert, query and update requests for the user's cycle
 * record, and posts a status-bar notification. Each network call runs on an io thread and delivers
 * on the main thread. On success it passes a result to the view through viewRef only while the
 * view is still held, and failures and server error codes become toasts. The notification fields
 * are written only by startNotification.
 */
package com.nortaro.coolring.mvp.presenter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMenstrualCycleView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.services.NotificationBroadcast;
import com.nortaro.coolring.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MenstrualCyclePresenter<T extends IMenstrualCycleView> extends BaseBlueTooth<T> {


    /**
     * Picker source lists filled by the constructor. The getters append to these shared lists
     * instead of building new ones, so each extra call adds another full run of entries.
     */
    public List<String> month=new ArrayList<>();
    public List<String> cycleDays=new ArrayList<>();
    public List<String> durationDays=new ArrayList<>();
    public MenstrualCyclePresenter(T view) {
        super(view);
        // Fills the three public lists before the view can read them; the returned lists are
        // ignored here.
        getDurationDay();
        getCycleDay();
        getMonthData();
    }

    /**
     * Appends 44 strings, "17" through "60", with no zero padding.
     */
    public List<String> getCycleDay(){
        for (int i=17;i<=60;i++){
           cycleDays.add(""+i);
        }
        return cycleDays;
    }
    /**
     * Builds a new list on each call and zero-pads single digits: len 31 gives "01" to "31", and
     * len 0 or less gives an empty list.
     */
    public List<String> getDayData(int len){
        List<String> data=new ArrayList<>();
        for (int i=1;i<=len;i++){
            if (i<10){
                data.add("0"+""+i);
            }else {
                data.add(""+i);
            }
        }
        return data;
    }

    /**
     * Appends 14 strings, "2" through "15", with no zero padding.
     */
    public List<String> getDurationDay(){
        for (int i=2;i<=15;i++){
            durationDays.add(""+i);
        }
        return durationDays;
    }

    /**
     * Appends 12 two-digit strings, "01" to "12": i=9 gives "09" and i=10 gives "10".
     */
    public List<String> getMonthData(){
        for (int i=1;i<=12;i++){
            if (i<10){
                month.add("0"+""+i);
            }else {
                month.add(""+i);
            }
        }
        return month;
    }

    /**
     * Sends the cycle length and period days for the customer. On success the view is refreshed
     * with a newly created, empty MenstrualCycleBean rather than server data, so refreshMcState
     * must cope with a bean whose fields are unset.
     */
    public  void istCycleDataOne(long customerId,int cycleDays,int days){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .istCycleData0ne(customerId,cycleDays,days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<String>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String bean) {
                        if (viewRef.get()!=null)
                            viewRef.get().refreshMcState(new MenstrualCycleBean());

                    }

                    @Override
                    public void onCodeError(BaseEntity<String> baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * Loads the stored cycle record and hands the server's bean straight to refreshMcState.
     */
    public void selCycleDataOne(){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .selCycleDataOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MenstrualCycleBean>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MenstrualCycleBean data) {
                        if (viewRef.get()!=null)
                            viewRef.get().refreshMcState(data);
                    }

                    @Override
                    public void onCodeError(BaseEntity<MenstrualCycleBean> baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }


    /**
     * Fixed id, so each call to startNotification replaces the notification it posted earlier
     * instead of adding another one.
     */
    private static final int NOTIFY_ID = 0x00C9;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    private String channelId; //消息渠道id
    private String channelName;//消息渠道名称

    /**
     * Builds and posts a high-importance notification whose custom layout has two click targets:
     * the close view sends a broadcast to NotificationBroadcast, and the rest of the layout opens
     * the app. Any Exception or Error raised along the way is caught and only printed, so the
     * caller gets no sign of failure.
     */
    public void startNotification(Context context) {
        // Channel id and display name come from the same string resource, so they are always
        // equal.
        channelId = WordUtil.getString(R.string.menstrual_cycle);
        channelName = WordUtil.getString(R.string.menstrual_cycle);
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), com.nortaro.coolring.R.layout.layout_menstrual_cycle_nitification);
            //点击的事件处理，发送了一个自定义的广播
            Intent contentIntent = new Intent("com.nortaro.coolring");
            contentIntent.setClass(context, NotificationBroadcast.class);
            PendingIntent pendingIntent;
            pendingIntent = PendingIntent.getBroadcast(context, 1, contentIntent, PendingIntent.FLAG_IMMUTABLE);
            contentView.setOnClickPendingIntent(com.nortaro.coolring.R.id.tv_close, pendingIntent);
            //2.通知，点击事件跳转到app
            Intent notificationIntent = new Intent(context, AppUtils.isLogin() ? MainActivity.class : LoginActivity.class);
            PendingIntent notificationPendingIntent;
            // The target activity is chosen by AppUtils.isLogin() when the notification is built,
            // so a later login or logout does not change where a tap leads.
            notificationPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            //跳转事件，跳转到app
            contentView.setOnClickPendingIntent(com.nortaro.coolring.R.id.rl_notification_root, notificationPendingIntent);

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager
                    .IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            notificationManager = NotificationManagerCompat.from(context);
            // The channel is created only when absent; an existing channel with this id keeps its
            // current settings.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat
                    .Builder(context, channelId)
                    .setContentTitle(WordUtil.getString(com.nortaro.coolring.R.string.app_name))
                    .setSmallIcon(R.mipmap.app_icon)
                    .setChannelId(channelId);
            // The custom RemoteViews, and with it both click targets, is attached only when this
            // check passes. Otherwise the notification shows just the app-name title and the small
            // icon.
            if (SystemUtils.isHuaWei()) {
                mBuilder.setCustomContentView(contentView);
            }
            notification = mBuilder.build();
            notificationManager.notify(NOTIFY_ID, notification);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
    /**
     * Updates the cycle record together with age, weight, height and flow frequency. On success
     * the view is told updateState(1); on failure the only result is a toast.
     */
    public void updCycleDataOne(int cycleLength, int menstruationDays, int customerId,int age,int weight,int height,int flowFrequency){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .updCycleDataOne(cycleLength,menstruationDays,customerId, age, weight, height, flowFrequency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<String>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String bean) {
                        if (viewRef.get()!=null)
                            viewRef.get().updateState(1);
                    }

                    @Override
                    public void onCodeError(BaseEntity<String> baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

}
