/*
 * A Handler that turns messages from clients bound to the Bluetooth service into actions on the
 * ring. Those actions are connecting, bonding and unbonding, sending settings and commands, and
 * showing or closing the service notification. handleMessage switches on msg.what and reads each
 * payload from the message Bundle through getData. Most sending cases first check
 * BluetoothHelper.isConnectOk and drop the request without notice when it is false; several cases
 * send with no such check. A few fields keep values across messages: the last device, goal,
 * gs-channel flag and heart switch, and one lazily created phone-state listener.
 */
package com.nortaro.coolring.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.Device;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.pushmessage.MyNotificationUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.bean.FirmwareBean;
import com.nortaro.coolring.services.BlueToothService;
import com.nortaro.coolring.services.MyPhoneStateListener;
import com.nortaro.coolring.services.receivedata.BluetoothHeartRVData;

import java.util.ArrayList;

public class ToMainThreadHandler extends Handler {
    /**
     * Device taken from the most recent connect request (-100012); it stays set after the call,
     * but only that case reads it.
     */
    private Device device;
    private BlueToothService service;
    /**
     * Last daily goal received; it is stored even when the ring is not connected, so the value can
     * be newer than what the ring holds.
     */
    private K6_SendGoal devGoal;
    /**
     * Created at most once by the -100016 case and never replaced, so repeated requests do not
     * build more listeners.
     */
    private MyPhoneStateListener myPhoneStateListener;
    /**
     * Last gs-channel value from the 1738654581 case; it only changes when that message arrives
     * while connected.
     */
    private boolean isEnableGsDataTrans;
    private long sendAppOpeningCmdTime = 0;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the constructing thread,
     * so messages are handled on that thread. The service is used for notifications, the client
     * Messenger and bond removal.
     */
    public ToMainThreadHandler(BlueToothService service) {
        this.service = service;
    }

    /**
     * Parcelable entries in a Bundle need a class loader that can resolve their classes before
     * they are unparcelled, so it is set first. The result is null when no "data" key exists.
     * Callers cast it directly: a wrong payload type throws ClassCastException, and a null cast to
     * int or boolean throws NullPointerException on unboxing.
     */
    public Object getData(Message msg) {
        msg.getData().setClassLoader(getClass().getClassLoader());
        return msg.getData().get("data");
    }

    /**
     * Last auto heart-rate on/off value. The -704984514 case assigns it before its connection
     * check, so it updates even when nothing is sent.
     */
    private Integer isHeartOpen;

    @Override
    public void handleMessage(Message msg) {
        Logger.i("DEV_RecData_TO..1:", "");
        int what = msg.what;
        switch (what) {
            // Bind handshake: the client's replyTo Messenger is handed to the service. If a ring
            // is already connected, device info is pushed and the gs channel enabled straight
            // away, so a late-binding client still gets current data.
            case -10000:
                // 接收绑定服务的命令
                Logger.e("handler", "接到绑定服务的命令");
                service.setMessenger(msg.replyTo);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendDevInfo(); // 发送设备信息
                    BluetoothHelper.getInstance().setEnableGsDataTrans();
                }
                break;
            case -100014: // 关闭通知
                if (service != null) {
                    service.closeNotification();
                }
                break;
            case -100002: // 断开连接
                BluetoothHelper.getInstance().disConnect();
                break;
            case -100012: // 连接指定设备
                // A null payload throws NullPointerException at getAddress below; the second
                // connectDev argument is always empty here.
                device = (Device) getData(msg);
                BluetoothHelper.getInstance().connectDev(device.getAddress(), "");
                break;
            case 1738654581: // 是否使能gs通道
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    // Unboxing cast: the payload must be a non-null Boolean.
                    isEnableGsDataTrans = (boolean) getData(msg);
                    BluetoothHelper.getInstance().setEnableGsDataTrans(isEnableGsDataTrans);
                    MyNotificationUtil.isServiceRunning(service);
                }
                break;
            case -100017:
                // Payload is "title|||body". The pipes are escaped because | means alternation in
                // a regex. For example, "Hi|||Ring found" splits into ["Hi", "Ring found"]. A
                // string without the separator gives a one-element array, and content[1] then
                // throws ArrayIndexOutOfBoundsException.
                String notificationTitle = (String) getData(msg); // 格式: 标题|||内容
                if (null != service) {
                    String[] content = notificationTitle.split("\\|\\|\\|");
                    service.startNotification(content[0], content[1]);
                }
                break;
            case -100009: // 重新连接
                BluetoothHelper.getInstance().reConnectDirect();
                break;
            case -1000013:
                BluetoothDevice bondedDevice = (BluetoothDevice) getData(msg);
                // Bond removal runs with no connection check, since it acts on the phone's bond
                // list rather than sending to the ring.
                BluetoothHelper.getInstance().removeBond(service, bondedDevice);
                break;
            case -524105985:
                BluetoothHelper.getInstance().getSendBlueData().sendSyncInfo();
                break;
            case -2019029201:
                BluetoothHelper.getInstance().getSendBlueData().sendFindDevice();
                break;
            case -100003: // 保存蓝牙地址
                // Only a String payload is saved as the address; any other type, or null, is
                // ignored.
                Object stopUnbind = getData(msg);
                if (stopUnbind instanceof String) {
                    BluetoothHelper.getInstance().getPersistent().setBlueAddress(String.valueOf(stopUnbind));
                }
                break;
            case 1479885142: // 每日目标
                devGoal = (K6_SendGoal) getData(msg);
                if (null != devGoal) {
                    if (BluetoothHelper.getInstance().isConnectOk()) {
                        // The five goal fields are sent in a fixed order: step, distance,
                        // calories, sleep, duration.
                        BluetoothHelper.getInstance().getSendBlueData()
                                .sendDailyGoals(devGoal.getTargetStep(), devGoal.getTargetDistance(), devGoal
                                        .getTargetCalories(), devGoal.getTargetSleep(), devGoal.getTargetDuration());
                    }
                }
                break;

            case 720395583: // 用户信息
                K6_SendUserInfo userInfo = (K6_SendUserInfo) getData(msg);
                if (null != userInfo) {
                    if (BluetoothHelper.getInstance().isConnectOk()) {
                        // User info goes through the K6 proxy's send helper instead of
                        // BluetoothHelper's sender.
                        BleFactory.getInstance().getK6Proxy().getSendHelper().sendUserInfo(userInfo);
                    }
                }
                break;

            case 1887588981: // 心率测量开关
                Integer heartRateSwitch = (Integer) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendHeartRateSwitch(heartRateSwitch);
                }
                break;
            case 1838503259: // 心率V测量开关
                Integer V_rateSwitch = (Integer) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendHeartRateVSwitch(V_rateSwitch);
                }
                break;
            case -1778083625: // 血氧检测开关
                Integer oxygenSwitch = (Integer) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendBloodOxygenDetection(oxygenSwitch);
                }
                break;
            case -1778083998: // 血压测量开关
                Integer bloodSwitch = (Integer) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendBloodPressureDetection(bloodSwitch);
                }
                break;
            case 3235179: // 体温
                Integer temperatureSwitch = (Integer) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendTemperature(temperatureSwitch);
                }
                break;
            case -153896843: // 发送运动模式数据
                K6_SEND_APP_SPORT_STRUCT sport = (K6_SEND_APP_SPORT_STRUCT) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    // A null sport payload throws NullPointerException only when connected,
                    // because the getters run inside the check.
                    BluetoothHelper.getInstance().getSendBlueData().sendAppSport(sport.getType(), sport.getStatus(), sport.getTime(), sport.getDistance());
                }
                break;
            case -704984514: // 发送自动心率切换的命令
                K6_DATA_TYPE_HEART_AUTO_SWITCH autoHeartSwitch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) getData(msg);
                // The auto-O2 flag is sent last, and the second argument is always 0 whatever the
                // payload holds.
                isHeartOpen = autoHeartSwitch.getAutoHROnoff();
                int autoO2noff = autoHeartSwitch.getAutoO2noff();
                byte timeInterval = autoHeartSwitch.getTimeInterval();
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendHeartAutoSwitch(isHeartOpen, 0, timeInterval, autoO2noff);
                }
                break;
            case -153358526: // 固件升级
                FirmwareBean fb = (FirmwareBean) getData(msg);
                if (null != fb) {
                    if (BluetoothHelper.getInstance().isConnectOk()) {
                        // OTA takes the file path and both version strings from the payload;
                        // nothing is sent when the bean is null or the ring is disconnected.
                        BluetoothHelper.getInstance().getTransfer().otaUpgrade(fb.getOtaFilePath(), fb.getNewVersion(), fb.getOldVersion());
                    }
                }
                break;
            case -884977947: // 手势配置
                // The payload is dereferenced before the connection check, so a null payload
                // throws even when disconnected.
                int gestureType = ((K6_DATA_TYPE_GESTURE_CONFIG) getData(msg)).getControlType();
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendGestureConfig(gestureType);
                }
                break;
            case 851570421: // 拍照开关
                boolean on = (boolean) getData(msg);
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendPhotoSwitch(on);
                }
                break;
            case -100015: // 配对
                // Bonding is started from the address string with no connection check.
                K6BlueTools.createBond((String) getData(msg));
                break;
            case 1403504611: // 关机
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendShutDown();
                }
                break;
            case 335584333:
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    // A file log entry is written before each app-opening command, but only when
                    // connected.
                    Lg.e_file_log("C_LOG", "sendAppOpening", "clog.log", true);
                    BluetoothHelper.getInstance().getSendBlueData().sendAppOpening();
                }
                break;
            case -1025287991: // 清除数据
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendClearData();
                }
                break;
            case -909061442: // 解绑
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    // The argument to sendUnbind is always 1 here.
                    BluetoothHelper.getInstance().getSendBlueData().sendUnbind(1);
                }
                break;
            case 1507244792: // 重启设备
                if (BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendDeviceRestart();
                }
                break;
            case -100016: // 来电监听
                // The listener is created only while the stored push-phone preference equals 1;
                // with any other value this message does nothing.
                if (CEBlueSharedPreference.getAppDevicePushPhone() == 1) {
                    if (myPhoneStateListener == null)
                        myPhoneStateListener = new MyPhoneStateListener(service);
                }
                break;
            case 2083050030: // G-sensor开关
                // Unlike most settings, this and the next few cases (left/right hand, brightness,
                // drug alarm, night mode, sync, heartbeat, counters) send with no connection
                // check.
                int openOff = (int) getData(msg);
                BluetoothHelper.getInstance().getSendBlueData().sendSwitchGSensor(openOff);
                break;
            case -1203270179: // 设置左右手
                int leftRight = (int) getData(msg);
                BluetoothHelper.getInstance().getSendBlueData().sendSetLeftRightHand(leftRight);
                break;
            case -640319962: // 设置24小时格式
                K6_CESyncTime timeFormat = (K6_CESyncTime) getData(msg);
                if (null != timeFormat) {
                    if (BluetoothHelper.getInstance().isConnectOk()) {
                        BluetoothHelper.getInstance().getSendBlueData().sendDateTimeFormat(timeFormat);
                    }
                }
                break;
            case 1960225005: // 设置单位
                K6_UnitSettingStruct unit = (K6_UnitSettingStruct) getData(msg);
                if (unit != null && BluetoothHelper.getInstance().isConnectOk()) {
                    BleFactory.getInstance().getK6Proxy().getSendHelper().sendUnitSetting(unit);
                }
                break;
            case 1908388315: // 设置久坐提醒
                K6_SittingRemind sittingRemind = (K6_SittingRemind) getData(msg);
                // Connection is tested through the K6 proxy's isConnectOK rather than
                // BluetoothHelper.isConnectOk used by the other cases.
                if (null != sittingRemind && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                    // Seven fields in order: start hour and minute, end hour and minute, repeat,
                    // switch flag, noon on/off.
                    BluetoothHelper.getInstance().getSendBlueData().sendSittingRemind(sittingRemind.getStart_time_hour(), sittingRemind.getStart_time_min(), sittingRemind.getEnd_time_hour(), sittingRemind.getEnd_time_min(), sittingRemind.getRepeat(), sittingRemind.getSwitch_flag(), sittingRemind.getNoon_onoff());
                }
                break;
            case 221573885: // 设置喝水提醒
                K6_DATA_TYPE_DRINK_ALARM remind = (K6_DATA_TYPE_DRINK_ALARM) getData(msg);
                if (remind != null && BluetoothHelper.getInstance().isConnectOk()) {
                    // Six fields in order: start hour and minute, end hour and minute, interval,
                    // on/off.
                    BluetoothHelper.getInstance().getSendBlueData().sendDrinkRemind(remind.getStart_hour(), remind.getStart_min(), remind.getEnd_hour(), remind.getEnd_min(), remind.getInterval(), remind.getOnoff());
                }
                break;
            case 906713296: // 设置闹铃
                // Raw ArrayList: element types are not checked here and are passed straight to
                // sendAlarmInfo.
                ArrayList alarms = (ArrayList) this.getData(msg);
                if (alarms != null && BluetoothHelper.getInstance().isConnectOk()) {
                    BluetoothHelper.getInstance().getSendBlueData().sendAlarmInfo(alarms);
                }
                break;
            case -1690366861: // k6吃药提醒
                K6_DATA_TYPE_DRUG_ALARM drugAlarms = (K6_DATA_TYPE_DRUG_ALARM) this.getData(msg);
                if (drugAlarms != null) {
                    BluetoothHelper.getInstance().getSendBlueData().sendDrugAlarm(drugAlarms);
                }
                break;
            case 326613662: // 手环屏幕亮度
                int brightness = (int) getData(msg);
                BluetoothHelper.getInstance().getSendBlueData().sendSetBrightnessLevel(brightness);
                break;
            case -100432798: // 发送夜间模式
                K6_DATA_TYPE_NIGHT_MODEL nightInfo = (K6_DATA_TYPE_NIGHT_MODEL) getData(msg);
                // A null payload throws NullPointerException, since no null check comes first.
                BluetoothHelper.getInstance().getSendBlueData().sendNightMode(nightInfo.getStart_hour(), nightInfo.getStart_min(), nightInfo.getEnd_hour(), nightInfo.getEnd_min(), nightInfo.getOnoff());
                break;
            case 1622844421: //数据同步
                BluetoothHelper.getInstance().getSendBlueData().requestDataSync();
                break;
            case -1163801713: //心跳包
                BluetoothHelper.getInstance().getSendBlueData().sendHeartBeat();
                break;
            case -411744644: // 计数器同步
                BluetoothHelper.getInstance().getSendBlueData().requestCounterSync();
                break;
            case -1468828277: // 心率相关显示开关, 逗号分隔的五个 0/1 值
                // Payload is five comma-separated fields in a fixed order, stored into static
                // flags shared across the process. For example, "1,0,1,0,0" sets
                // IS_SHOW_ACTIVITY_UI and AUTOMATIC_PRE_OFF true and the other three false. Only
                // the exact string "1" counts as true, so " 1" is false. split drops trailing
                // empty strings, so "1,0,0,0," yields four elements and sv[4] throws
                // ArrayIndexOutOfBoundsException.
                String s = (String) getData(msg);
                String[] sv = s.split(",");
                BluetoothHeartRVData.IS_SHOW_ACTIVITY_UI = "1".equals(sv[0]);
                BluetoothHeartRVData.AUTOMATIC_HRV_OFF = "1".equals(sv[1]);
                BluetoothHeartRVData.AUTOMATIC_PRE_OFF = "1".equals(sv[2]);
                BluetoothHeartRVData.MANUALLY_MEASURING_HRV = "1".equals(sv[3]);
                BluetoothHeartRVData.MANUALLY_MEASURING_PRE = "1".equals(sv[4]);
                break;
            case 1269811658: // 清除计数器
                BluetoothHelper.getInstance().getSendBlueData().clearCounter();
                break;
            // Unknown message codes are ignored.
            default:
                break;
        }
    }

}
