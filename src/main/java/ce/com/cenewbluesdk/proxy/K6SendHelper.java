/*
 * Builds one K6 frame per command and hands it to the proxy's sendData. send lets an entity
 * serialise itself through toCEDevData, sendBytes wraps a payload laid out here as a CMD_DATA
 * frame, and request builds a CMD_REQUEST frame. Alarms, drug reminders, no-disturb periods and
 * the phone's Bluetooth name and address are packed byte by byte here; most other settings take
 * one or two bytes. No state is kept besides the proxy.
 */
package ce.com.cenewbluesdk.proxy;

import android.bluetooth.BluetoothAdapter;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_Clock;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CALL_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_COUNTER;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_LANGUAGE_SETTING;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendRealTimeWeather;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 命令发送助手（CEDevK6Proxy.getSendHelper）：每个方法组好对应数据类型的 K6 帧，放入发送队列。
 * 设置类命令为 CMD_DATA 帧，同步/查询类命令为不带数据的 CMD_REQUEST 帧。
 */
public class K6SendHelper {
    private final CEDevK6Proxy proxy;

    public K6SendHelper(CEDevK6Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Type, cmd and payload all come from the entity's own toCEDevData.
     */
    private void send(BaseData data) {
        proxy.sendData(data.toCEDevData());
    }

    /**
     * Varargs: an existing byte[] is passed through as the payload, while separate byte arguments
     * become a new array of that length.
     */
    private void sendBytes(int type, byte... payload) {
        proxy.sendData(new CEDevData(CEDevData.CMD_DATA, type, payload));
    }

    private void request(int type) {
        proxy.sendData(new CEDevData(CEDevData.CMD_REQUEST, type));
    }

    // ---------------- 查询 / 同步 ----------------
    public void getDevInfo() { request(K6DataType.DEV_INFO); }
    public void getFileDownloadInfo() { request(K6DataType.WATCH_FACE_INFO); }
    /** 当天数据：运动统计、电量 */
    public void sendDATA_TYPE_DEV_SYNC() { request(K6DataType.SYNC_DEV); }
    /** 历史记录：心率、血氧、血压、心率变异、体温 */
    public void sendDATA_TYPE_SPORT_SYNC() { request(K6DataType.SYNC_HISTORY); }
    public void sendDATA_TYPE_SLEEP_SYNC() { request(K6DataType.SLEEP); }
    public void sendDATA_TYPE_COUNTER_SYNC() { request(K6DataType.COUNTER); }
    public void sendK6_SEND_DATA_TYPE_BTEDR_ADDR() { request(K6DataType.BTEDR_ADDR); }
    public void requestFunctionControl() { request(K6DataType.FUNCTION_CONTROL); }
    public void requestHardwareInfo() { request(K6DataType.HARDWARE_INFO); }

    // ---------------- 设置 ----------------
    public void sendTime(K6_CESyncTime time) { send(time); }
    public void sendUserInfo(K6_SendUserInfo info) { send(info); }
    public void sendGoal(K6_SendGoal goal) { send(goal); }
    public void sendUnitSetting(K6_UnitSettingStruct unit) { send(unit); }
    /**
     * Takes no arguments; the language value comes from K6_DATA_TYPE_LANGUAGE_SETTING itself.
     */
    public void sendLanguageSetting() { send(new K6_DATA_TYPE_LANGUAGE_SETTING()); }
    public void sendSittingRemind(K6_SittingRemind remind) { send(remind); }
    public void sendK6_DATA_TYPE_DRINK_ALARM(K6_DATA_TYPE_DRINK_ALARM alarm) { send(alarm); }
    public void sendK6_DATA_TYPE_HAND_RISE_SWITCH(K6_DATA_TYPE_HAND_RISE_SWITCH sw) { send(sw); }
    public void sendK6_DATA_TYPE_HEART_AUTO_SWITCH(K6_DATA_TYPE_HEART_AUTO_SWITCH sw) { send(sw); }
    public void sendK6_DATA_TYPE_NIGHT_MODE(K6_DATA_TYPE_NIGHT_MODEL mode) { send(mode); }
    public void sendDATA_TARGET_ALARM(K6_DATA_TYPE_TARGET_ALARM alarm) { send(alarm); }
    public void sendDATA_TYPE_CLEAR_COUNTER(K6_DATA_TYPE_COUNTER counter) { send(counter); }
    public void sendK6_SEND_DATA_TYPE_FIND_PHONE(K6_DATA_TYPE_FIND_PHONE_OR_DEVICE find) { send(find); }
    public void sendAppSport(K6_SEND_APP_SPORT_STRUCT sport) { send(sport); }
    /**
     * A null weather is ignored and nothing is sent.
     */
    public void sendRealTimeWeather(K6_SendRealTimeWeather weather) { if (weather != null) send(weather); }
    public void sendWeatherInfo(K6_SendWeatherStruct weather) { send(weather); }
    public void sendGestureConfig(int type) { send(new K6_DATA_TYPE_GESTURE_CONFIG(type)); }
    public void sendCall(int state) { send(new K6_DATA_TYPE_CALL_ALARM(state)); }

    /** 闹钟：条数（1）+ 每条 K6_SendAlarmInfoStruct */
    public void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> alarms) {
        // A null list sends a single byte, a count of 0. Two alarms of item size s give 1 + 2s
        // bytes, alarm i starting at 1 + i*s; the count is cast to one byte.
        int n = alarms == null ? 0 : alarms.size();
        int size = K6_SendAlarmInfoStruct.getItemSize();
        byte[] b = new byte[1 + n * size];
        b[0] = (byte) n;
        for (int i = 0; i < n; i++) {
            // Copies exactly getItemSize bytes from each alarm's getBytes.
            System.arraycopy(alarms.get(i).getBytes(), 0, b, 1 + i * size, size);
        }
        CEDevData data = new CEDevData(CEDevData.CMD_DATA, K6DataType.ALARM, b);
        // itemL and itemNumber repeat the item size and count in the frame header.
        data.setItemL(size);
        data.setItemNumber(n);
        proxy.sendData(data);
    }

    /** 吃药提醒：开关（1）、开始日期（4）、天数（1）、每个时间 时（1）分（1） */
    public void sendDrugAlarm(K6_DATA_TYPE_DRUG_ALARM alarm) {
        // Null clocks means no times. With 3 times the payload is 6 + 6 = 12 bytes, the
        // hour-minute pairs at offsets 6, 8 and 10.
        int n = alarm.clocks == null ? 0 : alarm.clocks.size();
        byte[] b = new byte[6 + 2 * n];
        b[0] = alarm.onOff;
        // The start date fills offsets 1 to 4 through ByteUtil.putInt4; numOfDays sits at offset
        // 5.
        ByteUtil.putInt4(b, 1, alarm.startDate);
        b[5] = alarm.numOfDays;
        for (int i = 0; i < n; i++) {
            K6_Clock clock = alarm.clocks.get(i);
            b[6 + 2 * i] = clock.getHour();
            b[7 + 2 * i] = clock.getMin();
        }
        sendBytes(K6DataType.DRUG_ALARM, b);
    }

    /** 勿扰：模式（1）、段数（1）、每段 4 字节 */
    public void sendNoDisturb(ArrayList<K6_NoDisturb> list, int mode) {
        // A null list sends the mode and a count of 0. Two periods give 2 + 8 = 10 bytes, at
        // offsets 2 and 6, four bytes each taken from getBytes.
        int n = list == null ? 0 : list.size();
        byte[] b = new byte[2 + 4 * n];
        b[0] = (byte) mode;
        b[1] = (byte) n;
        for (int i = 0; i < n; i++) {
            System.arraycopy(list.get(i).getBytes(), 0, b, 2 + 4 * i, 4);
        }
        sendBytes(K6DataType.FORGET_DISTURB, b);
    }

    public void sendMessage_notice(K6_MessageNoticeStruct notice) { send(notice); }

    /** 来电/联系人消息：标题为联系人，内容为号码或文字 */
    public void sendMessage_notice(long time, String title, String content, byte notifyType) {
        // Built from time and notifyType; content and title are then set with the fixed byte 1.
        K6_MessageNoticeStruct notice = new K6_MessageNoticeStruct(time, notifyType);
        notice.setSendContext(content, (byte) 1, title);
        send(notice);
    }

    // 实时测量开关：与设备上报的实时数据同一类型，1 开始 0 停止
    public void sendK6_DATA_TYPE_REAL_HR_SWITCH(Integer onOff) { sendBytes(K6DataType.HEART_REAL, (byte) (onOff == null ? 0 : onOff)); }
    /**
     * Like the heart-rate switch above, a null Integer is sent as 0, stop; other values keep only
     * their low byte.
     */
    public void sendK6_DATA_TYPE_REAL_HRV_SWITCH(Integer onOff) { sendBytes(K6DataType.HEART_REAL_V, (byte) (onOff == null ? 0 : onOff)); }
    public void sendK6_DATA_TYPE_REAL_TEMP_SWITCH(Integer onOff) { sendBytes(K6DataType.REAL_TEMP, (byte) (onOff == null ? 0 : onOff)); }
    public void sendK6_DATA_TYPE_REAL_O2(int onOff) { sendBytes(K6DataType.REAL_O2, (byte) onOff); }
    public void sendK6_DATA_TYPE_REAL_BP(int onOff) { sendBytes(K6DataType.REAL_BP, (byte) onOff); }

    public void sendSetBrightnessLevel(int level) { sendBytes(K6DataType.BRIGHTNESS, (byte) level); }
    public void sendSetLeftRightHand(int hand) { sendBytes(K6DataType.LEFT_RIGHT_HAND, (byte) hand); }
    public void sendSetLight(int type) { sendBytes(K6DataType.LIGHTEN, (byte) type); }
    public void sendPhotoSwitch(boolean on) { sendBytes(K6DataType.PHOTOGRAPH, (byte) (on ? 1 : 0)); }
    public void sendSwitchGSensor(int on) { sendBytes(K6DataType.MOTION_DATA, (byte) on); }
    /**
     * One byte from the app foreground state stored in CEBlueSharedPreference.
     */
    public void sendAppOpening() { sendBytes(K6DataType.APP_OPENING, (byte) CEBlueSharedPreference.getAppFrontState()); }
    public void sendEnableGsDataTrans(boolean enable) { sendBytes(K6DataType.GS_DATA_SWITCH, (byte) (enable ? 1 : 0)); }
    public void sendPairFinish() { sendBytes(K6DataType.PAIR_FINISH, (byte) 1); }
    /**
     * Two bytes: the volume control code, then the volume.
     */
    public void sendVolume(int volume) { sendBytes(K6DataType.MUSIC_CONTROL, (byte) K6_DATA_TYPE_MUSIC_CONTROL.CONTROL_VOLUME, (byte) volume); }

    /**
     * Two-byte id produced by ByteUtil.int2byte2.
     */
    public void sendK6_DATA_TYPE_WATCH_FACE_SYNC(int id) { sendBytes(K6DataType.WATCH_FACE_SYNC, ByteUtil.int2byte2(id)); }
    public void sendDelPhotoWatchFace(int type) { sendBytes(K6DataType.PHOTO_WATCHFACE_DEL, (byte) type); }
    public void sendDelPhotoWatchLogo(int index) { sendBytes(K6DataType.POWER_LOGO_DEL, (byte) index); }
    public void sendQRCodeDel(int type) { sendBytes(K6DataType.QR_CODE_DEL, (byte) type); }
    public void sendQRCodeClear() { sendBytes(K6DataType.QR_CODE_CLEAR, (byte) 1); }

    public void sendAddContacts(K6_DATA_TYPE_CONTACT_SYNC contact) { send(contact); }
    /**
     * Index goes out as one byte, so values above 255 wrap: 256 is sent as 0.
     */
    public void sendDelContacts(int index) { sendBytes(K6DataType.CONTACT_DEL, (byte) index); }
    public void sendClearContacts() { sendBytes(K6DataType.CONTACT_CLEAR, (byte) 1); }
    public void sendContactsSync(int index) { sendBytes(K6DataType.CONTACT_SYNC, (byte) index); }

    public void sendShutDown() { sendBytes(K6DataType.SHUTDOWN, (byte) 1); }
    public void sendDeviceRestart() { sendBytes(K6DataType.DEV_RESTART, (byte) 1); }
    /**
     * Sends the given flag, where the neighbouring device commands send a fixed 1.
     */
    public void sendUnbind(int flag) { sendBytes(K6DataType.UNBIND, (byte) flag); }
    public void sendClearData() { sendBytes(K6DataType.CLEAR_DATA, (byte) 1); }

    /** 手机蓝牙名（UTF-8，最多 32 字节）与地址（6 字节，无法获取时全 0） */
    public void sendAsynInfo() {
        // Defaults kept when the adapter is absent or unreadable: empty name and six zero address
        // bytes.
        String name = "";
        byte[] mac = new byte[6];
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                name = adapter.getName() == null ? "" : adapter.getName();
                // String.valueOf turns a null address into "null", which does not split into 6
                // parts, so the address stays zero.
                String[] parts = String.valueOf(adapter.getAddress()).split(":");
                for (int i = 0; i < 6 && parts.length == 6; i++) mac[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (RuntimeException e) {
            CEDevK6Proxy.lge("读取手机蓝牙信息失败：" + e);
        }
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        // Names longer than 32 bytes are cut to 32. "Phone" gives 5 bytes and a 12-byte payload:
        // address at 0 to 5, length at 6, name from 7.
        int len = Math.min(n.length, 32);
        byte[] b = new byte[6 + 1 + len];
        System.arraycopy(mac, 0, b, 0, 6);
        b[6] = (byte) len;
        System.arraycopy(n, 0, b, 7, len);
        sendBytes(K6DataType.ASYN_INFO, b);
    }

}
