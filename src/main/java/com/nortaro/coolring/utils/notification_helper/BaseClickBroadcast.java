package com.nortaro.coolring.utils.notification_helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of receivers that take a tap on a notification. GpsSportActivity.getReceiver finds a
 * subclass declared in the manifest. By default a tap brings the app to the front with its
 * launch screen (resumed where it was, if running); subclasses may do more in onNotificationClick.
 */
public abstract class BaseClickBroadcast extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        onNotificationClick(context, intent);
    }

    protected void onNotificationClick(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }
}
