/*
 * Application object that sets up the UI framework, SDK preferences, WeChat registration and the
 * Bluetooth handler in onCreate. Once init is called, the main process starts and binds the
 * Bluetooth service, while the ":bleToothService" process only starts that service. On binding,
 * the app sends the service a message whose replyTo is a Messenger for K6BlueHandler, so replies
 * arrive on that handler. Callers receive them through addBlueListen or rxBlueListen, which adds
 * one listener per subscriber and removes it on dispose.
 */
package com.nortaro.coolring;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.UcropAppMaster;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.bean.DevListImgListBean;
import com.nortaro.coolring.bean.FunctionConfigBean;
import com.nortaro.coolring.bluetooth.BleHeartbeatManage;
import com.nortaro.coolring.bluetooth.K6BlueHandler;
import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.K6DevManager;
import com.nortaro.coolring.services.MRManager;
import com.nortaro.coolring.services.MusicService;
import com.nortaro.coolring.services.UpdateRwBroadcastReceiver;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.PointLog;
import com.luck.picture.libs.app.PictureAppMaster;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.XUI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.List;

import org.xutils.x;

public class MyApplication extends BaseApplication {
    public static final int MAP_GAODE = 0;
    public static final int MAP_GOOGLE = 1;
    public static String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String WB_KEY_ID = "YOUR_WEIBO_APP_KEY";
    /**
     * Assigned in onCreate; getInstance returns null before then.
     */
    private static MyApplication mInstance;
    public static IWXAPI mWxApi;
    private MusicService.MusicServiceBinder serviceBinder;
    /**
     * Only stored and returned here; nothing in this class changes it.
     */
    private int connectErrorCount;
    private Handler mHandler = new MainHandler(Looper.getMainLooper());
    /**
     * Replaced by startBlueTooth, so listeners added before that stay on the earlier handler.
     */
    private K6BlueHandler blueHandler;
    private K6DevManager k6DevManager = new K6DevManager();

    public DevListImgListBean devImgList;

    public List<FunctionConfigBean> functionList;

    private UpdateRwBroadcastReceiver updateRwBroadcastReceiver;

    public BleHeartbeatManage heartbeatManage;
    /**
     * Written by AppActivityLifecycleCallbacks on every activity start and stop.
     */
    public static long lastActivityTime;
    /**
     * Static guard so init's setup runs at most once per process.
     */
    public static boolean isInit = false;

    public static Calendar devConnectCalendar = Calendar.getInstance();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app language after the system configuration changes.
        LanguageUtils.updateConfiguration(this);
    }

    public int getMapType() {
        return AppUtils.getMapType();
    }

    public K6DevManager getK6DevManager() {
        return k6DevManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        XUI.init(this); //初始化UI框架
        XUI.debug(BuildConfig.DEBUG);

        mInstance = this;
        systemLanguage = BleSystemUtils.getSystemLanguageStr();
        // Called with this context for its setup; the returned instance is not kept.
        CEBlueSharedPreference.getInstance(this);

        closeAndroidPDialog();
        registToWX();
        blueHandler = new K6BlueHandler();

        PictureAppMaster.getInstance().setCurrentLanguage(LanguageUtils.getLanguage(this));
        UcropAppMaster.getInstance().setCurrentLanguage(LanguageUtils.getLanguage(this));
        // Created here, so the null checks in the lifecycle callbacks pass once onCreate has run.
        heartbeatManage = new BleHeartbeatManage();
    }

    /**
     * Package-level hop used by BlueDataEmitterListener to push each message into its stream.
     */
    static void emitBlueMessage(ObservableEmitter emitter, Message msg) {
        emitter.onNext(msg);
    }

    /**
     * Looks up a hidden platform class constructor and makes it accessible; any failure, such as
     * the class being absent, is printed and ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void registToWX() {
        // 微信ID
        mWxApi = WXAPIFactory.createWXAPI(this, BuildConfig.WXAPPID, true);
        // Registers the app id from BuildConfig with the WeChat API created just above, with
        // signature checking on.
        mWxApi.registerApp(BuildConfig.WXAPPID);
    }


    public MusicService.MusicServiceBinder getServiceBinder() {
        return serviceBinder;
    }

    public void setServiceBinder(MusicService.MusicServiceBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    public Handler getHandler() {
        return mHandler;
    }


    public K6BlueHandler getMk6h() {
        return blueHandler;
    }

    /**
     * The lock only guards reading the field.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void startBleService() {
        try {
            // Any exception from the start is printed and swallowed, so callers get no failure
            // signal.
            startForegroundService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBlueToothService() {
        //获取要 activity的管理器
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // A matching entry in the running-service list returns before anything is started or
        // bound.
        List<ActivityManager.RunningServiceInfo> runningService = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : runningService) {
            if (info.service.getClassName().equals("BlueToothService")) {
                Logger.i("BlueToothService \u5df2\u7ecf\u5728\u8fd0\u884c\u4e0d\u518d\u91cd\u590d\u521b\u5efa");
                return;
            }
        }
        // serviceIntent is built in init, so if it is still null the service is neither started
        // nor bound.
        if (serviceIntent != null) {
            startBleService();
            try {
                bindService(serviceIntent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        Messenger serviceMessenger = new Messenger(service);
                        MyApplication.this.serviceMessenger = serviceMessenger;
                        Message message = new Message();
                        // The message goes out with what -10000 and a replyTo Messenger wrapping
                        // blueHandler, through which the service can answer.
                        message.what = -10000;
                        message.replyTo = new Messenger(blueHandler);
                        try {
                            MyApplication.this.serviceMessenger.send(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Disconnection is only logged; serviceMessenger keeps its last value.
                        Logger.e("zwk_ble", "-- BlueToothService 服务断开连接 --");
                    }
                }, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启蓝牙服务
     */
    public void startBlueTooth() {
        try {
            // Each call builds a fresh handler before binding, so the service's replyTo points at
            // the new one.
            blueHandler = new K6BlueHandler();
            startBlueToothService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        blueHandler.addReceiveBlueDataListen(listener);
    }

    public void removeBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        blueHandler.removeReceiveBlueDataListen(listener);
    }

    /**
     * 订阅蓝牙消息
     */
    public Observable<Message> rxBlueListen() {
        // Each subscriber gets its own listener, and disposing the subscription runs the
        // cancellable that removes it.
        return Observable.create(this::subscribeBlueListen);
    }

    private void subscribeBlueListen(ObservableEmitter<Message> emitter) throws Exception {
        K6BlueHandler.ReceiveBlueDataListener listener =
                new  BlueDataEmitterListener(emitter);
        addBlueListen(listener);
        emitter.setCancellable(() -> removeBlueListen(listener));
    }

    public static String getStackTraceString(Throwable tr) {
        // Writes the full stack trace into a string buffer and returns it.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    public void init() {
        if (!isInit) {
            // Built before the process check so both branches can use it.
            serviceIntent = new Intent(this, BlueToothService.class);
            // The main process is the one whose name equals the package name.
            if (this.getPackageName().equals(SystemUtils.getCurProcessName(this))) {
                // Resets the stored connect state to "0" before the Bluetooth setup starts.
                CEBlueSharedPreference.set_key_connect_states("0");
                create();
            } else {
                Logger.e("不是主进程, 不需要初始化");
                // In the service process only the foreground service is started; nothing is bound
                // or registered.
                if ((this.getPackageName() + ":bleToothService").equals(SystemUtils.getCurProcessName(this))) {
                    startBleService();
                }
            }
        }
        // Set in every process, including ones that did no setup.
        isInit = true;
    }

    public void create() {
        startBlueTooth();
        MRManager.getInstance().init(BlueToothService.class, 10000L);
        x.Ext.init(this);
        // Registered only here, so foreground tracking starts only after init runs in the main
        // process.
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        updateRwBroadcastReceiver = new UpdateRwBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("COM.ACTION.BLUESTATUS");
        // Listens for the "COM.ACTION.BLUESTATUS" action through LocalBroadcastManager, so only
        // broadcasts from this process reach it.
        LocalBroadcastManager.getInstance(getInstance()).registerReceiver(updateRwBroadcastReceiver, intentFilter);
        PointLog.logPoint("打开app---->");

    }

    public int getConnectErrorCount() {
        return connectErrorCount;
    }

    public void setConnectErrorCount(int connectErrorCount) {
        this.connectErrorCount = connectErrorCount;
    }


}
