/*
 * Reacts to the device's pair-finished packet by starting a device data sync, then tells the app
 * under messageKey with the value 1.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public class ProcessDATA_TYPE_PAIR_FINISH extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_PAIR_FINISH(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.PAIR_FINISH);
        this.messageKey = "RCVD_dealPairFinish_k6";
    }

    @Override
    public final boolean forwardToApp(Integer value) {
        CEBluetoothProxyBase bluetoothProxy = this.proxy;
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, value));
        return false;
    }

    @Override
    public final boolean processResult(Integer value) {
        return false;
    }

    @Override
    public final Integer realProcess(byte[] data) {
        // The payload is not read. The sync request goes through the K6 proxy held by the
        // BleFactory singleton, not through this.proxy, and the fixed 1 returned is what
        // forwardToApp sends.
        BleFactory.getInstance().getK6Proxy().sendSynDevData();
        return 1;
    }
}
