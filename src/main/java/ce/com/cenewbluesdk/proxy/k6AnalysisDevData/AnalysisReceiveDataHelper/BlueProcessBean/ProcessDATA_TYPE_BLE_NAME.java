/*
 * Builds a K6_DATA_TYPE_BLE_NAME from the device's Bluetooth-name reply by passing the bytes to
 * its constructor, and sendData then posts it under RCVD_DATA_TYPE_BLE_NAME through createMessage
 * and sendMeg.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BLE_NAME;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 蓝牙设备名称
 */
public class ProcessDATA_TYPE_BLE_NAME extends BaseK6AnalysiDevData<K6_DATA_TYPE_BLE_NAME> {
    public ProcessDATA_TYPE_BLE_NAME(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.BLE_NAME);
        messageKey = "RCVD_DATA_TYPE_BLE_NAME";
    }

    @Override
    public final K6_DATA_TYPE_BLE_NAME realProcess(byte[] bytes) {
        return new K6_DATA_TYPE_BLE_NAME(bytes);
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_BLE_NAME obj) {
        return false;
    }

    @Override
    public final boolean sendData(K6_DATA_TYPE_BLE_NAME obj) {
        // Returns false whatever sendMeg does, and receivers must listen on the exact key set in
        // the constructor.
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageKey, obj));
        return false;
    }
}
