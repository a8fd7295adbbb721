/*
 * Collects items in a memory buffer and passes them in batches to a pluggable storage business,
 * doing all buffering and storing on the thread of the looper given to init. Calls from other
 * threads post messages to a handler on that looper; calls already on it run directly. A batch is
 * written when the buffered size reaches the business maximum, when a delayed timer fires, on
 * flush, or on destroy. The timer is armed by the first item buffered after a write. A read-write
 * lock guards the handler and state, so init and destroy exclude posting; saveItem and flush do
 * nothing before init or after destroy.
 */
package com.amap.location.collection.uploadsave.save;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SaveController<Item extends SaveController.DataItem> {

    public interface DataItem {
        long getDataSize();
    }

    public interface ISaveBusiness<Item extends DataItem> {
        void onInit();
        void onDestroy();
        boolean prepareStorageForDataSize(long size);
        void storeData(ArrayList<Item> list);
        long getStorePeriod();
        long getMaxBufferDataSize();
    }

    private static final int MSG_SAVE_ITEM = 1;
    private static final int MSG_WRITE_TO_STORAGE = 2;
    private static final int MSG_DESTROY = 3;
    private static final int MSG_INIT = 4;

    private static final int STATE_NONE = 0;
    private static final int STATE_INITED = 1;
    private static final int STATE_DESTROYED = 2;

    /**
     * An exception while handling a message is swallowed and the message still counts as handled,
     * so the looper keeps running.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                return handleMessageInner(msg);
            } catch (Exception e) {
            }
            return true;
        }
    };

    private ReentrantReadWriteLock mLock;
    private Handler mHandler;
    private int mState = STATE_NONE;

    private ISaveBusiness<Item> mBusiness;

    private ArrayList<Item> mBuffer;
    private long mCurrBufferDataSize;

    private boolean mIsStoreTimerSet;

    public SaveController () {
        mLock = new ReentrantReadWriteLock();
        mBuffer = new ArrayList();
    }

    public void init (ISaveBusiness<Item> business, Looper looper) {
        if (business == null || looper == null) {
            throw new RuntimeException("business 和 looper 都不能为 null");
        }
        try {
            mLock.writeLock().lock();
            // A second init, or an init after destroy, is ignored.
            if (mState == STATE_NONE) {
                mBusiness = business;
                mHandler = new Handler(looper, mCallback);
                // onInit always runs on the looper thread, either directly or as the first message
                // posted, so it comes before any item posted afterward.
                if (Looper.myLooper() == looper) {
                    mBusiness.onInit();
                } else {
                    mHandler.sendEmptyMessage(MSG_INIT);
                }
                mState = STATE_INITED;
            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    public void saveItem (Item item) {
        try {
            mLock.readLock().lock();
            if (mHandler != null) {
                if (mHandler.getLooper() == Looper.myLooper()) {
                    addToMemoryBuffer(item);
                } else {
                    mHandler.obtainMessage(MSG_SAVE_ITEM, item).sendToTarget();
                }
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    public void flush () {
        try {
            mLock.readLock().lock();
            if (mHandler != null) {
                if (mHandler.getLooper() == Looper.myLooper()) {
                    // The pending timed write is dropped because this write empties the buffer;
                    // the next buffered item arms a fresh timer.
                    mHandler.removeMessages(MSG_WRITE_TO_STORAGE);
                    writeToStorage();
                } else {
                    mHandler.removeMessages(MSG_WRITE_TO_STORAGE);
                    mHandler.obtainMessage(MSG_WRITE_TO_STORAGE).sendToTarget();
                }
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    public void destroy () {
        mLock.writeLock().lock();
        try {
            if (mState == STATE_INITED) {
                mState = STATE_DESTROYED;
                // Whether onInit is still queued must be read before the queue is cleared, so the
                // business still gets onInit before onDestroy. Queued items are discarded, but
                // items already buffered are written by doDestroy.
                boolean initPending = mHandler.hasMessages(MSG_INIT);
                mHandler.removeCallbacksAndMessages(null);
                if (mHandler.getLooper() == Looper.myLooper()) {
                    if (initPending) {
                        mBusiness.onInit();
                    }
                    doDestroy();
                } else {
                    if (initPending) {
                        mHandler.sendEmptyMessage(MSG_INIT);
                    }
                    mHandler.sendEmptyMessage(MSG_DESTROY);
                }
                // With the handler cleared under the write lock, later saveItem and flush calls do
                // nothing.
                mHandler = null;
            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    private boolean handleMessageInner (Message msg) {
        switch (msg.what) {
            case MSG_INIT:
                mBusiness.onInit();
                break;

            case MSG_SAVE_ITEM:
                addToMemoryBuffer((Item) msg.obj);
                break;

            case MSG_WRITE_TO_STORAGE:
                writeToStorage();
                break;

            case MSG_DESTROY:
                doDestroy();
                break;
        }
        return true;
    }

    private void addToMemoryBuffer (Item item) {
        mBuffer.add(item);
        mCurrBufferDataSize += item.getDataSize();
        // Example: with a maximum of 100 and items of size 30, the fourth item brings the total to
        // 120 and triggers an immediate write instead of waiting for the timer.
        if (mCurrBufferDataSize >= mBusiness.getMaxBufferDataSize()) {
            try {
                mLock.readLock().lock();
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_WRITE_TO_STORAGE);
                }
            } finally {
                mLock.readLock().unlock();
            }
            writeToStorage();
        } else {
            setDumpTimerIfHaveNot();
        }
    }

    private void setDumpTimerIfHaveNot () {
        if (!mIsStoreTimerSet) {
            try {
                mLock.readLock().lock();
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_WRITE_TO_STORAGE, mBusiness.getStorePeriod());
                }
            } finally {
                mLock.readLock().unlock();
            }
            mIsStoreTimerSet = true;
        }
    }

    private void writeToStorage() {
        // The buffer is cleared even when prepareStorageForDataSize refuses, so those items are
        // dropped. storeData receives the live buffer, which is cleared right after it returns.
        mIsStoreTimerSet = false;

        if (mBusiness.prepareStorageForDataSize(mCurrBufferDataSize)) {
            mBusiness.storeData(mBuffer);
        }

        mBuffer.clear();
        mCurrBufferDataSize = 0;
    }

    private void doDestroy () {
        // Buffered items are written before onDestroy, and the business reference is then
        // released.
        writeToStorage();
        mBusiness.onDestroy();
        mBusiness = null;
    }
}
