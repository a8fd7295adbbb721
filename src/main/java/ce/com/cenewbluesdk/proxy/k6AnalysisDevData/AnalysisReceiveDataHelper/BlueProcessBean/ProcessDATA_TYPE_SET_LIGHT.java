/*
 * Wraps a screen-lighting payload in K6_DATA_TYPE_SET_LIGHTEN in realProcess and forwards it to
 * the proxy under msgType in sendData.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_SET_LIGHTEN;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * <p>
 * 亮屏设置
 */

public class ProcessDATA_TYPE_SET_LIGHT extends BaseK6AnalysiDevData<K6_DATA_TYPE_SET_LIGHTEN> {

    public ProcessDATA_TYPE_SET_LIGHT(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.LIGHTEN);
        msgType = "RCVD_DATA_TYPE_SET_LIGHT";
    }
    @Override
    public final boolean sendData(K6_DATA_TYPE_SET_LIGHTEN light) {
        // Sends every parsed value without checking it and always returns false; processResult
        // also returns false.
        proxy.sendMeg(proxy.createMessage(msgType, light));
        return false;
    }

    @Override
    public final K6_DATA_TYPE_SET_LIGHTEN realProcess(byte[] data) {
        // The constructor receives the full payload unchanged.
        return new K6_DATA_TYPE_SET_LIGHTEN(data);
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_SET_LIGHTEN light) {
        return false;
    }
}
