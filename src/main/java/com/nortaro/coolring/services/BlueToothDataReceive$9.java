package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

class BlueToothDataReceive$9 implements K6BleDataResult<K6_sleepData> {
    public boolean bleDataResult(K6_sleepData k6_sleepData) {
        // A single sleep record, not a list, is passed on, and its result is returned.
        return BluetoothSleepData.process(k6_sleepData);
    }
}
