/*
 * Connects the Bluetooth SDK's parsed device data to the app's handlers. One call registers a
 * listener on the SDK manager for each named data type, and each listener forwards its payload to
 * a static process method for that type. The three heart listeners share one handler and differ
 * only in a mode number: 0 from the daily listener, 1 from the sport-display listener and 2 from
 * the sport listener. Real-time and history oxygen lists go to the same handler. The
 * connection-state and sport-data listeners also carry the BlueToothService passed at
 * registration.
 */
package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.nortaro.coolring.services.phone.FindPhoneControl;
import com.nortaro.coolring.services.phone.PhoneManager;
import com.nortaro.coolring.services.receivedata.BluetoothBloodOxygen;
import com.nortaro.coolring.services.receivedata.BluetoothBloodPressure;
import com.nortaro.coolring.services.receivedata.BluetoothConnectStateChange;
import com.nortaro.coolring.services.receivedata.BluetoothHeartData;
import com.nortaro.coolring.services.receivedata.BluetoothHeartRVData;
import com.nortaro.coolring.services.receivedata.BluetoothSportData;
import com.nortaro.coolring.services.receivedata.BluetoothTempData;
import com.nortaro.coolring.services.receivedata.BluetoothTrainSportData;
import java.util.ArrayList;

public class BlueToothDataReceive {
    /**
     * Set once by the constructor and never replaced; it may be null, in which case registration
     * does nothing.
     */
    private IK6AnalysiDevRcvDataManager mK6AnalysiDevRcvDataManager;

    public BlueToothDataReceive(IK6AnalysiDevRcvDataManager manager){
        this.mK6AnalysiDevRcvDataManager = manager;
    }
    /**
     * 注册各类蓝牙数据监听
     */
    public IK6AnalysiDevRcvDataManager setBlueToothDataReceiveListener(BlueToothService service){
        // With no manager, nothing is registered and null is returned, so callers must check the
        // result before using it; otherwise the same manager given to the constructor is returned.
        if(null==mK6AnalysiDevRcvDataManager) return null;
        // Each string key selects an SDK data type, and the listener's generic type must match the
        // payload the SDK delivers for that key; otherwise the listener's bleDataResult fails with
        // a ClassCastException when it is called.
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_BLUE_CONNECT_STATE_CHANGE",
                new ConnectStateListener(service));
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Daily_Heart_k6",
                new DailyHeartListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEART_FOR_SHOW",
                new SportHeartForShowListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Sport_Heart_k6",
                new SportHeartListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2",
                new BloodOxygenListener());
        // History oxygen records reuse the real-time handler, so both kinds reach
        // BluetoothBloodOxygen.process as the same element type.
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2_HISTORY",
                new BloodOxygenHistoryListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_BP",
                new BloodPressureListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_DATA_k6",
                new SportDataListener(service));
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_K6_SLEEP_DATA",
                new SleepDataListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEARTV_FOR_SHOW",
                new HeartRVForShowListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_TEMP_FOR_SHOW",
                new TemperatureForShowListener());
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_BODY_RECOVERY_DATA",
                new BodyRecoveryListener());
        // 设备找手机：1 开始响铃，0 停止
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_FIND_PHONE_k6", (K6BleDataResult<Integer>) state -> {
            // FindPhoneControl comes from the PhoneManager singleton, so every find-phone event
            // reuses one object. The state is written before post so that the Bluetooth handler
            // runs the control with the state just received.
            FindPhoneControl control = PhoneManager.getInstance().getFindPhoneControl();
            control.setControlState(state);
            BluetoothHelper.getInstance().getBlueHandler().post(control);
            // Returns false unconditionally, as the connection-state listener does; the other
            // listeners return whatever their handler's process method returns.
            return false;
        });
        return mK6AnalysiDevRcvDataManager;
    }

    /**
     * Keeps the service given at registration so that every connection-state change is processed
     * against that same service.
     */
    private static class ConnectStateListener implements K6BleDataResult<Integer> {

        public final BlueToothService service;

        public ConnectStateListener(BlueToothService blueToothService) {
            this.service = blueToothService;
        }

        public boolean bleDataResult(Integer bleConnectStateChangeType) {
            BluetoothConnectStateChange.process(bleConnectStateChangeType, this.service);
            return false;
        }
    }

    /**
     * Mode 0; this listener and the two that follow differ only in the mode number passed to
     * BluetoothHeartData.process.
     */
    private static class DailyHeartListener implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
        public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
            return BluetoothHeartData.process(arrayList,0);
        }
    }

    private static class SportHeartForShowListener implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
        public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
            return BluetoothHeartData.process(arrayList,1);
        }
    }

    private static class SportHeartListener implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
        public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
            return BluetoothHeartData.process(arrayList,2);
        }
    }

    private static class BloodOxygenListener implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>> {
        public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_O2> arrayList) {
            return BluetoothBloodOxygen.process(arrayList);
        }
    }

    private static class BloodOxygenHistoryListener implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>> {
        public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_O2> arrayList) {
            return BluetoothBloodOxygen.process(arrayList);
        }
    }

    private static class BloodPressureListener implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_BP>> {
        public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_BP> arrayList) {
            return BluetoothBloodPressure.process(arrayList);
        }
    }

    /**
     * Like ConnectStateListener, it holds the service from registration so that sport records are
     * processed together with it.
     */
    private static class SportDataListener implements K6BleDataResult<ArrayList<K6_Sport>> {

        public final BlueToothService service;

        public SportDataListener(BlueToothService blueToothService) {
            this.service = blueToothService;
        }

        public boolean bleDataResult(ArrayList<K6_Sport> list) {
            return BluetoothSportData.process(list, this.service);
        }
    }

    /**
     * The only listener whose payload is a single object rather than a list.
     */
    private static class SleepDataListener implements K6BleDataResult<K6_sleepData> {
        public boolean bleDataResult(K6_sleepData k6_sleepData) {
            return BluetoothSleepData.process(k6_sleepData);
        }
    }

    /**
     * Uses mode 1, the same mode the sport-display heart listener passes to its own handler.
     */
    private static class HeartRVForShowListener implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
        public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
            return BluetoothHeartRVData.process(arrayList,1);
        }
    }

    private static class TemperatureForShowListener implements K6BleDataResult<ArrayList<K6_TempStruct>> {

        public boolean bleDataResult(ArrayList<K6_TempStruct> list) {
            return BluetoothTempData.process(list,0);
        }
    }

    /**
     * Body-recovery data is routed to BluetoothTrainSportData, the handler for the mixed-sport
     * struct list.
     */
    private static class BodyRecoveryListener implements K6BleDataResult<ArrayList<K6_Mix_sport_Struct>> {
        public boolean bleDataResult(ArrayList<K6_Mix_sport_Struct> arrayList) {
            return BluetoothTrainSportData.process(arrayList);
        }
    }
}
