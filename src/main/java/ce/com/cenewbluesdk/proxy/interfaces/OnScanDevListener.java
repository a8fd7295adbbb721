/*
 * Pairs a raw per-result callback with one that also passes the accumulated device list and the
 * newly matched device.
 */
package ce.com.cenewbluesdk.proxy.interfaces;

import android.bluetooth.le.ScanResult;

import ce.com.cenewbluesdk.entity.MyBleDevice;

import java.util.List;

/**
 * 扫描结果回调：onFindDev 每个扫描结果都回调；onFindDevList 只回调本 SDK 的设备（带厂商信息）。
 */
public interface OnScanDevListener {
    void onFindDev(ScanResult result);

    void onFindDevList(ScanResult result, List<MyBleDevice> devList, MyBleDevice device);
}
