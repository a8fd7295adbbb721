/*
 * Passes each device training-sport record to the train sport manager one at a time, with no
 * conversion, and returns false.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;

import com.nortaro.coolring.room.manager.DataManagerFactory;

import java.util.ArrayList;

public class BluetoothTrainSportData {
    public static boolean process(ArrayList<K6_Mix_sport_Struct> k6MarathonPointArr){
        for (K6_Mix_sport_Struct k6_mix_sport_struct : k6MarathonPointArr) {
            //保存到数据库
            DataManagerFactory.getInstance().getTrainSportDataManager().handleBlueDevTrainData(k6_mix_sport_struct);
        }

        return false;
    }
}
