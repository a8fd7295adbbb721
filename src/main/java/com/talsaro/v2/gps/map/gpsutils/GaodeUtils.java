/*
 * Tells the AMap location SDK that the privacy notice was shown and agreed to, passing true for
 * every flag.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * 高德 SDK 合规：创建定位客户端前必须先告知隐私政策已展示并已同意
 */
public class GaodeUtils {

    public static void gaodeUpdatePrivacy(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
