/*
 * Starts system Bluetooth bonding with a device address. An existing bond counts as success,
 * discovery is cancelled first, and LE bonding goes through reflection on createBond(int), falling
 * back to the plain createBond() when that call fails.
 */
package ce.com.cenewbluesdk.bluetooth.sysble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Lg;

import java.lang.reflect.Method;

/**
 * 系统蓝牙配对（经典蓝牙，用于手势控制的 HID 等）。
 */
@SuppressLint("MissingPermission")
public class BleConnectTool {
    private BluetoothAdapter adapter;

    public BleConnectTool() {
    }

    public void initBluetooth(Context context) {
        adapter = BleSystemUtils.getBluetoothAdapter(context);
    }

    /**
     * 与 address 发起配对。
     *
     * @param le true 时按 BLE 传输配对，否则按系统默认（经典蓝牙优先）
     * @return 是否已发起（已配对时返回 true，不重复发起）
     */
    public boolean pair(String address, boolean le) {
        // Falls back to the default adapter when initBluetooth was not called or found no adapter.
        if (adapter == null) adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) return false;
        BluetoothDevice device;
        try {
            device = adapter.getRemoteDevice(address.toUpperCase());
        } catch (IllegalArgumentException e) {
            Lg.e("配对地址无效：" + address);
            return false;
        }
        // An existing bond returns true without starting another bonding attempt.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            return true;
        }
        // Cancelling discovery first follows the platform's advice, since an ongoing scan slows
        // down or disturbs bonding.
        adapter.cancelDiscovery();
        if (le) {
            try {
                // Any failure here, including a null result, is logged and followed by the plain
                // createBond() below.
                Method m = BluetoothDevice.class.getMethod("createBond", int.class);
                return (Boolean) m.invoke(device, BluetoothDevice.TRANSPORT_LE);
            } catch (Exception e) {
                Lg.e("createBond(LE): " + e);
            }
        }
        return device.createBond();
    }
}
