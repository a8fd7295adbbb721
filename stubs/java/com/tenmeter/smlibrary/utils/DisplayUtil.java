// Stand-in for the motion-game SDK's DisplayUtil (SDK not served): dp to pixels and the screen width.
package com.tenmeter.smlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    private static DisplayMetrics metrics() {
        Context context = SMGameClient.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
