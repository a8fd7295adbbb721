/*
 * Maintains a classic Bluetooth RFCOMM serial connection to one remote device, chosen by address.
 * connect() resolves the address through the adapter and cancels any earlier worker. It then
 * builds a WorkThread whose socket targets the serial-port UUID. That thread can listen for bond
 * changes to confirm pairing, blocks on the socket connect, and then forwards incoming data in
 * chunks of up to 20 bytes to blueToothReceiptDate. State is reported through
 * blueToothConnectStateChange: 2 while connecting, 1 once the streams are open, and 0 on
 * disconnect or failure. Writes and disconnect() go through the shared mWorkThread reference under
 * the instance lock.
 */
package ce.com.cenewbluesdk.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.BtBondReceiver;
import ce.com.cenewbluesdk.uitl.BtBondUtils;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * BLE4.0以下的连接工具类
 */
public class CEBlueTooth_3 extends CEBlueToothBase {

    /**
     * The standard Serial Port Profile UUID, used by both the secure and the insecure socket
     * variants.
     */
    private static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private Context context;
    /**
     * Bound to the main looper, so delayed pairing confirmations run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter mAdapter;
    private BluetoothDevice mDevice;
    private WorkThread mWorkThread;
    /**
     * Read only inside init(), so a change takes effect at the next connect().
     */
    private boolean mUseSecureRfcomm = true;
    private boolean mAutoBond = true;
    /**
     * Milliseconds to wait before confirming pairing. A negative value confirms at once inside the
     * bond callback, while zero still posts through the handler.
     */
    private long mPairingConfirmDelay = 500;

    public CEBlueTooth_3(Context context) {
        this.context = context;
        mAdapter = BleSystemUtils.getBluetoothAdapter(context);
    }

    /**
     * Handles one connection attempt and its read loop. connect() builds a fresh instance each
     * time, since a Thread can be started only once.
     */
    public class WorkThread extends Thread {
        private BtBondReceiver mReceiver;

        private BluetoothDevice mDevice;
        private BluetoothSocket mSocket;
        private InputStream mInStream;
        private OutputStream mOutStream;
        /**
         * Captures the outer context when the worker is constructed.
         */
        private Context mContext = context;
        /**
         * Both flags are written by cancel() on the caller's thread and read by run(), hence
         * volatile.
         */
        private volatile boolean needdisconnect = false;
        private volatile boolean isConnecting = false;

        public WorkThread() {
            super(WorkThread.class.getSimpleName());
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
        private boolean init(BluetoothDevice device) {
            mDevice = device;
            try {
                if (mUseSecureRfcomm) {
                    mSocket = mDevice.createRfcommSocketToServiceRecord(UUID_SPP);
                } else {
                    mSocket = mDevice.createInsecureRfcommSocketToServiceRecord(UUID_SPP);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                disconnectAndCallback();
                return false;
            }
        }

        private void registerBondReceiver() {
            mReceiver = new BtBondReceiver() {
                @Override
                public final void onBondStateChanged(BluetoothDevice device, int state) {
                    // Reacts only to state values 2 and 3 from BtBondReceiver, and only for the
                    // device this worker targets.
                    if (state == 2 || state == 3) {
                        if (device.getAddress().equals(mDevice.getAddress())) {
                            if (mPairingConfirmDelay < 0) {
                                mPairingConfirmRunnable.run();
                                return;
                            }

                            mHandler.postDelayed(mPairingConfirmRunnable, mPairingConfirmDelay);
                        }
                    }
                }
            };
            mReceiver.register(mContext);
        }

        private void unregisterBondReceiver() {
            // Also drops any pending confirmation, so pairing is not confirmed after the connect
            // phase has ended.
            mReceiver.unregister(mContext);
            mHandler.removeCallbacks(mPairingConfirmRunnable);
        }

        private Runnable mPairingConfirmRunnable = new Runnable() {
            @Override
            public void run() {
                BtBondUtils.setPairingConfirmation(mDevice, true);
            }
        };

        public void cancel() {
            // Set first so that run() sees the request at its checkpoints before and after the
            // blocking connect.
            needdisconnect = true;
            // The socket is left open during a blocking connect. run() calls cancel() again once
            // connect returns and isConnecting is false, and only then is the socket closed.
            if (!isConnecting) {
                close(mSocket);
            } else {
                Log.e("BtClassic", "连接过程中请求中断    以前的 这里会有问题");
            }

            if (mSocket != null) {
                BluetoothDevice d = mSocket.getRemoteDevice();
                if (d.getBondState() == BluetoothDevice.BOND_BONDING) {
                    BtBondUtils.cancelBondProcess(d);
                }
            }
            // Wakes run() from its 100 ms sleep if it is still waiting there.
            interrupt();
        }

        @Override
        public void run() {
            // Stops any ongoing scan, which would otherwise compete with the RFCOMM connect.
            mAdapter.cancelDiscovery();
            try {
                if (mAutoBond) {
                    registerBondReceiver();
                }

                try {
                    // The pause gives a cancel() issued right after start() a chance to set
                    // needdisconnect before the thread commits to the blocking connect.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (needdisconnect) {
                    cancel();
                    return;
                }
                // Set before connect() so that a concurrent cancel() does not close the socket
                // mid-connect.
                isConnecting = true;
                Log.e("BtClassic", "开始连接");
                // 连接中
                blueToothConnectStateChange(2);

                // 建立连接(阻塞)
                mSocket.connect();
                Log.e("BtClassic", "连接完成");
                isConnecting = false;
                if (needdisconnect) {
                    Log.e("BtClassic", "连接成功后，需要断开");
                    cancel();
                    return;
                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                isConnecting = false;
                disconnectAndCallback();
                Log.e("BtClassic", "Socket连接异常:" + e.toString());
                return;
            } finally {
                // Runs on every exit from the connect phase, including the early cancel returns,
                // so bond callbacks stop here.
                if (mReceiver != null) {
                    unregisterBondReceiver();
                }
            }
            try {
                mInStream = mSocket.getInputStream();
                // Once mOutStream is non-null, the outer write() accepts data for this worker.
                mOutStream = mSocket.getOutputStream();
                Log.e("BtClassic", "流获取成功");
            } catch (IOException e) {
                Log.e("BtClassic", "流获取失败");
                e.printStackTrace();
                disconnectAndCallback();
                return;
            }
            // 连接成功
            blueToothConnectStateChange(1);
            // Each read returns at most 20 bytes. A 50-byte burst therefore reaches
            // blueToothReceiptDate in at least three pieces, for example 20, 20 and 10.
            byte[] buffer = new byte[20];
            int bytes;
            // The loop ends when a read throws, for example after cancel() closes the socket, or at
            // end of stream.
            while (true) {
                try {
                    bytes = mInStream.read(buffer);
                    // A negative count means end of stream, so the connection is treated as
                    // closed.
                    if (bytes < 0) {
                        disconnectIfCurrent();
                        break;
                    }
                    // Copied to the exact length because the buffer is reused by the next read.
                    byte[] bts = new byte[bytes];
                    System.arraycopy(buffer, 0, bts, 0, bytes);
                    Lg.e("蓝牙3.0 收到设备侧的数据 <<<<<：" + ByteUtil.byte2hex(bts));
                    blueToothReceiptDate(bts);
                } catch (IOException e) {
                    e.printStackTrace();
                    disconnectIfCurrent();
                    break;
                }
            }
        }

        /**
         * Tears down only when this thread is still the registered worker or none is registered. A
         * replaced thread whose read fails returns without touching the newer connection and
         * without reporting state 0. After a user disconnect(), mWorkThread is null, so the
         * failing read still reports state 0 here.
         */
        private void disconnectIfCurrent() {
            synchronized (CEBlueTooth_3.this) {
                if (mWorkThread != null && mWorkThread != this) {
                    return;
                }
                disconnect();
            }
            blueToothConnectStateChange(0);
        }

        public boolean write(byte[] data) {
            Lg.e("蓝牙3.0 写给设备测的数据：" + ByteUtil.byte2hex(data));
            // Read once into a local variable, so a concurrent disconnect() nulling the field
            // cannot cause a NullPointerException between the check and the write.
            OutputStream out = mOutStream;
            if (out == null) {
                dataSendFailed(data);
                return false;
            }
            try {
                out.write(data);
                dataSendSucceed(data);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                dataSendFailed(data);
                return false;
            }
        }
    }


    /**
     * Tears down the current worker, if any, and reports state 0, used for every failed connect
     * step.
     */
    private void disconnectAndCallback() {
        disconnect();
        blueToothConnectStateChange(0);
    }

    /**
     * Null entries are skipped and close errors are swallowed, so one failure does not stop the
     * remaining closes.
     */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isUseSecureRfcomm() {
        return mUseSecureRfcomm;
    }

    public void setUseSecureRfcomm(boolean useSecureRfcomm) {
        mUseSecureRfcomm = useSecureRfcomm;
    }

    public void setAutoBond(boolean autoBond) {
        mAutoBond = autoBond;
    }

    private void setPairingConfirmDelay(long delay) {
        mPairingConfirmDelay = delay;
    }

    @Override
    public boolean isConnectedDevice(BluetoothDevice device) {
        return false;
    }

    @Override
    public synchronized void connect(String bluetoothAddress) {
        if (mDevice != null && mDevice.getAddress() != null && mDevice.getAddress().equals(bluetoothAddress)) {
            // 同一设备正在连接或已连接时不再重复连接
            if (mService_state == 2 || mService_state == 1) {
                Lg.e("本次连接将不会执行，当前连接状态：" + mService_state + "  连接的地址mDevice 地址 ："
                        + mDevice.getAddress() + "  mac:" + bluetoothAddress);
                return;
            }
        }
        Lg.e("开始连接：" + bluetoothAddress);
        // A missing adapter, an invalid address and a disabled adapter each end with state 0 and
        // no worker thread.
        if (mAdapter == null) {
            // Device does not support Bluetooth
            disconnectAndCallback();
            return;
        }

        try {
            mDevice = mAdapter.getRemoteDevice(bluetoothAddress);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            disconnectAndCallback();
            return;
        }

        if (!mAdapter.isEnabled()) {
            disconnectAndCallback();
            return;
        }

        // Any previous worker is cancelled and cleared before its replacement is created.
        if (mWorkThread != null) {
            disconnect();
            mWorkThread = new WorkThread();

        } else {
            mWorkThread = new WorkThread();
        }
        // The thread starts only if socket creation succeeded, because init() has already reported
        // the failure otherwise.
        if (mWorkThread.init(mDevice)) {
            mWorkThread.start();
        }
    }

    @Override
    public void disConnect() {
        disconnect();
    }

    @Override
    public void sendData(byte[] bytes) {
        this.write(bytes);
    }

    @Override
    public void sendData(int key, byte[] bytes) {
        // The key is ignored, and the bytes are written unchanged.
        this.write(bytes);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * The lock is held only to select the worker and check its stream. The write itself runs
     * outside the lock, so a blocking write does not stall connect() or disconnect().
     */
    public boolean write(byte[] data) {
        WorkThread worker;
        synchronized (this) {
            if (mWorkThread == null || mWorkThread.mOutStream == null) {
                dataSendFailed(data);
                return false;
            }
            worker = mWorkThread;
        }
        return worker.write(data);
    }

    public synchronized void disconnect() {
        if (mWorkThread != null) {
            mWorkThread.cancel();
            // Clearing the stream makes pending and later writes through this worker fail fast
            // with dataSendFailed.
            mWorkThread.mOutStream = null;
            mWorkThread = null;
        }
    }

}
