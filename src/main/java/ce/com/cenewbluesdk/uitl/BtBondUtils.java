/*
 * Drives pairing from code: it confirms or rejects a pairing, or cancels a pairing in progress or
 * removes a bond through methods looked up by name. Permission and reflection failures are logged
 * and reported as false.
 */
package ce.com.cenewbluesdk.uitl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 配对辅助：确认配对、取消配对过程、解除绑定。
 */
public class BtBondUtils {

    @SuppressLint("MissingPermission")
    public static boolean setPairingConfirmation(BluetoothDevice device, boolean confirm) {
        try {
            return device.setPairingConfirmation(confirm);
        } catch (SecurityException e) {
            Lg.e("setPairingConfirmation: " + e.getMessage());
            return false;
        }
    }

    public static boolean cancelBondProcess(BluetoothDevice device) {
        return invoke(device, "cancelBondProcess");
    }

    public static boolean removeBond(BluetoothDevice device) {
        return invoke(device, "removeBond");
    }

    /**
     * Looks up a public no-argument method by name. Any result other than Boolean true counts as
     * failure, and any exception, such as a missing method or a null device, gives false.
     */
    private static boolean invoke(BluetoothDevice device, String name) {
        try {
            Method m = BluetoothDevice.class.getMethod(name);
            Object r = m.invoke(device);
            return r instanceof Boolean && (Boolean) r;
        } catch (Exception e) {
            Lg.e(name + ": " + e);
            return false;
        }
    }
}
