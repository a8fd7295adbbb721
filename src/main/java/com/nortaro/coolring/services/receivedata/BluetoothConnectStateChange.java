package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.pushmessage.MyNotificationUtil;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.phone.PhoneManager;

/**
 * Reacts to link-state changes. Any status other than 1 is handled as a disconnect.
 */
public class BluetoothConnectStateChange {
    private static final String TAG = "BluetoothConnectStateChange";
    /**
     * Only cleared here on disconnect. Setting it true is left to setIsConnected.
     */
    private static boolean isConnected = false;

    public static boolean isIsConnected() {
        return isConnected;
    }

    public static void setIsConnected(boolean isConnected) {
        BluetoothConnectStateChange.isConnected = isConnected;
    }

    /**
     * A null status throws on unboxing, and the catch below logs it. Always returns false.
     */
    public static boolean process(Integer blestatus, BlueToothService mService){
        try {
            Logger.e(TAG, "mK6AnalysiDevRcvDataManager blestatus = " + blestatus);
            if (blestatus == 1) {
                BluetoothHelper.getInstance().startPairSynData();
                MyNotificationUtil.isServiceRunning(mService);
            } else {                //断开
                isConnected = false;
                CEBlueSharedPreference.setA2dpMac("");
                if (PhoneManager.getInstance().getFindPhoneControl() != null) {
                    // Only an active search, state 1, is reset to 0. The same runnable is then
                    // reposted 500 ms later; a pending one is cancelled first, so the delayed post
                    // below is the only one queued (a later disconnect state keeps it).
                    if (PhoneManager.getInstance().getFindPhoneControl().getControlState() == 1) { //开启查找手机而且在找手机的过程中
                        BluetoothHelper.getInstance().getBlueHandler().removeCallbacks(PhoneManager.getInstance().getFindPhoneControl());
                        PhoneManager.getInstance().getFindPhoneControl().setControlState(0);
                        BluetoothHelper.getInstance().getBlueHandler().postDelayed(PhoneManager.getInstance().getFindPhoneControl(), 500); //关闭找手机功能
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
