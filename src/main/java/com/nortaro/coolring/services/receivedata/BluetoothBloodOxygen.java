/*
 * Turns device blood-oxygen readings into BloodOxygenTb rows tagged with the user and device from
 * CEBlueSharedPreference, with date, hour and HH:mm text taken from the reading time. Each row
 * goes to the blood-oxygen manager, and the day record the manager then returns for that date is
 * inserted. Returns false on every path.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodOxygenTb;

import java.util.ArrayList;

public class BluetoothBloodOxygen {

    public static boolean process(ArrayList<K6_DATA_TYPE_REAL_O2> o2List){
        for (K6_DATA_TYPE_REAL_O2 o2 : o2List) {
            if (o2.isEnd()) {
                continue;
            }
            // A zero time ends the whole batch: rows handled earlier stay stored, and later
            // entries are dropped.
            if (o2.getTime() == 0) {
                return false;
            }
            BloodOxygenTb oxygenTb = new BloodOxygenTb();
            oxygenTb.setUserId(CEBlueSharedPreference.getUserId());
            oxygenTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            oxygenTb.setDevId(CEBlueSharedPreference.getDeviceId());
            // The 1000L factor makes the product long, so a value like 1,700,000,000 cannot
            // overflow int.
            oxygenTb.setTime(DateUtils.delSecondTime(o2.getTime() * 1000L));
            oxygenTb.setBoDate(DateUtils.long2NoHMS(oxygenTb.getTime()));
            try {
                // A failed parse is only logged; the hour stays unset and the row is still saved.
                oxygenTb.setBoHour(Integer.parseInt(DateUtils.formatDataTime(oxygenTb.getTime(), "HH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            oxygenTb.setBoHourTime(DateUtils.delSecondTime(oxygenTb.getTime()));
            oxygenTb.setBoValue(o2.getValue());
            oxygenTb.setTimeStr(DateUtils.formatDataTime(oxygenTb.getTime(), "HH:mm"));
            DataManagerFactory.getInstance().getBloodOxygenManager().handleBlueData(oxygenTb);

            //保存当天数据
            BloodOxygenTb bloodOxygenTb =
                    DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenByCount(oxygenTb.getBoDate());
            if (bloodOxygenTb != null) {
                DataManagerFactory.getInstance().getBloodOxygenManager().insertBoDay(bloodOxygenTb);
            }
        }
        return false;
    }
}
