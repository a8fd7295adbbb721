// Stand-in for the forked uCrop module's util.DensityUtil (absent from the served uCrop 2.2.0):
// converts dp to pixels with the context's display density.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
