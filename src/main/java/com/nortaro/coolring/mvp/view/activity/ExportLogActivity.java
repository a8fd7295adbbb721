/*
 * Lists the app's log files, and on request its database files, and lets the user copy the checked
 * ones into a Downloads subfolder or send one to another app. loadLogFiles gathers files on a
 * background thread and refills fileList on the main thread. The same list instance backs the
 * adapter and is read by exportLogDirToDownloads, so a reload changes what an export will copy. An
 * export copies each checked file through MediaStore on a background thread, then swaps the file
 * list for a result view; the export button's label records which view is showing. Seven title
 * taps within two seconds add the three database files to the list and show the export button.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.bean.LogFileItem;
import com.nortaro.coolring.databinding.ActivityExportLogBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.LogFileAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *导出日志界面
 */
public class ExportLogActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements IDefaultView {
    private ActivityExportLogBinding binding;
    private LogFileAdapter adapter;
    private final List<LogFileItem> fileList = new ArrayList<>();//文件列表

    @NonNull
    @Override
    public final DefaultPresenter<IDefaultView> createPresenter() {
        return new DefaultPresenter<>(this);
    }

    @NonNull
    @Override
    public final View createContentView() {
        // getTitleView and initView dereference binding, so both rely on this having run first.
        binding = ActivityExportLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @NonNull
    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return null;
    }

    @Override
    public Context getSelfContext() {
        return null;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("导出日志");
        // The adapter is given fileList itself, and later loads change that list in place, so the
        // adapter shows each reload without being rebuilt.
        adapter = new LogFileAdapter(fileList);
        adapter.setSelectMode(LogFileAdapter.MODE_SINGLE);

        binding.rvFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFiles.setAdapter(adapter);

        // The first load never includes database files, because isAddDbFile starts false.
        loadLogFiles();//加载日志文件

        binding.btnExport.setOnClickListener(this::onExportClick);
        binding.titleLayout.tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleTapped();
            }
        });
        binding.btnShare.setOnClickListener(this::onShareClick);
    }


    /**
     * 导出按钮点击
     */
    private void onExportClick(View view) {
        // The button label doubles as state. After an export it reads 继续导出, and a click then
        // reloads the list, shows it in place of the result view and restores the original label
        // instead of exporting.
        if (binding.btnExport.getText().equals("继续导出")){
            loadLogFiles();//重新加载日志
            binding.rvFiles.setVisibility(View.VISIBLE);
            binding.svResult.setVisibility(View.GONE);
            binding.btnExport.setText("开始导出日志到 Download");
            return;
        }

        List<File> selectedFiles = adapter.getSelectedFiles();
        // At least one selected file is needed to start. The copy itself then walks fileList and
        // uses each item's checked flag, not this list.
        if (selectedFiles.isEmpty()) {
            Toast.makeText(context, "没有可导出的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        FitLoader.showLoading(context);
        // The button stays disabled until onNext, so this button can't start a second export while
        // one is running.
        binding.btnExport.setEnabled(false);

        // The files are copied in the background; the result is shown on the main thread.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                emitter.onNext(exportLogDirToDownloads());//执行导出 true 成功  false 失败
            }

            @Override
            public void onNext(Boolean exported) {
                // On success the file list is replaced by the result view, which holds the
                // per-file lines appended during the copy. In either case the label switches to
                // 继续导出, so the next click resets the screen.
                if (exported) {
                    binding.rvFiles.setVisibility(View.GONE);
                    binding.svResult.setVisibility(View.VISIBLE);
                    Toast.makeText(ExportLogActivity.this, "日志导出完成", Toast.LENGTH_SHORT).show();
                } else {
                    binding.tvResult.setText("导出失败，请确认日志文件是否存在");
                    Toast.makeText(ExportLogActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                }
                binding.btnExport.setText("继续导出");
                FitLoader.stopLoading(context);
                binding.btnExport.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 分享按钮点击
     */
    private void onShareClick(View view) {
        shareFiles();
    }
    /**
     * Holds the times of the last seven title taps, oldest at index 0. It starts as zeros and is
     * replaced with a fresh array after each unlock.
     */
    public long[] tapTimes = new long[7];// 存放点击时间戳
    public final int tapCount = 7;// 需要点击的次数
    public final long tapWindowMillis = 2000;// 2 秒窗口
    /**
     * Set by the title-tap unlock and never cleared here. While it is true, every load adds the
     * database file and its -wal and -shm companions, and the sort in addFilesFrom orders them
     * with the log files.
     */
    private boolean isAddDbFile ;
    /**
     * 加载日志文件列表
     */
    private void loadLogFiles() {
        FitLoader.showLoading(context);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<LogFileItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<LogFileItem>> emitter) {
                try{
                    // The files are gathered into a new list here. The list that backs the
                    // adapter is replaced in onNext, on the main thread, and the adapter notified.
                    List<LogFileItem> items = new ArrayList<>();
                    if (isAddDbFile){
                        // The three entries are added whether or not the files exist;
                        // exportLogDirToDownloads later skips any that are missing.
                        File userDbFile = new File(context.getFilesDir(), "database/coolring.db");
                        File userWALbFile =  new File(context.getFilesDir(), "database/coolring.db-wal");
                        File userSHMDbFile = new File(context.getFilesDir(), "database/coolring.db-shm");
                        items.add(new LogFileItem(userDbFile));
                        items.add(new LogFileItem(userWALbFile));
                        items.add(new LogFileItem(userSHMDbFile));
                    }
                    File dLogDir = new File(getExternalFilesDir(null), "log/dLog");
                    File appLogDir = new File(getExternalFilesDir(null), "log/appLog");

                    // Each call re-sorts the whole list, so after the second call the database
                    // files and both log folders form one newest-first order.
                    addFilesFrom(dLogDir, items);
                    addFilesFrom(appLogDir, items);
                    emitter.onNext(items);
                }catch (Exception e){
                    // When gathering throws, nothing is emitted, so onNext does not run and
                    // fileList keeps its previous contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(List<LogFileItem> items) {
                // Replacing the contents in place keeps the adapter bound to the same list object
                // it was built with.
                fileList.clear();
                fileList.addAll(items);
                adapter.notifyDataSetChanged();
                FitLoader.stopLoading(activity);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Copies each checked, existing, regular file in fileList and returns false if any single copy
     * failed; with nothing eligible it returns true. It runs on the background thread, so result
     * lines are appended through runOnUiThread.
     */
    public boolean exportLogDirToDownloads() {
        boolean isSuccess = true;
        for (LogFileItem logFileItem : fileList) {
            File f = logFileItem.file;
            if (logFileItem.checked && f.exists() && !f.isDirectory()) {
                boolean exportRes = exportSingleFileToDownloads(f);
                runOnUiThread(() -> binding.tvResult.append("导出成功："+f.getName()+"\n"));
                if (!exportRes) isSuccess = false;
            }
        }
        return isSuccess;
    }
    /**
     * 遍历目录的所有文件
     */
    private void addFilesFrom(File dir, List<LogFileItem> items) {
        // A null path, a missing path or a plain file adds nothing. listFiles can still return
        // null on an I/O error, hence the second check.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f != null && f.exists() && f.isFile()) {
                items.add(new LogFileItem(f));
            }
        }
        items.sort(ExportLogActivity::compareByLastModified);
    }

    private static int compareByLastModified(LogFileItem a, LogFileItem b) {
        // The arguments are swapped so that newer files sort first. With a modified at 1000 and b
        // at 2000, Long.compare(2000, 1000) is 1, which places b before a.
        return Long.compare(b.file.lastModified(), a.file.lastModified());
    }

    /**
     * 导出
     */
    private boolean exportSingleFileToDownloads(File sourceFile) {
        ContentResolver resolver = getContentResolver();

        // 构造 /storage/emulated/0/Download/Luckring/logs 路径用于检测冲突
        File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Luckring/logs");
        // A file with the same name already at the public Download path is deleted first, so an
        // earlier export of that file is removed before the new entry is created.
        File targetFile = new File(targetDir, File.separator + sourceFile.getName());
        if (targetFile.isFile() && targetFile.exists()){
            targetFile.delete();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Luckring/logs");
        // IS_PENDING 1 keeps the new entry hidden from other apps while the bytes are written. It
        // is set back to 0 only after the copy completes.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        Uri uri = null;
        try {
            // MediaStore.Downloads and RELATIVE_PATH exist from Android 10 (Q). Below that, uri
            // stays null and the method returns false without copying.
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
                // Copies in 8 KB chunks. read returns -1 at end of file, and only len bytes of
                // each chunk are written because the last read may fill the buffer only partly.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);// 写入输出流
                }
                out.flush();// 刷新输出流
            }

            // 导出成功，更新 IS_PENDING
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            // If the entry was created but writing failed, it is deleted so that no half-written
            // pending file is left in Downloads.
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null); // 导出失败，删除刚才创建的条目
                } catch (Exception ignored) {}
            }
            return false;
        }
    }

    /**
     * 打开存储根目录
     */
    private void openDownloadFolder() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Targets the primary storage root through the external storage documents provider. If
            // no app handles the intent, startActivity throws and the user is shown a path to open
            // by hand instead.
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/root/primary");
            intent.setDataAndType(uri, "resource/folder");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "请手动打开 文件管理 > Download > NxWear > logs", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 短时间内连续点击标题后，加入数据库文件并显示导出按钮
     */
    private void onTitleTapped() {
        // 左移，丢掉最早的记录
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        // 最新的点击时间放到最后
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();

        // 最早一次点击是否在时间窗口内
        boolean isCountSatisfied = tapTimes[tapTimes.length - tapCount] >= (SystemClock.uptimeMillis() - tapWindowMillis);
        // With tapCount equal to the array length, the index checked is 0, the oldest of the last
        // seven taps. For example, taps at 10000, 10300 … 11800 ms give 10000 ≥ 11800 − 2000 =
        // 9800, so the unlock fires; had the first tap been at 9700, it would not.
        if (isCountSatisfied) {
            // 清空记录，防止连触多次
            tapTimes = new long [tapCount];
            isAddDbFile = true;
            loadLogFiles();
            binding.btnExport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分享/发送文件
     */
    public void shareFiles() {
        // Sharing first brings the file list back in place of any export result.
        binding.rvFiles.setVisibility(View.VISIBLE);
        binding.svResult.setVisibility(View.GONE);
    List<File> selectedFiles = adapter.getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            Toast.makeText(context, "没有可分享的文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // 只分享第一个选中的文件
        Uri fileUri = FileProvider.getUriForFile(context, getPackageName() + ".ydFileProvider", selectedFiles.get(0));

        // The URI comes from the FileProvider authority built from the package name plus
        // .ydFileProvider. It is sent both as EXTRA_STREAM and as ClipData, and the read-grant
        // flag covers the URI in the ClipData so the receiving app can open it.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setClipData(ClipData.newUri(context.getContentResolver(), selectedFiles.get(0).getName(), fileUri));

        startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }
}
