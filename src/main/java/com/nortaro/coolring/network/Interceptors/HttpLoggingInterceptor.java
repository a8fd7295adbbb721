/*
 * Writes two log lines per call through Logger. Before proceeding it writes a "-->" line built
 * from the request. After the chain returns it writes a "<--" line with the status, the final URL
 * and the elapsed milliseconds. A failed call logs its exception at error level and rethrows it,
 * so callers still see the same IOException. isText decides which bodies are printed, and charset
 * picks how a request body is decoded.
 */
package com.nortaro.coolring.network.Interceptors;

import ce.com.cenewbluesdk.uitl.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * @Description: 网络请求日志拦截器
 * Logs each request (method, URL, text body) and its answer (code, time taken, text body) under
 * the given tag. Bodies are copied, never consumed, so the call goes on unchanged; bodies that
 * are not text, or longer than 64 KB, are only sized.
 */
public class HttpLoggingInterceptor implements Interceptor {
    /**
     * This is 65536 bytes. For the request it is compared with contentLength, where an unknown
     * length (-1) also passes. For the response it caps how much peekBody copies, so longer text
     * is cut at this size rather than skipped.
     */
    private static final long MAX_BODY = 64 * 1024L;
    private final String tag;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null) {
            long length = body.contentLength();
            if (isText(body.contentType()) && length <= MAX_BODY) {
                Buffer buffer = new Buffer();
                // The body is written into a local Buffer, and the request passed to proceed is
                // the same object as before.
                body.writeTo(buffer);
                sb.append('\n').append(buffer.readString(charset(body.contentType())));
            } else {
                sb.append(" (").append(length).append("-byte body)");
            }
        }
        Logger.i(tag, sb.toString());

        // Timing starts after the request line is logged and covers everything later in the chain.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.e(tag, "<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder rs = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies up to MAX_BODY bytes and leaves the original body unread for the
            // caller.
            rs.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Logger.i(tag, rs.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        // For example, "application/json; charset=utf-8" passes on its subtype, "image/png" fails,
        // and a missing type counts as not text.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset();
        // With no charset parameter, as in plain "application/json", the body is decoded as UTF-8.
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
