/*
 * Holds the running application as a static instance set in onCreate. It also holds fields other
 * code fills for the Bluetooth service: its start Intent and the Messenger received after binding.
 */
package com.nortaro.commonlib;

import android.app.Application;
import android.content.Intent;
import android.os.Messenger;

/**
 * 公共Application基类：保存全局实例、系统语言，以及蓝牙服务的启动Intent和通信Messenger。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 系统语言，子类在onCreate及系统语言变化时写入
     */
    public static String systemLanguage;

    /**
     * 蓝牙服务的Intent，子类在init时赋值
     */
    public Intent serviceIntent;

    /**
     * 绑定蓝牙服务后得到的Messenger，用于向服务发送消息
     */
    public Messenger serviceMessenger;

    /**
     * 蓝牙服务的Messenger，服务未绑定时为null
     */
    public Messenger getDevMessenger() {
        return serviceMessenger;
    }

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so getInstance returns null until this method has run.
        instance = this;
    }
}
