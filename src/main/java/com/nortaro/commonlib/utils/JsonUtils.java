/*
 * Two JSON helpers: one splices two lists of sleep segments around an optional awake segment, and
 * the other reads an asset file as UTF-8 text.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * JSON 工具
 */
public class JsonUtils {

    /**
     * 睡眠状态：清醒（与 SleepDataView.SLEEPDATA_SLEEP_WAKEUP 一致）
     */
    private static final String SLEEP_WAKEUP = "4";

    /**
     * 拼接两段睡眠明细（每项为 {状态: 分钟}）：pre 之后先插入 awakeMinutes 分钟的清醒段（大于 0 时），再接 next
     */
    public static String joinJSONArray(int awakeMinutes, JSONArray pre, JSONArray next) throws JSONException {
        JSONArray result = new JSONArray();
        if (pre != null) {
            for (int i = 0; i < pre.length(); i++) {
                // Elements are added as the same objects, so the result shares them with pre and
                // next.
                result.put(pre.get(i));
            }
        }
        if (awakeMinutes > 0) {
            JSONObject awake = new JSONObject();
            // Example: pre [{"1":30}], awakeMinutes 15 and next [{"2":20}] give
            // [{"1":30},{"4":15},{"2":20}]. Zero or negative minutes add nothing, and null arrays
            // count as empty.
            awake.put(SLEEP_WAKEUP, awakeMinutes);
            result.put(awake);
        }
        if (next != null) {
            for (int i = 0; i < next.length(); i++) {
                result.put(next.get(i));
            }
        }
        return result.toString();
    }

    /**
     * 读取 assets 下的 JSON 文件内容，读取失败返回 ""
     */
    public static String parseJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are decoded only after the whole file is read, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
