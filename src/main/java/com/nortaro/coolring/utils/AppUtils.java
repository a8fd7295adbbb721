/*
 * Static helpers for a ring and bracelet companion app. They turn scores, sensor readings and
 * status codes into string and drawable resources, and read the current user from shared
 * preferences and the Room database. They also build the home card list from the device capability
 * flags in Constants, and handle unbinding and logout by clearing device state and preferences.
 * disConnectDev resets the Constants flags that getDefaultCard reads, so calling it first removes
 * the optional cards. getFunctionByKey reads MyApplication.functionList, which
 * getAllConfigurations fills asynchronously, so a lookup made before that response arrives returns
 * false.
 */
package com.nortaro.coolring.utils;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.Persistent;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.FunctionConfigBean;
import com.nortaro.coolring.bean.GestureControlBean;
import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.view.activity.AddDevInfoActivity;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.OtaUpgradeActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.TemperatureDayDataTb;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.widget.SleepDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {
    public static List<SportType> sportTypeForApp = new ArrayList<>();
    /**
     * Device type codes that isBraceletType treats as bracelets; BRACELET_TYPE_R9 is not among
     * them and gets its own image fallback in getDevTypeSrc.
     */
    private static final int BRACELET_TYPE = 193;
    private static final int BRACELET_TYPE_B5 = 194;
    private static final int BRACELET_TYPE_B9 = 6;
    private static final int BRACELET_TYPE_B12 = 0x3CD;
    private static final int BRACELET_TYPE_B12_NEW = 10;//B12new
    private static final int BRACELET_TYPE_H31 = 9;//H31
    private static final int BRACELET_TYPE_B8 = 969;//B8
    private static final int BRACELET_TYPE_QW800 = 11;//QW800
    private static final int BRACELET_TYPE_B11 = 7;
    private static final int BRACELET_TYPE_R9 = 970;

    public static K6_DATA_TYPE_BATTERY_INFO battery_info;

    public static boolean isUseSleepTestData = false;
    public static boolean isShowUpdateApp = true;

    //手机睡眠参数
    public static int allSleepTime = 0;
    public static boolean phoneSensorChange = false;

    public static boolean checkEmail(String email) {
        return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
                .matcher(email).matches();
    }

    public static boolean isTabletDevice(Context activityContext) {
        // Verifies if the Generalized Size of the device is LARGE or XLARGE to be considered a Tablet
        int screenSize = activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean large = (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // If large, checks the Generalized Density
        if (large) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The context is cast to Activity only on large screens, so a non-Activity context
            // passes on phones but throws ClassCastException on a large or xlarge screen.
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // DEFAULT=160, DENSITY_HIGH=240, DENSITY_TV=213, DENSITY_XHIGH=320, DENSITY_400=400
            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_400) {
                // Yes, this is a tablet!
                return true;
            }
        }
        // No, this is not a tablet!
        return false;
    }
    /**
     * 根据userId获取信息
     */
    public static UserInfo getUserInfo(){
        // The cached USERINFO object wins unless it is missing or has a zero height or weight. In
        // that case a fresh UserInfo is rebuilt from the database row for the stored userId. The
        // rebuilt object is not written back to the cache, so every call repeats the database read
        // until the cache holds valid values.
        String userId = SPUtils.getString("userId", "");
        UserInfo userInfo = (UserInfo) SPUtils.readObject("USERINFO");
        if (userInfo==null ||  userInfo.getHeight() == 0 || userInfo.getWeight() == 0){
            UserInfoTb dbUserInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            UserInfo userInfo1 = new UserInfo();
            // An empty stored userId makes Long.parseLong throw NumberFormatException, and a
            // missing database row makes the getters below throw NullPointerException.
            userInfo1.setUserId(Long.parseLong(userId));
            userInfo1.setSex(dbUserInfo.getSex());
            userInfo1.setWeight(dbUserInfo.getWeight());
            userInfo1.setHeight(dbUserInfo.getHeight());
            userInfo1.setBirthYear((int) dbUserInfo.getBirthYear());
            userInfo1.setNickName(dbUserInfo.getNickName());
            userInfo1.setUserName(dbUserInfo.getNickName());
            userInfo1.setHeadIcon(dbUserInfo.getHeadIcon());
            userInfo1.setEmail(dbUserInfo.getEmail());
            userInfo1.setUserType(dbUserInfo.getUserType());
            return userInfo1;
        }else {
            return userInfo;
        }
    }


    /**
     * 根据年龄获取建议睡眠时长
     * @return 分钟
     */

    public static int getSleepDurationByAge() {
        // Returns recommended sleep minutes by age band: 18 to 35 gives 480, up to 50 gives 470,
        // up to 65 gives 460 and above that 450. Ages under 18 fall through to 480.
        String userId = SPUtils.getString("userId","");
        UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        String brithDate;
        if (userInfo.getBirthYear() == 0){
            // A zero birth year falls back to "199006". A four-digit year gets month "01"
            // appended, so a stored 1990 becomes "199001" and the age is the current year minus
            // 1990, because ints[1] + 1 is never below 1.
            brithDate = "199006";
        }else {
            brithDate = userInfo.getBirthYear()+"";
            if(brithDate.length()==4){
                brithDate = brithDate.concat("01");
            }
        }
        String birthYearStr = brithDate.substring(0, 4);
        String birthSubStr = brithDate.substring(4);
        int[] ints = TimeUtil.c2ymd(Calendar.getInstance());
        int age = ints[0] - Integer.parseInt(birthYearStr);
        if (ints[1] + 1 < Integer.parseInt(birthSubStr)) {
            age -= 1;
        }
        if (age >= 18 && age <= 35) {
            return 480; // 8 hours in minutes
        } else if (age > 35 && age <= 50) {
            return 470; // 7 hours and 50 minutes in minutes
        } else if (age > 50 && age <= 65) {
            return 460; // 7 hours and 40 minutes in minutes
        } else if (age > 65) {
            return 450; // 7 hours and 30 minutes in minutes
        }
        return 480;
    }

    public static String getActivityScoreLevel(Context context, float activityScore) {
        String levelText = "";
        // Bands: below 60, then 60 up to 75, then 75 up to 85, and 85 or more counts as excellent.
        // For example 74.9 is moderate and 75 is good.
        if (activityScore < 60) {
            levelText = context.getString(R.string.lack_exercise); // 缺乏运动
        } else if (activityScore >= 60 && activityScore < 75) {
            levelText = context.getString(R.string.moderate_exercise); // 适量运动
        } else if (activityScore >= 75 && activityScore < 85) {
            levelText = context.getString(R.string.good); // 良好的运动
        } else {
            levelText = context.getString(R.string.excellent); // 优秀
        }
        return levelText;
    }

    /**
     * Built once and cached in the shared static list, so later calls return the same mutable
     * instance and any change a caller makes is seen everywhere. The third SportType argument is
     * the sport code used by getSportIconByType, isFilterSportType and isNoGPS. Running entries
     * use colour C50, outdoor cycling C51 and the rest C49.
     */
    public static List<SportType> getAppSportTypeList() {
        if (sportTypeForApp != null && sportTypeForApp.size() > 0) {
            return sportTypeForApp;
        }
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_run, R.mipmap.icon_sporttype_run, 5, R.string.sport_type_run_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C50)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_in_run, R.mipmap.icon_sporttype_in_run, 4, R.string.indoor_running, MyApplication.getInstance().getResources().getColor(R.color.C50)));
        sportTypeForApp.add(new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C51)));
        sportTypeForApp.add(new SportType(R.mipmap.ic_sporttype_in_cycling, R.mipmap.ic_sporttype_in_cycling, 3, R.string.indoor_cycling, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_walk, R.mipmap.icon_sporttype_walk, 7, R.string.go_walk, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.ic_sporttype_basketball, R.mipmap.ic_sporttype_basketball, 11, R.string.basketball, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_football, R.mipmap.icon_sporttype_football, 14, R.string.football, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_badminton, R.mipmap.icon_sporttype_badminton, 10, R.string.badminton, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_swim, R.mipmap.icon_sporttype_swim, 6, R.string.swim, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_jump_rope, R.mipmap.icon_sporttype_jump_rope, 12, R.string.jump_rope, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_climb_mountains, R.mipmap.icon_sporttype_climb_mountains, 15, R.string.climb_mountains, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeForApp.add(new SportType(R.mipmap.icon_sporttype_yoga, R.mipmap.icon_sporttype_yoga, 9, R.string.yoga, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        return sportTypeForApp;
    }

    /**
     * Holds the same twelve entries as sportTypeForApp, but in a separate list that is cached and
     * returned independently of the app list.
     */
    public static List<SportType> sportTypeFromDev = new ArrayList<>();
    /**
     * Returns the cached list once it is non-empty; otherwise it appends the entries to the shared
     * static list and returns that list.
     */
    public static List<SportType> getDevSportTypeList() {
        if (sportTypeFromDev != null && sportTypeFromDev.size() > 0) {
            return sportTypeFromDev;
        }

        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_run, R.mipmap.icon_sporttype_run, 5, R.string.sport_type_run_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C50)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_in_run, R.mipmap.icon_sporttype_in_run, 4, R.string.indoor_running, MyApplication.getInstance().getResources().getColor(R.color.C50)));
        sportTypeFromDev.add(new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C51)));
        sportTypeFromDev.add(new SportType(R.mipmap.ic_sporttype_in_cycling, R.mipmap.ic_sporttype_in_cycling, 3, R.string.indoor_cycling, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_walk, R.mipmap.icon_sporttype_walk, 7, R.string.go_walk, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.ic_sporttype_basketball, R.mipmap.ic_sporttype_basketball, 11, R.string.basketball, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_football, R.mipmap.icon_sporttype_football, 14, R.string.football, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_badminton, R.mipmap.icon_sporttype_badminton, 10, R.string.badminton, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_swim, R.mipmap.icon_sporttype_swim, 6, R.string.swim, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_jump_rope, R.mipmap.icon_sporttype_jump_rope, 12, R.string.jump_rope, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_climb_mountains, R.mipmap.icon_sporttype_climb_mountains, 15, R.string.climb_mountains, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        sportTypeFromDev.add(new SportType(R.mipmap.icon_sporttype_yoga, R.mipmap.icon_sporttype_yoga, 9, R.string.yoga, MyApplication.getInstance().getResources().getColor(R.color.C49)));
        return sportTypeFromDev;
    }

    public static final int TYPE_ORDER = 4212;
    public static final int TYPE_SINGLE = 4313;
    public static final int TYPE_RANDOM = 4414;

    /**
     * Returns a month-day date pattern: "MM月dd日" for Chinese locales and "MM/dd" for all others.
     */
    public static String getTemplate(Context context) {

        if (LanguageUtils.isChinese(context)) {
            return "MM月dd日";
        } else {

            return "MM/dd";

        }


    }

    public static String getActivityAdvice(Context context, int i) {
        // Zero means no data. From 90 up gets the best advice, 70 to 89 the middle one, and
        // anything else, including negative values, gets the first.
        if (i == 0) {
            return context.getString(R.string.no_data_available);
        } else if (i >= 90) {
            return context.getString(R.string.activities_advice_3);
        } else if (i >= 70) {
            return context.getString(R.string.activities_advice_2);
        } else {
            return context.getString(R.string.activities_advice_1);
        }
    }

    public static String getSleepAdvice(Context context, int i) {
        // Zero means no data, 90 or more gets the second advice string, and any other value gets
        // the first.
        if (i == 0) {
            return context.getString(R.string.no_data_available);
        } else if (i >= 90) {
            return context.getString(R.string.sleep_advice_2);
        } else {
            return context.getString(R.string.sleep_advice_1);
        }
    }

    public static String getTotalScoreAdvice(Context context, float i) {
        // The boundaries are uneven: exactly 70 fails the "> 70" test and gets advice_2 through
        // the ">= 60" branch, while 70.1 gets advice_3.
        if (i == 0) {
            return context.getString(R.string.home_not_data_top_tip);
        } else if (i >= 90) {
            return context.getString(R.string.total_score_advice_1);
        } else if (i > 70) {
            return context.getString(R.string.total_score_advice_3);
        } else if (i >= 60) {
            return context.getString(R.string.total_score_advice_2);
        } else {
            return context.getString(R.string.total_score_advice_4);
        }
    }

    /**
     * 注意 健康评分小于60分时候的书写方式
     */
    public static String getRatingTip(Context context, float score) {
        // The zero check sits inside the below-60 branch. So 0 reports no data, 59.5 gets tip_4,
        // and a negative score also gets tip_4.
        if (score >= 90) {
            return context.getString(R.string.tip_1);
        } else if (score >= 70) {
            return context.getString(R.string.tip_2);
        } else if (score >= 60) {
            return context.getString(R.string.tip_3);
        } else {
            if (score == 0) {
                return context.getString(R.string.no_data_available);
            }
            return context.getString(R.string.tip_4);
        }
    }

    /**
     * Groups sport codes. Codes 2, 5, 7 and 15 (outdoor cycling, outdoor run, walk and climbing in
     * the sport lists) give 3. Codes 10, 11 and 14 (badminton, basketball and football) give 2.
     * Every other code gives 1.
     */
    public static int isFilterSportType(int sportType) {
        if (sportType == 2 || sportType == 5 || sportType == 7 || sportType == 15) {
            return 3;
        } else if (sportType == 10 || sportType == 11 || sportType == 14) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Maps the sport codes from getAppSportTypeList to detail icons, and any unknown code falls
     * back to the running icon.
     */
    public static int getSportIconByType(int type) {
        if (type == 5) {
            return R.mipmap.icon_type_run_detail;
        } else if (type == 4) {
            return R.mipmap.icon_type_in_run_detail;
        } else if (type == 2) {
            return R.mipmap.ic_type_cycling_detail;
        } else if (type == 3) {
            return R.mipmap.ic_type_in_cycling_detail;
        } else if (type == 7) {
            return R.mipmap.icon_type_walk_detail;
        } else if (type == 11) {
            return R.mipmap.ic_type_basketball_detail;
        } else if (type == 14) {
            return R.mipmap.icon_type_football_detail;
        } else if (type == 10) {
            return R.mipmap.icon_type_badminton_detatil;
        } else if (type == 6) {
            return R.mipmap.icon_type_swim_detail;
        } else if (type == 12) {
            return R.mipmap.icon_type_jump_rope_detail;
        } else if (type == 15) {
            return R.mipmap.icon_type_climb_mountains_detail;
        } else if (type == 9) {
            return R.mipmap.icon_type_yoga_detail;
        } else {
            return R.mipmap.icon_type_run_detail;
        }
    }

    public static String getDevName(Context context, String devId) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // devId must be a valid Bluetooth address string, because getRemoteDevice throws
        // IllegalArgumentException for other formats. The returned name can be null when the
        // system has no name cached for that address.
        BluetoothDevice device = bluetoothManager.getAdapter().getRemoteDevice(devId);
        if (device != null) {
            return device.getName();
        } else {
            return "";
        }
    }

    /**
     * 0-100压力值转换
     */
    public static int convertedPressureValue(K6_HeartStruct struct) {
        long now = System.currentTimeMillis();
        // Compares the struct's heart number with the average HRV stored over the last 30 records.
        // The further the reading lies above the baseline, the lower the 0-100 band, and the
        // further below, the higher. For example, a difference of 60 maps to 1 to 10, and -60 maps
        // to 90 to 99.
        HeartRVDataTb heartRvBefore30Count = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvBefore30Count(now);
        int sub = struct.getHeartNums() - heartRvBefore30Count.getAvgHeartRv();
        int min = 1;
        int max = 10;
        if (sub > 50) {
            min = 1;
            max = 10;
        } else if (sub > 30 && sub <= 50) {
            min = 11;
            max = 19;
        } else if (sub > 10 && sub <= 30) {
            min = 20;
            max = 29;
        } else if (sub > 0 && sub <= 10) {
            min = 30;
            max = 45;
        } else if (sub > -10 && sub <= 0) {
            min = 46;
            max = 59;
        } else if (sub > -30 && sub <= -10) {
            min = 60;
            max = 79;
        } else if (sub > -50 && sub <= -30) {
            min = 80;
            max = 89;
        } else {
            min = 90;
            max = 99;
        }

        //如果是没有基准hrv,取46-59
        if (heartRvBefore30Count.getAvgHeartRv() == 0){
            min = 46;
            max =59;
        }
        // Random.nextInt(n) returns 0..n-1, so adding min gives the inclusive range
        // min..max. For example, sub = 20 falls in the 20..29 band and gives nextInt(10) +
        // 20. The same heart struct can therefore give a different value on each call.
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Status codes 0, 1, 2, 4 and 5 have their own icons. Code 3 and any unknown code fall back to
     * the fasting icon, matching getBsCurrentStatue.
     */
    public static int getBsCurrentStatueRes(int status) {
        if (status == 0) {
            return R.mipmap.ic_fasting_small;
        } else if (status == 1) {
            return R.mipmap.ic_before_meal_small;
        } else if (status == 2) {
            return R.mipmap.ic_after_meal_small;
        } else if (status == 4) {
            return R.mipmap.ic_before_bed_small;
        } else if (status == 5) {
            return R.mipmap.ic_general_small;
        }
        return R.mipmap.ic_fasting_small;
    }

    /**
     * Must stay aligned with getBsCurrentStatueRes so a status shows matching text and icon, and
     * here too any unlisted code reads as fasting.
     */
    public static String getBsCurrentStatue(int status) {
        if (status == 0) {
            return WordUtil.getString(R.string.fasting);
        } else if (status == 1) {
            return WordUtil.getString(R.string.before_meal);
        } else if (status == 2) {
            return WordUtil.getString(R.string.after_meal);
        } else if (status == 4) {
            return WordUtil.getString(R.string.before_bed);
        } else if (status == 5) {
            return WordUtil.getString(R.string.general);
        }
        return WordUtil.getString(R.string.fasting);
    }

    public static String getMedicationsStatue(int status) {
        // Code 1 means taken and 2 means not taken; every other value, including 0, maps to the
        // "none" string.
        if (status == 1) {
            return WordUtil.getString(R.string.medications_taken);
        } else if (status == 2) {
            return WordUtil.getString(R.string.not_taken);
        }
        return WordUtil.getString(R.string.none);
    }

    /**
     * Any positive score below 70 gets the lowest coloured icon, while zero or a negative score
     * gets icon_score_0.
     */
    public static int getSleepStatusSrc(float process) {
        if (process >= 90) {
            return R.mipmap.icon_score_90;
        } else if (process >= 70) {
            return R.mipmap.icon_score_70;
        } else if (process > 0) {
            return R.mipmap.icon_score_60;
        } else {
            return R.mipmap.icon_score_0;
        }
    }

    /**
     * Zero returns the empty string rather than a label, so callers can hide the level. Other
     * scores below 60 use the take_care text with both ASCII and full-width colons stripped.
     */
    public static String getRatingLevel(Context context, float process) {
        String level = "";
        if (process >= 90) {
            level = context.getString(R.string.excellent);
        } else if (process >= 70) {
            level = context.getString(R.string.good);
        } else if (process >= 60) {
            level = context.getString(R.string.qualified);
        } else {
            if (process == 0) {
                return level;
            }
            level = context.getString(R.string.take_care).replace(":", "").replace("：", "");
        }
        return level;
    }

    /**
     * Unlike getRatingLevel, there is no zero case here, so a score of 0 still gets emote_4.
     */
    public static int getRatingSrc(float process) {
        if (process >= 90) {
            return R.mipmap.icon_emote;
        } else if (process >= 70) {
            return R.mipmap.icon_emote_2;
        } else if (process >= 60) {
            return R.mipmap.icon_emote_3;
        } else {
            return R.mipmap.icon_emote_4;
        }
    }

    /**
     * Same thresholds as getSleepStatusSrc: 90 or more gives yellow, 70 to 89 green, any other
     * positive score gray, and zero or less the zero-score icon.
     */
    public static int getActivityScoreBg(float process) {
        if (process >= 90) {
            return R.mipmap.ic_active_yellow;
        } else if (process >= 70) {
            return R.mipmap.ic_active_green;
        } else if (process > 0) {
            return R.mipmap.ic_active_gray;
        } else {
            return R.mipmap.icon_score_0;
        }
    }

    /**
     * 根据userId判断是否是游客
     */
    public static boolean isTourist() {
        String userId = SPUtils.getString("userId", "");
        // Looked up by the userId stored in SPUtils, so after removeAllData clears that key the
        // lookup uses an empty id.
        UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        if (userInfo == null) {//没有获取到用户信息时按游客处理
            return true;
        }
        return userInfo.getUserType() == 0;//0为游客
    }

    /**
     * 根据年龄转化为hrv基准
     */
    public static int getRomHrv() {
        // Takes the user id from the SDK's Persistent store rather than from SPUtils, unlike
        // getSleepDurationByAge. A missing database row makes the birth-year read throw
        // NullPointerException.
        String userId = Persistent.getInstance().getUserId();
        UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        String brithDate;
        if (userInfo.getBirthYear() == 0){
            brithDate = "199006";
        }else {
            brithDate = userInfo.getBirthYear()+"";
            if(brithDate.length()==4){
                brithDate = brithDate.concat("01");
            }
        }
        String birthYearStr = brithDate.substring(0, 4);
        String birthSubStr = brithDate.substring(4);
        int[] ints = TimeUtil.c2ymd(Calendar.getInstance());
        // Age is the current year minus the birth year, less one while the month (0-based in
        // c2ymd) is before the stored month. For example, a stored 199006 with that field at 4
        // gives year - 1990 - 1.
        int age = ints[0] - Integer.parseInt(birthYearStr);
        if (ints[1] + 1 < Integer.parseInt(birthSubStr)) {
            age -= 1;
        }
        // nextInt(61 - 40) + 40 yields 40 to 60 inclusive. By band: under 18 and 26 to 45 give 40
        // to 60, 18 to 25 gives 50 to 70, 46 to 60 gives 30 to 50, and over 60 gives 20 to 40.
        // Each call draws a new random value.
        if (age < 18) {
            return new Random().nextInt(61 - 40) + 40;
        } else if (age <= 25) {
            return new Random().nextInt(71 - 50) + 50;
        } else if (age <= 45) {
            return new Random().nextInt(61 - 40) + 40;
        } else if (age <= 60) {
            return new Random().nextInt(51 - 30) + 30;
        } else {
            return new Random().nextInt(41 - 20) + 20;
        }
    }


    /**
     * 获取模拟数据
     */
    public static SleepDataTb getSleepTestData() {
        // Builds five fixed sleep segments that share one sleepDay and one user id. Start and end
        // times are in seconds and upload times in milliseconds. The segments are then merged
        // through SleepDataView.transSleepData into the single record that is returned.
        ArrayList<SleepDataTb> sleepDataTbs = new ArrayList<>();
        SleepDataTb sleepDataTb = new SleepDataTb();
        sleepDataTb.setSleepDay(1709481600L);
        sleepDataTb.setUserId("c74c29d7610fbf521d152c5dd3ac4810");
        sleepDataTb.setStartTime(1709481721L);
        sleepDataTb.setEndTime(1709489138L);
        sleepDataTb.setSleepTime(123);
        sleepDataTb.setDeepTime(50);
        sleepDataTb.setLightTime(72);
        sleepDataTb.setSleepDetail("[{\"3\":19},{\"2\":3},{\"3\":10},{\"2\":15},{\"3\":43},{\"2\":32}]");
        sleepDataTb.setUploadTime(1709508758439L);
        sleepDataTbs.add(sleepDataTb);
        SleepDataTb sleepDataTb1 = new SleepDataTb();
        sleepDataTb1.setSleepDay(1709481600L);
        sleepDataTb1.setUserId("c74c29d7610fbf521d152c5dd3ac4810");
        sleepDataTb1.setStartTime(1709490121L);
        sleepDataTb1.setEndTime(1709497312L);
        sleepDataTb1.setSleepTime(119);
        sleepDataTb1.setDeepTime(21);
        sleepDataTb1.setLightTime(97);
        sleepDataTb1.setSleepDetail("[{\"3\":20},{\"2\":1},{\"3\":17},{\"2\":1},{\"3\":10},{\"2\":3},{\"3\":25},{\"2\":4},{\"3\":25},{\"2\":12}]");
        sleepDataTb1.setUploadTime(1709508758445L);
        sleepDataTbs.add(sleepDataTb1);
        SleepDataTb sleepDataTb2 = new SleepDataTb();
        sleepDataTb2.setSleepDay(1709481600L);
        sleepDataTb2.setUserId("c74c29d7610fbf521d152c5dd3ac4810");
        sleepDataTb2.setStartTime(1709498761L);
        sleepDataTb2.setEndTime(1709501495L);
        sleepDataTb2.setSleepTime(45);
        sleepDataTb2.setDeepTime(16);
        sleepDataTb2.setLightTime(28);
        sleepDataTb2.setSleepDetail("[{\"3\":20},{\"2\":16},{\"3\":8}]");
        sleepDataTb2.setUploadTime(1709508758450L);
        sleepDataTbs.add(sleepDataTb2);
        SleepDataTb sleepDataTb3 = new SleepDataTb();
        sleepDataTb3.setSleepDay(1709481600L);
        sleepDataTb3.setUserId("c74c29d7610fbf521d152c5dd3ac4810");
        sleepDataTb3.setStartTime(1709501761L);
        sleepDataTb3.setEndTime(1709508725L);
        sleepDataTb3.setSleepTime(116);
        sleepDataTb3.setDeepTime(29);
        sleepDataTb3.setLightTime(86);
        sleepDataTb3.setSleepDetail("[{\"3\":20},{\"2\":10},{\"3\":35},{\"2\":15},{\"3\":25},{\"2\":4},{\"3\":6}]");
        sleepDataTb3.setUploadTime(1709508758617L);
        sleepDataTbs.add(sleepDataTb3);
        SleepDataTb sleepDataTb4 = new SleepDataTb();
        sleepDataTb4.setSleepDay(1709481600L);
        sleepDataTb4.setUserId("c74c29d7610fbf521d152c5dd3ac4810");
        sleepDataTb4.setStartTime(1709509260L);
        sleepDataTb4.setEndTime(1709510404L);
        sleepDataTb4.setSleepTime(19);
        sleepDataTb4.setDeepTime(0);
        sleepDataTb4.setLightTime(19);
        sleepDataTb4.setSleepDetail("[{\"3\":19}]");
        sleepDataTb4.setUploadTime(1709515183969L);
        sleepDataTbs.add(sleepDataTb4);
        return SleepDataView.transSleepData(sleepDataTbs);
    }

    public static List<HomeItemBean> getDefaultCard() {
        // Starts from the saved HOMEITEMLIST, or builds card types 1 to 9, all shown and
        // supported, when nothing is saved. It then removes the cards whose device feature is
        // unsupported and appends the supported ones that are missing. The result is returned but
        // not saved here, and appended cards go to the end of the list in insertion order.
        List<HomeItemBean> itemBeans = (List<HomeItemBean>) SPUtils.readObject("HOMEITEMLIST");
        if (itemBeans == null || itemBeans.isEmpty()) {
            itemBeans = new ArrayList<>();
            for (int i = 1; i < 10; i++) {
                HomeItemBean itemBean = new HomeItemBean();
                itemBean.setItemDataType(i);
                itemBean.setShow(true);
                itemBean.setSupport(true);


                itemBeans.add(itemBean);

            }
        }
        List<HomeItemBean> cloneList = new ArrayList<>();
        cloneList.addAll(itemBeans);
        // The loop walks a copy, so removing from itemBeans inside it does not throw
        // ConcurrentModificationException. Each remove drops the element that equals a new bean
        // carrying only the item type.
        for (HomeItemBean l : cloneList) {
            if (l.getItemDataType() == 3 && Constants.hasHrvSupported == false) {
                //不支持hrv remove
                HomeItemBean tempDesBean = new HomeItemBean();
                tempDesBean.setItemDataType(3);
                itemBeans.remove(tempDesBean);
            } else if (l.getItemDataType() == 4 && Constants.hasHrvSupported == false) {
                HomeItemBean heartDesBean = new HomeItemBean();
                heartDesBean.setItemDataType(4);
                itemBeans.remove(heartDesBean);
            } else if (l.getItemDataType() == 7 && Constants.hasTempSupported == false) {
                //体温不支持 remove
                HomeItemBean temperatureDesBean = new HomeItemBean();
                temperatureDesBean.setItemDataType(7);
                itemBeans.remove(temperatureDesBean);
            }else if ("838".equals(CEBlueSharedPreference.getCustomerId())){
                HomeItemBean tempDesBean = new HomeItemBean();
                tempDesBean.setItemDataType(1);
                itemBeans.remove(tempDesBean);
                HomeItemBean tempDesBean1 = new HomeItemBean();
                tempDesBean1.setItemDataType(2);
                itemBeans.remove(tempDesBean1);
            }
        }
        //如果不是838 添加
        if (!"838".equals(CEBlueSharedPreference.getCustomerId())){
            HomeItemBean sleepDesBean = new HomeItemBean();
            sleepDesBean.setShow(true);
            sleepDesBean.setSort(1);
            sleepDesBean.setItemDataType(1);
            if (!itemBeans.contains(sleepDesBean)) {
                itemBeans.add(sleepDesBean);
            }
            HomeItemBean moveDesBean = new HomeItemBean();
            moveDesBean.setShow(true);
            moveDesBean.setSort(2);
            moveDesBean.setItemDataType(2);
            if (!itemBeans.contains(moveDesBean)) {
                itemBeans.add(moveDesBean);
            }
        }

        // Cards 3 and 4 are tied to HRV support: the loop above removes them when the flag is
        // false, and here they are added back when it is true.
        if (Constants.hasHrvSupported) {
            //没有hrv 不添加
            HomeItemBean hrvDesBean = new HomeItemBean();
            hrvDesBean.setShow(true);
            hrvDesBean.setSort(5);
            hrvDesBean.setItemDataType(3);
            if (!itemBeans.contains(hrvDesBean)) {
                itemBeans.add(hrvDesBean);
            }
            HomeItemBean heartDesBean = new HomeItemBean();
            heartDesBean.setShow(true);
            heartDesBean.setSort(6);
            heartDesBean.setItemDataType(4);
            if (!itemBeans.contains(heartDesBean)) {
                itemBeans.add(heartDesBean);
            }
        }

        if (Constants.hasTempSupported) {
            HomeItemBean temperatureDesBean = new HomeItemBean();
            temperatureDesBean.setShow(true);
            temperatureDesBean.setSort(7);
            temperatureDesBean.setItemDataType(7);
            if (!itemBeans.contains(temperatureDesBean)) {
                itemBeans.add(temperatureDesBean);
            }
        }

        // Each optional card below is toggled the same way. When it is absent and supported it is
        // added; when it is present and unsupported it is removed. After disConnectDev clears
        // hasBPSupported, a saved list holding card 8 loses it on the next call.
        HomeItemBean bpDesBean = new HomeItemBean();
        bpDesBean.setShow(true);
        bpDesBean.setSort(3);
        bpDesBean.setItemDataType(8);
        if (!itemBeans.contains(bpDesBean)) {
            if (Constants.hasBPSupported) {
                itemBeans.add(bpDesBean);
            }
        } else {
            if (Constants.hasBPSupported == false) {
                itemBeans.remove(bpDesBean);
            }
        }

        HomeItemBean bsDesBean = new HomeItemBean();
        bsDesBean.setShow(true);
        bsDesBean.setSort(9);
        bsDesBean.setItemDataType(9);
        if (!itemBeans.contains(bsDesBean)) {
            if (Constants.hasBSSupported) {
                itemBeans.add(bsDesBean);
            }
        } else {
            if (Constants.hasBSSupported == false) {
                itemBeans.remove(bsDesBean);
            }
        }

        HomeItemBean mcDesBean = new HomeItemBean();
        mcDesBean.setShow(true);
        mcDesBean.setSort(6);
        mcDesBean.setItemDataType(6);
        if (!itemBeans.contains(mcDesBean)) {
            if (Constants.hasMCSupported) {
                itemBeans.add(mcDesBean);
            }
        } else {
            if (Constants.hasMCSupported == false) {
                itemBeans.remove(mcDesBean);
            }
        }


        HomeItemBean msDesBean = new HomeItemBean();
        msDesBean.setShow(true);
        msDesBean.setSort(5);
        msDesBean.setItemDataType(5);
        if (!itemBeans.contains(msDesBean)) {
            if (Constants.hasMSSupported) {
                itemBeans.add(msDesBean);
            }
        } else {
            if (Constants.hasMSSupported == false) {
                itemBeans.remove(msDesBean);
            }
        }

        return itemBeans;
    }


    /**
     * 判断配置项configKey的值中是否包含function
     */
    public static boolean getFunctionByKey(String configKey, String function) {
        // Scans MyApplication.functionList for the bean whose key equals configKey, splits its
        // value on commas and looks for an exact token match. For example, a value of "838,100"
        // with function "100" gives true. While the list is still null, it starts a fetch and
        // returns false; once that request succeeds, later calls see the loaded list.
        boolean isFunction = false;
        if (MyApplication.getInstance().functionList != null) {
            for (FunctionConfigBean bean : MyApplication.getInstance().functionList) {
                if (bean != null && bean.getConfigKey().equals(configKey)) {
                    if (!TextUtils.isEmpty(bean.getConfigValue()) && !TextUtils.isEmpty(function)) {
                        String[] fs = bean.getConfigValue().split(",");
                        for (String item : fs) {
                            if (item.equals(function)) {
                                isFunction = true;
                                break;
                            }

                        }

                        if (isFunction) {
                            break;
                        }
                    }
                }
            }
        } else {
            getAllConfigurations("");
        }
        return isFunction;
    }

    public static List<GestureControlBean> getGestureControlItems(int selectedId) {
        // Item ids run 1 to 2. Video (1) is always listed, and music (2) only when
        // hasGestureControlMusic is set. A selectedId of 2 without music support therefore yields
        // a single unselected item.
        List<GestureControlBean> list = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            GestureControlBean bean = new GestureControlBean();
            bean.setItemId(i);
            if (i == 1) {
                bean.setName(WordUtil.getString(R.string.video));
                bean.setSelected(selectedId == i);
                bean.setIconRes(R.mipmap.ic_video);
                list.add(bean);
            } else if (i == 2 && Constants.hasGestureControlMusic) {
                bean.setName(WordUtil.getString(R.string.music));
                bean.setSelected(selectedId == i);
                bean.setIconRes(R.mipmap.ic_music);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 设备图片
     */
    public static String getDevTypeSrc(int type, String softWareVersion) {
        // Returns "" until the device image list has loaded. An empty version string is sent as
        // "0". When no URL is found, bracelet types fall back to getDevUrl(1) and R9 to
        // getDevUrl(0), while other types return whatever the lookup gave.
        if (MyApplication.getInstance().devImgList == null) {
            return "";
        }
        if (TextUtils.isEmpty(softWareVersion)) {
            softWareVersion = "0";
        }
        // isBraceletType can trigger a configuration fetch through getFunctionByKey, so the first
        // call may classify a type differently from later ones.
        if (isBraceletType(type)) {
            String devUrl = MyApplication.getInstance().devImgList.getDevUrl(type, softWareVersion);
            if (TextUtils.isEmpty(devUrl)) {
                devUrl = MyApplication.getInstance().devImgList.getDevUrl(1);
            }
            return devUrl;
        } else if (type == BRACELET_TYPE_R9) {
            String devUrl = MyApplication.getInstance().devImgList.getDevUrl(type, softWareVersion);
            if (TextUtils.isEmpty(devUrl)) {
                devUrl = MyApplication.getInstance().devImgList.getDevUrl(0);
            }
            return devUrl;
        } else {
            String devUrl = MyApplication.getInstance().devImgList.getDevUrl(type, softWareVersion);
            return devUrl;
        }
    }

    public static String getPressureStateStr(int state) {
        // Bands are below 30, 30 to 59, 60 to 79 and 80 or more. They line up with the ranges
        // convertedPressureValue produces, so its 46 to 59 no-baseline value always reads as
        // normal.
        int textId = R.string.normal;
        if (state < 30) {
            textId = R.string.relax;
        } else if (state < 60) {
            textId = R.string.normal;
        } else if (state < 80) {
            textId = R.string.medium;
        } else {
            textId = R.string.high;
        }
        return WordUtil.getString(textId);
    }

    /**
     * 通过 type 判断是否是手环类型
     */
    public static boolean isBraceletType(int type) {
        // Besides the listed codes and the plain codes 1 and 2, any type counts as a bracelet when
        // the server entry "BraceletProductManual" lists the connected customer id. The answer
        // therefore also depends on the stored customer id and on the loaded configuration.
        if (type == BRACELET_TYPE || type == BRACELET_TYPE_B5 || type == BRACELET_TYPE_B8 || type == BRACELET_TYPE_B9 || type == BRACELET_TYPE_B12 || type == BRACELET_TYPE_B11 ||
                type == BRACELET_TYPE_H31 || type == BRACELET_TYPE_B12_NEW || type == BRACELET_TYPE_QW800 ||
                type == 1 || type == 2 ||
                getFunctionByKey("BraceletProductManual", CEBlueSharedPreference.getCustomerId())) {
            return true;
        }
        return false;
    }

    /**
     * 获取心率建议
     */
    public static String getHeartRateAdvice(Context context, int i) {
        // Zero means no data. From 100 up gets the first advice, 60 to 99 the second, and any
        // other value, including negative ones, gets the third.
        if (i == 0) {
            return context.getString(R.string.no_data_available);
        } else if (i >= 100) {
            return context.getString(R.string.blood_heart_rate_advice_1);
        } else if (i >= 60) {
            return context.getString(R.string.blood_heart_rate_advice_2);
        } else {
            return context.getString(R.string.blood_heart_rate_advice_3);
        }
    }

    /**
     * 获取血氧建议
     *
     */
    public static String getBloodOxygenAdvice(Context context, int i) {
        // The 95 test comes first, so only values from 1 to 94, or negatives, get the second
        // advice, and 0 reports no data.
        if (i >= 95) {
            return context.getString(R.string.blood_oxygen_advice_1);
        } else if (i == 0) {
            return context.getString(R.string.no_data_available);
        } else {
            return context.getString(R.string.blood_oxygen_advice_2);
        }
    }


    public static String getBpStatue(int sbp, int dbp) {
        String bp_statue_tip = "";
        // The first branch covers only sbp up to 140 with dbp of 99 or more. Exactly 99 is mild,
        // 100 to 109 moderate and 110 or more severe, so 130/105 is moderate. With sbp above 140
        // the diastolic value is ignored except for the sbp > 179 and dbp <= 60 case; for example
        // 150/100 is mild through the systolic bands.
        if (dbp >= 99 && sbp <= 140) {
            if (dbp <= 99) {
                bp_statue_tip = WordUtil.getString(R.string.mild);
            } else if (dbp <= 109) {
                //中度
                bp_statue_tip = WordUtil.getString(R.string.moderate);

            } else {
                //重度
                bp_statue_tip = WordUtil.getString(R.string.severe);
            }
        } else if (sbp > 179 && dbp <= 60) {
            //重度
            bp_statue_tip = WordUtil.getString(R.string.severe);

        } else if (sbp < 90) {
            //低血压
            bp_statue_tip = WordUtil.getString(R.string.low);
        } else if (sbp <= 119) {
            //正常
            bp_statue_tip = WordUtil.getString(R.string.normal);
        } else if (sbp <= 139) {
            //正常偏高
            bp_statue_tip = WordUtil.getString(R.string.normal_high);
        } else if (sbp <= 159) {
            //轻度
            bp_statue_tip = WordUtil.getString(R.string.mild);
        } else if (sbp <= 179) {
            //中度
            bp_statue_tip = WordUtil.getString(R.string.moderate);
        } else {
            //重度
            bp_statue_tip = WordUtil.getString(R.string.severe);
        }
        return bp_statue_tip;
    }


    public static int getBpStatueLight(int sbp, int dbp) {
        int bp_statue_tip = 0;
        // Uses the same branch order and thresholds as getBpStatue and returns the dot drawable
        // for each level. A change to one method must be copied to the other, or the text and the
        // dot will disagree.
        if (dbp >= 99 && sbp <= 140) {
            if (dbp <= 99) {
                //轻度
                bp_statue_tip = R.drawable.dot_c221;

            } else if (dbp <= 109) {
                //中度
                bp_statue_tip = R.drawable.dot_c222;
            } else {
                //重度
                bp_statue_tip = R.drawable.dot_c223;
            }
        } else if (sbp > 179 && dbp <= 60) {
            //重度
            bp_statue_tip = R.drawable.dot_c223;
        } else if (sbp < 90) {
            //低血压
            bp_statue_tip = R.drawable.dot_c217;
        } else if (sbp <= 119) {
            //正常
            bp_statue_tip = R.drawable.dot_c219;
        } else if (sbp <= 139) {
            //正常偏高
            bp_statue_tip = R.drawable.dot_c220;
        } else if (sbp <= 159) {
            //轻度
            bp_statue_tip = R.drawable.dot_c221;
        } else if (sbp <= 179) {
            //中度
            bp_statue_tip = R.drawable.dot_c222;
        } else {
            //重度
            bp_statue_tip = R.drawable.dot_c223;
        }
        return bp_statue_tip;
    }

    public static void disConnectDev() {
        // Clearing the capability flags first makes the next getDefaultCard call drop the optional
        // cards. The device is then disconnected and its stored address, name and type are
        // blanked, and the bind status is published as 0.
        Constants.hasMCSupported = false;
        Constants.hasMSSupported = false;
        Constants.hasHrvSupported = false;
        Constants.hasTempSupported = false;
        Constants.hasBPSupported = false;
        Constants.hasBSSupported = false;
        K6BlueTools.disConnectDev("解绑设备");
        K6BlueTools.setBlueAddress("");
        CEBlueSharedPreference.setDeviceType("0");
        CEBlueSharedPreference.setDevAddress("");
        CEBlueSharedPreference.setDeviceName("");
        MyLiveData.getInstance().bindStatus.setValue(0);

        //清除版本信息
        SPUtils.saveObject("SOFT_WARE_DEVINFO", null);
        SPUtils.putString("SOFTWAREVER", "");
        CEBlueSharedPreference.setCustomerId("");
        CEBlueSharedPreference.setDeviceId("");
        Constants.isNeedOta = false;
    }

    /**
     * 弹出连接设备提示
     */
    public static void showUnconnectedDevDialog(final Context context) {
        // The right button opens AddDevInfoActivity only while the SDK reports connect state 0. In
        // any other state it just dismisses, and the left button always dismisses.
        CustomDialogV2 runDialog = DialogHelper.showDoubleDialogV2(context, context.getString(R.string.warm_reminder), context.getString(R.string.please_connect_devi));
        runDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialog.dismiss();
            }
        });
        runDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CEBlueSharedPreference.getkey_connect_states() == 0) {
                    //添加设备
                    Intent intent = new Intent(context, AddDevInfoActivity.class);
                    context.startActivity(intent);
                }
                runDialog.dismiss();
            }
        });
        runDialog.show();
    }

    /**
     * 弹出正确佩戴戒指提示
     */
    public static CustomDialogV2 showProperWearingDialog(final Context context) {
        // Both buttons only dismiss. The dialog is returned so that callers can dismiss it
        // themselves or check whether it is showing.
        CustomDialogV2 runDialog = DialogHelper.showDoubleDialogV2(context, context.getString(R.string.warm_reminder), context.getString(R.string.please_wear_ring_correctly));
        runDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialog.dismiss();
            }
        });
        runDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialog.dismiss();
            }
        });
        runDialog.show();
        return runDialog;
    }

    public static void toLoginActivity() {
        SPUtils.putBoolean("ISLOGIN", false);
        SPUtils.saveObject("SOFT_WARE_DEVINFO", null);
        String userId = SPUtils.getString("userId", "");
        // The per-user first-login flags are read before SPUtils.removeAllData wipes the
        // preferences and written back afterwards, so they survive logout. The key uses the userId
        // read before the wipe.
        boolean havaLogin = SPUtils.getBoolean("first_login_" + userId, true);
        boolean havaLoginWx = SPUtils.getBoolean("first_login_wx_" + userId, true);
        boolean havaLoginFb = SPUtils.getBoolean("first_login_fb_" + userId, true);
        boolean havaLoginQQ = SPUtils.getBoolean("first_login_qq_" + userId, true);
        boolean havaLoginWb = SPUtils.getBoolean("first_login_wb_" + userId, true);
        SPUtils.putBoolean("first_login_" + userId, havaLogin);
        //取消绑定
        K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());
        // The bond is removed before disConnectDev, because disConnectDev blanks the stored device
        // address that removeBond is given.
        disConnectDev();
        SPUtils.removeAllData();
        // Only this path clears the language setting; goLoginActivity keeps it.
        LanguageUtils.clear();
        SPUtils.putBoolean("first_login_" + userId, havaLogin);
        SPUtils.putBoolean("first_login_wx_" + userId, havaLoginWx);
        SPUtils.putBoolean("first_login_fb_" + userId, havaLoginFb);
        SPUtils.putBoolean("first_login_qq_" + userId, havaLoginQQ);
        SPUtils.putBoolean("first_login_wb_" + userId, havaLoginWb);
        logOut();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context rather than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApplication.getInstance(), WelcomeActivity.class);
        MyApplication.getInstance().startActivity(intent);
        ActivityManager.getAppManager().finishActivityNoByCls(WelcomeActivity.class);
    }

    /**
     * Performs the same cleanup as toLoginActivity without clearing the language, then starts
     * LoginActivity after WelcomeActivity so that the login screen ends up on top.
     */
    public static void goLoginActivity() {
        SPUtils.putBoolean("ISLOGIN", false);
        SPUtils.saveObject("SOFT_WARE_DEVINFO", null);
        String userId = SPUtils.getString("userId", "");
        boolean havaLogin = SPUtils.getBoolean("first_login_" + userId, true);
        boolean havaLoginWx = SPUtils.getBoolean("first_login_wx_" + userId, true);
        boolean havaLoginFb = SPUtils.getBoolean("first_login_fb_" + userId, true);
        boolean havaLoginQQ = SPUtils.getBoolean("first_login_qq_" + userId, true);
        boolean havaLoginWb = SPUtils.getBoolean("first_login_wb_" + userId, true);
        SPUtils.putBoolean("first_login_" + userId, havaLogin);
        //取消绑定
        K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());
        disConnectDev();
        SPUtils.removeAllData();
        SPUtils.putBoolean("first_login_" + userId, havaLogin);
        SPUtils.putBoolean("first_login_wx_" + userId, havaLoginWx);
        SPUtils.putBoolean("first_login_fb_" + userId, havaLoginFb);
        SPUtils.putBoolean("first_login_qq_" + userId, havaLoginQQ);
        SPUtils.putBoolean("first_login_wb_" + userId, havaLoginWb);
        logOut();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApplication.getInstance(), WelcomeActivity.class);
        MyApplication.getInstance().startActivity(intent);
        Intent loginIntent = new Intent();
        loginIntent.setClass(MyApplication.getInstance(), LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(loginIntent);
        ActivityManager.getAppManager().finishActivityNoByCls(WelcomeActivity.class);
    }

    /**
     * 提交本地数据表示已经退出登录
     */
    public static void logOut() {
        // Writes only the ISLOGIN flag; isLogin reads that flag and treats a missing value as
        // logged out.
        SPUtils.putBoolean("ISLOGIN", false);
    }

    public static boolean isLogin() {
        if (SPUtils.getBoolean("ISLOGIN", false)) {
            return true;
        }
        return false;
    }


    /**
     * 获取地图类型
     */
    public static int getMapType() {
        // Returns 0 on Huawei devices, when the country is empty, or when it is "CN" in any case,
        // and 1 otherwise.
        if (SystemUtils.isHuaWei()) {
            return 0;
        }
        if (TextUtils.isEmpty(BleSystemUtils.getCountry())) {
            return 0;
        }
        if ("CN".equalsIgnoreCase(BleSystemUtils.getCountry())) {
            return 0;
        }
        return 1;
    }

    public static boolean isNoGPS(DevMixSportTb devMixSportTb) {
        // Lists the sport codes with no GPS track: football, basketball, badminton, swim, jump
        // rope, yoga, indoor cycling and indoor running. Outdoor run, outdoor cycling, walk and
        // climbing (codes 5, 2, 7 and 15) are not listed.
        return devMixSportTb.getSportType() == 14
                || devMixSportTb.getSportType() == 11
                || devMixSportTb.getSportType() == 10
                || devMixSportTb.getSportType() == 6
                || devMixSportTb.getSportType() == 12
                || devMixSportTb.getSportType() == 9
                || devMixSportTb.getSportType() == 3
                || devMixSportTb.getSportType() == 4;
    }

    /**
     * Uses the birth year alone, so the month is ignored. Only results below 1, such as a birth
     * year in the current year or later, are replaced by 20.
     */
    public static int getMyAge(int brithStrLong) {
        Calendar calendar = Calendar.getInstance();
        //获取当前年份
        int year = calendar.get(Calendar.YEAR);
        int age = year - brithStrLong;
        return age < 1 ? 20 : age;
    }

    public static String getNameByEmotions(String status) {
        List<MentalHealthBean> dataList = getStep2Data();
        MentalHealthBean mentalHealthBean = new MentalHealthBean();
        // status must be a numeric string, or parseInt throws. The lookup finds the getStep2Data
        // entry equal to a bean carrying only that state id and returns "" when none matches.
        mentalHealthBean.setStateId(Integer.parseInt(status));
        int index = dataList.indexOf(mentalHealthBean);
        String name = "";
        if (index != -1) {
            name = dataList.get(index).getName();
        }
        return name;
    }

    public static String getNameByMood(Context context, String emotionsId, String moodIds) {
        StringBuilder moodNames = new StringBuilder();
        if (!TextUtils.isEmpty(moodIds)) {
            // Mood ids are 1-based positions in the getStep3Data array for the given emotion. They
            // are read in reverse order and joined with "、". For example, "1,3" yields the third
            // name, then the first. An id outside the array throws IndexOutOfBoundsException.
            String[] moodStr = moodIds.split(",");
            List<String> moodList = Arrays.asList(moodStr);
            Collections.reverse(moodList);
            List<String> moodDataStr = AppUtils.getStep3Data(context, Integer.parseInt(emotionsId));
            for (int i = 0; i < moodList.size(); i++) {
                moodNames.append(moodDataStr.get(Integer.parseInt(moodList.get(i)) - 1));
                if (i != moodList.size() - 1) {
                    moodNames.append("、");
                }
            }
        }
        return moodNames.toString();
    }


    public static String getNameByEffect(Context context, String effectIds) {
        StringBuilder effectNames = new StringBuilder();
        if (!TextUtils.isEmpty(effectIds)) {
            // Effect ids index one combined list made of the personal, then relation, then scene
            // arrays, counted from 1. If the personal array has P entries, id P + 1 is the first
            // relation effect. Empty tokens are skipped.
            String[] effectStr = effectIds.split(",");
            List<String> effectList = Arrays.asList(effectStr);
            List<String> sumList = new ArrayList<>();
            List<String> personalEffects = AppUtils.getStep4Data(context, 1);
            List<String> relationEffects = AppUtils.getStep4Data(context, 2);
            List<String> sceneEffects = AppUtils.getStep4Data(context, 3);
            sumList.addAll(personalEffects);
            sumList.addAll(relationEffects);
            sumList.addAll(sceneEffects);
            for (int i = 0; i < effectList.size(); i++) {
                if (!TextUtils.isEmpty(effectList.get(i))) {
                    effectNames.append(sumList.get(Integer.parseInt(effectList.get(i)) - 1));
                    if (i != effectList.size() - 1) {
                        effectNames.append("、");
                    }
                }

            }
        }
        return effectNames.toString();
    }


    /**
     * Returns two fixed rows, current emotion and today's mood, both stamped with the current
     * time; only the first row has showTime set.
     */
    public static List<MentalHealthBean> getStep1Data() {
        List<MentalHealthBean> list = new ArrayList<>();
        MentalHealthBean mentalHealthStepOneBean = new MentalHealthBean();
        mentalHealthStepOneBean.setStateId(1);
        mentalHealthStepOneBean.setTime(System.currentTimeMillis());
        mentalHealthStepOneBean.setName(WordUtil.getString(R.string.current_emotions));
        mentalHealthStepOneBean.setShowTime(true);

        MentalHealthBean mentalHealthStepOneBean1 = new MentalHealthBean();
        mentalHealthStepOneBean1.setStateId(2);
        mentalHealthStepOneBean1.setName(WordUtil.getString(R.string.today_mood));
        mentalHealthStepOneBean1.setTime(System.currentTimeMillis());
        mentalHealthStepOneBean1.setShowTime(false);

        list.add(mentalHealthStepOneBean);
        list.add(mentalHealthStepOneBean1);
        return list;
    }

    public static List<MentalHealthBean> getStep2Data() {//当前情绪

        // State ids 1 to 5 run from very happy to very unhappy, with id 3 preselected.
        // getNameByEmotions resolves names against this list.
        List<MentalHealthBean> dataList = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            MentalHealthBean mentalHealthStepTwoBean = new MentalHealthBean();
            mentalHealthStepTwoBean.setStateId(i);
            if (i == 1) {
                mentalHealthStepTwoBean.setName(WordUtil.getString(R.string.very_happy));
            } else if (i == 2) {
                mentalHealthStepTwoBean.setName(WordUtil.getString(R.string.bit_happy));
            } else if (i == 3) {
                mentalHealthStepTwoBean.setName(WordUtil.getString(R.string.nor_happy));
                mentalHealthStepTwoBean.setSelected(true);
            } else if (i == 4) {
                mentalHealthStepTwoBean.setName(WordUtil.getString(R.string.unhappy));
            } else {
                mentalHealthStepTwoBean.setName(WordUtil.getString(R.string.very_unhappy));
            }
            dataList.add(mentalHealthStepTwoBean);
        }
        return dataList;
    }

    public static List<String> getQuestionFeedbackType(Context context) {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove items.
        String[] trendStr = context.getResources().getStringArray(R.array.question_feedback);
        List<String> trendList = Arrays.asList(trendStr);
        return trendList;
    }

    public static List<String> getStep3Data(Context context, int stateId) {
        String[] moodStr;
        // States 1 and 2 share the first mood array, 3 uses the second, and every other id,
        // including unknown ones, uses the third.
        if (stateId == 1 || stateId == 2) {
            moodStr = context.getResources().getStringArray(R.array.mental_state_1);
        } else if (stateId == 3) {
            moodStr = context.getResources().getStringArray(R.array.mental_state_2);
        } else {
            moodStr = context.getResources().getStringArray(R.array.mental_state_3);
        }

        List<String> moodList = Arrays.asList(moodStr);
        return moodList;
    }

    /**
     * Effect type 1 selects the personal array, 2 the relation array, and any other value the
     * scene array. getNameByEffect concatenates the three in that order.
     */
    public static List<String> getStep4Data(Context context, int effectType) {
        String[] effectStr = null;
        List<String> effectList = null;
        if (effectType == 1) {//个人状态
            effectStr = context.getResources().getStringArray(R.array.personal_state);
        } else if (effectType == 2) {//人际状态
            effectStr = context.getResources().getStringArray(R.array.relation_state);
        } else {//场景状态
            effectStr = context.getResources().getStringArray(R.array.scenes_state);
        }

        effectList = Arrays.asList(effectStr);
        return effectList;
    }


    /**
     * Numbering is reversed: status "1" gets background 5 and "5" gets background 1. Any other
     * value, including null, gets background 0.
     */
    public static int getStatusResourceBg(String status) {
        int resId;
        if ("1".equals(status)) {
            resId = R.drawable.bg_mental_state_5;
        } else if ("2".equals(status)) {
            resId = R.drawable.bg_mental_state_4;
        } else if ("3".equals(status)) {
            resId = R.drawable.bg_mental_state_3;
        } else if ("4".equals(status)) {
            resId = R.drawable.bg_mental_state_2;
        } else if ("5".equals(status)) {
            resId = R.drawable.bg_mental_state_1;
        } else {
            resId = R.drawable.bg_mental_state_0;
        }
        return resId;
    }

    /**
     * Same reversed mapping as getStatusResourceBg, but without a separate default: "5", null and
     * unknown values all get icon 1.
     */
    public static int getStatusResource(String status) {
        int resId;
        if ("1".equals(status)) {
            resId = R.mipmap.ic_mental_state_5;
        } else if ("2".equals(status)) {
            resId = R.mipmap.ic_mental_state_4;
        } else if ("3".equals(status)) {
            resId = R.mipmap.ic_mental_state_3;
        } else if ("4".equals(status)) {
            resId = R.mipmap.ic_mental_state_2;
        } else {
            resId = R.mipmap.ic_mental_state_1;
        }
        return resId;
    }

    /**
     * Same reversed mapping for the card background, with unknown or null status getting the plain
     * rounded background.
     */
    public static int getStatusResourceContentBg(String status) {
        int resId;
        if ("1".equals(status)) {
            resId = R.drawable.bg_mental_card_5;
        } else if ("2".equals(status)) {
            resId = R.drawable.bg_mental_card_4;
        } else if ("3".equals(status)) {
            resId = R.drawable.bg_mental_card_3;
        } else if ("4".equals(status)) {
            resId = R.drawable.bg_mental_card_2;
        } else if ("5".equals(status)) {
            resId = R.drawable.bg_mental_card_1;
        } else {
            resId = R.drawable.bg_radius_14_c02;
        }
        return resId;
    }

    /**
     * Tourists get the UNIQUEID kept in SPNeverUtils. Signed-in users get the SDK user id when it
     * is set, otherwise the one in SPUtils. Any exception, such as one from the database lookup in
     * isTourist, yields "".
     */
    public static String getUserIdOrUniqueId() {
        try {
            String userId = "";
            if (AppUtils.isTourist()) {//游客登录
                userId = SPNeverUtils.getString("UNIQUEID", "");
            } else {
                if (!TextUtils.isEmpty(CEBlueSharedPreference.getUserId())) {//先取SDK的userId
                    userId = CEBlueSharedPreference.getUserId();
                } else {
                    userId = SPUtils.getString("userId", "");
                }
            }
            return userId;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 根据配置id获取所有集合
     */
    private static void getAllConfigurations(String typeId) {
        // Requests the configuration list on an IO thread and stores the result in
        // MyApplication.functionList on the main thread. Code and network errors are ignored, so
        // the list stays null and the next getFunctionByKey call repeats the request.
        RetrofitFactory.getInstence("http://health-service.example:9000/api/").API(HttpInterface.class)
                .selectKeyAll(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<FunctionConfigBean>>(null, false) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }

                    @Override
                    public void onSuccess(List<FunctionConfigBean> o) {
                        MyApplication.getInstance().functionList = (o);
                    }
                });
    }

    /**
     * 保留一位小数
     */
    public static float float_to_1(float value) {
        // Multiplies by 10, rounds half up with Math.round and divides back. For example, 1.26
        // becomes 12.6, which rounds to 13 and returns 1.3, while -1.25 becomes -12.5, which
        // rounds to -12 and returns -1.2.
        float t = Math.round(value * 10) / (float) 10;
        return t;
    }

    /**
     * ota 升级
     */
    public static CustomDialogV2 showOtaUpgradeDialog(final Context context) {
        CustomDialogV2 runDialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(R.string.update), WordUtil.getString(R.string.upgraded_firmware_available));
        //强制升级
        if (Constants.isForcedUpdate) {
            runDialog.getLeftTv().setText(R.string.exit);
            runDialog.getRightTv().setText(R.string.update);
        } else {
            runDialog.getLeftTv().setText(R.string.CE_Cancel);
            runDialog.getRightTv().setText(R.string.Comment_sure);
        }
        runDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting a forced update dismisses the dialog and disconnects the device. 500 ms
                // later it finishes all activities and kills the process, so the app cannot
                // continue without upgrading.
                if (Constants.isForcedUpdate) {
                    runDialog.dismiss();
                    //断开设备
                    K6BlueTools.disConnectDev("ota ForcedUpdate");
                    MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getAppManager().finishAllActivity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }, 500);
                } else {
                    runDialog.dismiss();
                }
            }
        });
        runDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtaUpgradeActivity.class);
                context.startActivity(intent);
                // In forced mode the dialog stays open behind the upgrade screen, so returning
                // from OtaUpgradeActivity shows it again.
                if (!Constants.isForcedUpdate) {
                    runDialog.dismiss();
                }
            }
        });
        runDialog.show();
        return runDialog;
    }

    public static void syncStatusConfig() {
        // Sends five comma-separated 0/1 flags in a fixed order: activity UI, automatic HRV,
        // automatic pressure, manual HRV and manual pressure. The automatic flags are stored per
        // customer id and default to on, so a fresh install with both manual flags off sends
        // "x,1,1,0,0".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Constants.IS_SHOW_ACTIVITY_UI ? "1" : "0");
        stringBuilder.append(",");
        stringBuilder.append(SPUtils.getBoolean("AUTOMATIC_HRV_KEY" + CEBlueSharedPreference.getCustomerId(), true) ? "1" : "0");
        stringBuilder.append(",");
        stringBuilder.append(SPUtils.getBoolean("AUTOMATIC_PRE_KEY" + CEBlueSharedPreference.getCustomerId(), true) ? "1" : "0");
        stringBuilder.append(",");
        stringBuilder.append(Constants.MANUALLY_MEASURING_HRV ? "1" : "0");
        stringBuilder.append(",");
        stringBuilder.append(Constants.MANUALLY_MEASURING_PRE ? "1" : "0");
        K6BlueTools.syncStatusConfig(stringBuilder.toString());
    }

    public static float getTempBaseLine(long time) {
        // 999 is the no-data result. The query window runs from five days before the start of the
        // day containing time up to the start of the next day; for a time on day D that is D-5
        // 00:00 up to D+1 00:00.
        float temp = 999f;
        List<TemperatureDayDataTb> temperatureDayDataTbs = DataManagerFactory.getInstance().getTemperatureManager().queryTempDayByTime(TimeUtil.getNowLongDayStart(time) - (1000 * 60 * 60 * 24L * 5), TimeUtil.getNowLongDayStart(time) + 1000 * 60 * 60 * 24L);
        if (temperatureDayDataTbs.isEmpty()) {
            // With no day records in the window, the method recurses on the day of the latest
            // stored measurement. If no measurement exists, or its day is 0, it stays at 999.
            TemperatureDataTb lastTempData = DataManagerFactory.getInstance().getTemperatureManager().getLastTempData();
            if (lastTempData!=null && lastTempData.getMeasureDay() != 0) {
                long measureDay = lastTempData.getMeasureDay();
                temp = getTempBaseLine(measureDay);
            }else { //默认999
                temp = 999f;
            }
        } else {
            // The averaging window depends on how many day records exist. With one record it is
            // the hour before the latest measurement. With two to four it is the 24 hours from
            // that day's sleep-time start. With five or more it is the whole six-day window.
            if (temperatureDayDataTbs.size() == 1) {
                TemperatureDataTb lastTempData = DataManagerFactory.getInstance().getTemperatureManager().getLastTempData();
                //取lastData前一个小时
                TemperatureDataTb tempByCount = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(lastTempData.getMeasureTime() - 1000 * 60 * 60, lastTempData.getMeasureTime());
                temp = tempByCount.getTempAverage();
            } else if (temperatureDayDataTbs.size() < 5) {
                TemperatureDataTb tempByCount = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(TimeUtil.getNowLongDaySleepTimeStart(time), TimeUtil.getNowLongDaySleepTimeStart(time) + 1000 * 60 * 60 * 24L);
                temp = tempByCount.getTempAverage();
            } else {
                TemperatureDataTb tempByCount = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(TimeUtil.getNowLongDayStart(time) - (1000 * 60 * 60 * 24L * 5), TimeUtil.getNowLongDayStart(time) + 1000 * 60 * 60 * 24L);
                temp = tempByCount.getTempAverage();
            }
        }
        // An average of 0 means the chosen window had no readings, so the first day record's own
        // average is used instead; this fallback is skipped when the day list is empty.
        if (temp == 0 && !temperatureDayDataTbs.isEmpty()) {
            temp = temperatureDayDataTbs.get(0).getTempAverage();
        }
        return temp;
    }

    public static void toggleEllipsize(Context context, TextView content, int maxLine, String title, String text, int colorID) {
        // Runs after layout because the view width is 0 until then. The listener removes itself
        // after the first pass, so the text is fitted only once per call.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int paddingLeft = content.getPaddingLeft();
                int paddingRight = content.getPaddingRight();
                TextPaint paint = content.getPaint();
                String desText = title;

                // The suffix width is estimated as character count times text size. Two thirds of
                // that estimate is subtracted from the inner width multiplied by maxLine. For
                // example, width 300 with no padding, maxLine 2 and a four-character text at size
                // 30 leaves 600 - 80 = 520 pixels for the title.
                float textWidth = text.length() * content.getTextSize();
                float width = (content.getWidth() - paddingLeft - paddingRight) * maxLine - textWidth * 2 / 3;

                CharSequence ellipsize = TextUtils.ellipsize(title, paint, width, TextUtils.TruncateAt.END);
                // The suffix is appended and coloured only when the title was cut. When the title
                // fits, just the title is shown and text is dropped.
                if (ellipsize.length() < title.length()) {
                    desText = ellipsize.toString() + text;
                } else {
                    desText = title;
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(desText);
                if (ellipsize.length() < title.length()) {
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorID)),
                            desText.length() - text.length(), //color start
                            desText.length(), // color end
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                content.setText(stringBuilder);
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The line limit is set at once, before the layout pass fills in the text, so the first
        // layout already measures against maxLine lines.
        content.setMaxLines(maxLine);
    }
}
