package com.nortaro.coolring;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nortaro.coolring";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_DIMENSION = "release";
  public static final String FLAVOR = "coolringChina";
  public static final int VERSION_CODE = 882;
  public static final String VERSION_NAME = "10.5.7.2";
  public static final String versionDateTime = "202606291108";
  public static final boolean CHINA = true;
  public static final boolean NEED_UPDATA = false;
  public static final String BuglyCrash = "YOUR_BUGLY_APP_ID";

  public static final String WXAPPID = "YOUR_WECHAT_APP_ID";

  public static final boolean USEGOOGLE_MAP = false;

  public static final boolean MARKET = true;
  //是否开启https请求
  public static final boolean useHttps = true;
  public static final boolean isDebug = false;
  public static final boolean FOREGROUND_NOTIFYCATION = true;
  public static final String DATABASENAME = "coolring.db";
}
