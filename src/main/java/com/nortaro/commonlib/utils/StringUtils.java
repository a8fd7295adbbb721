/*
 * Formats floats as fixed-decimal strings through BigDecimal with half-up rounding; NaN and
 * infinity become zero.
 */
package com.nortaro.commonlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值转显示文本（小数点固定为 "."）
 */
public class StringUtils {

    /**
     * 保留 2 位小数，如 0 → "0.00"
     */
    public static String tranStr(float value) {
        return scale(value, 2);
    }

    /**
     * 保留 1 位小数
     */
    public static String tranStr_1f(float value) {
        return scale(value, 1);
    }

    /**
     * 卡 → 千卡，保留 1 位小数
     */
    public static String tranK_1f(float calorie) {
        return scale(calorie / 1000f, 1);
    }

    /**
     * 卡 → 千卡，保留 2 位小数
     */
    public static String tranK2(float calorie) {
        return scale(calorie / 1000f, 2);
    }

    private static String scale(float value, int count) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 0f;
        }
        // Float.toString gives the shortest decimal form, so 2.345f rounds from "2.345" to "2.35"
        // rather than from its binary value. toPlainString avoids exponent notation.
        return new BigDecimal(Float.toString(value)).setScale(count, RoundingMode.HALF_UP).toPlainString();
    }
}
