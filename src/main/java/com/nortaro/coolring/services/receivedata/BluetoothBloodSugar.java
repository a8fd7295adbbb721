/*
 * Turns device blood-sugar entries into BloodSugarTb rows carrying value, status, drug status,
 * insulin units and notes, tagged with the user and device from CEBlueSharedPreference. Each row
 * goes to the blood-sugar manager, and the day record the manager then returns for the entry's
 * date is inserted. Returns false on every path.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.ArrayList;

public class BluetoothBloodSugar {
    public static boolean process(ArrayList<K6_DATA_TYPE_REAL_BS> bsList){

        for (K6_DATA_TYPE_REAL_BS bs : bsList) {
            BloodSugarTb bloodSugarTb = new BloodSugarTb();
            bloodSugarTb.setUserId(CEBlueSharedPreference.getUserId());
            bloodSugarTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            bloodSugarTb.setDevId(CEBlueSharedPreference.getDeviceId());
            // The device time is multiplied by 1000 in long arithmetic, so large values do not
            // overflow int.
            bloodSugarTb.setBsTime(DateUtils.delSecondTime(bs.getTime() *1000L));
            bloodSugarTb.setBsValue(bs.getBsValue());
            bloodSugarTb.setCurrentStatus(bs.getCurrentStatus());
            bloodSugarTb.setDrugStatus(bs.getDrugStatus());
            bloodSugarTb.setInsulinUnit(bs.getInsulinUnit());
            bloodSugarTb.setNotes(bs.getNotes());
            // Creation time comes from the phone's clock at processing and is separate from the
            // device's measurement time.
            bloodSugarTb.setCreationTime(System.currentTimeMillis());
            DataManagerFactory.getInstance().getBloodSugarManager().handleBlueData(bloodSugarTb);

            BloodSugarTb bloodSugarTbDateTb = DataManagerFactory.getInstance().getBloodSugarManager().getBloodSugarByCount(DateUtils.long2NoHMS(bloodSugarTb.getBsTime()));
            if (bloodSugarTbDateTb != null) {
                DataManagerFactory.getInstance().getBloodSugarManager().insertBloodSugarDay(bloodSugarTbDateTb);
            }
        }

        return false;
    }
}
