/*
 * Copies a Room database file and its -wal and -shm companions from app storage into a subfolder
 * of the shared Downloads collection through MediaStore. The public method checkpoints and closes
 * the database first, then hands each file to the private copier. The copier inserts a pending
 * Downloads row, streams the bytes into it and clears the pending flag. Only the main file's
 * outcome decides the return value.
 */
package com.nortaro.coolring.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description: room数据库导出
 */
public class RoomDbExportUtil {
    /**
     * 将 Room 数据库导出到下载文件夹
     * @param context
     * @param db       Room 数据库实例
     * @param dbName   数据库名称
     * @return 是否导出成功
     */
    public static boolean exportRoomDbToDownload(Context context, RoomDatabase db, String dbName) {
        // A FULL WAL checkpoint first writes the log's committed pages back into the main file, so
        // the copied main file holds that data even without its -wal file.
        try {
            // 1. 确保数据库已关闭，并强制写入所有数据到磁盘
            db.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
            // Closes the caller's database, so that instance cannot be used for queries after this
            // export.
            db.close();

            // 2. 导出数据库文件
            File dbFile = new File(context.getFilesDir(), "database/" + dbName);
            // The file is looked up under getFilesDir()/database/dbName; if it is not there, the
            // result is false.
            boolean dbExported = exportFileToDownload(context, dbFile, "LuckRing/db");

            // 3. 导出 WAL 和 SHM 文件
            File walFile = new File(context.getFilesDir(), "database/" + dbName + "-wal");
            File shmFile = new File(context.getFilesDir(), "database/" + dbName + "-shm");

            // Results of the WAL and SHM copies are ignored, and either file may be absent after
            // the checkpoint and close.
            if (walFile.exists()) {
                exportFileToDownload(context, walFile, "LuckRing/db");
            }

            if (shmFile.exists()) {
                exportFileToDownload(context, shmFile, "LuckRing/db");
            }

            return dbExported;

        } catch (Exception e) {
            // Any exception from the checkpoint, the close or a copy ends here, and the method
            // reports false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 导出单个文件到下载文件夹
     */
    private static boolean exportFileToDownload(Context context, File sourceFile, String subFolder) {
        Uri uri = null;
        try {
            // Null or missing sources return false before any MediaStore row is created.
            if (sourceFile == null || !sourceFile.exists()) {
                return false;
            }
            // 生成新的存储路径
            File myFile=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"/Luckring/db"+File.separator+sourceFile.getName());
            // An older copy at Download/Luckring/db with the same name is removed through the file
            // API before the new row is inserted.
            if (myFile.isFile()&&myFile.exists()){
                myFile.delete();
            }
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + subFolder);

            // IS_PENDING hides the row while bytes are written. The insert only happens on Android
            // Q and later, so on older versions uri stays null and the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            }

            if (uri == null) {
                return false;
            }

            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = resolver.openOutputStream(uri)) {

                if (out == null) {
                    return false;
                }

                // Copies in 8 KB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                out.flush();
            }

            // Clearing IS_PENDING publishes the finished file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // If anything fails after the insert, the partly written row is deleted so no
            // incomplete download is left.
            if (uri != null) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

}
