/*
 * Fans each handled message out to every registered listener. The list and its lock are static, so
 * all instances share one set of listeners.
 */
package com.nortaro.coolring.bluetooth;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 把收到的消息分发给所有已注册的监听
 */

public class K6BlueHandler extends Handler {

    private static final ArrayList<ReceiveBlueDataListener > arrayList = new ArrayList<>();
    private  static final Object xxx = new Object();

    private Handler mHandler =new Handler();

    /**
     * Duplicates are not checked, so a listener added twice is called twice per message; remove
     * drops one occurrence per call.
     */
    public synchronized void addReceiveBlueDataListen(ReceiveBlueDataListener listen) {
        synchronized (xxx) {
            arrayList.add(listen);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        send(msg);
    }

    public synchronized void removeReceiveBlueDataListen(ReceiveBlueDataListener listen) {
        synchronized (xxx) {
            arrayList.remove(listen);
        }
    }

    public synchronized void send(Message msg) {

        synchronized (xxx) {
            // Iterates a copy, so listeners added or removed during callbacks do not disturb the
            // loop. The static lock stays held during callbacks, and because it is reentrant the
            // same thread can still add or remove.
            ArrayList<ReceiveBlueDataListener> snapshot = new ArrayList<>(arrayList);
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                ReceiveBlueDataListener listen = snapshot.get(i);
                if (listen!=null)
                    listen.OnDataReceived(msg);
            }
        }
    }


    public interface ReceiveBlueDataListener {
        void OnDataReceived(Message message);

    }

}
