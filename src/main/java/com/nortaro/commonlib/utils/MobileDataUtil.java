/*
 * Returns the width and height in pixels from the given context's display metrics.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class MobileDataUtil {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
