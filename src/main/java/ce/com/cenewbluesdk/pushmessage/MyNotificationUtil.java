/*
 * Checks the secure setting that lists enabled notification listeners for this package name. When
 * the package is present, it asks the system to rebind each notification listener service this
 * package declares.
 */
package ce.com.cenewbluesdk.pushmessage;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.Lg;

import java.util.List;

/**
 * 消息推送依赖本应用的通知监听服务。isServiceRunning 检查用户是否已授权通知访问，
 * 已授权时请求系统重新绑定本应用的通知监听服务（进程被杀后监听会失效），返回是否已授权。
 */
public class MyNotificationUtil {

    public static boolean isServiceRunning(Service service) {
        if (service == null) return false;
        // Prefers the application context and falls back to the service itself when that is null.
        Context context = service.getApplicationContext() != null ? service.getApplicationContext() : service;
        if (!isNotificationAccessEnabled(context)) {
            return false;
        }
        // Queries only the services in this package that handle the listener interface action.
        List<ResolveInfo> listeners = context.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        if (listeners != null) {
            for (ResolveInfo info : listeners) {
                if (info.serviceInfo == null) continue;
                ComponentName cn = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
                try {
                    NotificationListenerService.requestRebind(cn);
                } catch (RuntimeException e) {
                    Lg.e("requestRebind " + cn + ": " + e);
                }
            }
        }
        // Returns true once access is enabled, whether or not any service was found or rebound.
        return true;
    }

    public static boolean isNotificationAccessEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // Plain substring match on the package name; an empty or missing setting gives false.
        return !TextUtils.isEmpty(flat) && flat.contains(context.getPackageName());
    }
}
