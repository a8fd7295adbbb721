/*
 * Runs one low-latency LE scan with no filters at a time. Every result is moved to the main looper
 * and then checked with K6ManufacturerInfo, and matches are added to a list without duplicates. A
 * posted timeout stops the scan and fires the completion listener. The same runnable is posted at
 * once when scanning fails or Bluetooth is unavailable. The scanning flag gates result handling,
 * so results queued after a stop are dropped.
 */
package ce.com.cenewbluesdk.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ce.com.cenewbluesdk.entity.MyBleDevice;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueScanCompleteListener;
import ce.com.cenewbluesdk.proxy.interfaces.OnScanDevListener;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.ArrayList;
import java.util.List;

/**
 * BLE 扫描：每个结果回调 onFindDev；广播中带本 SDK 厂商信息（K6ManufacturerInfo）的设备另外回调 onFindDevList。
 * 扫描 SCAN_TIME_MS 后自动停止并回调 onBlueScanComplete。回调都在主线程。
 */
@SuppressLint("MissingPermission")
public class K6BleScanner {
    public static final long SCAN_TIME_MS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared at each startScan; the same list object is passed to every onFindDevList call.
     */
    private final List<MyBleDevice> devices = new ArrayList<>();
    private OnScanDevListener scanListener;
    private OnBlueScanCompleteListener completeListener;
    private BluetoothLeScanner scanner;
    /**
     * True between a successful startScan and the next stopScan; onResult drops results while it
     * is false.
     */
    private boolean scanning;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
            if (completeListener != null) completeListener.onBlueScanComplete();
        }
    };

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onResult(result);
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results go through the same per-result path.
            for (ScanResult r : results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
        }

        @Override
        public void onScanFailed(int errorCode) {
            Lg.e("扫描失败 errorCode=" + errorCode);
            // A failure ends the run like a timeout, so the completion listener still fires.
            handler.post(timeout);
        }
    };

    public void setOnScanDevListener(OnScanDevListener listener) {
        this.scanListener = listener;
    }

    public void setOnBlueScanCompleteListener(OnBlueScanCompleteListener listener) {
        this.completeListener = listener;
    }

    public boolean isScanning() {
        return scanning;
    }

    public synchronized void startScan(Context context) {
        // Stopping first cancels any pending timeout and any earlier scan, so a restart gets a
        // fresh 10 s window.
        stopScan();
        devices.clear();
        BluetoothAdapter adapter = BleSystemUtils.getBluetoothAdapter(context);
        // A missing or disabled adapter leaves scanner null.
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            Lg.e("蓝牙不可用，无法扫描");
            handler.post(timeout);
            return;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, callback);
        scanning = true;
        handler.postDelayed(timeout, SCAN_TIME_MS);
    }

    public synchronized void stopScan() {
        // Removing the timeout keeps a manual stop from firing the completion listener later.
        handler.removeCallbacks(timeout);
        if (scanning && scanner != null) {
            try {
                scanner.stopScan(callback);
            } catch (RuntimeException e) {
                Lg.e("stopScan: " + e);
            }
        }
        scanning = false;
    }

    private void onResult(ScanResult result) {
        // Results posted before stopScan but run after it are dropped here.
        if (!scanning) return;
        if (scanListener != null) scanListener.onFindDev(result);
        BluetoothDevice device = result.getDevice();
        ScanRecord record = result.getScanRecord();
        if (device == null || record == null) return;
        // Uses the advertised name first, then the name the system holds for the device.
        String name = record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        K6ManufacturerInfo info;
        try {
            info = K6ManufacturerInfo.parse(record.getServiceUuids(), record, name, device.getAddress());
        } catch (RuntimeException e) {
            // A parse error is treated as a device that does not match.
            info = null;
        }
        if (info == null) return;
        MyBleDevice dev = new MyBleDevice(device, info, name, device.getAddress(), result.getRssi());
        // contains relies on MyBleDevice equality; a repeated advertisement still triggers
        // onFindDevList with the existing list.
        if (!devices.contains(dev)) devices.add(dev);
        if (scanListener != null) scanListener.onFindDevList(result, devices, dev);
    }
}
