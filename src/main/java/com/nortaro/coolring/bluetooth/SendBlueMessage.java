/*
 * Builds Android Messages that carry a command code in what and one payload in a Bundle under the
 * key "data", then delivers them to the device Messenger held by MyApplication. The createMessage
 * overloads differ in how the payload is stored: Serializable, Serializable plus arg1, or
 * Parcelable. createListMessage stores a Parcelable list, and the caller's argument type picks the
 * overload. sendMessage is the single exit point and starts the Bluetooth side when no Messenger
 * is available.
 */
package com.nortaro.coolring.bluetooth;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;

import com.nortaro.coolring.MyApplication;

import java.io.Serializable;
import java.util.ArrayList;

public class SendBlueMessage {

    public static Message createMessage(int type, Serializable aSerialize) {
        // Message.obtain takes a pooled instance; once sent, the message should not be reused by
        // the caller.
        Message message = Message.obtain();
        message.what = type;
        Bundle datas = new Bundle();
        datas.putSerializable("data", aSerialize);
        message.setData(datas);
        return message;
    }
    public static Message createMessage(int type, Serializable aSerialize,int arg1) {
        Message message = Message.obtain();
        message.what = type;
        Bundle datas = new Bundle();
        datas.putSerializable("data", aSerialize);
        message.setData(datas);
        message.arg1=arg1;
        return message;
    }


    public static Message createMessage(int type, Parcelable aParcelable) {

        Message message = Message.obtain();
        message.what = type;
        Bundle datas = new Bundle();
        datas.putParcelable("data", aParcelable);
        message.setData(datas);
        return message;
    }

    public static Message createListMessage(int type, ArrayList parcelArr) {

        Message message = Message.obtain();
        message.what = type;
        Bundle datas = new Bundle();
        // Elements must be Parcelable; the raw ArrayList type leaves that unchecked at compile
        // time.
        datas.putParcelableArrayList("data", parcelArr);
        message.setData(datas);
        return message;
    }


    public static void sendMessage(Message msg) {

        // When no Messenger is available, or send throws RemoteException, startBlueTooth is called
        // and this message is not resent, so callers must send it again later.
        if (MyApplication.getInstance().getDevMessenger() != null) {
            try {
                MyApplication.getInstance().getDevMessenger().send(msg);
            } catch (RemoteException e) {
                MyApplication.getInstance().startBlueTooth();
                e.printStackTrace();
            }
        } else {
            MyApplication.getInstance().startBlueTooth();
        }
    }
}
