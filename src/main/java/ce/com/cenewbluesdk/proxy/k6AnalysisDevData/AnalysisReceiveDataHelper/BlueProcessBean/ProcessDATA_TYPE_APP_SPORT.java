/*
 * Wraps the whole frame in a sport-control struct and forwards it to the app under its message
 * key; processResult never stops it.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 设备端对 APP 运动的操作（开始、暂停、结束），发往 RCVD_APP_SPORT。
 */
public final class ProcessDATA_TYPE_APP_SPORT extends BaseK6AnalysiDevData<K6_SEND_APP_SPORT_STRUCT> {
    public ProcessDATA_TYPE_APP_SPORT(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.APP_SPORT);
        messageKey = K6_Action.RCVD.RCVD_APP_SPORT;
    }

    @Override
    public K6_SEND_APP_SPORT_STRUCT realProcess(byte[] data) {
        // The entire payload goes to the struct constructor with no length check here.
        return new K6_SEND_APP_SPORT_STRUCT(data);
    }

    @Override
    public boolean processResult(K6_SEND_APP_SPORT_STRUCT sport) {
        return false;
    }

    @Override
    public boolean forwardToApp(K6_SEND_APP_SPORT_STRUCT sport) {
        // Returns false, but process ignores the value.
        proxy.sendMeg(proxy.createMessage(messageKey, sport));
        return false;
    }
}
