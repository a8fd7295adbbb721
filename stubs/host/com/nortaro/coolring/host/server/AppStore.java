// Replacement of the app's HTTP server, for Robolectric runs and tests: the server's state, kept in memory for the life
// of the JVM (accounts, tokens, sent codes, profiles, goals, relations, cycle, mental state, naps, orders, feedback,
// uploaded health data, devices, music collections), and the rules that answer from it. Catalogue data (music, firmware,
// app versions, feature flags, VIP cards, device images) comes from server/catalog.json on the test class path.
package com.nortaro.coolring.host.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class AppStore {
    static final long DAY = 86_400_000L;

    /** One account; the thirdKey says which sign-in made it ("tourist:", "wx:", "fb:"... plus the outside id). */
    static final class Account {
        long userId;
        String email, password, uniqueId, thirdKey, nickName, headIcon, phone;
        int thirdType, sex = 1, birthYear, height, weight, userAge;
        boolean filled;
        long createTime;
        final Map<String, Integer> goals = new LinkedHashMap<>();
        final Map<String, Object> lastLogin = new LinkedHashMap<>();
    }

    /** A family-care link: applicant asked to see target's data; status 0 pending, 1 accepted, 2 rejected. */
    static final class Relation {
        long applicant, target, time;
        int status;
        final Map<Long, String> notes = new HashMap<>();

        boolean joins(long a, long b) {
            return (applicant == a && target == b) || (applicant == b && target == a);
        }

        long other(long me) {
            return applicant == me ? target : applicant;
        }
    }

    /** What a user uploaded for one day; serialised as a FriendsCardBean. */
    static final class Day {
        String userId, nickName;
        long dateTime;
        int restoreScore, steps, sleepTotal, sleepScore, hrAverage, hrMax, hrMin, spoMin, spoAverage, spoMax;
        float distance, consume;
        transient String hrData, spoData, sleepData;
    }

    static final class CycleSetting {
        int id, state = 1, sustain, cycle, statusPeriodStart, statusPeriodEnd, statusEppStart, statusEppEnd;
    }

    static final class Period {
        int id;
        long start, end; // local day starts, both inclusive
    }

    static final class Mental {
        long time, recordingTime;
        int recordType, stateId, l2Id;
        String userEmotions, mood, effect, l3Str;
    }

    static final class Nap {
        int id;
        long startTime, endTime;
        transient long userId;
    }

    /** A game or VIP order; state PENDING (unpaid), PAID or CANCELLED, as the app's order list reads it. Serialised as an OrderListBean. */
    static final class Order {
        int id;
        String userId, orderNumber, orderName, orderType, price, gamePriceSymbol, imgUrl, state;
        long createdAt, updatedAt;
        transient String channel, gameId;
    }

    private final Gson gson = new Gson();
    private final JsonObject catalog;
    private final Random random = new Random();
    private final ZoneId zone = ZoneId.systemDefault();
    private long nextUserId = 10001;
    private int nextId = 1;

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();     // purpose + ":" + address -> code
    private final Map<String, String> outbox = new HashMap<>();    // address -> last code sent there
    private final List<Relation> relations = new ArrayList<>();
    private final Set<Long> correlationNews = new LinkedHashSet<>();
    private final Map<Long, TreeMap<Long, Day>> days = new HashMap<>();
    private final Map<Long, CycleSetting> cycleSettings = new HashMap<>();
    private final Map<Long, List<Period>> periods = new HashMap<>();
    private final Map<Long, List<Mental>> mental = new HashMap<>();
    private final List<Nap> naps = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Long, Long> vipUntil = new HashMap<>();
    private final Map<Long, Set<String>> gamesBought = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<Long, Map<String, Object>> devices = new HashMap<>();
    private final Set<String> knownCustomers = new LinkedHashSet<>();
    private final Map<Long, String> boundPhones = new HashMap<>();
    private final Map<Long, Set<Integer>> collections = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();     // uploaded files, by path under /files/
    private final List<Map<String, Object>> partnerPushes = new ArrayList<>();
    private final List<Map<String, Object>> dataFiles = new ArrayList<>();

    AppStore() {
        InputStream in = AppStore.class.getClassLoader().getResourceAsStream("server/catalog.json");
        if (in == null) throw new IllegalStateException("server/catalog.json is not on the class path");
        catalog = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement c : catalog.getAsJsonArray("customers")) knownCustomers.add(c.getAsString());
    }

    // ---------------------------------------------------------------- accounts, tokens, codes

    synchronized Account byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    /** The last verification code sent to an email address or phone number, or null. */
    public synchronized String lastCode(String address) {
        return outbox.get(address);
    }

    synchronized String sendCode(String purpose, String address) {
        if (address == null || address.trim().isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "address required");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + address, code);
        outbox.put(address, code);
        return code;
    }

    private void checkCode(String purpose, String address, String code, boolean consume) {
        String sent = codes.get(purpose + ":" + address);
        if (sent == null || !sent.equals(code)) throw new ApiException(ApiException.CODE_ERROR, "Verification code is wrong or expired");
        if (consume) codes.remove(purpose + ":" + address);
    }

    private Account findBy(java.util.function.Predicate<Account> test) {
        for (Account a : accounts.values()) if (test.test(a)) return a;
        return null;
    }

    private Account create(int thirdType, String thirdKey) {
        Account a = new Account();
        a.userId = nextUserId++;
        a.thirdType = thirdType;
        a.thirdKey = thirdKey;
        a.createTime = System.currentTimeMillis();
        JsonObject goals = catalog.getAsJsonObject("goals");
        for (String k : goals.keySet()) a.goals.put(k, goals.get(k).getAsInt());
        accounts.put(a.userId, a);
        return a;
    }

    private Map<String, Object> login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.userId);
        Map<String, Object> info = userInfo(a, a);
        info.put("token", token);
        return info;
    }

    synchronized Map<String, Object> emailLogin(String email, String password) {
        Account a = findBy(x -> email != null && email.equalsIgnoreCase(x.email));
        if (a == null) throw new ApiException(ApiException.USER_INEXISTENCE, "User does not exist or is not registered");
        if (!a.password.equals(password)) throw new ApiException(ApiException.WRONG_CREDENTIALS, "Wrong email or password");
        return login(a);
    }

    synchronized Map<String, Object> touristLogin(String uniqueId) {
        if (uniqueId == null || uniqueId.isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "uniqueId required");
        Account a = findBy(x -> ("tourist:" + uniqueId).equals(x.thirdKey));
        if (a == null) {
            a = create(0, "tourist:" + uniqueId);
            a.uniqueId = uniqueId;
            a.nickName = "Guest" + a.userId;
        }
        return login(a);
    }

    /** WeChat, Weibo, QQ, Facebook and Google sign-ins: the outside id finds the account, or makes one. */
    synchronized Map<String, Object> socialLogin(int thirdType, String prefix, String outsideId, String nickName, String icon) {
        if (outsideId == null || outsideId.isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "account id required");
        Account a = findBy(x -> (prefix + outsideId).equals(x.thirdKey));
        if (a == null) {
            a = create(thirdType, prefix + outsideId);
            a.nickName = nickName == null || nickName.isEmpty() ? prefix.substring(0, prefix.length() - 1) + a.userId : nickName;
            a.headIcon = icon;
        }
        return login(a);
    }

    synchronized Map<String, Object> register(String email, String password, String code, String uniqueId) {
        if (email == null || !email.contains("@")) throw new ApiException(ApiException.BAD_REQUEST, "Invalid email");
        if (password == null || password.isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "Password required");
        if (findBy(x -> email.equalsIgnoreCase(x.email)) != null) throw new ApiException(ApiException.USER_EXISTS, "This email is already registered");
        checkCode("register", email, code, true);
        Account a = create(1, "email:" + email);
        a.email = email;
        a.password = password;
        a.uniqueId = uniqueId;
        a.nickName = email.substring(0, email.indexOf('@'));
        return login(a);
    }

    synchronized String registerCode(String email) {
        if (email == null || !email.contains("@")) throw new ApiException(ApiException.BAD_REQUEST, "Invalid email");
        if (findBy(x -> email.equalsIgnoreCase(x.email)) != null) throw new ApiException(ApiException.USER_EXISTS, "This email is already registered");
        sendCode("register", email);
        return email;
    }

    synchronized String resetCode(String email) {
        if (findBy(x -> email != null && email.equalsIgnoreCase(x.email)) == null)
            throw new ApiException(ApiException.USER_INEXISTENCE, "User does not exist or is not registered");
        sendCode("reset", email);
        return email;
    }

    synchronized void verifyResetCode(String email, String code) {
        checkCode("reset", email, code, false);
    }

    synchronized Map<String, Object> resetPassword(String email, String password, String code) {
        Account a = findBy(x -> email != null && email.equalsIgnoreCase(x.email));
        if (a == null) throw new ApiException(ApiException.USER_INEXISTENCE, "User does not exist or is not registered");
        checkCode("reset", email, code, true);
        a.password = password;
        tokens.values().removeIf(id -> id == a.userId); // old sessions end with the old password
        return login(a);
    }

    synchronized void cancelAccount(Account me, String userId) {
        if (userId != null && !userId.isEmpty() && !userId.equals(me.userId + ""))
            throw new ApiException(ApiException.BAD_REQUEST, "Only your own account can be cancelled");
        long id = me.userId;
        accounts.remove(id);
        tokens.values().removeIf(v -> v == id);
        relations.removeIf(r -> r.applicant == id || r.target == id);
        days.remove(id);
        cycleSettings.remove(id);
        periods.remove(id);
        mental.remove(id);
        naps.removeIf(n -> n.userId == id);
        devices.remove(id);
        boundPhones.remove(id);
        collections.remove(id);
    }

    synchronized Map<String, Object> reportLogin(Account me, Map<String, String> device, boolean logout) {
        me.lastLogin.clear();
        me.lastLogin.putAll(device);
        me.lastLogin.put(logout ? "logoutTime" : "loginTime", System.currentTimeMillis());
        return userInfo(me, me);
    }

    // ---------------------------------------------------------------- profile, goals, phone

    /** A UserInfo as viewer sees it: the viewer's own record, or a linked user with the viewer's note for them. */
    Map<String, Object> userInfo(Account a, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        m.put("nickName", a.nickName);
        m.put("headIcon", a.headIcon);
        m.put("sex", a.sex);
        m.put("birthYear", a.birthYear);
        m.put("height", a.height);
        m.put("weight", a.weight);
        m.put("userAge", a.userAge);
        if (viewer == a) {
            m.put("email", a.email);
            m.put("uniqueId", a.uniqueId);
            m.put("phone", boundPhones.get(a.userId));
            m.put("thirdType", a.thirdType);
            m.put("userType", a.thirdType); // the app keeps the sign-in kind in UserInfo.userType (same numbers)
            m.put("thirdId", a.thirdKey.substring(a.thirdKey.indexOf(':') + 1));
            m.put("modifyFlag", a.filled ? 1 : 0);
            m.put("createTime", a.createTime);
            m.put("registerTime", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(a.createTime).atZone(zone)));
        } else {
            for (Relation r : relations) if (r.joins(a.userId, viewer.userId)) m.put("notes", r.notes.get(viewer.userId));
        }
        return m;
    }

    /** An e-mail account made as the sign-up endpoint makes it (password as the app sends it), for tests that start signed out. */
    public synchronized long addEmailAccount(String email, String password) {
        return ((Number) register(email, password, sendCode("register", email), null).get("userId")).longValue();
    }

    /** The account's record as its owner sees it, or null when there is none (never made, or cancelled). */
    public synchronized Map<String, Object> account(long userId) {
        Account a = accounts.get(userId);
        return a == null ? null : userInfo(a, a);
    }

    synchronized Map<String, Object> me(Account me) {
        return userInfo(me, me);
    }

    synchronized Map<String, Object> updateProfile(Account me, Map<String, String> p, String avatarPath) {
        if (p.containsKey("nickName")) me.nickName = p.get("nickName");
        me.sex = intOr(p.get("sex"), me.sex);
        me.birthYear = intOr(p.get("birthYear"), me.birthYear);
        me.height = intOr(p.get("height"), me.height);
        me.weight = intOr(p.get("weight"), me.weight);
        me.userAge = intOr(p.get("userAge"), me.userAge);
        if (avatarPath != null) me.headIcon = avatarPath;
        me.filled = true;
        return userInfo(me, me);
    }

    synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized Map<String, Integer> goals(Account me) {
        return new LinkedHashMap<>(me.goals);
    }

    /** The goals the server holds for a user, for tests. */
    public synchronized Map<String, Integer> goalsOf(long userId) {
        return goals(accounts.get(userId));
    }

    synchronized Map<String, Integer> setGoals(Account me, Map<String, String> p) {
        for (String k : new ArrayList<>(me.goals.keySet())) {
            int v = intOr(p.get(k), me.goals.get(k));
            if (v < 0) throw new ApiException(ApiException.BAD_REQUEST, k + " must not be negative");
            me.goals.put(k, v);
        }
        return new LinkedHashMap<>(me.goals);
    }

    synchronized Map<String, Object> sendSms(String phone) {
        sendCode("sms", phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hasBindPhone", false);
        m.put("phone", phone);
        return m;
    }

    synchronized Map<String, Object> phoneBinding(Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        String phone = boundPhones.get(me.userId);
        m.put("hasBindPhone", phone != null);
        m.put("phone", phone);
        return m;
    }

    synchronized void bindPhone(Account me, String code, String phone) {
        checkCode("sms", phone, code, true);
        boundPhones.put(me.userId, phone);
    }

    // ---------------------------------------------------------------- devices, flags, catalogue

    synchronized void bindWatch(Account me, Map<String, String> p) {
        Map<String, Object> d = new LinkedHashMap<>(p);
        d.put("time", System.currentTimeMillis());
        devices.put(me.userId, d);
        String customer = p.get("customerId");
        if (customer != null && !customer.isEmpty() && !"0".equals(customer)) knownCustomers.add(customer);
    }

    /** A customer's value of one per-customer flag (selectCutomerIdAndKey), as a UserConfigBean. */
    synchronized Map<String, Object> customerFlag(String key, String customerId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        String value = flag(key, customerId);
        if (value != null) list.add(configData(key, value));
        bean.put("list", list);
        return bean;
    }

    private String flag(String key, String customerId) {
        JsonObject flags = catalog.getAsJsonObject("customerFlags");
        JsonObject own = customerId == null ? null : flags.getAsJsonObject(customerId);
        if (own != null && own.has(key)) return own.get(key).getAsString();
        JsonObject all = flags.getAsJsonObject("default");
        return all.has(key) ? all.get(key).getAsString() : null;
    }

    private static Map<String, String> configData(String key, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("configKey", key);
        m.put("configValue", value);
        return m;
    }

    /** The feature list (selectKeyAll): each value names the customers that have the feature; "all" stands for every known one. */
    synchronized List<Map<String, Object>> functions() {
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 1;
        for (JsonElement e : catalog.getAsJsonArray("functions")) {
            JsonObject f = e.getAsJsonObject();
            String value = f.get("customers").getAsString();
            if ("all".equals(value)) value = String.join(",", knownCustomers);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id++);
            m.put("configKey", f.get("configKey").getAsString());
            m.put("configValue", value);
            m.put("configDesc", f.get("configDesc").getAsString());
            out.add(m);
        }
        return out;
    }

    /** bindUserConfigStatus: what the server wants uploaded, and the flags of the user's ring. */
    synchronized Map<String, Object> userConfig(Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject uc = catalog.getAsJsonObject("userConfig");
        m.put("userId", me.userId);
        m.put("hrData", uc.get("hrData").getAsInt());
        m.put("sleepData", uc.get("sleepData").getAsInt());
        Map<String, Object> device = devices.get(me.userId);
        String customer = device == null ? null : (String) device.get("customerId");
        List<Map<String, String>> list = new ArrayList<>();
        for (String key : catalog.getAsJsonObject("customerFlags").getAsJsonObject("default").keySet())
            list.add(configData(key, flag(key, customer)));
        m.put("list", list);
        return m;
    }

    synchronized int listed(String list, String... values) {
        for (JsonElement e : catalog.getAsJsonArray(list))
            for (String v : values) if (e.getAsString().equalsIgnoreCase(v == null ? "" : v)) return 1;
        return 0;
    }

    synchronized int knownCustomer(String customerId) {
        return knownCustomers.contains(customerId) ? 1 : 0;
    }

    synchronized void recordDataFile(Account me, String kind, Map<String, String> fields, int fileCount) {
        Map<String, Object> m = new LinkedHashMap<>(fields);
        m.put("kind", kind);
        m.put("userId", me == null ? null : me.userId);
        m.put("files", fileCount);
        m.put("time", System.currentTimeMillis());
        dataFiles.add(m);
    }

    synchronized Map<String, Object> appVersion(String os, String packageName, String version, String base) {
        JsonObject app = catalog.getAsJsonObject("app").getAsJsonObject(os == null ? "Android" : os);
        if (app == null) throw new ApiException(ApiException.NOT_FOUND, "No app for " + os);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", app.get("appId").getAsInt());
        m.put("appName", app.get("appName").getAsString());
        m.put("os", os);
        m.put("packageName", packageName);
        m.put("version", app.get("version").getAsString());
        m.put("versionValue", app.get("versionValue").getAsInt());
        m.put("updateContent", app.get("updateContent").getAsString());
        m.put("iconUrl", base + app.get("icon").getAsString());
        m.put("downloadUrl", app.get("downloadUrl").getAsString());
        m.put("status", 1);
        m.put("updateFlag", compareVersions(app.get("version").getAsString(), version) > 0 ? 1 : 0);
        return m;
    }

    /** findCoolRingOta: the newest firmware of the ring's customer, updateFlag "1" when it is newer than the ring's. */
    synchronized Map<String, Object> firmware(String customerId, String version, String base) {
        JsonObject all = catalog.getAsJsonObject("firmware");
        JsonObject fw = all.has(customerId) ? all.getAsJsonObject(customerId) : all.getAsJsonObject("default");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", fw.get("id").getAsInt());
        m.put("cutomerId", intOr(customerId, 0));
        m.put("version", fw.get("version").getAsString());
        m.put("versionValue", fw.get("version").getAsString());
        m.put("minVersionValue", fw.get("minVersionValue").getAsInt());
        m.put("maxVersionValue", fw.get("maxVersionValue").getAsInt());
        m.put("imageUrl", base + fw.get("image").getAsString());
        m.put("resUrl", base + fw.get("uiImage").getAsString());
        m.put("isForce", fw.get("isForce").getAsInt());
        boolean newer = version != null && !version.isEmpty() && compareVersions(fw.get("version").getAsString(), version) > 0;
        m.put("updateFlag", newer ? "1" : "0");
        m.put("updateUI", newer && fw.get("updateUI").getAsBoolean() ? "1" : "0");
        return m;
    }

    /** getWatchListImg: the ring pictures, when the catalogue has newer ones than maxId (state 0), else state 1. */
    synchronized Map<String, Object> deviceImages(int maxId, String base) {
        JsonObject imgs = catalog.getAsJsonObject("deviceImages");
        int newest = imgs.get("maxId").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("maxId", newest);
        m.put("state", newest > maxId ? 0 : 1);
        List<Map<String, Object>> list = new ArrayList<>();
        if (newest > maxId) {
            for (JsonElement e : imgs.getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("typeId", o.get("typeId").getAsInt());
                item.put("customerId", o.get("customerId").getAsString());
                item.put("watchUrl", base + o.get("image").getAsString());
                list.add(item);
            }
        }
        m.put("list", list);
        return m;
    }

    synchronized String staticFile(String path) {
        JsonObject map = catalog.getAsJsonObject("static");
        return map.has(path) ? map.get(path).getAsString() : null;
    }

    // ---------------------------------------------------------------- music

    private Map<String, Object> music(JsonObject o, Account me, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = o.get("musicId").getAsInt();
        m.put("musicId", id);
        m.put("musicName", o.get("musicName").getAsString());
        m.put("imgUrl", base + o.get("image").getAsString());
        m.put("fileUrl", base + o.get("file").getAsString());
        m.put("price", o.get("price").getAsInt());
        m.put("state", me != null && collections.getOrDefault(me.userId, Set.of()).contains(id) ? 1 : 0);
        m.put("subiectList", gson.fromJson(o.get("subjects"), List.class));
        return m;
    }

    private List<JsonObject> musicWhere(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("music")) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    synchronized List<Map<String, Object>> musicTags(Account me, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("musicTags")) {
            JsonObject t = e.getAsJsonObject();
            int tag = t.get("tagTypeId").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tagTypeId", tag);
            m.put("tagTypeName", t.get("tagTypeName").getAsString());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject o : musicWhere(o -> o.get("tagTypeId").getAsInt() == tag)) list.add(music(o, me, base));
            m.put("list", list);
            out.add(m);
        }
        return out;
    }

    synchronized List<Map<String, Object>> musicPage(Account me, int type, int page, int rows, boolean collectedOnly, String base) {
        Set<Integer> mine = me == null ? Set.of() : collections.getOrDefault(me.userId, Set.of());
        List<JsonObject> all = musicWhere(o -> (type == 0 || o.get("tagTypeId").getAsInt() == type)
                && (!collectedOnly || mine.contains(o.get("musicId").getAsInt())));
        List<Map<String, Object>> out = new ArrayList<>();
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(rows, 1));
        for (int i = from; i < all.size() && out.size() < Math.max(rows, 1); i++) out.add(music(all.get(i), me, base));
        return out;
    }

    /** findTimeMusicList: the music of the tags whose hours hold the current hour. */
    synchronized List<Map<String, Object>> musicForNow(Account me, String base) {
        int hour = java.time.LocalTime.now(zone).getHour();
        Set<Integer> tags = new LinkedHashSet<>();
        for (JsonElement e : catalog.getAsJsonArray("musicTags")) {
            JsonArray h = e.getAsJsonObject().getAsJsonArray("hours");
            int from = h.get(0).getAsInt(), to = h.get(1).getAsInt();
            if (from <= to ? hour >= from && hour < to : hour >= from || hour < to) tags.add(e.getAsJsonObject().get("tagTypeId").getAsInt());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : musicWhere(o -> tags.contains(o.get("tagTypeId").getAsInt()))) out.add(music(o, me, base));
        return out;
    }

    synchronized Map<String, Object> oneMusic(Account me, int musicId, String base) {
        List<JsonObject> found = musicWhere(o -> o.get("musicId").getAsInt() == musicId);
        if (found.isEmpty()) throw new ApiException(ApiException.NOT_FOUND, "No such music");
        return music(found.get(0), me, base);
    }

    synchronized void collect(Account me, int musicId, boolean on) {
        if (musicWhere(o -> o.get("musicId").getAsInt() == musicId).isEmpty()) throw new ApiException(ApiException.NOT_FOUND, "No such music");
        Set<Integer> mine = collections.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        if (on) mine.add(musicId);
        else mine.remove(musicId);
    }

    // ---------------------------------------------------------------- family care

    private Account other(String userId) {
        Account a = accounts.get((long) intOr(userId, -1));
        if (a == null) throw new ApiException(ApiException.USER_INEXISTENCE, "User does not exist");
        return a;
    }

    private Relation relation(long a, long b, int status) {
        for (Relation r : relations) if (r.joins(a, b) && r.status == status) return r;
        return null;
    }

    private void requireMember(Account me) {
        if (me.thirdType == 0) throw new ApiException(ApiException.BAD_REQUEST, "Please log in with an account to use family care");
    }

    synchronized Account accountOf(long userId) {
        return accounts.get(userId);
    }

    synchronized Map<String, Object> findUser(Account me, String userId) {
        return userInfo(other(userId), me);
    }

    synchronized Map<String, Object> apply(Account me, String userId) {
        requireMember(me);
        Account target = other(userId);
        if (target == me) throw new ApiException(ApiException.BAD_REQUEST, "You cannot add yourself");
        if (target.thirdType == 0) throw new ApiException(ApiException.BAD_REQUEST, "This user cannot be added");
        if (relation(me.userId, target.userId, 1) != null) throw new ApiException(ApiException.BAD_REQUEST, "You are already linked");
        relations.removeIf(r -> r.applicant == me.userId && r.target == target.userId && r.status != 1);
        Relation r = new Relation();
        r.applicant = me.userId;
        r.target = target.userId;
        r.time = System.currentTimeMillis();
        relations.add(r);
        correlationNews.add(target.userId);
        return userInfo(target, me);
    }

    synchronized List<Map<String, Object>> applications(Account me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Relation r : relations)
            if (r.target == me.userId && r.status == 0 && accounts.containsKey(r.applicant)) out.add(userInfo(accounts.get(r.applicant), me));
        return out;
    }

    synchronized void review(Account me, String applicantId, String status) {
        Relation r = null;
        for (Relation x : relations) if (x.target == me.userId && x.applicant == intOr(applicantId, -1) && x.status == 0) r = x;
        if (r == null) throw new ApiException(ApiException.NOT_FOUND, "No such application");
        if (!"1".equals(status) && !"2".equals(status)) throw new ApiException(ApiException.BAD_REQUEST, "status must be 1 or 2");
        r.status = Integer.parseInt(status);
        r.time = System.currentTimeMillis();
        correlationNews.add(r.applicant);
    }

    synchronized List<Map<String, Object>> linked(Account me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Relation r : relations)
            if (r.status == 1 && (r.applicant == me.userId || r.target == me.userId) && accounts.containsKey(r.other(me.userId))) {
                Map<String, Object> m = userInfo(accounts.get(r.other(me.userId)), me);
                m.put("createTime", r.time);   // when the link was made, shown in the list
                out.add(m);
            }
        return out;
    }

    synchronized void unlink(Account me, String userId) {
        Relation r = relation(me.userId, intOr(userId, -1), 1);
        if (r == null) throw new ApiException(ApiException.NOT_FOUND, "You are not linked with this user");
        relations.remove(r);
        correlationNews.add(r.other(me.userId));
    }

    synchronized void rename(Account me, String userId, String notes) {
        Relation r = relation(me.userId, intOr(userId, -1), 1);
        if (r == null) throw new ApiException(ApiException.NOT_FOUND, "You are not linked with this user");
        r.notes.put(me.userId, notes);
    }

    /** findCorrelationUserData: the linked user's uploaded days, newest first, as FriendsCardBeans. */
    synchronized List<Day> friendCards(Account me, String userId) {
        Account friend = other(userId);
        if (relation(me.userId, friend.userId, 1) == null) throw new ApiException(ApiException.NOT_FOUND, "This user has cancelled health sharing");
        List<Day> out = new ArrayList<>(days.getOrDefault(friend.userId, new TreeMap<>()).descendingMap().values());
        for (Day d : out) d.nickName = friend.nickName;
        return out.size() > 30 ? out.subList(0, 30) : out;
    }

    synchronized String correlationStatus(Account me) {
        return correlationNews.contains(me.userId) ? "1" : "0";
    }

    synchronized void correlationSeen(Account me) {
        correlationNews.remove(me.userId);
    }

    // ---------------------------------------------------------------- uploaded health data

    /** Today's uploaded heart rate of a user (average, max, min; null before any upload), for tests */
    public synchronized int[] heartToday(long userId) {
        Day d = days.getOrDefault(userId, new TreeMap<>()).get(dayStart(System.currentTimeMillis()));
        return d == null || d.hrData == null ? null : new int[]{d.hrAverage, d.hrMax, d.hrMin};
    }

    private Day today(Account me) {
        long day = dayStart(System.currentTimeMillis());
        return days.computeIfAbsent(me.userId, k -> new TreeMap<>()).computeIfAbsent(day, k -> {
            Day d = new Day();
            d.userId = me.userId + "";
            d.dateTime = day;
            return d;
        });
    }

    synchronized void uploadActivity(Account me, String steps, String distance, String consume) {
        Day d = today(me);
        d.steps = intOr(steps, d.steps);
        d.distance = floatOr(distance, d.distance);
        d.consume = floatOr(consume, d.consume);
    }

    synchronized void uploadSeries(Account me, boolean heart, Map<String, String> p) {
        Day d = today(me);
        if (heart) {
            d.hrMax = intOr(p.get("Max"), d.hrMax);
            d.hrMin = intOr(p.get("Min"), d.hrMin);
            d.hrAverage = intOr(p.get("Average"), d.hrAverage);
            d.hrData = p.get("Data");
        } else {
            d.spoMax = intOr(p.get("Max"), d.spoMax);
            d.spoMin = intOr(p.get("Min"), d.spoMin);
            d.spoAverage = intOr(p.get("Average"), d.spoAverage);
            d.spoData = p.get("Data");
        }
    }

    synchronized void uploadSleep(Account me, String total, String score, String data) {
        Day d = today(me);
        d.sleepTotal = intOr(total, d.sleepTotal);
        d.sleepScore = intOr(score, d.sleepScore);
        d.sleepData = data;
    }

    synchronized void uploadRestore(Account me, String score) {
        int s = intOr(score, -1);
        if (s < 0 || s > 100) throw new ApiException(ApiException.BAD_REQUEST, "score must be 0..100");
        today(me).restoreScore = s;
    }

    synchronized TreeMap<Long, Day> daysOf(Account me) {
        return new TreeMap<>(days.getOrDefault(me.userId, new TreeMap<>()));
    }

    /** Partner hosts (data sync and phone-verified push): kept as received, counted per kind. */
    synchronized int partnerPush(String kind, Map<String, Object> body) {
        Map<String, Object> m = new LinkedHashMap<>(body);
        m.put("kind", kind);
        m.put("time", System.currentTimeMillis());
        partnerPushes.add(m);
        int n = 0;
        for (Map<String, Object> x : partnerPushes) if (kind.equals(x.get("kind"))) n++;
        return n;
    }

    public synchronized List<Map<String, Object>> partnerPushes() {
        return new ArrayList<>(partnerPushes);
    }

    // ---------------------------------------------------------------- menstrual cycle

    private Map<String, Object> cycleBean(CycleSetting s) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (s == null) {
            m.put("state", 0);
            return m;
        }
        m.put("id", s.id);
        m.put("state", s.state);
        m.put("sustain", s.sustain);
        m.put("cycle", s.cycle);
        m.put("statusPeriodStart", s.statusPeriodStart);
        m.put("statusPeriodEnd", s.statusPeriodEnd);
        m.put("statusEppStart", s.statusEppStart);
        m.put("statusEppEnd", s.statusEppEnd);
        return m;
    }

    synchronized Map<String, Object> cycleSetting(Account me) {
        return cycleBean(cycleSettings.get(me.userId));
    }

    synchronized void startCycle(Account me, long date, int sustain, int cycle) {
        if (sustain < 1 || sustain > 15 || cycle < 15 || cycle > 60) throw new ApiException(ApiException.BAD_REQUEST, "Period or cycle length out of range");
        CycleSetting s = cycleSettings.get(me.userId);
        if (s == null) {
            s = new CycleSetting();
            s.id = nextId++;
            cycleSettings.put(me.userId, s);
        }
        s.sustain = sustain;
        s.cycle = cycle;
        long start = dayStart(ms(date));
        List<Period> list = periods.computeIfAbsent(me.userId, k -> new ArrayList<>());
        list.removeIf(p -> p.start <= start + (sustain - 1) * DAY && p.end >= start);
        addPeriod(list, start, start + (sustain - 1) * DAY);
    }

    synchronized void updateCycle(Account me, int id, int sustain, int cycle, int ps, int pe, int es, int ee) {
        CycleSetting s = cycleSettings.get(me.userId);
        if (s == null || s.id != id) throw new ApiException(ApiException.NOT_FOUND, "Cycle settings not found");
        if (sustain > 0) s.sustain = sustain;
        if (cycle > 0) s.cycle = cycle;
        s.statusPeriodStart = ps;
        s.statusPeriodEnd = pe;
        s.statusEppStart = es;
        s.statusEppEnd = ee;
    }

    private List<Period> periodsOf(Account me) {
        if (!cycleSettings.containsKey(me.userId)) throw new ApiException(ApiException.BAD_REQUEST, "Please set up your cycle first");
        List<Period> list = periods.computeIfAbsent(me.userId, k -> new ArrayList<>());
        list.sort(Comparator.comparingLong(p -> p.start));
        return list;
    }

    private Period period(List<Period> list, int id) {
        for (Period p : list) if (p.id == id) return p;
        throw new ApiException(ApiException.NOT_FOUND, "Period not found");
    }

    private void addPeriod(List<Period> list, long start, long end) {
        Period p = new Period();
        p.id = nextId++;
        p.start = start;
        p.end = end;
        list.add(p);
    }

    /** Marks a period day on or off: a marked day is taken out of its period; a new day joins a neighbouring period or starts one. */
    synchronized void togglePeriodDay(Account me, long time) {
        List<Period> list = periodsOf(me);
        long day = dayStart(ms(time));
        if (day > dayStart(System.currentTimeMillis())) throw new ApiException(ApiException.BAD_REQUEST, "Future days cannot be marked");
        for (Period p : list) {
            if (day < p.start || day > p.end) continue;
            if (p.start == p.end) list.remove(p);
            else if (day == p.start) p.start += DAY;
            else if (day == p.end) p.end -= DAY;
            else p.end = day - DAY;
            return;
        }
        for (Period p : list) {
            if (day == p.end + DAY) { p.end = day; return; }
            if (day == p.start - DAY) { p.start = day; return; }
        }
        int sustain = cycleSettings.get(me.userId).sustain;
        long end = Math.min(day + (sustain - 1) * DAY, dayStart(System.currentTimeMillis()));
        for (Period p : list) if (p.start > day && p.start <= end) end = p.start - DAY;
        addPeriod(list, day, end);
    }

    synchronized void insertPeriod(Account me, long start) {
        List<Period> list = periodsOf(me);
        long day = dayStart(ms(start));
        for (Period p : list) if (day >= p.start && day <= p.end) throw new ApiException(ApiException.BAD_REQUEST, "This day is already in a period");
        addPeriod(list, day, day + (cycleSettings.get(me.userId).sustain - 1) * DAY);
    }

    synchronized void editPeriod(Account me, int id, long start, long end) {
        Period p = period(periodsOf(me), id);
        long s = dayStart(ms(start)), e = dayStart(ms(end));
        if (e < s) throw new ApiException(ApiException.BAD_REQUEST, "The end is before the start");
        p.start = s;
        p.end = e;
    }

    synchronized void deletePeriod(Account me, int id) {
        List<Period> list = periodsOf(me);
        list.remove(period(list, id));
    }

    /**
     * findCycleIdealDataNew: each recorded period with its fertile window and ovulation, then predicted periods until
     * two cycles past the reference date. The cycle length is the mean gap between recorded starts (the setting with
     * fewer than two periods); ovulation falls 14 days before the next start, fertile days run 5 before to 4 after it.
     */
    synchronized List<Map<String, Object>> cycleDays(Account me, long reference) {
        List<Period> list = periodsOf(me);
        CycleSetting s = cycleSettings.get(me.userId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (list.isEmpty()) return out;
        int cycle = s.cycle;
        if (list.size() >= 2)
            cycle = (int) Math.round((list.get(list.size() - 1).start - list.get(0).start) / (double) DAY / (list.size() - 1));
        cycle = Math.max(15, cycle);
        for (int i = 0; i < list.size(); i++) {
            Period p = list.get(i);
            long next = i + 1 < list.size() ? list.get(i + 1).start : p.start + cycle * DAY;
            Map<String, Object> m = fertile(p.start, next);
            m.put("id", p.id);
            m.put("cucleId", s.id);
            m.put("state", 1);
            m.put("periodStartTime", p.start);
            m.put("periodEndTime", p.end);
            m.put("sustain", (int) ((p.end - p.start) / DAY) + 1);
            m.put("cycle", cycle);
            out.add(m);
        }
        long start = list.get(list.size() - 1).start + cycle * DAY;
        long until = Math.max(dayStart(ms(reference)), dayStart(System.currentTimeMillis())) + 2L * cycle * DAY;
        while (start <= until) {
            Map<String, Object> m = fertile(start, start + cycle * DAY);
            m.put("cucleId", s.id);
            m.put("state", 2);
            m.put("premenstrualPeriodStartTime", start);
            m.put("premenstrualPeriodEndTime", start + (s.sustain - 1) * DAY);
            m.put("sustain", s.sustain);
            m.put("cycle", cycle);
            out.add(m);
            start += cycle * DAY;
        }
        return out;
    }

    private static Map<String, Object> fertile(long start, long nextStart) {
        Map<String, Object> m = new LinkedHashMap<>();
        long ovulation = nextStart - 14 * DAY;
        m.put("ovulation", ovulation);
        m.put("easyPregnancyPeriodStartTime", Math.max(start, ovulation - 5 * DAY));
        m.put("easyPregnancyPeriodEndTime", ovulation + 4 * DAY);
        return m;
    }

    // ---------------------------------------------------------------- mental state

    /** addPsychologyData: one record per moment; the same moment again replaces it. */
    synchronized void addMental(Account me, long date, int recordType, int emotions, String mood, String effect) {
        if (recordType <= 0) throw new ApiException(ApiException.BAD_REQUEST, "recordType required");
        List<Mental> list = mental.computeIfAbsent(me.userId, k -> new ArrayList<>());
        long at = ms(date);
        list.removeIf(m -> m.recordingTime == at);
        Mental m = new Mental();
        m.time = dayStart(at);
        m.recordingTime = at;
        m.recordType = m.stateId = recordType;
        m.l2Id = emotions;
        m.userEmotions = emotions + "";
        m.mood = m.l3Str = mood;
        m.effect = effect;
        list.add(m);
    }

    /** findPsychologyData: the day's latest record at the top, every record of the day (newest first) in its list. */
    synchronized Map<String, Object> mentalDay(Account me, long date) {
        long day = dayStart(ms(date));
        List<Mental> list = new ArrayList<>();
        for (Mental m : mental.getOrDefault(me.userId, List.of())) if (m.time == day) list.add(m);
        list.sort(Comparator.comparingLong((Mental m) -> m.recordingTime).reversed());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("time", day);
        if (list.isEmpty()) {
            out.put("recordType", 0);
            out.put("userEmotions", "0");
        } else {
            Mental top = list.get(0);
            out.put("recordType", top.recordType);
            out.put("stateId", top.stateId);
            out.put("userEmotions", top.userEmotions);
            out.put("recordingTime", top.recordingTime);
            out.put("mood", top.mood);
            out.put("effect", top.effect);
            out.put("l2Id", top.l2Id);
            out.put("l3Str", top.l3Str);
        }
        out.put("list", list);
        return out;
    }

    // ---------------------------------------------------------------- naps

    private void checkNap(Account me, int id, long start, long end) {
        if (start <= 0 || end <= start) throw new ApiException(ApiException.BAD_REQUEST, "The nap must end after it starts");
        if (end - start > 4 * 3_600_000L) throw new ApiException(ApiException.BAD_REQUEST, "A nap lasts at most 4 hours");
        for (Nap n : naps)
            if (n.userId == me.userId && n.id != id && start < n.endTime && end > n.startTime)
                throw new ApiException(ApiException.NAP_TIME_OVERLAP, "This nap overlaps another one");
    }

    private Nap nap(Account me, int id) {
        for (Nap n : naps) if (n.id == id && n.userId == me.userId) return n;
        throw new ApiException(ApiException.NOT_FOUND, "Nap not found");
    }

    synchronized void addNap(Account me, long start, long end) {
        checkNap(me, 0, ms(start), ms(end));
        Nap n = new Nap();
        n.id = nextId++;
        n.userId = me.userId;
        n.startTime = ms(start);
        n.endTime = ms(end);
        naps.add(n);
    }

    synchronized void editNap(Account me, int id, long start, long end) {
        Nap n = nap(me, id);
        checkNap(me, id, ms(start), ms(end));
        n.startTime = ms(start);
        n.endTime = ms(end);
    }

    /** The naps held for all users, as {start, end} in milliseconds, for tests. */
    public synchronized List<long[]> naps() {
        List<long[]> out = new ArrayList<>();
        for (Nap n : naps) out.add(new long[]{n.startTime, n.endTime});
        return out;
    }

    synchronized void deleteNap(Account me, int id) {
        naps.remove(nap(me, id));
    }

    /**
     * getNapData(Plus2): the day's naps and the sleep the user needs. Need = 8 h, plus 1 min per 3 min of exercise
     * (adValue, seconds; at most 60), plus 20 min when the week's HRV is under 90 % of its baseline, plus half the
     * shortfall of the average sleep under 8 h (at most 60). initialHour/initialMinute hold the plain 8 h.
     */
    synchronized Map<String, Object> napDay(Account me, long date, int adValue, int hrvAverage, int hrvBaseline, int sleepDuration) {
        long day = dayStart(ms(date));
        List<Nap> list = new ArrayList<>();
        for (Nap n : naps) if (n.userId == me.userId && dayStart(n.startTime) == day) list.add(n);
        list.sort(Comparator.comparingLong(n -> n.startTime));
        int base = 480, need = base + Math.min(60, Math.max(0, adValue) / 180);
        if (hrvAverage > 0 && hrvBaseline > 0 && hrvAverage < hrvBaseline * 0.9) need += 20;
        if (sleepDuration > 0 && sleepDuration < base) need += Math.min(60, (base - sleepDuration) / 2);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hour", need / 60);
        m.put("minute", need % 60);
        m.put("initialHour", base / 60);
        m.put("initialMinute", base % 60);
        m.put("list", list);
        return m;
    }

    // ---------------------------------------------------------------- orders, VIP, games, feedback

    /** WeChat or Alipay order: a pending order and the pay parameters the pay SDK is given. */
    synchronized Map<String, Object> createOrder(Account me, String channel, String goodsId, String cardType, String name, Map<String, String> body) {
        String amount = body.get("totalAmount");
        if (amount == null || floatOr(amount, -1) <= 0) throw new ApiException(ApiException.BAD_REQUEST, "totalAmount required");
        Order o = newOrder(me, channel, name, goodsId, amount, "PENDING");
        o.gameId = cardType;
        JsonObject pay = catalog.getAsJsonObject("pay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("outTradeNo", o.orderNumber);
        m.put("appId", pay.get("appId").getAsString());
        m.put("partnerId", pay.get("partnerId").getAsString());
        m.put("prepayId", "prepay_" + o.orderNumber);
        m.put("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        m.put("timeStamp", System.currentTimeMillis() / 1000 + "");
        m.put("sign", md5(m.get("appId") + "&" + m.get("partnerId") + "&" + m.get("prepayId") + "&" + m.get("nonceStr") + "&" + m.get("timeStamp")));
        return m;
    }

    private Order newOrder(Account me, String channel, String name, String type, String price, String state) {
        Order o = new Order();
        o.id = nextId++;
        o.userId = me.userId + "";
        o.channel = channel;
        o.orderNumber = channel + System.currentTimeMillis() + o.id;
        o.orderName = name;
        o.orderType = type;
        o.price = price;
        o.gamePriceSymbol = catalog.getAsJsonObject("pay").get("symbol").getAsString();
        o.state = state;
        o.createdAt = o.updatedAt = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    synchronized void cancelOrder(Account me, String outTradeNo) {
        for (Order o : orders) {
            if (!o.orderNumber.equals(outTradeNo) || !o.userId.equals(me.userId + "")) continue;
            if (!"PENDING".equals(o.state)) throw new ApiException(ApiException.BAD_REQUEST, "Only an unpaid order can be cancelled");
            o.state = "CANCELLED";
            o.updatedAt = System.currentTimeMillis();
            return;
        }
        throw new ApiException(ApiException.NOT_FOUND, "Order not found");
    }

    /**
     * googleCreateOrder: a purchase the store has confirmed. orderType "4" buys the game gameOrderType; any other
     * orderType names a VIP card, whose days extend the membership (a card without days makes it permanent).
     */
    synchronized void googleOrder(Account me, Map<String, String> p) {
        String orderId = p.get("orderId");
        if (orderId == null || orderId.isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "orderId required");
        for (Order o : orders) if (orderId.equals(o.orderNumber)) throw new ApiException(ApiException.BAD_REQUEST, "Order already synced");
        String type = p.get("orderType");
        Order o;
        if ("4".equals(type)) {
            String game = p.get("gameOrderType");
            o = newOrder(me, "google", p.get("commodityName"), type, p.get("commodityPrice"), "PAID");
            o.imgUrl = p.get("imgUrl");
            o.gameId = game;
            gamesBought.computeIfAbsent(me.userId, k -> new LinkedHashSet<>()).add(game);
        } else {
            JsonObject card = vipCard(type);
            if (card == null) throw new ApiException(ApiException.NOT_FOUND, "No such VIP card");
            o = newOrder(me, "google", card.get("memberType").getAsString(), type, p.get("commodityPrice"), "PAID");
            int vipDays = card.get("vipDay").getAsInt();
            long from = Math.max(System.currentTimeMillis(), vipUntil.getOrDefault(me.userId, 0L));
            vipUntil.put(me.userId, vipDays <= 0 ? Long.MAX_VALUE : from + vipDays * DAY);
        }
        o.orderNumber = orderId;
        o.gamePriceSymbol = p.getOrDefault("currency", o.gamePriceSymbol);
    }

    private JsonObject vipCard(String id) {
        for (JsonElement e : catalog.getAsJsonArray("vipCards"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private boolean isVip(Account me) {
        return vipUntil.getOrDefault(me.userId, 0L) > System.currentTimeMillis();
    }

    synchronized List<Order> orders(Account me) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.userId.equals(me.userId + "")) out.add(o);
        out.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());
        return out;
    }

    synchronized Map<String, Object> vipPage(Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameMemberLists", catalog.getAsJsonArray("vipCards"));
        long until = vipUntil.getOrDefault(me.userId, 0L);
        m.put("vip", isVip(me));
        m.put("permanent", until == Long.MAX_VALUE);
        if (until > 0) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("id", me.userId + "-vip");
            member.put("userId", me.userId + "");
            member.put("membershipStatus", isVip(me) ? "1" : "0");
            member.put("membershipEndDate", until == Long.MAX_VALUE ? 0 : until);
            long first = 0;
            for (Order o : orders) if (o.userId.equals(me.userId + "") && "PAID".equals(o.state) && !"4".equals(o.orderType)) { first = o.createdAt; break; }
            member.put("membershipStartDate", first);
            m.put("userSensoryGameMembers", member);
        }
        return m;
    }

    /** sensoryGameCharge: state "1" when the game still has to be bought, "2" when bought, "0" when it is free. */
    synchronized Map<String, Object> gameCharge(Account me, String gameId) {
        JsonObject games = catalog.getAsJsonObject("games");
        JsonObject g = games.has(gameId) ? games.getAsJsonObject(gameId) : games.getAsJsonObject("default");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameID", gameId);
        m.put("userId", me.userId + "");
        m.put("gameName", g.get("name").getAsString());
        m.put("gamePrice", g.get("price").getAsString());
        m.put("symbol", catalog.getAsJsonObject("pay").get("symbol").getAsString());
        boolean bought = gamesBought.getOrDefault(me.userId, Set.of()).contains(gameId);
        m.put("state", bought ? "2" : floatOr(g.get("price").getAsString(), 0) > 0 ? "1" : "0");
        m.put("isVip", isVip(me));
        return m;
    }

    synchronized void feedback(Account me, Map<String, String> fields, int pictures) {
        String text = fields.containsKey("problemMsg") ? fields.get("problemMsg") : fields.get("msg");
        if (text == null || text.trim().isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "Please describe the problem");
        Map<String, Object> m = new LinkedHashMap<>(fields);
        m.put("userId", me == null ? null : me.userId);
        m.put("pictures", pictures);
        m.put("time", System.currentTimeMillis());
        feedback.add(m);
    }

    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---------------------------------------------------------------- small helpers

    long dayStart(long ms) {
        LocalDate d = Instant.ofEpochMilli(ms).atZone(zone).toLocalDate();
        return d.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /** Times may come in seconds or milliseconds; anything below 1e11 is taken as seconds. */
    static long ms(long t) {
        return t < 100_000_000_000L ? t * 1000 : t;
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static float floatOr(String s, float fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Compares dotted versions number by number ("V1.2.10" > "1.2.9"); letters are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = (b == null ? "" : b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? intOr(x[i], 0) : 0, i < y.length ? intOr(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
