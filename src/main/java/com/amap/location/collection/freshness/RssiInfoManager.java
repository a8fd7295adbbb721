/*
 * Keeps per-id signal strength records for cell and Wi‑Fi scans and turns them into a signed age
 * in seconds. Each update builds a new map from the latest scan by comparing it with the previous
 * map. It then swaps the two maps and empties the old one, so only ids seen in the most recent
 * scan are kept. Cell and Wi‑Fi data each have their own lock and map pair, and reads take the
 * same lock as updates. The first scan after start or clear marks every record unchanged, while
 * later scans mark new or changed readings as changed.
 */
package com.amap.location.collection.freshness;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 管理基站和WIFI信号强度实时信息
 */
public class RssiInfoManager {

    /**
     * Returned by the freshness getters when the id is not in the latest scan.
     */
    private static final short UNKNOWN_FRESHNESS = 0;

    /**
     * Lower clamp, so a known id never reports 0, which would read as unknown.
     */
    private static final short MIN_VALID_FRESHNESS = 1;

    /**
     * Upper clamp, so the seconds value fits in a short.
     */
    private static final short MAX_VALID_FRESHNESS = Short.MAX_VALUE;

    /**
     * volatile, so the unlocked first check in getInstance sees a fully built object.
     */
    private static volatile RssiInfoManager sInstance;

    private static Object sLock = new Object();

    /**
     * Wifi和cell变化记录锁
     */
    private Object mCellLocked = new Object();

    /**
     * Guards mWifiRssiMap and mWifiRssiSwapMap, just as mCellLocked guards the cell pair.
     */
    private Object mWifiLocked = new Object();

    /**
     * 基站RSSI上次扫描 记录表
     */
    private LongSparseArray<RssiInfo> mCellRssiMap = new LongSparseArray<>();

    /**
     * 基站RSSI当前扫描 记录表
     */
    private LongSparseArray<RssiInfo> mCellRssiSwapMap = new LongSparseArray<>();

    /**
     * WIFI RSSI上次扫描 记录表
     */
    private LongSparseArray<RssiInfo> mWifiRssiMap = new LongSparseArray<>();
    /**
     * WIFI RSSI当前扫描 记录表
     */
    private LongSparseArray<RssiInfo> mWifiRssiSwapMap = new LongSparseArray<>();

    private RssiInfoManager() {

    }

    /**
     * 单例实现
     */
    public static RssiInfoManager getInstance() {
        if (null == sInstance) {
            synchronized (sLock) {
                // Checked again under the lock, so two racing callers create only one instance.
                if (null == sInstance) {
                    sInstance = new RssiInfoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清除保活数据
     */
    public final void clear() {
        // Only the current maps are emptied, because the swap maps are already empty after each
        // update. After this, the next update takes the first-scan path and marks all records
        // unchanged.
        synchronized (mCellLocked) {
            mCellRssiMap.clear();
        }
        synchronized (mWifiLocked) {
            mWifiRssiMap.clear();
        }
    }


    /**
     * 存活期，单位：秒
     */
    public final short getCellFreshness(long id) {
        synchronized (mCellLocked) {
            return computeFreshness(mCellRssiMap, id);
        }
    }

    /**
     * 存活期，单位：秒
     */
    public final short getWifiFreshness(long id) {
        synchronized (mWifiLocked) {
            return computeFreshness(mWifiRssiMap, id);
        }
    }

    /**
     * 更新Cell rssi
     */
    public final void updateCellRssi(ArrayList<IRssiInfo> rssiInfoList) {
        // An empty scan returns before the swap, so the previous records survive instead of being
        // replaced by an empty map.
        if (rssiInfoList.isEmpty()) {
            return;
        }
        synchronized (mCellLocked) {
            computeNewRssiMapLocked(rssiInfoList, mCellRssiMap, mCellRssiSwapMap);
            // swap
            LongSparseArray<RssiInfo> mTemp = mCellRssiMap;
            // After the swap, the map just filled becomes current, and the old one is cleared for
            // reuse as the next build target.
            mCellRssiMap = mCellRssiSwapMap;
            mCellRssiSwapMap = mTemp;
            // clear map
            mCellRssiSwapMap.clear();
        }
    }

    /**
     * 更新Wifi rssi
     */
    public final void updateWifiRssi(ArrayList<IRssiInfo> rssiInfoList) {
        if (rssiInfoList.isEmpty()) {
            return;
        }
        synchronized (mWifiLocked) {
            computeNewRssiMapLocked(rssiInfoList, mWifiRssiMap, mWifiRssiSwapMap);
            // swap
            LongSparseArray<RssiInfo> mTemp = mWifiRssiMap;
            mWifiRssiMap = mWifiRssiSwapMap;
            mWifiRssiSwapMap = mTemp;
            // clear map
            mWifiRssiSwapMap.clear();
        }
    }

    /**
     * 更新RSSI 信息
     */
    private void computeNewRssiMapLocked(List<IRssiInfo> rssiInfoList,
                                         LongSparseArray<RssiInfo> rssiMap,
                                         LongSparseArray<RssiInfo> newRssiMap) {
        long now = now();
        // With no previous data there is nothing to compare against, so every id is stored as
        // unchanged with timestamp now.
        if (0 == rssiMap.size()) {
            // first set rssi info
            for (IRssiInfo item : rssiInfoList) {
                RssiInfo newInfo = new RssiInfo();
                newInfo.rssi = item.getRssi();
                newInfo.timestamp = now;
                newInfo.changed = false;
                newRssiMap.put(item.getId(), newInfo);
            }
            return;
        }
        for (IRssiInfo item : rssiInfoList) {
            long id = item.getId();
            RssiInfo rssiInfo = rssiMap.get(id);
            // An id not present in the previous scan counts as changed, and its age starts at now.
            if (rssiInfo == null) {
                RssiInfo newInfo = new RssiInfo();
                newInfo.rssi = item.getRssi();
                newInfo.timestamp = now;
                newInfo.changed = true;
                rssiInfo = newInfo;
            } else if (rssiInfo.rssi != item.getRssi()) {
                // A different reading restarts the age and sets changed. An equal reading keeps
                // the old object with its timestamp and flag untouched, so its age keeps growing.
                rssiInfo.rssi = item.getRssi();
                rssiInfo.timestamp = now;
                rssiInfo.changed = true;
            }
            // Only ids in this scan go into the new map, so ids missing from the scan drop out at
            // the swap. Existing RssiInfo objects are moved across rather than rebuilt.
            newRssiMap.put(id, rssiInfo);
        }
    }

    /**
     * 计算基站/wifi存活时间
     */
    private short computeFreshness(LongSparseArray<RssiInfo> rssiMap, long id) {
        synchronized (rssiMap) {
            RssiInfo rssiInfo = rssiMap.get(id);
            if (rssiInfo != null) {
                // Example: a timestamp 5400 ms ago gives 5400/1000 = 5. A timestamp 300 ms ago
                // gives 0, which is raised to 1. Very old records stop at 32767.
                long timePassed = now() - rssiInfo.timestamp;
                long freshness = Math.max(MIN_VALID_FRESHNESS,
                        Math.min(MAX_VALID_FRESHNESS, timePassed / 1000));
                // The sign carries the changed flag: 5 means a changed reading aged 5 s, and -5
                // means a reading unchanged since a first scan.
                if (!rssiInfo.changed) {
                    freshness = -freshness;
                }
                return (short) freshness;
            }
        }
        return UNKNOWN_FRESHNESS;
    }

    private static long now() {
        // Milliseconds since boot, including sleep, so ages are not affected by wall-clock
        // changes.
        return SystemClock.elapsedRealtime();
    }

    public static class RssiInfo {

        /**
         * Time in ms from now() when the reading first appeared or last changed.
         */
        public long timestamp;

        public int rssi;

        /**
         * True once the reading was new or differed from the previous scan, and it is never reset
         * while the id stays present. False only for first-scan records that have not changed
         * since.
         */
        public boolean changed;
    }
}
