/*
 * Handles real-time heart-rate frames. realProcess(CEDevData) hands the frame to dealHeart, which
 * strips a three-byte prefix and parses the remainder with K6_HeartStruct.parse. sendResult posts
 * any non-empty list as RCVD_SPORT_HEART_FOR_SHOW. realProcess(byte[]) returns null and
 * processResult does nothing, so all work happens in the CEDevData path.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实时心率处理
 */

public final class ProcessDATA_TYPE_HEART_REAL extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {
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

    public ProcessDATA_TYPE_HEART_REAL(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HEART_REAL);
        msgName = "RCVD_SPORT_HEART_FOR_SHOW";
    }

    /**
     * The body length is the frame length minus 3: an 8-byte frame yields 5 bytes starting at
     * index 3. Exactly 3 bytes returns null, and fewer than 3 throws NegativeArraySizeException
     * when the array is allocated.
     */
    private ArrayList<K6_HeartStruct> dealHeart(CEDevData ceDevData, int dataType) {
        byte[] buf = ceDevData.getData();
        byte[] msg = new byte[buf.length - 3];
        System.arraycopy(buf, 3, msg, 0, buf.length - 3);
        if (msg.length > 0) {
            ArrayList<K6_HeartStruct> heartStructs = K6_HeartStruct.parse(msg);
            Lg.e("心率数据:","手动心率："+heartStructs,true);
            return heartStructs;
        }
        return null;
    }

    @Override
    public final boolean sendResult(Object data) {
        ArrayList<K6_HeartStruct> heartStructs = (ArrayList<K6_HeartStruct>) data;
        // Only a list with at least one entry is posted, so a frame whose body parses to no
        // records produces no message.
        if (heartStructs.size() > 0) {
            proxy.sendMeg(proxy.createMessage(msgName,(Serializable) heartStructs));
        }
        return false;
    }
}
