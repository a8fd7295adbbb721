package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothTempData;

import java.util.ArrayList;

class BlueToothDataReceive$11 implements K6BleDataResult<ArrayList<K6_TempStruct>> {

    public boolean bleDataResult(ArrayList<K6_TempStruct> list) {
        // The temperature list goes on with 0, and the processor's result is this listener's
        // result.
        return BluetoothTempData.process(list,0);
    }
}
