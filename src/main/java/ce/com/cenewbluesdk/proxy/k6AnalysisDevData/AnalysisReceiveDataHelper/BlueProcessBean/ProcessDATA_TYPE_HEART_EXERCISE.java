/*
 * Handles exercise heart-rate frames. The CEDevData overload of realProcess passes the frame to
 * dealHeart, which drops three leading bytes and parses the rest with K6_HeartStruct.parse.
 * sendResult posts the list as RCVD_Sport_Heart_k6. The byte-array overload returns null, so
 * parsing relies on the full CEDevData.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_HEART_EXERCISE extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {
    @Override
    public boolean processResult(ArrayList<K6_HeartStruct> data) {
            return false;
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

    public ProcessDATA_TYPE_HEART_EXERCISE(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HEART_EXERCISE);
        msgName = "RCVD_Sport_Heart_k6";
    }

    /**
     * Copies everything after index 2; a 10-byte frame gives a 7-byte body. A 3-byte frame gives
     * an empty body and a null result, and a shorter one makes the array size negative, throwing
     * NegativeArraySizeException.
     */
    private ArrayList<K6_HeartStruct> dealHeart(CEDevData ceDevData, int dataType) {
        byte[] buf = ceDevData.getData();
        byte[] msg = new byte[buf.length - 3];
        System.arraycopy(buf, 3, msg, 0, buf.length - 3);
        if (msg.length > 0) {
            ArrayList<K6_HeartStruct> heartStructs = K6_HeartStruct.parse(msg);
            Lg.e("心率数据:","锻炼心率："+heartStructs,true);
            return heartStructs;
        }
        return null;
    }

    @Override
    public final boolean sendResult(Object data) {
        ArrayList<K6_HeartStruct> heartStructs = (ArrayList<K6_HeartStruct>) data;
        // The list is cast to Serializable for createMessage, and it is posted without a size
        // check.
        proxy.sendMeg(proxy.createMessage(msgName,(Serializable) heartStructs));
        return false;
    }
}
