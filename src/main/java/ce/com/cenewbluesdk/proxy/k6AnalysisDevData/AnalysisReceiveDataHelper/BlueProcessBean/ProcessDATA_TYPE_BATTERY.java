/*
 * Reads a battery percentage and charging flag, saves the percentage as a string in shared
 * preferences, then forwards the info object to the app. Saving happens in processResult, so it
 * runs before the forward.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 电量：电量百分比（1）、充电中（1）。保存电量并通知 APP（RCVD_battery_k6）。
 */
public final class ProcessDATA_TYPE_BATTERY extends BaseK6AnalysiDevData<K6_DATA_TYPE_BATTERY_INFO> {
    public ProcessDATA_TYPE_BATTERY(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.BATTERY);
        messageKey = K6_Action.RCVD.RCVD_BATTERY;
    }

    @Override
    public K6_DATA_TYPE_BATTERY_INFO realProcess(byte[] data) {
        // Byte 0 is read unsigned (0 to 255). A missing second byte counts as not charging and any
        // non-zero byte counts as charging. An empty frame throws, and process catches and logs
        // it.
        return new K6_DATA_TYPE_BATTERY_INFO(data[0] & 0xFF, data.length > 1 && data[1] != 0);
    }

    @Override
    public boolean processResult(K6_DATA_TYPE_BATTERY_INFO info) {
        CEBlueSharedPreference.setKEY_DEVICEBATTERY(String.valueOf(info.getBattery()));
        return false;
    }

    @Override
    public boolean forwardToApp(K6_DATA_TYPE_BATTERY_INFO info) {
        proxy.sendMeg(proxy.createMessage(messageKey, info));
        return false;
    }
}
