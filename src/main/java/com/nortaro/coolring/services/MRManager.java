/*
 * Singleton that checks whether a configured service is running and, if not, calls the listener
 * and asks RestoreHelper to do its work. init must run first; until then doWorkOnce returns
 * without doing anything.
 */
package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.uitl.Lg;

public class MRManager {
    public MRPROCESSListener processListener;
    private MonitorHelper mMonitorHelper;
    private RestoreHelper mRestoreHelper;
    private Class serviceName;
    private long interval;
    private static MRManager sMRManager;

    private MRManager() {
    }

    public static MRManager getInstance() {
        if (sMRManager == null) {
            sMRManager = new MRManager();

        }
        return sMRManager;
    }

    /**
     * Calling it again replaces the service class and both helpers.
     */
    public void init(Class service, long interval) {
        this.serviceName = service;
        this.interval = interval;
        mMonitorHelper = new MonitorHelper(this.serviceName);
        mRestoreHelper = new RestoreHelper(this.serviceName);
    }

    public void setMRPROCESSListener(MRPROCESSListener listener) {
        this.processListener = listener;
    }

    /**
     * Runs one check. The listener is optional, and on a dead service it is told before
     * RestoreHelper.doWork runs.
     */
    public void doWorkOnce() {
        if (this.serviceName == null || mMonitorHelper == null || mRestoreHelper == null) {
            return;
        }
        if (!mMonitorHelper.isServiceLive()) {
            Lg.e("监听蓝牙进程:蓝牙进程已经死亡");
            if (processListener != null) {
                processListener.onServiceDead();
            }
            mRestoreHelper.doWork();
        } else {
            Lg.e("监听蓝牙进程:蓝牙进程还存活");
            if (processListener != null) {
                processListener.onServiceLive();
            }
        }

    }


    public interface MRPROCESSListener {
        void onServiceDead();

        void onServiceLive();
    }

}
