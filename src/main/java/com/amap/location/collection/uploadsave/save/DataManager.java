/*
 * Buffers collected records in memory through a SaveController and writes them in batches to a
 * database, while reads, deletes and size queries go straight to DbManager. SaveBusiness supplies
 * the controller's callbacks: storeData inserts a batch, and the period and size limits tell the
 * controller when to flush. init starts the controller with SaveBusiness on the given looper.
 * destroy stops the controller, and SaveBusiness.onDestroy is where the database is closed.
 */
package com.amap.location.collection.uploadsave.save;

import android.content.Context;
import android.os.Looper;

import com.amap.location.collection.uploadsave.upload.UploadData;
import com.amap.location.support.log.ALLog;

import java.util.ArrayList;

/**
 * description : 管理内存缓存区和数据库的同步与更新
 */
public class DataManager {

    /**
     * 1分钟缓存一次数据库
     */
    private static final long FLUSH_BUFFER_DELAY = 1000 * 60;

    /**
     * 10 * 1024 = 10240, reported to the controller through getMaxBufferDataSize.
     */
    private static final int MAX_BUFFER_SIZE = 10 * 1024;

    private DbManager mDbManager;


    /**
     * Handles buffered writes only; every read path bypasses it.
     */
    private SaveController<CollectDataItem> mSaveController;
    private SaveBusiness mSaveBusiness;

    private Looper mLooper;


    public DataManager(Context context, Looper looper) {
        mLooper = looper;
        mDbManager = new DbManager(context);
        mSaveController = new SaveController<>();
        mSaveBusiness = new SaveBusiness();
    }

    public void init() {
        mSaveController.init(mSaveBusiness, mLooper);
    }



    /**
     * 添加采集数据
     */
    public void add(int dataType, byte[] data) {
        // Wraps the type and bytes in a CollectDataItem and queues it with the controller instead
        // of writing to DbManager here.
        mSaveController.saveItem(new CollectDataItem(dataType, data));
    }

    public UploadData get(boolean includeOthers, int block, long ignoredBoundarySN) {
        return mDbManager.get(includeOthers, block, ignoredBoundarySN);
    }

    public void delete(UploadData uploadItem) {
        mDbManager.delete(uploadItem);
    }

    public int getTotalLocatorDataSize() {
        return mDbManager.getTotalLocatorDataSize();
    }

    public int getTotalOthersDataSize() {
        return mDbManager.getTotalOthersDataSize();
    }


    /**
     * 结束内存工作线程及数据库连接
     */
    public void destroy() {
        // Any Throwable is logged and swallowed, so shutdown never throws to the caller.
        try {
            mSaveController.destroy();
        } catch (Throwable throwable) {
            ALLog.d(throwable);
        }
    }

    public class SaveBusiness implements SaveController.ISaveBusiness<CollectDataItem> {
        @Override
        public void onInit() {
        }


        @Override
        public void onDestroy() {
            // The only shown place where the DbManager connection is closed.
            mDbManager.close();
        }


        @Override
        public void storeData(ArrayList<CollectDataItem> collectData) {
            // Null or empty batches skip the insert.
            if (null != collectData && 0 != collectData.size()) {
                mDbManager.insertItems(collectData);
            }
        }

        @Override
        public long getMaxBufferDataSize() {
            return MAX_BUFFER_SIZE;
        }

        @Override
        public long getStorePeriod() {
            // 60 000 ms between periodic flushes of the buffer.
            return FLUSH_BUFFER_DELAY;
        }

        @Override
        public boolean prepareStorageForDataSize(long bytesLength) {
            // Lets DbManager decide whether the given byte count can be stored.
            return mDbManager.prepareStorageForDataSize(bytesLength);
        }
    }

}
