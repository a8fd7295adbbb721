/*
 * Maps device mixed-sport records into GpsStepInfoPointTb points and saves them through the GPS
 * step point manager in one batch call after the loop, so an empty list still makes that call.
 * Returns false.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;

import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;

import java.util.ArrayList;

public class BluetoothMixSportData {
    public static boolean process(ArrayList<K6_Mix_sport_Struct> mixSportList){
        ArrayList<GpsStepInfoPointTb> gpsStepInfoPointTbs = new ArrayList<>();
        for (K6_Mix_sport_Struct k6_mix_sport_struct : mixSportList) {
            GpsStepInfoPointTb gpsStepInfoPointTb = structToPoint(k6_mix_sport_struct); //类型映射

            gpsStepInfoPointTbs.add(gpsStepInfoPointTb);
        }
        //保存到数据库
        DataManagerFactory.getInstance().getGpsStepInfoPointManager().saveProviderData(gpsStepInfoPointTbs);

        return false;
    }

    
    //设备数据类型映射
    private static GpsStepInfoPointTb structToPoint(K6_Mix_sport_Struct k6_mix_sport_struct) {
        // Starts from getDefault, so fields not set here keep their default values.
        GpsStepInfoPointTb gpsStepInfoPointTb = GpsStepInfoPointTb.getDefault();
        gpsStepInfoPointTb.setTime(k6_mix_sport_struct.getStartTime());
        // Type 3 tags these points; step, distance and heart rate go to the three reserve ints,
        // and calories go to the first reserve float.
        gpsStepInfoPointTb.setType(3);
        gpsStepInfoPointTb.setReserveInt_1(k6_mix_sport_struct.getStep());
        gpsStepInfoPointTb.setReserveInt_2(k6_mix_sport_struct.getDistance());
        gpsStepInfoPointTb.setReserveInt_3(k6_mix_sport_struct.getHr());
        gpsStepInfoPointTb.setReserveFloat_1(k6_mix_sport_struct.getCalories());
        return gpsStepInfoPointTb;
    }

}
