package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.nortaro.coolring.services.phone.FindPhoneControl;
import com.nortaro.coolring.services.phone.PhoneManager;

/**
 * Binds each SDK data key to the handler that processes that kind of record.
 */
public class BlueToothDataReceive {
    private IK6AnalysiDevRcvDataManager mK6AnalysiDevRcvDataManager;

    public BlueToothDataReceive(IK6AnalysiDevRcvDataManager manager){
        this.mK6AnalysiDevRcvDataManager = manager;
    }
    /**
     * 注册各类蓝牙数据监听
     */
    public IK6AnalysiDevRcvDataManager setBlueToothDataReceiveListener(BlueToothService service){
        // With no manager nothing is registered and null is returned, so callers must check the
        // result.
        if(null==mK6AnalysiDevRcvDataManager) return null;
        // Only the connection-state and sport-data handlers get the service. The others are static
        // calls.
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_BLUE_CONNECT_STATE_CHANGE",
                new BlueToothDataReceive$1(service));
        // The three heart keys share BluetoothHeartData and differ only by the int passed: 0, 1
        // and 2.
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Daily_Heart_k6",
                new BlueToothDataReceive$2());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEART_FOR_SHOW",
                new BlueToothDataReceive$3());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Sport_Heart_k6",
                new BlueToothDataReceive$4());
        // Live and history O2 records go to the same handler, which gets no flag to tell them
        // apart.
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2",
                new BlueToothDataReceive$5());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2_HISTORY",
                new BlueToothDataReceive$6());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_BP",
                new BlueToothDataReceive$7());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_DATA_k6",
                new BlueToothDataReceive$8(service));
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_K6_SLEEP_DATA",
                new BlueToothDataReceive$9());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEARTV_FOR_SHOW",
                new BlueToothDataReceive$10());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_TEMP_FOR_SHOW",
                new BlueToothDataReceive$11());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_BODY_RECOVERY_DATA",
                new BlueToothDataReceive$12());
        // 设备找手机：1 开始响铃，0 停止
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_FIND_PHONE_k6", (K6BleDataResult<Integer>) state -> {
            FindPhoneControl control = PhoneManager.getInstance().getFindPhoneControl();
            control.setControlState(state);
            BluetoothHelper.getInstance().getBlueHandler().post(control);
            return false;
        });
        return mK6AnalysiDevRcvDataManager;
    }

}
