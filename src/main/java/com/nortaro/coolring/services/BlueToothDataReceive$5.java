package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothBloodOxygen;

import java.util.ArrayList;

class BlueToothDataReceive$5 implements K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>> {
    public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_O2> arrayList) {
        // Live O2 records use the same processor as the O2 history key, with no distinguishing
        // flag.
        return BluetoothBloodOxygen.process(arrayList);
    }
}
