/*
 * realProcess filters state points by age and groups them, build sums up one group, and
 * forwardToApp batches the groups by sleep day so the app gets one message per day. The frame also
 * serves as the heartbeat reply, and its receive time is saved first.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 睡眠数据（也是心跳 sendHeartBeat 的应答）。
 * 格式：总数（2）、天数 N（1），每天：有效点数（1）+ SLOTS_PER_DAY 个槽（类型 1 + 时间秒 4），未用的槽补 0。
 * 状态点按“类型 1 开始、类型 4 结束”拼成一段段睡眠：两点之间的时长记到前一点的类型上（1 记为浅睡 3）。
 * 结束早于当天 20:00 的睡眠属于当天，否则属于次日。按睡眠日逐条发往 RCVD_K6_SLEEP_DATA。
 */
public final class ProcessDATA_TYPE_SLEEP extends BaseK6AnalysiDevData<K6_sleepData> {
    /**
     * With one valid-count byte and 15 slots of 5 bytes each, a full day block takes 76 bytes.
     */
    public static final int SLOTS_PER_DAY = 15;
    public static final int SLOT_SIZE = 5;
    /** 只保留 72 小时内的状态点 */
    public static final long KEEP_MS = 72L * 3600 * 1000;

    public ProcessDATA_TYPE_SLEEP(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.SLEEP);
        messageKey = K6_Action.RCVD.RCVD_K6_SLEEP_DATA;
    }

    @Override
    public K6_sleepData realProcess(byte[] data) {
        // Written before any parsing, so it is updated even when parsing later throws.
        CEBlueSharedPreference.setHeartBeatAckTime(String.valueOf(System.currentTimeMillis()));
        int days = data[2] & 0xFF;
        int pos = 3;
        ArrayList<K6_Sleep> points = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int d = 0; d < days && pos < data.length; d++) {
            int valid = data[pos] & 0xFF;
            pos++;
            for (int i = 0; i < SLOTS_PER_DAY && pos + SLOT_SIZE <= data.length; i++, pos += SLOT_SIZE) {
                // Slots past the valid count are still stepped over, so pos lands on the next
                // day's count byte; e.g. valid 2 reads slots 0 and 1 and skips the other 13.
                if (i >= valid) continue;
                int type = data[pos] & 0xFF;
                int time = ByteUtil.byte4ToInt(data, pos + 1);
                // Times are in seconds, and the multiply is done in long to avoid int overflow. A
                // point 80 hours old is dropped and a point 10 hours old is kept.
                if (now - time * 1000L < KEEP_MS) {
                    points.add(new K6_Sleep(type, time));
                }
            }
        }
        K6_sleepData result = new K6_sleepData();
        result.setK6_sleeps(points);
        ArrayList<K6_Sleep> one = new ArrayList<>();
        // A new type 1 point throws away any open group without building it. Points before the
        // first type 1 still form a session if a type 4 follows, and a trailing group with no type
        // 4 is never built.
        for (K6_Sleep p : points) {
            if (p.getSleepType() == 1) {
                one = new ArrayList<>();
                one.add(p);
            } else if (p.getSleepType() == 4) {
                one.add(p);
                K6_sleepData session = build(one);
                if (session != null) result.getK6SleepData().add(session);
                one = new ArrayList<>();
            } else {
                one.add(p);
            }
        }
        Lg.e("TYPE_SLEEP", "睡眠数据：" + result.getK6SleepData(), true);
        return result;
    }

    private K6_sleepData build(ArrayList<K6_Sleep> points) {
        // A single point has no interval, so it produces no session.
        if (points.size() < 2) return null;
        K6_sleepData s = new K6_sleepData();
        int deep = 0, light = 0, movement = 0, revive = 0;
        JSONArray detail = new JSONArray();
        JSONArray original = new JSONArray();
        K6_Sleep prev = points.get(0);
        for (int i = 1; i < points.size(); i++) {
            K6_Sleep p = points.get(i);
            // Each interval counts toward the earlier point's type. E.g. points 1 at 0 s, 2 at
            // 1800 s and 4 at 3000 s give 30 light minutes and 20 deep minutes.
            int type = prev.getSleepType() == 1 ? 3 : prev.getSleepType();
            int minutes = (p.getSleepTime() - prev.getSleepTime()) / 60;
            if (type == 3) light += minutes;
            else if (type == 2) deep += minutes;
            else if (type == 5) movement += minutes;
            if (p.getSleepType() == 1) revive++;
            try {
                detail.put(new JSONObject().put(String.valueOf(type), minutes));
                original.put(new JSONObject().put(String.valueOf(type), p.getSleepTime() * 1000L));
            } catch (JSONException ignored) {
            }
            prev = p;
        }
        long start = points.get(0).getSleepTime();
        long end = points.get(points.size() - 1).getSleepTime();
        s.setStartTime(start);
        s.setEndTime(end);
        s.setSleepTime((int) ((end - start) / 60));
        s.setDeepTime(deep);
        s.setLightTime(light);
        s.setMovementTime(movement);
        s.setRevivetimes(revive);
        s.setSleepDetail(detail.toString());
        s.setOriginalSleepDetail(original.toString());
        long endMs = end * 1000L;
        long dayStart = TimeUtil.long2longDayStart(endMs);
        // A session ending before 20:00 belongs to its own day, and a later one goes to the next
        // day; e.g. an end at 07:30 maps to today and one at 21:15 maps to tomorrow.
        long sleepDay = endMs < dayStart + 20L * 3600 * 1000 ? dayStart : TimeUtil.long2longDayStart(endMs + TimeUtil.ONE_DAY_MS);
        s.setSleepDay(sleepDay / 1000L);
        s.setUserId(CEBlueSharedPreference.getUserId());
        s.setDevId(proxy.getBlueAddress());
        s.setK6_sleeps(points);
        return s;
    }

    @Override
    public boolean processResult(K6_sleepData data) {
        return false;
    }

    @Override
    public boolean forwardToApp(K6_sleepData data) {
        // 每个睡眠日一条消息：APP 每条只汇总最后一段睡眠所在的那天
        K6_sleepData day = data;
        for (K6_sleepData s : data.getK6SleepData()) {
            // day == data marks the first pass. A new group opens then and whenever the sleep day
            // changes, and the group just finished is sent. E.g. days A, A, B send one message
            // with two sessions, then one with one session.
            if (day == data || day.getSleepDay() != s.getSleepDay()) {
                if (day != data) proxy.sendMeg(proxy.createMessage(messageKey, day));
                day = new K6_sleepData();
                day.setSleepDay(s.getSleepDay());
            }
            day.getK6SleepData().add(s);
        }
        // The last group is always sent. With no sessions, day is still data itself, so the whole
        // result is sent once.
        proxy.sendMeg(proxy.createMessage(messageKey, day));
        return false;
    }
}
