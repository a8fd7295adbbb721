/*
 * Handles history heart-rate variability frames. realProcess(CEDevData) sends the frame to
 * dealHeart, which skips a three-byte prefix and parses the rest with K6_HeartStruct.parse. It
 * then logs the result together with the device address held in CEBlueSharedPreference. sendResult
 * posts non-empty lists. realProcess(byte[]) returns null, so only the CEDevData path produces
 * data.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_HISTORY_HEART_REAL_V extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {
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

    public ProcessDATA_TYPE_HISTORY_HEART_REAL_V(CEDevK6Proxy proxy) {
        super(proxy);
        setDataType(K6DataType.HISTORY_HEART_REAL_V);
        // This name is shared with ProcessDATA_TYPE_HEART_REAL_V, so history and real-time
        // variability lists arrive under one message name.
        msgName = "RCVD_SPORT_HEARTV_FOR_SHOW";
    }

    /**
     * Body length is frame length minus 3: a 12-byte frame yields 9 bytes. Exactly 3 bytes returns
     * null, and fewer throws NegativeArraySizeException on allocation.
     */
    private ArrayList<K6_HeartStruct> dealHeart(CEDevData ceDevData, int dataType) {
        byte[] buf = ceDevData.getData();
        byte[] msg = new byte[buf.length - 3];
        System.arraycopy(buf, 3, msg, 0, buf.length - 3);
        if (msg.length > 0) {
            ArrayList<K6_HeartStruct> heartStructs = K6_HeartStruct.parse(msg);
            // The device address is read at log time, so the log shows whatever address is stored
            // when the frame is parsed.
            Lg.e("心率变异:","手自动心率变异("+ CEBlueSharedPreference.getDevAddress()+")："+heartStructs,true);

            return heartStructs;
        }
        return null;
    }

    @Override
    public final boolean sendResult(Object data) {
        ArrayList<K6_HeartStruct> heartStructs = (ArrayList<K6_HeartStruct>) data;
        // A list with no records is not posted, so an empty history frame produces no message.
        if (heartStructs.size() > 0) {
            proxy.sendMeg(proxy.createMessage(msgName,(Serializable) heartStructs));
        }
        return false;
    }
}
