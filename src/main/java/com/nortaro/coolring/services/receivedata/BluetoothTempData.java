/*
 * Turns device temperature samples into TemperatureDataTb rows tagged with the data source and
 * with the user and device from CEBlueSharedPreference. Each row goes to the temperature manager,
 * and the day record the manager then returns, looked up by measure time, is inserted. Returns
 * false on every path.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_TempStruct;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.TemperatureDataTb;

import java.util.ArrayList;

public class BluetoothTempData {
    public static boolean process(ArrayList<K6_TempStruct> tempList, int dataSource){
        if (tempList.size() > 0) {
            for (K6_TempStruct tempStruct : tempList) {
                TemperatureDataTb temperatureDataTb = new TemperatureDataTb();
                temperatureDataTb.setDataSource(dataSource);
                // The sample time is used as given, without the 1000 factor that the blood
                // readings apply.
                temperatureDataTb.setMeasureTime(DateUtils.delSecondTime(tempStruct.getTime()));
                temperatureDataTb.setMeasureDay(DateUtils.long2NoHMS(tempStruct.getTime()));
                // Values strictly above 42 are stored as 36.3: 43.1 becomes 36.3, while 42.0 is
                // kept.
                temperatureDataTb.setTempValue(tempStruct.getTempValue() > 42 ? 36.3f : tempStruct.getTempValue());
                temperatureDataTb.setUserId(CEBlueSharedPreference.getUserId());
                temperatureDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                temperatureDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
                DataManagerFactory.getInstance().getTemperatureManager().handleBlueTempData(temperatureDataTb);

                //保存天表数据
                TemperatureDataTb temperatureDataDayTb = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(temperatureDataTb.getMeasureTime());
                // Nothing is inserted for the day when the lookup returns null.
                if (temperatureDataDayTb != null) {
                    DataManagerFactory.getInstance().getTemperatureManager().insertDay(temperatureDataDayTb);
                }
            }
        }
        return false;
    }
}
