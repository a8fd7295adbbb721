package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothHeartRVData;

import java.util.ArrayList;

class BlueToothDataReceive$10 implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
    public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
        // The same heart struct list as the heart keys, but sent to BluetoothHeartRVData with 1.
        return BluetoothHeartRVData.process(arrayList,1);
    }
}
