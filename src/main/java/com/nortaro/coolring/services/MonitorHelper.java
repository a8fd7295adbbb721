/*
 * Reports whether the given service class is running by passing its fully qualified name and the
 * application instance to SystemUtils.isServiceRunning.
 */
package com.nortaro.coolring.services;

import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;

public class MonitorHelper {
    private Class serviceName;

    public MonitorHelper(Class serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isServiceLive() {
        return SystemUtils.isServiceRunning(serviceName.getName(), MyApplication.getInstance());
    }
}
