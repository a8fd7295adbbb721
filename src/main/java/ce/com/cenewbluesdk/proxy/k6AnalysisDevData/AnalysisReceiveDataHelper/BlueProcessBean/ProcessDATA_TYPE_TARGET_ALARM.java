/*
 * Wraps a goal-reached alert frame from the device in a K6_DATA_TYPE_TARGET_ALARM, built from the
 * whole byte array. The result is forwarded to the proxy as a message tagged
 * RCVD_TYPE_TARGET_ALARM. processResult does nothing and reports false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

/**
 * 接收数据 达标提醒
 *
 */
public final class ProcessDATA_TYPE_TARGET_ALARM extends BaseK6AnalysiDevData<K6_DATA_TYPE_TARGET_ALARM> {
    public ProcessDATA_TYPE_TARGET_ALARM(CEDevK6Proxy parent) {
        super(parent);
        setDataType(K6DataType.TARGET_ALARM);
        this.messageType = "RCVD_TYPE_TARGET_ALARM";
    }

    @Override
    public K6_DATA_TYPE_TARGET_ALARM realProcess(byte[] dataArr) {
        CEDevK6Proxy.lge("达标提醒 信息");
        // The whole frame, header bytes included, goes to the entity constructor without any
        // length check here.
        return new K6_DATA_TYPE_TARGET_ALARM(dataArr);
    }

    @Override
    public boolean processResult(K6_DATA_TYPE_TARGET_ALARM value) {
        return false;
    }

    @Override
    public final boolean sendResult(Object dataObj) {
        // The cast expects the object that realProcess returned, and any other type throws
        // ClassCastException.
        K6_DATA_TYPE_TARGET_ALARM info = (K6_DATA_TYPE_TARGET_ALARM) dataObj;
        this.bluetoothProxy.sendMeg(this.bluetoothProxy.createMessage(this.messageType, info));
        return false;
    }
}
