package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothHeartData;

import java.util.ArrayList;

class BlueToothDataReceive$2 implements K6BleDataResult<ArrayList<K6_HeartStruct>> {
    public boolean bleDataResult(ArrayList<K6_HeartStruct> arrayList) {
        // Daily heart data uses mode 0 of the shared heart processor, and its result is returned.
        return BluetoothHeartData.process(arrayList,0);
    }
}
