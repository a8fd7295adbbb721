/*
 * Splits a manual blood-pressure packet into fixed-size records, builds a K6_DATA_TYPE_REAL_BP
 * from each and sends a non-empty list to the app under messageKey. realProcess reads a three-byte
 * header, then walks the records in order and logs each one.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.proxy.CEBluetoothProxyBase;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_REAL_BP extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_BP>> {

    public ProcessDATA_TYPE_REAL_BP(CEDevK6Proxy proxy) {
        super(proxy);
        this.setDataType(K6DataType.REAL_BP);
        this.messageKey = "RCVD_DATA_TYPE_REAL_BP";
    }

    @Override
    public boolean processResult(ArrayList<K6_DATA_TYPE_REAL_BP> bpList) {
        return false;
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_BP> realProcess(byte[] data) {
        // Bytes 0-1 give a total that is only logged. Byte 2, read unsigned, is the number of
        // records in this packet and drives the loop.
        int allItem = ByteUtil.byte2ToInt(new byte[]{data[0], data[1]});
        int item = data[2] & 0xFF;
        CEDevK6Proxy.lge("血压：allItem=" + allItem + "   item= " + item);
        int offset = 3;
        ArrayList<K6_DATA_TYPE_REAL_BP> bpList = new ArrayList<>();
        // Records start at offset 3 and advance by getItemSize each time: two records of 8 bytes
        // sit at bytes 3-10 and 11-18. The packet must hold 3 plus the count times the size in
        // bytes, or arraycopy throws.
        for (int i = 0; i < item; ++i) {
            byte[] itemBytes = new byte[K6_DATA_TYPE_REAL_BP.getItemSize()];
            System.arraycopy(data, offset, itemBytes, 0, K6_DATA_TYPE_REAL_BP.getItemSize());
            K6_DATA_TYPE_REAL_BP bp = new K6_DATA_TYPE_REAL_BP(itemBytes);
            Lg.e("接收到手动血压数据:", "手动血压：" + bp.toString(), true);
            bpList.add(bp);
            offset += K6_DATA_TYPE_REAL_BP.getItemSize();
        }
        return bpList;
    }

    @Override
    public final boolean forwardToApp(ArrayList<K6_DATA_TYPE_REAL_BP> bpList) {
        // An empty list, as from a record count of 0, sends no message.
        if (bpList.size() > 0) {
            CEBluetoothProxyBase bluetoothProxy = this.proxy;
            bluetoothProxy.sendMeg(bluetoothProxy.createMessage(this.messageKey, (Serializable) bpList));
        }
        return false;
    }
}
