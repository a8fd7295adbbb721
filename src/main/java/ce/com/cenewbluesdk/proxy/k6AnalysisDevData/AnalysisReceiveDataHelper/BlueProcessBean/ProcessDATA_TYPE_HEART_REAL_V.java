/*
 * Handles real-time heart-rate variability frames. realProcess(CEDevData) routes the frame to
 * dealHeart, which discards three leading bytes and parses the rest with K6_HeartStruct.parse.
 * sendResult posts non-empty lists as RCVD_SPORT_HEARTV_FOR_SHOW. The byte-array overload of
 * realProcess returns null, and processResult ignores the list.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_HEART_REAL_V extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {
    @Override
    public boolean processResult(ArrayList<K6_HeartStruct> data) {
        return  false;
    }

    @Override
    public ArrayList<K6_HeartStruct> realProcess(byte[] msg) {
        return null;
    }

    @Override
    public ArrayList<K6_HeartStruct> realProcess(CEDevData ceDevData) {
        ArrayList<K6_HeartStruct> k6_heartStructs = dealHeart(ceDevData, ceDevData.getDataType());
        return k6_heartStructs;
    }

    public ProcessDATA_TYPE_HEART_REAL_V(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HEART_REAL_V);
        // ProcessDATA_TYPE_HISTORY_HEART_REAL_V posts under this same name, so a receiver cannot
        // tell the two sources apart by message name alone.
        msgName = "RCVD_SPORT_HEARTV_FOR_SHOW";
    }

    /**
     * A 6-byte frame leaves a 3-byte body copied from index 3. A 3-byte frame returns null, and a
     * shorter frame throws on the negative array size.
     */
    private ArrayList<K6_HeartStruct> dealHeart(CEDevData ceDevData, int dataType) {
        byte[] buf = ceDevData.getData();
        byte[] msg = new byte[buf.length - 3];
        System.arraycopy(buf, 3, msg, 0, buf.length - 3);
        if (msg.length > 0) {
            ArrayList<K6_HeartStruct> heartStructs = K6_HeartStruct.parse(msg);
            Lg.e("心率数据:","手动心率变异："+heartStructs,true);
            return heartStructs;
        }
        return null;
    }

    @Override
    public final boolean sendResult(Object data) {
        ArrayList<K6_HeartStruct> heartStructs = (ArrayList<K6_HeartStruct>) data;
        // Empty lists are dropped here rather than posted.
        if (heartStructs.size() > 0) {
            proxy.sendMeg(proxy.createMessage(msgName,(Serializable) heartStructs));
        }
        return false;
    }
}
