/*
 * Turns pairing requests and bond state changes into one subclass callback. Its int is a pairing
 * variant or a bond state, depending on which broadcast arrived. Register it through the base
 * class register so the filter below is used.
 */
package ce.com.cenewbluesdk.uitl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 配对过程监听。配对请求时 state 为配对方式（BluetoothDevice.PAIRING_VARIANT_*，
 * 2 为数字比较确认，3 为同意确认）；绑定状态变化时 state 为 BOND_NONE/BOND_BONDING/BOND_BONDED（10~12）。
 */
public abstract class BtBondReceiver extends BaseBroadcastReceiver {

    public abstract void onBondStateChanged(BluetoothDevice device, int state);

    @Override
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Priority affects only ordered broadcasts. Here it places this receiver just below the
        // highest system priority.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Broadcasts without a device extra are dropped, so the callback always gets a non-null
        // device.
        if (device == null) return;
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            // A missing variant extra is reported as -1.
            onBondStateChanged(device, intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1));
        } else {
            // Every action other than a pairing request lands here. A missing state extra is
            // reported as BOND_NONE.
            onBondStateChanged(device, intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        }
    }
}
