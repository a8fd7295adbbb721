package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothBloodPressure;

import java.util.ArrayList;

class BlueToothDataReceive$7 implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_BP>> {
    public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_BP> arrayList) {
        // The blood pressure list is passed through unchanged, and the processor's result is
        // returned.
        return BluetoothBloodPressure.process(arrayList);
    }
}
