/*
 * Reads the record count from byte 2, copies that many fixed-size oxygen records from offset 3,
 * logs them, and forwards a non-empty list to the app. Bytes 0 and 1 are not read.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实时血氧：3 字节头后为血氧记录，发往 RCVD_DATA_TYPE_REAL_O2。
 */
public final class ProcessDATA_TYPE_REAL_O2 extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_O2>> {
    public ProcessDATA_TYPE_REAL_O2(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.REAL_O2);
        messageKey = K6_Action.RCVD.RCVD_DATA_TYPE_REAL_O2;
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_O2> realProcess(byte[] data) {
        int count = data[2] & 0xFF;
        int size = K6_DATA_TYPE_REAL_O2.getItemSize();
        ArrayList<K6_DATA_TYPE_REAL_O2> list = new ArrayList<>();
        // Ends at the count or when a whole record no longer fits; e.g. count 4, item size 6 and a
        // 20-byte frame yield two records, because the third would end past the frame.
        for (int i = 0, pos = 3; i < count && pos + size <= data.length; i++, pos += size) {
            byte[] one = new byte[size];
            System.arraycopy(data, pos, one, 0, size);
            list.add(new K6_DATA_TYPE_REAL_O2(one));
        }
        Lg.e("血氧数据:", "实时血氧：" + list, true);
        return list;
    }

    @Override
    public boolean processResult(ArrayList<K6_DATA_TYPE_REAL_O2> list) {
        // An empty list, for example from count 0, stops here, so no message is sent.
        return list.isEmpty();
    }

    @Override
    public boolean forwardToApp(ArrayList<K6_DATA_TYPE_REAL_O2> list) {
        proxy.sendMeg(proxy.createMessage(messageKey, (Serializable) list));
        return false;
    }
}
