/*
 * Turns sleep records from the ring SDK into stored sleep data and daily summaries. process hands
 * each record in a batch to the sleep data manager, then rebuilds and stores the summary for the
 * day of the batch's last record. processOld splits a flat stream of K6_Sleep state records into
 * sessions and converts each one with processSleepData. The static fields keep the values from the
 * latest process call.
 */
package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.nortaro.coolring.widget.SleepDataView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothSleepData {
    /**
     * Overwritten on every process call that has data; nothing else in this class reads them.
     */
    private static List<SleepDataTb> sleepDayList;
    private static SleepDayDataTb sleepDayDataTb;
    private static long time;


    /**
     * Returns false on every path; the useful effect is what it writes through the sleep data
     * manager.
     */
    public static boolean process(K6_sleepData k6sleepData) {
        // 查询当天的数据统计数据数据，更新睡眠
        if (k6sleepData != null && k6sleepData.getK6SleepData() != null && !k6sleepData.getK6SleepData().isEmpty()) {
            for (K6_sleepData item : k6sleepData.getK6SleepData()) {
                DataManagerFactory.getInstance().getSleepDataManager().handleBlueSleepData(item);
            }
            // The day key comes from the last record only: sleepDay in seconds goes to
            // milliseconds for DateUtils.long2NoHMS and back to seconds. Earlier days in the same
            // batch are stored by the loop above but get no summary here.
            time = DateUtils.long2NoHMS(k6sleepData.getK6SleepData().get(k6sleepData.getK6SleepData().size() - 1).getSleepDay() * 1000L) / 1000L;

            sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepByDay(time);

            // If the day has no rows, no summary is written.
            if (sleepDayList != null && (!sleepDayList.isEmpty())) {
                sleepDayDataTb = SleepDataView.transSleepDayData(sleepDayList);
                DataManagerFactory.getInstance().getSleepDataManager().handleSleepDayData(sleepDayDataTb);
            }
        }
        return false;
    }

    /**
     * The input must not be null, because toString is called on it first. Example: types 1,3,2,4
     * give one session. Records that come before the first type 1 stay in the starting list.
     */
    public static List<K6_sleepData> processOld(ArrayList<K6_Sleep> sleepStateStructs) {
        Lg.e("zhou", "sleepStateStructs=" + sleepStateStructs.toString());

        List<K6_Sleep> list = new ArrayList<>();
        ArrayList<K6_sleepData> k6_sleepDataList = new ArrayList<>();
        for (int i = 0; i < sleepStateStructs.size(); i++) {
            K6_Sleep sleepInfo = sleepStateStructs.get(i);
            K6_sleepData k6_sleepData;
            switch (sleepInfo.getSleepType()) {
                // Type 1 throws away any records gathered so far and starts a new session with
                // this record.
                case 1: //清醒
                    list = new ArrayList<>();
                    list.add(sleepInfo);
                    break;
                case 2: //深睡
                    list.add(sleepInfo);
                    break;
                case 3: //浅睡
                    list.add(sleepInfo);
                    break;
                // Emits a session but does not clear the list. Records after it go into the same
                // list until the next type 1, so a second type 4 before then would emit them
                // together with the earlier records.
                case 4: //统计
                    list.add(sleepInfo);
                    k6_sleepData = processSleepData((ArrayList<K6_Sleep>) list);
                    k6_sleepDataList.add(k6_sleepData);
                    break;
                default:
                    list.add(sleepInfo);
                    break;
            }
        }

        return k6_sleepDataList;
    }

    /**
     * Times are in seconds. Each interval between consecutive records is credited to the earlier
     * record's type. Example: type 1 at 0, type 2 at 600, type 4 at 2400 give light 10, deep 30,
     * detail [{"3":10},{"2":30}], and sleepTime 40.
     */
    private static K6_sleepData processSleepData(ArrayList<K6_Sleep> sleepInfos) {
        Lg.e("qob", "sleepStateStructs: " + sleepInfos);

        K6_sleepData k6_sleepData = new K6_sleepData();
        long lastStartTime = 0;
        int deepTime = 0;
        int lightTime = 0;
        long startTime = 0;
        long endTime = 0;
        int sleepTime = 0;
        JSONObject jsonObject;
        JSONArray detailJsonArray = null;

        // Null or empty input returns a blank object with no user or device id; processOld always
        // passes at least the type 4 record.
        if (sleepInfos == null || sleepInfos.size() <= 0) {
            return k6_sleepData;
        }

        k6_sleepData.setUserId(CEBlueSharedPreference.getUserId());
        k6_sleepData.setUploadTime(0);

        detailJsonArray = new JSONArray();
        K6_Sleep last_k6_sleep = null;
        for (K6_Sleep k6_sleep : sleepInfos) {
            if (last_k6_sleep == null) {
                lastStartTime = k6_sleep.getSleepTime() * 1000L;
                last_k6_sleep = k6_sleep;
                startTime = k6_sleep.getSleepTime();
                continue;
            }
            // 刚入睡算浅睡状态
            int last_k6sleepType = last_k6_sleep.getSleepType();
            // A type 1 record is counted and recorded as light sleep (3), because the start of
            // sleep counts as light.
            if (last_k6sleepType == 1) {
                last_k6sleepType = 3;
            }
            // Integer division drops seconds; a 90-second gap counts as 1 minute and a 59-second
            // gap as 0.
            int time = (k6_sleep.getSleepTime() - last_k6_sleep.getSleepTime()) / (60);
            // Intervals after types other than 2 or 3 (after the remap) go only into the detail
            // array, not into either total.
            if (last_k6sleepType == 3) {
                lightTime += time;
            } else if (last_k6sleepType == 2) {
                deepTime += time;
            }
            jsonObject = new JSONObject();
            try {
                jsonObject.put(last_k6sleepType + "", time);
                detailJsonArray.put(jsonObject);
            } catch (JSONException e) {
            }

            // Without a type 4 record, endTime, sleepTime and sleepDay all stay 0.
            if (k6_sleep.getSleepType() == 4) {

                endTime = k6_sleep.getSleepTime();
                sleepTime = (int) ((k6_sleep.getSleepTime() * 1000L - lastStartTime) / 1000 / 60);
            }
            last_k6_sleep = k6_sleep;
        }
        k6_sleepData.setDeepTime(deepTime);
        k6_sleepData.setLightTime(lightTime);
        k6_sleepData.setStartTime(startTime);
        k6_sleepData.setEndTime(endTime);
        k6_sleepData.setSleepTime(sleepTime);
        k6_sleepData.setSleepDetail(detailJsonArray.toString());
        // sleepDay equals the end time in seconds; process later uses it to find the summary day.
        k6_sleepData.setSleepDay(endTime);
        k6_sleepData.setDevId(CEBlueSharedPreference.getDevAddress());
        Lg.e("Constraints", "DBSleepData is:" + k6_sleepData.toString());
        return k6_sleepData;
    }

}
