package com.nortaro.commonlib.listeners;

import java.io.File;

/**
 * DownloadFileUtil 的下载回调，在执行下载的线程中调用
 */
public abstract class OnDownLoadListener {

    public abstract void onSuccess(File file);

    /**
     * @param total         文件总长度（未知时为 -1）
     * @param current       已下载长度
     * @param isDownloading true 表示仍在下载
     */
    public abstract void onLoading(long total, long current, boolean isDownloading);

    /**
     * @param isFailure true 表示请求失败（网络或服务端），false 表示写文件出错
     */
    public abstract void onError(Throwable e, boolean isFailure);
}
