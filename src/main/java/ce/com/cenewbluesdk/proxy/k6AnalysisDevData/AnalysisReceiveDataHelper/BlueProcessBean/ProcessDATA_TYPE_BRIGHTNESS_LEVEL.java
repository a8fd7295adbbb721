/*
 * Builds a K6_DATA_TYPE_BRIGHTNESS_LEVEL from the device's screen-brightness reply by passing the
 * bytes to its constructor, and sendData posts it under RCVD_K6_DATA_TYPE_BRIGHTNESS_LEVEL through
 * the proxy.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BRIGHTNESS_LEVEL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 *
 * 屏幕亮度
 */
public class ProcessDATA_TYPE_BRIGHTNESS_LEVEL extends BaseK6AnalysiDevData<K6_DATA_TYPE_BRIGHTNESS_LEVEL> {
    public ProcessDATA_TYPE_BRIGHTNESS_LEVEL(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.BRIGHTNESS);
        messageKey = "RCVD_K6_DATA_TYPE_BRIGHTNESS_LEVEL";
    }

    @Override
    public final K6_DATA_TYPE_BRIGHTNESS_LEVEL realProcess(byte[] bytes) {
        // Decoding of the bytes is left entirely to the entity constructor, and no length or
        // header check happens here.
        return new K6_DATA_TYPE_BRIGHTNESS_LEVEL(bytes);
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_BRIGHTNESS_LEVEL data) {
        return false;
    }

    @Override
    public final boolean sendData(K6_DATA_TYPE_BRIGHTNESS_LEVEL data) {
        bluetoothProxy.sendMeg(bluetoothProxy.createMessage(messageKey, data));
        return false;
    }

}
