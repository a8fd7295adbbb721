/*
 * Shows short toasts from any thread. Every overload ends in showToast(Context, String), which
 * drops empty text or a null context. When the caller is off the main thread, it posts the work to
 * a main-looper Handler. showNow then cancels the toast held in sToast before showing the new one.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nortaro.commonlib.BaseApplication;

/**
 * Toast 提示，可在任意线程调用，统一切到主线程显示；新的提示会替换上一条
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Last toast shown; it is only touched in showNow, which always runs on the main thread, so
     * replacing it needs no lock.
     */
    private static Toast sToast;

    public static void show(int res) {
        show(WordUtil.getString(res));
    }

    public static void show(String msg) {
        showToast(BaseApplication.getInstance(), msg);
    }

    public static void showToast(int res) {
        show(WordUtil.getString(res));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(Context context, int res) {
        showToast(context, context.getString(res));
    }

    public static void showToast(final Context context, final String msg) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        // The application context is kept, so a posted toast does not hold on to a caller such as
        // an Activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, msg);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, msg);
                }
            });
        }
    }

    private static void showNow(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
