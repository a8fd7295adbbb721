/*
 * Stores SDK settings as text in one private SharedPreferences file and reads them back through
 * static getters. The private constructor fills the static sp field. prefs() retries creation from
 * BleFactory.context while sp is still null, so the accessors work after any getInstance call or
 * once that context has been set. While no preferences exist, reads return each getter's default
 * and writes are dropped. Every setter takes a String, and the numeric getters parse that text
 * back, so callers convert numbers themselves.
 */
package ce.com.cenewbluesdk.BleContentProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SDK 的持久化配置：设备地址、用户、目标、显示格式等。
 * All values are kept as strings in one SharedPreferences file; the numeric getters parse them and
 * fall back to their default when the stored text is empty or not a number.
 * getInstance(Context) must run once (MyApplication does it) before the static accessors are used.
 */
public class CEBlueSharedPreference {

    /**
     * File name passed to getSharedPreferences; changing it makes every previously saved value
     * unreachable.
     */
    public static final String PREF_NAME = "ce_blue_shared_preference";

    private static CEBlueSharedPreference instance;
    /**
     * Static, so all static accessors share it even though the constructor is what assigns it.
     */
    private static SharedPreferences sp;

    private CEBlueSharedPreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * With a null context and no existing instance this returns null. It also seeds
     * BleFactory.context with the application context when that field is empty, which lets prefs()
     * rebuild the preferences later without a Context.
     */
    public static synchronized CEBlueSharedPreference getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new CEBlueSharedPreference(context);
            if (ce.com.cenewbluesdk.proxy.BleFactory.context == null) {
                ce.com.cenewbluesdk.proxy.BleFactory.context = context.getApplicationContext();
            }
        }
        return instance;
    }

    /**
     * Lazy recovery path: when sp is null and BleFactory.context is set, getInstance creates it.
     * Otherwise null is returned, and callers treat that as "no storage".
     */
    private static SharedPreferences prefs() {
        if (sp == null && ce.com.cenewbluesdk.proxy.BleFactory.context != null) {
            getInstance(ce.com.cenewbluesdk.proxy.BleFactory.context);
        }
        return sp;
    }

    private static String getString(String key, String def) {
        SharedPreferences p = prefs();
        // A null preferences object yields the caller's default, e.g. getTargetStep() gives 8000
        // before initialization.
        return p == null ? def : p.getString(key, def);
    }

    private static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // A null value is stored as "", which the getters then treat as unset. apply() writes
            // to disk asynchronously, while the in-memory value is visible to the next read at
            // once.
            p.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    private static String nonEmpty(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    /**
     * Empty, unparsable or out-of-range text falls back to def. For example " 480 " trims to 480,
     * "abc" gives def, and "3000000000" overflows int and also gives def.
     */
    private static int getInt(String key, int def) {
        String value = getString(key, "");
        if (TextUtils.isEmpty(value)) return def;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Same parsing rules as getInt but for long, used for millisecond timestamps.
     */
    private static long getLong(String key, long def) {
        String value = getString(key, "");
        if (TextUtils.isEmpty(value)) return def;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------- 设备 ----------------
    public static String getDevAddress() { return getString("DevAddress", ""); }
    public static void setDevAddress(String v) { putString("DevAddress", v); }

    public static String getLastConnectDevMac() { return getString("LastConnectDevMac", ""); }
    public static void setLastConnectDevMac(String v) { putString("LastConnectDevMac", v); }

    public static String getDeviceName() { return getString("DeviceName", ""); }
    public static void setDeviceName(String v) { putString("DeviceName", v); }

    public static String getDeviceId() { return getString("DeviceId", ""); }
    public static void setDeviceId(String v) { putString("DeviceId", v); }

    public static String getCustomerId() { return getString("CustomerId", ""); }
    public static void setCustomerId(String v) { putString("CustomerId", v); }

    /** 设备类型，保存为数字文本，默认 "0" */
    public static String getDeviceType() { return nonEmpty(getString("DeviceType", ""), "0"); }
    /**
     * Storing null or "" makes getDeviceType report "0" through nonEmpty.
     */
    public static void setDeviceType(String v) { putString("DeviceType", v); }

    public static String getSoftwareVersion() { return getString("SoftwareVersion", ""); }
    public static void setSoftwareVersion(String v) { putString("SoftwareVersion", v); }

    /** 电量百分比文本，默认 "0" */
    public static String getKEY_DEVICEBATTERY() { return nonEmpty(getString("KEY_DEVICEBATTERY", ""), "0"); }
    /**
     * Same fallback: empty text reads back as "0".
     */
    public static void setKEY_DEVICEBATTERY(String v) { putString("KEY_DEVICEBATTERY", v); }

    /** 连接状态：0 断开，1 已连接，2 连接中 */
    public static int getkey_connect_states() { return getInt("key_connect_states", 0); }
    /**
     * State is saved as text. Text that is not a number reads back as 0.
     */
    public static void set_key_connect_states(String v) { putString("key_connect_states", v); }

    public static String getA2dpMac() { return getString("A2dpMac", ""); }
    public static void setA2dpMac(String v) { putString("A2dpMac", v); }

    /**
     * Screen dimensions and colour depth are written as text and parsed on read. Non-numeric text
     * reads as 0.
     */
    public static void setScreenWidth(String v) { putString("ScreenWidth", v); }
    public static int getScreenWidth() { return getInt("ScreenWidth", 0); }
    public static void setScreenHigh(String v) { putString("ScreenHigh", v); }
    public static int getScreenHigh() { return getInt("ScreenHigh", 0); }
    public static void setScreenRGB(String v) { putString("ScreenRGB", v); }
    public static int getScreenRGB() { return getInt("ScreenRGB", 0); }

    // ---------------- 用户 ----------------
    public static String getUserId() { return getString("UserId", ""); }
    public static void setUserId(String v) { putString("UserId", v); }

    public static String getAppDeviceUserInfo() { return getString("AppDeviceUserInfo", ""); }
    public static void setAppDeviceUserInfo(String v) { putString("AppDeviceUserInfo", v); }

    // ---------------- 目标 ----------------
    public static int getTargetStep() { return getInt("TargetStep", 8000); }
    /**
     * Goal getters return their built-in default (8000, 5000, 300, 480, 30) while the stored text
     * is empty or unparsable.
     */
    public static void setTargetStep(String v) { putString("TargetStep", v); }

    public static int getTargetDistance() { return getInt("TargetDistance", 5000); }
    public static void setTargetDistance(String v) { putString("TargetDistance", v); }

    public static int getTargetCalorie() { return getInt("TargetCalorie", 300); }
    public static void setTargetCalorie(String v) { putString("TargetCalorie", v); }

    /** 睡眠目标，分钟 */
    public static int getTargetSleep() { return getInt("TargetSleep", 480); }
    public static void setTargetSleep(String v) { putString("TargetSleep", v); }

    /** 运动时长目标，分钟 */
    public static int getTargetDuration() { return getInt("TargetDuration", 30); }
    public static void setTargetDuration(String v) { putString("TargetDuration", v); }

    // ---------------- 设置 ----------------
    /** 自动测量间隔，分钟 */
    public static int getAutoTimeInterval() { return getInt("AutoTimeInterval", 30); }
    public static void setAutoTimeInterval(String v) { putString("AutoTimeInterval", v); }

    /** 来电提醒开关 */
    public static int getAppDevicePushPhone() { return getInt("AppDevicePushPhone", 0); }
    public static void setAppDevicePushPhone(String v) { putString("AppDevicePushPhone", v); }

    /** 消息提醒开关 */
    public static int getAppDevicePushMsg() { return getInt("AppDevicePushMsg", 0); }
    public static void setAppDevicePushMsg(String v) { putString("AppDevicePushMsg", v); }

    /** 时间格式：0 24小时制，1 12小时制 */
    public static int getAppTimeDisplay() { return getInt("AppTimeDisplay", 0); }
    public static void setAppTimeDisplay(String v) { putString("AppTimeDisplay", v); }

    /** 日期格式：0 月/日，1 日/月 */
    public static int getAppDateDisplay() { return getInt("AppDateDisplay", 0); }
    public static void setAppDateDisplay(String v) { putString("AppDateDisplay", v); }

    /** 1 前台，0 后台 */
    public static int getAppFrontState() { return getInt("AppFrontState", 1); }
    /**
     * Defaults to 1, so the app counts as in front until something stores another value.
     */
    public static void setAppFrontState(String v) { putString("AppFrontState", v); }

    public static int getSleepAidTimer() { return getInt("SleepAidTimer", 0); }
    public static void setSleepAidTimer(String v) { putString("SleepAidTimer", v); }

    // ---------------- 心跳 ----------------
    /** 最近一次心跳应答时间（毫秒） */
    public static long getHeartBeatAckTime() { return getLong("HeartBeatAckTime", 0L); }
    /**
     * Callers store the millisecond time as decimal text. getHeartBeatAckTime parses it back and
     * returns 0 when unset.
     */
    public static void setHeartBeatAckTime(String v) { putString("HeartBeatAckTime", v); }

    /** 最近一次收到设备数据的时间（毫秒） */
    public static long getRecLastDataTime() { return getLong("RecLastDataTime", 0L); }
    /**
     * Parsed with getLong, so an unset or garbled value reads as 0.
     */
    public static void setRecLastDataTime(String v) { putString("RecLastDataTime", v); }
}
