package com.nortaro.commonlib.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * 月份名称
 */
public class CustomTimeFormatUtil {

    /**
     * 月份全称（按当前语言），month 为 1~12
     */
    public static String getMonthFull(int month) {
        String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getMonths();
        int index = Math.max(1, Math.min(12, month)) - 1;
        return months[index];
    }
}
