package com.nortaro.coolring.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * Receives the close button of the menstrual-cycle reminder and removes that notification. Both
 * MenstrualHomeItem and MenstrualCyclePresenter post it under id 201 (0x00C9).
 */
public class NotificationBroadcast extends BroadcastReceiver {
    public static final int MENSTRUAL_NOTIFY_ID = 0x00C9;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat.from(context).cancel(MENSTRUAL_NOTIFY_ID);
    }
}
