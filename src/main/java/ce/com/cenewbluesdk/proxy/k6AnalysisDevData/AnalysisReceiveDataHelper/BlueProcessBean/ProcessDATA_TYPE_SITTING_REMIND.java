/*
 * Turns the whole frame into a sitting-reminder struct and forwards it to the app under its key,
 * with no storing or filtering.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 设备上报的久坐提醒设置，发往 RCVD_SITTING_REMIND_k6。
 */
public final class ProcessDATA_TYPE_SITTING_REMIND extends BaseK6AnalysiDevData<K6_SittingRemind> {
    public ProcessDATA_TYPE_SITTING_REMIND(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.SITTING_REMIND);
        messageKey = K6_Action.RCVD.RCVD_SITTING_REMIND;
    }

    @Override
    public K6_SittingRemind realProcess(byte[] data) {
        // No header is skipped; the constructor receives all payload bytes.
        return new K6_SittingRemind(data);
    }

    @Override
    public boolean processResult(K6_SittingRemind remind) {
        // Returning false lets process go on to forwardToApp.
        return false;
    }

    @Override
    public boolean forwardToApp(K6_SittingRemind remind) {
        proxy.sendMeg(proxy.createMessage(messageKey, remind));
        return false;
    }
}
