package com.nortaro.coolring.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

public class MarketUtils {
    /**
     * The values are upper case because each lookup here compares them with Build.BRAND after
     * toUpperCase.
     */
    public static class BRAND {
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String VIVO_BRAND = "VIVO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String GOOGLE_BRAND = "GOOGLE";//谷歌
        public static final String SAMSUNG_BRAND = "SAMSUNG";//三星
        public static final String MEIZU_BRAND = "MEIZU";//魅族
        public static final String LENOVO_BRAND = "LENOVO";//联想
        public static final String MEITU_BRAND = "MEITU";//美图
        public static final String HTC_BRAND = "HTC";
        public static final String SONY_BRAND = "SONY";//索尼
        public static final String QH360_BRAND = "360";
        public static final String HONOR_BRAND = "HONOR";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ZUK_BRAND = "ZUK";
    }

    /**
     * Store package names; getMarketPackageName returns five of them.
     */
    public static class PACKAGE_NAME {
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";//三星
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";//魅族
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";//中兴
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";//努比亚
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";//pp助手
        public static final String HONOR_PACKAGE_NAME = "com.hihonor.appmarket";//荣耀
    }

    private static final String schemaUrl = "market://details?id=";

    public static boolean isXiaoMi() {
        String brand = Build.BRAND.toUpperCase();
        return BRAND.XIAOMI_BRAND.equals(brand);
    }

    /**
     * Created on the first getTools call; the public constructor still allows separate instances.
     */
    private static MarketUtils tools;
    public MarketUtils() {
    }

    /**
     * public void startMarket()  启动应用市场到当前的应用详情页面：获取当前应用的packageName
     */
    public void startMarket(Context context) {
        // Targets this app's own package; the boolean result is dropped.
        startMarket(context, context.getPackageName());
    }

    /**
     * 跳转到app市场的详情页面
     */
    public boolean startMarket(Context context, String packageName) {
        try {
            // Build.BRAND is upper-cased before the emptiness check, so a value like "Honor"
            // matches HONOR_BRAND.
            String brand = getDeviceBrand().toUpperCase();  //获取对应的手机厂商
            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return false;
            }
            String marketPackageName = getMarketPackageName(brand);

            Log.d("市场名称", marketPackageName);
            // The first two branches both launch the mapped store; with an empty store name the
            // fallback depends on BleSystemUtils.isChinese(). Each branch returns true once a
            // launch is tried, because the three-argument startMarket, downloadApp and
            // openGooglePlay all catch their own exceptions.
            if (BleSystemUtils.isChinese() && marketPackageName != null && !"".equals(marketPackageName)) {
                startMarket(context, packageName, marketPackageName);
                return true;
            } else if (!TextUtils.isEmpty(marketPackageName)) {
                startMarket(context, packageName, marketPackageName);
                return true;
            } else {
                if (BleSystemUtils.isChinese()) {
                    downloadApp(context);
                    return true;
                } else {
                    openGooglePlay(context, packageName);
                    return true;
                }
            }
        } catch (ActivityNotFoundException e) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + e.getMessage());

        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * The codes do not follow branch order: HUAWEI 1, OPPO 2, XIAOMI 3, VIVO 4, HONOR 5, anything
     * else 0. For example, "HONOR" returns 5.
     */
    private static int getBrandNameToCode(String brandName) {
        if (BRAND.HUAWEI_BRAND.equals(brandName)) {
            return 1;
        } else if (BRAND.OPPO_BRAND.equals(brandName)) {
            return 2;
        } else if (BRAND.VIVO_BRAND.equals(brandName)) {
            return 4;
        } else if (BRAND.XIAOMI_BRAND.equals(brandName)) {
            return 3;
        }else if (BRAND.HONOR_BRAND.equals(brandName))  { // 荣耀
            return 5;
        }  else {
            return 0;
        }
    }

    public static int getBrandNameToCode() {
        // An empty brand returns 0 without calling the lookup, the same code as an unknown brand.
        String brand = Build.BRAND.toUpperCase();  //获取对应的手机厂商
        if (TextUtils.isEmpty(brand))
            return 0;
        return getBrandNameToCode(brand);
    }

    /**
     * 跳转到app市场的详情页面
     */
    public void startMarket(Context context, String packageName, String marketPackageName) {
        try {
            // Exceptions from openMarket are only logged, so callers cannot tell whether a page
            // opened.
            openMarket(context, packageName, marketPackageName);
        } catch (ActivityNotFoundException e) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + e.getMessage());
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 打开应用下载页面
     */
    private void downloadApp(Context context) {
        try {
            // Opens a fixed download page in whatever app handles http links; if none can, the
            // exception is swallowed and nothing happens.
            Intent download = new Intent(Intent.ACTION_VIEW);
            Uri downloadPage = Uri.parse("http://app.example/app/download.html");
            download.setData(downloadPage);
            context.startActivity(download);
        } catch (Exception e) {
        }
    }

    private String getMarketPackageName(String brandName) {
        if (BRAND.HUAWEI_BRAND.equals(brandName)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(brandName)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(brandName)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(brandName)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(brandName))  { // 荣耀
            return  PACKAGE_NAME.HONOR_PACKAGE_NAME;
        } else {
            // The empty string, not null, marks an unmapped brand; startMarket tests for it with
            // TextUtils.isEmpty.
            return "";
        }
    }

    private String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }

    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }


    private boolean isCheckBaiduOrYYB(Context context, String packageName) {
        // Gives the same result as isInstalled.
        return isInstalled(packageName, context);
    }

    /**
     * 手机上是否安装某应用  返回true則安装  反之則無
     */
    private boolean isInstalled(@NonNull String packageName, Context context) {
        // An empty name returns false without asking PackageManager. A NameNotFoundException
        // leaves packageInfo null, which also reads as not installed.
        if ("".equals(packageName) || packageName.length() <= 0)
            return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }


    /**
     * 打开Google Play的应用详情页
     */

    private void openGooglePlay(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // When no app can open the https link, nothing is started and no error is reported.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    private void openMarket(Context context, String packageName, String marketPackageName) {
        try {
            Uri uri = Uri.parse(MarketUtils.schemaUrl + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the intent to one store makes startActivity throw ActivityNotFoundException
            // if that store is absent, which triggers the fallback below.
            intent.setPackage(marketPackageName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + e.getMessage());
            if (BleSystemUtils.isChinese()) {
                downloadApp(context);
            } else {
                openGooglePlay(context, packageName);
            }
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 跳转到指定应用市场的应用详情页
     */
    public static void launchAppDetail(
            final Context context,
            final String appPkg,
            final String marketPkg
    ) {
        try {
            // An empty app package returns without launching anything.
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no store package, the system may pick any app that handles market links.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
