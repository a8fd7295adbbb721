/*
 * Keeps a BLE link alive with a check every 3 s on a dedicated HandlerThread. A tick ends the loop
 * when no device address is stored or the app is not in the foreground. Otherwise it either counts
 * a timeout or sends a heartbeat when connected and no data has arrived for 5 s. Three timed-out
 * ticks in a row stop the loop and disconnect. The synchronized start and stop methods own the
 * thread, the handler and the counter.
 */
package com.nortaro.coolring.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.utils.PointLog;

/**
 * 蓝牙心跳管理类
 */
public class BleHeartbeatManage {
    private static final long HEARTBEAT_INTERVAL = 3000;

    private static final long HEARTBEAT_TIMEOUT = 10000;

    private static final long DATA_REC_LAST_TIMEOUT = 5000;

    private Handler heartbeatHandler;
    private HandlerThread heartbeatThread;

    private volatile boolean heartbeatRunning = false;

    private volatile long lastHeartbeatReplyTime = 0;

    private boolean heartbeatEnabling;
    private int timeoutCount =0;

    public void onHeartbeatReply(int macVersion) {
        long  replyTime = System.currentTimeMillis() ;
        lastHeartbeatReplyTime = replyTime;
        if (macVersion == 1379811334){
            Logger.i("aaaa","收到心跳包回复~");
        }
    }

    /**
     * Only gates startHeartbeat; a running loop never reads this flag, so setting it to false does
     * not stop ticks already scheduled.
     */
    public void setHeartbeatEnabling(boolean heartbeatEnabling) {
        this.heartbeatEnabling = heartbeatEnabling;
    }

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (!heartbeatRunning) {
                return;
            }
            if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                stopHeartbeat();
                return;
            }

            //不在前台运行时不开启心跳
            if (0 == CEBlueSharedPreference.getAppFrontState()) {
                stopHeartbeat();
                return;
            }

            // Example: ack stored at 100000 ms, last data at 104000 ms, now 111000 ms; 11000 >
            // 10000 and 7000 > 5000, so the counter rises. An ack time of 0, as start and stop
            // store it, skips this branch, so no disconnect happens before the first ack is
            // recorded.
            long currentTime =  System.currentTimeMillis();
            if (0L<CEBlueSharedPreference.getHeartBeatAckTime() &&
                    currentTime - CEBlueSharedPreference.getHeartBeatAckTime() > HEARTBEAT_TIMEOUT && currentTime - CEBlueSharedPreference.getRecLastDataTime() > DATA_REC_LAST_TIMEOUT) {
                timeoutCount++;
                // timeoutCount is reset by start, stop or a tick without timeout, so the third
                // consecutive timed-out tick triggers the disconnect. At 3 s per tick that is at
                // least 6 s after the first one.
                if (timeoutCount>2) {
                    PointLog.logPoint("心跳超时，开始断开重连~");
                    stopHeartbeat();
                    //长时间无回复，认为连接已断开
                    K6BlueTools.disConnectDev("hearBeat");
                }
            } else {
                timeoutCount = 0;
                 Logger.i("aaaa","isConnectOk="+K6BlueTools.isConnectOk());
                 Logger.i("aaaa","AppFrontState="+CEBlueSharedPreference.getAppFrontState());
                if (K6BlueTools.isConnectOk() && 1==CEBlueSharedPreference.getAppFrontState() && (System.currentTimeMillis() - CEBlueSharedPreference.getRecLastDataTime()) > DATA_REC_LAST_TIMEOUT) {
                    Logger.i("aaaa","发送心跳包~");
                    K6BlueTools.sendHeartBeat();
                }
            }

            // stopHeartbeat sets the handler to null and a restart replaces it, which keeps this
            // tick from scheduling another.
            synchronized (BleHeartbeatManage.this) {
                if (heartbeatHandler != null && heartbeatHandler.getLooper() == Looper.myLooper()) {
                    heartbeatHandler.postDelayed(this, HEARTBEAT_INTERVAL);
                }
            }
        }
    };

    /**
     * Does nothing if a loop is already running or enabling is off. Otherwise it resets the
     * counter and the stored ack time, creates a new thread and posts the first tick with no
     * delay.
     */
    public synchronized void startHeartbeat() {
        if (heartbeatRunning || !heartbeatEnabling) {
            return;
        }

        timeoutCount = 0;
        heartbeatRunning = true;
        CEBlueSharedPreference.setHeartBeatAckTime("0");
        heartbeatThread = new HandlerThread("ble-heartbeat-thread");
        heartbeatThread.start();

        heartbeatHandler = new Handler(heartbeatThread.getLooper());
        heartbeatHandler.post(heartbeatRunnable);

    }

    /**
     * The tick itself calls this on the heartbeat thread. Removing callbacks drops queued ticks,
     * and quitSafely lets the current tick finish. A second call only resets the flags, because
     * the handler and thread are already null.
     */
    public synchronized void stopHeartbeat() {
        heartbeatRunning = false;
        CEBlueSharedPreference.setHeartBeatAckTime("0");
        timeoutCount = 0;
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler = null;
        }

        if (heartbeatThread != null) {
            heartbeatThread.quitSafely();// Android 4.3以上可用
            heartbeatThread = null;
        }
    }
}
