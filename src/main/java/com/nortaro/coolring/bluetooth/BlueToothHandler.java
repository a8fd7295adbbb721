/*
 * Forwards each handled message to the service by copying what, arg1, arg2 and the data bundle
 * into a new pooled Message. obj and replyTo are not carried over, and when there is no service
 * the message is only logged and dropped.
 */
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
        Message copy = Message.obtain();
        copy.arg1 = msg.arg1;
        copy.arg2 = msg.arg2;
        copy.what = msg.what;
        copy.setData(msg.getData());
        if( service != null) {
            Logger.d("zwk_ble", "service  != null");
            service.sendMsgToMain(copy);
        } else {
            Logger.d("zwk_ble", "service  == null");
        }
    }
}
