package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.services.BlueToothService;

import java.util.ArrayList;

/**
 * Hands each device sport record to the manager one at a time, then posts the day's latest record to the
 * live sport data. Always returns false.
 */
public class BluetoothSportData {
    public static boolean process(ArrayList<K6_Sport> k6_sportArrayList,BlueToothService mService){
        for (K6_Sport k6_sport : k6_sportArrayList) {
            DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(k6_sport);
        }
        MyLiveData.getInstance().sportDataLiveData.postValue(DataManagerFactory.getInstance().getDevSportDataManager().getDayLastDevSport());

        return false;
    }

}
