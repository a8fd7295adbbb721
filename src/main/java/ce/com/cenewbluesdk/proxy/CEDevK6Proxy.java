/*
 * Specializes the link proxy for K6 devices. The constructor fills two tables keyed by data type:
 * parsers, which onFrame uses to route each incoming frame, and sendKeys, which onFrameSent uses
 * to tell the app whether a settings frame was written. Connection handling shares the
 * userDisconnect flag and two delayed runnables on blueHandler. reconnect is scheduled after a
 * drop the user did not request, and disconnectWhenSent lets queued frames drain before a
 * requested disconnect. OTA frames pass between the link and the K6OtaTransfer in both directions,
 * and a single pending notice is held until a connection is up.
 */
package ce.com.cenewbluesdk.proxy;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.bluetooth.CEBlueToothBase;
import ce.com.cenewbluesdk.bluetooth.CEBlueTooth_4;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.ota.K6OtaTransfer;
import ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean.*;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.HashMap;
import java.util.Map;

/**
 * K6 设备代理：登记全部解析器并按数据类型分发收到的帧；发送命令（getSendHelper）；
 * 连接、断线重连（有保存的设备地址且不是主动断开时，RECONNECT_DELAY_MS 后重连）；
 * 每帧发送完成后向 APP 报告对应 SEND_* 键的结果（arg1 为 1 成功、0 失败）；OTA（getTransfer）。
 */
public class CEDevK6Proxy extends CEBluetoothProxyBase implements CEDevQueue.SendResultListener {
    private static final String TAG = "CEDevK6Proxy";
    public static final long RECONNECT_DELAY_MS = 5000;

    /**
     * Keyed by the data type each parser reports; register keeps at most one parser per type.
     */
    private final SparseArray<BaseK6AnalysiDevData<?>> parsers = new SparseArray<>();
    /**
     * Maps a data type to its result key; types missing here produce no send-result message.
     */
    private final Map<Integer, String> sendKeys = new HashMap<>();
    private final K6SendHelper sendHelper = new K6SendHelper(this);
    private final K6OtaTransfer transfer = new K6OtaTransfer(this);
    /**
     * At most one notice waits here, and a newer setMsg call replaces it.
     */
    private K6_MessageNoticeStruct pendingNotice;
    /**
     * disConnect sets this and connect clears it; while it is set, a drop does not schedule a
     * reconnect.
     */
    private boolean userDisconnect;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            // The state is checked again when the delay ends, so a connection made or started in
            // the meantime is left alone.
            if (!isConnectOK() && blueTooth.getState() != CEBlueToothBase.STATE_CONNECTING) {
                reConnect();
            }
        }
    };

    private long disconnectDeadline;
    private final Runnable disconnectWhenSent = new Runnable() {
        @Override
        public void run() {
            // Rechecks every 20 ms while the link is connected, frames are pending and the
            // deadline has not passed. As soon as any of these is false, the link is closed, so a
            // lost connection or an empty queue closes it at once.
            if (isConnectOK() && sendQueue.pendingCount() > 0 && SystemClock.uptimeMillis() < disconnectDeadline) {
                blueHandler.postDelayed(this, 20);
                return;
            }
            blueTooth.disConnect();
        }
    };

    public CEDevK6Proxy(Context context) {
        super(context, new CEBlueTooth_4(context));
        // Write outcomes from the queue come back through onFrameSent in this class.
        sendQueue.setSendResultListener(this);
        registerParsers();
        registerSendKeys();
    }

    public static void lge(String msg) {
        Lg.e(TAG, msg);
    }

    private void register(BaseK6AnalysiDevData<?> parser) {
        int type = parser.getDataType();
        // The first parser registered for a type wins, and a later one is logged and dropped, so
        // the order in registerParsers settles any conflict.
        if (parsers.get(type) != null) {
            lge("数据类型 " + type + " 已由 " + parsers.get(type).getClass().getSimpleName() + " 处理，忽略 "
                    + parser.getClass().getSimpleName());
            return;
        }
        parsers.put(type, parser);
    }

    private void registerParsers() {
        register(new ProcessDATA_TYPE_DEV_INFO(this));
        register(new ProcessDATA_TYPE_BATTERY(this));
        register(new ProcessDATA_TYPE_HEART_HISTORY(this));
        register(new ProcessDATA_TYPE_HEART_REAL(this));
        register(new ProcessDATA_TYPE_SPORT(this));
        register(new ProcessDATA_TYPE_SLEEP(this));
        register(new ProcessDATA_TYPE_MIX_SPORT(this));
        register(new ProcessDATA_TYPE_FIND_PHONE(this));
        register(new ProcessDATA_TYPE_ALARM(this));
        register(new ProcessDATA_TYPE_SITTING_REMIND(this));
        register(new ProcessDATA_TYPE_HEART_EXERCISE(this));
        register(new ProcessDATA_TYPE_REAL_BP(this));
        register(new ProcessDATA_TYPE_REAL_BP_HISTORY(this));
        register(new ProcessDATA_TYPE_REAL_ECG(this));
        register(new ProcessDATA_TYPE_REAL_O2(this));
        register(new ProcessDATA_TYPE_HR_CONTROL(this));
        register(new ProcessDATA_TYPE_FUNCTION_CONTROL(this));
        register(new ProcessDATA_TYPE_HARDWARE_INFO(this));
        register(new ProcessDATA_TYPE_APP_SPORT(this));
        register(new ProcessDATA_TYPE_QR_CODE_INFO(this));
        register(new ProcessDATA_TYPE_ALIPAY_RAW_DATA(this));
        register(new ProcessDATA_TYPE_REAL_O2_HISTORY(this));
        register(new ProcessDATA_TYPE_HISTORY_HEART_REAL_V(this));
        register(new ProcessDATA_TYPE_GESTURE_CONTROL(this));
        register(new ProcessDATA_TYPE_HEART_REAL_V(this));
        register(new ProcessDATA_TYPE_REAL_TEMP(this));
        register(new ProcessDATA_TYPE_HISTORY_REAL_TEMP(this));
        register(new ProcessDATA_TYPE_SET_LEFT_RIGHT(this));
        register(new ProcessDATA_TYPE_SPORT_NEW_DATA_REAL(this));
        register(new ProcessDATA_TYPE_SPORT_NEW_DATA_RECORD(this));
        register(new ProcessDATA_TYPE_BODY_RECOVERY_DATA(this));
        register(new ProcessDATA_TYPE_BODY_RECOVERY_HISTORY_DATA(this));
        register(new ProcessDATA_TYPE_BLE_NAME(this));
        register(new ProcessDATA_TYPE_HISTORY_GPS(this));
        register(new ProcessDATA_TYPE_FORGET_DISTURB(this));
        register(new ProcessDATA_TYPE_PHOTOGRAPH_ONOFF(this));
        register(new ProcessDATA_TYPE_PAIR_FINISH(this));
        register(new ProcessDATA_TYPE_TARGET_ALARM(this));
        register(new ProcessDATA_TYPE_DRINK_ALARM(this));
        register(new ProcessDATA_TYPE_HAND_RISE_SWITCH(this));
        register(new ProcessDATA_TYPE_HEART_AUTO_SWITCH(this));
        register(new ProcessDATA_TYPE_MOTION_GAME(this));
        register(new ProcessDATA_TYPE_MOTION_DATA(this));
        register(new ProcessDATA_TYPE_OTA_PROGRESS(this));
        register(new ProcessDATA_TYPE_SET_LIGHT(this));
        register(new ProcessDATA_TYPE_NIGHT_MODE(this));
        register(new ProcessDATA_TYPE_BRIGHTNESS_LEVEL(this));
        register(new ProcessDATA_TYPE_COUNTER(this));
        register(new ProcessDATA_TYPE_DRUG_ALARM(this));
        register(new ProcessDATA_TYPE_OTA_STATUS(this));
        register(new ProcessDATA_TYPE_OTA_DATA(this));
        register(new ProcessDATA_TYPE_TEST_DEBUG(this));
        register(new ProcessDATA_TYPE_DLOG(this));
        register(new ProcessDATA_TYPE_CONNECT_STEP(this));
    }

    /** 发送完成后报告结果所用的键（设置类命令） */
    private void registerSendKeys() {
        sendKeys.put(K6DataType.GOAL, K6_Action.SEND_R.SEND_DEV_GOAL);
        sendKeys.put(K6DataType.ALARM, K6_Action.SEND_R.SEND_ALARM);
        sendKeys.put(K6DataType.HEART_AUTO_SWITCH, K6_Action.SEND_R.SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH);
        sendKeys.put(K6DataType.APP_SPORT, K6_Action.SEND_R.SEND_APP_SPORT_STRUCT);
        sendKeys.put(K6DataType.TIME, K6_Action.SEND_R.SEND_TIME);
        sendKeys.put(K6DataType.USER_INFO, K6_Action.SEND_R.SEND_USER_INFO);
        sendKeys.put(K6DataType.SITTING_REMIND, K6_Action.SEND_R.SEND_SITTING_REMIND);
        sendKeys.put(K6DataType.UNIT_SETTING, K6_Action.SEND_R.SEND_DEV_UNITSET);
        sendKeys.put(K6DataType.MESSAGE_NOTICE, K6_Action.SEND_R.SEND_MESSAGE_NOTICE);
        sendKeys.put(K6DataType.WEATHER, K6_Action.SEND_R.SEND_WEATHER_STRUCT);
        sendKeys.put(K6DataType.REAL_TIME_WEATHER, K6_Action.SEND_R.SEND_REAL_TIME_WEATHER);
        sendKeys.put(K6DataType.DRUG_ALARM, K6_Action.SEND_R.SEND_DRUG_ALARM);
        sendKeys.put(K6DataType.FORGET_DISTURB, K6_Action.SEND_R.SEND_FORGET_DISTURB);
        sendKeys.put(K6DataType.PHOTOGRAPH, K6_Action.SEND_R.SEND_SET_PHOTO_SWITCH);
        sendKeys.put(K6DataType.FIND_PHONE, K6_Action.SEND_R.SEND_DATA_TYPE_FIND_PHONE);
        sendKeys.put(K6DataType.DRINK_ALARM, K6_Action.SEND_R.SEND_K6_DATA_TYPE_DRINK_ALARM);
        sendKeys.put(K6DataType.HAND_RISE, K6_Action.SEND_R.SEND_DATA_TYPE_HAND_RISE_SWITCH);
        sendKeys.put(K6DataType.NIGHT_MODE, K6_Action.SEND_R.SEND_K6_DATA_NIGHT_MODE);
        sendKeys.put(K6DataType.BRIGHTNESS, K6_Action.SEND_R.SEND_K6_DATA_TYPE_BRIGHTNESS);
        sendKeys.put(K6DataType.LEFT_RIGHT_HAND, K6_Action.SEND_R.SEND_K6_DATA_TYPE_LEFT_RIGHT_HAND);
        sendKeys.put(K6DataType.GESTURE, K6_Action.SEND_R.SEND_K6_DATA_TYPE_GESTURE_CONFIG);
        sendKeys.put(K6DataType.TARGET_ALARM, K6_Action.SEND_R.SEND_TYPE_TARGET_ALARM);
        sendKeys.put(K6DataType.UNBIND, K6_Action.SEND_R.SEND_K6_DATA_DATA_TYPE_UNBIND);
        sendKeys.put(K6DataType.DEV_RESTART, K6_Action.SEND_R.SEND_K6_DATA_TYPE_DEV_RESTART);
        sendKeys.put(K6DataType.SHUTDOWN, K6_Action.SEND_R.SEND_K6_DATA_TYPE_SHUTDOWN);
        sendKeys.put(K6DataType.CLEAR_DATA, K6_Action.SEND_R.SEND_K6_DATA_TYPE_CLEAR_DATA);
        sendKeys.put(K6DataType.APP_OPENING, K6_Action.SEND_R.SEND_K6_DATA_TYPE_APP_OPENING);
        sendKeys.put(K6DataType.COUNTER, K6_Action.SEND_R.CLEAR_COUNTER);
        sendKeys.put(K6DataType.GS_DATA_SWITCH, K6_Action.SEND_R.SEND_SET_DATA_SWITCH);
        sendKeys.put(K6DataType.OTA_STATUS, K6_Action.SEND_R.SEND_START_OTA);
        sendKeys.put(K6DataType.PAIR_FINISH, K6_Action.SEND_R.SEND_PAIR_FINISH);
        sendKeys.put(K6DataType.HEART_REAL, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_HR_SWITCH);
        sendKeys.put(K6DataType.HEART_REAL_V, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_HRV_SWITCH);
        sendKeys.put(K6DataType.REAL_TEMP, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_TEMP_SWITCH);
        sendKeys.put(K6DataType.REAL_O2, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_O2);
        sendKeys.put(K6DataType.REAL_BP, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_BP);
        sendKeys.put(K6DataType.MOTION_DATA, K6_Action.SEND_R.SEND_K6_DATA_TYPE_MOTION_GAME);
    }

    public K6SendHelper getSendHelper() {
        return sendHelper;
    }

    public K6OtaTransfer getTransfer() {
        return transfer;
    }

    public String getBlueAddress() {
        // Prefers the live link's address. It falls back to the saved address when the link is not
        // a CEBlueTooth_4 or reports an empty address.
        String addr = blueTooth instanceof CEBlueTooth_4 ? ((CEBlueTooth_4) blueTooth).getAddress() : null;
        return TextUtils.isEmpty(addr) ? CEBlueSharedPreference.getDevAddress() : addr;
    }

    // ---------------- 连接 ----------------

    public void connect(String address) {
        // Removing both callbacks stops a pending reconnect from racing this attempt and a pending
        // deferred disconnect from closing the new link.
        userDisconnect = false;
        blueHandler.removeCallbacks(reconnect);
        blueHandler.removeCallbacks(disconnectWhenSent);
        blueTooth.connect(address);
    }

    /** 主动断开：已排队的命令（如解绑、关机）先发完，最多等 CEDevQueue.WRITE_TIMEOUT_MS */
    public void disConnect() {
        // Set first, so the drop that follows does not schedule a reconnect in
        // onConnectStateChanged.
        userDisconnect = true;
        blueHandler.removeCallbacks(reconnect);
        blueHandler.removeCallbacks(disconnectWhenSent);
        // The deadline caps how long queued frames such as unbind or shutdown may delay the
        // disconnect.
        disconnectDeadline = SystemClock.uptimeMillis() + CEDevQueue.WRITE_TIMEOUT_MS;
        // Runs directly rather than being posted. With an empty queue or no connection the link
        // closes right away; otherwise the runnable reschedules itself.
        disconnectWhenSent.run();
    }

    /** 按保存的设备地址重连 */
    public void reConnect() {
        String address = CEBlueSharedPreference.getDevAddress();
        // With no saved address nothing happens.
        if (!TextUtils.isEmpty(address)) {
            connect(address);
        }
    }

    /** 未连接时重连；连接后发出 setMsg 保存的通知 */
    public void reConnectWithNtf() {
        if (isConnectOK()) {
            flushNotice();
        } else if (blueTooth.getState() != CEBlueToothBase.STATE_CONNECTING) {
            reConnect();
        }
    }

    /** 保存一条待发通知（未连接时的来电等），null 清除 */
    public void setMsg(K6_MessageNoticeStruct notice) {
        this.pendingNotice = notice;
    }

    private void flushNotice() {
        if (pendingNotice != null && isConnectOK()) {
            sendHelper.sendMessage_notice(pendingNotice);
            // Cleared only after being handed to the send helper, so a notice saved while
            // disconnected is handed over once.
            pendingNotice = null;
        }
    }

    /** 媒体音量同步给设备（0~100） */
    public void setVolume(int volume) {
        // When not connected, the volume is dropped rather than saved for later.
        if (isConnectOK()) {
            sendHelper.sendVolume(volume);
        }
    }

    /** 连接后的基础同步：时间、语言、设备信息、功能表、屏幕信息、当天与历史数据、睡眠 */
    public void sendSynDevData() {
        if (!isConnectOK()) return;
        // The time is sent first in this call order, ahead of the language, info and sync
        // requests.
        sendHelper.sendTime(K6_CESyncTime.getCurrentTime());
        sendHelper.sendLanguageSetting();
        sendHelper.getDevInfo();
        sendHelper.requestFunctionControl();
        sendHelper.requestHardwareInfo();
        sendHelper.sendDATA_TYPE_DEV_SYNC();
        sendHelper.sendDATA_TYPE_SPORT_SYNC();
        sendHelper.sendDATA_TYPE_SLEEP_SYNC();
    }

    @Override
    protected void onConnectStateChanged(int state) {
        BaseK6AnalysiDevData<?> step = parsers.get(K6DataType.CONNECT_STEP);
        if (step != null) {
            // A synthetic CONNECT_STEP frame carries the state as one byte, so that parser handles
            // connection changes through its normal process path. Only the low 8 bits of the state
            // are kept.
            step.process(new CEDevData(CEDevData.CMD_DATA, K6DataType.CONNECT_STEP, new byte[]{(byte) state}));
        }
        if (state == CEBlueToothBase.STATE_CONNECTED) {
            blueHandler.removeCallbacks(reconnect);
            // A notice saved with setMsg while disconnected goes out as soon as the link is up.
            flushNotice();
        } else if (state == CEBlueToothBase.STATE_DISCONNECTED) {
            // Ends any OTA run before the reconnect logic runs.
            transfer.onDisconnected();
            // An automatic reconnect needs both a drop the user did not request and a saved
            // address. Any earlier scheduled attempt is removed, so only one is pending. Other
            // states, such as connecting, only reach the step parser.
            if (!userDisconnect && !TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                blueHandler.removeCallbacks(reconnect);
                blueHandler.postDelayed(reconnect, RECONNECT_DELAY_MS);
            }
        }
    }

    @Override
    protected void onFrame(CEDevData frame) {
        // Request frames from the device are logged and not parsed.
        if (frame.getCmd() == CEDevData.CMD_REQUEST) {
            lge("忽略设备请求帧 type=" + frame.getDataType());
            return;
        }
        // The lookup uses the normalized type, while the logs below show the raw type.
        BaseK6AnalysiDevData<?> parser = parsers.get(K6DataType.normalize(frame.getDataType()));
        if (parser == null) {
            // Frames of unknown type are logged with their payload in hex and dropped.
            lge("未知数据类型 " + frame.getDataType() + " data=" + ByteUtil.byte2hex(frame.getData()));
            return;
        }
        parser.process(frame);
    }

    @Override
    public void onFrameSent(CEDevData data, boolean ok) {
        // Only data frames report results; request frames sent to the device are skipped.
        if (data.getCmd() != CEDevData.CMD_DATA) return;
        String key = sendKeys.get(data.getDataType());
        if (key != null) {
            // One message is sent per written frame, keyed by the frame's data type, so repeated
            // sends repeat the same key.
            sendMeg(createMessage(key, ok ? K6_Action.SEND_R.DATA_SEND_SUCCESS : K6_Action.SEND_R.DATA_SEND_FAIL));
        }
        // OTA frames also go to the transfer, which stops the upgrade after a failed write.
        if (data.getDataType() == K6DataType.OTA_DATA || data.getDataType() == K6DataType.OTA_STATUS) {
            transfer.onFrameSent(data, ok);
        }
    }

    // ---------------- OTA ----------------

    public void dealOtaInfo(byte[] data) {
        // Passes the raw device payload on; the transfer ignores it unless an upgrade is running.
        transfer.onOtaInfo(data);
    }

    public void dealOtaData(byte[] data) {
        // Passes packet acknowledgements, progress and error replies to the transfer's state
        // machine.
        transfer.onOtaData(data);
    }
}
