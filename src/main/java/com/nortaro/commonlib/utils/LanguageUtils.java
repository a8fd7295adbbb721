/*
 * Stores the user's language choice as an index into a fixed Locale table, in its own preferences
 * file, and resolves that index to a Locale. Index 0, or any out-of-range index, means the system
 * locale. updateConfiguration pushes the resolved Locale into the JVM default and into the
 * resources of the given context and of the application.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.nortaro.commonlib.BaseApplication;

import java.util.Locale;

/**
 * App 内语言设置。选择的序号与 R.array.language_list 的顺序一一对应，序号 0 表示跟随系统。
 * 选择保存在单独的文件里，退出登录清空用户数据时不受影响（需要时调用 clear）。
 */
public class LanguageUtils {

    private static final String FILE_NAME = "coolring_language";
    private static final String KEY_INDEX = "language_index";

    /**
     * 与 R.array.language_list 同序；null 为跟随系统
     */
    private static final Locale[] LOCALES = {
            null,
            Locale.ENGLISH,
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            Locale.JAPANESE,
            Locale.KOREAN,
            Locale.GERMAN,
            Locale.FRENCH,
            new Locale("es"),
            Locale.ITALIAN,
            new Locale("pt"),
            new Locale("ru"),
            new Locale("ar"),
            new Locale("th"),
            new Locale("vi"),
            new Locale("in"),
            new Locale("tr"),
            new Locale("pl"),
            new Locale("nl"),
    };

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存语言序号；followSystem 为 true 时改为跟随系统
     */
    public static void saveLocal(Context context, int index, boolean followSystem) {
        // Out-of-range indexes are saved as 0, so 25 or -1 becomes follow-system. commit writes
        // synchronously, so the value is on disk before the call returns.
        if (followSystem || index < 0 || index >= LOCALES.length) {
            index = 0;
        }
        sp(context).edit().putInt(KEY_INDEX, index).commit();
    }

    public static int getLanguageIndex(Context context) {
        int index = sp(context).getInt(KEY_INDEX, 0);
        // A stored value outside the table falls back to 0 instead of causing an
        // ArrayIndexOutOfBoundsException in getLocale.
        return index >= 0 && index < LOCALES.length ? index : 0;
    }

    /**
     * 清除语言选择，恢复跟随系统
     */
    public static void clear() {
        sp(BaseApplication.getInstance()).edit().remove(KEY_INDEX).commit();
    }

    /**
     * 当前应使用的语言：已选择的语言，否则系统语言
     */
    public static Locale getLocale(Context context) {
        Locale chosen = LOCALES[getLanguageIndex(context)];
        return chosen != null ? chosen : systemLocale();
    }

    /**
     * 语言代码，如 "en"、"zh"、"ar"
     */
    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    public static boolean isEn(Context context) {
        return "en".equals(getLanguage(context));
    }

    public static boolean isChinese(Context context) {
        // Both Chinese table entries have the language "zh", so this is true for simplified and
        // traditional alike.
        return "zh".equals(getLanguage(context));
    }

    /**
     * 把当前语言应用到 context 的资源配置（Application 启动、页面恢复、系统配置变化时调用）
     */
    public static void updateConfiguration(Context context) {
        Locale locale = getLocale(context);
        // Changes the process default, which also affects formatting done with Locale.getDefault
        // anywhere in the app.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // Sets right-to-left layout for locales such as Arabic.
        config.setLayoutDirection(locale);
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
        Context app = context.getApplicationContext();
        // The application resources are updated too when a different context was passed, so
        // strings fetched through the application context match.
        if (app != null && app != context) {
            app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        }
    }

    private static Locale systemLocale() {
        // Reads Resources.getSystem, which updateConfiguration does not touch, so the device
        // language is still found after an in-app override. On Android 7.0 and later, the first
        // entry of the locale list is used.
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }
}
