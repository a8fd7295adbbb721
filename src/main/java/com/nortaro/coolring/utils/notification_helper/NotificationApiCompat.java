/*
 * Keeps one NotificationManager and one NotificationCompat.Builder handed over by the nested
 * Builder, and caches the Notification built from it. notify and startForeground post that cached
 * object. updateNotification sets a new title and text on the same builder, then rebuilds and
 * reposts it, so every other setting made through Builder is kept. The Builder constructor makes
 * the channel, so it exists before anything is posted. Callers pass the same id to notify,
 * startForeground, updateNotification and cancle so that each call acts on the one notification.
 */
package com.nortaro.coolring.utils.notification_helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

/**
 * One ongoing notification of a foreground service (the GPS sport): built once through Builder,
 * then posted, used to go foreground, updated with new texts and cancelled.
 */
public class NotificationApiCompat {
    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;
    /**
     * Replaced on each updateNotification, so getNotificationApiCompat returns the latest build.
     */
    private Notification notification;

    private NotificationApiCompat(Builder b) {
        this.manager = b.manager;
        this.builder = b.builder;
        // The builder object is shared, not copied: setters called on Builder after builder()
        // change nothing shown until the next updateNotification rebuilds it.
        this.notification = b.builder.build();
    }

    public Notification getNotificationApiCompat() {
        return notification;
    }

    public void notify(int id) {
        manager.notify(id, notification);
    }

    /**
     * Goes foreground with the service types the manifest declares for the service.
     */
    public void startForeground(Service service, int id) {
        // Android rejects an id of zero here.
        service.startForeground(id, notification);
    }

    public void stopForeground(Service service) {
        // Removes the notification as well; the service itself keeps running.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }

    public void updateNotification(int id, String content, String title) {
        // With setOnlyAlertOnce(true) on the builder, the repost updates the text without alerting
        // again.
        builder.setContentText(content).setContentTitle(title);
        notification = builder.build();
        manager.notify(id, notification);
    }

    public void cancle(int id) {
        manager.cancel(id);
    }

    public static class Builder {
        private final NotificationManager manager;
        private final NotificationCompat.Builder builder;

        /**
         * Creates the channel (low importance, silent) if it does not exist yet.
         */
        public Builder(Context context, NotificationManager manager, String channelId, String channelName, int smallIcon) {
            this.manager = manager != null ? manager : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android keeps the settings of an existing channel, so a changed importance or sound
            // here does not reach a channel already created with this id.
            if (this.manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.enableVibration(false);
                this.manager.createNotificationChannel(channel);
            }
            // Every Builder setter writes to this one builder, which is tied to channelId.
            builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon);
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setContentText(String text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setTicker(String ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public NotificationApiCompat builder() {
            return new NotificationApiCompat(this);
        }
    }
}
