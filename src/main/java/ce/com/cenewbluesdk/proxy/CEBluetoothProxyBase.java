/*
 * Every link callback re-posts its work to blueHandler on the main looper, so the assembler, send
 * queue and subclass hooks run on one thread in arrival order. Incoming fragments become frames
 * for the subclass's onFrame, and write outcomes feed the send queue. Connection changes reset
 * link state, save the state and notify the app. Messages to the app first pass through per-key
 * listeners in resultListeners, which is locked on every access.
 */
package ce.com.cenewbluesdk.proxy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.bluetooth.CEBlueToothBase;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 链路与应用之间的代理：
 * 链路事件（连接状态、收到的分片、写结果）都转到主线程处理；分片经 K6PacketCodec.Assembler 拼成整帧后交给 onFrame；
 * 发送经 CEDevQueue 排队。
 * 发给应用的消息由 createMessage 生成：what = 消息键.hashCode()，Bundle "data" 为数据，
 * 数据为 Integer 时 arg1 也为该值。sendMeg 先交给该键登记的 K6BleDataResult，再发给应用的 Handler。
 */
public abstract class CEBluetoothProxyBase implements CEBlueToothBase.BlueToothListener, IK6AnalysiDevRcvDataManager {

    protected final Context context;
    /**
     * Bound to the main looper, so everything posted here runs on the main thread in the order it
     * was posted.
     */
    protected final Handler blueHandler = new Handler(Looper.getMainLooper());
    protected final CEBlueToothBase blueTooth;
    protected final CEDevQueue sendQueue;
    /**
     * Holds partial fragments between onReceiveData calls; only runnables posted to blueHandler
     * use it.
     */
    private final K6PacketCodec.Assembler assembler = new K6PacketCodec.Assembler();
    private final Map<String, List<K6BleDataResult<?>>> resultListeners = new HashMap<>();
    /**
     * May stay null; in that case messages reach only the registered listeners.
     */
    private Handler appHandler;

    /** Message.obj 中携带的键与数据，供 K6BleDataResult 分发（跨进程转发时不复制 obj） */
    private static final class KeyedData {
        final String key;
        final Object data;

        KeyedData(String key, Object data) {
            this.key = key;
            this.data = data;
        }
    }

    protected CEBluetoothProxyBase(Context context, CEBlueToothBase blueTooth) {
        this.context = context;
        this.blueTooth = blueTooth;
        this.sendQueue = new CEDevQueue(blueHandler, blueTooth);
        blueTooth.setListener(this);
    }

    public Handler getBlueHandler() {
        return blueHandler;
    }

    public void setAppHandler(Handler handler) {
        this.appHandler = handler;
    }

    public CEDevQueue getSendQueue() {
        return sendQueue;
    }

    // ---------------- 发给应用的消息 ----------------

    public Message createMessage(String key, Serializable data) {
        Message msg = Message.obtain();
        // The what value is the key's String hashCode, and a null key gives 0. Two keys with the
        // same hash cannot be told apart by what alone.
        msg.what = key == null ? 0 : key.hashCode();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        msg.setData(bundle);
        // For example, data = Integer 5 gives arg1 = 5, so simple status values can be read
        // without opening the Bundle.
        if (data instanceof Integer) {
            msg.arg1 = (Integer) data;
        }
        // Listeners receive the original key and object from here, while the app Handler reads
        // what, arg1 and the Bundle.
        msg.obj = new KeyedData(key, data);
        return msg;
    }

    public Message createMessage(String key, Serializable data, int arg1) {
        Message msg = createMessage(key, data);
        msg.arg1 = arg1;
        return msg;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendMeg(Message msg) {
        if (msg == null) return;
        if (msg.obj instanceof KeyedData) {
            KeyedData kd = (KeyedData) msg.obj;
            List<K6BleDataResult<?>> list;
            synchronized (resultListeners) {
                List<K6BleDataResult<?>> l = resultListeners.get(kd.key);
                // The list is copied under the lock, so a listener can add or remove itself during
                // its callback without affecting this loop.
                list = l == null ? null : new ArrayList<>(l);
            }
            if (list != null) {
                for (K6BleDataResult listener : list) {
                    try {
                        listener.bleDataResult(kd.data);
                    } catch (RuntimeException e) {
                        Lg.e_file("K6_RESULT", kd.key + " 处理失败: " + e, "BleError.log", true);
                    }
                }
            }
            // Cleared before the message is sent on, so the app Handler never sees the KeyedData.
            msg.obj = null;
        }
        // A message whose obj is not a KeyedData skips the listeners and goes straight to the app
        // Handler.
        if (appHandler != null) {
            appHandler.sendMessage(msg);
        }
    }

    @Override
    public void addBleDataResultListener(String key, K6BleDataResult<?> listener) {
        if (key == null || listener == null) return;
        synchronized (resultListeners) {
            List<K6BleDataResult<?>> list = resultListeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                resultListeners.put(key, list);
            }
            // Registering the same listener twice for one key has no effect, and null keys or
            // listeners are ignored.
            if (!list.contains(listener)) list.add(listener);
        }
    }

    @Override
    public void removeBleDataResultListener(String key, K6BleDataResult<?> listener) {
        synchronized (resultListeners) {
            List<K6BleDataResult<?>> list = resultListeners.get(key);
            // A list left empty stays in the map; removing a listener that was never registered
            // does nothing.
            if (list != null) list.remove(listener);
        }
    }

    // ---------------- 链路 ----------------

    public boolean isConnectOK() {
        return blueTooth.getState() == CEBlueToothBase.STATE_CONNECTED;
    }

    public void sendData(CEDevData data) {
        sendQueue.sendData(data);
    }

    /** 收到一帧完整数据（主线程） */
    protected abstract void onFrame(CEDevData frame);

    /** 连接状态已变化（主线程，消息已发出之后） */
    protected abstract void onConnectStateChanged(int state);

    @Override
    public void onConnectStateChange(final int state) {
        blueHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any state other than connected drops queued frames and half-assembled fragments,
                // so nothing from the old link mixes into the next one.
                if (state != CEBlueToothBase.STATE_CONNECTED) {
                    sendQueue.clear();
                    assembler.reset();
                }
                CEBlueSharedPreference.set_key_connect_states(String.valueOf(state));
                sendMeg(createMessage(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE, state));
                onConnectStateChanged(state);
            }
        });
    }

    @Override
    public void onReceiveData(final byte[] data) {
        // The buffer is copied before posting because it is read later on the main thread; null
        // becomes an empty array.
        final byte[] copy = data == null ? new byte[0] : data.clone();
        blueHandler.post(new Runnable() {
            @Override
            public void run() {
                // One call can complete zero, one or several frames, and the last-received time is
                // updated before each frame's onFrame.
                for (CEDevData frame : assembler.feed(copy)) {
                    CEBlueSharedPreference.setRecLastDataTime(String.valueOf(System.currentTimeMillis()));
                    onFrame(frame);
                }
            }
        });
    }

    @Override
    public void onSendSucceed(byte[] data) {
        // Only the outcome is passed on; the written bytes are not used.
        sendQueue.onWriteResult(true);
    }

    @Override
    public void onSendFailed(byte[] data) {
        sendQueue.onWriteResult(false);
    }
}
