package com.nortaro.coolring.bluetooth;

import android.os.Handler;
import android.os.Message;

import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.services.BlueToothService;

public class BlueToothHandler extends Handler {

    private BlueToothService service;
    public BlueToothHandler(BlueToothService service){
        this.service=service;
    }

    @Override
    public void handleMessage(Message msg) {
        // 把收到的数据封装进新的msg中，交给service转发
        Message msg2 = Message.obtain();
        msg2.arg1 = msg.arg1;
        msg2.arg2 = msg.arg2;
        msg2.what = msg.what;
        msg2.setData(msg.getData());
        // When no service is set, the copied message is logged and dropped.
        if( service != null) {
            Logger.d("zwk_ble", "service  != null");
            service.sendMsgToMain(msg2);
        } else {
            Logger.d("zwk_ble", "service  == null");
        }
    }
}
