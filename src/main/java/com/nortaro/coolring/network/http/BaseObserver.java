/*
 * Adapts an RxJava request that emits a BaseEntity wrapper to three subclass hooks: onSuccess,
 * onFailure and reLogin. onSubscribe can show a loading indicator, and onNext, onError and
 * onComplete each close it through onRequestEnd. onNext sends a successful wrapper's result to
 * onSuccess and any other wrapper to onCodeError, which reacts to the two authentication codes.
 * onError sorts exceptions into network failures and HTTP status failures. While the welcome,
 * register or login screen is in front, an HTTP failure also stores a diagnostic string in
 * preferences and opens ErrorTipActivity.
 */
package com.nortaro.coolring.network.http;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.mvp.view.activity.ErrorTipActivity;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.config.ResponseCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";

    protected Context context;
    /**
     * Stays false when the one-argument constructor is used, so that observer never shows the
     * loader.
     */
    private boolean isShowProgress;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver(Context context, boolean isShowProgress) {
        this.context = context;
        this.isShowProgress = isShowProgress;
    }

    /**
     * 成功返回的数据结果
     */
    protected abstract void onSuccess(T t);

    /**
     * 错误信息打印
     *
     * @param e
     * @param isNetWorkError 是否是网络错误
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError);

    /*-----------------------------------请求流程------start------------------------------------------*/

    /**
     * 开始请求
     */
    public void onRequestStart() {
        if (isShowProgress) {
            showProgressDialog();
        }
    }

    /**
     * 结束请求，成功、失败都会调用
     */
    public void onRequestEnd(Context context) {
        closeProgressDialog(context);
    }

    /**
     * 关闭进度条
     */
    public void closeProgressDialog(Context context) {

        // Uses the context passed in, not the field; every call in this class passes the field.
        FitLoader.stopLoading(context);
    }

    /**
     * 显示进度条
     */
    public void showProgressDialog() {
        // A null context skips showing the loader, while closing it has no such check.
        if (context == null) return;

        FitLoader.showLoading(context);
    }
    /*------------------------------------请求流程----end-----------------------------------------*/


    @Override
    public void onSubscribe(Disposable d) {
        // Runs before any emission, so the loader is visible for the whole time the request is in
        // flight.
        onRequestStart();
    }

    @Override
    public void onNext(BaseEntity<T> apiBean) {
        if (apiBean.isSuccess()) {//请求成功

            // Exceptions thrown by the subclass are printed and dropped, so onRequestEnd below
            // still runs and the loader is closed.
            try {
                onSuccess(apiBean.getResult());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {//请求成功code错误
            try {
                onCodeError(apiBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A normal single-response stream reaches both this line and onComplete, so stopLoading is
        // called twice on success.
        onRequestEnd(context);
    }

    protected void onCodeError(BaseEntity<T> apiBean) {

        // Neither the authentication nor the token branch calls onFailure; the first shows a fixed
        // localized message and the second shows the server's own message. Any other code is only
        // written to the log file, so the subclass gets no callback at all for it.
        if (apiBean.getCode() == ResponseCode.AUTHENTICATION_FAILURE.getValue()) {
            //登录失效
            reLogin(context);
            ToastUtil.show(WordUtil.getString(R.string.authentication_failed));
        } else if (apiBean.getCode() == ResponseCode.TOKEN_FAILURE.getValue()) {
            reLogin(context);
            ToastUtil.show(apiBean.getMsg());
        } else {
            //其他请求失败
            Lg.e_file_log("C_LOG", "http onError:" + apiBean.getMsg(), "clog.log", true);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // UnknownHostException must be checked first because it is an IOException and would
            // otherwise take the next branch; here the subclass gets a localized network-error
            // message instead of the raw exception.
            if (e instanceof UnknownHostException) {
                onFailure(new Throwable(WordUtil.getString(R.string.Comment_netWorkError)), true);
                Lg.e_file_log("C_LOG", "http onError:" + e.getMessage(), "clog.log", true);
            } else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof SocketTimeoutException
                    || e instanceof IOException) {
                // The IOException test also covers the connect and socket-timeout subclasses,
                // while TimeoutException and NetworkErrorException are unrelated types and are
                // listed separately.
                onFailure(e, true);
                Lg.e_file_log("C_LOG", "http onError:" + e.getMessage(), "clog.log", true);
            } else if (e instanceof HttpException) {
                // 401 calls reLogin without onFailure. 503 shows a server toast and calls
                // onFailure, and any other status calls onFailure only.
                if (((HttpException) e).code() == 401) {
                    reLogin(context);
                    ToastUtil.show(WordUtil.getString(R.string.authentication_failed));
                } else if (((HttpException) e).code() == 503) {
                    ToastUtil.show(WordUtil.getString(R.string.server_exception));
                    onFailure(e, false);
                } else {
                    onFailure(e, false);
                }
                Lg.e_file_log("C_LOG", "http onError:" + ((HttpException) e).response().toString(), "clog.log", true);

                // The diagnostic and error screen apply only to HTTP failures seen while one of
                // these three entry screens is current; elsewhere only the status handling above
                // runs.
                if (ActivityManager.getAppManager().getCurrentActivity() instanceof WelcomeActivity ||
                        ActivityManager.getAppManager().getCurrentActivity() instanceof RegisterActivity ||
                        ActivityManager.getAppManager().getCurrentActivity() instanceof LoginActivity) {
                    String language = LanguageUtils.getLanguage(MyApplication.getInstance().getApplicationContext());
                    LocationManager locationManager = (LocationManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                    Location location = null;
                    // A fix is read only with fine or coarse permission, and the GPS provider only
                    // with fine; when GPS gives no last-known fix, the network provider's is used.
                    if (ContextCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Location gpsLocation = ContextCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
                        if (gpsLocation == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        } else {
                            location = gpsLocation;
                        }
                    }
                    // Both coordinates stay 0 when permission is missing or neither provider has a
                    // last-known fix.
                    double lng = 0;
                    double lat = 0;
                    if (location != null) {
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                    }


                    // With language "en", lat 1.5 and lng 2.5, the tail reads "123456789" + "1.5"
                    // + ",123456789" + "2.5", so the fixed digits run straight into each
                    // coordinate with no separator.
                    String info = "C-" + language + "\n\n" + ((HttpException) e).response().toString() + "\n\n123456789" + lat + ",123456789" + lng;

                    SPUtils.putString("net_error_info", info);

                    // Any ErrorTipActivity already open is finished before a new one is started.
                    ActivityManager.getAppManager().finishActivity(ErrorTipActivity.class);

                    Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), ErrorTipActivity.class);
                    // Required because the activity is started from the application context rather
                    // than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                }
            }
        } catch (Exception e1) {
            // Any exception thrown while handling the error, for example by the location lookup,
            // is reported to the subclass as a non-network failure.
            e1.printStackTrace();
            onFailure(e, false);
        }

        onRequestEnd(context);
    }


    @Override
    public void onComplete() {
        onRequestEnd(context);
    }

    /**
     * 重新尝试登录
     *
     * @param context
     */
    public abstract void reLogin(Context context);

}
