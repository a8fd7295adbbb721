/*
 * Drives one BLE GATT connection at a time. The current BluetoothGatt is kept in a field, and
 * every callback first passes isCurrent, so events from a closed or replaced connection are
 * ignored. Connection and teardown run under the object lock. sendData reads the connection under
 * the lock but performs the write outside it. Connection progress is reported through the base
 * class, which sets the state and informs the listener: connecting, then connected once the CCCD
 * write is acknowledged or cannot be made, and disconnected on any failure.
 */
package ce.com.cenewbluesdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import ce.com.cenewbluesdk.proxy.K6PacketCodec;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

/**
 * BLE（GATT）链路：connectGatt → discoverServices → 打开通知特征的通知（写 CCCD）→ 已连接。
 * 发送：每次写一片到写特征，上一片的 onCharacteristicWrite 回来后由发送队列写下一片。
 * 接收：通知特征的每次通知原样交给监听者，由 K6PacketCodec.Assembler 拼帧。
 */
@SuppressLint("MissingPermission")
public class CEBlueTooth_4 extends CEBlueToothBase {

    private final Context context;
    /**
     * May be null when the system has no adapter, and connect then reports disconnected.
     */
    private final BluetoothAdapter adapter;
    /**
     * Null whenever there is no live connection. isCurrent compares callbacks against it by
     * identity.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    /**
     * Stored in upper case, so comparisons use equalsIgnoreCase against other addresses.
     */
    private String address;
    /** connectGatt 调用期间为 true：此时到达的回调属于正在建立的连接 */
    private boolean connecting;

    public CEBlueTooth_4(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adapter = BleSystemUtils.getBluetoothAdapter(context);
    }

    public String getAddress() {
        return address;
    }

    @Override
    public synchronized void connect(String bluetoothAddress) {
        if (bluetoothAddress == null) return;
        // A repeated call for the same address, in any letter case, while connected or connecting
        // is ignored rather than restarting the link.
        if (gatt != null && bluetoothAddress.equalsIgnoreCase(address)
                && (mService_state == STATE_CONNECTED || mService_state == STATE_CONNECTING)) {
            Lg.e("本次连接将不会执行，当前连接状态：" + mService_state + " mac:" + bluetoothAddress);
            return;
        }
        // Drops any previous link first, so its late callbacks fail isCurrent.
        closeGatt();
        // getRemoteDevice only accepts upper-case hex addresses, so lower-case input would
        // otherwise throw.
        address = bluetoothAddress.toUpperCase();
        if (adapter == null || !adapter.isEnabled()) {
            Lg.e("蓝牙不可用，无法连接 " + address);
            // Reporting disconnected keeps listeners from waiting in a connecting state that never
            // resolves.
            blueToothConnectStateChange(STATE_DISCONNECTED);
            return;
        }
        BluetoothDevice device;
        try {
            device = adapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            Lg.e("地址无效：" + address);
            blueToothConnectStateChange(STATE_DISCONNECTED);
            return;
        }
        Lg.e("开始连接：" + address);
        // Set before connectGatt so that a quick connected or disconnected event arrives after
        // "connecting", not before it.
        blueToothConnectStateChange(STATE_CONNECTING);
        connecting = true;
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces LE on dual-mode
        // devices.
        BluetoothGatt g = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        connecting = false;
        if (g == null) {
            blueToothConnectStateChange(STATE_DISCONNECTED);
        } else if (gatt == null) {
            gatt = g;
        }
    }

    @Override
    public synchronized void disConnect() {
        // The disconnected event fires if there was a connection or the state was not yet
        // disconnected. A second disConnect on an idle link therefore notifies nobody.
        boolean wasActive = gatt != null;
        closeGatt();
        if (wasActive || mService_state != STATE_DISCONNECTED) {
            blueToothConnectStateChange(STATE_DISCONNECTED);
        }
    }

    /** 先清空当前连接再断开：disconnect 可能同步回调 onConnectionStateChange，此时已不算当前连接 */
    private void closeGatt() {
        BluetoothGatt g = gatt;
        gatt = null;
        writeChar = null;
        notifyChar = null;
        if (g != null) {
            try {
                g.disconnect();
                g.close();
            } catch (Exception e) {
                Lg.e("close gatt: " + e);
            }
        }
    }

    @Override
    public void sendData(byte[] bytes) {
        BluetoothGatt g;
        BluetoothGattCharacteristic c;
        // The connection is read under the lock, and the write itself happens outside it so that a
        // slow GATT call does not hold up connect or disConnect.
        synchronized (this) {
            g = gatt;
            c = writeChar;
        }
        // No write is attempted until the CCCD step has marked the link connected.
        if (g == null || c == null || mService_state != STATE_CONNECTED) {
            dataSendFailed(bytes);
            return;
        }
        boolean ok;
        // From API 33 the write returns a status code. Older versions store the value in the
        // characteristic and return a boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ok = g.writeCharacteristic(c, bytes, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS;
        } else {
            c.setValue(bytes);
            c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            ok = g.writeCharacteristic(c);
        }
        // Only a refused start is reported here. The result of an accepted write arrives later in
        // onCharacteristicWrite.
        if (!ok) {
            Lg.e("写入失败：" + ByteUtil.byte2hex(bytes));
            dataSendFailed(bytes);
        }
    }

    @Override
    public void sendData(int key, byte[] bytes) {
        // The key is ignored, so both overloads send the same way.
        sendData(bytes);
    }

    @Override
    public boolean isConnectedDevice(BluetoothDevice device) {
        // True only for a connected link whose remote address matches the stored one in any letter
        // case.
        return device != null && mService_state == STATE_CONNECTED && device.getAddress().equalsIgnoreCase(address);
    }

    /** 回调是否属于当前连接；connectGatt 返回前就到达的回调也算 */
    private synchronized boolean isCurrent(BluetoothGatt g) {
        // While connectGatt is running, the first callback's gatt becomes the current one, so
        // events that arrive before connectGatt returns are not discarded.
        if (gatt == null && connecting) {
            gatt = g;
        }
        return g != null && g == gatt;
    }

    /**
     * Marks the link usable, which lets sendData write.
     */
    private void onReady() {
        Lg.e("连接成功：" + address);
        blueToothConnectStateChange(STATE_CONNECTED);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Callbacks from a closed or replaced gatt stop here.
            if (!isCurrent(g)) return;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // If discovery cannot start, the link is torn down and reported as disconnected.
                if (!g.discoverServices()) {
                    disConnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Lg.e("连接断开 status=" + status + " " + address);
                // closeGatt is not synchronized itself and changes shared fields, so the callback
                // thread takes the same lock as connect and disConnect.
                synchronized (CEBlueTooth_4.this) {
                    closeGatt();
                }
                blueToothConnectStateChange(STATE_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (!isCurrent(g)) return;
            BluetoothGattService service = g.getService(K6PacketCodec.SERVICE_UUID);
            // A failed discovery or a missing service ends the connection.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                Lg.e("未找到设备服务 status=" + status);
                disConnect();
                return;
            }
            writeChar = service.getCharacteristic(K6PacketCodec.WRITE_UUID);
            notifyChar = service.getCharacteristic(K6PacketCodec.NOTIFY_UUID);
            if (writeChar == null || notifyChar == null) {
                Lg.e("未找到读写特征");
                disConnect();
                return;
            }
            // This only enables local delivery. The CCCD write that follows asks the device to
            // actually send notifications.
            g.setCharacteristicNotification(notifyChar, true);
            BluetoothGattDescriptor cccd = notifyChar.getDescriptor(K6PacketCodec.CCCD_UUID);
            if (cccd == null) {
                // Without a CCCD there is nothing to wait for, so the link is ready at once.
                onReady();
                return;
            }
            boolean started;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = g.writeDescriptor(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS;
            } else {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                started = g.writeDescriptor(cccd);
            }
            // When the descriptor write cannot start, the link is still declared ready, because no
            // acknowledgement will come.
            if (!started) {
                onReady();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (!isCurrent(g)) return;
            // Only the CCCD acknowledgement that arrives before the link is connected triggers
            // onReady. Later writes to the same descriptor do not repeat the connected event.
            if (K6PacketCodec.CCCD_UUID.equals(descriptor.getUuid()) && mService_state != STATE_CONNECTED) {
                onReady();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (!isCurrent(g)) return;
            // The bytes reported are whatever the characteristic currently holds.
            byte[] value = characteristic.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                dataSendSucceed(value);
            } else {
                dataSendFailed(value);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Only notifications from the notify characteristic are forwarded, each as one raw
            // chunk.
            if (!isCurrent(g) || !K6PacketCodec.NOTIFY_UUID.equals(characteristic.getUuid())) return;
            blueToothReceiptDate(value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Older Android versions call this two-argument form. It reads the value from the
            // characteristic so that both forms share one filter.
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }
    };
}
