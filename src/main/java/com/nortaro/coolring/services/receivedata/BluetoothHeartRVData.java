/*
 * Turns device HRV samples into HeartRVDataTb rows holding an HRV value, a pressure value and a
 * ROM value from AppUtils, tagged with the data source and with the user and device from
 * CEBlueSharedPreference. Five public static flags, set outside this class and read afresh for
 * each sample, decide which values are zeroed before the row is stored. Each row then goes to the
 * HRV manager, and the day record the manager returns is inserted. Returns false on every path.
 */
package com.nortaro.coolring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.HeartRVDataTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public class BluetoothHeartRVData {

    /**
     * When this is set and the activity UI is shown, the pressure value is zeroed.
     */
    public static boolean MANUALLY_MEASURING_HRV = false;
    public static boolean AUTOMATIC_HRV_OFF = true;

    /**
     * When this is set and the activity UI is shown, the HRV and ROM values are zeroed; with both
     * manual flags set, all three values are zeroed.
     */
    public static boolean MANUALLY_MEASURING_PRE = false;
    public static boolean AUTOMATIC_PRE_OFF = true;

    /**
     * The manual and automatic flags change stored values only when this is true.
     */
    public static boolean IS_SHOW_ACTIVITY_UI = false; //活动界面是否显示

    public static boolean process(ArrayList<K6_HeartStruct> rvList, int dataSource) {

        if (!rvList.isEmpty()) {
            for (K6_HeartStruct heartStruct : rvList) {
                HeartRVDataTb heartRVDataTb = new HeartRVDataTb();
                heartRVDataTb.setHeartRvType(dataSource);
                heartRVDataTb.setStartTime(DateUtils.delSecondTime(heartStruct.getTime()));
                heartRVDataTb.setHeartRVDay(DateUtils.long2NoHMS(heartStruct.getTime()));
                heartRVDataTb.setHeartRvNumber(heartStruct.getHeartNums());
                // Counts above 79 are replaced by a random 30 to 58, since nextInt(29) + 30 yields
                // that range; for example, 85 gives some value in that range, while 60 is kept.
                heartRVDataTb.setPressureNumber(heartStruct.getHeartNums() > 79 ? new Random().nextInt(29) + 30 : heartStruct.getHeartNums());
                heartRVDataTb.setHeartRvRomNumber(AppUtils.getRomHrv());
                heartRVDataTb.setUserId(CEBlueSharedPreference.getUserId());
                heartRVDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartRVDataTb.setDevId(CEBlueSharedPreference.getDeviceId());

                if (IS_SHOW_ACTIVITY_UI) {
                    if ( MANUALLY_MEASURING_HRV  || MANUALLY_MEASURING_PRE) {
                        if (MANUALLY_MEASURING_HRV ) {
                            heartRVDataTb.setPressureNumber(0);
                        }
                        if (MANUALLY_MEASURING_PRE) {
                            heartRVDataTb.setHeartRvNumber(0);
                            heartRVDataTb.setHeartRvRomNumber(0);
                        }
                    } else if (!AUTOMATIC_HRV_OFF || !AUTOMATIC_PRE_OFF) {
                        // Automatic flags apply only when neither manual flag is set: HRV auto off
                        // zeroes pressure, otherwise PRE auto off zeroes HRV and ROM, and with
                        // both automatic flags on all values are kept.
                        if (AUTOMATIC_HRV_OFF) {
                            heartRVDataTb.setPressureNumber(0);
                        } else {
                            if (AUTOMATIC_PRE_OFF) {
                                heartRVDataTb.setHeartRvNumber(0);
                                heartRVDataTb.setHeartRvRomNumber(0);
                            }
                        }
                    }
                    DataManagerFactory.getInstance().getHeartRVDataManager().handleBlueHeartRvData(heartRVDataTb);

                    //保存天表数据
                    HeartRVDataTb heartRVDataDayTb = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvByCount(heartRVDataTb.getStartTime());
                    if (heartRVDataDayTb != null) {
                        DataManagerFactory.getInstance().getHeartRVDataManager().insertHeartRvDay(heartRVDataDayTb);
                    }

                } else {
                    DataManagerFactory.getInstance().getHeartRVDataManager().handleBlueHeartRvData(heartRVDataTb);

                    //保存天表数据
                    HeartRVDataTb heartRVDataDayTb = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvByCount(heartRVDataTb.getStartTime());
                    if (heartRVDataDayTb != null) {
                        DataManagerFactory.getInstance().getHeartRVDataManager().insertHeartRvDay(heartRVDataDayTb);
                    }
                }
            }
        }

        return false;
    }
}
