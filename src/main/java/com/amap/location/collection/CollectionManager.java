/*
 * Runs location-signal collection on its own background thread and turns each fix into compressed,
 * encrypted records handed to an UploadSaveManager. init starts a HandlerThread; once its looper
 * is ready it builds the UploadSaveManager and WorkHandler, and subscribes to GPS updates through
 * SignalWrapper, whose callbacks flow into onLocation and on to the FPS and track collectors.
 * Screen on/off events can start and stop that subscription when the config asks for it. destroy2
 * and init share mLock and mHasDestroyed so a destroy requested before the thread is ready is
 * replayed once the handler exists.
 */
package com.amap.location.collection;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.location.collection.collector.FpsCollector;
import com.amap.location.collection.collector.TrackCollector;
import com.amap.location.collection.common.CollectionData;
import com.amap.location.collection.freshness.RssiManager;
import com.amap.location.collection.uploadsave.UploadSaveManager;
import com.amap.location.collection.utils.AESUtil;
import com.amap.location.collection.wrapper.SignalWrapper;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocationGnss;
import com.amap.location.support.header.HeaderConfig;
import com.amap.location.support.log.ALLog;
import com.amap.location.support.signal.status.StatusChangeListener;
import com.amap.location.support.util.GZipUtil;

import java.util.List;

/**
 * Collect 计算的管理类
 */
public class CollectionManager {
    private static final String TAG = "CollectionManager";
    private CollectionConfig mConfig;
    private UploadSaveManager mUploadSaveManager;
    private Context mContext;
    private HandlerThread mHandlerThread;
    private Looper mLooper;
    /**
     * Volatile because it is written on the collection thread and read from callers of
     * getNetworkLocatorData and finishNetworkLocatorUpload; non-null means the looper setup in
     * init has got past handler creation.
     */
    private volatile WorkHandler mHandler;
    /**
     * Set by destroy2 when no handler exists yet, so the DESTROY request is remembered and sent by
     * onLooperPrepared.
     */
    private boolean mHasDestroyed = false;
    /**
     * Guards the pairing of mHandler creation and mHasDestroyed so a destroy2 call cannot fall
     * between them and be lost.
     */
    private final Object mLock = new Object();
    private SignalWrapper mSignalWrapper;
    private TrackCollector mTrackCollector;
    /**
     * Keeps startListenLocation and stopListenLocation idempotent, so repeated screen events do
     * not request or remove updates twice.
     */
    private boolean mIsListening = false;

    /**
     * Bridges SignalWrapper callbacks into this manager: satellite status goes to the track
     * collector, location fixes go to onLocation.
     */
    private SignalWrapper.SignalListener mSignalListener =
            new SignalWrapper.SignalListener() {
                @Override
                public void onGpsSatelliteChanged(int status,
                                                  int svCount,
                                                  float avgCn0,
                                                  List<AmapSatellite> amapSatellites) {
                    // mTrackCollector is created lazily in onLocation, so satellite updates
                    // arriving before the first fix are dropped.
                    if (mTrackCollector != null) {
                        mTrackCollector.onGpsStatusListener(status, svCount, avgCn0, amapSatellites);
                    }
                }

                @Override
                public void onLocationChanged(AmapLocationGnss location, FpsCollector.Data data) {
                    onLocation(location, data);
                }
            };

    private StatusChangeListener mScreenStateListener = new StatusChangeListener() {
        @Override
        public int getAction() {
            // screen on/off status action
            return 6;
        }

        @Override
        public void onChange(int action, boolean isScreenOn, int flag, int oldFlag) {
            // The listener may see other status actions; only the screen action is handled.
            if (action != getAction()) {
                return;
            }
            // Screen on resumes listening and screen off stops it, but only when the config
            // enables screen-off stopping.
            if (isScreenOn) {
                if (mConfig.isStopCollectionWhenScreenOff()) {
                    startListenLocation();
                }
                return;
            }
            if (mConfig.isStopCollectionWhenScreenOff()) {
                stopListenLocation();
            }
        }
    };

    /**
     * Picks the minimum GPS update interval from the enabled collectors, lazily builds the
     * SignalWrapper on the collection looper, and subscribes through the passive provider.
     */
    private void startListenLocation() {
        if (mIsListening) {
            return;
        }
        boolean enableFps = mConfig.getFpsCollectorConfig().isEnabled();
        // FPS alone gives 1000 ms; track alone gives 2000 ms; both give min(1000, 2000) = 1000 ms.
        // The 0 case for neither is not reached from init, which returns early when both are
        // disabled.
        long minTimeMs = enableFps ? 1000 : 0;
        boolean enableTrack = mConfig.getTrackCollectorConfig().isEnabled();
        if (enableTrack) {
            minTimeMs = enableFps ? Math.min(minTimeMs, 2000) : 2000;
        }
        try {
            if (mSignalWrapper == null) {
                mSignalWrapper = new SignalWrapper(mConfig.getFpsCollectorConfig(), mSignalListener, mLooper);
            }
            mSignalWrapper.requestGpsUpdates("passive", minTimeMs);
            // Set only after the request succeeds; if it throws, the flag stays false so a later
            // call can retry.
            mIsListening = true;
        } catch (Throwable e) {
            ALLog.d(e);
        }
    }

    /**
     * Stops the wifi scan and GPS updates, then marks listening as stopped and clears RssiManager
     * data. Does nothing if not listening or the wrapper is null.
     */
    private void stopListenLocation() {
        try {
            if (!mIsListening || mSignalWrapper == null) {
                return;
            }
            mSignalWrapper.stopWifiScan();
            mSignalWrapper.removeGpsUpdates();
            mIsListening = false;
            // RssiManager holds the freshness history that FpsBufferBuilder reads for cell ages
            // and wifi freshness.
            RssiManager.clearData();
        } catch (Throwable e) {
            ALLog.d(e);
        }
    }

    public CollectionManager(Context context, CollectionConfig config) {
        mContext = context;
        mConfig = config;
    }

    private boolean isCollectionEnabled() {
        ALLog.i(TAG, "fps open:" + mConfig.getFpsCollectorConfig().isEnabled() + " track open:" + mConfig.getTrackCollectorConfig().isEnabled());
        return mConfig.getFpsCollectorConfig().isEnabled() || mConfig.getTrackCollectorConfig().isEnabled();
    }

    /**
     * Does nothing when both collectors are disabled, so no thread, handler or upload manager is
     * created and the network-locator methods keep returning null or doing nothing.
     */
    public void init() {
        if (!isCollectionEnabled()) {
            return;
        }
        mHandlerThread = new HandlerThread("collection") {
            @Override
            public final void onLooperPrepared() {
                try {
                    // Runs on the new thread before its loop starts, so everything built here is
                    // bound to the collection looper.
                    mLooper = getLooper();

                    if (mUploadSaveManager == null) {
                        mUploadSaveManager = new UploadSaveManager(mContext, mLooper, mConfig);
                    }
                    mUploadSaveManager.init();

                    synchronized (mLock) {
                        mHandler = new WorkHandler(mLooper);

                        // Replays a destroy requested before the handler existed; the message is
                        // queued and handled only after this method returns, so the listener
                        // registration and listening started below are still undone by it.
                        if (mHasDestroyed) {
                            mHasDestroyed = false;
                            mHandler.obtainMessage(WorkHandler.DESTROY).sendToTarget();
                        }
                    }
                    if (mConfig.isStopCollectionWhenScreenOff()) {
                        AmapContext.getSwitchManager().addStatusListener(mScreenStateListener);
                        // With the screen off, listening is left to mScreenStateListener, which
                        // starts it when the screen turns on.
                        if (!AmapContext.getSwitchManager().isScreenOn()) {
                            return;
                        }
                    }
                    startListenLocation();
                } catch (Throwable e) {
                    ALLog.d(e);
                }
            }
        };
        mHandlerThread.start();
    }

    /**
     * Sends DESTROY if the handler exists; otherwise records the request under the same lock init
     * uses, so init sends it later.
     */
    public final void destroy2() {
        synchronized (mLock) {
            if (mHandler != null) {
                mHandler.obtainMessage(WorkHandler.DESTROY).sendToTarget();
            } else {
                mHasDestroyed = true;
            }
        }
    }

    /**
     * Each enabled collector builds its own record from the fix; a null record or a missing upload
     * manager skips saving, and any exception is logged so one bad fix does not stop later ones.
     */
    private void onLocation(AmapLocationGnss location, FpsCollector.Data data) {
        try {
            if (mConfig.getFpsCollectorConfig().isEnabled()) {
                CollectionData collectionData = FpsCollector.getInstance().build(data);
                if (collectionData != null && mUploadSaveManager != null) {
                    // Compresses first and then encrypts with the process name, replacing the
                    // record's plain payload before it is saved.
                    byte[] encryptBytes = AESUtil.encrypt(HeaderConfig.getProcessName(),
                            GZipUtil.compress(collectionData.getData()));
                    collectionData.setData(encryptBytes);
                    mUploadSaveManager.save(collectionData);
                }
            }
            if (mConfig.getTrackCollectorConfig().isEnabled()) {
                // Created on first fix, which is also what lets onGpsSatelliteChanged start
                // forwarding satellite status.
                if (mTrackCollector == null) {
                    mTrackCollector = new TrackCollector(mConfig.getTrackCollectorConfig());
                }
                CollectionData collectionData = mTrackCollector.build(location);
                if (collectionData != null && mUploadSaveManager != null) {
                    byte[] encryptBytes = AESUtil.encrypt(HeaderConfig.getProcessName(),
                            GZipUtil.compress(collectionData.getData()));
                    collectionData.setData(encryptBytes);
                    mUploadSaveManager.save(collectionData);
                }
            }

        } catch (Throwable e) {
            ALLog.d(e);
        }
    }

    /**
     * Returns null until init's looper setup has created the handler and upload manager.
     */
    public final CollectionData getNetworkLocatorData() {
        if (mHandler != null && mUploadSaveManager != null) {
            return mUploadSaveManager.getNetworkLocatorUploadData();
        }
        return null;
    }

    /**
     * Ignores null data and calls made before the collection thread is ready.
     */
    public final void finishNetworkLocatorUpload(boolean success, CollectionData data) {
        if (data != null && mHandler != null && mUploadSaveManager != null) {
            mUploadSaveManager.onNetworkLocatorUploadFinish(success, data);
        }
    }

    /**
     * Runs teardown on the collection looper, so it is ordered after any work already queued
     * there.
     */
    public class WorkHandler extends Handler {
        public static final int DESTROY = 1;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DESTROY:
                    AmapContext.getSwitchManager().removeStatusListener(mScreenStateListener);
                    stopListenLocation();
                    // Clears pending messages before posting the quit runnable, so the quit
                    // request itself is not removed.
                    removeCallbacksAndMessages(null);
                    if (mUploadSaveManager != null) {
                        mUploadSaveManager.destroy();
                    }
                    // Quitting is posted rather than done inline so it runs after this DESTROY
                    // message has finished.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mHandlerThread.quit();
                            } catch (Throwable e) {
                                ALLog.d(e);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
