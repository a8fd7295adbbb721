/*
 * Sends frames to the device one chunk at a time over the link. sendData queues a frame and posts
 * a pump on the handler. pump encodes and splits the next frame, writes one chunk and arms a
 * timeout. The link's write callback and the timeout both end in onChunkDone, which advances or
 * retries, reports a finished or abandoned frame, and posts the pump again. The writing flag keeps
 * one chunk in flight, and staleAcks swallows callbacks for chunks that already timed out.
 */
package ce.com.cenewbluesdk.proxy;

import android.os.Handler;

import ce.com.cenewbluesdk.bluetooth.CEBlueToothBase;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.ArrayDeque;
import java.util.List;

/**
 * 发送队列：一次只写一片，上一片写完（onCharacteristicWrite）后再写下一片，一帧写完再发下一帧。
 * 写失败的片重试 MAX_RETRY 次，写回调 WRITE_TIMEOUT_MS 内未到视为失败；断开时清空队列。
 * devData 为正在发送的帧（没有时为 null）。
 */
public class CEDevQueue implements IK6SendDataManager {
    /**
     * A failing chunk is written at most three times: the third consecutive failure makes retry 3,
     * which exceeds 2 and abandons the frame.
     */
    public static final int MAX_RETRY = 2;
    public static final long WRITE_TIMEOUT_MS = 3000;

    /** 正在发送的帧 */
    public static volatile CEDevData devData;

    /** 一帧发送完成（ok）或放弃（!ok） */
    public interface SendResultListener {
        void onFrameSent(CEDevData data, boolean ok);
    }

    private SendResultListener resultListener;
    private final Handler handler;
    private final CEBlueToothBase link;
    private final ArrayDeque<CEDevData> queue = new ArrayDeque<>();
    /**
     * Null between frames; pump takes that as the signal to poll the next queued frame.
     */
    private List<byte[]> chunks;
    private int chunkIndex;
    private int retry;
    private boolean writing;
    /** 已超时但写回调尚未到达的片数，这些迟到的回调不计入当前片 */
    private int staleAcks;
    /**
     * Starts at K6PacketCodec.DEFAULT_CHUNK; split reads it once per frame, so a change applies
     * from the next frame on.
     */
    private int chunkSize = K6PacketCodec.DEFAULT_CHUNK;

    /**
     * A timed-out write counts as a failed attempt toward MAX_RETRY and also records one stale
     * callback.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            Lg.e("写入超时");
            onChunkDone(false, true);
        }
    };

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pump();
        }
    };

    public CEDevQueue(Handler handler, CEBlueToothBase link) {
        this.handler = handler;
        this.link = link;
    }

    public void setSendResultListener(SendResultListener listener) {
        this.resultListener = listener;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = Math.max(1, chunkSize);
    }

    /**
     * When not connected, the frame is never queued and the listener hears false at once, while
     * this lock is still held.
     */
    @Override
    public synchronized void sendData(CEDevData data) {
        if (data == null) return;
        if (link.getState() != CEBlueToothBase.STATE_CONNECTED) {
            Lg.e("未连接，丢弃发送：type=" + data.getDataType());
            if (resultListener != null) resultListener.onFrameSent(data, false);
            return;
        }
        queue.add(data);
        // While a frame is in progress onChunkDone posts the pump after every chunk, so the new
        // frame is picked up without posting here.
        if (devData == null) {
            handler.post(next);
        }
    }

    @Override
    public synchronized int pendingCount() {
        // devData is static, so it is shared by every queue instance; the frame in progress counts
        // as one pending frame.
        return queue.size() + (devData != null ? 1 : 0);
    }

    /**
     * Dropped frames get no onFrameSent call; removing both runnables keeps an old timeout or pump
     * from acting on the emptied state.
     */
    public synchronized void clear() {
        queue.clear();
        devData = null;
        chunks = null;
        writing = false;
        staleAcks = 0;
        handler.removeCallbacks(timeout);
        handler.removeCallbacks(next);
    }

    /** 链路写回调（可能在写调用内同步到达） */
    public void onWriteResult(boolean ok) {
        onChunkDone(ok, false);
    }

    /**
     * Called from both the link callback and the timeout; shared state changes under the lock, and
     * the listener runs only after it is released.
     */
    private void onChunkDone(boolean ok, boolean timedOut) {
        CEDevData finished = null;
        boolean finishedOk = false;
        synchronized (this) {
            // Callbacks are counted, not matched: after chunk 3 times out, staleAcks is 1 and
            // chunk 3 is rewritten; the late callback of the first write only lowers staleAcks to
            // 0, and the next one is taken as the rewrite's result.
            if (!timedOut && staleAcks > 0) {
                staleAcks--;
                return;
            }
            if (!writing) return;
            writing = false;
            if (timedOut) staleAcks++;
            // A real result must cancel the armed timeout, or it would fire during a later chunk's
            // write and fail that chunk early.
            handler.removeCallbacks(timeout);
            if (ok) {
                chunkIndex++;
                retry = 0;
                // With 2 chunks the frame ends when chunkIndex reaches 2 after the second success.
                if (chunks != null && chunkIndex >= chunks.size()) {
                    finished = devData;
                    finishedOk = true;
                    chunks = null;
                    devData = null;
                }
            } else if (++retry > MAX_RETRY) {
                Lg.e("发送失败，放弃：type=" + (devData == null ? -1 : devData.getDataType()));
                finished = devData;
                chunks = null;
                devData = null;
                retry = 0;
            }
        }
        if (finished != null && resultListener != null) {
            resultListener.onFrameSent(finished, finishedOk);
        }
        // Always posted: it resends the chunk, sends the next one, or starts the next queued
        // frame.
        handler.post(next);
    }

    private void pump() {
        byte[] piece;
        synchronized (this) {
            if (writing) return;
            // Disconnected mid-frame: clear drops the current and queued frames without reporting
            // them.
            if (link.getState() != CEBlueToothBase.STATE_CONNECTED) {
                clear();
                return;
            }
            if (chunks == null) {
                CEDevData d = queue.poll();
                if (d == null) return;
                devData = d;
                // Encoding and splitting happen once per frame; retries reuse the stored chunks.
                chunks = K6PacketCodec.split(K6PacketCodec.encode(d), chunkSize);
                chunkIndex = 0;
                retry = 0;
                Lg.e("发送 type=" + d.getDataType() + " cmd=" + d.getCmd() + " data=" + ByteUtil.byte2hex(d.getData()));
            }
            piece = chunks.get(chunkIndex);
            // writing and the timeout are set before link.sendData because the write callback can
            // arrive inside that call.
            writing = true;
            handler.postDelayed(timeout, WRITE_TIMEOUT_MS);
        }
        link.sendData(piece);
    }
}
