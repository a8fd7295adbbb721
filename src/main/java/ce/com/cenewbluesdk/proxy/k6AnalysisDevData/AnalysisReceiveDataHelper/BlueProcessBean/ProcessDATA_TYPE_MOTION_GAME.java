/*
 * Reads a single unsigned byte from a motion-game packet and sends it to the app as an Integer
 * under messageKey.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public class ProcessDATA_TYPE_MOTION_GAME extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_MOTION_GAME(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.MOTION_GAME);
        this.messageKey = "RCVD_DATA_TYPE_MOTION_GAME";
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
        // Masking with 0xFF reads byte 0 as unsigned, so the value is 0 to 255; a byte of -1
        // becomes 255. Only the first byte is read, and an empty array throws.
        int value = data[0] & 0xFF;
        return value;
    }
}
