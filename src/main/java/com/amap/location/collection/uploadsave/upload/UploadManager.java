/*
 * Connects the collection data store to UploadController through the inner UploadBusiness, which
 * answers the controller's calls. It uses DataManager for data sizes, fetching and deletion, and a
 * key-value store for per-day byte counters per network type. init builds a Handler on the given
 * looper, starts the controller, and registers a network status listener that requests an
 * immediate upload when connectivity returns. init also requests one at once. Batches alternate
 * between locator and other data, and each batch is encrypted and compressed by
 * wrapFinalUploadData before CollectionUploader sends it.
 */
package com.amap.location.collection.uploadsave.upload;

import android.os.Handler;
import android.os.Looper;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.builder.UploadBufferBuilder;
import com.amap.location.collection.common.CollectionUploader;
import com.amap.location.collection.uploadsave.save.DataManager;
import com.amap.location.collection.utils.AESUtil;
import com.amap.location.collection.utils.RSAUtil;
import com.amap.location.support.AmapContext;
import com.amap.location.support.header.HeaderConfig;
import com.amap.location.support.log.ALLog;
import com.amap.location.support.signal.status.StatusChangeListener;
import com.amap.location.support.storage.IKeyValueStorer;
import com.amap.location.support.util.GZipUtil;

import java.util.Calendar;
import java.util.concurrent.Executor;

public class UploadManager {

    private static final String TAG = "UploadManager";

    /**
     * Five minutes in milliseconds, used both as the periodic retry delay and as the window in
     * which a small backlog waits for more data.
     */
    private static final int AUTO_UPLOAD_INTERVAL = 5 * 60 * 1000;

    private DataManager mDataManager;
    private UploadController mUploadController;
    private Looper mLooper;
    private UploadBusiness mUploadBusiness;

    /**
     * Per-request byte limits: 512000 on network type 2 and 51200 otherwise; the larger value is
     * also the threshold used in getTotalSizeToUpload.
     */
    private static final int MAX_WIFI_UPLOAD_SIZE_PER_REQUEST = 500 * 1024;
    private static final int MAX_MOBILE_UPLOAD_SIZE_PER_REQUEST = 50 * 1024;
    /**
     * Upload timeout of 20 seconds, in milliseconds.
     */
    private static final int NETWORK_TIMEOUT = 20000;

    private static final int GET_DB_ITEMS_ONCE_MAX_COUNT = 10000;

    /**
     * Persists TODAY_VALUE, the day of year the counters belong to, and the bytes charged today on
     * type 2 and type 1 networks.
     */
    private IKeyValueStorer mSp;
    private static final String AMAP_LOCATION_COLLECTOR = "AMAP_LOCATION_COLLECTOR";
    private static final String TODAY_VALUE = "today_value";
    private static final String UPLOADED_WIFI_SIZE = "uploaded_wifi_size";
    private static final String UPLOADED_GPRS_SIZE = "uploaded_gprs_size";

    private CollectionConfig mConfig;
    private Handler mHandler;

    public UploadManager(Looper looper, DataManager dataManager, CollectionConfig config) {
        super();
        mLooper = looper;
        mDataManager = dataManager;
        mConfig = config;
        mUploadController = new UploadController();
        mUploadBusiness = new UploadBusiness();
        mSp = AmapContext.getKeyValueStorerManager().create(AMAP_LOCATION_COLLECTOR);
        // Counters from an earlier day are cleared at construction so the quota starts fresh.
        if (!isToday()) {
            resetTodayUploadedInfo();
        }
    }

    /**
     * Type 2 passes unconditionally; every other type, 0 included, passes only when non-Wi-Fi
     * upload is enabled, and the controller itself still skips type 0.
     */
    private boolean checkAllowUpload() {
        //当前网络类型 WIFI NONE 还是 MOBILE
        int networkCoarseType = AmapContext.getTelephonyManager().getNetworkCoarseType();
        //Wifi或者开启移动网络
        if (networkCoarseType != 2 && !mConfig.getUploadConfig().isNonWifiUploadEnabled()) {
            return false;
        }
        return true;
    }

    private StatusChangeListener mNetworkChangeListener = new StatusChangeListener() {
        @Override
        public int getAction() {
            return 3;
        }

        @Override
        public void onChange(int action, boolean status, int status2, int status3) {
            // Only events for this listener's action are handled; the request is posted to
            // mHandler's looper and skipped once the manager is destroyed.
            if (action != getAction()) {
                return;
            }
            //无网络时，不触发上传
            if (AmapContext.getTelephonyManager().getNetworkCoarseType() == 0) {
                return;
            }
            Handler h = UploadManager.this.mHandler;
            if (h == null) {
                return;
            }
            h.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        tryUpload();
                    } catch (Throwable t) {
                        ALLog.d(t);
                    }
                }
            });
        }
    };

    private void tryUpload() {
        try {
            if (!checkAllowUpload()) {
                return;
            }
            mUploadController.scheduleImmediateUpload();
        } catch (Throwable t) {
            ALLog.d(t);
        }
    }

    public void init() {
        // mHandler has to exist before the listener is registered, because the listener posts to
        // it.
        mHandler = new Handler(mLooper);
        mUploadController.init(mUploadBusiness, mLooper);
        AmapContext.getSwitchManager().addStatusListener(mNetworkChangeListener);
        tryUpload();
    }

    public void destroy() {
        try {
            mUploadController.destroy();
            AmapContext.getSwitchManager().removeStatusListener(mNetworkChangeListener);
        } catch (Throwable t) {
            ALLog.d(t);
        }
        // Clearing and nulling mHandler makes a late network event return without posting.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Remaining daily bytes are the configured daily maximum minus today's charges, after checking
     * the day. Example: maximum 1000000 and 400000 charged give 600000; past the maximum the
     * result is negative, which the controller treats as no quota. Types other than 1 and 2 get 0.
     */
    public synchronized long getUploadQuota(int networkType) {
        if (networkType == 2) {
            if (!isToday()) {
                resetTodayUploadedInfo();
            }
            return mConfig.getUploadConfig().getMaxWifiUploadSizePerDay() - getIntValue(UPLOADED_WIFI_SIZE, 0);
        } else if (networkType == 1) {
            if (!isToday()) {
                resetTodayUploadedInfo();
            }
            return mConfig.getUploadConfig().getMaxMobileUploadSizePerDay() - getIntValue(UPLOADED_GPRS_SIZE, 0);
        }
        return 0;
    }

    /**
     * Adds the batch's total size to today's counter for the network type; the controller calls
     * this on success, failure and timeout, so attempted bytes count too. Synchronized so this
     * read-modify-write cannot interleave with getUploadQuota.
     */
    public synchronized void decreaseUploadQuota(int netType, Object data) {
        if (data == null) {
            return;
        }
        if (!isToday()) {
            resetTodayUploadedInfo();
        }
        UploadData ud = (UploadData) data;
        if (netType == 2) {
            putIntValue(UPLOADED_WIFI_SIZE, getIntValue(UPLOADED_WIFI_SIZE, 0) + ud.mTotalSize);
        } else if (netType == 1) {
            putIntValue(UPLOADED_GPRS_SIZE, getIntValue(UPLOADED_GPRS_SIZE, 0) + ud.mTotalSize);
        }
    }

    public synchronized void deleteUploadedData(UploadData ud) {
        if (ud != null) {
            mDataManager.delete(ud);
        }
    }

    public synchronized UploadData getUploadData(boolean isLocatorType, int count, long maxLen) {
        return mDataManager.get(isLocatorType, count, maxLen);
    }

    private int getIntValue(String key, int defaultValue) {
        int value = defaultValue;
        if (mSp != null) {
            value = mSp.getInt(key, defaultValue);
        }
        return value;
    }

    private void putIntValue(String key, int value) {
        if (mSp != null) {
            mSp.putInt(key, value);
            mSp.save();
        }
    }

    /**
     * Compares only the day of year with the stored value; the default 0 never matches a real day,
     * so a fresh store is reset.
     */
    private boolean isToday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == getIntValue(TODAY_VALUE, 0);
    }

    /**
     * Each put saves immediately, so the new day and both zeroed counters are persisted.
     */
    private void resetTodayUploadedInfo() {
        putIntValue(TODAY_VALUE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        putIntValue(UPLOADED_WIFI_SIZE, 0);
        putIntValue(UPLOADED_GPRS_SIZE, 0);
    }

    public class UploadBusiness implements UploadController.IUploadBusiness {

        /**
         * Selects the data kind for the next batch; getTotalSizeToUpload may switch it before
         * getUploadData reads it in the same round, and each successful delete flips it.
         */
        private boolean mIsLocatorType = true;

        private UploadBusiness() {
            super();
        }

        @Override
        public boolean doUpload(Object data) {
            UploadData ud = (UploadData) data;
            byte[] finalData = wrapFinalUploadData(ud);
            // The upload type passed to CollectionUploader comes from the first item, so an empty
            // batch or failed wrapping counts as a failure.
            if (finalData == null || ud == null || ud.mDataList.size() <= 0) {
                return false;
            }
            return CollectionUploader.doUpload(ud.mDataList.get(0).getType(), finalData);
        }

        @Override
        public boolean enableUpload(int networkType) {
            if (networkType == 2) {
                return true;
            } else if (networkType == 1) {
                return mConfig.getUploadConfig().isNonWifiUploadEnabled();
            }
            return false;
        }

        @Override
        public long getUploadQuota(int networkType) {
            return UploadManager.this.getUploadQuota(networkType);
        }

        @Override
        public long getIntervalOfAutoUpload() {
            return AUTO_UPLOAD_INTERVAL;
        }

        @Override
        public int getUploadTimeout() {
            return NETWORK_TIMEOUT;
        }

        @Override
        public long getUploadSizePerRequest(int networkType) {
            // Network type 2 gets the larger limit; every other type gets the mobile limit.
            return networkType == 2
                    ? MAX_WIFI_UPLOAD_SIZE_PER_REQUEST
                    : MAX_MOBILE_UPLOAD_SIZE_PER_REQUEST;
        }

        @Override
        public void onUploadFinish(int optResult) {
        }

        @Override
        public void onUploadCancelByNetwokChanged() {
        }

        @Override
        public Object getUploadData(long uploadMaxSize) {
            return mIsLocatorType ? UploadManager.this.getUploadData(true, GET_DB_ITEMS_ONCE_MAX_COUNT, uploadMaxSize)
                    : (UploadManager.this.getUploadData(false, GET_DB_ITEMS_ONCE_MAX_COUNT, uploadMaxSize));
        }

        @Override
        public long getTotalSizeToUpload() {
            // Switches kind when the current one is empty, or when it holds under 512000 bytes
            // while the other holds more, so a large backlog is not starved by a small one.
            if (mIsLocatorType) {
                int locatorSize = mDataManager.getTotalLocatorDataSize();
                if (locatorSize <= 0) {
                    mIsLocatorType = false;
                } else if (locatorSize < MAX_WIFI_UPLOAD_SIZE_PER_REQUEST
                        && mDataManager.getTotalOthersDataSize() > MAX_WIFI_UPLOAD_SIZE_PER_REQUEST) {
                    mIsLocatorType = false;
                }

            } else {
                int othersSize = mDataManager.getTotalOthersDataSize();
                if (othersSize <= 0) {
                    mIsLocatorType = true;
                } else if (othersSize < MAX_WIFI_UPLOAD_SIZE_PER_REQUEST
                        && mDataManager.getTotalLocatorDataSize() > MAX_WIFI_UPLOAD_SIZE_PER_REQUEST) {
                    mIsLocatorType = true;
                }
            }
            int total;
            if (mIsLocatorType) {
                total = mDataManager.getTotalLocatorDataSize();
            } else {
                total = mDataManager.getTotalOthersDataSize();
            }
            // Totals up to 4000 are reported as they are; larger totals are reported as 512000,
            // which is at least the per-request limit, so the controller uploads without waiting.
            // Example: 3000 bytes waits for the interval, while 10000 bytes uploads now.
            return total <= 4000 ? total : MAX_WIFI_UPLOAD_SIZE_PER_REQUEST;
        }

        @Override
        public int getMaxFailCount() {
            return UploadManager.this.mConfig.getUploadConfig().getMaxUploadFailCount();
        }

        @Override
        public void deleteUploadedData(Object data) {
            UploadData ud = (UploadData) data;
            UploadManager.this.deleteUploadedData(ud);
            // Flipping after each successful delete alternates locator and other batches when both
            // kinds have data.
            mIsLocatorType = !mIsLocatorType;
        }

        @Override
        public void decreaseUploadQuota(int networkType, Object data) {
            UploadManager.this.decreaseUploadQuota(networkType, data);
        }

        @Override
        public Executor getExecutor() {
            // Returning null makes the controller create its own single-thread executor and shut
            // it down on destroy.
            return null;
        }

        @Override
        public void onInit() {

        }

        @Override
        public void onDestroy() {

        }
    }

    /**
     * Builds the request body: a key from AESUtil.createKey with the process name is
     * RSA-encrypted, and the header from UploadBufferBuilder is AES-encrypted. Both are combined
     * with the data items and GZip-compressed. Returns null when either encryption yields null,
     * the batch is empty, or any step throws.
     */
    public static byte[] wrapFinalUploadData(UploadData uploadData) {
        try {
            byte[] encryptKey = RSAUtil.encrypt(AESUtil.createKey(HeaderConfig.getProcessName()));
            byte[] encryptHeader = AESUtil.encrypt(HeaderConfig.getProcessName(),
                    UploadBufferBuilder.getInstance().createHeader());
            if (encryptKey != null && encryptHeader != null && uploadData != null && uploadData.mDataList.size() > 0) {
                return GZipUtil.compress(UploadBufferBuilder.getInstance().createUploadData(encryptKey,
                        encryptHeader, uploadData.mDataList));
            }
        } catch (Exception e) {
            ALLog.d(e);
        }
        return null;
    }
}
