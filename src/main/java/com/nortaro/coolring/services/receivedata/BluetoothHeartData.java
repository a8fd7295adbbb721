/*
 * Turns device heart-rate samples into HeartDataTb rows tagged with the given data source and with
 * the user and device from CEBlueSharedPreference. Each row goes to the heart-data manager, and
 * the day record the manager then returns is inserted. Returns false on every path, including an
 * empty list.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartDataTb;

import java.util.ArrayList;

public class BluetoothHeartData {

    public static boolean process(ArrayList<K6_HeartStruct> heartList, int dataSource){
        if (heartList.size() > 0) {
            for (K6_HeartStruct heartStruct : heartList) {
                HeartDataTb heartDataTb = new HeartDataTb();
                heartDataTb.setHeartType(dataSource);
                // Unlike the blood readings, the sample time is passed on without being scaled by
                // 1000.
                heartDataTb.setStartTime(DateUtils.delSecondTime(heartStruct.getTime()));
                heartDataTb.setHeartDay(DateUtils.long2NoHMS(heartStruct.getTime()));
                heartDataTb.setHeartNumber(heartStruct.getHeartNums());
                heartDataTb.setUserId(CEBlueSharedPreference.getUserId());
                heartDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
                DataManagerFactory.getInstance().getHeartDataManager().handleBlueHeartData(heartDataTb);

                //保存天表数据
                HeartDataTb heartDataDayTb = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(heartDataTb.getStartTime());
                // The day lookup is keyed by the full start time, not the day value; a null result
                // skips the insert.
                if (heartDataDayTb != null) {
                    DataManagerFactory.getInstance().getHeartDataManager().insertHeartDay(heartDataDayTb);
                }
            }
        }

        return false;
    }
}
