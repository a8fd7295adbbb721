/*
 * Parses an alarm list frame whose first byte is the count, followed by fixed-size alarm records,
 * and posts the list to the app through the proxy. processResult never stops it, so even an empty
 * list is forwarded.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备上报的闹钟列表：条数（1）+ 每条 K6_SendAlarmInfoStruct，发往 RCVD_ALARM_k6。
 */
public final class ProcessDATA_TYPE_ALARM extends BaseK6AnalysiDevData<ArrayList<K6_SendAlarmInfoStruct>> {
    public ProcessDATA_TYPE_ALARM(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.ALARM);
        messageKey = K6_Action.RCVD.RCVD_ALARM;
    }

    @Override
    public ArrayList<K6_SendAlarmInfoStruct> realProcess(byte[] data) {
        int n = data[0] & 0xFF;
        int size = K6_SendAlarmInfoStruct.getItemSize();
        ArrayList<K6_SendAlarmInfoStruct> list = new ArrayList<>();
        // Stops at the declared count or when a whole record no longer fits; e.g. count 3, item
        // size 10 and a 25-byte frame give two records, because the third would end at byte 31.
        for (int i = 0, pos = 1; i < n && pos + size <= data.length; i++, pos += size) {
            byte[] one = new byte[size];
            System.arraycopy(data, pos, one, 0, size);
            list.add(new K6_SendAlarmInfoStruct(one));
        }
        return list;
    }

    @Override
    public boolean processResult(ArrayList<K6_SendAlarmInfoStruct> list) {
        return false;
    }

    @Override
    public boolean forwardToApp(ArrayList<K6_SendAlarmInfoStruct> list) {
        // The ArrayList is cast to Serializable for createMessage.
        proxy.sendMeg(proxy.createMessage(messageKey, (Serializable) list));
        return false;
    }
}
