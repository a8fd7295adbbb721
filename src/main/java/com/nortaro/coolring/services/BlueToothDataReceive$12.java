package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothTrainSportData;

import java.util.ArrayList;

class BlueToothDataReceive$12 implements K6BleDataResult<ArrayList<K6_Mix_sport_Struct>> {
    public boolean bleDataResult(ArrayList<K6_Mix_sport_Struct> arrayList) {
        // Body recovery records are parsed as mixed sport structs and handled by the training
        // sport processor.
        return BluetoothTrainSportData.process(arrayList);
    }
}
