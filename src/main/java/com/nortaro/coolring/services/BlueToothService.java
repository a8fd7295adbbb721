/*
 * Android service that hosts the ring's Bluetooth SDK link, runs in the foreground, and relays SDK
 * messages to a bound client. onCreate sets everything up in order: it initializes the
 * BluetoothHelper singleton and its proxy, posts the foreground notification, creates the
 * Messenger that onBind returns, and then registers a BlueToothHandler and a BlueToothDataReceive
 * with that singleton. Outgoing messages go through sendMsgToMain to whatever Messenger
 * setMessenger last stored. onUnbind clears that Messenger and drops the device link. onDestroy
 * disconnects the device if it is still connected.
 */
package com.nortaro.coolring.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.bluetooth.sysble.BleConnectTool;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.pushmessage.MyNotificationUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.google.android.material.appbar.ForegroundStarter;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BlueToothHandler;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.bluetooth.ToMainThreadHandler;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.services.phone.PhoneStatReceiver;
import com.nortaro.coolring.services.phone.PhoneManager;
import com.nortaro.coolring.services.phone.VolumeChangeObserver;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.MarketUtils;
import com.nortaro.coolring.utils.YDActiveNotificationReceiver;

public class BlueToothService extends Service {

    private static final String TAG = "BlueToothService";
    /**
     * Used only on the pre-API-34 path in startNotification.
     */
    private static final int NOTIFY_ID = 200;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    private BleConnectTool bleConnectTool;
    private BlueToothDataReceive blueToothDataReceive;
    private BlueToothHandler blueToothHandler;

    public PhoneStatReceiver phoneStatReceiver;
    private TimeChangedBroadcast timeChangedBroadcast;
    public VolumeChangeObserver volumeChangeObserver;
    private YDActiveNotificationReceiver activeNtfReceiver;

    private ToMainThreadHandler toMainThreadHandler;
    private Messenger messenger;
    private Messenger mainMessenger;
    /**
     * Set by startNotification; closeNotification deletes the channel with this id.
     */
    private String channelId;
    private String channelName;
    private SystemLocationService systemLocationService;

    /**
     * Must run after BluetoothHelper.init and initProxy in onCreate, because it reads the receive
     * and send managers from the same singleton.
     */
    private void initK6Proxy() {
        blueToothHandler = new BlueToothHandler(this);
        BluetoothHelper.getInstance().setHandler(blueToothHandler);
        blueToothDataReceive = new BlueToothDataReceive(BluetoothHelper.getInstance().getRcvDataManager());
        blueToothDataReceive.setBlueToothDataReceiveListener(this);
        setBlueToothDataSendResultListener(BluetoothHelper.getInstance().getSendDataManager());
    }

    private void setBlueToothDataSendResultListener(IK6SendDataManager sendDataManager) {
    }

    /**
     * Called in onCreate, so the Messenger exists before the framework can call onBind; without
     * it, onBind would dereference null.
     */
    private void initCommunication() {
        toMainThreadHandler = new ToMainThreadHandler(this);
        messenger = new Messenger(toMainThreadHandler);
    }

    public BlueToothHandler getBlueToothHandler() {
        return blueToothHandler;
    }

    /**
     * 关闭通知栏
     */
    public void closeNotification() {
        try {
            notificationManager.deleteNotificationChannel(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.e(TAG, "BlueToothService--onBind");
        // Every client gets the binder of the one Messenger, so all incoming messages are handled
        // by the same ToMainThreadHandler.
        return messenger.getBinder();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Lg.e(TAG, "BlueToothService--onConfigurationChanged " + newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "onCreate");
        BluetoothHelper.getInstance().init();
        BluetoothHelper.getInstance().initProxy(MyApplication.getInstance().getBaseContext());
        // Runs before the Messenger and handlers exist, so the service is in the foreground as
        // early as possible in onCreate.
        startNotification("", getString(R.string.app_running));
        initCommunication();
        initK6Proxy();
        // 找手机与音量同步随服务启动
        PhoneManager.getInstance().init(this);
        volumeChangeObserver = PhoneManager.getInstance().getVolumeChangeObserver();
        // Resets the stored connection state to "0" each time a service instance is created.
        CEBlueSharedPreference.set_key_connect_states("0");
        if (timeChangedBroadcast == null) {
            timeChangedBroadcast = new TimeChangedBroadcast(this);
            timeChangedBroadcast.register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disconnects only when the helper reports a live link; exceptions are caught so the
            // unregister steps below still run.
            if (BluetoothHelper.getInstance().isConnectOk()) {
                Logger.i("aaaa", "BlueToothService onDestroy disConnect");
                BluetoothHelper.getInstance().disConnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volumeChangeObserver != null)
            volumeChangeObserver.unregisterReceiver();
        if (activeNtfReceiver != null)
            unregisterReceiver(activeNtfReceiver);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Lg.e(TAG, "BlueToothService--onConfigurationChanged ");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Lg.e(TAG, "BlueToothService--onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "onStartCommand");
        // Intents that carry an action return at once. Every other start, including a sticky
        // restart with a null intent, first calls MyNotificationUtil.isServiceRunning. Both paths
        // return START_STICKY.
        if (intent != null && intent.getAction() != null) {
            return START_STICKY;
        }
        MyNotificationUtil.isServiceRunning(this);
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Lg.e(TAG, "BlueToothService--onTaskRemoved");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Lg.e(TAG, "BlueToothService--onTrimMemory ");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.e(TAG, "BlueToothService--onUnbind");
        // Clearing the client Messenger first makes later sendMsgToMain calls log and drop their
        // messages instead of sending to a client that has gone.
        setMessenger(null);
        K6BlueTools.disConnectDev("BlueToothService onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * The check on what 6 with arg1 1 only adds a log line; it does not change delivery. A
     * RemoteException from the client is logged, and the message is lost.
     */
    public void sendMsgToMain(Message msg) {
        if ((msg.what) == 6) {
            if (msg.arg1 == 1) {
                Logger.e(TAG, "BlueToothService sendMsgToMain " + (msg.arg1));
            }
        }
        if (mainMessenger != null) {
            Logger.d(TAG, "  mainMessenger != null ");
            try {
                mainMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
                Logger.e(TAG, " mainMessenger error:" + e.getMessage());
            }
        } else {
            Logger.e(TAG, "  mainMessenger == null ");
        }
    }

    /**
     * Holds a single client; each call replaces the one before, and null detaches it.
     */
    public void setMessenger(Messenger messenger) {
        this.mainMessenger = messenger;
    }

    /**
     * Builds the channel and the notification, then promotes the service to the foreground; the
     * title and content go straight into the notification text.
     */
    public void startNotification(String title, String content) {
        // The channel id is the app name plus "_1"; for an app named "Ring" it is "Ring_1".
        channelId = getString(com.nortaro.coolring.R.string.app_name) + "_1";
        this.notificationManager = NotificationManagerCompat.from(this);
        Intent resultIntent = null;
        // A tap opens GpsSportActivity when a user is logged in, and LoginActivity otherwise.
        if (AppUtils.isLogin()) {
            resultIntent = new Intent(this, GpsSportActivity.class);
        } else {
            resultIntent = new Intent(this, LoginActivity.class);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        // High importance is paired with no lights, no vibration and no sound, so the notification
        // shows without alerting.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "bleService", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setShowBadge(false);//是否在久按桌面图标时显示此渠道的通知
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setDescription("Foreground service");
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[]{0});
        notificationChannel.setSound(null, null);

        // This local platform manager hides the compat field; the channel is created here, while
        // closeNotification uses the compat field.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 创建通知渠道
        notificationManager.createNotificationChannel(notificationChannel);
        // setAutoCancel(false) keeps the notification after a tap; the style depends on the device
        // check in MarketUtils.
        Notification.Builder builder = new Notification.Builder(MyApplication.getInstance(), channelId)
                .setContentText(content)
                .setContentTitle(title)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setSmallIcon(com.nortaro.coolring.R.mipmap.app_icon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setStyle(MarketUtils.isXiaoMi() ? new Notification.InboxStyle() : new Notification.DecoratedCustomViewStyle());

        // Also kept in a field after the foreground start.
        notification = builder.build();
        try {
            // From API 34 the foreground start goes through ForegroundStarter.startConnectedDevice,
            // and older versions use startForeground with NOTIFY_ID 200. Failures are only printed,
            // so the service keeps running even if the start fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundStarter.startConnectedDevice(this, notification);
            } else {
                startForeground(NOTIFY_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
