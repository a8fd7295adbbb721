/*
 * Builds Retrofit instances that turn annotated service interfaces into callable APIs. Each
 * factory owns one OkHttp client with fixed timeouts and four interceptors, plus a Retrofit
 * instance that parses JSON with Gson and returns RxJava 2 types. The static getInstence methods
 * construct a fresh factory on every call, and API then creates service proxies from it.
 */
package com.nortaro.coolring.network.http;

import android.text.TextUtils;

import com.nortaro.coolring.network.Interceptors.AddHeaderInterceptor;
import com.nortaro.coolring.network.Interceptors.CommonParameterInterceptor;
import com.nortaro.coolring.network.Interceptors.HttpLoggingInterceptor;
import com.nortaro.coolring.network.Interceptors.MultipleUrlsInterceptor;
import com.nortaro.coolring.network.config.HttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 配置 retrofit
 */
public class RetrofitFactory {
    private Retrofit mRetrofit;
    private OkHttpClient.Builder mOkHttpBuilder;
    private OkHttpClient mOkHttpClient;
    private final String crtName = "general.cer";
    private static RetrofitFactory mRetrofitFactory;

    /**
     * Every call builds a new client and Retrofit; the static field keeps only the most recent
     * factory.
     */
    public static RetrofitFactory getInstence() {
        mRetrofitFactory = new RetrofitFactory("");
        return mRetrofitFactory;
    }

    public static RetrofitFactory getInstence(String baseUrl) {
        mRetrofitFactory = new RetrofitFactory(baseUrl);
        return mRetrofitFactory;
    }

    private RetrofitFactory(String baseUrl) {
        //构造OkHttpClient
        mOkHttpClient = getUnsafeOkHttpClient(new HttpsTrustManager());

        //创建Retrofit实例对象
        mRetrofit = new Retrofit.Builder().baseUrl(TextUtils.isEmpty(baseUrl) ? HttpConfig.HTTP_URL : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient).build();
    }

    public <T> T API(Class<T> service) {
        // The proxy's methods return RxJava types through the call adapter added in the
        // constructor, which is what BaseObserver subscribes to.
        return mRetrofit.create(service);
    }

    public OkHttpClient getUnsafeOkHttpClient(HttpsTrustManager trustManager) {
        try {
            // All three timeouts share HttpConfig.HTTP_TIME in milliseconds. With connection
            // retries off, a failed connect surfaces as an error instead of being retried by
            // OkHttp. Interceptors run in the order they are added.
            return new OkHttpClient().newBuilder()
                    .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(false)
                    .cache(null)
                    .addInterceptor(new AddHeaderInterceptor())//添加请求头
                    .addInterceptor(new MultipleUrlsInterceptor())//重定向baseurl的拦截器
                    .addInterceptor(new CommonParameterInterceptor())//公共参数添加
                    .addInterceptor(new HttpLoggingInterceptor("net"))
                    .build();

        } catch (Exception e) {
            // Any builder failure is rethrown unchecked, so the constructor fails instead of
            // leaving the client null.
            throw new RuntimeException(e);
        }
    }

}
