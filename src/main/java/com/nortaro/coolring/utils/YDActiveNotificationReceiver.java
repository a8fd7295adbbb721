package com.nortaro.coolring.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.K6BlueTools;

/**
 * Follows the screen while the app is in the foreground. Screen off stops the BLE heartbeat, as
 * nobody is looking at live data. Screen on, with an app screen still showing, tells the ring the
 * app is open again and restarts the heartbeat, like a return from the background does.
 * SCREEN_ON/OFF reach only receivers registered at run time.
 */
public class YDActiveNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "YDActiveNotification";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MyApplication app = MyApplication.getInstance();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.i(TAG, "screen off");
            if (app != null && app.heartbeatManage != null) {
                app.heartbeatManage.stopHeartbeat();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.i(TAG, "screen on");
            if (1 == CEBlueSharedPreference.getAppFrontState() && K6BlueTools.isConnectOk()) {
                K6BlueTools.appOpening();
                if (app != null && app.heartbeatManage != null) {
                    app.heartbeatManage.startHeartbeat();
                }
            }
        }
    }
}
