// Stand-in for XUI's XUI entry class (library not served): keeps the application context the UI helpers read and the debug flag.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application sContext;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
