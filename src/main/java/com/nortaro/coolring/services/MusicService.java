/*
 * Keeps one MediaPlayer for the current entry of an in-memory playlist, and routes every binder
 * call through play, start, pause and releasePlayer. Each play releases the old player, builds a
 * new one and prepares it asynchronously; the prepared and playWhenReady flags decide whether the
 * track starts when preparing ends. Progress reports come from a runnable on a main-looper handler
 * that reposts itself every second while playing. Each notification loop walks a copy of the
 * listener list, so a listener may unregister itself inside a callback.
 */
package com.nortaro.coolring.services;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bound service that streams the sleep music with a MediaPlayer. Screens bind it once and keep
 * the MusicServiceBinder on MyApplication; they drive playback through the binder and follow its
 * state through OnStateChangeListenr.
 */
public class MusicService extends Service {
    private static final String TAG = "MusicService";
    /**
     * Play modes: go through the list and wrap, pick a random track, or repeat the current one.
     */
    public static final int PLAY_MODE_LIST = 4311;
    public static final int PLAY_MODE_RANDOM = 4312;
    public static final int PLAY_MODE_SINGLE = 4313;
    /**
     * Delay in milliseconds between onPlayProgressChange reports while a track plays.
     */
    private static final long PROGRESS_INTERVAL = 1000L;

    private final MusicServiceBinder binder = new MusicServiceBinder();
    private final List<MusicBean> playList = new ArrayList<>();
    private final List<OnStateChangeListenr> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private CountDownTimer sleepTimer;
    /**
     * -1 means no track chosen yet: getCurrentMusic returns null, and nextIndex counts from 0.
     */
    private int currentIndex = -1;
    /**
     * setPlayMode stores any int; nextIndex treats every value but PLAY_MODE_RANDOM like list
     * mode, and looping is only on for PLAY_MODE_SINGLE.
     */
    private int playMode = PLAY_MODE_LIST;
    // The player holds the current track's source and is ready to start or already playing.
    private boolean prepared;
    // Start as soon as preparing ends; cleared by a pause while preparing.
    private boolean playWhenReady;

    /**
     * Playback state seen by the screens. onTick and onFinish belong to the sleep timer.
     */
    public interface OnStateChangeListenr {
        void onPlay(MusicBean bean);

        void onPause();

        void onTick(long millisUntilFinished);

        void onFinish();

        void onPlayProgressChange(long position, long duration);
    }

    public class MusicServiceBinder extends Binder {

        /**
         * Adds the track (or finds it by file URL if already listed) and plays it from the start.
         */
        public void addPlayList(MusicBean bean) {
            if (bean == null) return;
            int index = indexOf(bean);
            if (index < 0) {
                playList.add(bean);
                index = playList.size() - 1;
            }
            // A track that is already current is reloaded into a fresh player and so restarts from
            // the beginning.
            play(index);
        }

        public void playOrPause() {
            // isPlaying is false while the player is still preparing, so a press then goes to
            // resume, which only re-arms playWhenReady.
            if (isPlaying()) {
                pause();
            } else {
                resume();
            }
        }

        public void playNext() {
            if (playList.isEmpty()) return;
            play(nextIndex(1));
        }

        public void playPre() {
            if (playList.isEmpty()) return;
            play(nextIndex(-1));
        }

        /**
         * Calls before preparing ends are dropped; the progress report is sent at once so the
         * listeners need not wait for the next one-second tick.
         */
        public void seekTo(int position) {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.seekTo(position);
                notifyProgress();
            }
        }

        public boolean isPlaying() {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        }

        public MusicBean getCurrentMusic() {
            return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
        }

        public void setPlayMode(int mode) {
            playMode = mode;
            if (mediaPlayer != null) {
                // Applied to the current player at once; play applies the mode again to every new
                // player.
                mediaPlayer.setLooping(mode == PLAY_MODE_SINGLE);
            }
        }

        public void registerOnStateChangeListener(OnStateChangeListenr listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unregisterOnStateChangeListener(OnStateChangeListenr listener) {
            listeners.remove(listener);
        }

        /**
         * Sleep timer in minutes; 0 or less only cancels a running one. When it runs out the
         * listeners get onFinish, or, with no screen listening, playback pauses here.
         */
        public void startTimer(int minutes) {
            closeTimer();
            if (minutes <= 0) return;
            // The long multiply keeps large minute counts from overflowing int; 30 minutes gives
            // 1,800,000 ms with a tick every second.
            sleepTimer = new CountDownTimer(minutes * 60_000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
                        l.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before the callbacks so a later closeTimer does nothing; when
                    // screens are listening, pausing is left to them.
                    sleepTimer = null;
                    if (listeners.isEmpty()) {
                        pause();
                        return;
                    }
                    for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
                        l.onFinish();
                    }
                }
            };
            sleepTimer.start();
        }

        public void closeTimer() {
            if (sleepTimer != null) {
                sleepTimer.cancel();
                sleepTimer = null;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.closeTimer();
        // releasePlayer below removes only the progress runnable, so this clears everything else
        // still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        listeners.clear();
    }

    private int indexOf(MusicBean bean) {
        for (int i = 0; i < playList.size(); i++) {
            String url = playList.get(i).getFileUrl();
            // Tracks match by file URL; a listed entry with a null URL never matches, so the same
            // bean can be added more than once.
            if (url != null && url.equals(bean.getFileUrl())) return i;
        }
        return -1;
    }

    private int nextIndex(int step) {
        // Redraws until the index differs from the current one; with a single track it falls
        // through to the list arithmetic and returns the same index.
        if (playMode == PLAY_MODE_RANDOM && playList.size() > 1) {
            int next;
            do {
                next = new Random().nextInt(playList.size());
            } while (next == currentIndex);
            return next;
        }
        int size = playList.size();
        // Needs a non-empty list, since size 0 would divide by zero. Size 3, current 0, step -1:
        // ((0 - 1) % 3 + 3) % 3 = 2, so it wraps to the last track. With current -1 and step 1, it
        // gives 1.
        return ((Math.max(currentIndex, 0) + step) % size + size) % size;
    }

    /**
     * Loads the track at index into a fresh player and starts it once prepared. A track that
     * cannot be loaded leaves the service paused.
     */
    private void play(int index) {
        // Clears both flags and stops the progress runnable before the index moves to the new
        // track.
        releasePlayer();
        currentIndex = index;
        MusicBean bean = playList.get(index);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setLooping(playMode == PLAY_MODE_SINGLE);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // A looping player (single mode) never completes; otherwise move on in the list.
            play(nextIndex(1));
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Logger.e(TAG, "play error what=" + what + " extra=" + extra);
            releasePlayer();
            prepared = false;
            playWhenReady = false;
            notifyPause();
            return true;
        });
        // Set before preparing starts so the prepared listener starts playback; a pause while
        // preparing clears it.
        playWhenReady = true;
        try {
            mediaPlayer.setDataSource(bean.getFileUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.e(TAG, "setDataSource failed: " + e.getMessage());
            releasePlayer();
            playWhenReady = false;
            notifyPause();
        }
    }

    private void start() {
        mediaPlayer.start();
        playWhenReady = false;
        MusicBean bean = binder.getCurrentMusic();
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
            l.onPlay(bean);
        }
        // Removing first keeps exactly one progress chain running when start is called again.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void resume() {
        if (mediaPlayer != null && prepared) {
            start();
        } else if (mediaPlayer != null) {
            // Still preparing: start when ready.
            playWhenReady = true;
        } else if (binder.getCurrentMusic() != null) {
            // After an error or a failed load the player is null, so resume reloads the current
            // track from its start.
            play(currentIndex);
        }
    }

    private void pause() {
        playWhenReady = false;
        // Only a prepared player may be paused; onPause is still sent even if nothing was playing.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        notifyPause();
    }

    private void notifyPause() {
        handler.removeCallbacks(progressRunnable);
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
            l.onPause();
        }
    }

    private void notifyProgress() {
        long position = mediaPlayer.getCurrentPosition();
        // MediaPlayer reports -1 when the duration is unknown, such as for some streams; listeners
        // get 0 in that case.
        long duration = Math.max(mediaPlayer.getDuration(), 0);
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
            l.onPlayProgressChange(position, duration);
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain stops by itself once playback stops, and start posts it again.
            if (binder.isPlaying()) {
                notifyProgress();
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        prepared = false;
        playWhenReady = false;
        if (mediaPlayer != null) {
            try {
                // Any exception is only printed, so the reference is still dropped and the next
                // play builds a new player.
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }
}
