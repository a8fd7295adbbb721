/*
 * Wraps an entire left/right-hand payload in K6_DATA_TYPE_LEFT_RIGHT_HAND and sends it to the
 * proxy under msgType.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_LEFT_RIGHT_HAND;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * <p>
 * 切换左右手
 */

public class ProcessDATA_TYPE_SET_LEFT_RIGHT extends BaseK6AnalysiDevData<K6_DATA_TYPE_LEFT_RIGHT_HAND> {


    public ProcessDATA_TYPE_SET_LEFT_RIGHT(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.SET_LEFT_RIGHT);
        msgType = "RCVD_DATA_TYPE_SET_LEFT_RIGHT_HAND";
    }
    @Override
    public final boolean sendData(K6_DATA_TYPE_LEFT_RIGHT_HAND hand) {
        // Unlike the list handlers, this sends unconditionally, with no empty check, and returns
        // false.
        proxy.sendMeg(proxy.createMessage(msgType, hand));
        return false;
    }


    @Override
    public final K6_DATA_TYPE_LEFT_RIGHT_HAND realProcess(byte[] data) {
        // The whole payload goes to the constructor, and no header is skipped here.
        return new K6_DATA_TYPE_LEFT_RIGHT_HAND(data);
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_LEFT_RIGHT_HAND hand) {
        return false;
    }
}
