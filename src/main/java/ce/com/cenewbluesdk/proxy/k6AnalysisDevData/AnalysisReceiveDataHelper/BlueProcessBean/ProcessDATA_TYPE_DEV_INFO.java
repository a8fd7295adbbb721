/*
 * Decodes a device info frame, logs it, saves the software version, customer id and battery in
 * shared preferences, then posts the struct to the app. Saving happens in processResult, so the
 * preferences hold the new values before the app message is sent.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 设备信息：保存版本号、客户号、电量，并通知 APP（RCVD_devInfo_k6）。
 */
public final class ProcessDATA_TYPE_DEV_INFO extends BaseK6AnalysiDevData<K6_DevInfoStruct> {
    public ProcessDATA_TYPE_DEV_INFO(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.DEV_INFO);
        messageKey = K6_Action.RCVD.RCVD_DEVINFO;
    }

    @Override
    public K6_DevInfoStruct realProcess(byte[] data) {
        K6_DevInfoStruct info = new K6_DevInfoStruct(data);
        CEDevK6Proxy.lge("设备信息：" + info);
        return info;
    }

    @Override
    public boolean processResult(K6_DevInfoStruct info) {
        CEBlueSharedPreference.setSoftwareVersion(info.getSoftwareVer());
        // Customer id and battery are stored as strings through String.valueOf.
        CEBlueSharedPreference.setCustomerId(String.valueOf(info.getCustomer_id()));
        CEBlueSharedPreference.setKEY_DEVICEBATTERY(String.valueOf(info.getBattery()));
        return false;
    }

    @Override
    public boolean forwardToApp(K6_DevInfoStruct info) {
        proxy.sendMeg(proxy.createMessage(messageKey, info));
        return false;
    }
}
