/*
 * Turns the system's Bluetooth adapter state broadcasts into an in-process broadcast with action
 * BLUESTATUS, carrying the new state under the extra "bluestatus"; other intent actions are
 * ignored.
 */
package com.nortaro.coolring.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.coolring.MyApplication;

public class BlueToothValueReceiver extends BroadcastReceiver {

    public final static String BLUESTATUS = "COM.ACTION.BLUESTATUS";
    /**
     * Fallback for a missing EXTRA_STATE. It matches no adapter state, so it lands in the default
     * branch.
     */
    public static int DEFAULT_VALUE_BULUETOOTH = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {

            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_VALUE_BULUETOOTH);//蓝牙当前状态
            Intent statusIntent = new Intent(BLUESTATUS);
            switch (blueState) {
                case BluetoothAdapter.STATE_OFF://蓝牙已关闭
                    Lg.d("蓝牙已关闭");
                    statusIntent.putExtra("bluestatus", BluetoothAdapter.STATE_OFF);
                    break;
                case BluetoothAdapter.STATE_ON://蓝牙已打开
                    Lg.d("蓝牙已打开");
                    statusIntent.putExtra("bluestatus", BluetoothAdapter.STATE_ON);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON://正在打开蓝牙
                    Lg.d("正在打开蓝牙");
                    statusIntent.putExtra("bluestatus", BluetoothAdapter.STATE_TURNING_ON);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF://正在关闭蓝牙
                    Lg.d("正在关闭蓝牙");
                    statusIntent.putExtra("bluestatus", BluetoothAdapter.STATE_TURNING_OFF);
                    break;
                // Unknown states, including the fallback, still send the BLUESTATUS broadcast but
                // without the extra, so receivers must handle the extra being absent.
                default:
                    Lg.d("未知状态");
                    break;
            }
            // LocalBroadcastManager delivers only to receivers registered through it in this
            // process, not to system-wide receivers.
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(statusIntent);
        }
    }


}
