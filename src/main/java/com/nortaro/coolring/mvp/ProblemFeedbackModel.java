/*
 * Sends user problem feedback to the server through Retrofit's HttpInterface in two forms. The
 * first overload posts a field map of email, message, and device and app descriptions. The second
 * passes the descriptive strings as separate arguments and, when pictures are given, a map of
 * multipart file bodies. Every request runs through BaseModel's setThread() and a GeneralObserver
 * built with the context. Success goes to the listener when it is non-null, while server-code
 * errors and transport failures show a submit-failure toast and never reach the listener.
 */
package com.nortaro.coolring.mvp;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.base.BaseModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseProblemFeedbackModel;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.luck.picture.libs.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProblemFeedbackModel extends BaseModel implements IBaseProblemFeedbackModel {
    public ProblemFeedbackModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void sendProblemFeedBack(Context context, String email, String content, OnLoadDataListener listener) {
        // Raw HashMap, so its values are not type-checked; all five put here are Strings.
        HashMap params = new HashMap<>();
        params.put("email", email);
        params.put("msg", content);
        // Joined with hyphens, so brand X, model Y and release 13 give "X-Y-13".
        params.put("systemVersion", Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);// 手机厂商-手机型号-手机系统版本
        // The version part is a fixed literal appended to the application name, not read from the
        // package.
        params.put("appVersion", SystemUtils.getApplicationName() + "-10.5.7.2-882");// 应用名称 -版本号
        params.put("packageName", SystemUtils.getPackageName(MyApplication.getInstance()));


        // Views the raw listener parameter as OnLoadDataListener<Object>, so the captured
        // reference can take the Object result.
        OnLoadDataListener<Object> finalListener = listener;
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .feedback(params)
                .compose(setThread())
                .subscribe(new GeneralObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (finalListener != null) {
                            finalListener.onSuccess(o);
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // The parent's handling runs first and then the toast; the listener's own
                        // onCodeError is never called.
                        super.onCodeError(entity);
                        ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                    }

                    // Transport failures only show a failure toast; the listener gets no callback.
                    @Override
                    public void onFailure(Throwable t, boolean networkError) {
                        ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                    }
                });
    }

    @Override
    public void sendProblemFeedBack(Context context, String email, String content, String phone, List<String> pictures, OnLoadDataListener listener) {
        // The version and device strings here use underscores, unlike the hyphenated format of the
        // first overload.
        String availableVersion = SystemUtils.getApplicationName() + "_V10.5.7.2";
        // The package name is a literal here, whereas the first overload asks SystemUtils for it.
        String packageName = "com.nortaro.coolring";
        String phoneBrandModel = SystemUtils.getDeviceBrand() + "_" + SystemUtils.getSystemModel() + "_os" + SystemUtils.getSystemVersion();
        String deviceModel = CEBlueSharedPreference.getDeviceName();
        // The software version read from the SDK's stored preferences, with a V prefix.
        String deviceVersion = "V" + CEBlueSharedPreference.getSoftwareVersion();
        HashMap params = new HashMap<>();
        // A null pictures list throws here, and paths whose file does not exist are skipped
        // without notice.
        for (String path : pictures) {
            File file = new File(path);
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // 最重要的一个地方就是 file.getName(),这个就是我们所要传递的文件的名字
                params.put("msgUrl\";filename=\"" + file.getName(), requestBody);
            }
        }
        // The branch follows the pictures list, not the map: if every path is missing, the else
        // branch still runs with an empty map.
        if (pictures.isEmpty()) {
            RetrofitFactory.getInstence().API(HttpInterface.class)
                    .feedback_new(email, content, phone,
                            availableVersion,
                            packageName,
                            phoneBrandModel,
                            deviceModel,
                            deviceVersion
                    )
                    .compose(setThread())
                    .subscribe(new GeneralObserver<Object>(context, true) {
                        @Override
                        public void onSuccess(Object o) {
                            // With a null listener, success is dropped; otherwise the result
                            // object is passed on unchanged.
                            if (listener != null) {
                                listener.onSuccess(o);
                            }
                        }

                        @Override
                        public void onCodeError(BaseEntity entity) {
                            super.onCodeError(entity);
                            ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                        }

                        // A network failure shows a toast but gives no callback.
                        @Override
                        public void onFailure(Throwable t, boolean networkError) {
                            ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                        }
                    });
        } else {
            RetrofitFactory.getInstence().API(HttpInterface.class)
                    .feedback_new(email, content, phone,
                            availableVersion,
                            packageName,
                            phoneBrandModel,
                            deviceModel,
                            deviceVersion,
                            params
                    )
                    .compose(setThread())
                    .subscribe(new GeneralObserver<Object>(context, true) {
                        @Override
                        public void onSuccess(Object o) {
                            if (listener != null) {
                                listener.onSuccess(o);
                            }
                        }

                        @Override
                        public void onCodeError(BaseEntity entity) {
                            super.onCodeError(entity);
                            ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                        }

                        // As in the other observers, a transport failure only shows a toast, and
                        // the listener hears nothing.
                        @Override
                        public void onFailure(Throwable t, boolean networkError) {
                            ToastUtils.showToast(context, context.getString(R.string.submit_failure));
                        }
                    });
        }
    }
}
