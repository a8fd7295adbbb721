/*
 * Copies a URL into a builder and appends a "systemVersion" query parameter made of the device
 * brand, model and Android release joined by hyphens, e.g. "X-Y-13".
 */
package com.nortaro.coolring.network.Interceptors;

import android.os.Build;

import okhttp3.HttpUrl;

public class ParameterUtil {
    /**
     * 设置请求的公共参数
     * 添加设备系统版本参数
     *
     * @param httpUrl                    url
     * @return url.
     */
    public static HttpUrl.Builder setRequestPublicParameter(HttpUrl httpUrl) {
        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host());
        try {
            httpUrlBuilder.addQueryParameter("systemVersion", android.os.Build.BRAND + "-" + android.os.Build.MODEL + "-" + android.os.Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned unbuilt so callers can add more parameters before build().
        return httpUrlBuilder;
    }
}
