package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothSportData;

import java.util.ArrayList;

class BlueToothDataReceive$8 implements K6BleDataResult<ArrayList<K6_Sport>> {

    /**
     * Kept from registration so that each incoming sport batch is processed together with the
     * service.
     */
    public final BlueToothService service;

    public BlueToothDataReceive$8(BlueToothService blueToothService) {
        this.service = blueToothService;
    }

    public boolean bleDataResult(ArrayList<K6_Sport> list) {
        // The whole batch and the service are passed on, and the processor's result is returned.
        return BluetoothSportData.process(list, this.service);
    }
}
