/*
 * Turns a payload of fixed-size real-time ECG records into K6_DATA_TYPE_REAL_ECG objects and
 * passes a non-empty list to the proxy as a message tagged with msgType. Parsing happens in
 * realProcess, sendData builds and sends the message, and processResult returns false without
 * doing any work.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 实时ECG数据
 */

public final class ProcessDATA_TYPE_REAL_ECG extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_ECG>> {

    public ProcessDATA_TYPE_REAL_ECG(CEDevK6Proxy proxy) {
        super(proxy);
        setType(K6DataType.REAL_ECG);
        msgType = "RCVD_DATA_TYPE_REAL_ECG";
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_ECG> realProcess(byte[] data) {
        int allItem = ByteUtil.byte2ToInt(new byte[]{data[0],data[1]});
        // The unsigned count byte at index 2 bounds the loop to 0–255 records, while allItem is
        // only logged.
        int item = data[2]& 0xff;
        CEDevK6Proxy.lge("ECG："+"allItem="+allItem+"   item= "+item);
        ArrayList<K6_DATA_TYPE_REAL_ECG> ecgList = new ArrayList<>();
        int offset = 3;
        // Each pass copies one record of getItemSize() bytes from the running offset, which starts
        // just past the header. With item 3 and a size of 10, the reads cover bytes 3 to 32.
        for (int i = 0; i < item; i++) {
            byte[] itemBytes = new byte[K6_DATA_TYPE_REAL_ECG.getItemSize()];
            System.arraycopy(data, offset, itemBytes, 0, K6_DATA_TYPE_REAL_ECG.getItemSize());
            K6_DATA_TYPE_REAL_ECG ecg= new K6_DATA_TYPE_REAL_ECG(itemBytes);
            CEDevK6Proxy.lge("接收到ECG数据:"+ ecg.toString());
            ecgList.add(ecg);
            offset =  offset+ K6_DATA_TYPE_REAL_ECG.getItemSize();
        }
        return ecgList;
    }

    @Override
    public boolean processResult(ArrayList<K6_DATA_TYPE_REAL_ECG> ecgList) {
        return false;
    }

    @Override
    public final boolean sendData(ArrayList<K6_DATA_TYPE_REAL_ECG> ecgList) {
        if (ecgList.size()>0) {
            // ArrayList implements Serializable, so this cast always succeeds.
            proxy.sendMeg(proxy.createMessage(msgType,(Serializable)ecgList));
        }
        return false;
    }
}
