/*
 * Converts between Date objects, epoch milliseconds, pattern-formatted strings and year-month-day
 * int arrays, and splits durations into hours, minutes and seconds. Most conversions go through
 * date2String and string2Date, which build a new SimpleDateFormat in the default locale on every
 * call, so no formatter is shared between calls. The overloads without a template use
 * TEMPLATE_DATETIME. Month values in the int arrays and in ymd2Date follow Calendar, so January is
 * 0.
 */
package com.talsaro.v2.gps.map.gpsutils;

import timeformat.TimeFormatter;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

  /**
   * This is 86,400,000 ms, and the week value of 604,800,000 still fits in an int.
   */
  public static final int ONE_DAY_MS = 24 * 60 * 60 * 1000;
  public static final int ONE_WEEK_MS = 7 * ONE_DAY_MS;
  public static final String TEMPLATE_DATE = "yyyy-MM-dd";
  public static final String TEMPLATE_DATETIME = "yyyy-MM-dd HH:mm:ss";
  public static final String TEMPLATE_TIME = "HH:mm:ss";
  public static final String TEMPLATE_SIMPLE_TIME = "yyyy-MM-dd HH:mm";
  public static final String TEMPLATE_DATETIME_MS = "yyyy-MM-dd HH:mm:ss.SSS";
  // 时间单位，单位递进，
  private static int[] units = {1000, 60, 60, 24}; // 毫秒转 秒 、 秒转分钟、分钟转小时 小时转天
  static private String[] unitStrs;

  public static String date2String(Date date, String template) {
    DateFormat dateFormat = new SimpleDateFormat(template, Locale.getDefault());
    return dateFormat.format(date);
  }

  public static String date2String(Date date) {
    return date2String(date, TEMPLATE_DATETIME);
  }

  public static String long2String(long ts, String template) {
    Date date = new Date(ts);
    return date2String(date, template);
  }

  public static String long2String(long ts) {
    return long2String(ts, TEMPLATE_DATETIME);
  }

  /**
   * Returns null when the text does not match the template; the ParseException is only printed.
   * Callers that use the result directly, such as string2Long and string2ymd, then throw
   * NullPointerException on such input.
   */
  public static Date string2Date(String str, String template) {
    DateFormat dateFormat = new SimpleDateFormat(template, Locale.getDefault());
    Date date = null;
    try {
      date = dateFormat.parse(str);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  public static Date string2Date(String str) {
    return string2Date(str, TEMPLATE_DATETIME);
  }

  public static long string2Long(String str, String template) {
    return string2Date(str, template).getTime();
  }

  public static long string2Long(String str) {
    return string2Long(str, TEMPLATE_DATETIME);
  }

  /**
   * Index 1 holds the Calendar month, which is zero-based, so a date in March yields 2.
   */
  public static int[] date2ymd(Date date) {

    int[] ymds = new int[3];
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    ymds[0] = calendar.get(Calendar.YEAR);
    ymds[1] = calendar.get(Calendar.MONTH);
    ymds[2] = calendar.get(Calendar.DAY_OF_MONTH);
    return ymds;
  }

  public static int[] string2ymd(String str, String template) {
    return date2ymd(string2Date(str, template));
  }

  public static int[] string2ymd(String str) {
    return string2ymd(str, TEMPLATE_DATETIME);
  }

  public static String ymd2String(int y, int m, int d, String template) {
    return date2String(ymd2Date(y, m, d), template);
  }

  public static String ymd2String(int y, int m, int d) {
    return date2String(ymd2Date(y, m, d));
  }

  /**
   * m is zero-based as in Calendar. Milliseconds are cleared because set(y, m, d, h, mi, s) keeps
   * the current millisecond. The result is midnight in the default time zone.
   */
  public static Date ymd2Date(int y, int m, int d) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(y, m, d, 0, 0, 0);
    return calendar.getTime();
  }

  public static String string2String(String str, String template1, String template2) {
    return date2String(string2Date(str, template1), template2);
  }

  /**
   * Besides clearing the time, this sets DAY_OF_MONTH to 1, so the result is midnight on the first
   * day of the current month.
   */
  public static Date getNowDateNoDHMS() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(Calendar.DAY_OF_MONTH, 1);

    return calendar.getTime();
  }

  /**
   * Parses with TEMPLATE_DATETIME, so a date-only string makes string2Date return null and setTime
   * then fails.
   */
  public static Date string2DateNoHMS(String str) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(string2Date(str));
    return c2Date(calendar);
  }

  public static Date getNowDateNoHMS() {
    return c2Date(Calendar.getInstance());
  }

  public static String getNowString() {
    return date2String(new Date());
  }

  @SuppressLint("SimpleDateFormat")
  public static String getTimestamp(long timestamp) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date = TimeFormatter.format(timestamp, dateFormat);
    return date;
  }

  @SuppressLint("SimpleDateFormat")
  public static String getTimeHour(long timestamp) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    String date = TimeFormatter.format(timestamp, dateFormat);
    return date;
  }

  /**
   * Mutates the calendar passed in and reads the result from it, so callers pass a calendar that
   * is theirs alone.
   */
  private static Date c2Date(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * Only the year comes from the age. For age 30 in current year Y the result is January 1 of year
   * Y-30, formatted as yyyy-MM-dd.
   */
  public static String age2Birthday(int age) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(calendar.get(Calendar.YEAR) - age, 0, 1, 0, 0, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return date2String(calendar.getTime(), "yyyy-MM-dd");
  }

  /**
   * Subtracts years only and ignores month and day, so anyone born in year Y-30 gets 30 for the
   * whole of year Y, whether before or after the birthday.
   */
  public static int birthday2Age(String birthday) {
    int[] ymd = string2ymd(birthday, "yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    return calendar.get(Calendar.YEAR) - ymd[0];
  }

  public static void main(String... args) {
  }

  /**
   * Hours do not wrap at 24. For 3,723,000 ms, s = 3723, hh = 1, mm = 2 and ss = 3, giving
   * "01:02:03", while 90,000,000 ms gives "25:00:00". Any sub-second remainder is dropped.
   */
  public static String ms2hhmmss(long ms) {
    int s = (int) (ms / 1000);
    int hh = (s / 60) / 60;
    int mm = (s / 60) % 60;
    int ss = s % 60;
    return String.format("%02d:%02d:%02d", hh, mm, ss);
  }

  /**
   * Leftover seconds are dropped and hours come first, so 3723 gives {1, 2}.
   */
  public static int[] s2hm(int s) {
    int[] hm = new int[2];
    hm[1] = (s / 60) % 60;
    hm[0] = (s / 60) / 60;
    return hm;
  }


  /**
   * Same split with the seconds kept, so 3723 gives {1, 2, 3}.
   */
  public static int[] s2hms(int s) {
    int[] hms = new int[3];
    hms[2] = s % 60;
    hms[1] = (s / 60) % 60;
    hms[0] = (s / 60) / 60;
    return hms;
  }

}
