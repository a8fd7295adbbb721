/*
 * Parses a payload of fixed-size blood-pressure records into K6_DATA_TYPE_REAL_BP objects and
 * hands a non-empty list to the proxy as a message tagged with msgType. realProcess builds the
 * list, sendData wraps it with createMessage and posts it with sendMeg, and processResult does no
 * work and returns false.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_REAL_BP_HISTORY extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_BP>> {

    public ProcessDATA_TYPE_REAL_BP_HISTORY(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.REAL_BP);
        msgType = "RCVD_DATA_TYPE_REAL_BP";
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_BP> realProcess(byte[] data) {
        int allItem = ByteUtil.byte2ToInt(new byte[]{data[0],data[1]});
        // Only this unsigned byte, 0 to 255, sets how many records are read; allItem from the
        // first two bytes is just logged.
        int item = data[2]& 0xff;
        CEDevK6Proxy.lge("血压：allItem="+allItem+"   item= "+item);
        ArrayList<K6_DATA_TYPE_REAL_BP>  tmps = new ArrayList<>();
        int offset = 3;
        // Records follow the 3-byte header back to back. If getItemSize() were 8, two records
        // would come from offsets 3 and 11. A payload shorter than 3 + item * getItemSize() makes
        // arraycopy throw.
        for (int i = 0; i < item; i++) {
            byte[] itemBytes = new byte[K6_DATA_TYPE_REAL_BP.getItemSize()];
            System.arraycopy(data, offset, itemBytes, 0, K6_DATA_TYPE_REAL_BP.getItemSize());
            K6_DATA_TYPE_REAL_BP bp = new K6_DATA_TYPE_REAL_BP(itemBytes);
            Lg.e("接收到自动血压数据:", "自动血压："+bp.toString(),true);
            tmps.add(bp);
            offset =  offset+ K6_DATA_TYPE_REAL_BP.getItemSize();
        }

        return tmps;

    }

    @Override
    public boolean processResult(ArrayList<K6_DATA_TYPE_REAL_BP> bpList) {
        return false;
    }

    @Override
    public final boolean sendData(ArrayList<K6_DATA_TYPE_REAL_BP> bpList) {
        // An empty list sends nothing, and false is returned either way.
        if (bpList.size()>0) {
            proxy.sendMeg(proxy.createMessage(msgType,(Serializable)bpList));
        }
        return false;
    }
}
