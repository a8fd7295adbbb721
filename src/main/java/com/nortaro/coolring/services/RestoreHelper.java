/*
 * Holds a service class and, when doWork is called, asks the application singleton to start
 * Bluetooth and logs the restart.
 */
package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.coolring.MyApplication;

/**
 * 类描述：处理重启服务
 */
public class RestoreHelper {
    //////////////////////////////////成员////////////////////////////////////
    private Class serviceName;

    public RestoreHelper(Class serviceName) {

        this.serviceName = serviceName;

    }

    /**
     * Returns true once startBlueTooth has returned.
     */
    public boolean doWork() {
        MyApplication.getInstance().startBlueTooth();
        Lg.e("监听蓝牙进程:蓝牙进程开始重启!!!");

        return true;
    }
}
