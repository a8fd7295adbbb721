/*
 * Ties GNSS updates to Wi-Fi and cell collection. requestGpsUpdates registers location, satellite
 * and NMEA listeners on one looper. The first valid non-mock GPS fix starts Wi-Fi and cell
 * scanning once, and each such fix is handed to the listener (if one was given) with a bundle of
 * Wi-Fi results, main MAC, network and cell data. Satellite callbacks turn periodic Wi-Fi scanning
 * off when fewer than four satellites are reported and back on otherwise. removeGpsUpdates
 * unregisters only the GNSS listeners; scanning runs until stopWifiScan.
 */
package com.amap.location.collection.wrapper;

import android.os.Looper;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.collector.FpsCollector;
import com.amap.location.collection.utils.GpsUtil;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationGnss;
import com.amap.location.support.log.ALLog;
import com.amap.location.support.signal.gnss.AmapLocationListener;
import com.amap.location.support.signal.gnss.AmapNmeaListener;
import com.amap.location.support.signal.gnss.AmapSatelliteStatusListener;

import java.util.List;

/**
 * 信号相关处理工具类
 */
public class SignalWrapper {
    private static final String TAG = "SignalWrapper";
    /**
     * Held by requestGpsUpdates and removeGpsUpdates, so the flag change and the listener calls of
     * one run as a unit with respect to the other.
     */
    private final Object mLock = new Object();
    /**
     * Becomes true once startWifiScan has started both scanners, so later fixes do not start them
     * again.
     */
    private boolean mWifiCellStarted = false;
    /**
     * Last weak-signal state, compared on each satellite callback so that scan scheduling changes
     * only on a transition.
     */
    private boolean mIsGpsSignalWeak;
    private boolean mIsRequesting;
    /**
     * Timestamp of the latest NMEA sentence, copied into each fix bundle.
     */
    private long mNmeaTime;
    private SignalListener mSignalListener;
    private WifiScanner mWifiScanner;
    private CellScanner mCellScanner;
    private Looper mLooper;

    private AmapLocationListener mLocationListener = new AmapLocationListener() {

        @Override
        public void onStatusChanged(String s, int i) {

        }

        @Override
        public void onLocationChanged(AmapLocation location) {
            if (!(location instanceof AmapLocationGnss)) {
                return;
            }
            AmapLocationGnss gnssLocation = (AmapLocationGnss) location;

            // Fixes that arrive after removeGpsUpdates has cleared the flag are dropped.
            if (!mIsRequesting) {
                return;
            }
            try {
                if (!GpsUtil.isValid(gnssLocation)) {
                    return;
                }
                if (gnssLocation.mock) {
                    return;
                }
                // Wi-Fi start is only posted to the same looper, so the bundle built for the very
                // first fix can still hold no Wi-Fi results.
                startWifiScan();
                if (mSignalListener != null) {
                    WifiScanner.WifiScanResult result = mWifiScanner.collectScanResult();
                    FpsCollector.Data req = new FpsCollector.Data();
                    req.location = gnssLocation;
                    req.wifis = result.wifis;
                    req.mainMac = mWifiScanner.getMainMac();
                    // Wi-Fi counts as usable if it is on, or if always-available scanning is
                    // reported while it is off.
                    req.wifiEnable = AmapContext.getWifiManager().isWifiEnabled()
                            || AmapContext.getWifiManager().isScanAlwaysAvailable();
                    req.wifiScanResultsTime = result.scanTime;
                    req.nmeaTime = SignalWrapper.this.mNmeaTime;
                    req.networkType = (byte) AmapContext.getTelephonyManager().getNetworkType();
                    req.networkOperator = AmapContext.getTelephonyManager().getNetworkOperator();
                    req.cells = mCellScanner.getCellList2();
                    req.airplaneOn =
                            mCellScanner.isAirplaneOn();
                    mSignalListener.onLocationChanged(gnssLocation, req);
                }
            } catch (Throwable e) {
                ALLog.d(e);
            }
        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    private AmapSatelliteStatusListener mSatelliteStatusListener = new AmapSatelliteStatusListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onFirstFix(int i) {

        }

        @Override
        public void onGpsStatusListener(int i, int i2, float v, List<AmapSatellite> list) {
            // The first callback argument serves as the satellite count for weak-signal switching.
            SignalWrapper.this.onSatelliteChanged(i);
            if (mSignalListener != null) {
                mSignalListener.onGpsSatelliteChanged(i, i2, v, list);
            }
        }
    };

    private AmapNmeaListener mNmeaListener = new AmapNmeaListener() {
        @Override
        public void onNmeaReceived(long time, String nmea) {
            mNmeaTime = time;
        }
    };

    public SignalWrapper(CollectionConfig.FpsCollectorConfig config,
                         SignalListener listener, Looper looper) {
        mLooper = looper;
        mSignalListener = listener;

        mWifiScanner = new WifiScanner(config, looper);
        mCellScanner = new CellScanner(looper);
    }

    public  void removeGpsUpdates() {
        synchronized (mLock) {
            mIsRequesting = false;
            try {
                AmapContext.getGnssManager().removeNmeaListener(mNmeaListener);
                AmapContext.getGnssManager().unregisterSatelliteStatusCallback(mSatelliteStatusListener);
                AmapContext.getGnssManager().removeUpdates(mLocationListener);
            } catch (SecurityException e) {
                ALLog.d(e);
            } catch (Throwable t) {
                ALLog.d(t);
            }
        }
    }

    public  void requestGpsUpdates(String gnssProvider, long minTime) {
        synchronized (mLock) {
            // Set before the listeners are registered, so a fix delivered right after registration
            // passes the requesting check.
            mIsRequesting = true;
            try {
                AmapContext.getGnssManager().requestLocationUpdates(gnssProvider,
                        minTime, 0, mLocationListener, mLooper);
                AmapContext.getGnssManager().registerSatelliteStatusCallback(mSatelliteStatusListener, mLooper);
                AmapContext.getGnssManager().addNmeaListener(mNmeaListener, mLooper);
            } catch (Throwable t) {
                ALLog.d(t);
            }
        }
    }

    private void onSatelliteChanged(int size) {
        // Fewer than four satellites counts as weak. For example, 3 cancels the pending Wi-Fi scan
        // and a later 4 queues one immediately. The state starts as not weak, so a first report of
        // 4 or more changes nothing.
        boolean isLow = size < 4;

        // 没有变化时，不切换状态
        if (mIsGpsSignalWeak == isLow) {
            return;
        }
        mIsGpsSignalWeak = isLow;
        if (isLow) {
            mWifiScanner.cancelScheduledScan();
        } else {
            mWifiScanner.scheduleScan();
        }
    }

    private void startWifiScan() {
        if (!mWifiCellStarted) {
            mWifiScanner.startScanning();
            mCellScanner.startListening();
        }
        // Assigned after the check, so repeated calls start nothing new.
        mWifiCellStarted = true;
    }

    public void stopWifiScan() {
        if (mWifiCellStarted) {
            mCellScanner.stopListening();
            mWifiScanner.stopScanning();
        }
        // Assigned after the check, so repeated calls stop nothing twice.
        mWifiCellStarted = false;
    }

    /**
     * Implemented by the caller passed to the constructor; both methods run on the looper where
     * the GNSS callbacks are registered.
     */
    public interface SignalListener {
        void onLocationChanged(AmapLocationGnss location, FpsCollector.Data data);

        void onGpsSatelliteChanged(int size, int ephemerisSize, float snr, List<AmapSatellite> list);
    }
}
