/*
 * Static helpers that convert between epoch milliseconds, Date, Calendar and pattern strings,
 * format durations given in seconds or milliseconds as clock text or Chinese unit text, and
 * compute calendar boundaries such as midnight, the first of a month or a ten-minute slot. Most
 * methods build a fresh SimpleDateFormat or Calendar per call in the default time zone and locale,
 * while a few SimpleDateFormat instances are held in static fields and reused on every call. Parse
 * failures are usually caught and turned into null, 0, an empty string or an empty list rather
 * than thrown. Several helpers chain: stringToLong goes through stringToDate and dateToLong,
 * betweenTime through dateDiff, and the weekday lookups through zeroFromHour and
 * completMilliseconds.
 */
package com.nortaro.commonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Overwritten by every dateDiffLong call and written by no other method here; after
     * dateDiffLong(90,061,000) they hold day 1, hour 1, min 1 and sec 1 until the next call.
     */
    public static long sec;
    public static long min;
    public static long hour;
    public static long day;

    public static final String TIME = "HH:mm";

    /**
     * Suffixes that format(Date) appends after a whole count, so a date five minutes old reads as
     * 5 followed by ONE_MINUTE_AGO.
     */
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static final String ONE_SECOND_AGO = "秒前";


    /**
     * ONEYEARS is a fixed 365-day span, 31,536,000,000 ms, with no leap-day adjustment;
     * getYearList steps back two of these from now.
     */
    public static final long ONEDAY = 1000L * 60L * 60L * 24L;
    public static final long ONEYEARS = 1000L * 60L * 60L * 24L * 365L;
    /**
     * Private spans used by format(Date); ONE_WEEK is 604,800,000 ms, and format treats 48 weeks
     * (ONE_WEEK * 4 * 12) as the edge between the month and year wordings.
     */
    private static final long ONE_DAY = 24L * 60L * 60L * 1000L;
    private static final long ONE_MINUTE = 60L * 1000L;
    private static final long ONE_HOUR = 60L * ONE_MINUTE;
    private static final long ONE_WEEK = 7L * ONE_DAY;
    /**
     * Spans used for the unit split in dateDiffStr and betweenTime and for the daily step in
     * getYearList.
     */
    public static final long ONE_DAY_MS = 24L * 60L * 60L * 1000L;
    public static final long ONE_HOUR_MS = 60L * 60L * 1000L;
    public static final long SERVICE_TIME_UNIT = 1000L;


    /**
     * @return 两个日期相差的月份数（只算已经过去的时间）
     */
    public static int getMonth(Date date1, Date date2) {
        // Orders the pair so date1 is never after date2, which makes the result the same whichever
        // order the caller passes.
        if (date1.after(date2)) {
            Date temp = date2;
            date2 = date1;
            date1 = temp;
        }
        Calendar cDate1 = Calendar.getInstance();
        cDate1.setTime(date1);

        Calendar cDate2 = Calendar.getInstance();
        cDate2.setTime(date2);

        // cDate3 is the day after date2; its day-of-month is 1 exactly when date2 is the last day
        // of its month, which is how the branches below detect a month end.
        Calendar cDate3 = Calendar.getInstance();
        cDate3.setTime(date2);
        cDate3.add(Calendar.DATE, 1);

        // Raw field differences; month alone can be negative (November to the following February
        // gives year 1, month -9) and only the sum year * 12 + month is meaningful, 3 in that
        // case.
        int year = cDate2.get(Calendar.YEAR) - cDate1.get(Calendar.YEAR);
        int month = cDate2.get(Calendar.MONTH) - cDate1.get(Calendar.MONTH);
        // Starting on the 1st and ending on a month's last day counts both edge months in full:
        // Jan 1 to Mar 31 gives 0 * 12 + 2 + 1 = 3.
        if (cDate1.get(Calendar.DAY_OF_MONTH) == 1
                && cDate3.get(Calendar.DAY_OF_MONTH) == 1) {
            return year * 12 + month + 1;
        } else if (cDate1.get(Calendar.DAY_OF_MONTH) != 1
                && cDate3.get(Calendar.DAY_OF_MONTH) == 1
                || cDate1.get(Calendar.DAY_OF_MONTH) == 1
                && cDate3.get(Calendar.DAY_OF_MONTH) != 1) {
            // Exactly one edge sits on a month boundary, so the plain difference is used: Jan 1 to
            // Mar 15 gives 2.
            return year * 12 + month;
        } else {
            // Neither edge is on a boundary. Because date1 is not after date2, year * 12 + month
            // is at least 0 here, and when it is 0 this branch returns 0; otherwise the plain
            // difference comes back, so Jan 20 to Mar 25 gives 2.
            if ((year * 12 + month - 1) < 0) {
                return 0;
            } else {
                return year * 12 + month;
            }
        }
    }


    /**
     * 获取 时分秒
     */
    public static String getTime() {
        // Fields are joined without zero padding, so a time of 09:05:03 comes out as 9:5:3.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }

    /**
     * 按格式解析时间字符串，返回毫秒值字符串，解析失败返回null
     */
    public static String getTime(String date, String pattern) {
        // Locale.CHINA governs locale-sensitive pattern letters such as month or weekday names;
        // the result is epoch milliseconds as decimal text, or null when the string does not match
        // the pattern.
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return String.valueOf(dateFormat.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    //日期格式1 yyyy-MM-dd HH:mm:ss
    private static final SimpleDateFormat DATE_FORMAT_DATETIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pattern strings for the pattern-taking helpers below; upper-case MM is month and lower-case
     * mm is minute, and a single M or d drops the leading zero, so DATE_FORMAT_DATE_String2
     * renders Mar 5 with 3 and 5 rather than 03 and 05.
     */
    public static final String DATE_FORMAT_DMT_en = "dd/MM HH:mm";
    public static final String DATE_FORMAT_DATETIME_String_detail = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT_DATE_String = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DATE_String2 = "yyyy-M-d";
    public static final String DATE_FORMAT_MDT_en = "MM/dd HH:mm";
    public static final String DATE_FORMAT_MMDDYYYY = "yyyyMMdd";
    public static final String DATE_FORMAT_MMDDYYYY_STRING = "MM/dd/yyyy";
    public static final String DATE_FORMAT_MD = "MM月dd日";
    public static final String DATE_FORMAT_MD_HM = "MM月dd日 HH:mm";
    public static final String DATE_FORMAT_DM_en = "dd/MM";
    public static final String DATE_FORMAT_MD_en = "MM/dd";
    public static final String DATE_FORMAT_MD_en2 = "MM.dd";

    public static final String DATE_FORMAT_MD_single = "M月d日";
    public static final String DATE_FORMAT_YMD = "yyyy年MM月dd日";
    public static final String DATE_FORMAT_DATETIME_ONLY_YM = "yyyy年MM月";
    public static final String DATE_FORMAT_DATETIME_C = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_FORMAT_DATETIME_D = "yyyy年MM月dd日 HH时mm分";
    public static final String DATE_FORMAT_DATETIME_String = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_DATETIME3_String = "yyyy/MM/dd";
    public static final String DATE_FORMAT_DATETIME2_String = "yyyy/MM/dd HH:mm";
    public static final String DATE_FORMAT_DATETIME4_String = "yyyy/MM/dd HH:mm:ss";

    public static final String DATE_FORMAT_DATETIME5_String = "dd/MM/yyyy";
    public static final String DATE_FORMAT_DATETIME6_String = "dd/MM/yyyy HH:mm";

    public static final String MM_DD_HH_mm = "MM-dd HH:mm";

    public static final String MONTH = "MM";
    public static final String DAY = "dd";
    public static final String HOURS = "HH";
    public static final String YEAR = "yyyy";

    public static final String YEAR_MONTH = "yyyy-MM";

    //日期格式2 yyyy-MM-dd
    private static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    //日期格式3 HH:mm:ss
    private static final SimpleDateFormat DATE_FORMAT_TIME = new SimpleDateFormat("HH:mm:ss");

    /**
     * Shared instance that renders an instant as 17 digits: four for the year, two each for month,
     * day, hour, minute and second, then three for milliseconds.
     */
    public static final SimpleDateFormat DATETIME = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Public mutable spans in milliseconds read by dateDiffLong: nd 86,400,000, nh 3,600,000, nm
     * 60,000 and ns 1,000; each is an int product widened to long, which fits because 86,400,000
     * is below Integer.MAX_VALUE.
     */
    public static long nd = 1000 * 60 * 60 * 24;
    public static long nh = 1000 * 60 * 60;
    public static long nm = 1000 * 60;
    public static long ns = 1000;



    /**
     * 时间差转 天 时 分 秒
     *
     * @param diff
     * @return
     */
    public static String dateDiffLong(long diff) {
        // Successive remainders peel off each unit: 7,384,000 ms gives 0 days, 2 hours with
        // 184,000 ms left, then 3 minutes and 4 seconds.
        day = (diff / nd);
        hour = (diff % nd / nh);
        min = ((diff % nd) % nh / nm);
        sec = (((diff % nd) % nh) % nm / ns);
        String days = "";
        // Leading zero units are dropped from the text, but once a unit is shown every smaller one
        // follows even when zero, so 3,600,000 ms reads as 1 hour 0 minutes 0 seconds. Under one
        // second, or any negative diff, makes every part zero or negative and falls through to
        // "0".
        if (day > 0) {
            return days + day + "天" + hour + "小时" + min + "分" + sec + "秒";
        } else if (hour > 0) {
            return days + hour + "小时" + min + "分" + sec + "秒";
        } else if (min > 0) {
            return days + min + "分" + sec + "秒";
        } else if (sec > 0) {
            return days + sec + "秒";
        }
        return "0";


    }

    /**
     * String的时间差转 天 时 分 秒
     *
     * @param start 开始时间
     * @param end  结束时间
     * @return
     */
    public static String dateDiffStr(String start, String end, String pattern) {
        // A null or empty string on either side returns the empty string before any parsing, the
        // same value a parse failure produces, while a zero or negative span gives "0" instead.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";

        }

        // Both strings are parsed with the same pattern in the default locale and zone, then split
        // exactly as dateDiffLong does, but into local variables, so the static day/hour/min/sec
        // fields are not touched.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            long endMillis = df.parse(end).getTime();
            long startMillis = df.parse(start).getTime();
            long diff = endMillis - startMillis;

            long day = (diff / ONE_DAY_MS);
            long hour = (diff % ONE_DAY_MS / ONE_HOUR_MS);
            long min = ((diff % ONE_DAY_MS) % ONE_HOUR_MS / ONE_MINUTE);
            long sec = (((diff % ONE_DAY_MS) % ONE_HOUR_MS) % ONE_MINUTE / 1000L);
            String days = "";
            if (day > 0) {
                return days + day + "天" + hour + "小时" + min + "分" + sec + "秒";
            } else if (hour > 0) {
                return days + hour + "小时" + min + "分" + sec + "秒";
            } else if (min > 0) {
                return days + min + "分" + sec + "秒";
            } else if (sec > 0) {
                return days + sec + "秒";
            }
            return "0";
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return "";
    }


    /**
     * 返回 时 分 秒
     *
     * @param sec
     * @return
     */
    public static String getSportFromTime(int sec) {
        // Zero or negative input returns a two-field "00:00", while every positive input produces
        // three fields.
        if (sec <= 0) {
            return "00:00";
        }
        int seconds = sec % 60;
        int min = sec / 60;
        int hour;
        // Under an hour the first field is the literal 00: 125 seconds gives 00:02:05.
        if (min < 60) {
            return "00:" + unitFormat(min) + ":" + unitFormat(seconds);
        } else {
            hour = min / 60;
            // Durations of 100 hours or more, 360,000 seconds and up, are capped at the fixed text
            // 99:59:59.
            if (hour > 99) {
                return "99:59:59";
            }
            min = min % 60;
            // seconds is recomputed from the whole input: 3,725 s gives hour 1, min 2, seconds
            // 3,725 - 3,600 - 120 = 5 and the text 01:02:05.
            seconds = sec - hour * 3600 - min * 60;
            return (unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(seconds));
        }

    }
    /**
     * 返回 小时 ：分  ：秒
     *
     * @param sec
     * @return
     */
    public static String getSportFromTime_hms(int sec) {
        // There is no 99-hour cap here, and unitFormat prints values of 10 and above at full
        // width, so 360,000 seconds gives 100:00:00.
        if (sec <= 0) {
            return "00:00";
        }
        int min = sec / 60;


        int hour = min / 60;
        min = min % 60;
        int seconds = sec - hour * 3600 - min * 60;

        return (unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(seconds));

    }

    /**
     * 返回 时:分:秒
     *
     * @param sec
     * @return
     */
    public static String getTimeShowHHMMSS(Context context, int sec) {

        // Zero or negative input gives the three-field 00:00:00, and 100 hours or more is capped
        // at 99:59:59 as in getSportFromTime.
        if (sec <= 0) {
            return "00:00:00";
        }
        int min, hour;
        int seconds = sec % 60;
        min = sec / 60;
        hour = min / 60;
        if (hour > 99) {
            return "99:59:59";
        }
        min = min % 60;
        seconds = sec - hour * 3600 - min * 60;
        return (unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(seconds));
    }


    /**
     * Builds a duration from localized unit labels (R.string.hour, min and sec) placed after each
     * number; minutes are padded by unitFormat while hours and seconds use unitFormat2, so 303
     * seconds gives 05, the minute label, 3, the second label.
     */
    public static String getSleepFromTime(Context context, int sec) {
        // The non-positive fallback and the 100-hour cap return clock-style text without unit
        // labels, unlike the other branches.
        if (sec <= 0) {
            return "00:00";
        }
        int seconds = sec % 60;
        int min = sec / 60;
        int hour;
        if (min < 60) {
            // Under a minute the minute part is left out entirely, so 42 seconds gives just 42 and
            // the second label.
            if ("00".equals(unitFormat(min))) {
                return unitFormat2(seconds) + context.getString(R.string.sec);
            } else {
                return unitFormat(min) + context.getString(R.string.min) + unitFormat2(seconds) + context.getString(R.string.sec);
            }
        } else {
            hour = min / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            min = min % 60;
            seconds = sec - hour * 3600 - min * 60;
            return (unitFormat2(hour) + context.getString(R.string.hour) + unitFormat(min) + context.getString(R.string.min) + unitFormat2(seconds) + context.getString(R.string.sec));
        }

    }


    /**
     * Pads 0 to 9 with one leading zero; 10 and above and all negatives come back as plain
     * decimal, so 7 gives 07, 123 gives 123 and -3 gives -3.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Plain decimal with no padding, for fields that should read 3 rather than 03.
     */
    private static String unitFormat2(int i) {
        String retStr = null;

        retStr = "" + i;

        return retStr;
    }



    /**
     * Formats through the shared DATE_FORMAT_DATE instance in the default time zone, so the same
     * millisecond can land on different calendar days on devices in different zones.
     */
    public static String formatDate(long timesamp) {
        return DATE_FORMAT_DATE.format(new Date(timesamp));
    }

    /**
     * Time of day only, on a 24-hour clock, through the shared DATE_FORMAT_TIME instance.
     */
    public static String formatTime(long timesamp) {
        return DATE_FORMAT_TIME.format(new Date(timesamp));
    }

    /**
     * A new formatter is built from the caller's pattern on each call; an invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException, which is not caught here.
     */
    public static String formatDataTime(long timesamp,String format) {
        return new SimpleDateFormat(format).format(new Date(timesamp));
    }


    /**
     * @param pattern
     * @return 返回格式化好的时间
     */
    public static String getStringDate(String pattern) {
        Date date = new Date();// 创建一个时间对象，获取到当前的时间
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);// 创建一个SimpleDateFormat对象，并指定转换的时间格式
        String strDate = sdf.format(date); // 将当前时间格式化为指定的格式；

        return strDate;
    }

    /**
     * Shifts now by year years with Calendar.add, so a negative argument moves into the past; add
     * clamps the day when needed, so Feb 29 plus one year becomes Feb 28.
     */
    public static Calendar getPastYearDate(int year) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, year);

        return calendar;
    }

    /**
     * String的时间转long型的时间
     *
     * @param date
     * @param dttime
     *            yyyy-MM-dd HH:mm:ss
     * @return Millis 毫秒
     */
    public static long stringToLong(String date, String dttime) {
        // An empty or unparseable date string becomes null in stringToDate and then 0 in
        // dateToLong, so 0 stands for both failures as well as for a string that parses to the
        // epoch instant itself.
        return dateToLong(stringToDate(date, dttime));
    }

    /**
     * String的时间转Date型的时间
     *
     * @param date
     * @param dttime
     *            yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static Date stringToDate(String date, String dttime) {
        // Null or empty input returns null before any formatter is built.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        DateFormat dateFormat = new SimpleDateFormat(dttime);
        Date parsed = null;
        // Any exception from parse is printed and swallowed, leaving parsed null. SimpleDateFormat
        // is lenient by default, so an out-of-range field such as month 13 rolls into the next
        // year instead of failing.
        try {
            parsed = dateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * String的时间转Date型的时间，长度不足6位时返回null
     */
    public static Date string2Date(String date, String pattern) {
        // The formatter is created with the default pattern and then given the caller's through
        // applyPattern. Null input or fewer than 6 characters returns null before parsing, so
        // "12:30", with 5 characters, gives null whatever the pattern.
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern(pattern);
        if (date != null && date.length() >= 6) {
            try {
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 日期转换为Long
     *
     * @param date
     * @return
     */
    public static Long dateToLong(Date date) {
        // Null maps to 0 instead of throwing, which stringToLong and formatStringDate depend on;
        // the return is a boxed Long.
        if (date == null) {
            return 0l;
        }
        return date.getTime();
    }

    /**
     * long型时间转String型的时间
     *
     * @param formater
     *            yyyy-MM-dd HH:mm:ss
     * @param time
     *            毫秒
     * @return
     */
    public static String LongToStringDate(String formater, Long time) {
        // time must not be null, since new Date(time) unboxes it.
        SimpleDateFormat format = new SimpleDateFormat(formater);
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * String的格式时间转String型的时间
     *
     * @param date
     *            yyyy-MM-dd HH:mm:ss
     * @param dateformat
     * @return
     */
    public static String formatStringDate(String date, String dateformat) {
        // Parses and re-formats with the same pattern, which normalizes lenient input: with
        // yyyy-MM-dd, day 32 of January comes back as Feb 1. Empty or unparseable input becomes
        // millis 0, which format accepts as a Number of milliseconds and renders as the epoch
        // instant in the device zone rather than as empty text.
        Date parsed = stringToDate(date, dateformat);
        Long millis = dateToLong(parsed);
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat);
        return formatter.format(millis);
    }

    /**
     * Every value below 10, negatives included, gets a leading zero, so 7 gives 07 and -3 gives
     * 0-3; 10 and above are plain decimal.
     */
    private static String getShowTimeStr(int num) {
        String retStr = null;
        if (num < 10) {
            retStr = "0" + Integer.toString(num);
        } else
            retStr = "" + num;
        return retStr;
    }

    /**
     * s转换为时分秒字符串hh:mm:ss
     *
     * @param seconds
     * @return
     */
    public static String s2mStr(int seconds) {
        // Hours are not wrapped at 24: 90,061 seconds gives 25:01:01.
        int hour = 0;
        int min = 0;
        int sec = 0;
        hour = seconds / 60 / 60;
        min = (seconds % (60 * 60)) / 60;
        sec = seconds % 60;
        return getShowTimeStr(hour) + ":" + getShowTimeStr(min) + ":" + getShowTimeStr(sec);
    }

    /**
     * s转换为时分字符串hh:mm
     *
     * @param seconds
     * @return
     */
    public static String s2hmStr(int seconds) {
        // Leftover seconds are dropped, not rounded: 3,599 seconds gives 00:59.
        int hour = 0;
        int min = 0;
        min = seconds / 60;
        hour = min / 60;
        min = min % 60;
        return getShowTimeStr(hour) + ":" + getShowTimeStr(min);
    }

    /**
     * s转换为分字符串mm
     *
     * @param seconds
     * @return
     */
    public static String s2minStr(int seconds) {
        // Only the minute within the hour survives the % 60: 3,725 seconds gives 02.
        return getShowTimeStr(seconds / 60 % 60);
    }

    /**
     * 返回当前日期的字符串
     *
     * @return
     */
    public static String getCurData() {
        // Today's date in the default zone, built with a fresh formatter rather than the shared
        // DATE_FORMAT_DATE.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        return date;
    }

    public static String addDay() {
        return "";
    }

    /**
     * 比较时间（前者大于后者 返回true）
     *
     * @param t1
     * @param t2
     * @return
     */
    public static boolean compareTime(String t1, String t2) {
        // SimpleDateFormat.parse(String) reads only the leading yyyy-MM-dd and ignores text after
        // it, so two values on the same day return false because after is strict.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Log.i("compareTime", t1);
        Log.i("compareTime", t2);

        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(t1);
            dt2 = sdf.parse(t2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that is not in yyyy-MM-dd form makes the method return false.
        if (dt1.after(dt2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 日期求时间差
     *
     * @param DateStart
     * @param DateOver
     * @return
     */
    public static long subtractDate(Date DateStart, Date DateOver) {
        // Positive when DateOver is later; no ordering is imposed, so swapped arguments give the
        // negated span.
        long DatetimeLong = DateOver.getTime() - DateStart.getTime();
        return DatetimeLong;
    }

    /**
     * time is the age of date relative to now. A date in the future gives a negative age, which
     * lands in the first branch and shows as 1 plus the seconds suffix, because every branch
     * replaces a count of 0 or less with 1.
     */
    public static String format(Date date) {
        String strTime = "";
        long time = new Date().getTime() - date.getTime();
        if (time < ONE_MINUTE) {
            long seconds = toSeconds(time);
            strTime = (seconds > 0 ? seconds : 1) + ONE_SECOND_AGO;
        } else if (time < ONE_HOUR * 0.75) {
            // The minute wording covers only the first 45 minutes (0.75 of an hour, compared as a
            // double); from 45 minutes the hour branch takes over and toHours truncates to 0, so
            // 50 minutes reads as 1 hour ago.
            long minutes = toMinutes(time);
            strTime = (minutes > 0 ? minutes : 1) + ONE_MINUTE_AGO;
        } else if (time < ONE_DAY) {
            long hours = toHours(time);
            strTime = (hours > 0 ? hours : 1) + ONE_HOUR_AGO;
        } else if (time < ONE_DAY * 2) {
            // Any age from 24 up to 48 hours gets the fixed word for yesterday, whatever the
            // calendar days involved.
            strTime = "昨天";
        } else if (time < ONE_DAY * 30) {
            // Whole days from 2 to 29; at 30 days the count switches to 30-day months.
            long hours = toDays(time);
            strTime = (hours > 0 ? hours : 1) + ONE_DAY_AGO;

        } else if (time < ONE_WEEK * 4 * 12) {
            // Months run until 48 weeks (336 days), so the largest month count is 335 / 30 = 11;
            // past that toYears divides whole days by 365, giving 0 up to day 364, which is then
            // raised to 1.
            long hours = toMonths(time);
            strTime = (hours > 0 ? hours : 1) + ONE_MONTH_AGO;
        } else {
            long hours = toYears(time);
            strTime = (hours > 0 ? hours : 1) + ONE_YEAR_AGO;
        }
        return strTime;
    }

    /**
     * The conversions chain by integer division and truncate at each step; toMonths and toYears
     * assume 30-day months and 365-day years, so 59 days is 1 month.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /**
     * In a Chinese-language locale the instant is rebuilt as a minute-precision LocalDateTime from
     * the Calendar's fields in the default zone and formatted with the caller's java.time pattern,
     * so a seconds field always prints 00. Every other language ignores timeFormatter and uses
     * yyyy/MM/dd HH:mm.
     */
    @SuppressLint("DefaultLocale")
    @RequiresApi(api = 26)
    public static String getDataTimeFormatter(long millis,String timeFormatter) {
        Calendar mCurrentCalendar = Calendar.getInstance();
        mCurrentCalendar.setTimeInMillis(millis);

        if (isLocaleChinese()) {
            StringBuilder tipBuilder = new StringBuilder();
            // The ISO text zero-pads month, day, hour and minute as LocalDateTime.parse requires,
            // and adds 1 because Calendar.MONTH is zero-based.
            LocalDateTime dateTime=LocalDateTime.parse(String.format(Locale.getDefault(),"%d-%02d-%02dT%02d:%02d",
                    mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH)+1,mCurrentCalendar.get(Calendar.DAY_OF_MONTH),
                    mCurrentCalendar.get(Calendar.HOUR_OF_DAY),mCurrentCalendar.get(Calendar.MINUTE)));
            DateTimeFormatter formatter=DateTimeFormatter.ofPattern(timeFormatter,Locale.getDefault());
            tipBuilder.append(dateTime.format(formatter));

            return tipBuilder.toString();
        } else {
            return formatDataTime(mCurrentCalendar.getTimeInMillis(),"yyyy/MM/dd HH:mm");
        }
    }
    /**
     * Same Chinese-locale path as getDataTimeFormatter; other languages ignore timeFormatter and
     * get only month and day as MM/dd.
     */
    @SuppressLint("DefaultLocale")
    @RequiresApi(api = 26)
    public static String getTimeFormatter(long millis,String timeFormatter) {
        Calendar mCurrentCalendar = Calendar.getInstance();
        mCurrentCalendar.setTimeInMillis(millis);

        if (isLocaleChinese()) {
            StringBuilder tipBuilder = new StringBuilder();
            LocalDateTime dateTime=LocalDateTime.parse(String.format(Locale.getDefault(),"%d-%02d-%02dT%02d:%02d",
                    mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH)+1,mCurrentCalendar.get(Calendar.DAY_OF_MONTH),
                    mCurrentCalendar.get(Calendar.HOUR_OF_DAY),mCurrentCalendar.get(Calendar.MINUTE)));
            DateTimeFormatter formatter=DateTimeFormatter.ofPattern(timeFormatter,Locale.getDefault());
            tipBuilder.append(dateTime.format(formatter));

            return tipBuilder.toString();
        } else {
            return formatDataTime(mCurrentCalendar.getTimeInMillis(),"MM/dd");
        }
    }

    /**
     * Only the language code is checked, so zh with any region or script counts;
     * areaDateTimeFormat keys on the country instead.
     */
    private static boolean isLocaleChinese() {
        boolean chinese=false;
        String language=Locale.getDefault().getLanguage();
        if(language.equalsIgnoreCase("zh")){
            chinese=true;
        }
        return chinese;
    }

    /**
     * 将数组变成String字符串
     *
     * @param data
     * @return
     */
    public static String formatData(int[] data) {
        // Builds [a,b,c] with commas and no spaces; the last element is appended after the loop,
        // so data must hold at least one element.
        StringBuffer stringBuffer = new StringBuffer("[");
        for (int j = 0; j < data.length - 1; j++) {
            stringBuffer.append(data[j] + ",");
        }
        stringBuffer.append(data[data.length - 1] + "]");
        String date = stringBuffer.toString();
        return date;
    }

    /**
     * 将日历转换为string
     *
     * @param calendar
     * @param pattern
     * @return
     */
    public static String calender2String(Calendar calendar, String pattern) {
        // Any failure, such as an invalid pattern or a null calendar, is printed and returns the
        // empty string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String areaDateFormat(long timestamp) {
        try {
            // Uses the English SHORT date style whatever the device locale, in the default time
            // zone.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,
                    new Locale("en"));
            return dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /*
     * 按系统地区（中国或其他）格式化日期和时间
     */
    public static String areaDateTimeFormat(long timestamp) {
        try {
            // Reads the country from the application's resource configuration rather than
            // Locale.getDefault(); CN in any case selects Locale.CHINA and every other country the
            // English SHORT date-and-time style. A failure anywhere returns the empty string.
            String country = BaseApplication.getInstance().getResources().getConfiguration().locale.getCountry();
            Locale locale = "CN".equalsIgnoreCase(country) ? Locale.CHINA : new Locale("en");
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
            return dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /*
     * 获取 当前时间取整到十分钟
     */
    public static long getMonmentTime(long timestamp) {
        // Floors the instant to its ten-minute slot in the default zone: the hour is kept as text,
        // the minute's tens are chosen below, and the text is parsed back, so 14:37:52 becomes
        // 14:30:00 of the same day.
        String string = new SimpleDateFormat("yyyy-MM-dd HH").format(timestamp);
        int minute = new Date(timestamp).getMinutes();
        if (minute >= 0 && minute < 10) {
            string += ":" + "00";
        } else if (minute >= 10 && minute < 20) {
            string += ":" + "10";
        } else if (minute >= 20 && minute < 30) {
            string += ":" + "20";
        } else if (minute >= 30 && minute < 40) {
            string += ":" + "30";
        } else if (minute >= 40 && minute < 50) {
            string += ":" + "40";
        } else {
            string += ":" + "50";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The text ends with two extra :00 groups after the seconds; parse(String) stops once
            // yyyy-MM-dd HH:mm:ss is matched and ignores the rest, so the result is the slot
            // start. A ParseException returns 0.
            date = dateFormat.parse(string + ":00:00");
        } catch (ParseException e) {
            return 0;
        }

        return date.getTime();
    }
    /*
     * 获取 当前时间取整到半个小时
     */
    public static long getHalfHourTime(long timestamp) {
        // Same scheme floored to the half hour: minutes 30 to 59 map to :30 and 0 to 29 map to
        // :00, so 14:37 becomes 14:30 and 14:12 becomes 14:00.
        String string = new SimpleDateFormat("yyyy-MM-dd HH").format(timestamp);
        int minute = new Date(timestamp).getMinutes();
        if (minute >= 30 && minute < 60) {
            string += ":" + "30";
        } else {
            string += ":" + "00";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(string + ":00:00");
        } catch (ParseException e) {
            return 0;
        }
        return date.getTime();
    }
    /*
     * 获取 当前时间的的整点
     */
    public static long getHourTime(long timestamp) {
        // Floors to the start of the hour; as in getMonmentTime, parse stops after the seconds and
        // ignores the trailing :00 groups.
        String string = new SimpleDateFormat("yyyy-MM-dd HH").format(timestamp) + ":00";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(string + ":00:00");
        } catch (ParseException e) {
            return 0;
        }

        return date.getTime();
    }

    /*
     * 毫秒数转换为 HH:mm:ss
     */
    public static String getHours(long time) {
        // Milliseconds below a whole second are dropped, and hours keep growing past 23:
        // 90,061,500 ms gives 25:01:01.
        long seconds = time / 1000L;
        long hour = seconds / 60L / 60L;
        long rest = seconds - 3600L * hour;
        long minute = rest / 60L;
        long second = rest - 60L * minute;
        return (hour < 10L ? "0" + hour : "" + hour) + ":" + (minute < 10L ? "0" + minute : "" + minute) + ":"
                + (second < 10L ? "0" + second : "" + second);
    }

    /*
     * 毫秒数转换为 m:ss
     */
    public static String getTimeFromInt(int time) {
        // Input is milliseconds and minutes are not folded into hours, so 3,725,000 ms gives
        // 62:05; zero or negative gives 0:00.
        if (time <= 0) {
            return "0:00";
        }
        int totalSeconds = time / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.valueOf(minutes) + ":" + (seconds >= 10 ? String.valueOf(seconds) : "0" + String.valueOf(seconds));
    }

    /*
     * 获取一个月中的第几日
     */
    public static int getTimeToDay(long needTime) {
        // Day of month, 1 to 31, read in the default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(needTime);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /*
     * 获取一年中的第几月（从0开始）
     */
    public static int getTimeToMonth(long needTime) {
        // Zero-based month, 0 to 11, unlike getMonth(long), which adds 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(needTime);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 读取设备的日期显示格式
     *
     * @return
     */
    public static int getDateFormat() {
        // Returns the month/day format value of the device sync-time object stored under
        // EQUIPMENT_TIMEDATE_TYPE; no stored object, or any exception including a failed cast,
        // yields 0.
        try {
            if (SPUtils.readObject("EQUIPMENT_TIMEDATE_TYPE") == null) {
                return 0;
            }
            return ((K6_CESyncTime) SPUtils.readObject("EQUIPMENT_TIMEDATE_TYPE")).getMdFormat();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 将毫秒数按指定格式转换
     */
    public static String formatDateCustom(String timeMillis, String formatDate) {
        // timeMillis must be a decimal millisecond count; non-numeric text makes Long.parseLong
        // throw NumberFormatException, which is not caught.
        return new SimpleDateFormat(formatDate).format(new Date(Long.parseLong(timeMillis)));
    }

    /**
     * Same formatting for a Date already in hand, with a fresh formatter per call.
     */
    public static String formatDateCustom(Date date, String formatDate) {
        return new SimpleDateFormat(formatDate).format(date);
    }

    /**

     * 注意，返回的是int[]的长度，以便动态显示

     * @param startDate 开始时间

     * @param endDate 结束时间

     * @return int[0]是年，int[1]是月，int[2]是天

     */

    public static int[] getDateLength(String startDate, String endDate) {

        // An empty start defaults to today in yyyyMMdd form; endDate gets no such default.
        if (TextUtils.isEmpty(startDate)){
            startDate = new SimpleDateFormat(
                    "yyyyMMdd").format(Calendar.getInstance().getTime());
        }
        int[] date = new int[3];

        final String dateFormatString = "yyyyMMdd";

        DateFormat dateformat = new SimpleDateFormat(dateFormatString);

        Calendar start = Calendar.getInstance();

        Calendar end = Calendar.getInstance();


        // On a parse failure the error is printed and the Calendar that failed keeps the current
        // time it was created with, so the differences below use now in its place.
        try
        {
            start.setTime(dateformat.parse(startDate));//定义起始日期

            end.setTime(dateformat.parse(endDate));//定义结束日期

        } catch (ParseException e) {
            System.err.println("日期格式不正确，应该是yyyyMMdd");

            e.printStackTrace();
        }

        // Each entry is the plain difference of one calendar field, clamped at 0 with no borrowing
        // between fields: Jan 20 to Mar 5 of the same year gives year 0, month 2 and day 0,
        // because 5 - 20 is negative.
        date[0]=end.get(Calendar.YEAR)-start.get(Calendar.YEAR)<0?0:end.get(Calendar.YEAR)-start.get(Calendar.YEAR);

        date[1]=end.get(Calendar.MONTH)-start.get(Calendar.MONTH)<0?0:end.get(Calendar.MONTH)-start.get(Calendar.MONTH);

        date[2]=end.get(Calendar.DATE)-start.get(Calendar.DATE)<0?0:end.get(Calendar.DATE)-start.get(Calendar.DATE);

        return date;

    }
    /*获取月份*/
    public static int getMonth(long targetTime) {
        // One-based month, 1 to 12.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(targetTime));
        return calendar.get(Calendar.MONTH) + 1;
    }

    /*获取年份*/
    public static int getYear(long targetTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(targetTime));
        return calendar.get(Calendar.YEAR);
    }

    /*获取一个月中的第几日*/
    public static int getDay(long targetTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(targetTime));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /*上个月今天零点的毫秒值*/
    public static long getPreviousMonthTime() {
        // Calendar.add clamps the day when the previous month is shorter, so from Mar 31 the
        // result is midnight on the last day of February.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前日期的毫秒值
     */
    public static long getCurrentDay() {
        // Midnight at the start of today in the default zone, as epoch milliseconds;
        // getNowDateDayStart returns the same instant as a Date.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天零点的日期
     */
    public static Date getNowDateDayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Calendar getCusCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /*下一个月一号零点的毫秒值*/
    public static long getNextMonthTime(long targetTime) {
        // DATE is set to 1 before MONTH is advanced, so a 31st cannot spill past the next month:
        // Jan 31 becomes Jan 1 and then Feb 1. Setting MONTH to 12 in December rolls into January
        // of the next year under the lenient Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(targetTime));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        return calendar.getTimeInMillis();
    }

    /*指定月份一号零点的毫秒值，month从1开始*/
    public static long getMonthForDayTime(long targetTime, int month) {
        // Keeps the year of targetTime and moves to the first of the given one-based month at
        // midnight; month 0 or 13 rolls into the previous or next year because the Calendar is
        // lenient.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(targetTime));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getTimeInMillis();
    }

    public static List<Long> apartDate(String start, String format) {
        List<Long> dateList = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.CHINA);

        Date date = new Date();


        String end = sdf.format(date);
        Date endDate = null;
        Date startDate = null;
        try {
            // "Now" is formatted and parsed again with the caller's pattern, so it keeps only the
            // precision that pattern holds. If start fails to parse, the list comes back empty.
            endDate = sdf.parse(end);
            startDate = sdf.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateList;
        }

        // All four values come from whole days by integer division: 400 days gives hours 9,600,
        // days 400, months 13 and years 1, in that order. The hour entry is days times 24, so a
        // span under one day reports 0 hours, and a start after now gives values that are zero or
        // negative.
        long dayMillis = endDate.getTime() - startDate.getTime();//结束时间较开始时间的毫秒数
        long day = dayMillis / (24 * 60 * 60 * 1000);//较开始时间的天数
        long month = day/ 30;//较开始时间的月数
        long year = month/ 12;//较开始时间的年数

        dateList.add(day*24);//第一个存储小时数
        dateList.add(day);//第二个存储天数
        dateList.add(month);//第三个存储月份
        dateList.add(year);//第四个存储年份

        return dateList;
    }
    /**
     * Moves the instant to 08:30:00.000 of the same local day, whatever its original time of day.
     */
    public static long getTimeByDate(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Midnight on the 1st of the previous month; DATE is set to 1 first so the month step cannot
     * spill from a 31st, and January goes back to December of the year before.
     */
    public static long getLastMonthTime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        return calendar.getTimeInMillis();
    }
    /**
     * Gives the same instant as getLastMonthTime for every input.
     */
    public static long getPreMonthTime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        return calendar.getTimeInMillis();
    }
    /**
     * Midnight on the 1st of the same month one year earlier; the day is reset to 1 too, so only
     * the year and month survive from the input.
     */
    public static long getLastYearTime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        return calendar.getTimeInMillis();
    }
    /**
     * Same as getLastYearTime but one year later.
     */
    public static long getNextYearTime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        return calendar.getTimeInMillis();
    }
    /**
     * Clears seconds and milliseconds and keeps the minute: 14:37:52.400 becomes 14:37:00.000.
     */
    public static long delSecondTime(long times) {
        Calendar calendar = long2C(times);
        calendar = c2CNoSM(calendar);
        return calendar.getTimeInMillis();
    }
    /**
     * True only when more than 30 whole seconds have passed since times: 30.9 seconds truncates to
     * 30 and gives false, and a time in the future gives false as well.
     */
    public static boolean is30second(long times) {
        long diff = System.currentTimeMillis() - times;
        long seconds = diff / 1000;
        if (seconds > 30) {
            return true;
        } else {
            return false;
        }
    }

    public static Calendar long2C(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        return calendar;
    }

    /**
     * Start of the local day containing times.
     */
    public static long long2NoHMS(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Length of the month containing date: 28 or 29 for February depending on the year, 30 or 31
     * otherwise.
     */
    public static int getDaysOfMonth(long date) {
        int days = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }

    /**
     * Last whole second of the local day, 23:59:59 with milliseconds set to 0, so an instant at
     * 23:59:59.500 is later than this value.
     */
    public static long long2NoHMSEnd(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //去除秒数的时间
    public static Calendar c2CNoSM(Calendar dateAndTime) {
        // Mutates and returns the caller's own Calendar, so the argument itself loses its seconds
        // and milliseconds.
        dateAndTime.set(Calendar.SECOND, 0);
        dateAndTime.set(Calendar.MILLISECOND, 0);
        return dateAndTime;
    }

    public static String getWeek(int weekIndex) {

        // Indexes follow Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, and map to the
        // Chinese weekday character; any other index gives the empty string.
        switch (weekIndex) {
            case 1:
                return "日";
            case 2:
                return "一";
            case 3:
                return "二";
            case 4:
                return "三";
            case 5:
                return "四";
            case 6:
                return "五";
            case 7:
                return "六";

        }
        return "";
    }

    /*
     * 今天是星期几，星期一为1，星期日为7
     */
    public static int getDayOfWeek() {
        // Converts DAY_OF_WEEK (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7: Sunday becomes 7
        // and every other day shifts down by one, so Wednesday 4 becomes 3.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            return 7;
        }
        return dayOfWeek - 1;
    }

    /*
     * 今天是本月的第几周（从0开始）
     */
    public static int getWeekOfMonth() {
        // WEEK_OF_MONTH depends on the default locale's first day of the week and minimal days in
        // the first week, so the same date can yield different values under different locales.
        return Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1;
    }

    /*
     * 月份数字转英文缩写
     */
    public static String getEnMonth(String month) {
        // Accepts 1 to 9 with or without a leading zero; anything else, such as 00 or 13, returns
        // the empty string, and month must not be null.
        if (month.equals("01") || month.equals("1")) {
            return "JAN";
        } else if (month.equals("02") || month.equals("2")) {
            return "Feb";
        } else if (month.equals("03") || month.equals("3")) {
            return "Mar";
        } else if (month.equals("04") || month.equals("4")) {
            return "Apr";
        } else if (month.equals("05") || month.equals("5")) {
            return "May";
        } else if (month.equals("06") || month.equals("6")) {
            return "Jun";
        } else if (month.equals("07") || month.equals("7")) {
            return "Jul";
        } else if (month.equals("08") || month.equals("8")) {
            return "Aug";
        } else if (month.equals("09") || month.equals("9")) {
            return "Sep";
        } else if (month.equals("10")) {
            return "Oct";
        } else if (month.equals("11")) {
            return "Nov";
        } else if (month.equals("12")) {
            return "Dec";
        }
        return "";
    }

    public static List<String> getYearList() {
        List<String> beans = new ArrayList<>();


        // Produces 730 day strings in yyyy-MM-dd, starting 730 days (2 * ONEYEARS) before now and
        // stepping by ONE_DAY_MS, so the last entry is the date one 24-hour span before now.
        for (int i = 0; i < 365 * 2; i++) {
            String date = DateUtils.formatLongTime(ONE_DAY_MS * i
                            + (System.currentTimeMillis() - 2 * ONEYEARS)
                    , DateUtils.DATE_FORMAT_DATE_String);
            beans.add(date);
        }


        return beans;
    }

    public static List<String> getDayMinute() {
        ArrayList<String> cBeans = new ArrayList<>();


            // Sixty two-digit strings, 00 to 59, in order.
            for (int j = 0; j <= 59; j++) {
                if (j < 10) {
                    cBeans.add("0" + j);
                } else
                    cBeans.add("" + j);


            }


        return cBeans;
    }

    public static List<String> getDayHour() {
        ArrayList<String> cBeans = new ArrayList<>();


            // Twenty-four two-digit strings, 00 to 23, in order.
            for (int j = 0; j <= 23; j++) {
                if (j < 10) {
                    cBeans.add("0" + j);
                } else
                    cBeans.add("" + j);

            }

        return cBeans;
    }

    public static String getWhatDayStr(long times) {
        // Accepts epoch seconds or milliseconds, since zeroFromHour scales a 10-digit value by
        // 1,000 before the weekday is read; the name comes from WordUtil.getString with the
        // matching string resource.
        Calendar calendar = DateUtils.zeroFromHour(times);

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return WordUtil.getString(R.string.CE_Saturday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return WordUtil.getString(R.string.CE_Sunday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            return WordUtil.getString(R.string.CE_Monday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            return WordUtil.getString(R.string.CE_Tuesday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            return WordUtil.getString(R.string.CE_Wednesday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            return WordUtil.getString(R.string.CE_Thursday);
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            return WordUtil.getString(R.string.CE_Friday);
        }
        return "";
    }

    public static int getWhatDay(long times) {
        // Returns a string resource id for the short weekday name, for the caller to resolve,
        // rather than the text itself.
        Calendar calendar = DateUtils.zeroFromHour(times);

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return R.string.CE_Sat;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return R.string.CE_Sun;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            return R.string.CE_Mon;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            return R.string.CE_Tues;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            return R.string.CE_Wed;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            return R.string.CE_Thu;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            return R.string.CE_Fri;
        }
        return 0;
    }

    public static int getWhatDayIndex(long times) {
        // Sunday 0 through Saturday 6, which is Calendar.DAY_OF_WEEK minus one.
        Calendar calendar = DateUtils.zeroFromHour(times);

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return 6;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return 0;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            return 1;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            return 2;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            return 3;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            return 4;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            return 5;
        }
        return 0;
    }

    /**
     * Normalizes the timestamp with completMilliseconds, then clears the time of day through the
     * Calendar overload below.
     */
    private static Calendar zeroFromHour(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(completMilliseconds(timestamp));
        zeroFromHour(calendar);
        return calendar;
    }

    private static void zeroFromHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    // 10位的秒级时间戳补全为毫秒
    private static long completMilliseconds(long _timestamp) {
        // Detects seconds by digit count alone: a 10-digit value such as 1,234,567,890 becomes
        // 1,234,567,890,000, while any other length, including a 13-digit millisecond value or a
        // 9-digit seconds value, passes through unchanged.
        String _millisecondString = Long.toString(_timestamp);
        Integer _millisecondCount = _millisecondString.length();
        if (_millisecondCount == 10) {
            _timestamp = _timestamp * 1000;
        }
        return _timestamp;
    }

    /**
     * 判断是否是周末（周五、周六、周日）
     *
     * @param calendar
     */
    public static boolean isWeekend(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return (dayOfWeek == Calendar.FRIDAY) || (dayOfWeek == Calendar.SATURDAY)
                || (dayOfWeek == Calendar.SUNDAY);
    }

    /**
     * 返回UTC时区该日期零点的秒数
     *
     * @param year
     * @param month
     * @param dayOfMonth
     * @return
     */
    public static long toUtcMillis(int year, int month, int dayOfMonth) {
        // The result is in seconds, midnight UTC divided by 1,000, and month is one-based, so day
        // 2 of month 1 of the epoch year gives 86,400.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Formats in the default zone with a fresh formatter; getYearList builds its list through this
     * method.
     */
    public static String formatLongTime(long time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 添加指定的月数
     *
     * @return
     */
    public static String addMonth(String date, int month,String formatDate) {
        // Month arithmetic clamps the day, so adding 1 to a Jan 31 value yields the last day of
        // February. If date fails to parse, the Calendar keeps the current time, and the result is
        // now plus month months.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatDate);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.MONTH, month);
        return simpleDateFormat.format(c.getTime());
    }

    /*
     * 对时间进行加减（分钟）
     */
    public static String addTime(long startTime, int timeDiffer,String formatDate) {
        // timeDiffer * 60 * 1000 is evaluated in int before being added to the long, so the
        // product stays in range only up to 35,791 minutes in either direction, Integer.MAX_VALUE
        // / 60,000.
        long addTime = startTime + (timeDiffer * 60 * 1000);

        Date endTimeDate = new Date(addTime);
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        return sdf.format(endTimeDate);
    }

    /**
     * Setting DAY_OF_MONTH past the month's length rolls forward through the lenient Calendar: Jan
     * 30 plus 5 days becomes Feb 4, and negative days move back the same way.
     */
    public static Date getDateAfter(Date dDate, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);
        return calendar.getTime();
    }

    /*
     * 当前时间往后若干天
     */
    public static Calendar getDayLater(int days, String formatDate) {
        // formatDate only shapes the debug log text; the returned Calendar is now plus days with
        // its time of day kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        Log.d("zheng", "增加" + days + "天后的时间：" + new SimpleDateFormat(formatDate).format(calendar.getTime()));
        Log.d("zheng", "几号：" + calendar.get(Calendar.DAY_OF_MONTH));
        Log.d("zheng", "周几：" + calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /*
     * 计算两个时间相差时间的毫秒数
     */
    public static long betweenTime(Long timeMillis, String stringDate, String startTime, String endTime) {


        // Returns dateDiff(startTime, endTime, stringDate) in milliseconds, with stringDate as the
        // pattern, or 0 when endTime is empty; the day/hour/minute/second split below only builds
        // debug log text.
        if (!TextUtils.isEmpty(endTime)) {

            long diff = DateUtils.dateDiff(startTime, endTime, stringDate);
            SimpleDateFormat df = new SimpleDateFormat(stringDate);
            long day = (diff / ONE_DAY_MS);
            long hour = (diff % ONE_DAY_MS / ONE_HOUR_MS);
            long min = ((diff % ONE_DAY_MS) % ONE_HOUR_MS / ONE_MINUTE);
            long sec = (((diff % ONE_DAY_MS) % ONE_HOUR_MS) % ONE_MINUTE / 1000L);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("时间相差：");
            stringBuilder.append(day).append("天");
            stringBuilder.append(hour).append("小时");
            stringBuilder.append(min).append("分钟");
            stringBuilder.append(sec).append("秒。");
            Log.d("zheng", stringBuilder.toString());
            Log.d("zheng", new Long(day).intValue() + "相隔的天数");
            return diff;
        }
        return 0;
    }

    /*
     * 时间戳换算成秒
     */
    public static int toSec(String startTime, String formatDate) {
        // Goes through stringToLong, so an empty or unparseable string gives 0 seconds; the int
        // cast holds epoch seconds up to 2,147,483,647.
        long millis = stringToLong(startTime, formatDate);
        int seconds = (int) (millis / 1000);

        Log.d("zheng", seconds + "秒");
        return seconds;
    }

    /**
     * time is a decimal count of epoch seconds read as an int; the 1000L factor makes the product
     * long, so 2,000,000,000 seconds does not wrap. Non-numeric or out-of-range text leaves the
     * result empty.
     */
    public static String timedate(String time, String formatDate) {
        String times = "";
        try {
            SimpleDateFormat sdr = new SimpleDateFormat(formatDate);
            int seconds = Integer.parseInt(time);
            times = sdr.format(new Date(seconds * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }


    public static String tranMin(float data) {
        // Divides by 60 and keeps one decimal, so 90 becomes 1.5; String.format uses the default
        // locale, so the decimal separator can be a comma.
        return String.format("%.1f", data / 60);
    }


    /**
     * 字符串的日期格式的计算
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            // Returns end minus start in milliseconds, negative when end is earlier; an empty
            // string or a failed parse gives 0, which cannot be told apart from two equal times.
            SimpleDateFormat sd = new SimpleDateFormat(format);
            long diff;
            // 获得两个时间的毫秒时间差异
            try {
                diff = ((sd.parse(endTime).getTime()) - (sd.parse(startTime).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return diff;
        }
        return 0;
    }
}
