/*
 * Converts between millisecond timestamps, Calendar, Date, field arrays and formatted strings in
 * the default time zone. Day boundaries come from long2longDayStart. The end-of-day, sleep-day and
 * hmToData helpers add fixed offsets to it. formatTime and getMonthOfDay do not depend on the
 * zone.
 */
package ce.com.cenewbluesdk.uitl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。月份与 Calendar.MONTH 一致从 0 开始（c2ymd、date2ymd、ymd2Date）；
 * getMonthOfDay 的月份从 1 开始。“睡眠日”从前一天 20:00 开始，到当天 20:00 结束。
 */
public class TimeUtil {

    /**
     * A fixed 24 hours, not a calendar day. Adding it to a midnight crosses a clock change by that
     * many milliseconds, not to the next midnight.
     */
    public static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;
    /** 睡眠日起点相对自然日零点的偏移：前一天 20:00 */
    public static final long SLEEP_DAY_OFFSET_MS = 4L * 60 * 60 * 1000;

    public static long now() {
        return System.currentTimeMillis();
    }

    /** {年, 月(0起), 日} */
    public static int[] c2ymd(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /** {年, 月(0起), 日, 时, 分, 秒} */
    public static int[] c2ymdhs(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public static int[] date2ymd(Date date) {
        // Goes through a Calendar in the default zone, so the same Date can give a different day
        // in another zone.
        return c2ymd(long2C(date.getTime()));
    }

    public static Calendar long2C(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static Date ymd2Date(int y, int m, int d) {
        return ymd2Date(y, m, d, 0, 0);
    }

    public static Date ymd2Date(int y, int m, int d, int h) {
        return ymd2Date(y, m, d, h, 0);
    }

    /** Calendar 宽松处理，d=0 为上月最后一天，m=12 为次年一月 */
    public static Date ymd2Date(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so the result has 0 seconds and 0 milliseconds.
        c.clear();
        // Example: m = 1 (February) with d = 30 in a non-leap year rolls over to 2 March.
        c.set(y, m, d, h, min, 0);
        return c.getTime();
    }

    public static String date2String(Date date, String template) {
        // Builds a new formatter on each call, so no formatter is shared between threads. A
        // template that is not a valid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(template, Locale.getDefault()).format(date);
    }

    public static String long2String(long time, String template) {
        return date2String(new Date(time), template);
    }

    public static String getNowString(String template) {
        return long2String(now(), template);
    }

    /** 日志上传用的日期，yyyy-MM-dd */
    public static String getYMDToLog(long time) {
        return long2String(time, "yyyy-MM-dd");
    }

    public static long long2longDayStart(long time) {
        Calendar c = long2C(time);
        // HOUR_OF_DAY rather than HOUR, so afternoon times also return to midnight. Milliseconds
        // are cleared as well, so the result is the exact midnight instant.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getNowLongDayStart() {
        return long2longDayStart(now());
    }

    public static long getNowLongDayStart(long time) {
        return long2longDayStart(time);
    }

    /** 今天最后一毫秒 */
    public static long getNowLongDayEnd() {
        // Midnight plus ONE_DAY_MS minus 1. On a normal day that gives 23:59:59.999.
        return long2longDayStart(now()) + ONE_DAY_MS - 1;
    }

    /** 今天的睡眠日起点：昨天 20:00 */
    public static long getNowLongDaySleepTimeStart() {
        return getNowLongDaySleepTimeStart(now());
    }

    /** time 所在日的睡眠日起点：前一天 20:00 */
    public static long getNowLongDaySleepTimeStart(long time) {
        // Subtracts 4 hours from midnight of time's day. Any time from 00:00 to 23:59, even 21:00,
        // maps to 20:00 of the previous day, not to the same evening.
        return long2longDayStart(time) - SLEEP_DAY_OFFSET_MS;
    }

    /** 今天 h:m 的毫秒时间 */
    public static long hmToData(int hour, int min) {
        // The long multipliers keep hour * 3,600,000 from overflowing an int. Hours above 23 reach
        // into later days; for example, hour 25 gives 01:00 tomorrow.
        return getNowLongDayStart() + hour * 3600_000L + min * 60_000L;
    }

    /** 分钟 -> {时, 分} */
    public static int[] getHourAndMin(int minutes) {
        // Example: 135 gives {2, 15}. Negative minutes give negative parts, because Java division
        // truncates toward zero.
        return new int[]{minutes / 60, minutes % 60};
    }

    /** 分钟 -> {时, 分} */
    public static int[] m2hm(int minutes) {
        return getHourAndMin(minutes);
    }

    /** 秒 -> {时, 分, 秒} */
    public static int[] s2hms(int s) {
        // Example: 3725 gives {1, 2, 5}. Hours are not wrapped at 24.
        return new int[]{s / 3600, (s / 60) % 60, s % 60};
    }

    /** 毫秒 -> "mm:ss"，一小时以上为 "h:mm:ss" */
    public static String formatTime(long ms) {
        // Negative input counts as 0, and leftover milliseconds are dropped. So 59,999 ms gives
        // "00:59" and 3,725,000 ms gives "1:02:05".
        long total = Math.max(ms, 0) / 1000;
        long h = total / 3600, m = (total / 60) % 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** year 年 month 月（1~12）的天数 */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // month - 1 converts to Calendar's 0-based month. Day 1 keeps the date inside that month.
        // For example, a leap year with month 2 gives 29.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** later 是否已在 earlier 之后的某一天（跨过了零点） */
    public static boolean isNextDay(Calendar earlier, Calendar later) {
        if (earlier == null || later == null) return false;
        // Compares midnights, not elapsed time. 23:59 followed by 00:01 counts as the next day
        // although only 2 minutes passed. Two times on the same day, or a later argument that is
        // actually earlier, give false.
        return long2longDayStart(later.getTimeInMillis()) > long2longDayStart(earlier.getTimeInMillis());
    }
}
