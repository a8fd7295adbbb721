/*
 * Reads the default locale and reports it as a device language number, a language tag or a Chinese
 * check. It also returns the Bluetooth adapter. Each method reads Locale.getDefault() when it is
 * called and caches nothing, so a locale change takes effect on the next call.
 */
package ce.com.cenewbluesdk.uitl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.Locale;

/**
 * 系统语言、地区与蓝牙适配器。
 * getSystemLanguageStatus 返回设备端的语言编号（K6_DATA_TYPE_LANGUAGE_SETTING 发送的值）。
 */
public class BleSystemUtils {

    /** 设备语言编号 */
    public static final int LANG_ENGLISH = 0;
    /**
     * The numbers run 0 to 10 without gaps. getSystemLanguageStatus returns only these eleven
     * values.
     */
    public static final int LANG_CHINESE_SIMPLIFIED = 1;
    public static final int LANG_JAPANESE = 2;
    public static final int LANG_KOREAN = 3;
    public static final int LANG_GERMAN = 4;
    public static final int LANG_FRENCH = 5;
    public static final int LANG_SPANISH = 6;
    public static final int LANG_ITALIAN = 7;
    public static final int LANG_PORTUGUESE = 8;
    public static final int LANG_RUSSIAN = 9;
    public static final int LANG_CHINESE_TRADITIONAL = 10;

    public static boolean isChinese() {
        // Only the language subtag is compared, so simplified and traditional Chinese locales both
        // return true.
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** 语言标签，例如 "zh-CN"、"en-US"；无地区时只有语言 */
    public static String getSystemLanguageStr() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Example: language zh with country CN gives "zh-CN", and a locale of just "en" gives
        // "en". A script subtag is never included.
        return country == null || country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    public static int getSystemLanguageStatus() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        switch (lang) {
            case "zh":
                String country = locale.getCountry();
                String script = locale.getScript();
                // A Hant script or a TW, HK or MO country selects traditional Chinese. The country
                // check wins over a Hans script, so zh-Hans-HK gives 10, while plain zh or zh-CN
                // gives 1.
                if ("Hant".equalsIgnoreCase(script) || "TW".equalsIgnoreCase(country)
                        || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                    return LANG_CHINESE_TRADITIONAL;
                }
                return LANG_CHINESE_SIMPLIFIED;
            case "ja": return LANG_JAPANESE;
            case "ko": return LANG_KOREAN;
            case "de": return LANG_GERMAN;
            case "fr": return LANG_FRENCH;
            case "es": return LANG_SPANISH;
            case "it": return LANG_ITALIAN;
            case "pt": return LANG_PORTUGUESE;
            case "ru": return LANG_RUSSIAN;
            // Any language without its own case, including an empty one, maps to English (0).
            default: return LANG_ENGLISH;
        }
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        // Prefers the adapter from the Bluetooth system service. With a null context or no manager
        // it falls back to the default adapter, which is null on hardware without Bluetooth.
        BluetoothManager manager = context == null ? null
                : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }
}
