/*
 * Wraps a separate SharedPreferences file that clearing SPUtils's file never touches. Access goes
 * through the application instance, which must already exist.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortaro.commonlib.BaseApplication;

/**
 * 永久存储：退出登录（SPUtils.removeAllData）时不会被清除，如设备唯一标识、主题
 */
public class SPNeverUtils {

    private static final String FILE_NAME = "coolring_never";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
