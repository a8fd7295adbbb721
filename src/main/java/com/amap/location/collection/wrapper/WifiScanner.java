/*
 * Runs Wi-Fi scanning on a work handler. startScanning posts a start message that registers a
 * scan-result listener and a connection-status listener, triggers one scan and reads the connected
 * network's MAC. Each scan-result callback stores the returned list and its time, forwards them to
 * RssiManager and, if scanning is allowed, queues the next scan after the configured interval, so
 * scans chain themselves. stopScanning posts a stop that clears the results, unregisters both
 * listeners and drops pending scans.
 */
package com.amap.location.collection.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.freshness.RssiManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.log.ALLog;
import com.amap.location.support.signal.status.StatusChangeListener;
import com.amap.location.support.signal.wifi.WifiStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WifiScanner {
    private static final String TAG = "WifiScanner";
    /**
     * Guards the result list and its time together, so a reader never pairs a list from one scan
     * with the time of another.
     */
    private final Object mDataLock = new Object();
    // 是否允许扫描wifi
    private boolean mIsScanAllowd;
    // wifi扫描间隔
    private int mScanInterval;
    // 上次wifi扫描时间
    private long mLastScanResultsTime = 0;
    private Handler mWorkHandler;
    private List<AmapWifi> mLastScanResults = new ArrayList<>();
    /**
     * Read lock wraps ordinary posting and removal of scan messages; the write lock, taken on
     * start and for the final removal on stop, excludes all of them.
     */
    private ReentrantReadWriteLock mLock;
    /**
     * Stays -1 until a connection lookup returns a Wi-Fi entry; a null lookup keeps the previous
     * value.
     */
    private long mMainMac = -1;

    private StatusChangeListener mWifiConnectedStatus = new StatusChangeListener() {
        @Override
        public int getAction() {
            // wifi连接状态
            return 5;
        }

        @Override
        public void onChange(int action, boolean enabled, int oldStatus, int newStatus) {
            if (action == getAction()) {
                // Posted so the MAC lookup runs on the work handler's looper, whatever thread
                // delivers the change.
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateMainMac();
                    }
                });
            }
        }
    };

    private WifiStatusListener mWifiStatusListener = new WifiStatusListener() {
        @Override
        public void onWifiInfoChanged(boolean isScanResultChanged) {
            try {
                // The list and time are replaced only when the scan result changed; other info
                // changes go straight to rescheduling.
                if (isScanResultChanged) {
                    synchronized (mDataLock) {
                        mLastScanResultsTime = System.currentTimeMillis();
                        mLastScanResults = AmapContext.getWifiManager().getScanResults();
                        RssiManager.updateWifiList(mLastScanResults);
                    }
                }

                // 如果当前不允许扫描，则不安排下一次wifi扫描
                if (!mIsScanAllowd) {
                    return;
                }
                mLock.readLock().lock();
                try {
                    // Removing first keeps a single pending scan. With an interval of 30000, the
                    // next scan fires 30 s after the latest callback, not after each earlier one.
                    mWorkHandler.removeMessages(WorkHandler.MSG_SCAN_WIFI);
                    mWorkHandler.sendEmptyMessageDelayed(WorkHandler.MSG_SCAN_WIFI, mScanInterval);
                } finally {
                    mLock.readLock().unlock();
                }
            } catch (Throwable e) {
                ALLog.d(e);
            }
        }
    };

    public WifiScanner(CollectionConfig.FpsCollectorConfig config, Looper looper) {
        mIsScanAllowd = config.isScanWifiAllowed();
        mScanInterval = config.getScanWifiInterval();
        mWorkHandler = new WorkHandler(looper);
        mLock = new ReentrantReadWriteLock();
    }

    private void initialize() {
        // 初始化listener
        AmapContext.getWifiManager().addListener(mWifiStatusListener,
                mWorkHandler.getLooper());

        // 初始化状态变化监听器
        AmapContext.getSwitchManager().addStatusListener(mWifiConnectedStatus);
    }

    private void release() {
        synchronized (mDataLock) {
            // The list is cleared in place; a WifiScanResult already handed out holds its own list
            // and is unaffected.
            mLastScanResultsTime = 0;
            if (mLastScanResults != null) {
                mLastScanResults.clear();
            }
        }

        // 移除状态变化监听器
        AmapContext.getSwitchManager().removeStatusListener(mWifiConnectedStatus);
        // 移除listener
        AmapContext.getWifiManager().removeListener(mWifiStatusListener);
    }

    private void updateMainMac() {
        AmapWifi amapWifi = AmapContext.getWifiManager().getConnectionInfo();
        if (amapWifi != null) {
            mMainMac = amapWifi.mac;
        }
    }

    private void startScanActive() {
        // Checked here as well as in the result callback, so a config that disallows scanning also
        // blocks the first scan on start.
        if (!mIsScanAllowd) {
            return;
        }
        boolean isEnable = AmapContext.getWifiManager().isWifiEnabled();
        // With Wi-Fi off no scan is requested and nothing here queues another, so periodic
        // scanning waits for scheduleScan or a later result callback.
        if (isEnable) {
            try {
                AmapContext.getWifiManager().startScan();
            } catch (Exception e) {
                ALLog.d(e);
            }
        }
    }

    public final WifiScanResult collectScanResult() {
        WifiScanResult result = new WifiScanResult();
        // A new list each call, so callers can keep it across later scans. With no stored list,
        // wifis is empty and scanTime stays 0.
        List<AmapWifi> lastScanResults = result.wifis = new ArrayList<>();
        synchronized (mDataLock) {
            if (mLastScanResults != null) {
                lastScanResults.addAll(mLastScanResults);
                result.scanTime = mLastScanResultsTime;
            }
        }
        return result;
    }

    public final long getMainMac() {
        return mMainMac;
    }


    public final void cancelScheduledScan() {
        mLock.readLock().lock();
        try {
            mWorkHandler.removeMessages(WorkHandler.MSG_SCAN_WIFI);
        } finally {
            mLock.readLock().unlock();
        }
    }

    public final void scheduleScan() {
        mLock.readLock().lock();
        try {
            // A scan that is already pending is left alone; otherwise one is queued to run at
            // once.
            if (!mWorkHandler.hasMessages(WorkHandler.MSG_SCAN_WIFI)) {
                mWorkHandler.sendEmptyMessage(WorkHandler.MSG_SCAN_WIFI);
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    public final void startScanning() {
        mLock.writeLock().lock();
        try {
            // Start and stop messages run in order on one looper, so a stop posted after a start
            // releases what the start registered.
            mWorkHandler.sendEmptyMessage(WorkHandler.MSG_START);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void stopScanning() {
        mLock.readLock().lock();
        try {
            mWorkHandler.sendEmptyMessage(WorkHandler.MSG_STOP);
        } finally {
            mLock.readLock().unlock();
        }

    }

    public static class WifiScanResult {
        /**
         * Filled with AmapWifi entries by collectScanResult.
         */
        public ArrayList wifis;
        public long scanTime;
    }

    public final class WorkHandler extends Handler {
        private static final int MSG_START = 0;
        private static final int MSG_STOP = 1;
        private static final int MSG_SCAN_WIFI = 2;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_START:
                        initialize();

                        // 启动时主动触发一次扫描
                        startScanActive();

                        // Read at start so getMainMac has a value without waiting for a connection
                        // change.
                        updateMainMac();
                        break;
                    case MSG_STOP:
                        release();
                        // Write lock makes this removal wait for any scheduling or cancel call
                        // still holding the read lock.
                        mLock.writeLock().lock();
                        try {
                            mWorkHandler.removeMessages(WorkHandler.MSG_SCAN_WIFI);
                        } finally {
                            mLock.writeLock().unlock();
                        }
                        break;
                    case MSG_SCAN_WIFI:
                        startScanActive();
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                ALLog.d(e);
            }
        }
    }
}
