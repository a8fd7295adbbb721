/*
 * Plays a looping alarm at maximum music volume with vibration, then stops it and puts the volume
 * back. Callers set controlState and then call run: state 1 starts ringing after a 300 ms delay,
 * and any other state stops it. dufMusicVolume holds the music volume to restore. startPending
 * marks the window between scheduling and starting, so overlapping start requests create only one
 * player.
 */
package com.nortaro.coolring.services.phone;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;

public class FindPhoneControl implements Runnable {

    private static final String TAG = "FindPhoneControl";
    private Vibrator vib = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    public final AudioManager audioManager = (AudioManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    private MediaPlayer mp;
    /**
     * Initialised from the music volume at construction and refreshed just before each start
     * raises the volume to maximum.
     */
    private int dufMusicVolume = 0;
    private int controlState;
    /**
     * True from scheduling the delayed start until it runs; a stop during this window skips the
     * volume restore because the volume has not been raised yet.
     */
    private boolean startPending;

    public FindPhoneControl() {
        if (audioManager != null) {
            // 获取当前媒体音量
            dufMusicVolume = audioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC);
        }
    }

    public int getControlState() {
        return controlState;
    }

    public void setControlState(int controlState) {
        this.controlState = controlState;
    }


    @Override
    public void run() {
        final AudioManager mAudioManager = audioManager;
        if (controlState == 1) {
            try {
                // A player that is already playing means ringing is on, so the request is ignored;
                // an exception from isPlaying is swallowed and the start goes ahead.
                if (mp != null && mp.isPlaying()) {
                    return;
                }
            } catch (Exception exception) {
            }
            if (startPending) {
                return;
            }
            startPending = true;
            // 创建播放器
            createMediaPlayer();
            // The Handler binds to the calling thread's Looper, so run must be called from a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPending = false;
                    // A stop that arrived during the 300 ms delay has already released the player,
                    // so the start is abandoned.
                    if (controlState != 1) {
                        return;
                    }
                    mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    // The pattern alternates pause and vibration times, starting with a 2000 ms
                    // pause; repeat index 1 keeps it cycling from the first vibration until
                    // cancel.
                    vib.vibrate(new long[]{2000, 1000, 2000, 1000}, 1);//阵动
                    try {
                        // createMediaPlayer leaves mp null when the player cannot be created. One
                        // more attempt is made here, and a still-null player ends in the logged
                        // exception.
                        if (mp == null) {
                            initMediaPlayer();
                        }
                        mp.start();                 //播放
                    } catch (Exception e) {
                        Lg.e("KK", "查找手机播放声音失败 " + e);
                    }
                    // Every branch leaves dufMusicVolume equal to the current volume, since a
                    // saved maximum is kept only while the volume is also at maximum; e.g. saved
                    // 7, current 10, maximum 15 saves 10, then the volume is raised to 15.
                    if (dufMusicVolume != mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                        dufMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    } else {
                        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                            dufMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                    // 设置为最大音量
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }
            }, 300);
        } else {
            vib.cancel();
            try {
                // A saved level equal to the maximum leaves the volume at max; otherwise the saved
                // level is restored, unless ringing has not begun yet. If mp is null the player is
                // skipped and audio focus is still abandoned.
                if (dufMusicVolume == mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    dufMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                } else if (!startPending) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, dufMusicVolume, 0);
                }
                if (mp != null) {
                    mp.stop();                  //停止播放
                    mp.release();
                    mp = null;
                }
                abandonAudioFocus();
            } catch (Exception exception) {
            }
        }

        Logger.d(TAG, "发现手机" + controlState);
    }

    private void createMediaPlayer() {
        try {
            // MediaPlayer.create returns null on failure, so setVolume then throws, the exception
            // is swallowed and mp stays null; looping keeps the sound playing until stop.
            mp = MediaPlayer.create(MyApplication.getInstance().getApplicationContext(),
                    R.raw.aaaa);
            mp.setVolume(1.0f, 1.0f);
            mp.setLooping(true);
        } catch (Exception e) {
        }
    }

    private void initMediaPlayer() {
        createMediaPlayer();
    }

    //释放音频焦点
    private void abandonAudioFocus() {
        if (audioManager != null) {
            // Passing null matches the null listener used in requestAudioFocus.
            audioManager.abandonAudioFocus(null);
        }
    }

}
