/*
 * Reads the record count from byte 2, copies fixed-size K6_Sport records starting at offset 3,
 * logs them to DevSport.log, and forwards a non-empty list to the app.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 日常运动统计：3 字节头后为 K6_Sport 记录，发往 RCVD_SPORT_DATA_k6。
 */
public final class ProcessDATA_TYPE_SPORT extends BaseK6AnalysiDevData<ArrayList<K6_Sport>> {
    public ProcessDATA_TYPE_SPORT(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.SPORT);
        messageKey = K6_Action.RCVD.RCVD_SPORT_DATA;
    }

    @Override
    public ArrayList<K6_Sport> realProcess(byte[] data) {
        int count = data[2] & 0xFF;
        ArrayList<K6_Sport> list = new ArrayList<>();
        // Stops at the count or when a whole record no longer fits, so a truncated frame yields
        // fewer records rather than a partial one.
        for (int i = 0, pos = 3; i < count && pos + K6_Sport.ITEM_SIZE <= data.length; i++, pos += K6_Sport.ITEM_SIZE) {
            byte[] one = new byte[K6_Sport.ITEM_SIZE];
            System.arraycopy(data, pos, one, 0, K6_Sport.ITEM_SIZE);
            list.add(new K6_Sport(one));
        }
        Lg.e_file("K6_Sport", "日常运动数据 =" + list, "DevSport.log", true);
        return list;
    }

    @Override
    public boolean processResult(ArrayList<K6_Sport> list) {
        // An empty list, for example from count 0, ends processing without an app message.
        return list.isEmpty();
    }

    @Override
    public boolean forwardToApp(ArrayList<K6_Sport> list) {
        proxy.sendMeg(proxy.createMessage(messageKey, (Serializable) list));
        return false;
    }
}
