/*
 * Copies an existing log file into the shared Downloads collection under DemoApp/logs through
 * MediaStore and returns whether the copy completed. The entry is created as pending, filled from
 * the file in 8 KB chunks, then marked as not pending so other apps can see it. Any exception
 * deletes the inserted entry and returns false.
 */
package com.nortaro.coolring.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 日志导出工具类
 * 使用 Scoped Storage 导出日志到 Downloads 目录，无需存储权限
 */
public class LogExport {

    /**
     * 导出日志文件到 Downloads/DemoApp/logs/
     *
     * @param context 上下文
     * @param logFile 日志文件
     * @return true if successful, false otherwise
     */
    public static boolean exportLogToDownloads(Context context, File logFile) {
        // A null or missing file returns false before any MediaStore entry is made.
        if (logFile == null || !logFile.exists()) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, logFile.getName());
        values.put(MediaStore.Downloads.MIME_TYPE, "text/plain");
        values.put(MediaStore.Downloads.RELATIVE_PATH,
                  Environment.DIRECTORY_DOWNLOADS + "/DemoApp/logs");
        // IS_PENDING set to 1 keeps the new entry hidden from other apps until the copy finishes.
        values.put(MediaStore.Downloads.IS_PENDING, 1);

        Uri uri = null;

        try {
            ContentResolver resolver = context.getContentResolver();

            // Android 10 (Q) 及以上使用 MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Below Android 10 no entry is inserted, uri stays null and the method returns
                // false.
                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            }

            if (uri == null) {
                return false;
            }

            // 复制文件内容
            try (InputStream in = new FileInputStream(logFile);
                 OutputStream out = resolver.openOutputStream(uri)) {
                // openOutputStream may return null; try-with-resources still closes the input
                // stream on this early return.
                if (out == null) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                out.flush();
            }

            // 标记文件可见
            values.clear();
            // Clearing the values first means the update sends only IS_PENDING, not the name, type
            // and path again.
            values.put(MediaStore.Downloads.IS_PENDING, 0);
            resolver.update(uri, values, null, null);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // 失败时清理待删除的条目
            if (uri != null) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                } catch (Exception ignored) {}
            }
            return false;
        }
    }
}
