/*
 * Schedules and supervises background uploads by running every decision as a message on the work
 * looper's Handler. Each round asks the IUploadBusiness implementation whether, how much and what
 * to send, hands one UploadTask at a time to an executor, and arms a timeout. The task posts its
 * result back through notifyUploadResult, so success, failure and timeout are all handled on the
 * work thread, where they charge quota, delete data or count failures. Skipped or failed rounds
 * call resetTimer to queue the next periodic try unless the failure limit is reached. init must
 * come first; destroy nulls the Handler, after which every later call that would post a message
 * returns early.
 */
package com.amap.location.collection.uploadsave.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.amap.location.support.AmapContext;
import com.amap.location.support.log.ALLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 数据上传控制。用于控制上传的时机，触发上传，上传超时，上传状态回调，以及控制是否允许上传，
 * 决定每次请求上传的数据量。
 * <p>
 * 每次请求的数据量小于每次请求上限，而且间隔小于上传间隔时，本次不上传，继续攒更多数据后再上传。
 * <p>
 * 上传失败则不删除数据，否则删除数据。
 * <p>
 * 上传失败次数达到上限后不再定时重试，直到外部再次触发上传。
 * <p>
 * 仅在超时或上传失败时自增失败次数，因切网取消的上传不计入失败次数。
 */
public class UploadController {

    private static final String TAG = "UploadController";
    /**
     * Records who supplied mExecutor: an executor from the implementation is left running on
     * destroy, one created here is shut down.
     */
    private static final int EXECUTOR_PROVIDER_OUTER = 1;
    private static final int EXECUTOR_PROVIDER_INNER = 2;

    // 定时上传
    private static final int TRY_FROM_INNER = 0;
    // 立即上传
    private static final int TRY_FROM_OUTER = 1;

    /**
     * Codes handled by handleMessageInner on the work looper; arg1 of MSG_TRY_UPLOAD carries
     * TRY_FROM_INNER or TRY_FROM_OUTER, and the success and fail messages carry the UploadTask in
     * obj.
     */
    private static final int MSG_TRY_UPLOAD = 101;
    private static final int MSG_UPLOAD_TIMEOUT = 102;
    private static final int MSG_UPLOAD_SUCCESS = 103;
    private static final int MSG_UPLOAD_FAIL = 104;
    private static final int MSG_INIT = 105;
    private static final int MSG_DESTROY = 106;

    /**
     * The state only moves forward from NONE to INITED to DESTROYED, so a destroyed controller
     * cannot be initialised again and repeated init or destroy calls return without effect.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_INITED = 1;
    private static final int STATE_DESTROYED = 2;

    /**
     * 上传实现。
     */
    public interface IUploadBusiness {
        /**
         * 减少该网络类型的配额
         */
        void decreaseUploadQuota(int networkType, Object data);

        /**
         * 上传成功时，删除已上传的数据。
         */
        void deleteUploadedData(Object data);

        /**
         * 执行上传，返回true表示成功
         */
        boolean doUpload(Object data);

        /**
         * 是否允许上传。
         */
        boolean enableUpload(int networkType);

        /**
         * 如果有自定义的上传线程，则返回该线程，否则返回null，由上传controller控制创建
         */
        Executor getExecutor();

        /**
         * 定时上传间隔时间
         */
        long getIntervalOfAutoUpload();

        /**
         * 最大允许上传失败的次数
         */
        int getMaxFailCount();

        /**
         * 获取上传数据量
         */
        long getTotalSizeToUpload();

        /**
         * 获取待上传的数据，返回null时本次不上传
         */
        Object getUploadData(long uploadMaxSize);

        /**
         * 返回该网络类型剩余的上传配额
         */
        long getUploadQuota(int networkType);

        /**
         * 获取达到该值则立即上传数据量
         */
        long getUploadSizePerRequest(int networkType);

        /**
         * 上传执行超时 ms
         */
        int getUploadTimeout();

        /**
         * 模块销毁的时候调用
         */
        void onDestroy();

        /**
         * 模块初始化的时候调用
         */
        void onInit();

        /**
         * 因为切网导致取消本次上传时回调
         */
        void onUploadCancelByNetwokChanged();

        /**
         * 上传完成（成功或失败）时回调
         *
         * @param optResult 操作结果，超时取值-1，成功取值1，执行失败取值0
         */
        void onUploadFinish(int optResult);
    }

    private IUploadBusiness mUploadImpl;
    private Executor mExecutor;
    private Handler mWorkHandler;
    /**
     * The single in-flight task; non-null means an upload is running or waiting for its result or
     * timeout. Read and written only on the work thread.
     */
    private UploadTask mLastUploadTask;
    // 统计上传失败的次数，一旦超限，不再定时重试
    private int mUploadFailCount;
    /**
     * Elapsed-realtime of the last round that obtained data; it starts at 0, so the first
     * comparison is against the time since boot.
     */
    private long mLastCreateDataSuccessTime;
    private int mState = STATE_NONE;
    /**
     * The write lock guards the state changes in init and destroy; the read lock guards every
     * other use of mWorkHandler, so a post never races with destroy setting it to null.
     */
    private ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
    /**
     * 是否由自己创建的上传线程池，如果使用的是外部提供的上传线程池，则不方便在此管理（例如shutdown），
     * 把管理权交给外部创建的人。
     */
    private int mExecutorProvider = 0;

    /**
     * An exception from message handling is swallowed and the periodic timer rescheduled, so one
     * faulty round does not end automatic upload.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                return handleMessageInner(msg);
            } catch (Exception e) {
                resetTimer();
            }
            return true;
        }
    };

    /**
     * 设置上传实现方。如果work线程和控制逻辑线程使同一线程，则直接调用mUploadImpl.onInit，否则发消息到mWorkHandler
     *
     * @param impl       实现者
     * @param workLooper 工作线程looper
     * @throws RuntimeException mUploadImpl、workLooper任意一个为空则抛出此异常
     */
    public void init(IUploadBusiness impl, Looper workLooper) {
        if (impl == null || workLooper == null) {
            throw new RuntimeException("params not be null!");
        }

        try {
            mLock.writeLock().lock();
            if (mState != STATE_NONE) {
                return;
            }
            mUploadImpl = impl;
            mWorkHandler = new Handler(workLooper, mCallback);
            // Called on the work thread, onInit runs at once; otherwise it is queued, so onInit
            // runs on the work looper in both cases.
            if (Looper.myLooper() == workLooper) {
                mUploadImpl.onInit();
            } else {
                mWorkHandler.sendEmptyMessage(MSG_INIT);
            }
            mState = STATE_INITED;
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * 清除遗留消息。如果当前线程即工作线程，则直接执行销毁；否则发消息到工作线程执行销毁。
     */
    public final void destroy() {
        try {
            mLock.writeLock().lock();
            if (mState != STATE_INITED) {
                return;
            }
            mState = STATE_DESTROYED;
            // Pending tries, timeouts and results are dropped first so none of them reaches the
            // implementation after onDestroy.
            mWorkHandler.removeCallbacksAndMessages(null);
            if (mWorkHandler.getLooper() == Looper.myLooper()) {
                doDestroy();
            } else {
                mWorkHandler.sendEmptyMessage(MSG_DESTROY);
            }
            // With the handler null every read-locked path returns early; the MSG_DESTROY sent
            // just before is still delivered because it was queued first.
            mWorkHandler = null;
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * 调度立即上传。此时不会直接执行上传，只是设置必须执行上传（重置失败次数），然后发送延迟500ms的消息。
     */
    public final void scheduleImmediateUpload() {
        try {
            mLock.readLock().lock();
            if (mWorkHandler == null) {
                return;
            }
            // Removing any queued try first collapses repeated calls into one try, 500 ms after
            // the last call.
            mWorkHandler.removeMessages(MSG_TRY_UPLOAD);
            Message msg = mWorkHandler.obtainMessage(MSG_TRY_UPLOAD, TRY_FROM_OUTER, 0);
            mWorkHandler.sendMessageDelayed(msg, 500L);
        } finally {
            mLock.readLock().unlock();
        }
    }

    private boolean handleMessageInner(Message msg) {
        switch (msg.what) {
            case MSG_TRY_UPLOAD:
                // An outer trigger clears the failure count so that resetTimer resumes periodic
                // retries even after the limit was reached.
                if (msg.arg1 == TRY_FROM_OUTER) {
                    mUploadFailCount = 0;
                }
                tryUploadInner();
                break;
            case MSG_UPLOAD_TIMEOUT:
                // On timeout the quota is charged for the attempted bytes, the task is flagged so
                // its run posts no result, and the failure counts toward the limit.
                mUploadImpl.decreaseUploadQuota(mLastUploadTask.networkType, mLastUploadTask.data);
                mLastUploadTask.cancelled = true;
                mUploadFailCount++;
                mLastUploadTask = null;
                mUploadImpl.onUploadFinish(-1);
                resetTimer();
                break;
            case MSG_UPLOAD_SUCCESS:
                final UploadTask task = (UploadTask) msg.obj;
                // A result from a task that is no longer current, because it timed out or the
                // controller was destroyed, is ignored.
                if (task != mLastUploadTask) {
                    break;
                }
                mLastUploadTask = null;
                try {
                    mLock.readLock().lock();
                    if (mWorkHandler != null) {
                        // The pending timeout belongs to this task and has to go, or it would
                        // later fire against the next task.
                        mWorkHandler.removeMessages(MSG_UPLOAD_TIMEOUT);
                    }
                } finally {
                    mLock.readLock().unlock();
                }
                mUploadImpl.decreaseUploadQuota(task.networkType, task.data);
                mUploadImpl.deleteUploadedData(task.data);
                mUploadImpl.onUploadFinish(1);
                // After a success the next round starts at once instead of waiting for the timer,
                // draining the backlog one request at a time.
                tryUploadInner();
                break;
            case MSG_UPLOAD_FAIL:
                if (msg.obj != mLastUploadTask) {
                    break;
                }
                mUploadImpl.decreaseUploadQuota(mLastUploadTask.networkType, mLastUploadTask.data);
                mLastUploadTask = null;
                try {
                    mLock.readLock().lock();
                    if (mWorkHandler != null) {
                        mWorkHandler.removeMessages(MSG_UPLOAD_TIMEOUT);
                    }
                } finally {
                    mLock.readLock().unlock();
                }
                // Only this path and the timeout raise the failure count; once it reaches
                // getMaxFailCount, resetTimer stops scheduling retries.
                mUploadFailCount++;
                mUploadImpl.onUploadFinish(0);
                resetTimer();
                break;
            case MSG_INIT:
                mUploadImpl.onInit();
                break;
            case MSG_DESTROY:
                doDestroy();
                break;
        }
        return true;
    }

    private void doDestroy() {
        // Runs on the work thread after pending messages were removed; cancelling the in-flight
        // task keeps its run from uploading if it has not started, or from posting a result if it
        // has.
        mUploadImpl.onDestroy();
        if (mLastUploadTask != null) {
            mLastUploadTask.cancelled = true;
        }
        if (mExecutorProvider == EXECUTOR_PROVIDER_INNER) {
            ((ExecutorService) mExecutor).shutdown();
        }
        mExecutor = null;
        mUploadImpl = null;
        mLastUploadTask = null;
    }

    /**
     * 通知上传结果
     *
     * @param task    执行任务
     * @param success 是否成功
     */
    private void notifyUploadResult(UploadTask task, boolean success) {
        try {
            mLock.readLock().lock();
            if (mWorkHandler == null) {
                return;
            }
            mWorkHandler.obtainMessage(success ? MSG_UPLOAD_SUCCESS : MSG_UPLOAD_FAIL,
                    task).sendToTarget();
        } finally {
            mLock.readLock().unlock();
        }
    }


    /**
     * 重置定时器，上传失败（超时或者失败）路线，需要重置定时器，避免无上传任务
     */
    private void resetTimer() {
        try {
            mLock.readLock().lock();
            if (mWorkHandler == null) {
                return;
            }
            // A non-positive maximum disables the limit. Example: maximum 3 and count 3 stop
            // retries until scheduleImmediateUpload resets the count.
            if (mUploadImpl.getMaxFailCount() > 0 && mUploadFailCount >= mUploadImpl.getMaxFailCount()) {
                return;
            }
            // A try that is already queued, such as a pending immediate upload, is kept rather
            // than replaced by a later periodic one.
            if (mWorkHandler.hasMessages(MSG_TRY_UPLOAD)) {
                return;
            }
            Message msg = mWorkHandler.obtainMessage(MSG_TRY_UPLOAD, TRY_FROM_INNER, 0);
            mWorkHandler.sendMessageDelayed(msg, mUploadImpl.getIntervalOfAutoUpload());
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * 尝试上传核心逻辑。
     * <p>
     * 最多只有一个UploadTask在执行（只要mLastUploadTask不是null，就认为上一个在执行中），
     * 必须等上个执行完毕或超时。
     */
    private void tryUploadInner() {
        // 注意这个判断，保证了同一时刻只会有一个上传UploadTask在执行
        if (mLastUploadTask != null) {
            return;
        }

        // Coarse network type 0 is treated as no network.
        int networkType = AmapContext.getTelephonyManager().getNetworkCoarseType();
        // 无网络，不上传，跳出
        if (networkType == 0) {
            resetTimer();
            return;
        }

        // 网络类型上传不被允许，也不上传，跳出
        if (!mUploadImpl.enableUpload(networkType)) {
            resetTimer();
            return;
        }

        // 获取定时上传允许发送的总配额，达到上限也不发送，跳出
        long quota = mUploadImpl.getUploadQuota(networkType);
        if (quota <= 0) {
            resetTimer();
            return;
        }

        // 获取待上传的数据量，没有数据则跳出
        long total = mUploadImpl.getTotalSizeToUpload();
        if (total <= 0) {
            resetTimer();
            return;
        }

        // 单次请求的数据量上限
        long uploadLimit = mUploadImpl.getUploadSizePerRequest(networkType);
        // 取两者小值，作为默认获取数据量
        long max = Math.min(uploadLimit, quota);

        // min(单次请求上限，配额上限) > 待上传数据量 && 时间间隔小于一个上传周期，不触发上传
        if (total < max && SystemClock.elapsedRealtime() - mLastCreateDataSuccessTime
                < mUploadImpl.getIntervalOfAutoUpload()) {
            // Example: a per-request limit of 51200 and a quota of 100000 give max 51200; a total
            // of 3000 inside the interval waits for more data, while a total of 51200 or more
            // uploads now.
            resetTimer();
            return;
        }
        // The request asks for at most max, the smaller of the per-request limit and the remaining
        // quota.
        Object data = mUploadImpl.getUploadData(max);
        if (data == null) {
            resetTimer();
            return;
        }
        // The time is recorded as soon as data is obtained, before the network check, so a round
        // cancelled below still counts as recent.
        mLastCreateDataSuccessTime = SystemClock.elapsedRealtime();

        // 获取数据期间网络类型发生变化，取消本次上传
        if (networkType != AmapContext.getTelephonyManager().getNetworkCoarseType()) {
            // The data was fetched for the earlier network type; the round is dropped without
            // charging quota or counting a failure.
            mUploadImpl.onUploadCancelByNetwokChanged();
            resetTimer();
            return;
        }
        try {
            mLock.readLock().lock();
            if (mWorkHandler == null) {
                return;
            }
            // The task is stored before it is executed so that a quick result still matches
            // mLastUploadTask; the timeout is armed right after.
            mLastUploadTask = new UploadTask(this, mUploadImpl, data, networkType);
            getExector().execute(mLastUploadTask);
            mWorkHandler.sendEmptyMessageDelayed(MSG_UPLOAD_TIMEOUT, mUploadImpl.getUploadTimeout());
        } catch (Throwable e) {
            ALLog.d(e);
            mLastUploadTask = null;
            resetTimer();
        } finally {
            mLock.readLock().unlock();
        }
    }

    private Executor getExector() {
        Executor local = mExecutor;
        if (local != null) {
            return local;
        }
        // The implementation's executor is used when it returns one; otherwise a single-thread
        // pool with a 1024-entry queue is created once and reused.
        if ((local = mUploadImpl.getExecutor()) != null) {
            mExecutorProvider = EXECUTOR_PROVIDER_OUTER;
        } else {
            mExecutorProvider = EXECUTOR_PROVIDER_INNER;
            local = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1024),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable, TAG);
                        }
                    });
        }
        mExecutor = local;
        return local;
    }


    /**
     * 上传执行体，可被取消
     */
    public static class UploadTask implements Runnable {
        public final Object data;
        public final int networkType;
        /**
         * Written on the work thread on timeout or destroy and read on the executor thread, hence
         * volatile.
         */
        public volatile boolean cancelled;
        /**
         * Weak references keep a queued or running task from holding the controller and
         * implementation alive; if either is gone the task exits without a result.
         */
        public final WeakReference controllerRef;
        public final WeakReference businessRef;

        public UploadTask(UploadController controller, IUploadBusiness impl, Object data, int networkType) {
            this.controllerRef = new WeakReference(controller);
            this.businessRef = new WeakReference(impl);
            this.data = data;
            this.networkType = networkType;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            final UploadController controller = (UploadController) controllerRef.get();
            IUploadBusiness impl = (IUploadBusiness) businessRef.get();
            if (controller == null || impl == null) {
                return;
            }

            int networkType = AmapContext.getTelephonyManager().getNetworkCoarseType();
            // A lower coarse type than when the task was scheduled, such as 2 dropping to 1, ends
            // the task as a failure without uploading, and that failure counts toward the limit.
            if (networkType < this.networkType) {
                controller.notifyUploadResult(this, false);
                return;
            }
            boolean success = false;
            try {
                // An exception from doUpload is logged and treated as a failure.
                success = impl.doUpload(data);
            } catch (Throwable t) {
                ALLog.d(t);
            }

            // A task cancelled while doUpload ran posts nothing, since the timeout or destroy has
            // already dealt with it.
            if (!cancelled) {
                controller.notifyUploadResult(this, success);
            }
        }
    }


}
