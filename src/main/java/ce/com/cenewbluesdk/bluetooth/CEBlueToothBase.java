/*
 * Defines the link contract that concrete transports implement, namely connect, disconnect and
 * send. The protected helpers forward link events to one registered listener. Each helper checks
 * for a listener first, so events raised before setListener are dropped. The connection state
 * lives in a volatile field so that other threads see the latest value.
 */
package ce.com.cenewbluesdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙链路基类：连接、断开、发送原始字节，并把链路事件交给 BlueToothListener（CEBluetoothProxyBase）。
 * 连接状态 mService_state：0 断开，1 已连接（可收发），2 连接中。
 */
public abstract class CEBlueToothBase {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;

    /**
     * Written only through blueToothConnectStateChange in this class and read from several
     * threads, hence volatile.
     */
    protected volatile int mService_state = STATE_DISCONNECTED;
    private BlueToothListener listener;

    public interface BlueToothListener {
        void onConnectStateChange(int state);

        void onReceiveData(byte[] data);

        void onSendSucceed(byte[] data);

        void onSendFailed(byte[] data);
    }

    public CEBlueToothBase() {
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setListener(BlueToothListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return mService_state;
    }

    public abstract void connect(String bluetoothAddress);

    public abstract void disConnect();

    public abstract void sendData(byte[] bytes);

    public abstract void sendData(int key, byte[] bytes);

    public abstract boolean isConnectedDevice(BluetoothDevice device);

    /** 系统蓝牙广播（开关、绑定等），默认不处理 */
    public void onReceive(Context context, Intent intent) {
    }

    protected void dataSendSucceed(byte[] data) {
        if (listener != null) listener.onSendSucceed(data);
    }

    protected void dataSendFailed(byte[] data) {
        if (listener != null) listener.onSendFailed(data);
    }

    protected void blueToothReceiptDate(byte[] data) {
        if (listener != null) listener.onReceiveData(data);
    }

    protected void blueToothConnectStateChange(int state) {
        // The state is stored before the listener runs, so a listener calling getState() already
        // sees the new value.
        mService_state = state;
        if (listener != null) listener.onConnectStateChange(state);
    }
}
