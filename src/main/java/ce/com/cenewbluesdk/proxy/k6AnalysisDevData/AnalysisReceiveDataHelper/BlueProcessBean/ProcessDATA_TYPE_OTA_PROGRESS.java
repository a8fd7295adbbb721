/*
 * Hands each OTA progress packet from the device to the proxy's dealOtaData after logging it, and
 * returns true. Nothing is sent to the app from here: processResult and forwardToApp return false
 * without acting.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.ota.ota_modea.OtaUtil;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

public final class ProcessDATA_TYPE_OTA_PROGRESS extends BaseK6AnalysiDevData {

    public ProcessDATA_TYPE_OTA_PROGRESS(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(0xFFFFFF9C);
        this.messageKey = "RCVD_OTA_PROGRESS_k6";
    }

    @Override
    public boolean processResult(Object result) {
        return false;
    }

    @Override
    public Object realProcess(byte[] data) {
        OtaUtil.otaLog("3收到设备侧的OTA进度");
        // The bytes go to the same dealOtaData handler that the OTA acknowledgement processor
        // uses.
        proxy.dealOtaData(data);
        return true;
    }

    @Override
    public final boolean forwardToApp(Object result) {
        return false;
    }
}
