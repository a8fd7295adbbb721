/*
 * Turns device blood-pressure readings into BloodPressureTb rows tagged with the user and device
 * from CEBlueSharedPreference. Each row goes to the blood-pressure manager, and the day record the
 * manager then returns for the reading's date is inserted as the daily entry. Returns false on
 * every path.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.ArrayList;

public class BluetoothBloodPressure {

    public static boolean process(ArrayList<K6_DATA_TYPE_REAL_BP> bpList){

        for (K6_DATA_TYPE_REAL_BP bp : bpList) {
            BloodPressureTb bloodPressureTb = new BloodPressureTb();
            bloodPressureTb.setUserId(CEBlueSharedPreference.getUserId());
            bloodPressureTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            bloodPressureTb.setDevId(CEBlueSharedPreference.getDeviceId());
            // The device time is multiplied by 1000 in long arithmetic before it is passed to
            // delSecondTime.
            bloodPressureTb.setBpTime(DateUtils.delSecondTime(bp.getTime() * 1000L));
            // dbp fills the diastolic field and sbp fills the systolic one.
            bloodPressureTb.setDiastolicPressure(bp.getBp_dbp());
            bloodPressureTb.setSystolicPressure(bp.getBp_sbp());
            DataManagerFactory.getInstance().getBloodPressureManager().handleBlueData(bloodPressureTb);

            //保存天表数据
            BloodPressureTb bpTableDate = DataManagerFactory.getInstance().getBloodPressureManager().getBloodPressureByCount(DateUtils.long2NoHMS(bloodPressureTb.getBpTime()));
            // No daily entry is written when the manager finds nothing for that date.
            if (bpTableDate != null) {
                DataManagerFactory.getInstance().getBloodPressureManager().insertBloodPressureDay(bpTableDate);
            }
        }

        return false;
    }
}
