/*
 * Passes each OTA acknowledgement packet to the proxy's dealOtaData after logging byte 0 as the
 * ack. realProcess returns true. processResult sends a result to the app under messageKey only
 * when it is an Integer, and forwardToApp takes no action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.ota.ota_modea.OtaUtil;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_OTA_DATA extends BaseK6AnalysiDevData {

    public ProcessDATA_TYPE_OTA_DATA(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.OTA_DATA);
        this.messageKey = "RCVD_OTA_INFO_k6";
    }

    @Override
    public boolean processResult(Object result) {
        // A Boolean, such as the one realProcess returns, fails this check, so no message is sent
        // for it.
        if (result instanceof Integer) {
            Integer value = (Integer) result;
            CEBluetoothProxyBase bluetoothProxy = this.proxy;
            bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, value));
        }
        return false;
    }

    @Override
    public Object realProcess(byte[] data) {
        OtaUtil.otaLog("4收到设备侧回复准备下一个包 ack=" + data[0]);
        proxy.dealOtaData(data);
        return true;
    }

    @Override
    public final boolean forwardToApp(Object result) {
        return false;
    }
}
