/*
 * Wraps a raw Alipay payload from the device, unchanged, in a K6_DATA_TYPE_ALIPAY_RAW_DATA object
 * tagged with type ALIPAY_RAW and key RCVD_ALIPAY_RAW_DATA. Unlike the sibling handlers, sendData
 * here posts no message, and both hooks return false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_ALIPAY_RAW_DATA;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 *
 * 支付宝原始数据
 */
public final class ProcessDATA_TYPE_ALIPAY_RAW_DATA extends BaseK6AnalysiDevData<K6_DATA_TYPE_ALIPAY_RAW_DATA> {
    public ProcessDATA_TYPE_ALIPAY_RAW_DATA(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.ALIPAY_RAW);
        messageKey = "RCVD_ALIPAY_RAW_DATA";
    }

    @Override
    public final K6_DATA_TYPE_ALIPAY_RAW_DATA realProcess(byte[] bytes) {


        K6_DATA_TYPE_ALIPAY_RAW_DATA k = new K6_DATA_TYPE_ALIPAY_RAW_DATA();
        // The whole received array is stored as given, with no header stripped and no length
        // checked.
        k.setBytes(bytes);
        return k;
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_ALIPAY_RAW_DATA data) {
        return false;
    }

    @Override
    public final boolean sendData(K6_DATA_TYPE_ALIPAY_RAW_DATA data) {
        return false;
    }

}
