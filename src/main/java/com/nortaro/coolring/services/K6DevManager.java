/*
 * Reads the device connection state as an integer from the SDK's shared preference store.
 */
package com.nortaro.coolring.services;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

public class K6DevManager {

    public K6DevManager() {
    }

    public int getDevConnState(){
        return CEBlueSharedPreference.getkey_connect_states();
    }

}
