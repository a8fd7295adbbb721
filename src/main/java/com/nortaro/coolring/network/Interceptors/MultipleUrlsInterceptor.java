/*
 * Sends an OkHttp request to another server chosen by its "url_name" header, then removes that
 * header. "url_old" picks HttpConfig.HTTP_OLDRELEASEURL and "url_new" picks HttpConfig.HTTP_URL.
 * Only the scheme, host and port are swapped, so the request keeps its own path and query, and the
 * base URL's path is not added. Requests without the header go through untouched.
 */
package com.nortaro.coolring.network.Interceptors;

import com.nortaro.coolring.network.config.HttpConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultipleUrlsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orignalRequest = chain.request();
        HttpUrl requestUrl = orignalRequest.url();

        Request.Builder builder = orignalRequest.newBuilder();
        /**
         *  通过 header 中的标记确定具体的url
         */
        List<String> newUrlMes = orignalRequest.headers("url_name");
        if (newUrlMes != null && newUrlMes.size() > 0) {
            //移除该Url的标识
            builder.removeHeader("url_name");
            String newUrlFlag = newUrlMes.get(0);

            // 更改url
                HttpUrl httpUrl = null;
                if ("url_old".equals(newUrlFlag)) {
                    httpUrl = HttpUrl.parse(HttpConfig.HTTP_OLDRELEASEURL);
                } else if ("url_new".equals(newUrlFlag)) {
                    httpUrl = HttpUrl.parse(HttpConfig.HTTP_URL);
                } else {
                    // Any other value keeps the scheme, host and port, so the request differs only
                    // by the removed header.
                    httpUrl = requestUrl;
                }
                //只修改 scheme、host 和 port，其他内容保持不变
                HttpUrl newHttpUrl = requestUrl.newBuilder().scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port()).build();
                return chain.proceed(builder.url(newHttpUrl).build());
        }
        return chain.proceed(orignalRequest);
    }
}
