package com.nortaro.commonlib.refreshlayout.kernel.util;

import android.content.res.Resources;

/**
 * Unit helpers of the refresh layout, on the system display metrics (no Context needed).
 */
public class SmartUtil {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
