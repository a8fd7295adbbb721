/*
 * Turns a gesture frame from the device into a K6_DATA_TYPE_GESTURE_CONFIG and forwards it through
 * the proxy. realProcess builds the entity from the raw bytes, processResult leaves it untouched,
 * and sendResult posts it as a message named by msgName.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_GESTURE_CONTROL extends BaseK6AnalysiDevData<K6_DATA_TYPE_GESTURE_CONFIG> {
    @Override
    public boolean processResult(K6_DATA_TYPE_GESTURE_CONFIG data) {
        return false;
    }

    @Override
    public K6_DATA_TYPE_GESTURE_CONFIG realProcess(byte[] msg) {
        return new K6_DATA_TYPE_GESTURE_CONFIG(msg);
    }

    public ProcessDATA_TYPE_GESTURE_CONTROL(CEDevK6Proxy proxy) {
        super(proxy);
        // Tags this handler with K6DataType.GESTURE; the msgName set next is the key sendResult
        // uses for every outgoing message.
        setDataType(K6DataType.GESTURE);
        msgName = "RCVD_DATA_TYPE_GESTURE_DATA";
    }

    @Override
    public final boolean sendResult(Object data) {
        // A ClassCastException is thrown here if the object passed in is not a
        // K6_DATA_TYPE_GESTURE_CONFIG.
        K6_DATA_TYPE_GESTURE_CONFIG data_type_gesture_config  = (K6_DATA_TYPE_GESTURE_CONFIG) data;
        proxy.sendMeg(proxy.createMessage(msgName, data_type_gesture_config));
        return false;
    }
}
