package com.nortaro.commonlib.utils;

/**
 * 通用工具
 */
public class CommonUtils {

    public static String getString(int res) {
        return WordUtil.getString(res);
    }
}
