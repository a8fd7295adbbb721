/*
 * Sends commands to the ring's Bluetooth service by wrapping each request in an Android Message
 * and handing it to SendBlueMessage.sendMessage, which forwards it through the application's
 * device Messenger. Each command method sets a fixed int code as Message.what and attaches one
 * payload under the "data" key, so the receiving handler must know the same code. A few methods
 * work on the system Bluetooth stack instead: createBond(String) starts pairing through
 * BleConnectTool, throttled to once per 5 seconds by pairTime, and removeBond and isPaired look up
 * BluetoothDevice objects. Connection state is not tracked here; it is read from
 * CEBlueSharedPreference.
 */
package com.nortaro.coolring.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Message;
import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.bluetooth.sysble.BleConnectTool;
import ce.com.cenewbluesdk.entity.Device;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.bean.FirmwareBean;

import java.util.ArrayList;

/**
 * 蓝牙相关指令的发送入口
 */

public class K6BlueTools {

    /**
     * Negative what-codes for connection and session control, kept as named constants so callers
     * and the receiving handler can share them; the other commands pass literal codes inline.
     */
    public static final int initDeviceSession = -10000;
    public static final int DISCONNECT_DEV = -100002;
    public static final int SET_BLUE_ADDRESS = -100003;
    public static final int CONNECT_DEV_BEAN = -100012;
    public static final int RECONNECT_DEV_DIRECT = -100009;
    public static final int CLOSE_NOTIFICATION = -100014;
    public static final int STARTPHONESTATE = -100016;
    public static final int START_NOTIFICATION = -100017;
    public static final int REMOVE_BOND = -1000013;
    public static final int CREATE_BOND = -100015;

    /**
     * Time in milliseconds of the latest createBond(String) call that passed the empty-address
     * check; it starts at 0, so the first call is never throttled.
     */
    private static long pairTime;

    /**
     * Last Device built by connectDev; each call replaces it.
     */
    private static Device device;


    public static void appOpening() {

        // The address stored in shared preferences is read at call time and sent as the payload.
        Message msg = SendBlueMessage.createMessage(335584333, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 清除运动相关
     */
    public static void clearCounter() {

        // The int 1 is autoboxed to Integer and goes through the Serializable overload of
        // createMessage.
        Message msg = SendBlueMessage.createMessage(1269811658, 1);
        SendBlueMessage.sendMessage(msg);
    }

    public static void clearData() {

        Message msg = SendBlueMessage.createMessage(-1025287991, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

    public static void closeNotification() {

        // Commands that need no data pass 0, because each createMessage overload requires a
        // payload argument.
        Message msg = SendBlueMessage.createMessage(CLOSE_NOTIFICATION, 0);
        SendBlueMessage.sendMessage(msg);
    }

    public static void connectDev(String deviceAddr, String type) {
        // Built from the given address and type, kept in the static field and also sent as the
        // payload.
        device = new Device(deviceAddr, type);
        Message msg = SendBlueMessage.createMessage(CONNECT_DEV_BEAN, device);
        SendBlueMessage.sendMessage(msg);
    }


    public static void createBond( String address) {
        // A null or empty address returns before pairTime is written, so it does not restart the
        // throttle window.
        if(TextUtils.isEmpty(address)){
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String addressFirst = address.toUpperCase();
        // getRemoteDevice rejects a malformed address with IllegalArgumentException, which is not
        // caught here, unlike in removeBond, and so reaches the caller.
        BluetoothDevice remoteDevice = adapter.getRemoteDevice(addressFirst);
        // 5 秒内不重复发起配对
        if ((System.currentTimeMillis() - pairTime > 5000) && !isPaired(remoteDevice)) {
            // A new BleConnectTool is created and initialised with BleFactory.context for each
            // pairing attempt, before pair is called.
            BleConnectTool bleConnectTool = new BleConnectTool();
            bleConnectTool.initBluetooth(BleFactory.context);
            bleConnectTool.pair(address, false);
        }
        // pairTime is updated whether or not pairing was started, so the window runs from the
        // latest call. For an unbonded device called at 0 s, 3 s and 7 s, only the first call
        // pairs, because 7 − 3 = 4 s is under the 5 s limit.
        pairTime = System.currentTimeMillis();
    }

    public static void createBond() {
        // This overload does not pair directly and has no throttle; it sends CREATE_BOND with the
        // stored device address.
        Message msg = SendBlueMessage.createMessage(K6BlueTools.CREATE_BOND, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

    public static void startOTA(FirmwareBean firmwareBean) {
        // Only hands the firmware description to the receiving side; this class does none of the
        // transfer itself.
        Message msg = SendBlueMessage.createMessage(-153358526, firmwareBean);
        SendBlueMessage.sendMessage(msg);
    }

    public static void deviceRestart() {

        Message msg = SendBlueMessage.createMessage(1507244792, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

    public static void disConnectDev(String location) {

        // location is not sent with the command; it is only written to the console log and to the
        // clog.log file log, so the caller of a disconnect can be traced.
        Message msg = SendBlueMessage.createMessage(DISCONNECT_DEV, 0);
        SendBlueMessage.sendMessage(msg);
        Logger.i("aaaa","上层调用 disConnectDev location ="+location);
        Lg.e_file_log("C_LOG", "上层调用 disConnectDev location ="+location, "clog.log", true);
    }


    /***
     * @return 得到连接的状态
     */
    public static boolean isConnectOk() {

        // Any stored state other than 1 counts as not connected.
        return CEBlueSharedPreference.getkey_connect_states() == 1;
    }

    public static boolean isPaired(BluetoothDevice device) {

        // A null device, or any bond state other than BOND_BONDED (including BOND_BONDING), gives
        // false.
        return device != null && BluetoothDevice.BOND_BONDED == device.getBondState();
    }


    public static void reConnectDevDirect() {

        Message msg = SendBlueMessage.createMessage(RECONNECT_DEV_DIRECT, 0);
        SendBlueMessage.sendMessage(msg);
    }

    public static void removeBond(String devId) {
        // Null or empty ids are ignored without any message being sent.
        if (!TextUtils.isEmpty(devId)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                // The id is uppercased because getRemoteDevice accepts only upper-case hex
                // addresses; a malformed id throws IllegalArgumentException, whose stack trace is
                // printed, and no message is sent.
                BluetoothDevice remoteDevice = adapter.getRemoteDevice(devId.toUpperCase());
                // BluetoothDevice is Parcelable, so this goes through the Parcelable overload of
                // createMessage.
                Message msg = SendBlueMessage.createMessage(REMOVE_BOND, remoteDevice);
                SendBlueMessage.sendMessage(msg);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 请求跑步等 运动数据
     */
    public static void requestCounterSYNC() {

        Message msg = SendBlueMessage.createMessage(-411744644, 0);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 请求步数等数据
     */
    public static void requestDataSYNC() {

        Message msg = SendBlueMessage.createMessage(1622844421, 0);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param alarmInfoStructs 闹钟列表
     */
    public static void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> alarmInfoStructs) {

        // ArrayList is Serializable, so the whole list goes through the Serializable overload
        // rather than createListMessage.
        Message msg = SendBlueMessage.createMessage(906713296, alarmInfoStructs);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param k6_sendAppSportStruct 发送运动模式
     */
    public static void sendAppSportCmd(K6_SEND_APP_SPORT_STRUCT k6_sendAppSportStruct) {

        Message msg = SendBlueMessage.createMessage(-153896843, k6_sendAppSportStruct);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param unitSettingStruct 单位设置
     */
    public static void sendDevUnitSetting(K6_UnitSettingStruct unitSettingStruct) {

        Message msg = SendBlueMessage.createMessage(1960225005, unitSettingStruct);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送服用药物闹钟
     */
    public static void sendDrugUseALARM(K6_DATA_TYPE_DRUG_ALARM sendDrugUseALARM) {

        Message msg = SendBlueMessage.createMessage(-1690366861, sendDrugUseALARM);
        SendBlueMessage.sendMessage(msg);
    }


    public static void sendFindDevice() {

        Message msg = SendBlueMessage.createMessage(-2019029201, 0);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送目标
     */
    public static void sendGoal(K6_SendGoal k6_sendGoal) {

        Message msg = SendBlueMessage.createMessage(1479885142, k6_sendGoal);
        SendBlueMessage.sendMessage(msg);
    }
    public static void sendHeartBeat() {

        Message msg = SendBlueMessage.createMessage(-1163801713, 0);
        SendBlueMessage.sendMessage(msg);
    }

    public static void sendPhotoSwitch(boolean isOpenPhoto) {
        // The boolean is autoboxed to Boolean and stored as a Serializable.
        Message msg = SendBlueMessage.createMessage(851570421, isOpenPhoto);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送久坐提醒设置
     */
    public static void sendSetting(K6_SittingRemind k6_sendSittingRemindStruct) {

        Message msg = SendBlueMessage.createMessage(1908388315, k6_sendSittingRemindStruct);
        SendBlueMessage.sendMessage(msg);
    }

    public static void sendSynInfo() {

        Message msg = SendBlueMessage.createMessage(-524105985, 0);
        SendBlueMessage.sendMessage(msg);
    }

    public static void sendTimeDateFormat(K6_CESyncTime k6_CESyncTime) {

        Message msg = SendBlueMessage.createMessage(-640319962, k6_CESyncTime);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送个人基本信息
     */
    public static void sendUserInfo(K6_SendUserInfo k6_sendUserInfoStruct) {

        Message msg = SendBlueMessage.createMessage(720395583, k6_sendUserInfoStruct);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送实时血压数据
     *
     * @param bp
     */
    public static void send_k6_data_type_real_bp(int bp) {

        Message msg = SendBlueMessage.createMessage(-1778083998, bp);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送实时心率数据
     *
     * @param hr
     */
    public static void send_k6_data_type_real_hr(int hr) {

        Message msg = SendBlueMessage.createMessage(1887588981, hr);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * Same pattern as the heart-rate command; only the what-code differs.
     */
    public static void send_k6_data_type_real_hrv(int hrv) {

        Message msg = SendBlueMessage.createMessage(1838503259, hrv);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送实时血氧
     *
     * @param o2sat
     */
    public static void send_k6_data_type_real_o2(int o2sat) {

        Message msg = SendBlueMessage.createMessage(-1778083625, o2sat);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 发送实时温度数据
     *
     * @param temp
     */
    public static void send_k6_data_type_real_temp(int temp) {

        Message msg = SendBlueMessage.createMessage(3235179, temp);
        SendBlueMessage.sendMessage(msg);
    }

    public static void setBlueAddress(String sourceType) {

        // sourceType is sent as given, with no check here.
        Message msg = SendBlueMessage.createMessage(SET_BLUE_ADDRESS, sourceType);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 设置亮度
     */
    public static void setBrightnessLevel(int isOpen) {

        // The int isOpen is sent unchanged; no range check is applied here.
        Message msg = SendBlueMessage.createMessage(326613662, isOpen);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param isEnable 是否开启G-sensor数据传输
     */
    public static void setEnableGsDataTrans(boolean isEnable) {

        Message msg = SendBlueMessage.createMessage(1738654581, isEnable);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param struct 设置喝水闹钟
     */
    public static void setK6_DATA_TYPE_DRINK_ALARM(K6_DATA_TYPE_DRINK_ALARM struct) {

        Message msg = SendBlueMessage.createMessage(221573885, struct);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param useGestures 打开手势or 关闭手势
     */
    public static void setK6_DATA_TYPE_GESTURE_CONFIG(K6_DATA_TYPE_GESTURE_CONFIG useGestures) {

        Message msg = SendBlueMessage.createMessage(-884977947, useGestures);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param autoSwitch 设置自动测试心跳
     */
    public static void setK6_DATA_TYPE_HEART_AUTO_SWITCH(K6_DATA_TYPE_HEART_AUTO_SWITCH autoSwitch) {

        Message msg = SendBlueMessage.createMessage(-704984514, autoSwitch);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 设置左右手模式
     */
    public static void setLeftRightHand(int hand) {

        Message msg = SendBlueMessage.createMessage(-1203270179, hand);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param k6_dataTypeNightModel 设置夜晚方式
     */
    public static void setNightMode(K6_DATA_TYPE_NIGHT_MODEL k6_dataTypeNightModel) {

        Message msg = SendBlueMessage.createMessage(-100432798, k6_dataTypeNightModel);
        SendBlueMessage.sendMessage(msg);
    }

    public static void shutDown() {

        // shutDown, deviceRestart, clearData, appOpening, unbind and createBond() attach the
        // stored device address as the payload.
        Message msg = SendBlueMessage.createMessage(1403504611, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

    public static void startNotification(String mac) {
        // mac is passed as given, without the uppercase step that removeBond applies.
        Message msg = SendBlueMessage.createMessage(START_NOTIFICATION, mac);
        SendBlueMessage.sendMessage(msg);
    }

    public static void startPhoneStateListener() {
        Message msg = SendBlueMessage.createMessage(STARTPHONESTATE, 0);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * @param is_open 开关G-sensor
     */
    public static void switchGSensor(int is_open) {

        // Unlike setEnableGsDataTrans, which sends a boolean, this sends an int switch value.
        Message msg = SendBlueMessage.createMessage(2083050030, is_open);
        SendBlueMessage.sendMessage(msg);
    }

    /**
     * 手环支持的服务列表
     */
    public static void syncStatusConfig(String type) {

        Message msg = SendBlueMessage.createMessage(-1468828277, type);
        SendBlueMessage.sendMessage(msg);
    }

    public static void unbind() {

        // This method does not touch the system bond list itself; removeBond is the call that
        // passes a BluetoothDevice.
        Message msg = SendBlueMessage.createMessage(-909061442, CEBlueSharedPreference.getDevAddress());
        SendBlueMessage.sendMessage(msg);
    }

}
