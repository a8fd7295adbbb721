/*
 * Tracks cell-tower state while listening. A switch listener keeps an airplane-mode flag current,
 * and each cell-info or signal-strength callback fetches the cell list and pushes it to
 * RssiManager unless airplane mode is on. startListening seeds the flag and registers both
 * listeners; stopListening removes them and clears pending handler work. getCellList2 overwrites
 * the main legacy cell's strength with the last value from the strength callback.
 */
package com.amap.location.collection.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.amap.location.collection.freshness.RssiManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.signal.cell.CellStatusListener;
import com.amap.location.support.signal.status.StatusChangeListener;

import java.util.List;

public class CellScanner {
    private static final String TAG = "cellcl";
    private Handler mHandler;
    private boolean mAirplaneOn;
    private int mCurrentMainType = 0;
    private int mCurrentMainStrength = 0;

    private StatusChangeListener mAirPlaneStatusListener = new StatusChangeListener() {
        @Override
        public int getAction() {
            // 飞行模式开关
            return 2;
        }

        @Override
        public void onChange(int action, boolean enabled, int oldStatus, int newStatus) {
            if (action == getAction()) {
                // Only action 2 updates the flag; any other action reaching this listener is
                // ignored.
                mAirplaneOn = enabled;
            }
        }
    };


    private CellStatusListener mCellListener = new CellStatusListener() {
        private void updateCellRssi() {
            if (isAirplaneOn()) {
                return;
            }
            RssiManager.updateCellList(getCellList2());
        }

        @Override
        public void onCellInfoChanged() {
            updateCellRssi();
        }

        @Override
        public void onSignalStrengthsChanged(int type, int strength) {
            // Stored before the refresh so that getCellList2 applies this type and strength to the
            // list it fetches.
            mCurrentMainType = type;
            mCurrentMainStrength = strength;
            updateCellRssi();
        }
    };

    public CellScanner(Looper looper) {
        mHandler = new Handler(looper);
    }

    public List<AmapCell> getCellList2() {
        List<AmapCell> list =
                AmapContext.getTelephonyManager().getCellList();
        if (list == null) {
            return list;
        }

        // 用信号强度回调中的值覆盖第一个主小区（旧接口）的信号强度，1为GSM，2为CDMA
        if (mCurrentMainType == 1 || mCurrentMainType == 2) {
            // Only the first cell that is main and not newApi is considered, and the loop stops
            // there even when its class does not match. For example, type 1 with a CDMA main cell
            // leaves every strength unchanged.
            for (AmapCell amapCell : list) {
                if (amapCell != null && amapCell.main && !amapCell.newApi) {
                    if (amapCell instanceof AmapCellGsm && mCurrentMainType == 1
                            || amapCell instanceof AmapCellCdma && mCurrentMainType == 2) {
                        amapCell.signalStrength = mCurrentMainStrength;
                    }
                    break;
                }
            }
        }
        return list;
    }

    public final boolean isAirplaneOn() {
        return mAirplaneOn;
    }

    public final void startListening() {
        // Seeded from the current switch state so isAirplaneOn is correct before the first change
        // callback arrives.
        mAirplaneOn = AmapContext.getSwitchManager()
                .isAirplaneModeOn();
        AmapContext.getSwitchManager()
                .addStatusListener(mAirPlaneStatusListener);
        
        // Cell callbacks are delivered on the looper passed to the constructor.
        AmapContext.getTelephonyManager().addCellStatusListener(mCellListener, mHandler.getLooper());
    }

    public final void stopListening() {
        AmapContext.getTelephonyManager().removeCellStatusListener(mCellListener);
        AmapContext.getSwitchManager()
                .removeStatusListener(mAirPlaneStatusListener);
        mHandler.removeCallbacksAndMessages(null);
    }
}
