/*
 * Logs to logcat and, in the file variants, appends a timestamped line to a per-day file under the
 * external files directory, or under internal storage as a fallback. File writes queue on one
 * background thread, so lines keep their call order and callers never wait on disk. Writing needs
 * BleFactory.context; until it is set, file variants still log to logcat but write nothing.
 */
package ce.com.cenewbluesdk.uitl;

import android.content.Context;
import android.util.Log;

import ce.com.cenewbluesdk.proxy.BleFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 日志。e_file 写入 外部文件目录/log/appLog/yyyyMMdd_文件名，e_file_log 写入 log/dLog/，
 * 导出日志页面从这两个目录读取。文件写入在单独线程按顺序进行。
 */
public class Lg {
    private static final String TAG = "CE_SDK";
    public static final String APP_LOG_DIR = "log/appLog";
    public static final String D_LOG_DIR = "log/dLog";
    public static final String DEFAULT_FILE = "App.log";
    /**
     * A single thread keeps file lines in submission order. It is never shut down.
     */
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static void d(String msg) {
        // String.valueOf makes a null message print as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * @param save true 时同时写入当天的 App.log
     */
    public static void e(String tag, String msg, boolean save) {
        Log.e(tag, String.valueOf(msg));
        if (save) {
            write(APP_LOG_DIR, DEFAULT_FILE, tag, msg, true);
        }
    }

    public static void e_file(String tag, String msg, String fileName, boolean append) {
        Log.e(tag, String.valueOf(msg));
        write(APP_LOG_DIR, fileName, tag, msg, append);
    }

    /** 同 e_file；context 用于确定日志目录（SDK 上下文未设置时） */
    public static void e_file(Context context, String tag, String msg, String fileName, boolean append) {
        // Sets the shared context only when none exists, and stores the application context rather
        // than the caller's.
        if (BleFactory.context == null && context != null) {
            BleFactory.context = context.getApplicationContext();
        }
        e_file(tag, msg, fileName, append);
    }

    public static void e_file_log(String tag, String msg, String fileName, boolean append) {
        Log.e(tag, String.valueOf(msg));
        write(D_LOG_DIR, fileName, tag, msg, append);
    }

    public static String getClassName(Object obj) {
        return obj == null ? "null" : obj.getClass().getSimpleName();
    }

    private static void write(final String dir, final String fileName, final String tag, final String msg, final boolean append) {
        // Read once on the caller's thread. If it or fileName is null, the line is dropped
        // silently.
        final Context context = BleFactory.context;
        if (context == null || fileName == null) return;
        // Captured before queuing, so both the line's time and the day in the file name reflect
        // the call, not when the writer thread runs.
        final long now = System.currentTimeMillis();
        writer.execute(new Runnable() {
            @Override
            public void run() {
                File folder = context.getExternalFilesDir(dir);
                // getExternalFilesDir returns null when external storage is unavailable. The same
                // relative dir under internal files is then used.
                if (folder == null) folder = new File(context.getFilesDir(), dir);
                if (!folder.exists() && !folder.mkdirs()) return;
                // Formatters are created on every write and use the default time zone, so a new
                // file starts at each local midnight.
                String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(now));
                File file = new File(folder, day + "_" + fileName);
                // With append false, that day's file is truncated before the line is written. On
                // an IOException the failure goes to logcat and the line is lost.
                try (FileWriter fw = new FileWriter(file, append)) {
                    fw.write(time + " " + tag + " " + msg + "\n");
                } catch (IOException e) {
                    Log.e(TAG, "write log failed: " + e.getMessage());
                }
            }
        });
    }
}
