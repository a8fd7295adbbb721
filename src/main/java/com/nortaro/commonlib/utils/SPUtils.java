/*
 * Typed get and put helpers over one private SharedPreferences file, fetched from the application
 * instance on every call. Writes use apply, except removeAllData, which uses commit. saveObject
 * and readObject store objects as Base64 strings of their Java serialization.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nortaro.commonlib.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户数据存储（SharedPreferences）。退出登录时 removeAllData 会清空这里的全部数据；
 * 需要跨登录保留的数据请使用 SPNeverUtils。
 */
public class SPUtils {

    private static final String FILE_NAME = "coolring_config";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    /**
     * 体重、身高等数值可能以 float、int 或字符串形式存过，这里统一按 float 读出
     */
    public static float getFloat(String key, float defValue) {
        // Reads the raw map instead of calling SharedPreferences.getFloat, which throws
        // ClassCastException when the key holds another type.
        Object value = sp().getAll().get(key);
        if (value instanceof Number) {
            // An int or long stored under the key converts, so 65 reads as 65.0.
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                // A string such as "170.5" parses to 170.5. Text that is not a number, or a
                // missing key, returns defValue.
                return Float.parseFloat((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defValue;
    }

    /**
     * 按值的类型写入
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A null value removes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types other than the four checked, such as Double or String, are stored as text:
            // 1.5d becomes "1.5", which getFloat can still read.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void delete(String key) {
        sp().edit().remove(key).apply();
    }

    public static void removeAllData() {
        // commit clears the file synchronously, so the data is gone from disk before the call
        // returns.
        sp().edit().clear().commit();
    }

    /**
     * 序列化对象后以 Base64 字符串保存；传入 null 即删除
     */
    public static void saveObject(String key, Object object) {
        if (object == null) {
            delete(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The whole object graph must be Serializable. Otherwise the exception is printed and
            // nothing is written, leaving any older value under the key.
            oos.writeObject(object);
            // Closing flushes the stream's buffered bytes before bos is read.
            oos.close();
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveObject 保存的对象，没有或无法反序列化时返回 null
     */
    public static Object readObject(String key) {
        String data = getString(key, "");
        // getString falls back to "", so a missing key returns null here.
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            // Decodes with the same Base64 flag as saveObject. A corrupt string, a missing class
            // or a changed serialVersionUID ends in the catch and returns null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
