/*
 * Foreground service that keeps the process awake during a GPS sport session. The static isRunning
 * flag is set in onCreate and cleared in onDestroy, which lets startService skip duplicate starts.
 * onCreate posts an ongoing notification through NotificationApiCompat under id 2002, which also
 * promotes the service to the foreground. It then takes a partial wake lock that is held until
 * onDestroy. Binding returns MyBinder for direct in-process access.
 */
package com.nortaro.coolring.services;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.notification_helper.NotificationApiCompat;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.map.gpsutils.L;

public class GpsSportService extends Service {
    /**
     * Set in onCreate, not when the start is requested, so two startService calls made before
     * onCreate runs both get through.
     */
    public static boolean isRunning;
    private static final int NOTIFY_ID = 123;
    public NotificationManager nm;
    public NotificationApiCompat mNotificationApiCompat;
    private PowerManager.WakeLock lock;
    private MediaPlayer mMediaPlayer;
    private Handler mHandler;

    public GpsSportService() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses the GPSMapInitUtils instance as the Context. startForegroundService needs a matching
     * startForeground, which onCreate does through initNotification. Any start failure is printed.
     */
    public static void startService(int sportType) {
        if (!isRunning) {
            Intent intent = new Intent(GPSMapInitUtils.getInstance(), GpsSportService.class);
            intent.putExtra("sportType", sportType);
            try {
                GPSMapInitUtils.getInstance().startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint("NewApi")
    private void showNotify(String city, String share_connects) {
    }

    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Stops through the GPSMapInitUtils context when there is one, and only otherwise calls
     * stopSelf on the given service; with both null it does nothing.
     */
    public static void stopService(Service service) {
        try {
            if (GPSMapInitUtils.getInstance() != null) {
                GPSMapInitUtils.getInstance().stopService(new Intent(GPSMapInitUtils.getInstance(), GpsSportService.class));
            } else if (service != null) {
                service.stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initNotification() {
        nm = (NotificationManager) this.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Intent resultIntent = null;
        String title = "";
        String content = "";
        if (AppUtils.isLogin()) {
            resultIntent = new Intent(this, GpsSportActivity.class);
        } else {
            resultIntent = new Intent(this, LoginActivity.class);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        title = this.getApplication().getResources().getString(R.string.Comment_KCAL);
        content = UnitUtil.getDistanceUnit();

        // getIdentifier returns 0 when no mipmap named ic_launcher_app exists; then the large icon
        // falls back to app_icon.
        int resId = this.getApplication().getResources().getIdentifier("ic_launcher_app", "mipmap", this.getApplication().getPackageName());
        Bitmap mLargeIcon = null;//getting largeIcon From resId.
        if (0 != resId) {
            mLargeIcon = BitmapFactory.decodeResource(this.getApplication().getResources(), resId);
        } else {
            resId = R.mipmap.app_icon;
            mLargeIcon = BitmapFactory.decodeResource(this.getApplication().getResources(), resId);
        }
        int mSmallIconId = R.mipmap.app_icon;

        // Ongoing, priority -2, on channel "STEP_CHANNEL_ID"; this builds the foreground
        // notification.
        mNotificationApiCompat = (new NotificationApiCompat.Builder(this.getApplication(), this.nm, "STEP_CHANNEL_ID",
                this.getApplication().getResources().getString(R.string.notification_chanle), mSmallIconId))
                .setContentIntent(pendingIntent)
                .setContentText(this.getApplication().getResources().getString(R.string.title_notification_bar))
                .setContentTitle(this.getApplication().getResources().getString(com.nortaro.coolring.R.string.app_name))
                .setTicker(this.getApplication().getResources().getString(com.nortaro.coolring.R.string.app_name)).setOngoing(true).setPriority(-2).setLargeIcon(mLargeIcon).setOnlyAlertOnce(false).builder();
        // Id 2002 must match the ids passed later to updateNotification and cancle.
        mNotificationApiCompat.startForeground(this, 2002);
        mNotificationApiCompat.notify(2002);
        mNotificationApiCompat.getNotificationApiCompat();
    }

    /**
     * Works only after initNotification has run in onCreate; before that mNotificationApiCompat is
     * null.
     */
    public void updateNotification(int id, String content, String title) {
        mNotificationApiCompat.updateNotification(id, content, title);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // A new binder is made per bind, but each one returns this same service instance.
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        isRunning = true;
        L.life();
        super.onCreate();
        initNotification();
        try {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off. It has no timeout, so
            // it lasts until onDestroy. If acquiring fails, the error is swallowed and the service
            // runs without it.
            lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GPS定位时防止休眠");
            // Not reference counted, so the single release in onDestroy frees the lock however
            // many times it was acquired.
            lock.setReferenceCounted(false);
            lock.acquire();
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        isRunning = false;
        L.life();
        super.onDestroy();
        try {
            // If the lock was never created, this throws; the catch prints it, and stopPlayMusic
            // still runs.
            lock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopPlayMusic();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.life();
        // After the process is killed, the system restarts the service and redelivers the last
        // start intent.
        return START_REDELIVER_INTENT;
    }

    public void stop() {
        this.stopSelf();
    }

    public void pause() {
    }

    public void restart() {
    }

    /**
     * Removes the foreground state and the notification 2002 but leaves the service running; stop
     * ends it.
     */
    public void stopSportService(ServiceConnection conn) {
        if (mNotificationApiCompat != null) {
            mNotificationApiCompat.stopForeground(this);
            mNotificationApiCompat.cancle(2002);
        }
    }

    public class MyBinder extends Binder {
        public GpsSportService getService() {
            return GpsSportService.this;
        }
    }

}
