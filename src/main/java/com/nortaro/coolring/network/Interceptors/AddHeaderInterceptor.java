/*
 * Adds signed authentication headers and client headers to each outgoing OkHttp request. Every
 * call formats the current time in UTC and reads the stored token, falling back to the token in
 * the saved user info object. It then signs with an MD5 hex of userId + token + time and builds a
 * copy of the request with these and fixed headers. It passes that copy down the chain.
 */
package com.nortaro.coolring.network.Interceptors;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;

/**
 * @Description: 添加请求头拦截器
 */
public class AddHeaderInterceptor implements Interceptor {

    private SimpleDateFormat timeFormat;
    private String utcTimeStr;
    private String sign = "";
    private String token;

    @SuppressLint("SimpleDateFormat")
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取设备系统UTC标准时间
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The UTC zone makes the signed time independent of the phone's local zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long systemTimeStamp = System.currentTimeMillis();
        String utcTimeStr = timeFormat.format(new Date(systemTimeStamp));

        // 获取token，为空时从用户信息中取
        String token = SPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            Logger.i("token为空");
            // Used only when the saved "token" entry is empty; if no user info is saved the token
            // stays empty.
            UserInfo info = (UserInfo) SPUtils.readObject("USERINFO");
            if (info != null) {
                token = info.getToken();
            }
            Logger.i("token为空，从userinfo中取");
        }
        // 获取sign
        String sign = PasswordUtils.md5Hex(SPUtils.getString("userId", "")
                + token
                + utcTimeStr);
        Logger.i("Language=" + BleSystemUtils.getSystemLanguageStatus());
        // 阿拉伯语和波斯语下时间戳做Base64编码
        if ("ar".equals(LanguageUtils.getLanguage(MyApplication.getInstance())) || "fa".equals(LanguageUtils.getLanguage(MyApplication.getInstance()))) {
            // The signature is already computed from the plain text time, so only the timeStamp
            // header carries the Base64 form.
            utcTimeStr = new String(Base64.encodeBase64(utcTimeStr.getBytes()));
        }
        Request original = chain.request();
        // newBuilder copies the original request, so its URL, method and body are kept and these
        // headers are added to it.
        Request request = original.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("token", token)
                .addHeader("userId", SPUtils.getString("userId", ""))
                .addHeader("timeStamp", utcTimeStr)
                .addHeader("sign", sign)
                .addHeader("appName", "Luck Ring")
                .addHeader("language", LanguageUtils.getLanguage(MyApplication.getInstance()))
                .addHeader("os", "Android")
                .build();
        // Returns the response from the rest of the chain for the changed request.
        return chain.proceed(request);
    }
}
