// Replacement of the app's HTTP server, for Robolectric runs and tests: the routing table. Each of HttpInterface's
// endpoints (on every base URL the app uses) maps to a rule of AppStore; the answer is the BaseEntity envelope
// {code, result, message, msg, err} with the result shape the calling code reads. The caller is known from the token
// header that AddHeaderInterceptor sends; endpoints of a signed-in user answer 1009 without a valid one. GET /files/...
// serves shipped files (server/files/) and uploaded ones. Anything else: 404.
package com.nortaro.coolring.host.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class AppDispatcher extends Dispatcher {

    /** One parsed request: the caller, every named value (query, form, multipart text, top-level JSON), files. */
    static final class Req {
        AppStore.Account me;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonElement json;
        String base; // scheme://host[:port]/files/ of this request, for links to served files

        String s(String k) {
            return p.get(k);
        }

        int i(String k) {
            return AppStore.intOr(p.get(k), 0);
        }

        long l(String k) {
            try {
                return p.get(k) == null ? 0 : (long) Double.parseDouble(p.get(k));
            } catch (NumberFormatException e) {
                throw new ApiException(ApiException.BAD_REQUEST, k + " must be a number");
            }
        }
    }

    static final class Part {
        String name, filename;
        byte[] bytes;
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final boolean signedIn;
        final Handler handler;

        Route(boolean signedIn, Handler handler) {
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final AppStore store;
    private final Map<String, Route> routes = new HashMap<>();
    /** The last request received, for tests (what the app's interceptors put on it). */
    volatile RecordedRequest last;

    AppDispatcher(AppStore store) {
        this.store = store;
        String acc = "coolring-account/account/", app = "coolring-app/app/";

        // sign-in, registration, password
        open(acc + "signin/touristLogin", r -> store.touristLogin(r.s("uniqueId")));
        open(acc + "signin/login", r -> store.emailLogin(r.s("email"), r.s("password")));
        open(acc + "signin/wxLogin", r -> store.socialLogin(3, "wx:", r.s("code"), null, null));
        open(acc + "signin/WeiboLogin", r -> store.socialLogin(5, "wb:", r.s("mUid"), null, null));
        open(acc + "signin/QqLogin", r -> store.socialLogin(4, "qq:", r.s("openId"), r.s("nikeName"), url(r.s("iconUrl"))));
        open(acc + "signin/facebookLogin", r -> store.socialLogin(2, "fb:", r.s("clientId"), r.s("nikeName"), url(r.s("iconUrl"))));
        open(acc + "signin/GoogleLogin", r -> store.socialLogin(8, "google:", r.s("userId"), r.s("nikeName"), url(r.s("iconUrl"))));
        open(acc + "signup/registerNew", r -> store.register(r.s("email"), r.s("password"), r.s("code"), r.s("uniqueId")));
        open(acc + "signup/getEmailCode", r -> store.registerCode(r.s("email")));
        open(acc + "pwd/getVerificationCode", r -> store.resetCode(r.s("email")));
        open(acc + "pwd/verificationCode", r -> { store.verifyResetCode(r.s("email"), r.s("code")); return null; });
        open(acc + "pwd/confirmPasswordPlus", r -> store.resetPassword(r.s("email"), r.s("password"), r.s("code")));

        // profile, goals, phone, account
        user(acc + "userinfo/getUserInfo", r -> store.me(r.me));
        user(acc + "userinfo/fillUserInfo", this::profile);
        user(acc + "userinfo/modifyUserInfo", this::profile);
        user(acc + "userinfo/getUserTagetInfo", r -> store.goals(r.me));
        user(acc + "userinfo/modifyDailyGoal", r -> store.setGoals(r.me, r.p));
        user(acc + "userinfo/sendCode", r -> store.sendSms(r.s("phone")));
        user(acc + "userinfo/checkBindPhone", r -> store.phoneBinding(r.me));
        user(acc + "userinfo/bindPhone", r -> { store.bindPhone(r.me, r.s("code"), r.s("phone")); return store.phoneBinding(r.me); });
        user(acc + "userinfo/accountCancellation", r -> { store.cancelAccount(r.me, r.s("userId")); return null; });
        user(acc + "mobile/uploadByLogin", r -> store.reportLogin(r.me, r.p, false));
        user(acc + "mobile/uploadByLogout", r -> store.reportLogin(r.me, r.p, true));

        // orders, VIP, games
        user(acc + "wxzf/create", r -> store.createOrder(r.me, "wx", r.s("orderType"), r.s("gameOrderType"), r.s("imgUrl"), r.p));
        user(acc + "userinfo/ZfbCreateOrder", r -> store.createOrder(r.me, "zfb", r.s("orderType"), r.s("gameOrderType"), r.s("imgUrl"), r.p));
        user(acc + "wxzf/cancelWxOrder", r -> { store.cancelOrder(r.me, r.s("outTradeNo")); return null; });
        user(acc + "userinfo/cancelZfbOrder", r -> { store.cancelOrder(r.me, r.s("outTradeNo")); return null; });
        user(acc + "userinfo/googleCreateOrder", r -> { store.googleOrder(r.me, r.p); return null; });
        user(app + "watch/SensoryGameOrderPage", r -> store.orders(r.me));
        user(app + "watch/motionSensingGamePage", r -> store.vipPage(r.me));
        user(app + "watch/sensoryGameCharge", r -> store.gameCharge(r.me, r.s("gameId")));

        // configuration, catalogue, device
        open(app + "watch/selectKeyAll", r -> store.functions());
        open(app + "watch/selectCutomerIdAndKey", r -> store.customerFlag(r.s("configKey"), r.s("cutomerId")));
        open(app + "watch/selectCutomerIdNew", r -> store.knownCustomer(r.s("cutomerId")));
        open(app + "watch/uploadDataState", r -> store.listed("partnerWhitelist", r.s("cutomerId"), r.s("platformKey")));
        open("app/watch/selectGetDataKey", r -> store.listed("logUploadWhitelist", r.s("cutomerId"), r.s("macAddress")));
        open(app + "config/findAppOtaData", r -> store.appVersion(r.s("os"), r.s("packageName"), r.s("version"), r.base));
        open(app + "config/findAppOtaDataPlus", r -> store.appVersion(r.s("os"), r.s("packageName"), r.s("version"), r.base));
        open(app + "userWatch/findCoolRingOta", r -> store.firmware(r.s("cutomerId"), r.s("version"), r.base));
        open(app + "watch/getWatchListImg", r -> store.deviceImages(r.i("maxId"), r.base));
        user(app + "userWatch/bindWatchStatus", r -> { store.bindWatch(r.me, r.p); return null; });
        user(app + "userWatch/bindUserConfigStatus", r -> store.userConfig(r.me));
        user(app + "userWatch/uploadUserConfigData", r -> { store.recordDataFile(r.me, "userConfig", r.p, keep(r, "config")); return store.me(r.me); });
        open(app + "watch/pushDataFileNew", r -> { store.recordDataFile(r.me, "log", r.p, keep(r, "log")); return null; });
        open("app/watch/pushDataFile", r -> { store.recordDataFile(r.me, "data", r.p, 0); return null; });

        // feedback (both paths of userFeedbackGame end alike)
        open("app/feedback/userFeedback", r -> { store.feedback(r.me, r.p, 0); return null; });
        open("app/feedback/userFeedbackGame", r -> { store.feedback(r.me, r.p, keep(r, "feedback")); return null; });

        // music
        open(app + "dial/getMusicTagTypeList", r -> store.musicTags(r.me, r.base));
        open(app + "dial/getMusicInfoList", r -> store.musicPage(r.me, r.i("type"), r.i("page"), r.i("rows"), false, r.base));
        open(app + "dial/findTimeMusicList", r -> store.musicForNow(r.me, r.base));
        user(app + "dial/getCollectionMusicList", r -> store.musicPage(r.me, r.i("type"), r.i("page"), r.i("rows"), true, r.base));
        user(app + "dial/getWhetherCollectionMusic", r -> store.oneMusic(r.me, r.i("musicId"), r.base));
        user(app + "dial/musicCollection", r -> { store.collect(r.me, r.i("musicId"), true); return null; });
        user(app + "dial/cancelMusicCollection", r -> { store.collect(r.me, r.i("musicId"), false); return null; });

        // family care
        user(app + "userWatch/findUserInfoOne", r -> store.findUser(r.me, r.s("userId")));
        user(app + "userWatch/addUserApplication", r -> store.apply(r.me, r.s("requestedId")));
        user(app + "userWatch/findUserApplication", r -> store.applications(r.me));
        user(app + "userWatch/applicationReviewUsers", r -> { store.review(r.me, r.s("requestedId"), r.s("status")); return null; });
        user(app + "userWatch/findAssociatedList", r -> store.linked(r.me));
        user(app + "userWatch/disassociateUsers", r -> { store.unlink(r.me, r.s("requestedId")); return null; });
        user(app + "userWatch/updUserNotes", r -> { store.rename(r.me, r.s("requestedId"), r.s("notes")); return null; });
        user(app + "userWatch/findCorrelationUserData", r -> store.friendCards(r.me, r.s("correlationId")));
        user(app + "userWatch/findCorrelationStatus", r -> store.correlationStatus(r.me));
        user(app + "userWatch/updCorrelationStatus", r -> { store.correlationSeen(r.me); return null; });

        // uploaded health data
        user(app + "userWatch/uploadActivityData", r -> { store.uploadActivity(r.me, r.s("steps"), r.s("distance"), r.s("consume")); return null; });
        user(app + "userWatch/uploadHrDataBody", r -> { store.uploadSeries(r.me, true, r.p); return null; });
        user(app + "userWatch/uploadSpoDataBody", r -> { store.uploadSeries(r.me, false, r.p); return null; });
        user(app + "userWatch/uploadSleepData", r -> { store.uploadSleep(r.me, r.s("sleepTotal"), r.s("sleepScore"), r.s("sleepData")); return null; });
        user(app + "userWatch/uploadSleepDataBody", r -> { store.uploadSleep(r.me, r.s("sleepTotal"), r.s("sleepScore"), r.s("Data")); return null; });
        user(app + "userWatch/uploadRestoreData", r -> { store.uploadRestore(r.me, r.s("score")); return null; });
        open("dev-api/ring/data", this::partnerData);
        open("ring/userDataPush", this::partnerPush);

        // AI advice
        user(app + "watch/commentScoreNew", r -> HealthAdvice.analyze(pairs(r.json), goal(r, "goalStep"), goal(r, "goalSleep")));
        user(app + "watch/getCommentScore", r -> {
            java.util.TreeMap<Long, AppStore.Day> days = store.daysOf(r.me);
            return HealthAdvice.comments(days.isEmpty() ? null : days.lastEntry().getValue(), goal(r, "goalStep"), goal(r, "goalSleep"));
        });
        user(app + "watch/getCommentScoreWarn", r -> HealthAdvice.warn(list(r.json == null ? null : r.json.getAsJsonObject().get("list"))));

        // menstrual cycle
        user(app + "watch/selFirstState", r -> store.cycleSetting(r.me));
        user(app + "watch/selCycleDataOne", r -> store.cycleSetting(r.me));
        user(app + "watch/istCycleDataOne", r -> { store.startCycle(r.me, r.l("date"), r.i("sustain"), r.i("cycle")); return null; });
        user(app + "watch/updCycleDataOne", r -> { store.updateCycle(r.me, r.i("id"), r.i("sustain"), r.i("cycle"), r.i("statusPeriodStart"), r.i("statusPeriodEnd"), r.i("statusEppStart"), r.i("statusEppEnd")); return null; });
        // startTime: local midnight moved by the raw offset the app sends in whole hours ("+8", "+-5"); added back, to the nearest day
        user(app + "watch/operateWomanCycleData", r -> { store.togglePeriodDay(r.me, AppStore.ms(r.l("startTime")) + 3_600_000L * (AppStore.intOr(String.valueOf(r.s("timezoneOffset")).replace("+-", "-"), 0) + 12)); return null; });
        user(app + "watch/istWomanCycleData", r -> { store.insertPeriod(r.me, r.l("startTime")); return null; });
        user(app + "watch/updWomanCycleData", r -> { store.editPeriod(r.me, r.i("id"), r.l("startTime"), r.l("endTime")); return null; });
        user(app + "watch/delWomanCycleData", r -> { store.deletePeriod(r.me, r.i("id")); return null; });
        user(app + "watch/findCycleIdealDataNew", r -> store.cycleDays(r.me, r.l("referenceDate")));

        // mental state, naps
        user(app + "watch/addPsychologyData", r -> { store.addMental(r.me, r.l("date"), r.i("recordType"), r.i("userEmotions"), r.s("mood"), r.s("effect")); return null; });
        user(app + "watch/findPsychologyData", r -> store.mentalDay(r.me, r.l("date")));
        user(app + "watch/addNapData", r -> { store.addNap(r.me, r.l("startTime"), r.l("endTime")); return null; });
        user(app + "watch/updOneNapData", r -> { store.editNap(r.me, r.i("napId"), r.l("startTime"), r.l("endTime")); return null; });
        user(app + "watch/delNapData", r -> { store.deleteNap(r.me, r.i("napId")); return null; });
        user(app + "watch/getNapData", r -> store.napDay(r.me, r.l("Date"), 0, 0, 0, 0));
        user(app + "watch/getNapDataPlus2", r -> store.napDay(r.me, r.l("date"), r.i("adValue"), r.i("hrvAverage"), r.i("hrvBaseline"), r.i("sleepDuration")));
    }

    /** Paths served, relative to the base URLs (for reports and tests). */
    java.util.Set<String> paths() {
        return new java.util.TreeSet<>(routes.keySet());
    }

    /** While not 0, every request is answered with this HTTP status (the server is down or overloaded). */
    volatile int outage;

    private void open(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    private void user(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // The app builds a new OkHttpClient for every call; closed connections keep their idle sockets from piling up
        return answer(request).setHeader("Connection", "close");
    }

    private MockResponse answer(RecordedRequest request) {
        last = request;
        if (outage != 0) return new MockResponse().setResponseCode(outage).setBody("Service unavailable");
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? request.getPath() : url.encodedPath();
        try {
            path = URLDecoder.decode(path, "UTF-8");
        } catch (Exception ignored) {
        }
        String host = request.getHeader("Host");
        String base = (url == null ? "http" : url.scheme()) + "://" + (host == null ? "localhost" : host) + "/files/";
        if ("GET".equals(request.getMethod()) && path.startsWith("/files/")) return file(path.substring("/files/".length()));
        String shipped = store.staticFile(path);
        if (shipped != null) return file(shipped);

        Route route = null;
        String[] seg = path.replaceAll("^/+", "").split("/");
        for (int i = 0; i < seg.length && route == null; i++) route = routes.get(String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length)));
        if (route == null) return new MockResponse().setResponseCode(404).setBody("Not found: " + path);

        Req r = new Req();
        r.base = base;
        r.me = store.byToken(request.getHeader("token"));
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            parse(request, url, r);
            if (route.signedIn && r.me == null) throw new ApiException(ApiException.TOKEN_FAILURE, "Your login has expired, please log in again");
            envelope.put("code", 0);
            envelope.put("result", route.handler.handle(r));
            envelope.put("message", "success");
            envelope.put("msg", "success");
        } catch (ApiException e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
            envelope.put("msg", e.getMessage());
            envelope.put("err", e.getMessage());
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("message", "Server error: " + e);
            envelope.put("msg", "Server error: " + e);
            envelope.put("err", e.toString());
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(envelope));
    }

    // ---------------------------------------------------------------- request parsing

    private void parse(RecordedRequest request, HttpUrl url, Req r) {
        if (url != null) for (String name : url.queryParameterNames()) r.p.put(name, url.queryParameter(name));
        Buffer body = request.getBody();
        if (body == null || body.size() == 0) return;
        byte[] bytes = body.clone().readByteArray();
        String type = request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type");
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.p.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
            }
        } else {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{") && !text.startsWith("[")) return;
            r.json = JsonParser.parseString(text);
            if (r.json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                    r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
    }

    /** multipart/form-data: text parts become named values, parts with a filename become files. */
    private static void multipart(byte[] bytes, String boundary, Req r) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1); // one char per byte, so offsets are byte offsets
        for (String chunk : all.split("--" + Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers);
            if (!name.find()) continue;
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                Part p = new Part();
                p.name = name.group(1);
                p.filename = file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                p.bytes = data;
                r.files.add(p);
            } else {
                r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- handlers that need more than one store call

    private Object profile(Req r) {
        String avatar = null;
        for (Part p : r.files) {
            if (!"headIcon".equals(p.name)) continue;
            String path = "avatar/" + r.me.userId + "/" + System.currentTimeMillis() + "_" + p.filename;
            store.putFile(path, p.bytes);
            avatar = r.base + path;
        }
        return store.updateProfile(r.me, r.p, avatar);
    }

    /** Keeps the uploaded files of a request under kind/ and returns how many there were. */
    private int keep(Req r, String kind) {
        for (Part p : r.files)
            store.putFile(kind + "/" + (r.me == null ? "anonymous" : r.me.userId) + "/" + System.currentTimeMillis() + "_" + p.filename, p.bytes);
        return r.files.size();
    }

    private Object partnerData(Req r) {
        if (r.json == null || !r.json.isJsonObject() || r.s("message_type") == null || r.s("userId") == null)
            throw new ApiException(ApiException.BAD_REQUEST, "message_type, userId and data required");
        Map<String, Object> body = gson.fromJson(r.json, new TypeToken<Map<String, Object>>() { }.getType());
        return store.partnerPush("ring-data/" + r.i("message_type"), body);
    }

    private Object partnerPush(Req r) {
        for (String k : new String[]{"wayCode", "nonce", "timestamp", "data", "sign"})
            if (r.s(k) == null || r.s(k).isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, k + " required");
        return store.partnerPush("userDataPush", new LinkedHashMap<>(r.p));
    }

    private int goal(Req r, String key) {
        Integer v = store.goals(r.me).get(key);
        return v == null || v <= 0 ? ("goalSleep".equals(key) ? 480 : 8000) : v;
    }

    /** A JSON list of {key, value} beans as one map. */
    private static Map<String, String> pairs(JsonElement json) {
        Map<String, String> kv = new LinkedHashMap<>();
        if (json != null && json.isJsonArray())
            for (JsonElement e : json.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("key") && o.has("value") && !o.get("value").isJsonNull()) kv.put(o.get("key").getAsString(), o.get("value").getAsString());
            }
        return kv;
    }

    private List<Map<String, Object>> list(JsonElement json) {
        if (json == null || !json.isJsonArray()) return new ArrayList<>();
        return gson.fromJson((JsonArray) json, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    private static String url(String s) {
        return s != null && s.startsWith("http") ? s : null;
    }

    private MockResponse file(String name) {
        if (name.contains("..")) return new MockResponse().setResponseCode(404);
        byte[] bytes = store.file(name);
        if (bytes == null) {
            try (InputStream in = AppDispatcher.class.getClassLoader().getResourceAsStream("server/files/" + name)) {
                if (in == null) return new MockResponse().setResponseCode(404).setBody("Not found: " + name);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bytes = out.toByteArray();
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }
}
