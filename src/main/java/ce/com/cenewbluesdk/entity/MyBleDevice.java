/*
 * Describes one found device with its optional BluetoothDevice, manufacturer info, name, address
 * and signal value. The constructor turns a positive fifth argument into -127. Equality and
 * hashing use only the address and ignore letter case.
 */
package ce.com.cenewbluesdk.entity;

import android.bluetooth.BluetoothDevice;

import ce.com.cenewbluesdk.scan.K6ManufacturerInfo;

import java.io.Serializable;

/**
 * 扫描到（或已配对）的设备。两个对象地址相同即相等。
 * 第五个参数在扫描结果中为信号强度 RSSI，在已配对列表中为绑定状态（不表示信号强度，排序时当作最弱）。
 */
public class MyBleDevice implements Serializable {
    /**
     * transient, so a deserialized copy has a null BluetoothDevice.
     */
    private final transient BluetoothDevice mBluetoothDevice;
    private final K6ManufacturerInfo mK6ManufacturerInfo;
    private final String name;
    private final String address;
    private final int rssi;

    public MyBleDevice(BluetoothDevice device, K6ManufacturerInfo info, String name, String address, int rssiOrBondState) {
        this.mBluetoothDevice = device;
        this.mK6ManufacturerInfo = info;
        this.name = name == null ? "" : name;
        this.address = address;
        // 绑定状态为 10~12 的正数，RSSI 为负数
        this.rssi = rssiOrBondState > 0 ? -127 : rssiOrBondState;
    }

    public BluetoothDevice getmBluetoothDevice() { return mBluetoothDevice; }
    public K6ManufacturerInfo getmK6ManufacturerInfo() { return mK6ManufacturerInfo; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public int getRssi() { return rssi; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyBleDevice)) return false;
        String other = ((MyBleDevice) o).address;
        // A null address matches nothing except the same instance.
        return address != null && address.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        // Upper-casing matches the case-insensitive equals, so "aa:bb…" and "AA:BB…" hash alike.
        return address == null ? 0 : address.toUpperCase().hashCode();
    }
}
