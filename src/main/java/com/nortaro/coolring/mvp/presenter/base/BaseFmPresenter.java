/*
 * Base presenter for fragment screens. It holds its view through one weak reference stored under
 * three field names, and offers navigation, permission requests and several server calls. The
 * calls run on the RxJava io scheduler and report on the Android main thread. Log upload is a
 * two-step chain: selectGetDataKey stores the server's on/off answer in Constants.UPLOAD_LOG, then
 * pushDataFileNew sends matching device log files as one multipart request and, on success,
 * deletes older ones. Constants.UPLOAD_SYNC_LOG is global state marking an upload in flight; it is
 * set before the request and cleared by each of its callbacks.
 */
package com.nortaro.coolring.mvp.presenter.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Lg;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.Constants;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.DevListImgListBean;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseFmPresenter<T extends IBaseFragmentView> {

    /**
     * Weak, so the presenter alone does not keep the view from being collected.
     */
    public WeakReference<T> viewRef;
    // Same reference as viewRef, under the names some presenters use.
    public WeakReference<T> mView;
    public WeakReference<T> ViewRef;

    public String[] permissions;


    /**
     * attachView runs the onViewAttached hook from inside this constructor, so an override runs
     * before subclass field initializers.
     */
    public BaseFmPresenter(T view) {
        attachView(view);
    }

    /**
     * Starts the given activity from the view's host activity, or does nothing when the view
     * reports no activity.
     */
    public final void readyGo(Class<?> clz) {
        if (viewRef.get().getSelfActivity() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        viewRef.get().getSelfActivity().startActivity(intent);
    }

    /**
     * The result comes back to the host activity under requestCode.
     */
    public final void readyGoForResult(Class<?> clz, int requestCode) {
        if (viewRef.get().getSelfActivity() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        viewRef.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    public final void readyGo(Class<?> clz, Bundle bundle) {
        if (viewRef.get().getSelfActivity() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        viewRef.get().getSelfActivity().startActivity(intent);
    }

    public final void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        if (viewRef.get().getSelfActivity() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        viewRef.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 链接
     *
     * @param view
     */
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        // All three fields point to one WeakReference object, so code using any of the names sees
        // the same view.
        mView = ViewRef = viewRef;
        // The hook runs on every attachView call, not only at construction.
        onViewAttached();
    }

    public void onViewAttached() {

    }

    /**
     * 断开链接
     */
    public void detachView() {
        // clear() empties the shared reference object, and then every alias is set to null, so
        // later calls see no view.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        mView = ViewRef = null;
    }


    /**
     * Stores the image list application-wide only when the response state is 0; failures and code
     * errors leave the previous list in place.
     */
    public void getWatchListImg(int no) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getWatchListImg(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<DevListImgListBean>(null, false) {
                    @Override
                    public final void onSuccess(DevListImgListBean baseEntity) {
                        if (baseEntity.getState() == 0) {
                            MyApplication.getInstance().devImgList = baseEntity;
                        }
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    public final void onCodeError(BaseEntity baseEntity) {

                    }
                });
    }

    /**
     * Uploads this device's log files, then deletes those last modified on an earlier day once the
     * upload succeeds; it needs a stored device address and an attached view.
     */
    public void pushDataFileNew() {
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) return;
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        // Continues only when the server enabled logging (UPLOAD_LOG) and no earlier upload is
        // still in flight (UPLOAD_SYNC_LOG).
        if (!Constants.UPLOAD_LOG || Constants.UPLOAD_SYNC_LOG) {
            return;
        }
        // The customer id goes in as a plain-text part next to the files.
        RequestBody cutomerId = RequestBody.create(MediaType.parse("text/plain"),
                CEBlueSharedPreference.getCustomerId());
        Map<String, RequestBody> options = new HashMap<>();
        options.put("cutomerId", cutomerId);
        // Logs are read from log/dLog under the host activity's app-specific external files
        // directory.
        File file = new File(viewRef.get().getSelfActivity().getExternalFilesDir("log/dLog").getAbsolutePath());
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // A null listing ends the method before the in-flight flag is set.
            if (files == null) return;
            for (File txtfile : files) {
                // Files of 5 * 1024 * 1024 = 5,242,880 bytes or more are left out.
                if (txtfile.isFile() && txtfile.exists() && txtfile.length() < 5 * 1024 * 1024) {
                    // A name matches when it contains the stored device address without colons, so
                    // AA:BB:CC:DD:EE:FF matches AABBCCDDEEFF, or the fixed FFFFFFFFFFFF text.
                    if(!TextUtils.isEmpty(txtfile.getName()) && (txtfile.getName().contains(CEBlueSharedPreference.getDevAddress().replace(":", ""))
                            || txtfile.getName().contains("FFFFFFFFFFFF"))) {
                        RequestBody logFile = RequestBody.create(MediaType.parse("multipart/form-data"), txtfile);
                        // The key closes the part name with a quote and adds a filename attribute,
                        // so each part's header names its file; keys differ per file name, so no
                        // file replaces another.
                        options.put("logFile\";filename=\"" + txtfile.getName(), logFile);
                    }
                }
            }
            Lg.e_file_log("C_LOG", "上传了设备日志", "clog.log", true);
            // Set before the request, so further calls here and to selectGetDataKey return early
            // until a callback clears it.
            Constants.UPLOAD_SYNC_LOG = true;
            RetrofitFactory.getInstence().API(HttpInterface.class)
                    .pushDataFileNew(options)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GeneralObserver(null, false) {
                        @Override
                        public final void onSuccess(Object baseEntity) {
                            // Cleared first, so the early return on a null listing below still
                            // leaves the flag off.
                            Constants.UPLOAD_SYNC_LOG = false;
                            // After a successful upload, delete this device's log files that were not modified today
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat tempLogFileForma = new SimpleDateFormat("yyyyMMdd");
                            // Dates are compared as yyyyMMdd strings, so a file counts as current
                            // only if it was last modified on today's calendar day in the default
                            // time zone.
                            String timeStr = tempLogFileForma.format(new Date());
                            if (file.exists() && file.isDirectory()) {
                                File[] files = file.listFiles();
                                if (files == null) return;
                                for (File txtfile : files) {
                                    // This is the same name test as for upload but without the
                                    // size limit, so an oversized file from an earlier day is
                                    // deleted too.
                                    if (txtfile.isFile() && txtfile.exists() && !TextUtils.isEmpty(txtfile.getName())
                                            && (txtfile.getName().contains(CEBlueSharedPreference.getDevAddress().replace(":", ""))
                                            || txtfile.getName().contains("FFFFFFFFFFFF"))) {
                                        String modTime = tempLogFileForma.format(new Date(txtfile.lastModified()));
                                        if (!timeStr.equals(modTime)) {
                                            // The result of delete() is ignored; a file that stays
                                            // is checked again after the next successful upload.
                                            txtfile.delete();
                                        }
                                    }
                                }
                                Constants.UPLOAD_SYNC_LOG = false;
                            }
                        }

                        @Override
                        public final void onFailure(Throwable e, boolean isNetWorkError) {
                            // Failure ends the in-flight state so a later call can retry; nothing
                            // is deleted.
                            Constants.UPLOAD_SYNC_LOG = false;
                        }

                        @Override
                        public final void onCodeError(BaseEntity baseEntity) {
                            Constants.UPLOAD_SYNC_LOG = false;
                        }
                    });
        }
    }

    /**
     * Looks up configuration for the MAC and stored customer id through a factory built for a
     * separate base address; only success and failure reach the optional listener.
     */
    public void selectCutomerld(String mac, OnLoadDataListener listener) {
        RetrofitFactory.getInstence("https://ring-api.example:9000/app/").API(HttpInterface.class).selectCutomerld(mac, CEBlueSharedPreference.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserConfigBean>(null, false) {
                    @Override
                    public final void onSuccess(UserConfigBean baseEntity) {
                        if (listener != null)
                            listener.onSuccess(baseEntity);
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {
                        if (listener != null)
                            listener.onFailure();
                    }
                });
    }

    /**
     * Skipped without a device address or while an upload is in flight.
     */
    public void selectGetDataKey() {
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) return;

        if (Constants.UPLOAD_SYNC_LOG) {
            return;
        }
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .selectGetDataKey(CEBlueSharedPreference.getCustomerId(),
                        CEBlueSharedPreference.getDevAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<Integer>(null, false) {

                    @Override
                    public final void onSuccess(Integer state) {
                        // A state of 1 enables upload and pushDataFileNew then sends the logs; any
                        // other value, such as 0, disables it, and that call returns at its
                        // UPLOAD_LOG check.
                        Constants.UPLOAD_LOG = state == 1;
                        pushDataFileNew();
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {
                        // Failure and code errors both turn log upload off without attempting
                        // pushDataFileNew.
                        Constants.UPLOAD_LOG = false;
                    }

                    @Override
                    public final void onCodeError(BaseEntity baseEntity) {
                        Constants.UPLOAD_LOG = false;
                    }
                });
    }

    /**
     * Final here, so subclasses cannot change how the result reaches the listener.
     */
    public final void requestPermissions(String[] permissions, OnRequestPermissionsListener listener){
        if (viewRef.get() == null) return;
        XXPermissions.with(viewRef.get().getSelfActivity())
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Called regardless of isAll, so a partial grant reaches the listener as
                        // granted.
                        if (listener != null)
                            listener.permissionGranted();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (listener != null)
                            listener.permissionDenied();
                    }
                });
    }

}
