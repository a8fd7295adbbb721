package com.nortaro.coolring.utils.notification_helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of receivers that take a tap on a notification. GpsSportActivity.getReceiver finds a
 * subclass declared in the manifest; the subclass handles the tap in onNotificationClick (from
 * Android 12 a receiver opened by a notification tap may not start an activity).
 */
public abstract class BaseClickBroadcast extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        onNotificationClick(context, intent);
    }

    protected abstract void onNotificationClick(Context context, Intent intent);
}
