package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.nortaro.coolring.services.receivedata.BluetoothConnectStateChange;

class BlueToothDataReceive$1 implements K6BleDataResult<Integer> {

    public final BlueToothService service;

    public BlueToothDataReceive$1(BlueToothService blueToothService) {
        this.service = blueToothService;
    }

    /**
     * State handling is delegated with the service, and this listener always returns false.
     */
    public boolean bleDataResult(Integer bleConnectStateChangeType) {
        BluetoothConnectStateChange.process(bleConnectStateChangeType, this.service);
        return false;
    }
}
