package com.nortaro.coolring.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import java.util.TimeZone;

/**
 * Keeps the ring's clock in step with the phone: when the user sets the time, the date rolls over
 * or the time zone changes, the current time is sent again with the stored 12/24 h and date
 * formats. Nothing is sent while the ring is not connected; it gets the time on its next sync.
 */
public class TimeChangedBroadcast extends BroadcastReceiver {
    private static final String TAG = "TimeChangedBroadcast";
    private final BlueToothService service;

    public TimeChangedBroadcast(BlueToothService service) {
        this.service = service;
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        ContextCompat.registerReceiver(service, this, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i(TAG, "time changed: " + intent.getAction());
        if (!BluetoothHelper.getInstance().isConnectOk()) {
            return;
        }
        long now = TimeUtil.now();
        // The offset is that of the (possibly new) default zone at this instant, DST included.
        K6_CESyncTime syncTime = new K6_CESyncTime(now, TimeZone.getDefault().getOffset(now),
                (byte) CEBlueSharedPreference.getAppTimeDisplay(), (byte) CEBlueSharedPreference.getAppDateDisplay());
        BluetoothHelper.getInstance().getSendBlueData().sendDateTimeFormat(syncTime);
    }
}
