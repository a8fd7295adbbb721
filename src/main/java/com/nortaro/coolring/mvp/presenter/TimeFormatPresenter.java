/*
 * Holds the time and date format for the ring. getTimeFormat reads the K6_CESyncTime saved under
 * "EQUIPMENT_TIMEDATE_TYPE". sysTimeDateFormat sends the public k6_ceSyncTime field to the device
 * and then saves it under that same key, so the next read returns what was last sent.
 */
package com.nortaro.coolring.mvp.presenter;

import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

public class TimeFormatPresenter<T extends IDefaultView> extends BaseBlueTooth<T> {

    /**
     * Starts from the current time. This object is what sysTimeDateFormat sends and stores.
     */
    public K6_CESyncTime k6_ceSyncTime = K6_CESyncTime.getCurrentTime();

    public TimeFormatPresenter(T iView) {
        super(iView);
    }

    /**
     * 读取保存的时间日期格式，没有则取当前时间设置
     */
    public K6_CESyncTime getTimeFormat() {
        try {
            K6_CESyncTime time = (K6_CESyncTime) SPUtils.readObject("EQUIPMENT_TIMEDATE_TYPE");
            if (time != null)
                return time;
            else
                return K6_CESyncTime.getCurrentTime();
        } catch (Exception e) {
            e.printStackTrace();
            // A read or cast failure gives null rather than the current time, so callers must
            // handle null.
            return null;
        }
    }

    public void sysTimeDateFormat() {
        K6BlueTools.sendTimeDateFormat(k6_ceSyncTime);
        SPUtils.saveObject("EQUIPMENT_TIMEDATE_TYPE", k6_ceSyncTime);
    }
}
