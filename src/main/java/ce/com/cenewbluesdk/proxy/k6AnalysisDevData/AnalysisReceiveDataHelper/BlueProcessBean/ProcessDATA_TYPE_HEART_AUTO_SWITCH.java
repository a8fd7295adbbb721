/*
 * Wraps the frame in an auto-measure switch struct and forwards it unchanged to the app under its
 * key. processResult never stops the forward, so every parsed frame reaches the app.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 设备上报的自动测量开关，发往 RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH。
 */
public final class ProcessDATA_TYPE_HEART_AUTO_SWITCH extends BaseK6AnalysiDevData<K6_DATA_TYPE_HEART_AUTO_SWITCH> {
    public ProcessDATA_TYPE_HEART_AUTO_SWITCH(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HEART_AUTO_SWITCH);
        messageKey = K6_Action.RCVD.RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH;
    }

    @Override
    public K6_DATA_TYPE_HEART_AUTO_SWITCH realProcess(byte[] data) {
        // The whole payload goes to the struct constructor, with no header skipped.
        return new K6_DATA_TYPE_HEART_AUTO_SWITCH(data);
    }

    @Override
    public boolean processResult(K6_DATA_TYPE_HEART_AUTO_SWITCH sw) {
        return false;
    }

    @Override
    public boolean forwardToApp(K6_DATA_TYPE_HEART_AUTO_SWITCH sw) {
        proxy.sendMeg(proxy.createMessage(messageKey, sw));
        return false;
    }
}
