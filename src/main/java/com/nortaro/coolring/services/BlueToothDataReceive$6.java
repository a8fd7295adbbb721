package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothBloodOxygen;

import java.util.ArrayList;

class BlueToothDataReceive$6 implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>> {
    public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_O2> arrayList) {
        // History O2 records use the same processor as the live O2 key, with no distinguishing
        // flag.
        return BluetoothBloodOxygen.process(arrayList);
    }
}
