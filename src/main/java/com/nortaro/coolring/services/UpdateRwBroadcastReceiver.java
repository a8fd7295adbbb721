/*
 * Receives broadcasts that carry a Bluetooth state in the integer extra bluestatus and dispatches
 * each known state to its own handler method.
 */
package com.nortaro.coolring.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateRwBroadcastReceiver extends BroadcastReceiver {
    private int blueStatus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 监听蓝牙开关
        this.blueStatus = intent.getIntExtra("bluestatus", 0);
        // A missing extra reads as 0 and, like any value outside 10 to 13, does nothing. The
        // values 10 to 13 equal BluetoothAdapter's STATE_OFF, STATE_TURNING_ON, STATE_ON and
        // STATE_TURNING_OFF.
        switch (this.blueStatus) {
            case 10:
                // 蓝牙状态 关
                bluetoothStateOFF();
                return;
            case 11:
                // 蓝牙状态 正在开
                bluetoothStateURNING_ON();
                return;
            case 12:
                // 蓝牙状态 开
                bluetoothStateON();
                return;
            case 13:
                // 蓝牙状态 正在关
                bluetoothStateTURNING_OFF();
            // Case 13 has no return and falls through here, which only returns.
            default:
                return;
        }
    }

    private void bluetoothStateTURNING_OFF() {
    }

    private void bluetoothStateURNING_ON() {
    }

    private void bluetoothStateON() {
    }

    private void bluetoothStateOFF() {
    }
}
