/*
 * Converts dp to pixels using the system display density. Adding 0.5 before truncating rounds
 * positive values: 12dp at 2.625 gives 31.5 + 0.5, so 32.
 */
package com.nortaro.commonlib.utils;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统屏幕密度）
 */
public class MeasureUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dip) {
        return dp2px(dip);
    }
}
