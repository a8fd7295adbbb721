/*
 * Builds a night mode struct from the full frame and forwards it to the app under its key. Nothing
 * is stored, and processResult never blocks the forward.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 设备上报的夜间模式设置，发往 RCVD_K6_DATA_TYPE_NIGHT_MODE。
 */
public final class ProcessDATA_TYPE_NIGHT_MODE extends BaseK6AnalysiDevData<K6_DATA_TYPE_NIGHT_MODEL> {
    public ProcessDATA_TYPE_NIGHT_MODE(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.NIGHT_MODE);
        messageKey = K6_Action.RCVD.RCVD_K6_DATA_TYPE_NIGHT_MODE;
    }

    @Override
    public K6_DATA_TYPE_NIGHT_MODEL realProcess(byte[] data) {
        // No bytes are skipped; the struct constructor gets the raw payload.
        return new K6_DATA_TYPE_NIGHT_MODEL(data);
    }

    @Override
    public boolean processResult(K6_DATA_TYPE_NIGHT_MODEL mode) {
        return false;
    }

    @Override
    public boolean forwardToApp(K6_DATA_TYPE_NIGHT_MODEL mode) {
        proxy.sendMeg(proxy.createMessage(messageKey, mode));
        return false;
    }
}
