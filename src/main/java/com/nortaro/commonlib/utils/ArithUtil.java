package com.nortaro.commonlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * 精确的四舍五入、除法与温度换算
 */
public class ArithUtil {

    /**
     * 摄氏度转华氏度，保留 1 位小数，小数点固定为 "."（可直接 Float.parseFloat）
     */
    public static String getFahrenheit(float celsius) {
        return new BigDecimal(Float.toString(c2f(celsius))).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 温差（相对基线的偏差）摄氏转华氏：只乘 1.8、不加 32，保留 1 位小数，按当前语言的数字格式显示（用 stringToFloat 解析）；
     * 只有 V2 体温（偏差）页面使用
     */
    public static String getFahrenheit2(float celsius) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(1);
        format.setMaximumFractionDigits(1);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(celsius * 9f / 5f);
    }

    /**
     * 按 locale 的数字格式解析，失败时返回 0
     */
    public static float stringToFloat(String value, Locale locale) {
        if (value == null) {
            return 0f;
        }
        try {
            return NumberFormat.getNumberInstance(locale).parse(value.trim()).floatValue();
        } catch (ParseException e) {
            try {
                return Float.parseFloat(value.trim());
            } catch (NumberFormatException ignored) {
                return 0f;
            }
        }
    }

    /**
     * v1 / v2，四舍五入保留 scale 位小数
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (v2 == 0) {
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留 count 位小数
     */
    public static float keepFloatCount(float value, int count) {
        return new BigDecimal(Float.toString(value)).setScale(count, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入取整
     */
    public static int round(float value) {
        return new BigDecimal(Float.toString(value)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    private static float c2f(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}
