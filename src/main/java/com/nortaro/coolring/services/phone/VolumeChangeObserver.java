/*
 * Watches the system volume broadcast and mirrors the music-stream level to the Bluetooth device
 * as a 0–100 percentage, then passes the raw level to an optional listener. The constructor stores
 * the stream maximum in a static field that getVolumeNum divides by. registerReceiver starts
 * delivery and unregisterReceiver stops it and drops the listener. The receiver holds the observer
 * only through a weak reference, so broadcasts that arrive after the observer has been collected
 * are ignored. adjustVolume steps the music stream directly and shows the system volume UI.
 */
package com.nortaro.coolring.services.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevQueue;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import java.lang.ref.WeakReference;

/**
 * 系统音量监听
 */
public class VolumeChangeObserver {
    /**
     * Compared as literal strings against the incoming intent's action and its stream-type extra.
     */
    private final static String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private final static String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private VolumeChangeListener mVolumeChangeListener;

    private Context mContext;
    private boolean mRegistered = false;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private AudioManager mAudioManager;
    private int current;
    /**
     * Static, so every instance and getVolumeNum share the maximum read by the most recently
     * constructed observer. It stays 0 until one is constructed.
     */
    private static int max;

    /**
     * Integer division truncates: with max 15, volume 7 gives 700 / 15 = 46, and volume 15 gives
     * 100. Requires max to have been set by a constructor first.
     */
    public static int getVolumeNum(int volume) {
        return volume * 100 / max;
    }

    public interface VolumeChangeListener {
        /**
         * @param volume 音量 0到maxVolume
         */
        void onVolumeChanged(int volume);
    }

    /**
     * @param context Context
     */
    public VolumeChangeObserver(Context context) {
        this.mContext = context;
        // Uses the application context for AudioManager rather than the caller's context.
        this.mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Falls back to 15 when the maximum cannot be read.
        max = getMaxMusicVolume();
        current = getCurrentMusicVolume();
        Lg.e("volume", "max=" + max + " current=" + current);
    }

    public void adjustVolume(int adjust) {
        Lg.e("volume", "adjustVolume="+adjust);
        // adjust is an AudioManager direction constant such as ADJUST_RAISE or ADJUST_LOWER, not
        // an absolute level.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjust, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * @return 当前音量，获取失败时为-1
     */
    public int getCurrentMusicVolume() {
        try {
            if (mAudioManager != null) {
                return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
        }
        // -1 signals failure; volumeAction sends nothing and skips the listener for negative
        // values.
        return -1;
    }

    /**
     * @return 最大音量，获取失败时为15
     */
    public int getMaxMusicVolume() {
        try {
            if (mAudioManager != null) {
                return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
        }
        return 15;
    }

    /**
     * @return VolumeChangeListener
     */
    public VolumeChangeListener getVolumeChangeListener() {
        return mVolumeChangeListener;

    }

    /**
     * 注册广播  记得解注册  unregisterReceiver()
     */
    public void registerReceiver() {
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(VOLUME_CHANGED_ACTION);
        // RECEIVER_EXPORTED lets broadcasts sent from outside the app, such as this system volume
        // action, reach the receiver.
        mContext.registerReceiver(mVolumeBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);

        mRegistered = true;
    }

    /**
     * @param volumeChangeListener 设置监听回调
     * @see android.media.AudioManager
     */
    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    /**
     * 解注册  unregisterReceiver()
     */
    public void unregisterReceiver() {
        // The mRegistered guard makes a second call a no-op. If unregistering throws, the listener
        // and the flag stay as they were.
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
                mVolumeChangeListener = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static nested class holding only a weak reference, so a registered receiver does not keep
     * the observer reachable.
     */
    public static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<VolumeChangeObserver> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeObserver volumeChangeObserver) {
            mObserverWeakReference = new WeakReference<>(volumeChangeObserver);
        }

        private void volumeAction(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the music stream qualifies; a missing stream-type extra reads as -1 and goes to
            // the else branch.
            if (VOLUME_CHANGED_ACTION.equals(action) && (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC)) {
                VolumeChangeObserver observer = mObserverWeakReference.get();
                if (observer != null) {
                    int volume = observer.getCurrentMusicVolume();
                    if (volume >= 0) {
                        // The percentage, normally 0–100, fits in one byte, so a level of 7 out of
                        // 15 is sent as the single byte 46.
                        byte[] volumes = {(byte) (VolumeChangeObserver.getVolumeNum(volume) & 0xFF)};
                        K6_DATA_TYPE_MUSIC_CONTROL data = new K6_DATA_TYPE_MUSIC_CONTROL(10, volumes);
                        BluetoothHelper.getInstance().getSendBlueData().sendMusicControl(data);
                        VolumeChangeListener listener = observer.getVolumeChangeListener();
                        if (listener != null) {
                            listener.onVolumeChanged(volume);
                        }
                    }
                }
            } else {
                Logger.e("volume", "不是媒体音量");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the shared device-data slot from CEDevQueue. Types 11, 107 and 131 all
            // suppress forwarding; any other type, or no data at all, lets the volume change
            // through.
            CEDevData devData = CEDevQueue.devData;
            if (devData != null && devData.getDataType() == 11) {
                Logger.e("volume", "data5 媒体音量改变通知不执行");
                return;
            }
            if (devData == null || (devData.getDataType() != 107 && devData.getDataType() != 131)) {
                Logger.e("volume", "data5 媒体音量改变通知执行");
                volumeAction(context, intent);
            }
        }
    }
}
