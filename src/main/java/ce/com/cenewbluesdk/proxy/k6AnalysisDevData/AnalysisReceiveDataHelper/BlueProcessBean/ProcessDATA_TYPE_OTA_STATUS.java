/*
 * Hands each OTA status packet to the proxy's dealOtaInfo and returns true; processResult and
 * forwardToApp take no action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_OTA_STATUS extends BaseK6AnalysiDevData {

    public ProcessDATA_TYPE_OTA_STATUS(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.OTA_STATUS);
        // This key is the same one the OTA data processor sends its Integer results under.
        this.messageKey = "RCVD_OTA_INFO_k6";
    }

    @Override
    public boolean processResult(Object result) {
        return false;
    }

    @Override
    public Object realProcess(byte[] data) {
        proxy.dealOtaInfo(data);
        return true;
    }

    @Override
    public final boolean forwardToApp(Object result) {
        return false;
    }
}
