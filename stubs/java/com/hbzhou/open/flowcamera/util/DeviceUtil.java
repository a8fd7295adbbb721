// Stand-in for FlowCamera's DeviceUtil (library not served): the phone's model name.
package com.hbzhou.open.flowcamera.util;

import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
