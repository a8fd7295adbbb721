/*
 * Backs the home "more" screen. It measures the two log folders off the main thread and sends the
 * total to the view, and it formats byte counts for display. Logout and account removal go to a
 * UserInfoModel shared through the view's activity.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.FileUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.UserInfoModel;
import com.nortaro.coolring.mvp.view.viewInterface.IHomeMoreView;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.text.DecimalFormat;

public class HomeMorePresenter<T extends IHomeMoreView> extends BaseBlueTooth<T> {
    private UserInfoModel userInfoModel;

    public HomeMorePresenter(T view) {
        super(view);
        userInfoModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(UserInfoModel.class);
    }

    /**
     * 计算日志缓存大小
     */

    public void getCacheSize() {
        // Returns at once when the view is gone, so no background work starts.
        if (!isBaseView()) return;
        RXJavaUtils.backProcessor(viewRef.get().getSelfActivity(), new OnRxJavaBackProcessorListenter<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {

                // Both folders sit under the app's external files directory; their sizes are added
                // into one total.
                File appLogFile = new File(viewRef.get().getSelfContext().getExternalFilesDir(null), "log/appLog");
                File btLogFile = new File(viewRef.get().getSelfContext().getExternalFilesDir(null), "log/dLog");
                long appLogSize = FileUtil.getFolderSize(appLogFile);
                long btLogSize = FileUtil.getFolderSize(btLogFile);
                long cacheSize = appLogSize + btLogSize;
                // A single value is emitted; any failure reaches onError, which ignores it, so the
                // view keeps its old size.
                emitter.onNext(cacheSize);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                // The view is checked again because it may have gone while the sizes were counted.
                if (isBaseView()) {
                    viewRef.get().setCacheSizeView(aLong);
                }
            }
        });
    }

    public String formatFileSize(long fileSize) {
        // Zero gives an empty string rather than "0 B".
        if (fileSize == 0) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString;
        // Limits are 1024 and 1048576 with one decimal: 512 gives "512.0 B", 1536 gives 1536/1024
        // = "1.5 KB", 3145728 gives "3.0 MB".
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + " B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + " KB";
        } else {
            fileSizeString = df.format((double) fileSize / 1048576) + " MB";
        }
        return fileSizeString;
    }


    /**
     * 注销用户
     */
    public void uploadByLogout(OnLoadDataListener<UserInfo> listener) {
        userInfoModel.uploadLogout(listener);
    }

    public void removeAccount() {
        userInfoModel.removeAccount(viewRef.get().getSelfContext());
    }
}
