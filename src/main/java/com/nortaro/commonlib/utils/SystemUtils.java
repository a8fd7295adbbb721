/*
 * Static helpers for device and system facts (locale, manufacturer, process name, running
 * services) and for opening system settings screens. The locale methods read the system
 * configuration, so they ignore the in-app language. Screens opened without an Activity go through
 * startSettings, which uses the application instance and a new task.
 */
package com.nortaro.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import com.nortaro.commonlib.BaseApplication;

import java.util.List;
import java.util.Locale;

/**
 * 系统信息与系统设置页跳转
 */
public class SystemUtils {

    /**
     * 系统语言（与 App 内选择的语言无关），如 "zh-CN"、"it-IT"、"en"
     */
    public static String getSystemLanguage() {
        // Returns a BCP 47 tag built from the first system locale.
        return systemLocale().toLanguageTag();
    }

    /**
     * 系统地区是否为中国大陆
     */
    public static boolean isChina() {
        // Compares the system locale's country case-insensitively; the in-app language choice does
        // not affect it.
        return "CN".equalsIgnoreCase(systemLocale().getCountry());
    }

    /**
     * 天气等接口使用的语言代码：中文区分简繁（zh_cn / zh_tw），其他取语言部分，如 "en"
     */
    public static String getLanCode(String language) {
        if (language == null || language.isEmpty()) {
            return "en";
        }
        // Lowercases with Locale.ROOT and turns "_" into "-" before splitting: "zh-Hant-TW" gives
        // "zh_tw", "zh_CN" gives "zh_cn", and "pt-BR" gives "pt".
        String lower = language.toLowerCase(Locale.ROOT).replace('_', '-');
        String lang = lower.split("-")[0];
        if ("zh".equals(lang)) {
            // The check runs over the whole lowercased tag, so any Chinese tag containing tw, hk,
            // mo or hant maps to zh_tw; all other Chinese tags map to zh_cn.
            boolean traditional = lower.contains("tw") || lower.contains("hk") || lower.contains("mo") || lower.contains("hant");
            return traditional ? "zh_tw" : "zh_cn";
        }
        return lang;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getApplicationName() {
        Context context = BaseApplication.getInstance();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label is returned as an empty string.
        return label == null ? "" : label.toString();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isHuaWei() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language; null
        // fields count as empty.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        return manufacturer.contains("huawei") || manufacturer.contains("honor")
                || brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * 当前进程名（主进程即包名，蓝牙服务进程为 包名:bleToothService）
     */
    public static String getCurProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9 and later expose the process name directly.
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Older versions scan the running processes for this pid. If none matches, the package
            // name, which is the main process name, is returned.
            for (android.app.ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isServiceRunning(String className, Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // On Android 8.0 and later, this call lists only the caller's own services, so only this
        // app's services can match.
        List<android.app.ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : services) {
            // Matches the fully qualified class name exactly.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘；activity 为空或已无焦点时什么也不做
     */
    public static void hideKeyboardSafe(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Any exception from the window or the input method is printed and swallowed.
            hideKeyBoard(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used, so the keyboard is
            // still hidden.
            view = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not ignoring.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK is needed only when the context is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知使用权（来电 / 消息提醒需要）是否已授予本应用
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        // Reads the packages enabled as notification listeners and looks for this app's package
        // name.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void openNotificationListenSettings() {
        startSettings(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * 打开本应用的系统详情页
     */
    public static void gotoAppDetailIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + BaseApplication.getInstance().getPackageName()));
        startSettings(intent);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void gotoAppOverlay(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Uses the given Activity directly, so no new-task flag is needed; failures are
            // printed and ignored.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startSettings(Intent intent) {
        try {
            // The application context has no task of its own, so the flag is always added.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Locale systemLocale() {
        // Resources.getSystem is not changed by the in-app language override, so this returns the
        // device locale. On Android 7.0 and later, it takes the first entry of the locale list.
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }
}
