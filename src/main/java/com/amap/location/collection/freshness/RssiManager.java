/*
 * Adapts cell and Wi‑Fi beans into id and signal pairs, passes them to the RssiInfoManager
 * singleton, and reads freshness values back by the same ids. Cell ids pack an area code and a
 * cell id into one long with getCellKey, and Wi‑Fi ids are the MAC as a long. Every public method
 * is static synchronized on this class, so updates, reads and clears are serialized before
 * reaching the manager's own locks. To look up a cell, callers must build its key with getCellKey
 * from the same two fields used in updateCellList.
 */
package com.amap.location.collection.freshness;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 基站和wifi rssi更新对外接口
 */
public class RssiManager {

    /**
     * 计算基站存活期
     */
    public static synchronized short computeCellFreshness(long cellKey) {
        // Returns 0 for an unknown key; otherwise returns the signed age in seconds computed by
        // RssiInfoManager.
        return RssiInfoManager.getInstance().getCellFreshness(cellKey);
    }

    /**
     * 计算WIFI存活期
     */
    public static synchronized short computeWifiFreshness(long bssid) {
        return RssiInfoManager.getInstance().getWifiFreshness(bssid);
    }

    /**
     * 清除数据
     */
    public static synchronized void clearData() {
        RssiInfoManager.getInstance().clear();
    }

    /**
     * 更新信息
     */
    public static synchronized void updateCellList(List<AmapCell> cellList) {
        // Null or empty input returns early, so the previous scan's records remain.
        if (cellList == null || cellList.isEmpty()) {
            return;
        }
        ArrayList<IRssiInfo> newList = new ArrayList<>(cellList.size());
        // GSM and WCDMA key on lac and cid, LTE on tac and ci, and CDMA on nid and bid. Any other
        // cell type is left out, and if nothing matches, the manager ignores the empty list.
        for (AmapCell cell : cellList) {
            if (cell instanceof AmapCellGsm) {
                AmapCellGsm cellGsm = (AmapCellGsm) cell;
                CellRssiInfo cellInfo = new CellRssiInfo(cellGsm.lac, cellGsm.cid,
                        cellGsm.signalStrength);
                newList.add(cellInfo);
            } else if (cell instanceof AmapCellLte) {
                AmapCellLte cellLte = (AmapCellLte) cell;
                CellRssiInfo cellInfo = new CellRssiInfo(cellLte.tac, cellLte.ci,
                        cellLte.signalStrength);
                newList.add(cellInfo);
            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma cellWcdma = (AmapCellWcdma) cell;
                CellRssiInfo cellInfo = new CellRssiInfo(cellWcdma.lac, cellWcdma.cid,
                        cellWcdma.signalStrength);
                newList.add(cellInfo);
            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma cellCdma = (AmapCellCdma) cell;
                CellRssiInfo cellInfo = new CellRssiInfo(cellCdma.nid, cellCdma.bid,
                        cellCdma.signalStrength);
                newList.add(cellInfo);
            }
        }

        RssiInfoManager.getInstance().updateCellRssi(newList);
    }

    /**
     * 更新WIFI 信息
     */
    public static synchronized void updateWifiList(List<AmapWifi> wifiList) {
        if (wifiList == null || wifiList.isEmpty()) {
            return;
        }
        ArrayList<IRssiInfo> newList = new ArrayList<>(wifiList.size());
        for (AmapWifi wifi : wifiList) {
            // The MAC long becomes the record id, so it must equal the bssid later passed to
            // computeWifiFreshness.
            newList.add(new WiFiRssiInfo(wifi.mac, wifi.rssi));
        }

        RssiInfoManager.getInstance().updateWifiRssi(newList);
    }


    /**
     * 基站RSSI 信息
     */
    public static class CellRssiInfo implements IRssiInfo {
        private int mLac;
        private int mCid;
        private int mRssi;

        public CellRssiInfo(int lac, int cid, int rssi) {
            mLac = lac;
            mCid = cid;
            mRssi = rssi;
        }

        @Override
        public long getId() {
            // Uses the same key layout as getCellKey, so freshness lookups by key find this
            // record.
            return getCellKey(mLac, mCid);
        }

        @Override
        public int getRssi() {
            return mRssi;
        }
    }

    /**
     * 基站ID构建
     */
    public static long getCellKey(int lac, int cid) {
        // Masking with 0xffffffffL stops a negative int from sign-extending into the other half.
        // Example: lac 1 and cid 2 give 0x0000000100000002, and cid -1 fills only the low 32 bits
        // with ones.
        return (cid & 0xffffffffL) | ((lac & 0xffffffffL) << 32);
    }

    /**
     * WIFI RSSI 信息
     */
    public static class WiFiRssiInfo implements IRssiInfo {
        private long mMac;
        private int mRssi;

        public WiFiRssiInfo(long mac, int rssi) {
            mMac = mac;
            mRssi = rssi;
        }

        @Override
        public long getId() {
            return mMac;
        }

        @Override
        public int getRssi() {
            return mRssi;
        }
    }
}
