/*
 * Drops a three-byte header, lets K6_HeartStruct.parse turn the rest into records, logs them, and
 * forwards the list to the app. An empty list ends processing in processResult, so the app gets no
 * message.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 日常（自动）心率记录：3 字节头（总条数 2、本包条数 1）后为心率记录，发往 RCVD_Daily_Heart_k6。
 */
public final class ProcessDATA_TYPE_HEART_HISTORY extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {
    public ProcessDATA_TYPE_HEART_HISTORY(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HEART_HISTORY);
        messageKey = K6_Action.RCVD.RCVD_DAILY_HEART;
    }

    @Override
    public ArrayList<K6_HeartStruct> realProcess(byte[] data) {
        // The header's two counts are never read; the number of records comes from parse alone. A
        // frame of exactly 3 bytes gives parse a zero-length body.
        byte[] body = new byte[Math.max(0, data.length - 3)];
        System.arraycopy(data, 3, body, 0, body.length);
        ArrayList<K6_HeartStruct> list = K6_HeartStruct.parse(body);
        Lg.e("心率数据:", "自动心率：" + list, true);
        return list;
    }

    @Override
    public boolean processResult(ArrayList<K6_HeartStruct> list) {
        return list.isEmpty();
    }

    @Override
    public boolean forwardToApp(ArrayList<K6_HeartStruct> list) {
        proxy.sendMeg(proxy.createMessage(messageKey, (Serializable) list));
        return false;
    }
}
