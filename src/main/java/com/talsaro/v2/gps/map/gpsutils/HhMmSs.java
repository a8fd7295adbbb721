/*
 * Measures workout time on the elapsed-realtime clock as accumulatedMs plus the open segment since
 * runningSince, and drives a one-second tick that reposts itself on the given Handler while
 * ticking is true. start opens a segment and begins ticking. pause folds the open segment into
 * accumulatedMs without stopping the ticks. clear pauses, stops ticking and removes the pending
 * post.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Locale;

/**
 * 运动计时器：start 后每秒回调一次，pause 暂停累计（回调照常，供暂停中的自动恢复判断），clear 停止回调（已计时长保留）。
 * 时长按系统开机时钟累计，不受改系统时间影响。
 */
public class HhMmSs {

    public interface TimeCallback {
        /**
         * 每秒一次
         */
        void timePerSecond();

        /**
         * 每秒一次，allTimeAcount 为 HH:mm:ss
         */
        void timeUpdate(HhMmSs hhmmss, String allTimeAcount);
    }

    private final Handler handler;
    //暂停前已累计的毫秒
    private long accumulatedMs;
    //本段开始计时的时刻，未在计时时为 -1
    private long runningSince = -1;
    //每秒回调是否在进行（start 开始，clear 停止）
    private boolean ticking;
    private TimeCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) {
                return;
            }
            if (callback != null) {
                callback.timePerSecond();
                callback.timeUpdate(HhMmSs.this, HhMmSs.this.toString());
            }
            // Reposting from inside run keeps the tick going. Once clear sets ticking to false, a
            // run already queued returns without reposting.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * @param handler 回调所在线程的 Handler
     * @param delay   已有的运动时长（毫秒），恢复运动时传入
     */
    public HhMmSs(Handler handler, int delay) {
        this.handler = handler;
        this.accumulatedMs = Math.max(0, delay);
    }

    public void setCallback(TimeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (runningSince >= 0) {
            return;
        }
        runningSince = SystemClock.elapsedRealtime();
        // After pause, ticking is still true and a tick is already queued, so start only reopens
        // the segment; posting again would double the callbacks.
        if (!ticking) {
            ticking = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void pause() {
        if (runningSince >= 0) {
            accumulatedMs += SystemClock.elapsedRealtime() - runningSince;
            runningSince = -1;
        }
    }

    /**
     * 停止计时并移除待执行的回调，已计时长保留供保存记录
     */
    public void clear() {
        pause();
        ticking = false;
        handler.removeCallbacks(tick);
    }

    /**
     * 总时长（秒）
     */
    public int getS() {
        long ms = accumulatedMs;
        if (runningSince >= 0) {
            ms += SystemClock.elapsedRealtime() - runningSince;
        }
        return (int) (ms / 1000);
    }

    @Override
    public String toString() {
        int s = getS();
        // Hours do not wrap at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
