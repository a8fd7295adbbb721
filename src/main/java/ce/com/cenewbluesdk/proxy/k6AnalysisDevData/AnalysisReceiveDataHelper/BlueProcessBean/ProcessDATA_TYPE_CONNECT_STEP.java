/*
 * Reports connection-step bytes as readable text: realProcess renders the array with
 * Arrays.toString, and sendData posts that string under RCVD_CONNECT_STEP_DATA.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.util.Arrays;

/**
 * 连接步骤
 */
public final class ProcessDATA_TYPE_CONNECT_STEP extends BaseK6AnalysiDevData<String> {
    public ProcessDATA_TYPE_CONNECT_STEP(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.CONNECT_STEP);
        messageKey = "RCVD_CONNECT_STEP_DATA";
    }

    @Override
    public String realProcess(byte[] bytes) {
        // Bytes print signed, so {1, -2} becomes "[1, -2]", and a null array becomes "null".
        return Arrays.toString(bytes);
    }

    @Override
    public boolean processResult(String data) {
        return false;
    }

    @Override
    public final boolean sendData(String data) {
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageKey, data));
        return false;
    }

}
