/*
 * Wraps a heart-rate control packet from the device in a K6_DATA_TYPE_HR_CONTROL built from the
 * raw bytes and sends it to the app under messageKey. realProcess does the wrapping and
 * forwardToApp the sending, while processResult takes no action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_HR_CONTROL extends BaseK6AnalysiDevData<K6_DATA_TYPE_HR_CONTROL> {

    public ProcessDATA_TYPE_HR_CONTROL(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.HR_CONTROL);
        this.messageKey = "RCVD_DATA_TYPE_HR_CONTROL";
    }

    @Override
    public final boolean forwardToApp(K6_DATA_TYPE_HR_CONTROL control) {
        CEBluetoothProxyBase bluetoothProxy = this.proxy;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, control));
        return false;
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_HR_CONTROL control) {
        return false;
    }

    @Override
    public final K6_DATA_TYPE_HR_CONTROL realProcess(byte[] data) {
        // The whole payload goes to the entity constructor unchanged, so any field layout is read
        // there.
        return new K6_DATA_TYPE_HR_CONTROL(data);
    }
}
