/*
 * Resolves a string resource through the application's resources, so the text follows the current
 * locale.
 */
package com.nortaro.commonlib.utils;

import com.nortaro.commonlib.BaseApplication;

/**
 * 按当前语言取字符串资源
 */
public class WordUtil {

    public static String getString(int res) {
        return BaseApplication.getInstance().getResources().getString(res);
    }
}
