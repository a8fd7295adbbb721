/*
 * Turns a photograph packet from the device into an unsigned value from byte 0 and sends it to the
 * app under messageKey, logging the event first.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_PHOTOGRAPH_ONOFF extends BaseK6AnalysiDevData<Integer> {

    @Override
    public boolean processResult(Integer value) {
        return false;
    }

    public ProcessDATA_TYPE_PHOTOGRAPH_ONOFF(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.PHOTOGRAPH);
        this.messageKey = "RCVD_TAKE_PHOTOS_k6";
    }

    @Override
    public final boolean forwardToApp(Integer value) {
        CEBluetoothProxyBase bluetoothProxy = this.proxy;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, value));
        return false;
    }

    @Override
    public final Integer realProcess(byte[] data) {
        CEDevK6Proxy.lge("拍照  DATA_TYPE_PHOTOGRAPH");
        // The 0xFF mask keeps the value in the range 0 to 255; the array must hold at least one
        // byte.
        return data[0] & 0xFF;
    }

}
