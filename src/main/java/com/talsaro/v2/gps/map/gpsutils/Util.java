package com.talsaro.v2.gps.map.gpsutils;

import android.content.res.Resources;

/**
 * 地图绘制用的尺寸换算
 */
public class Util {

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel using the system density: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
