/*
 * Thin wrappers over android.util.Log at info, debug, error and warning levels. Each message goes
 * through String.valueOf, so null prints as "null". Nothing is written to files.
 */
package ce.com.cenewbluesdk.uitl;

import android.util.Log;

/**
 * 控制台日志，带默认标签。
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void i(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
}
