/*
 * Decodes the hand-rise switch frame into a K6_DATA_TYPE_HAND_RISE_SWITCH, logs its arrival, and
 * sends it to the proxy as RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH. processResult does nothing with the
 * decoded value, so the message from sendResult is this handler's only output.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_HAND_RISE_SWITCH extends BaseK6AnalysiDevData<K6_DATA_TYPE_HAND_RISE_SWITCH> {

    @Override
    public boolean processResult(K6_DATA_TYPE_HAND_RISE_SWITCH data) {
        return false;
    }

    @Override
    public K6_DATA_TYPE_HAND_RISE_SWITCH realProcess(byte[] msg) {

        K6_DATA_TYPE_HAND_RISE_SWITCH data = new K6_DATA_TYPE_HAND_RISE_SWITCH(msg);
        // The log line comes after construction, so it appears only when the entity constructor
        // accepted the bytes without throwing.
        CEDevK6Proxy.lge("接收到了抬腕亮屏");
        return data;
    }

    public ProcessDATA_TYPE_HAND_RISE_SWITCH(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HAND_RISE);
        msgName = "RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH";
    }

    @Override
    public final boolean sendResult(Object data) {
        K6_DATA_TYPE_HAND_RISE_SWITCH data_type_hand_rise_switch  = (K6_DATA_TYPE_HAND_RISE_SWITCH) data;
        proxy.sendMeg(proxy.createMessage(msgName, data_type_hand_rise_switch));
        return false;
    }
}
