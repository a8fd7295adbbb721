/*
 * Holds the network layer's fixed settings: the base URLs of the servers, a log tag, a request
 * time value and a release switch. The nested COMMONPARAMETER class holds the names of common
 * request parameters. MultipleUrlsInterceptor picks HTTP_OLDRELEASEURL or HTTP_URL from these by
 * its header flag.
 */
package com.nortaro.coolring.network.config;

public class HttpConfig {
    public static final String HTTP_OLDRELEASEURL = "http://legacy-api.example/";
    public static final String HTTP_URL = "https://api.example/ring/";
    public static final String XIAO_KUN_BASE_URL = "https://partner.example/ring/";
    public static final String URL_MAX = "http://max-api.example:9000/ring/";
    public static final String HEI_GUAN_BASE_URL = "https://portal.example/";
    public static final String DOMAIN = "xxx.xxx.xxx";
    public static final String TAG = "net";
    /**
     * HTTP_TIME and RELEASE_PRO are not final, so they can be reassigned while the app runs, and
     * every reader sees the change because they are static.
     */
    public static int HTTP_TIME = 120000;
    public static boolean RELEASE_PRO = true;

    public static final class COMMONPARAMETER {
        public static final String param = "param";
        public static final String APPVERSION = "version";
        public static final String APPVERSIONNAME = "versionName";
        public static final String DEVICEID = "deviceId";
        public static final String DEVICETYPE = "deviceType";

        public static final String ANDROID = "ANDROID";
        public static final String TIMESTAMP = "timestamp";
        public static final String SIGN = "sign";
        public static final String UID = "uid";
        public static final String TOKEN = "token";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String NONCE = "nonce";
    }
}
