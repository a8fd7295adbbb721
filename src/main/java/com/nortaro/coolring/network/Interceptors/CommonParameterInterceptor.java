package com.nortaro.coolring.network.Interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 公共参数拦截器
 * Adds the common query parameters (see ParameterUtil) to every request's URL. Method, headers
 * and body stay as they were.
 */
public class CommonParameterInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder()
                .url(ParameterUtil.setRequestPublicParameter(original.url()).build())
                .build();
        return chain.proceed(request);
    }
}
