/*
 * Registers a handler for the QR code info data type that parses nothing and sends nothing:
 * realProcess returns null, and forwardToApp and processResult return false without acting. The
 * messageKey set in the constructor is not read by the code here.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_QR_CODE_INFO;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public class ProcessDATA_TYPE_QR_CODE_INFO extends BaseK6AnalysiDevData<K6_DATA_TYPE_QR_CODE_INFO> {

    public ProcessDATA_TYPE_QR_CODE_INFO(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.QR_CODE_INFO);
        this.messageKey = "RCVD_DATA_TYPE_QR_CODE_INFO";
    }

    @Override
    public final boolean forwardToApp(K6_DATA_TYPE_QR_CODE_INFO info) {
        return false;
    }

    @Override
    public final boolean processResult(K6_DATA_TYPE_QR_CODE_INFO info) {
        return false;
    }

    @Override
    public final K6_DATA_TYPE_QR_CODE_INFO realProcess(byte[] data) {
        return null;
    }
}
